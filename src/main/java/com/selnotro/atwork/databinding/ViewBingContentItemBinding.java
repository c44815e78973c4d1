/*
 * Binds the view_bing_content_item layout, a list row with a RelativeLayout root, to an immutable
 * holder of its twenty children. One of those children is exposed as a nested
 * ViewBingVoiceItemBinding instead of a raw view. Callers inflate through either overload, or pass
 * an existing row root to bind. bind walks the children in a fixed order, stops at the first
 * absent one and throws with its resource name, so every field of a returned holder is non-null.
 * ViewBingVoiceItemBinding.bind runs partway through that walk, before the later children are
 * looked up, so a failure there ends the walk early.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class ViewBingContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * Typed as CheckBox, so callers get checked state and its listeners directly from this field.
   */
  @NonNull
  public final CheckBox ivBingSelectIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvBingSource;

  @NonNull
  public final TextView tvBingStatusTitle1;

  @NonNull
  public final TextView tvBingStatusTitle2;

  @NonNull
  public final TextView tvBingStatusTitle3;

  /**
   * An EmojiconTextView from the emojicon library, not a plain TextView. Code that sets text can
   * rely on that class's own methods.
   */
  @NonNull
  public final EmojiconTextView tvBingTitle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvNewReply;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout vAttachmentLayout;

  @NonNull
  public final ConstraintLayout vBingContentView;

  @NonNull
  public final RelativeLayout vBingStatusTitleLayout;

  /**
   * Holds the nested binding, not the raw included View, so callers reach the voice item's
   * children through it.
   */
  @NonNull
  public final ViewBingVoiceItemBinding vBingVoice;

  @NonNull
  public final RelativeLayout vContentLayout;

  @NonNull
  public final View vDiver;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vUnreadDot;

  /**
   * Takes the root plus twenty children in the same order bind resolves them. Adding a child means
   * extending the fields, this signature, the lookup sequence and the final call together, keeping
   * the order aligned.
   */
  private ViewBingContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull CheckBox ivBingSelectIcon,
      @NonNull ImageView ivMore, @NonNull TextView tvBingSource,
      @NonNull TextView tvBingStatusTitle1, @NonNull TextView tvBingStatusTitle2,
      @NonNull TextView tvBingStatusTitle3, @NonNull EmojiconTextView tvBingTitle,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDateTime, @NonNull TextView tvNewReply,
      @NonNull TextView tvUserName, @NonNull LinearLayout vAttachmentLayout,
      @NonNull ConstraintLayout vBingContentView, @NonNull RelativeLayout vBingStatusTitleLayout,
      @NonNull ViewBingVoiceItemBinding vBingVoice, @NonNull RelativeLayout vContentLayout,
      @NonNull View vDiver, @NonNull View vSplit, @NonNull View vUnreadDot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBingSelectIcon = ivBingSelectIcon;
    this.ivMore = ivMore;
    this.tvBingSource = tvBingSource;
    this.tvBingStatusTitle1 = tvBingStatusTitle1;
    this.tvBingStatusTitle2 = tvBingStatusTitle2;
    this.tvBingStatusTitle3 = tvBingStatusTitle3;
    this.tvBingTitle = tvBingTitle;
    this.tvCommentNum = tvCommentNum;
    this.tvDateTime = tvDateTime;
    this.tvNewReply = tvNewReply;
    this.tvUserName = tvUserName;
    this.vAttachmentLayout = vAttachmentLayout;
    this.vBingContentView = vBingContentView;
    this.vBingStatusTitleLayout = vBingStatusTitleLayout;
    this.vBingVoice = vBingVoice;
    this.vContentLayout = vContentLayout;
    this.vDiver = vDiver;
    this.vSplit = vSplit;
    this.vUnreadDot = vUnreadDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because false defers attaching. The explicit
    // addView then attaches the row, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_bing_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the child's ID into id before testing for null, so the break target always
    // sees the ID of the first missing child. Example: with every view present except vSplit,
    // seventeen lookups and the voice binding succeed, id becomes R.id.vSplit, and the message
    // names that resource.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById returns a generic type, so a view of a different class under this ID
      // throws ClassCastException at this assignment, outside the missing-view path.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBingSelectIcon;
      CheckBox ivBingSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBingSelectIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvBingSource;
      TextView tvBingSource = ViewBindings.findChildViewById(rootView, id);
      if (tvBingSource == null) {
        break missingId;
      }

      id = R.id.tvBingStatusTitle1;
      TextView tvBingStatusTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingStatusTitle1 == null) {
        break missingId;
      }

      id = R.id.tvBingStatusTitle2;
      TextView tvBingStatusTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingStatusTitle2 == null) {
        break missingId;
      }

      id = R.id.tvBingStatusTitle3;
      TextView tvBingStatusTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBingStatusTitle3 == null) {
        break missingId;
      }

      id = R.id.tvBingTitle;
      // Same generic lookup as the others: a plain TextView under this ID fails the
      // EmojiconTextView cast right here.
      EmojiconTextView tvBingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBingTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvNewReply;
      TextView tvNewReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNewReply == null) {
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

      id = R.id.vBingContentView;
      ConstraintLayout vBingContentView = ViewBindings.findChildViewById(rootView, id);
      if (vBingContentView == null) {
        break missingId;
      }

      id = R.id.vBingStatusTitleLayout;
      RelativeLayout vBingStatusTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBingStatusTitleLayout == null) {
        break missingId;
      }

      id = R.id.vBingVoice;
      // Looked up as a plain View because only the nested binding is kept; the line after the
      // check wraps it.
      View vBingVoice = ViewBindings.findChildViewById(rootView, id);
      if (vBingVoice == null) {
        break missingId;
      }
      // Any exception from ViewBingVoiceItemBinding.bind propagates out of this method, and
      // vContentLayout through vUnreadDot are then never looked up.
      ViewBingVoiceItemBinding binding_vBingVoice = ViewBingVoiceItemBinding.bind(vBingVoice);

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

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      id = R.id.vUnreadDot;
      View vUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadDot == null) {
        break missingId;
      }

      // The unchecked RelativeLayout cast throws ClassCastException for any other root type. The
      // arguments must keep the constructor's order, and the voice field receives the wrapped
      // binding.
      return new ViewBingContentItemBinding((RelativeLayout) rootView, ivAvatar, ivBingSelectIcon,
          ivMore, tvBingSource, tvBingStatusTitle1, tvBingStatusTitle2, tvBingStatusTitle3,
          tvBingTitle, tvCommentNum, tvDateTime, tvNewReply, tvUserName, vAttachmentLayout,
          vBingContentView, vBingStatusTitleLayout, binding_vBingVoice, vContentLayout, vDiver,
          vSplit, vUnreadDot);
    }
    // Turns the numeric ID left in id into its resource name, so the message identifies which
    // required child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
