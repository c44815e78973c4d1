/*
 * Turns the sticker pin layout into typed fields for seven required children. inflate builds
 * R.layout.view_pin_referenced_sticker_chat unattached, optionally adds it to the parent, and then
 * binds the root. bind resolves each child by ID in a fixed sequence, stopping at the first absent
 * one with an exception that names it. A returned binding therefore always holds every child, and
 * getRoot() gives the view to place on screen.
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

public final class ViewPinReferencedStickerChatBinding implements ViewBinding {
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

  /**
   * Plain View type, so bind accepts whatever view class carries v_divider.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private and called only from bind after all seven lookups succeeded, so each stored reference
   * is non-null and fixed.
   */
  private ViewPinReferencedStickerChatBinding(@NonNull RelativeLayout rootView,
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
    // Returns the RelativeLayout that bind was given, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedStickerChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedStickerChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view handed to bind is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_pin_referenced_sticker_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedStickerChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Checks proceed in this order and only the first absent child is reported, even if later
      // ones are absent too.
      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // The found view is cast on assignment, so an iv_content view of a non-ImageView class
      // throws ClassCastException rather than reaching the missing-view message.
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

      // All seven children exist at this point; the root must still be a RelativeLayout or the
      // cast throws.
      return new ViewPinReferencedStickerChatBinding((RelativeLayout) rootView, flReply, ivContent,
          llChatLeftContent, llSomeStatusInfoWrapperParent, tvReply, tvTitle, vDivider);
    }
    // The failing lookup's ID, still held in id, is converted to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
