/*
 * Binds the views of the title_bar_webview layout to typed final fields, so callers can reach them
 * without repeated id lookups. Callers either use an inflate overload, which creates the layout
 * and hands its root to bind, or call bind directly on a root that is already inflated. bind
 * resolves all twenty-four required children in a fixed order and builds the immutable instance
 * through the private constructor. The first missing child aborts the whole bind with an exception
 * that names it. The search bar is exposed as its own nested binding rather than as a raw view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MarqueeTextView;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.app.component.WebTitleBarRightButtonView;

public final class TitleBarWebviewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind sets it by casting the view it received, so it
   * is always that same view.
   */
  private final RelativeLayout rootView;

  public final LinearLayout buttonGroupLeft;

  public final W6sIconicImageView ivIcon1;

  public final W6sIconicImageView ivIcon2;

  public final ImageView ivIcon3;

  public final W6sIconicImageView ivLeftBtn;

  public final ImageView ivServiceMute;

  public final ImageView ivWebviewClose;

  public final RelativeLayout rlRightest;

  public final RelativeLayout rlTitleBar;

  public final MarqueeTextView tvCenterTitle;

  public final TextView tvWebviewClose;

  public final LinearLayout vIcon1;

  public final LinearLayout vIcon2;

  public final LinearLayout vIcon3;

  public final MediumBoldTextView vLeftTitle;

  public final RelativeLayout vProgramTitle;

  public final LinearLayout vRightIcons;

  /**
   * Holds a nested binding built from the search bar child, so its inner views are reached through
   * this object instead of through a View field.
   */
  public final TitleBarNewSearchBinding vTitleSearchBar;

  public final WebTitleBarRightButtonView webTitleLeftButton;

  public final WebTitleBarRightButtonView webTitleRightButton;

  public final W6sIconicImageView webviewBack;

  public final TextView webviewBackText;

  public final W6sIconicImageView webviewMore;

  public final MarqueeTextView webviewTitle;

  /**
   * Private, so instances only come from bind after every child has been checked as non-null; each
   * argument is stored unchanged in the field of the same name.
   */
  private TitleBarWebviewBinding(RelativeLayout rootView, LinearLayout buttonGroupLeft,
      W6sIconicImageView ivIcon1, W6sIconicImageView ivIcon2, ImageView ivIcon3,
      W6sIconicImageView ivLeftBtn, ImageView ivServiceMute, ImageView ivWebviewClose,
      RelativeLayout rlRightest, RelativeLayout rlTitleBar, MarqueeTextView tvCenterTitle,
      TextView tvWebviewClose, LinearLayout vIcon1, LinearLayout vIcon2, LinearLayout vIcon3,
      MediumBoldTextView vLeftTitle, RelativeLayout vProgramTitle, LinearLayout vRightIcons,
      TitleBarNewSearchBinding vTitleSearchBar, WebTitleBarRightButtonView webTitleLeftButton,
      WebTitleBarRightButtonView webTitleRightButton, W6sIconicImageView webviewBack,
      TextView webviewBackText, W6sIconicImageView webviewMore, MarqueeTextView webviewTitle) {
    this.rootView = rootView;
    this.buttonGroupLeft = buttonGroupLeft;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivLeftBtn = ivLeftBtn;
    this.ivServiceMute = ivServiceMute;
    this.ivWebviewClose = ivWebviewClose;
    this.rlRightest = rlRightest;
    this.rlTitleBar = rlTitleBar;
    this.tvCenterTitle = tvCenterTitle;
    this.tvWebviewClose = tvWebviewClose;
    this.vIcon1 = vIcon1;
    this.vIcon2 = vIcon2;
    this.vIcon3 = vIcon3;
    this.vLeftTitle = vLeftTitle;
    this.vProgramTitle = vProgramTitle;
    this.vRightIcons = vRightIcons;
    this.vTitleSearchBar = vTitleSearchBar;
    this.webTitleLeftButton = webTitleLeftButton;
    this.webTitleRightButton = webTitleRightButton;
    this.webviewBack = webviewBack;
    this.webviewBackText = webviewBackText;
    this.webviewMore = webviewMore;
    this.webviewTitle = webviewTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the same root on every call; it is fixed at construction.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and takes no layout params from a
   * container; the caller must add getRoot to a view tree itself.
   */
  public static TitleBarWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleBarWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.title_bar_webview, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the binding still wraps the layout root and not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that holds every listed child; the final cast throws
   * ClassCastException for any other root type. Lookups go through ViewBindings.findChildViewById,
   * which searches the root's descendants rather than the root itself.
   */
  public static TitleBarWebviewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step records the id before looking it up, so after a break id still holds the one that
    // failed. For example, if the layout lacks ivIcon2, the first three lookups succeed, id is
    // left at R.id.ivIcon2 and the code below reports that name.
    missingId: {
      id = R.id.button_group_left;
      LinearLayout buttonGroupLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupLeft == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      W6sIconicImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      W6sIconicImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivLeftBtn;
      W6sIconicImageView ivLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_service_mute;
      ImageView ivServiceMute = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceMute == null) {
        break missingId;
      }

      id = R.id.iv_webview_close;
      ImageView ivWebviewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWebviewClose == null) {
        break missingId;
      }

      id = R.id.rl_rightest;
      RelativeLayout rlRightest = ViewBindings.findChildViewById(rootView, id);
      if (rlRightest == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      MarqueeTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_webview_close;
      TextView tvWebviewClose = ViewBindings.findChildViewById(rootView, id);
      if (tvWebviewClose == null) {
        break missingId;
      }

      id = R.id.vIcon1;
      LinearLayout vIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (vIcon1 == null) {
        break missingId;
      }

      id = R.id.vIcon2;
      LinearLayout vIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (vIcon2 == null) {
        break missingId;
      }

      id = R.id.vIcon3;
      LinearLayout vIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (vIcon3 == null) {
        break missingId;
      }

      id = R.id.vLeftTitle;
      MediumBoldTextView vLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLeftTitle == null) {
        break missingId;
      }

      id = R.id.vProgramTitle;
      RelativeLayout vProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (vProgramTitle == null) {
        break missingId;
      }

      id = R.id.vRightIcons;
      LinearLayout vRightIcons = ViewBindings.findChildViewById(rootView, id);
      if (vRightIcons == null) {
        break missingId;
      }

      id = R.id.v_title_search_bar;
      // Looked up as a plain View because it is handed to TitleBarNewSearchBinding.bind, which
      // resolves the search bar's own children; any exception from that call propagates directly
      // instead of going through the missingId path.
      View vTitleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleSearchBar == null) {
        break missingId;
      }
      TitleBarNewSearchBinding binding_vTitleSearchBar = TitleBarNewSearchBinding.bind(vTitleSearchBar);

      id = R.id.web_title_left_button;
      WebTitleBarRightButtonView webTitleLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (webTitleLeftButton == null) {
        break missingId;
      }

      id = R.id.web_title_right_button;
      WebTitleBarRightButtonView webTitleRightButton = ViewBindings.findChildViewById(rootView, id);
      if (webTitleRightButton == null) {
        break missingId;
      }

      id = R.id.webview_back;
      W6sIconicImageView webviewBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewBack == null) {
        break missingId;
      }

      id = R.id.webview_back_text;
      TextView webviewBackText = ViewBindings.findChildViewById(rootView, id);
      if (webviewBackText == null) {
        break missingId;
      }

      id = R.id.webview_more;
      W6sIconicImageView webviewMore = ViewBindings.findChildViewById(rootView, id);
      if (webviewMore == null) {
        break missingId;
      }

      id = R.id.webview_title;
      MarqueeTextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every public field of the result is
      // set.
      return new TitleBarWebviewBinding((RelativeLayout) rootView, buttonGroupLeft, ivIcon1, ivIcon2,
          ivIcon3, ivLeftBtn, ivServiceMute, ivWebviewClose, rlRightest, rlTitleBar, tvCenterTitle,
          tvWebviewClose, vIcon1, vIcon2, vIcon3, vLeftTitle, vProgramTitle, vRightIcons,
          binding_vTitleSearchBar, webTitleLeftButton, webTitleRightButton, webviewBack,
          webviewBackText, webviewMore, webviewTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the absent view, for example ending in id/ivIcon2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
