/*
 * Binds the views of the fragment_workbench_admin_set_scope layout to final fields: a
 * RelativeLayout root, the ivhandleScope image, two LinearLayouts, the rvRangeSelect RecyclerView
 * and four text views. Both inflate overloads inflate that layout detached, optionally attach it
 * to a parent, and hand the root to bind. bind resolves each child by id in alphabetical order and
 * builds the binding only when all are present. Otherwise it throws, naming the first id it could
 * not find.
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

/**
 * Every field is final and non-null once constructed; rootView and rlRoot refer to the same view.
 */
public final class FragmentWorkbenchAdminSetScopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivhandleScope;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout llSetScopePartGuide;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvRangeSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScopeAll;

  @NonNull
  public final TextView tvScopePart;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; bind is the only caller, and it supplies views it has already checked.
   */
  private FragmentWorkbenchAdminSetScopeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivhandleScope, @NonNull LinearLayout llContentRoot,
      @NonNull LinearLayout llSetScopePartGuide, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvRangeSelect, @NonNull TextView tvCancel, @NonNull TextView tvScopeAll,
      @NonNull TextView tvScopePart, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivhandleScope = ivhandleScope;
    this.llContentRoot = llContentRoot;
    this.llSetScopePartGuide = llSetScopePartGuide;
    this.rlRoot = rlRoot;
    this.rvRangeSelect = rvRangeSelect;
    this.tvCancel = tvCancel;
    this.tvScopeAll = tvScopeAll;
    this.tvScopePart = tvScopePart;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminSetScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminSetScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // so that inflate returns the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_set_scope, parent, false);
    // Attaching here calls addView on parent, so a true flag with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminSetScopeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block early, skipping the return, and id then
    // identifies the view that was missing. For example, if ivhandleScope, llContentRoot and
    // llSetScopePartGuide are found but rvRangeSelect is not, id is R.id.rvRangeSelect.
    missingId: {
      // findChildViewById returns null for an absent id rather than throwing, which is what lets
      // each check below turn into a break.
      id = R.id.ivhandleScope;
      ImageView ivhandleScope = ViewBindings.findChildViewById(rootView, id);
      if (ivhandleScope == null) {
        break missingId;
      }

      id = R.id.llContentRoot;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.llSetScopePartGuide;
      LinearLayout llSetScopePartGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSetScopePartGuide == null) {
        break missingId;
      }

      // The root is bound as rlRoot by cast rather than by a child lookup, so it needs no null
      // check; a non-RelativeLayout root throws ClassCastException at this point.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvRangeSelect;
      RecyclerView rvRangeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvRangeSelect == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvScopeAll;
      TextView tvScopeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeAll == null) {
        break missingId;
      }

      id = R.id.tvScopePart;
      TextView tvScopePart = ViewBindings.findChildViewById(rootView, id);
      if (tvScopePart == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All lookups succeeded; the root is passed both as the binding's root and as rlRoot.
      return new FragmentWorkbenchAdminSetScopeBinding((RelativeLayout) rootView, ivhandleScope,
          llContentRoot, llSetScopePartGuide, rlRoot, rvRangeSelect, tvCancel, tvScopeAll,
          tvScopePart, tvSure);
    }
    // getResourceName turns the failing id into its package:type/entry name so the error message
    // identifies the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
