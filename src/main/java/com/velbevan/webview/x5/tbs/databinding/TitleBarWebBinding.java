/*
 * Gives typed access to the title_bar_web layout: back, organisation switcher and more-button
 * images, left, middle and right navigation texts, main and sub title texts with their
 * LinearLayout, an inner RelativeLayout and a ProgressBar. It follows the same inflate-then-bind
 * flow as the other bindings, so every instance comes either from inflating this layout or from
 * binding an existing root of the same shape. bind checks eleven ids in turn, and an instance
 * exists only when all of them are found, so every field is non-null for the binding's whole life.
 */
package com.velbevan.webview.x5.tbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.webview.x5.tbs.R;

public final class TitleBarWebBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, the one method ViewBinding
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ProgressBar messageReceiving;

  @NonNull
  public final TextView naviLeftTitle;

  @NonNull
  public final TextView naviMiddleTitle;

  @NonNull
  public final TextView naviRightTitle;

  @NonNull
  public final ImageView orgSwitcher;

  @NonNull
  public final TextView titleBarMainTitle;

  @NonNull
  public final LinearLayout titleBarMainTitleLayout;

  @NonNull
  public final TextView titleBarSubTitle;

  @NonNull
  public final ImageView titlebarMainMoreBtn;

  /**
   * The constructor only stores references and does no lookup, so its caller must pass views
   * already checked for null, which bind does before calling it.
   */
  private TitleBarWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout layoutMain, @NonNull ProgressBar messageReceiving,
      @NonNull TextView naviLeftTitle, @NonNull TextView naviMiddleTitle,
      @NonNull TextView naviRightTitle, @NonNull ImageView orgSwitcher,
      @NonNull TextView titleBarMainTitle, @NonNull LinearLayout titleBarMainTitleLayout,
      @NonNull TextView titleBarSubTitle, @NonNull ImageView titlebarMainMoreBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.layoutMain = layoutMain;
    this.messageReceiving = messageReceiving;
    this.naviLeftTitle = naviLeftTitle;
    this.naviMiddleTitle = naviMiddleTitle;
    this.naviRightTitle = naviRightTitle;
    this.orgSwitcher = orgSwitcher;
    this.titleBarMainTitle = titleBarMainTitle;
    this.titleBarMainTitleLayout = titleBarMainTitleLayout;
    this.titleBarSubTitle = titleBarSubTitle;
    this.titlebarMainMoreBtn = titlebarMainMoreBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the title bar's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns this layout's root, not the parent; the
    // parent is added to by hand afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWebBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing id. For
    // example, if org_switcher is the only absent view, the six lookups before it succeed, id
    // stays at R.id.org_switcher, and the exception reads "Missing required view with ID: "
    // followed by that resource's full name in the package:type/entry form returned by
    // getResourceName.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.message_receiving;
      ProgressBar messageReceiving = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiving == null) {
        break missingId;
      }

      id = R.id.navi_left_title;
      TextView naviLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviLeftTitle == null) {
        break missingId;
      }

      id = R.id.navi_middle_title;
      TextView naviMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviMiddleTitle == null) {
        break missingId;
      }

      id = R.id.navi_right_title;
      TextView naviRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (naviRightTitle == null) {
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

      id = R.id.title_bar_main_title_layout;
      LinearLayout titleBarMainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_sub_title;
      TextView titleBarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSubTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_main_more_btn;
      ImageView titlebarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMainMoreBtn == null) {
        break missingId;
      }

      // This line runs only when all eleven lookups succeeded; the cast still requires the bound
      // root to be a RelativeLayout.
      return new TitleBarWebBinding((RelativeLayout) rootView, backBtn, layoutMain,
          messageReceiving, naviLeftTitle, naviMiddleTitle, naviRightTitle, orgSwitcher,
          titleBarMainTitle, titleBarMainTitleLayout, titleBarSubTitle, titlebarMainMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
