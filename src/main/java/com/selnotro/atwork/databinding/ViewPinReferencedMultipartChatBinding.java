/*
 * Gives typed access to the nine named children of the view_pin_referenced_multipart_chat layout,
 * which carries its own multipart title and content text views beside the reply, title and divider
 * views. Both inflate overloads inflate that layout and pass the result to bind, and bind also
 * takes a view inflated elsewhere. An object exists only once every child has been found, so all
 * fields are set from the start and never change.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinReferencedMultipartChatBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  /**
   * Typed as EmojiconTextView, like tvReply, while tvMultipartTitle and tvTitle are plain
   * TextViews.
   */
  @NonNull
  public final EmojiconTextView tvMultipartContent;

  @NonNull
  public final TextView tvMultipartTitle;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the only caller and passes nine children it has already checked for null.
   */
  private ViewPinReferencedMultipartChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReply, @NonNull LinearLayout llChatContent,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent,
      @NonNull EmojiconTextView tvMultipartContent, @NonNull TextView tvMultipartTitle,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flReply = flReply;
    this.llChatContent = llChatContent;
    this.llChatLeftContent = llChatLeftContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.tvMultipartContent = tvMultipartContent;
    this.tvMultipartTitle = tvMultipartTitle;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedMultipartChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedMultipartChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of parent; parent, when non-null,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_pin_referenced_multipart_chat, parent, false);
    if (attachToParent) {
      // Attaching here requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind sees the same root whether or not it was added to parent, so the binding does not
    // depend on attachToParent.
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedMultipartChatBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Children are checked in this order and the first absent one stops the search, so if both
      // ll_chat_content and v_divider are missing, only ll_chat_content is named.
      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.ll_chat_content;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      id = R.id.ll_chat_left_content;
      ForegroundLinearLayout llChatLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatLeftContent == null) {
        break missingId;
      }

      id = R.id.ll_some_status_info_wrapper_parent;
      LinearLayout llSomeStatusInfoWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (llSomeStatusInfoWrapperParent == null) {
        break missingId;
      }

      id = R.id.tv_multipart_content;
      EmojiconTextView tvMultipartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartContent == null) {
        break missingId;
      }

      id = R.id.tv_multipart_title;
      TextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewPinReferencedMultipartChatBinding((RelativeLayout) rootView, flReply,
          llChatContent, llChatLeftContent, llSomeStatusInfoWrapperParent, tvMultipartContent,
          tvMultipartTitle, tvReply, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
