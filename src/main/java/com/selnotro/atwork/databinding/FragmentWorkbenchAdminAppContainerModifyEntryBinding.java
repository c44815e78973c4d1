/*
 * Holds typed references to the views of the fragment_workbench_admin_app_container_modify_entry
 * layout, with a RelativeLayout as the root. Instances come from inflate, which always calls bind,
 * or from bind on a view that is already inflated. bind checks the required children in a fixed
 * order and throws, naming the first missing ID, before any binding exists. The root is exposed
 * twice: through getRoot and through the public rlRoot field.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.recyclerview.MaxHeightRecyclerView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.workbench.component.WorkbenchMoreSolutionsView;

public final class FragmentWorkbenchAdminAppContainerModifyEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Filled from the root view itself, not from a child lookup, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MaxHeightRecyclerView rvEntries;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WorkbenchMoreSolutionsView vMoreSolutions;

  private FragmentWorkbenchAdminAppContainerModifyEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContentRoot,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlRoot,
      @NonNull MaxHeightRecyclerView rvEntries, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTip,
      @NonNull WorkbenchMoreSolutionsView vMoreSolutions) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContentRoot = llContentRoot;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.rvEntries = rvEntries;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.vMoreSolutions = vMoreSolutions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminAppContainerModifyEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminAppContainerModifyEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_app_container_modify_entry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminAppContainerModifyEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view that was not found. For example, a layout without tvSure stops after tvCancel is
    // found, and the message reports tvSure.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.llContentRoot;
      LinearLayout llContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (llContentRoot == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // No lookup is needed because the root itself carries this ID. The cast runs after the first
      // three lookups, so a root that is not a RelativeLayout fails here with a
      // ClassCastException, not with a missing ID message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvEntries;
      MaxHeightRecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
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

      id = R.id.vMoreSolutions;
      WorkbenchMoreSolutionsView vMoreSolutions = ViewBindings.findChildViewById(rootView, id);
      if (vMoreSolutions == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and rlRoot end up as the same
      // object.
      return new FragmentWorkbenchAdminAppContainerModifyEntryBinding((RelativeLayout) rootView,
          flContent, llContentRoot, pbLoading, rlRoot, rvEntries, tvCancel, tvSure, tvTip,
          vMoreSolutions);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
