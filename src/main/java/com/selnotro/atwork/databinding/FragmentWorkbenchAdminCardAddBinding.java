/*
 * Binds R.layout.fragment_workbench_admin_card_add: a RelativeLayout root holding the LinearLayout
 * llRootContent, the RecyclerView rvCards and the TextViews tvCancel, tvSure and tvTip. Both
 * inflate overloads inflate the layout and hand the result to bind, the only caller of the private
 * constructor. bind looks each view up once. If a view is missing, bind throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * rlRoot and getRoot() return the same object, since bind passes the root view for both.
 */
public final class FragmentWorkbenchAdminCardAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRootContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  private FragmentWorkbenchAdminCardAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRootContent, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvCards, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llRootContent = llRootContent;
    this.rlRoot = rlRoot;
    this.rvCards = rvCards;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_card_add, parent, false);
    // parent may be null only when attachToParent is false, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminCardAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Breaking out of this block means a lookup failed, with id holding the failing id. Falling
    // through to the return means all views were found.
    missingId: {
      id = R.id.llRootContent;
      LinearLayout llRootContent = ViewBindings.findChildViewById(rootView, id);
      if (llRootContent == null) {
        break missingId;
      }

      // Taken from the root itself, so there is no lookup or null check. The cast throws
      // ClassCastException if the root is another kind of view.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentWorkbenchAdminCardAddBinding((RelativeLayout) rootView, llRootContent,
          rlRoot, rvCards, tvCancel, tvSure, tvTip);
    }
    // Example: if tvTip is missing, every earlier view resolves and id is R.id.tvTip, so the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
