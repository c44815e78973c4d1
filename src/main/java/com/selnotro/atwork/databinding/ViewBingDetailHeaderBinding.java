/*
 * Binds the view_bing_detail_header layout, a detail page header with a ConstraintLayout root, to
 * an immutable holder of its avatar, texts, attachment and content containers, dividers and a
 * nested voice item binding. Both inflate overloads inflate the layout and then pass the root to
 * bind. bind resolves the children in a fixed order and throws naming the first one that is
 * absent. Apart from the nested ViewBingVoiceItemBinding, every field is a direct view reference,
 * and vBingHeader is the root itself, not a separate child.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class ViewBingDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvBingDate;

  @NonNull
  public final TextView tvBingDetailSource;

  @NonNull
  public final EmojiconTextView tvBingTitle;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout vAttachmentLayout;

  /**
   * Holds the nested binding built from the included voice view, so its children are reached
   * through this object instead of through a raw View.
   */
  @NonNull
  public final ViewBingVoiceItemBinding vBingDetailVoice;

  /**
   * bind assigns the same object as rootView, so changing layout or visibility through vBingHeader
   * changes the whole root.
   */
  @NonNull
  public final ConstraintLayout vBingHeader;

  @NonNull
  public final RelativeLayout vContentLayout;

  @NonNull
  public final View vDiver;

  @NonNull
  public final View vDiver1;

  /**
   * The order here mirrors bind's lookup order, with the header slotted in where bind takes it
   * from the root. Keep the two in step when adding fields.
   */
  private ViewBingDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull TextView tvAdditional,
      @NonNull TextView tvBingDate, @NonNull TextView tvBingDetailSource,
      @NonNull EmojiconTextView tvBingTitle, @NonNull TextView tvReceiver,
      @NonNull TextView tvUnread, @NonNull TextView tvUserName,
      @NonNull LinearLayout vAttachmentLayout,
      @NonNull ViewBingVoiceItemBinding vBingDetailVoice,
      @NonNull ConstraintLayout vBingHeader,
      @NonNull RelativeLayout vContentLayout, @NonNull View vDiver,
      @NonNull View vDiver1) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAdditional = tvAdditional;
    this.tvBingDate = tvBingDate;
    this.tvBingDetailSource = tvBingDetailSource;
    this.tvBingTitle = tvBingTitle;
    this.tvReceiver = tvReceiver;
    this.tvUnread = tvUnread;
    this.tvUserName = tvUserName;
    this.vAttachmentLayout = vAttachmentLayout;
    this.vBingDetailVoice = vBingDetailVoice;
    this.vBingHeader = vBingHeader;
    this.vContentLayout = vContentLayout;
    this.vDiver = vDiver;
    this.vDiver1 = vDiver1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false lets the addView below decide attaching. That
    // call throws when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.view_bing_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before the null test, so a break reports the first missing
    // child. Example: with tvReceiver absent, five lookups succeed, id becomes R.id.tvReceiver,
    // and the exception message carries that resource's name.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so a view of another class under this ID fails the
      // RoundImageView cast with ClassCastException at this assignment.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvBingDate;
      TextView tvBingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBingDate == null) {
        break missingId;
      }

      id = R.id.tvBingDetailSource;
      TextView tvBingDetailSource = ViewBindings.findChildViewById(rootView, id);
      if (tvBingDetailSource == null) {
        break missingId;
      }

      id = R.id.tvBingTitle;
      EmojiconTextView tvBingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBingTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vAttachmentLayout;
      LinearLayout vAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.vBingDetailVoice;
      // Fetched as a plain View because only its wrapper is stored. An exception from
      // ViewBingVoiceItemBinding.bind leaves this method before the remaining lookups.
      View vBingDetailVoice = ViewBindings.findChildViewById(rootView, id);
      if (vBingDetailVoice == null) {
        break missingId;
      }
      ViewBingVoiceItemBinding binding_vBingDetailVoice = ViewBingVoiceItemBinding.bind(vBingDetailVoice);

      // The header is the root layout itself.
      ConstraintLayout vBingHeader = (ConstraintLayout) rootView;

      // The header needed no lookup or null check. Its cast runs before these lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException even when later children are also
      // missing.
      id = R.id.vContentLayout;
      RelativeLayout vContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vContentLayout == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      id = R.id.vDiver1;
      View vDiver1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiver1 == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as vBingHeader. The arguments must stay in
      // constructor order.
      return new ViewBingDetailHeaderBinding((ConstraintLayout) rootView, ivAvatar, tvAdditional,
          tvBingDate, tvBingDetailSource, tvBingTitle, tvReceiver, tvUnread, tvUserName,
          vAttachmentLayout, binding_vBingDetailVoice, vBingHeader, vContentLayout, vDiver, vDiver1
          );
    }
    // Converts the ID left in id into its resource name so that the message points at the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
