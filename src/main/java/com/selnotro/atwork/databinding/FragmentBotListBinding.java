/*
 * Wraps the fragment_bot_list layout, giving typed access to its search box, clear and search
 * icons, list, loading bar, empty-state text, cover frame and title bar. inflate builds the tree
 * and passes its root to bind. bind looks up each view by ID, nests the title bar in a
 * TitleBarCommonBinding, and either constructs the binding or throws naming the first missing ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.BetterGesturesRecyclerView;

public final class FragmentBotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final W6sIconicImageView ivIconClear;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final BetterGesturesRecyclerView rvBots;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * A nested binding for the included title bar. Callers reach its child views through this
   * object, not through this class's fields.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  /**
   * Only bind calls this, after all ten lookups succeed, so every field is non-null once built.
   */
  private FragmentBotListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchContent,
      @NonNull FrameLayout flCover, @NonNull W6sIconicImageView ivIconClear,
      @NonNull W6sIconicImageView ivIconSearch, @NonNull TextView noDataView,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlSearch,
      @NonNull BetterGesturesRecyclerView rvBots, @NonNull TextView tvSearchHint,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flCover = flCover;
    this.ivIconClear = ivIconClear;
    this.ivIconSearch = ivIconSearch;
    this.noDataView = noDataView;
    this.pbLoading = pbLoading;
    this.rlSearch = rlSearch;
    this.rvBots = rvBots;
    this.tvSearchHint = tvSearchHint;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout's own root, which bind
    // expects. Attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.fragment_bot_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBotListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks to the shared throw below. Reaching the return inside the block
    // means every view was found.
    missingId: {
      // This layout uses snake_case IDs, while each field is the camelCase form of its ID.
      // Renaming an ID in the layout changes both the field name and this lookup.
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_icon_clear;
      W6sIconicImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      W6sIconicImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_bots;
      BetterGesturesRecyclerView rvBots = ViewBindings.findChildViewById(rootView, id);
      if (rvBots == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // Fetched as a plain View so that its absence produces the same missing-ID error as any
      // other view.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Converts the included view into its own binding before construction. The constructor takes
      // a TitleBarCommonBinding, not a View.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The root is cast to LinearLayout, so a root of any other class throws ClassCastException
      // here.
      return new FragmentBotListBinding((LinearLayout) rootView, etSearchContent, flCover,
          ivIconClear, ivIconSearch, noDataView, pbLoading, rlSearch, rvBots, tvSearchHint,
          binding_vTitleBarCommon);
    }
    // id still holds the ID assigned just before the failed lookup. For example, if rv_bots is
    // missing, the message names rv_bots and tv_search_hint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
