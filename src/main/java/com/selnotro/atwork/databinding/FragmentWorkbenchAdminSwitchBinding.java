/*
 * Binds the views of the fragment_workbench_admin_switch layout to final fields: a RelativeLayout
 * root, the flContent FrameLayout, llContentRoot, the pbLoading ProgressBar, the rvWorkbenchList
 * list and two text views. inflate creates the tree detached, attaches it to a parent if asked,
 * then calls bind on the root. bind finds each child by id, stops at the first one absent and
 * throws with its resource name. Otherwise it constructs the binding, whose getRoot and rlRoot are
 * the same object.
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

/**
 * Instances are created only by bind, so every field of a binding refers to a view that was
 * present in the tree.
 */
public final class FragmentWorkbenchAdminSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final MaxHeightRecyclerView rvWorkbenchList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private FragmentWorkbenchAdminSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llContentRoot,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlRoot,
      @NonNull MaxHeightRecyclerView rvWorkbenchList, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llContentRoot = llContentRoot;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.rvWorkbenchList = rvWorkbenchList;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchAdminSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchAdminSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; the parent contributes
    // layout params only, and attachment follows explicitly.
    View root = inflater.inflate(R.layout.fragment_workbench_admin_switch, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchAdminSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the return, with id
    // naming the missing view. For example, if flContent and llContentRoot resolve but pbLoading
    // does not, the error names pbLoading.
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

      // The root itself becomes rlRoot by cast; this step cannot be null, and a root of another
      // type fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvWorkbenchList;
      MaxHeightRecyclerView rvWorkbenchList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkbenchList == null) {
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

      // Reached only after all six child lookups succeed; rootView fills both the root and rlRoot
      // parameters.
      return new FragmentWorkbenchAdminSwitchBinding((RelativeLayout) rootView, flContent,
          llContentRoot, pbLoading, rlRoot, rvWorkbenchList, tvCancel, tvSure);
    }
    // The thrown message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
