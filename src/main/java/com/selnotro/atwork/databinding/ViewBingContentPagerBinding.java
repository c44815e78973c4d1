/*
 * Binds the view_bing_content_pager layout, a ConstraintLayout page holding a RecyclerView list
 * and an included empty-state layout, to one immutable holder. Both inflate overloads inflate the
 * layout and then call bind. bind wraps the empty-state view in a nested
 * LayoutCommonNothingBinding during its walk and then resolves the list. If a child is missing,
 * bind throws and names it instead of returning a holder with a null field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewBingContentPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonNothingBinding layoutNoData;

  @NonNull
  public final RecyclerView rvBingContent;

  private ViewBingContentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNothingBinding layoutNoData, @NonNull RecyclerView rvBingContent) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvBingContent = rvBingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBingContentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBingContentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching happens through the addView below.
    // That call throws if attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.view_bing_content_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBingContentPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is found as a plain View and then wrapped, so callers receive a
      // LayoutCommonNothingBinding instead of the raw view.
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutCommonNothingBinding binding_layoutNoData = LayoutCommonNothingBinding.bind(layoutNoData);

      // Reached only after the empty-state binding returned. If the list is missing, id now holds
      // R.id.rvBingContent for the message.
      id = R.id.rvBingContent;
      RecyclerView rvBingContent = ViewBindings.findChildViewById(rootView, id);
      if (rvBingContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewBingContentPagerBinding((ConstraintLayout) rootView, binding_layoutNoData,
          rvBingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
