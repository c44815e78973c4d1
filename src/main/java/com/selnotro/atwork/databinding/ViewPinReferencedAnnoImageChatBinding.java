/*
 * Binds the view_pin_referenced_anno_image_chat layout: a RelativeLayout root with ten required
 * children, among them a RecyclerView for image content and a PinChatView. An inflate call builds
 * the tree and passes its root to bind. bind fetches each child by id in alphabetical order of id
 * name and constructs the binding only when all ten were found. The public fields are final
 * references into that one tree, so binding another tree needs a new call to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ViewPinReferencedAnnoImageChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the ForegroundLinearLayout type with llChatLeftContent; the two are told apart only by
   * id.
   */
  @NonNull
  public final ForegroundLinearLayout chatLeftImageLayout;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvImageContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Looked up last, since view_pin sorts after v_divider, so a missing PinChatView is reported
   * only when the other nine are present.
   */
  @NonNull
  public final PinChatView viewPin;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ViewPinReferencedAnnoImageChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ForegroundLinearLayout chatLeftImageLayout, @NonNull FrameLayout flReply,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull RecyclerView rvImageContent,
      @NonNull TextView tvComment, @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull PinChatView viewPin) {
    this.rootView = rootView;
    this.chatLeftImageLayout = chatLeftImageLayout;
    this.flReply = flReply;
    this.llChatLeftContent = llChatLeftContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.rvImageContent = rvImageContent;
    this.tvComment = tvComment;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedAnnoImageChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedAnnoImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root rather than parent.
    // Parent, when given, still provides layout params. The root is added afterwards only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_pin_referenced_anno_image_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedAnnoImageChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_left_image_layout;
      ForegroundLinearLayout chatLeftImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftImageLayout == null) {
        break missingId;
      }

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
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

      id = R.id.rv_image_content;
      RecyclerView rvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvImageContent == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.view_pin;
      PinChatView viewPin = ViewBindings.findChildViewById(rootView, id);
      if (viewPin == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ViewPinReferencedAnnoImageChatBinding((RelativeLayout) rootView,
          chatLeftImageLayout, flReply, llChatLeftContent, llSomeStatusInfoWrapperParent,
          rvImageContent, tvComment, tvReply, tvTitle, vDivider, viewPin);
    }
    // id still holds the value assigned just before the failing lookup; for example, with
    // rv_image_content missing the message names it, and tv_comment onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
