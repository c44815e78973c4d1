/*
 * Binds the activity_webview layout into typed fields along the same path: inflate and then bind,
 * where bind checks each id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id. One field, rlRoot, needs no lookup because it
 * is the root itself. Two included sub-layouts, view_url_wrong and webview_title_bar, are wrapped
 * in their own binding classes, so their children are reached through those objects. The root type
 * is KeyboardRelativeLayout, and the private root and rlRoot refer to the same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.layout.ZFloatActionLayout;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.modules.web.component.WebActionFloatView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final ZFloatActionLayout dFloatButton;

  @NonNull
  public final W6sIconicImageView ivIcon1InFull;

  @NonNull
  public final W6sIconicImageView ivIcon2InFull;

  @NonNull
  public final ImageView ivIcon3InFull;

  /**
   * The same instance as rootView, so views reached through this field and through getRoot() are
   * identical.
   */
  @NonNull
  public final KeyboardRelativeLayout rlRoot;

  @NonNull
  public final FrameLayout vContentView;

  @NonNull
  public final LinearLayout vIcon1InFull;

  @NonNull
  public final LinearLayout vIcon2InFull;

  @NonNull
  public final LinearLayout vIcon3InFull;

  @NonNull
  public final W6sIconicImageView vLeftIconInFull;

  @NonNull
  public final LinearLayout vRightIconsInFull;

  @NonNull
  public final WebActionFloatView vWorkplusFloatActionBtn;

  /**
   * Holds a nested binding rather than a View; the children of the included layout are reached
   * through this object.
   */
  @NonNull
  public final ViewUrlWrongBinding viewUrlWrong;

  @NonNull
  public final FrameLayout webviewFragment;

  @NonNull
  public final TitleBarWebviewBinding webviewTitleBar;

  /**
   * Receives the two nested bindings already built, so nesting is resolved in bind before
   * construction.
   */
  private ActivityWebviewBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull ZFloatActionLayout dFloatButton, @NonNull W6sIconicImageView ivIcon1InFull,
      @NonNull W6sIconicImageView ivIcon2InFull, @NonNull ImageView ivIcon3InFull,
      @NonNull KeyboardRelativeLayout rlRoot, @NonNull FrameLayout vContentView,
      @NonNull LinearLayout vIcon1InFull, @NonNull LinearLayout vIcon2InFull,
      @NonNull LinearLayout vIcon3InFull, @NonNull W6sIconicImageView vLeftIconInFull,
      @NonNull LinearLayout vRightIconsInFull, @NonNull WebActionFloatView vWorkplusFloatActionBtn,
      @NonNull ViewUrlWrongBinding viewUrlWrong, @NonNull FrameLayout webviewFragment,
      @NonNull TitleBarWebviewBinding webviewTitleBar) {
    this.rootView = rootView;
    this.dFloatButton = dFloatButton;
    this.ivIcon1InFull = ivIcon1InFull;
    this.ivIcon2InFull = ivIcon2InFull;
    this.ivIcon3InFull = ivIcon3InFull;
    this.rlRoot = rlRoot;
    this.vContentView = vContentView;
    this.vIcon1InFull = vIcon1InFull;
    this.vIcon2InFull = vIcon2InFull;
    this.vIcon3InFull = vIcon3InFull;
    this.vLeftIconInFull = vLeftIconInFull;
    this.vRightIconsInFull = vRightIconsInFull;
    this.vWorkplusFloatActionBtn = vWorkplusFloatActionBtn;
    this.viewUrlWrong = viewUrlWrong;
    this.webviewFragment = webviewFragment;
    this.webviewTitleBar = webviewTitleBar;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; the root is
    // added by hand only on request, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a KeyboardRelativeLayout. The cast happens partway through, so a root of the
   * wrong type throws ClassCastException after the first four ids have been checked.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dFloatButton;
      ZFloatActionLayout dFloatButton = ViewBindings.findChildViewById(rootView, id);
      if (dFloatButton == null) {
        break missingId;
      }

      id = R.id.ivIcon1InFull;
      W6sIconicImageView ivIcon1InFull = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1InFull == null) {
        break missingId;
      }

      id = R.id.ivIcon2InFull;
      W6sIconicImageView ivIcon2InFull = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2InFull == null) {
        break missingId;
      }

      id = R.id.ivIcon3InFull;
      ImageView ivIcon3InFull = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3InFull == null) {
        break missingId;
      }

      // No lookup is done here, because the root serves as rlRoot; this step cannot take the
      // missing-id path and leaves id unchanged.
      KeyboardRelativeLayout rlRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.vContentView;
      FrameLayout vContentView = ViewBindings.findChildViewById(rootView, id);
      if (vContentView == null) {
        break missingId;
      }

      id = R.id.vIcon1InFull;
      LinearLayout vIcon1InFull = ViewBindings.findChildViewById(rootView, id);
      if (vIcon1InFull == null) {
        break missingId;
      }

      id = R.id.vIcon2InFull;
      LinearLayout vIcon2InFull = ViewBindings.findChildViewById(rootView, id);
      if (vIcon2InFull == null) {
        break missingId;
      }

      id = R.id.vIcon3InFull;
      LinearLayout vIcon3InFull = ViewBindings.findChildViewById(rootView, id);
      if (vIcon3InFull == null) {
        break missingId;
      }

      id = R.id.vLeftIconInFull;
      W6sIconicImageView vLeftIconInFull = ViewBindings.findChildViewById(rootView, id);
      if (vLeftIconInFull == null) {
        break missingId;
      }

      id = R.id.vRightIconsInFull;
      LinearLayout vRightIconsInFull = ViewBindings.findChildViewById(rootView, id);
      if (vRightIconsInFull == null) {
        break missingId;
      }

      id = R.id.v_workplus_float_action_btn;
      WebActionFloatView vWorkplusFloatActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (vWorkplusFloatActionBtn == null) {
        break missingId;
      }

      id = R.id.view_url_wrong;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding below.
      View viewUrlWrong = ViewBindings.findChildViewById(rootView, id);
      if (viewUrlWrong == null) {
        break missingId;
      }
      // The nested bind runs at once, before webview_fragment and webview_title_bar are checked,
      // so any failure it raises appears ahead of those later lookups.
      ViewUrlWrongBinding binding_viewUrlWrong = ViewUrlWrongBinding.bind(viewUrlWrong);

      id = R.id.webview_fragment;
      FrameLayout webviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragment == null) {
        break missingId;
      }

      id = R.id.webview_title_bar;
      View webviewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitleBar == null) {
        break missingId;
      }
      // The second included layout is wrapped the same way; the field stores this binding, and the
      // raw View is not kept.
      TitleBarWebviewBinding binding_webviewTitleBar = TitleBarWebviewBinding.bind(webviewTitleBar);

      // The root is cast again here; it is the same object already held as rlRoot.
      return new ActivityWebviewBinding((KeyboardRelativeLayout) rootView, dFloatButton,
          ivIcon1InFull, ivIcon2InFull, ivIcon3InFull, rlRoot, vContentView, vIcon1InFull,
          vIcon2InFull, vIcon3InFull, vLeftIconInFull, vRightIconsInFull, vWorkplusFloatActionBtn,
          binding_viewUrlWrong, webviewFragment, binding_webviewTitleBar);
    }
    // id still holds the last id assigned, which is always the failed lookup, because the rlRoot
    // step and the two nested bind steps assign none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
