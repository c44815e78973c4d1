/*
 * Inflates or binds the title_bar_main layout and exposes its root RelativeLayout plus fourteen
 * descendants, including text views, image views, a ProgressBar and a nested LinearLayout and
 * RelativeLayouts. The two inflate overloads route into bind, which resolves each required id in a
 * fixed order. bind returns a fully populated, unchangeable holder, or throws with the resource
 * name of the first absent id. Nothing is cached statically, so each inflate or bind call yields
 * an independent holder.
 */
package com.selnotro.atwork.databinding;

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

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadImageView;

/**
 * All fifteen references are final and public except the root, and the private constructor means
 * no caller can build a partial instance.
 */
public final class TitleBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutNetworkError;

  @NonNull
  public final TextView mainNetworkError;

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
  public final ImageView titlebarMainMoreBtn;

  @NonNull
  public final UnreadImageView unreadImageview;

  /**
   * Receives only non-null arguments, because bind invokes it solely after all fourteen lookups
   * succeed; the argument order must match the lookup variables exactly, since several parameters
   * share a type and a swap would still compile.
   */
  private TitleBarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView ivError, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutNetworkError, @NonNull TextView mainNetworkError,
      @NonNull ProgressBar messageReceiving, @NonNull TextView naviLeftTitle,
      @NonNull TextView naviMiddleTitle, @NonNull TextView naviRightTitle,
      @NonNull ImageView orgSwitcher, @NonNull TextView titleBarMainTitle,
      @NonNull LinearLayout titleBarMainTitleLayout, @NonNull ImageView titlebarMainMoreBtn,
      @NonNull UnreadImageView unreadImageview) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivError = ivError;
    this.layoutMain = layoutMain;
    this.layoutNetworkError = layoutNetworkError;
    this.mainNetworkError = mainNetworkError;
    this.messageReceiving = messageReceiving;
    this.naviLeftTitle = naviLeftTitle;
    this.naviMiddleTitle = naviMiddleTitle;
    this.naviRightTitle = naviRightTitle;
    this.orgSwitcher = orgSwitcher;
    this.titleBarMainTitle = titleBarMainTitle;
    this.titleBarMainTitleLayout = titleBarMainTitleLayout;
    this.titlebarMainMoreBtn = titlebarMainMoreBtn;
    this.unreadImageview = unreadImageview;
  }

  /**
   * Returns the same object bind cast from its argument, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container and supplying LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attachment is done below so that the
    // method can always return the inflated root for binding.
    View root = inflater.inflate(R.layout.title_bar_main, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a bind failure leaves the inflated view already
    // attached.
    return bind(root);
  }

  @NonNull
  public static TitleBarMainBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // The labeled block replaces fourteen separate throw sites: each null result jumps to the
    // shared error path, and id tells it which lookup failed.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that, on a break, the reported id is the one that
      // just failed and not the previous one.
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_network_error;
      TextView mainNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (mainNetworkError == null) {
        break missingId;
      }

      id = R.id.message_receiving;
      // The inferred target type here is ProgressBar; a view with this id of any other class makes
      // the implicit cast throw rather than return null.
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
      // Found like the others by searching beneath rootView, so it may sit at any depth inside the
      // layout.
      LinearLayout titleBarMainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainTitleLayout == null) {
        break missingId;
      }

      id = R.id.titlebar_main_more_btn;
      ImageView titlebarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMainMoreBtn == null) {
        break missingId;
      }

      id = R.id.unread_imageview;
      UnreadImageView unreadImageview = ViewBindings.findChildViewById(rootView, id);
      if (unreadImageview == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout; inflate always supplies one, but a
      // direct bind call with another view type throws ClassCastException.
      return new TitleBarMainBinding((RelativeLayout) rootView, backBtn, ivError, layoutMain,
          layoutNetworkError, mainNetworkError, messageReceiving, naviLeftTitle, naviMiddleTitle,
          naviRightTitle, orgSwitcher, titleBarMainTitle, titleBarMainTitleLayout,
          titlebarMainMoreBtn, unreadImageview);
    }
    // Reached only through a break, so id is always one of the fourteen ids above; getResourceName
    // turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
