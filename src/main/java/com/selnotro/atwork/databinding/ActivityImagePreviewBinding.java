/*
 * Binds the activity_image_preview layout to typed fields. The layout has a RelativeLayout root
 * with a full-image checkbox, a frame for the preview, several text views and a send view. An
 * included title bar is held as a TitleBarImgPreviewBinding. Inflating always goes through bind,
 * which checks all seven children in order and throws a NullPointerException naming the first
 * missing id, so every looked-up field is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSendFullImage;

  @NonNull
  public final FrameLayout fragmentPreviewImage;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final RelativeLayout priviewSelectLayout;

  @NonNull
  public final TextView selectText;

  /**
   * Holds the included title bar's binding, built by passing the found view to
   * TitleBarImgPreviewBinding.bind.
   */
  @NonNull
  public final TitleBarImgPreviewBinding titleBar;

  @NonNull
  public final TextView tvSend;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSendFullImage, @NonNull FrameLayout fragmentPreviewImage,
      @NonNull TextView ivEdit, @NonNull RelativeLayout priviewSelectLayout,
      @NonNull TextView selectText, @NonNull TitleBarImgPreviewBinding titleBar,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cbSendFullImage = cbSendFullImage;
    this.fragmentPreviewImage = fragmentPreviewImage;
    this.ivEdit = ivEdit;
    this.priviewSelectLayout = priviewSelectLayout;
    this.selectText = selectText;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the parent only shapes layout params here.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // For example, if select_text is missing but the four earlier views exist, the block exits at
    // that check with id set to select_text, and title_bar and tv_send are never searched.
    missingId: {
      id = R.id.cb_send_full_image;
      CheckBox cbSendFullImage = ViewBindings.findChildViewById(rootView, id);
      if (cbSendFullImage == null) {
        break missingId;
      }

      id = R.id.fragment_preview_image;
      FrameLayout fragmentPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.priview_select_layout;
      RelativeLayout priviewSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (priviewSelectLayout == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the title bar's own view is checked here; its children are resolved by the nested
      // binding.
      TitleBarImgPreviewBinding binding_titleBar = TitleBarImgPreviewBinding.bind(titleBar);

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child was found.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, cbSendFullImage,
          fragmentPreviewImage, ivEdit, priviewSelectLayout, selectText, binding_titleBar, tvSend);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
