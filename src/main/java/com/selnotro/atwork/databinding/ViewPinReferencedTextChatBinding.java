/*
 * Turns the text pin layout into typed fields for seven required children. inflate builds
 * R.layout.view_pin_referenced_text_chat without attaching it, adds it to the parent when asked,
 * and passes the root to bind. bind looks up each child by ID in sequence and throws on the first
 * one that is absent. Otherwise it constructs the binding, whose final fields and getRoot()
 * callers use from then on.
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

public final class ViewPinReferencedTextChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

  @NonNull
  public final LinearLayout llSomeStatusInfoWrapperParent;

  @NonNull
  public final EmojiconTextView tvContent;

  @NonNull
  public final EmojiconTextView tvReply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as View, so any view class with the v_divider ID passes bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Reachable only through bind, once every lookup has returned a view, so no field is ever null.
   */
  private ViewPinReferencedTextChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReply, @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull LinearLayout llSomeStatusInfoWrapperParent, @NonNull EmojiconTextView tvContent,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flReply = flReply;
    this.llChatLeftContent = llChatLeftContent;
    this.llSomeStatusInfoWrapperParent = llSomeStatusInfoWrapperParent;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout object that bind received, not a wrapper around it.
    return rootView;
  }

  @NonNull
  public static ViewPinReferencedTextChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent-based layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinReferencedTextChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout root, which is what bind
    // must search.
    View root = inflater.inflate(R.layout.view_pin_referenced_text_chat, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinReferencedTextChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups follow this order, so if tv_content and tv_reply were both absent, only tv_content
      // would be named.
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

      id = R.id.tv_content;
      // tvContent and tvReply share the EmojiconTextView type but are distinct IDs; a view of
      // another class under tv_content throws ClassCastException on this assignment.
      EmojiconTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Reached only when all seven children exist; the root must be a RelativeLayout or the cast
      // throws.
      return new ViewPinReferencedTextChatBinding((RelativeLayout) rootView, flReply,
          llChatLeftContent, llSomeStatusInfoWrapperParent, tvContent, tvReply, tvTitle, vDivider);
    }
    // id keeps the ID whose lookup failed, and getResourceName turns it into readable text for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
