/*
 * Binds the bot list screen layout, including two included sub-layouts that are exposed as their
 * own binding objects rather than as raw views. inflate loads the layout and passes the root to
 * bind. bind checks seven ids in order and wraps the included views through their own bind methods
 * as it goes. The first absent id stops the search and is reported by name; only when all seven
 * are present is the holder built.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class FragmentHomeBotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final W6sIconicImageView ivIconClear;

  @NonNull
  public final W6sIconicImageView ivIconSearch;

  /**
   * Holds the binding of the layout found under layout_no_data, not the View itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RecyclerView rvBots;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Binding built from the view found under v_title_bar_common, giving typed access to that
   * included layout's children.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentHomeBotListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull W6sIconicImageView ivIconClear,
      @NonNull W6sIconicImageView ivIconSearch, @NonNull LayoutCommonNothingBinding layoutNoData,
      @NonNull RecyclerView rvBots, @NonNull TextView tvSearchHint,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivIconClear = ivIconClear;
    this.ivIconSearch = ivIconSearch;
    this.layoutNoData = layoutNoData;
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
  public static FragmentHomeBotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the parent only supplies layout params here;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_bot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBotListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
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

      id = R.id.layout_no_data;
      // Looked up as a plain View because this id marks the root of an included layout; its
      // concrete type is left to the nested binding.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind is never handed null.
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      id = R.id.rv_bots;
      RecyclerView rvBots = ViewBindings.findChildViewById(rootView, id);
      if (rvBots == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Same pattern as layout_no_data: the id locates the include root, then
      // TitleBarCommonBinding.bind exposes its children.
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      return new FragmentHomeBotListBinding((LinearLayout) rootView, etSearchContent, ivIconClear,
          ivIconSearch, binding_layoutNoData, rvBots, tvSearchHint, binding_vTitleBarCommon);
    }
    // id is whichever lookup failed. For example, with everything present except rv_bots, the
    // message names rv_bots, since layout_no_data and its nested binding were already handled
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
