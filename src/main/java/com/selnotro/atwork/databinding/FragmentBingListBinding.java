/*
 * Holds typed references to the views of the fragment_bing_list layout. Unlike the detail binding,
 * it reaches its title bar views directly and wraps only the empty-state include in a nested
 * binding. Either inflate overload delegates to bind, which resolves each required child id in
 * turn, wraps layout_no_data in LayoutCommonNothingBinding, and passes everything to the private
 * constructor. The root must be a RelativeLayout. A missing child stops the lookups and raises a
 * NullPointerException that carries that child's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentBingListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the detail binding, no public field repeats the root, since bind
   * finds every other field by a child lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivBingSearch;

  @NonNull
  public final W6sIconicImageView ivBingStart;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * A nested binding for the included empty-state layout, built by handing the child found under
   * R.id.layout_no_data to LayoutCommonNothingBinding.bind.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final View lineSelectAll;

  @NonNull
  public final View lineSelectNewBing;

  @NonNull
  public final View lineSelectStar;

  @NonNull
  public final LinearLayout llFilterArea;

  @NonNull
  public final LinearLayout llSelectBar;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvBingList;

  @NonNull
  public final RelativeLayout selectAll;

  @NonNull
  public final RelativeLayout selectNewBing;

  @NonNull
  public final RelativeLayout selectStar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Found directly by id in this layout rather than through a nested title bar binding, so these
   * title bar fields are plain views.
   */
  @NonNull
  public final W6sIconicImageView titleBarCommonBack;

  @NonNull
  public final TextView titleBarCommonTitle;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNewBing;

  @NonNull
  public final TextView tvSelectStar;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final View vMaskLayer;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null before
   * calling it.
   */
  private FragmentBingListBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivBingSearch, @NonNull W6sIconicImageView ivBingStart,
      @NonNull ImageView ivSelectAll, @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull View lineSelectAll, @NonNull View lineSelectNewBing, @NonNull View lineSelectStar,
      @NonNull LinearLayout llFilterArea, @NonNull LinearLayout llSelectBar,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvBingList,
      @NonNull RelativeLayout selectAll, @NonNull RelativeLayout selectNewBing,
      @NonNull RelativeLayout selectStar, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull W6sIconicImageView titleBarCommonBack, @NonNull TextView titleBarCommonTitle,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectNewBing,
      @NonNull TextView tvSelectStar, @NonNull View vFakeStatusbar, @NonNull View vMaskLayer) {
    this.rootView = rootView;
    this.ivBingSearch = ivBingSearch;
    this.ivBingStart = ivBingStart;
    this.ivSelectAll = ivSelectAll;
    this.layoutNoData = layoutNoData;
    this.lineSelectAll = lineSelectAll;
    this.lineSelectNewBing = lineSelectNewBing;
    this.lineSelectStar = lineSelectStar;
    this.llFilterArea = llFilterArea;
    this.llSelectBar = llSelectBar;
    this.rlTitleBar = rlTitleBar;
    this.rvBingList = rvBingList;
    this.selectAll = selectAll;
    this.selectNewBing = selectNewBing;
    this.selectStar = selectStar;
    this.swipeLayout = swipeLayout;
    this.titleBarCommonBack = titleBarCommonBack;
    this.titleBarCommonTitle = titleBarCommonTitle;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNewBing = tvSelectNewBing;
    this.tvSelectStar = tvSelectStar;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vMaskLayer = vMaskLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is returned detached and has no parent to
    // resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and calls addView separately, so bind always receives the
    // layout's own root instead of the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks out of this block with id left on the failing resource, which
    // the code after the block turns into the error message.
    missingId: {
      // Lookups follow field order, and the first missing id ends the search, so later views are
      // not checked once one is absent.
      id = R.id.iv_bing_search;
      W6sIconicImageView ivBingSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBingSearch == null) {
        break missingId;
      }

      id = R.id.iv_bing_start;
      W6sIconicImageView ivBingStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBingStart == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // Looked up as a plain View because the include is wrapped on the next step.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind gets a real view.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.line_select_all;
      View lineSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectAll == null) {
        break missingId;
      }

      id = R.id.line_select_new_bing;
      View lineSelectNewBing = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectNewBing == null) {
        break missingId;
      }

      id = R.id.line_select_star;
      View lineSelectStar = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectStar == null) {
        break missingId;
      }

      id = R.id.ll_filter_area;
      LinearLayout llFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (llFilterArea == null) {
        break missingId;
      }

      id = R.id.ll_select_bar;
      LinearLayout llSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBar == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_bing_list;
      RecyclerView rvBingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBingList == null) {
        break missingId;
      }

      id = R.id.select_all;
      RelativeLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_new_bing;
      RelativeLayout selectNewBing = ViewBindings.findChildViewById(rootView, id);
      if (selectNewBing == null) {
        break missingId;
      }

      id = R.id.select_star;
      RelativeLayout selectStar = ViewBindings.findChildViewById(rootView, id);
      if (selectStar == null) {
        break missingId;
      }

      // This lookup uses the same R.id.swipeLayout name as the detail binding, but here it is read
      // as a SwipeRefreshLayout.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_common_back;
      W6sIconicImageView titleBarCommonBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonBack == null) {
        break missingId;
      }

      id = R.id.title_bar_common_title;
      TextView titleBarCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_new_bing;
      TextView tvSelectNewBing = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNewBing == null) {
        break missingId;
      }

      id = R.id.tv_select_star;
      TextView tvSelectStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStar == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_mask_layer;
      View vMaskLayer = ViewBindings.findChildViewById(rootView, id);
      if (vMaskLayer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. If the root has another
      // type, a ClassCastException appears even though every child was found.
      return new FragmentBingListBinding((RelativeLayout) rootView, ivBingSearch, ivBingStart,
          ivSelectAll, binding_layoutNoData, lineSelectAll, lineSelectNewBing, lineSelectStar,
          llFilterArea, llSelectBar, rlTitleBar, rvBingList, selectAll, selectNewBing, selectStar,
          swipeLayout, titleBarCommonBack, titleBarCommonTitle, tvSelectAll, tvSelectNewBing,
          tvSelectStar, vFakeStatusbar, vMaskLayer);
    }
    // For example, if only v_mask_layer is absent, every earlier lookup succeeds and id ends as
    // R.id.v_mask_layer. The break jumps here, and getResourceName yields a name ending in
    // id/v_mask_layer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull result of bind, and of both inflate
    // overloads that call it, always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
