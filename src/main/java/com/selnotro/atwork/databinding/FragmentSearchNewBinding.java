/*
 * Binds the views of the fragment_search_new layout, the largest of these search screens, with
 * twelve required references. These include a TabLayout, a ViewPager and a SearchVoiceFloatView.
 * Inflating through either inflate method, or passing an existing root to bind, leads to the same
 * checks. Each child is looked up by id in a fixed order, the title bar is wrapped in a
 * TitleBarNewSearchBinding, and the first missing id ends the attempt with an exception. Only when
 * all are present does the private constructor store them, so the public fields can be used
 * without null checks.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.modules.search.component.searchVoice.SearchVoiceFloatView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aiSearch;

  @NonNull
  public final ImageView ivLineChatSearch;

  @NonNull
  public final RelativeLayout rlSearchResult;

  /**
   * This field is typed as KeyboardRelativeLayout, not a plain RelativeLayout. The lookup in bind
   * assigns the found view straight to that type.
   */
  @NonNull
  public final KeyboardRelativeLayout rlSearchWelcome;

  @NonNull
  public final RecyclerView rvAiSearchApp;

  @NonNull
  public final RecyclerView rvWelcomeList;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final RelativeLayout tabPaddingView;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final SearchVoiceFloatView vSearchVoiceFloatView;

  /**
   * This is a binding over the included title bar view rather than the view itself. Its own fields
   * give access to that bar's children.
   */
  @NonNull
  public final TitleBarNewSearchBinding vTitleBar;

  /**
   * This field is a ViewPager here. The pager and tabLayoutSearch are separate references, and
   * nothing in this class links them.
   */
  @NonNull
  public final ViewPager vpSearchResult;

  private FragmentSearchNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aiSearch, @NonNull ImageView ivLineChatSearch,
      @NonNull RelativeLayout rlSearchResult, @NonNull KeyboardRelativeLayout rlSearchWelcome,
      @NonNull RecyclerView rvAiSearchApp, @NonNull RecyclerView rvWelcomeList,
      @NonNull TabLayout tabLayoutSearch, @NonNull RelativeLayout tabPaddingView,
      @NonNull TextView tvSearchTip, @NonNull SearchVoiceFloatView vSearchVoiceFloatView,
      @NonNull TitleBarNewSearchBinding vTitleBar, @NonNull ViewPager vpSearchResult) {
    this.rootView = rootView;
    this.aiSearch = aiSearch;
    this.ivLineChatSearch = ivLineChatSearch;
    this.rlSearchResult = rlSearchResult;
    this.rlSearchWelcome = rlSearchWelcome;
    this.rvAiSearchApp = rvAiSearchApp;
    this.rvWelcomeList = rvWelcomeList;
    this.tabLayoutSearch = tabLayoutSearch;
    this.tabPaddingView = tabPaddingView;
    this.tvSearchTip = tvSearchTip;
    this.vSearchVoiceFloatView = vSearchVoiceFloatView;
    this.vTitleBar = vTitleBar;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root is then built without any container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the inflated root rather than the parent. The parent
    // is still passed so the root receives layout params that match it.
    View root = inflater.inflate(R.layout.fragment_search_new, parent, false);
    // A true flag with a null parent leads to addView on null, which throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // Worked case: if aiSearch through tabLayout_search are found but tab_padding_view is not,
      // the block ends with id equal to R.id.tab_padding_view. tv_search_tip and the later ids are
      // never looked up.
      id = R.id.aiSearch;
      LinearLayout aiSearch = ViewBindings.findChildViewById(rootView, id);
      if (aiSearch == null) {
        break missingId;
      }

      id = R.id.iv_line_chat_search;
      ImageView ivLineChatSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLineChatSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_result;
      RelativeLayout rlSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = R.id.rl_search_welcome;
      KeyboardRelativeLayout rlSearchWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchWelcome == null) {
        break missingId;
      }

      id = R.id.rvAiSearchApp;
      RecyclerView rvAiSearchApp = ViewBindings.findChildViewById(rootView, id);
      if (rvAiSearchApp == null) {
        break missingId;
      }

      id = R.id.rv_welcome_list;
      RecyclerView rvWelcomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvWelcomeList == null) {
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

      id = R.id.tv_search_tip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.v_search_voice_float_view;
      SearchVoiceFloatView vSearchVoiceFloatView = ViewBindings.findChildViewById(rootView, id);
      if (vSearchVoiceFloatView == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before vp_search_result is checked. If the pager is missing, this
      // title bar binding has already been built and is then discarded with the exception.
      TitleBarNewSearchBinding binding_vTitleBar = TitleBarNewSearchBinding.bind(vTitleBar);

      id = R.id.vp_search_result;
      ViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check. A root of another type fails with a
      // ClassCastException only after every child was found.
      return new FragmentSearchNewBinding((RelativeLayout) rootView, aiSearch, ivLineChatSearch,
          rlSearchResult, rlSearchWelcome, rvAiSearchApp, rvWelcomeList, tabLayoutSearch,
          tabPaddingView, tvSearchTip, vSearchVoiceFloatView, binding_vTitleBar, vpSearchResult);
    }
    // The resource name in package:type/entry form replaces the raw integer id in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
