/*
 * Exposes the seven named children of the view_pin_referenced_image_chat layout as typed fields,
 * with a single ImageView, ivContent, beside the reply, title, divider and status-wrapper views.
 * The inflate overloads inflate that layout and always finish in bind, which also accepts a view
 * inflated elsewhere. bind either returns a binding with every field set or throws, naming the
 * first child it could not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ViewPinReferencedImageChatBinding implements ViewBinding {
  /**
   * getRoot returns this field, typed as RelativeLayout instead of the interface's View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private so that bind, which rejects any null child first, is the only way to build an
   * instance.
   */
  private ViewPinReferencedImageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReply, @NonNull ImageView ivContent,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull EmojiconTextView tvReply,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flReply = flReply;
    this.ivContent = ivContent;
    this.llChatLeftContent = llChatLeftContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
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
  public static ViewPinReferencedImageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's own top view even when a parent is given, which
    // is the view bind searches for the children.
    View root = inflater.inflate(R.layout.view_pin_referenced_image_chat, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater needs a non-null parent when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedImageChatBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each lookup assigns id first, so at a break id names the child that was missing; with
      // fl_reply present and iv_content absent, the message names iv_content.
      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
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

      // The cast needs the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewPinReferencedImageChatBinding((RelativeLayout) rootView, flReply, ivContent,
          llChatLeftContent, llSomeStatusInfoWrapperParent, tvReply, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
