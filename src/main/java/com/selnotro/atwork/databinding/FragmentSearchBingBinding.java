/*
 * Binds the views of one search layout whose root is a ConstraintLayout: a welcome area, a result
 * list, two text labels, a floating voice view and two included layouts held as their own
 * bindings. inflate builds the tree and passes it to bind, which resolves all seven views in a
 * fixed order before constructing the instance. A missing view aborts with an exception naming it.
 * The instance holds only the final references set in its private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.layout.KeyboardRelativeLayout;
import com.selnotro.atwork.modules.search.component.searchVoice.SearchVoiceFloatView;

public final class FragmentSearchBingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardRelativeLayout rlSearchWelcome;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvSearchBingRang;

  @NonNull
  public final TextView tvSearchTip;

  /**
   * The included no-data layout is held as its own binding rather than as a raw view.
   */
  @NonNull
  public final ComponentNoDataBinding vNoData;

  @NonNull
  public final TitleBarNewSearchBinding vSearchBar;

  @NonNull
  public final SearchVoiceFloatView vSearchVoiceFloatView;

  /**
   * Private, so only bind constructs an instance, after all seven lookups have returned non-null
   * views.
   */
  private FragmentSearchBingBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardRelativeLayout rlSearchWelcome, @NonNull RecyclerView rvSearchResults,
      @NonNull TextView tvSearchBingRang, @NonNull TextView tvSearchTip,
      @NonNull ComponentNoDataBinding vNoData, @NonNull TitleBarNewSearchBinding vSearchBar,
      @NonNull SearchVoiceFloatView vSearchVoiceFloatView) {
    this.rootView = rootView;
    this.rlSearchWelcome = rlSearchWelcome;
    this.rvSearchResults = rvSearchResults;
    this.tvSearchBingRang = tvSearchBingRang;
    this.tvSearchTip = tvSearchTip;
    this.vNoData = vNoData;
    this.vSearchBar = vSearchBar;
    this.vSearchVoiceFloatView = vSearchVoiceFloatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here, so the value passed to bind is always
    // the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_search_bing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.rl_search_welcome;
      // Must be a KeyboardRelativeLayout; a view of another class under this id throws
      // ClassCastException on assignment.
      KeyboardRelativeLayout rlSearchWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchWelcome == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tvSearchBingRang;
      TextView tvSearchBingRang = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBingRang == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.v_no_data;
      // Fetched as a plain View, then handed to ComponentNoDataBinding.bind, which receives it as
      // its own root.
      View vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }
      ComponentNoDataBinding binding_vNoData = ComponentNoDataBinding.bind(vNoData);

      id = R.id.v_search_bar;
      View vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }
      TitleBarNewSearchBinding binding_vSearchBar = TitleBarNewSearchBinding.bind(vSearchBar);

      id = R.id.v_search_voice_float_view;
      // Last check; because id was set just above, a failure here still names
      // v_search_voice_float_view.
      SearchVoiceFloatView vSearchVoiceFloatView = ViewBindings.findChildViewById(rootView, id);
      if (vSearchVoiceFloatView == null) {
        break missingId;
      }

      // rootView is cast only now, after all children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSearchBingBinding((ConstraintLayout) rootView, rlSearchWelcome,
          rvSearchResults, tvSearchBingRang, tvSearchTip, binding_vNoData, binding_vSearchBar,
          vSearchVoiceFloatView);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
