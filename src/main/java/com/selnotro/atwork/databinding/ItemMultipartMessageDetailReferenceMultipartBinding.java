/*
 * Maps the multipart reference item layout onto typed view fields. Both inflate paths end in bind,
 * which checks each required child by id. It either returns a binding with every field set or
 * throws naming the first missing child. llChatLeftContent comes from casting the root, and here
 * that cast is the first step, so a wrong root type fails before any id is checked.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout;
import com.selnotro.atwork.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ItemMultipartMessageDetailReferenceMultipartBinding implements ViewBinding {
  @NonNull
  private final ForegroundLinearLayout rootView;

  /**
   * Set to the root view in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ForegroundLinearLayout llChatLeftContent;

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

  private ItemMultipartMessageDetailReferenceMultipartBinding(
      @NonNull ForegroundLinearLayout rootView,
      @NonNull ForegroundLinearLayout llChatLeftContent,
      @NonNull EmojiconTextView tvMultipartContent, @NonNull TextView tvMultipartTitle,
      @NonNull EmojiconTextView tvReply, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llChatLeftContent = llChatLeftContent;
    this.tvMultipartContent = tvMultipartContent;
    this.tvMultipartTitle = tvMultipartTitle;
    this.tvReply = tvReply;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ForegroundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceMultipartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent there are no parent-generated layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceMultipartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the addView below does the attaching, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multipart_message_detail_reference_multipart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailReferenceMultipartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is ever assigned; a failed cast throws ClassCastException rather than
      // breaking, so the message below never needs an id for it.
      ForegroundLinearLayout llChatLeftContent = (ForegroundLinearLayout) rootView;

      // From here each lookup stores its id before searching, which keeps id pointing at the
      // failing view on a break.
      id = R.id.tvMultipartContent;
      EmojiconTextView tvMultipartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartContent == null) {
        break missingId;
      }

      id = R.id.tvMultipartTitle;
      TextView tvMultipartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipartTitle == null) {
        break missingId;
      }

      id = R.id.tvReply;
      EmojiconTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemMultipartMessageDetailReferenceMultipartBinding(
          (ForegroundLinearLayout) rootView, llChatLeftContent, tvMultipartContent, tvMultipartTitle,
          tvReply, tvTitle, vDivider);
    }
    // For example, if tvMultipartTitle is missing, id equals R.id.tvMultipartTitle and
    // getResourceName supplies its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
