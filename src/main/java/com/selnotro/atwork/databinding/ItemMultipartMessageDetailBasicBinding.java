/*
 * Binds the shared frame of a multipart message detail row: an avatar, name and time labels, a
 * content area, a carrier frame and a bottom line under a RelativeLayout root. inflate creates the
 * layout unattached, adds it to the parent when asked, and delegates to bind. bind searches for
 * the six child ids in a fixed order and throws NullPointerException for the first one absent, so
 * a returned binding always has every field set. No field aliases the root; it is reached only
 * through getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemMultipartMessageDetailBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCarrier;

  @NonNull
  public final ImageView ivChatLeftAvatar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so the lookup accepts any view type for this id and cannot fail with
   * ClassCastException.
   */
  @NonNull
  public final View vBottomLine;

  private ItemMultipartMessageDetailBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCarrier, @NonNull ImageView ivChatLeftAvatar,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.flCarrier = flCarrier;
    this.ivChatLeftAvatar = ivChatLeftAvatar;
    this.rlContent = rlContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipartMessageDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipartMessageDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multipart_message_detail_basic, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the view is added here rather than
      // by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipartMessageDetailBasicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // The six lookups run in declaration order; if tvName and vBottomLine are both missing, the
      // error names tvName, because the block is left at the first null.
      id = R.id.flCarrier;
      FrameLayout flCarrier = ViewBindings.findChildViewById(rootView, id);
      if (flCarrier == null) {
        break missingId;
      }

      id = R.id.ivChatLeftAvatar;
      ImageView ivChatLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLeftAvatar == null) {
        break missingId;
      }

      // The id in R is rl_content while the field is rlContent, so a search for the field name
      // will not find the id.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemMultipartMessageDetailBasicBinding((RelativeLayout) rootView, flCarrier,
          ivChatLeftAvatar, rlContent, tvName, tvTime, vBottomLine);
    }
    // Reached only through break; getResourceName converts the saved numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
