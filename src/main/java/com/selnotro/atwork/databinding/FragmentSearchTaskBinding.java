/*
 * Binds the views of the fragment_search_task layout, whose root is a ConstraintLayout rather than
 * a RelativeLayout. The inflate methods create the layout and pass its root to bind. bind resolves
 * nine required children and wraps two of them, v_no_data and v_search_bar, in their own bindings.
 * The first id not found ends binding with a NullPointerException that names it. Only the private
 * constructor builds instances, so callers always get every reference set.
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

public final class FragmentSearchTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyboardRelativeLayout rlSearchWelcome;

  @NonNull
  public final ConstraintLayout rlTopTab;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final TextView tvSearchTaskRang;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final TextView tvTaskTab;

  /**
   * This field holds a nested ComponentNoDataBinding built from the view under v_no_data, not the
   * view itself.
   */
  @NonNull
  public final ComponentNoDataBinding vNoData;

  /**
   * This field holds a nested TitleBarNewSearchBinding built from the view under v_search_bar. It
   * is used the same way the title bars are in the other search layouts.
   */
  @NonNull
  public final TitleBarNewSearchBinding vSearchBar;

  @NonNull
  public final SearchVoiceFloatView vSearchVoiceFloatView;

  private FragmentSearchTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardRelativeLayout rlSearchWelcome, @NonNull ConstraintLayout rlTopTab,
      @NonNull RecyclerView rvSearchResults, @NonNull TextView tvSearchTaskRang,
      @NonNull TextView tvSearchTip, @NonNull TextView tvTaskTab, @NonNull ComponentNoDataBinding vNoData,
      @NonNull TitleBarNewSearchBinding vSearchBar,
      @NonNull SearchVoiceFloatView vSearchVoiceFloatView) {
    this.rootView = rootView;
    this.rlSearchWelcome = rlSearchWelcome;
    this.rlTopTab = rlTopTab;
    this.rvSearchResults = rvSearchResults;
    this.tvSearchTaskRang = tvSearchTaskRang;
    this.tvSearchTip = tvSearchTip;
    this.tvTaskTab = tvTaskTab;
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
  public static FragmentSearchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated ConstraintLayout that bind
    // expects. The parent, when given, still sets its layout params.
    View root = inflater.inflate(R.layout.fragment_search_task, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTaskBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      // Worked case: if rl_search_welcome and rlTopTab are found but rvSearchResults is not, the
      // block exits with id equal to R.id.rvSearchResults. tvSearchTaskRang and the later ids are
      // not looked up.
      id = R.id.rl_search_welcome;
      KeyboardRelativeLayout rlSearchWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchWelcome == null) {
        break missingId;
      }

      id = R.id.rlTopTab;
      ConstraintLayout rlTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTab == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.tvSearchTaskRang;
      TextView tvSearchTaskRang = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTaskRang == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      id = R.id.tvTaskTab;
      TextView tvTaskTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTab == null) {
        break missingId;
      }

      id = R.id.v_no_data;
      View vNoData = ViewBindings.findChildViewById(rootView, id);
      if (vNoData == null) {
        break missingId;
      }
      // The no-data binding is built immediately. If a later lookup such as v_search_bar fails,
      // this binding is discarded along with the exception.
      ComponentNoDataBinding binding_vNoData = ComponentNoDataBinding.bind(vNoData);

      id = R.id.v_search_bar;
      View vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }
      TitleBarNewSearchBinding binding_vSearchBar = TitleBarNewSearchBinding.bind(vSearchBar);

      id = R.id.v_search_voice_float_view;
      SearchVoiceFloatView vSearchVoiceFloatView = ViewBindings.findChildViewById(rootView, id);
      if (vSearchVoiceFloatView == null) {
        break missingId;
      }

      // The cast targets ConstraintLayout. A root of any other type fails with a
      // ClassCastException, but only after all nine children were found.
      return new FragmentSearchTaskBinding((ConstraintLayout) rootView, rlSearchWelcome, rlTopTab,
          rvSearchResults, tvSearchTaskRang, tvSearchTip, tvTaskTab, binding_vNoData,
          binding_vSearchBar, vSearchVoiceFloatView);
    }
    // getResourceName turns the stored id into its resource name for the message, so the missing
    // view is named rather than numbered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
