/*
 * Binds the web-view float-action settings layout: a LinearLayout root with three groups of views
 * (bottom-left, bottom-right and close), plus a nested title-bar binding. Each group has a
 * RelativeLayout, a TextView and a control; the two bottom groups use W6sIconicImageView and the
 * close group uses WorkplusSwitchCompat. inflate loads the layout and hands the root to bind,
 * which resolves all ten children in a fixed order before calling the private constructor. The
 * first absent id aborts binding with a NullPointerException naming it, so a returned binding
 * always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;

public final class FragmentWebviewFloatActionSettingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which is typed LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed by the custom class, so the view at this id must be a W6sIconicImageView, or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final W6sIconicImageView ivBottomLeftWebviewFloatBtn;

  @NonNull
  public final W6sIconicImageView ivBottomRightWebviewFloatBtn;

  /**
   * Despite the iv prefix, this field holds a WorkplusSwitchCompat, and the view at
   * iv_close_webview_float_btn must be of that type.
   */
  @NonNull
  public final WorkplusSwitchCompat ivCloseWebviewFloatBtn;

  /**
   * Despite the ll prefix, these three fields are RelativeLayouts, and bind's typed lookups
   * require that type.
   */
  @NonNull
  public final RelativeLayout llBottomLeftWebviewFloatBtn;

  @NonNull
  public final RelativeLayout llBottomRightWebviewFloatBtn;

  @NonNull
  public final RelativeLayout llCloseWebviewFloatBtn;

  @NonNull
  public final TextView tvBottomLeftWebviewFloatBtn;

  @NonNull
  public final TextView tvBottomRightWebviewFloatBtn;

  @NonNull
  public final TextView tvCloseWebviewFloatBtn;

  /**
   * Binding for the included title bar, built from the view found at v_title_bar_common.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentWebviewFloatActionSettingBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView ivBottomLeftWebviewFloatBtn,
      @NonNull W6sIconicImageView ivBottomRightWebviewFloatBtn,
      @NonNull WorkplusSwitchCompat ivCloseWebviewFloatBtn,
      @NonNull RelativeLayout llBottomLeftWebviewFloatBtn,
      @NonNull RelativeLayout llBottomRightWebviewFloatBtn,
      @NonNull RelativeLayout llCloseWebviewFloatBtn,
      @NonNull TextView tvBottomLeftWebviewFloatBtn, @NonNull TextView tvBottomRightWebviewFloatBtn,
      @NonNull TextView tvCloseWebviewFloatBtn, @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.ivBottomLeftWebviewFloatBtn = ivBottomLeftWebviewFloatBtn;
    this.ivBottomRightWebviewFloatBtn = ivBottomRightWebviewFloatBtn;
    this.ivCloseWebviewFloatBtn = ivCloseWebviewFloatBtn;
    this.llBottomLeftWebviewFloatBtn = llBottomLeftWebviewFloatBtn;
    this.llBottomRightWebviewFloatBtn = llBottomRightWebviewFloatBtn;
    this.llCloseWebviewFloatBtn = llCloseWebviewFloatBtn;
    this.tvBottomLeftWebviewFloatBtn = tvBottomLeftWebviewFloatBtn;
    this.tvBottomRightWebviewFloatBtn = tvBottomRightWebviewFloatBtn;
    this.tvCloseWebviewFloatBtn = tvCloseWebviewFloatBtn;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewFloatActionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewFloatActionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; parent, if given, still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_webview_float_action_setting, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewFloatActionSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_bottom_left_webview_float_btn;
      // Each lookup's result type is inferred from the declared variable, so a view of another
      // class at this id throws a ClassCastException rather than reaching the missing-id path.
      W6sIconicImageView ivBottomLeftWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_webview_float_btn;
      W6sIconicImageView ivBottomRightWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightWebviewFloatBtn == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing: the icon controls
      // first, then the containers, the texts and the title bar.
      id = R.id.iv_close_webview_float_btn;
      WorkplusSwitchCompat ivCloseWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left_webview_float_btn;
      RelativeLayout llBottomLeftWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeftWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right_webview_float_btn;
      RelativeLayout llBottomRightWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRightWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.ll_close_webview_float_btn;
      RelativeLayout llCloseWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCloseWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left_webview_float_btn;
      TextView tvBottomLeftWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeftWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right_webview_float_btn;
      TextView tvBottomRightWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.tv_close_webview_float_btn;
      TextView tvCloseWebviewFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseWebviewFloatBtn == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // The title bar becomes its own binding only after its view is found; this is the last
      // lookup, so every other child is already known to be present.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // All ten children are non-null at this point, which matches the @NonNull fields.
      return new FragmentWebviewFloatActionSettingBinding((LinearLayout) rootView,
          ivBottomLeftWebviewFloatBtn, ivBottomRightWebviewFloatBtn, ivCloseWebviewFloatBtn,
          llBottomLeftWebviewFloatBtn, llBottomRightWebviewFloatBtn, llCloseWebviewFloatBtn,
          tvBottomLeftWebviewFloatBtn, tvBottomRightWebviewFloatBtn, tvCloseWebviewFloatBtn,
          binding_vTitleBarCommon);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name, such as package:id/tv_close_webview_float_btn, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
