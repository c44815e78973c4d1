/*
 * Binds the image-message summary row layout, the counterpart of the file row, with
 * chatImageContent in place of the file view and the same header children. bind resolves the six
 * children in order and stores the id being tried before each lookup, so a failed lookup reports
 * its resource name through a NullPointerException. Inflate always ends in bind, and getRoot
 * returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class HolderNewSummaryImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that differs from the file summary binding; the other five use the same id
   * constants.
   */
  @NonNull
  public final ImageView chatImageContent;

  @NonNull
  public final ImageView chatItemAvatar;

  @NonNull
  public final ImageView ivMessageUnreadDot;

  @NonNull
  public final TextView tvTitleNTime;

  @NonNull
  public final MediumBoldTextView tvTitleName;

  @NonNull
  public final RelativeLayout vHeaderView;

  private HolderNewSummaryImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatImageContent, @NonNull ImageView chatItemAvatar,
      @NonNull ImageView ivMessageUnreadDot, @NonNull TextView tvTitleNTime,
      @NonNull MediumBoldTextView tvTitleName, @NonNull RelativeLayout vHeaderView) {
    this.rootView = rootView;
    this.chatImageContent = chatImageContent;
    this.chatItemAvatar = chatItemAvatar;
    this.ivMessageUnreadDot = ivMessageUnreadDot;
    this.tvTitleNTime = tvTitleNTime;
    this.tvTitleName = tvTitleName;
    this.vHeaderView = vHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewSummaryImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewSummaryImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards when requested, so passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_new_summary_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewSummaryImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported below.
    int id;
    missingId: {
      // Checked first, so a layout missing this image view reports chat_image_content even if
      // later children are also missing.
      id = R.id.chat_image_content;
      ImageView chatImageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatImageContent == null) {
        break missingId;
      }

      id = R.id.chat_item_avatar;
      ImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.ivMessageUnreadDot;
      ImageView ivMessageUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageUnreadDot == null) {
        break missingId;
      }

      id = R.id.tvTitleNTime;
      TextView tvTitleNTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNTime == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      MediumBoldTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vHeaderView;
      RelativeLayout vHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new HolderNewSummaryImgBinding((LinearLayout) rootView, chatImageContent,
          chatItemAvatar, ivMessageUnreadDot, tvTitleNTime, tvTitleName, vHeaderView);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
