/*
 * Wraps one inflated search-screen layout in typed references, so callers reach its list, tab
 * strip, pager, no-result views and two included title bars without repeated lookups. An instance
 * comes from inflate, which builds the tree and delegates to bind, or from bind called on a tree
 * inflated elsewhere. bind resolves every view up front, so a layout that lacks any of them fails
 * at once instead of on first use. Once built, the instance holds only final references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; llRoot refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarNewSearchBinding icNewSearch;

  @NonNull
  public final TitleBarSearchBinding icSearch;

  @NonNull
  public final ImageView imgNoResult;

  @NonNull
  public final ImageView ivLineChatSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlSearchResult;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final RelativeLayout tabPaddingView;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final ViewPager vpSearchResult;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarNewSearchBinding icNewSearch, @NonNull TitleBarSearchBinding icSearch,
      @NonNull ImageView imgNoResult, @NonNull ImageView ivLineChatSearch,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlSearchResult,
      @NonNull ListView searchListView, @NonNull TabLayout tabLayoutSearch,
      @NonNull RelativeLayout tabPaddingView, @NonNull TextView tvNoResult,
      @NonNull ViewPager vpSearchResult) {
    this.rootView = rootView;
    this.icNewSearch = icNewSearch;
    this.icSearch = icSearch;
    this.imgNoResult = imgNoResult;
    this.ivLineChatSearch = ivLineChatSearch;
    this.llRoot = llRoot;
    this.rlSearchResult = rlSearchResult;
    this.searchListView = searchListView;
    this.tabLayoutSearch = tabLayoutSearch;
    this.tabPaddingView = tabPaddingView;
    this.tvNoResult = tvNoResult;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes yield no layout parameters
   * and the tree is left detached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, a non-null parent still supplies the root's layout parameters, and
    // inflate returns the layout's own root rather than the parent. Attaching by hand below keeps
    // that root as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that came
      // back null.
      id = R.id.ic_new_search;
      // findChildViewById searches beneath rootView's children, not rootView itself. Lookups run
      // top to bottom, so if several views are missing only the first is reported.
      View icNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (icNewSearch == null) {
        break missingId;
      }
      TitleBarNewSearchBinding binding_icNewSearch = TitleBarNewSearchBinding.bind(icNewSearch);

      id = R.id.ic_search;
      View icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_icSearch = TitleBarSearchBinding.bind(icSearch);

      id = R.id.img_no_result;
      // The found view is cast to the declared type on assignment, so an id placed on a view of
      // another class fails with ClassCastException, not the missing-view message.
      ImageView imgNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgNoResult == null) {
        break missingId;
      }

      id = R.id.iv_line_chat_search;
      ImageView ivLineChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLineChatSearch == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because a child search never matches the
      // root; a root that is not a LinearLayout fails this cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.tabLayout_search;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tab_padding_view;
      RelativeLayout tabPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (tabPaddingView == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      ViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; arguments are positional, so their order must
      // match the constructor's.
      return new FragmentSearchBinding((LinearLayout) rootView, binding_icNewSearch, binding_icSearch,
          imgNoResult, ivLineChatSearch, llRoot, rlSearchResult, searchListView, tabLayoutSearch,
          tabPaddingView, tvNoResult, vpSearchResult);
    }
    // getResourceName turns the int into package:type/entry form, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
