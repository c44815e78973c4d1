/*
 * Gives typed access to the dialog_forward_message layout: a RelativeLayout root with seventeen
 * required children, including two RecyclerViews, an EmojiconEditText, several RelativeLayout
 * sections and plain View dividers. Both inflate overloads create the tree and pass its root to
 * bind. bind resolves each id in order under that root and throws on the first one absent.
 * Otherwise it passes every view, with the root cast to RelativeLayout, to the private
 * constructor, which is the only way an instance is created, so no field is ever null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class DialogForwardMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget under the diver id satisfies bind; callers get only the
   * View API on it.
   */
  @NonNull
  public final View diver;

  /**
   * Comes from the com.rockerhieu.emojicon library; bind needs the view under etAdditionMsg to be
   * this type or the assignment throws ClassCastException.
   */
  @NonNull
  public final EmojiconEditText etAdditionMsg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMsgPreviewView;

  @NonNull
  public final RelativeLayout rlAvatarListView;

  @NonNull
  public final RelativeLayout rlButtonView;

  /**
   * Typed as RecyclerView, so the view under the rlContacts id must be a RecyclerView in the
   * layout.
   */
  @NonNull
  public final RecyclerView rlContacts;

  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvSelectContacts;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final MediumBoldTextView tvSendTo;

  /**
   * Like diver, a plain View, so any widget type under vSplit is accepted.
   */
  @NonNull
  public final View vSplit;

  private DialogForwardMessageBinding(@NonNull RelativeLayout rootView, @NonNull View diver,
      @NonNull EmojiconEditText etAdditionMsg, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMsgPreviewView, @NonNull RelativeLayout rlAvatarListView,
      @NonNull RelativeLayout rlButtonView, @NonNull RecyclerView rlContacts,
      @NonNull RelativeLayout rlHeaderView, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvSelectContacts, @NonNull TextView tvCancel,
      @NonNull TextView tvContactName, @NonNull TextView tvSend,
      @NonNull MediumBoldTextView tvSendTo, @NonNull View vSplit) {
    this.rootView = rootView;
    this.diver = diver;
    this.etAdditionMsg = etAdditionMsg;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llMsgPreviewView = llMsgPreviewView;
    this.rlAvatarListView = rlAvatarListView;
    this.rlButtonView = rlButtonView;
    this.rlContacts = rlContacts;
    this.rlHeaderView = rlHeaderView;
    this.rlMain = rlMain;
    this.rvSelectContacts = rvSelectContacts;
    this.tvCancel = tvCancel;
    this.tvContactName = tvContactName;
    this.tvSend = tvSend;
    this.tvSendTo = tvSendTo;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the add happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forward_message, parent, false);
    // With the flag true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The seventeen lookups run from diver to vSplit, and the first missing one ends the block, so
    // a layout that drops several ids reports only the earliest one in this order.
    missingId: {
      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.etAdditionMsg;
      EmojiconEditText etAdditionMsg = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionMsg == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llMsgPreviewView;
      LinearLayout llMsgPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (llMsgPreviewView == null) {
        break missingId;
      }

      id = R.id.rlAvatarListView;
      RelativeLayout rlAvatarListView = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarListView == null) {
        break missingId;
      }

      id = R.id.rlButtonView;
      RelativeLayout rlButtonView = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonView == null) {
        break missingId;
      }

      id = R.id.rlContacts;
      RecyclerView rlContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlContacts == null) {
        break missingId;
      }

      id = R.id.rlHeaderView;
      RelativeLayout rlHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderView == null) {
        break missingId;
      }

      // This layout's only snake_case id; the field is still named rlMain, so the id and field
      // name differ in style.
      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvSelectContacts;
      RecyclerView rvSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContacts == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendTo;
      MediumBoldTextView tvSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; another root type throws
      // ClassCastException after all the child lookups have succeeded.
      return new DialogForwardMessageBinding((RelativeLayout) rootView, diver, etAdditionMsg,
          ivArrow, ivBack, llMsgPreviewView, rlAvatarListView, rlButtonView, rlContacts,
          rlHeaderView, rlMain, rvSelectContacts, tvCancel, tvContactName, tvSend, tvSendTo,
          vSplit);
    }
    // getResourceName returns the package:type/entry form, so the message names the missing view
    // rather than giving its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
