/*
 * Binds the activity_image_select layout by adding it into a caller-supplied container and
 * treating that container as the root. inflate attaches the inflated views to the parent and then
 * calls bind on the parent itself, so lookups search the whole container. bind resolves eleven
 * children in order and wraps the included title bar in a TitleBarCommonBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class ActivityImageSelectBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind; when built through inflate, it
   * is the parent given there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout albumSelectLayout;

  @NonNull
  public final CheckBox cbSendFullImage;

  @NonNull
  public final FrameLayout fragmentSelectImage;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivSendFullImage;

  @NonNull
  public final LinearLayout llSendFullImage;

  @NonNull
  public final RelativeLayout rlImageSelect;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendFullImage;

  private ActivityImageSelectBinding(@NonNull View rootView,
      @NonNull RelativeLayout albumSelectLayout, @NonNull CheckBox cbSendFullImage,
      @NonNull FrameLayout fragmentSelectImage, @NonNull TextView ivEdit,
      @NonNull ImageView ivSendFullImage, @NonNull LinearLayout llSendFullImage,
      @NonNull RelativeLayout rlImageSelect, @NonNull TitleBarCommonBinding titleBar,
      @NonNull TextView tvPreview, @NonNull TextView tvSend, @NonNull TextView tvSendFullImage) {
    this.rootView = rootView;
    this.albumSelectLayout = albumSelectLayout;
    this.cbSendFullImage = cbSendFullImage;
    this.fragmentSelectImage = fragmentSelectImage;
    this.ivEdit = ivEdit;
    this.ivSendFullImage = ivSendFullImage;
    this.llSendFullImage = llSendFullImage;
    this.rlImageSelect = rlImageSelect;
    this.titleBar = titleBar;
    this.tvPreview = tvPreview;
    this.tvSend = tvSend;
    this.tvSendFullImage = tvSendFullImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form, and it always attaches: there is no variant that returns a detached
   * tree.
   */
  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the message
    // parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become
    // descendants of parent.
    inflater.inflate(R.layout.activity_image_select, parent);
    // Binding the parent means lookups search everything under it, and getRoot will return the
    // parent, not the inflated layout.
    return bind(parent);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Checks run in declaration order from album_select_layout to tv_send_full_image. For example,
    // if only iv_send_full_image and tv_preview are missing, the error names iv_send_full_image
    // and the six later ids are not searched.
    missingId: {
      id = R.id.album_select_layout;
      RelativeLayout albumSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectLayout == null) {
        break missingId;
      }

      id = R.id.cb_send_full_image;
      CheckBox cbSendFullImage = ViewBindings.findChildViewById(rootView, id);
      if (cbSendFullImage == null) {
        break missingId;
      }

      id = R.id.fragment_select_image;
      FrameLayout fragmentSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_send_full_image;
      ImageView ivSendFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFullImage == null) {
        break missingId;
      }

      id = R.id.ll_send_full_image;
      LinearLayout llSendFullImage = ViewBindings.findChildViewById(rootView, id);
      if (llSendFullImage == null) {
        break missingId;
      }

      id = R.id.rl_image_select;
      RelativeLayout rlImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSelect == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped in its own binding, so its children are reached through titleBar.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_full_image;
      TextView tvSendFullImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFullImage == null) {
        break missingId;
      }

      // No cast is made, so the root may be any View type.
      return new ActivityImageSelectBinding(rootView, albumSelectLayout, cbSendFullImage,
          fragmentSelectImage, ivEdit, ivSendFullImage, llSendFullImage, rlImageSelect,
          binding_titleBar, tvPreview, tvSend, tvSendFullImage);
    }
    // Resolves the id saved before the failing check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
