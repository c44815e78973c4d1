/*
 * Inflates or binds the title_bar_main_app layout and keeps typed references to its root
 * RelativeLayout and eleven descendant views, so callers need no repeated id lookups. Both inflate
 * overloads end in bind, which finds every child by id and then either builds the holder through
 * the private constructor or throws, naming the first id it could not find. An instance therefore
 * exists only when all twelve references are non-null. Its fields never change after construction.
 * Callers read the public fields and place getRoot() into their own container.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.UnreadImageView;

/**
 * Implements ViewBinding so this bar can be handed to code that only knows the interface; all
 * fields are final and assigned once, and nothing here reassigns them.
 */
public final class TitleBarMainAppBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which already returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final W6sIconicImageView ivSearch;

  @NonNull
  public final W6sIconicImageView ivSearchInAreaNew;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final W6sIconicImageView orgSwitcher;

  @NonNull
  public final MediumBoldTextView titleBarMainTitle;

  @NonNull
  public final W6sIconicImageView titlebarMainBotBtn;

  @NonNull
  public final W6sIconicImageView titlebarMainMoreBtn;

  @NonNull
  public final UnreadImageView titlebarRecentUpdateBtn;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final LinearLayout viewSearch;

  private TitleBarMainAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull W6sIconicImageView ivSearch, @NonNull W6sIconicImageView ivSearchInAreaNew,
      @NonNull RelativeLayout layoutMain, @NonNull W6sIconicImageView orgSwitcher,
      @NonNull MediumBoldTextView titleBarMainTitle, @NonNull W6sIconicImageView titlebarMainBotBtn,
      @NonNull W6sIconicImageView titlebarMainMoreBtn,
      @NonNull UnreadImageView titlebarRecentUpdateBtn, @NonNull View vFakeStatusbar,
      @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivSearch = ivSearch;
    this.ivSearchInAreaNew = ivSearchInAreaNew;
    this.layoutMain = layoutMain;
    this.orgSwitcher = orgSwitcher;
    this.titleBarMainTitle = titleBarMainTitle;
    this.titlebarMainBotBtn = titlebarMainBotBtn;
    this.titlebarMainMoreBtn = titlebarMainMoreBtn;
    this.titlebarRecentUpdateBtn = titlebarRecentUpdateBtn;
    this.vFakeStatusbar = vFakeStatusbar;
    this.viewSearch = viewSearch;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which is sound because bind casts
   * the root to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied; use the three-argument form when the target ViewGroup is
   * known.
   */
  @NonNull
  public static TitleBarMainAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarMainAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root, not the parent, comes back, while
    // still passing parent so the root's layout_ attributes become LayoutParams of the parent's
    // kind.
    View root = inflater.inflate(R.layout.title_bar_main_app, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static TitleBarMainAppBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the value assigned
    // just before it; falling through to the return means all eleven were found.
    missingId: {
      // Lookup order only decides which id is reported: if both back_btn and iv_search are absent,
      // back_btn is named.
      id = R.id.back_btn;
      // The search covers views below rootView, not rootView itself; the result is cast to the
      // declared type, so a view of another class carrying this id fails with ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_search;
      W6sIconicImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_in_area_new;
      W6sIconicImageView ivSearchInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchInAreaNew == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.org_switcher;
      W6sIconicImageView orgSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitcher == null) {
        break missingId;
      }

      id = R.id.title_bar_main_title;
      MediumBoldTextView titleBarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarMainTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_main_bot_btn;
      W6sIconicImageView titlebarMainBotBtn = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMainBotBtn == null) {
        break missingId;
      }

      id = R.id.titlebar_main_more_btn;
      W6sIconicImageView titlebarMainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMainMoreBtn == null) {
        break missingId;
      }

      id = R.id.titlebar_recent_update_btn;
      UnreadImageView titlebarRecentUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRecentUpdateBtn == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.view_search;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      return new TitleBarMainAppBinding((RelativeLayout) rootView, backBtn, ivSearch,
          ivSearchInAreaNew, layoutMain, orgSwitcher, titleBarMainTitle, titlebarMainBotBtn,
          titlebarMainMoreBtn, titlebarRecentUpdateBtn, vFakeStatusbar, viewSearch);
    }
    // getResourceName gives a package:type/entry string, so a missing iv_search yields a message
    // ending in id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
