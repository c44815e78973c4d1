/*
 * Binds the views of the fragment_search_news_summary layout into typed public fields. Both
 * inflate methods end in bind. bind checks ten child ids in order, wraps the title bar view in a
 * TitleBarNewSearchBinding, and reports the first missing id by resource name in a
 * NullPointerException. The private constructor runs only after every lookup succeeds, so every
 * returned instance is complete, and getRoot returns the root view that was passed to bind.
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

import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.modules.search.component.searchVoice.SearchVoiceFloatView;

public final class FragmentSearchNewsSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RelativeLayout rlSearchResult;

  /**
   * This field is typed as KeyboardRelativeLayout, so the view under rl_search_welcome must be of
   * that class for the assignment in bind to hold.
   */
  @NonNull
  public final KeyboardRelativeLayout rlSearchWelcome;

  @NonNull
  public final RecyclerView rvWelcomeList;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final SearchVoiceFloatView vSearchVoiceFloatView;

  /**
   * Despite its name, this field is typed as an ImageView and is bound like any other required
   * child.
   */
  @NonNull
  public final ImageView vTabLayoutDivider;

  @NonNull
  public final TitleBarNewSearchBinding vTitleBar;

  /**
   * This field is a RecyclerView, not a ViewPager, so callers drive it with a RecyclerView
   * adapter.
   */
  @NonNull
  public final RecyclerView vpSearchResult;

  private FragmentSearchNewsSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoResult, @NonNull LinearLayout llNoResult,
      @NonNull RelativeLayout rlSearchResult, @NonNull KeyboardRelativeLayout rlSearchWelcome,
      @NonNull RecyclerView rvWelcomeList, @NonNull TextView tvSearchTip,
      @NonNull SearchVoiceFloatView vSearchVoiceFloatView, @NonNull ImageView vTabLayoutDivider,
      @NonNull TitleBarNewSearchBinding vTitleBar, @NonNull RecyclerView vpSearchResult) {
    this.rootView = rootView;
    this.ivNoResult = ivNoResult;
    this.llNoResult = llNoResult;
    this.rlSearchResult = rlSearchResult;
    this.rlSearchWelcome = rlSearchWelcome;
    this.rvWelcomeList = rvWelcomeList;
    this.tvSearchTip = tvSearchTip;
    this.vSearchVoiceFloatView = vSearchVoiceFloatView;
    this.vTabLayoutDivider = vTabLayoutDivider;
    this.vTitleBar = vTitleBar;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is always the inflated root, which bind needs.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_search_news_summary, parent, false);
    // The parent is only touched when attaching. With attachToParent true, a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsSummaryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // Worked case: if iv_no_result through tv_search_tip are found but v_search_voice_float_view
      // is not, id holds that value when the block exits. The message then names
      // v_search_voice_float_view.
      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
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

      id = R.id.rv_welcome_list;
      RecyclerView rvWelcomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvWelcomeList == null) {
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

      id = R.id.v_tabLayout_divider;
      ImageView vTabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The title bar is bound through its own binding class as soon as its container is found. A
      // failure inside that call is raised by TitleBarNewSearchBinding, not reported by the block
      // below.
      TitleBarNewSearchBinding binding_vTitleBar = TitleBarNewSearchBinding.bind(vTitleBar);

      id = R.id.vp_search_result;
      RecyclerView vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children were found. A root of another
      // type then ends in a ClassCastException.
      return new FragmentSearchNewsSummaryBinding((RelativeLayout) rootView, ivNoResult, llNoResult,
          rlSearchResult, rlSearchWelcome, rvWelcomeList, tvSearchTip, vSearchVoiceFloatView,
          vTabLayoutDivider, binding_vTitleBar, vpSearchResult);
    }
    // getResourceName maps the numeric id to its full resource name, so the exception reads like
    // the layout's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
