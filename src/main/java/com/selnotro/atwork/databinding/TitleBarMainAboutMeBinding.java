/*
 * Gives typed access to the ten child views of a title bar layout, among them two RelativeLayout
 * children and a plain View. inflate builds the tree and passes its root to bind. bind checks each
 * id in a fixed order, breaks out on the first absent view and throws, and otherwise casts the
 * root and calls the private constructor. Every field is final, so the instance keeps the views
 * found at bind time.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class TitleBarMainAboutMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final W6sIconicImageView ivError;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutNetworkError;

  @NonNull
  public final TextView mainNetworkError;

  @NonNull
  public final ImageView orgSwitcher;

  @NonNull
  public final TextView titleBarMainTitle;

  @NonNull
  public final ImageView titlebarMainMoreBtn;

  @NonNull
  public final TextView tvOrgName;

  /**
   * Declared only as View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View vFakeStatusbar;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private TitleBarMainAboutMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull W6sIconicImageView ivError, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutNetworkError, @NonNull TextView mainNetworkError,
      @NonNull ImageView orgSwitcher, @NonNull TextView titleBarMainTitle,
      @NonNull ImageView titlebarMainMoreBtn, @NonNull TextView tvOrgName,
      @NonNull View vFakeStatusbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivError = ivError;
    this.layoutMain = layoutMain;
    this.layoutNetworkError = layoutNetworkError;
    this.mainNetworkError = mainNetworkError;
    this.orgSwitcher = orgSwitcher;
    this.titleBarMainTitle = titleBarMainTitle;
    this.titlebarMainMoreBtn = titlebarMainMoreBtn;
    this.tvOrgName = tvOrgName;
    this.vFakeStatusbar = vFakeStatusbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent, and nothing is attached.
   */
  @NonNull
  public static TitleBarMainAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but attaching is done by addView only when attachToParent is
   * true; a null parent with true throws there, before bind.
   */
  @NonNull
  public static TitleBarMainAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar_main_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarMainAboutMeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends the lookup.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id names the view
    // that was not found; a normal pass ends at the return inside.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_error;
      W6sIconicImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      RelativeLayout layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }

      // Example: if main_network_error is the first absent id, back_btn through
      // layout_network_error are found, the block breaks here, and the message names
      // main_network_error's resource.
      id = R.id.main_network_error;
      TextView mainNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (mainNetworkError == null) {
        break missingId;
      }

      id = R.id.org_switcher;
      ImageView orgSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitcher == null) {
        break missingId;
      }

      id = R.id.title_bar_main_title;
      TextView titleBarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_main_more_btn;
      ImageView titlebarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMainMoreBtn == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      // Root is cast only after all ten lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view exception.
      return new TitleBarMainAboutMeBinding((RelativeLayout) rootView, backBtn, ivError, layoutMain,
          layoutNetworkError, mainNetworkError, orgSwitcher, titleBarMainTitle, titlebarMainMoreBtn,
          tvOrgName, vFakeStatusbar);
    }
    // Thrown as NullPointerException with the failed id's resource name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
