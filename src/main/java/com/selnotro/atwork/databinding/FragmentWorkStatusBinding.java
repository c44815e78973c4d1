/*
 * Binds the work-status layout: a ConstraintLayout root with a loading ProgressBar, a
 * RecyclerView, a ScrollView and a nested title-bar binding. inflate loads the layout and always
 * ends in bind. bind looks up the four children under the root in order and stops at the first
 * missing one with a NullPointerException naming its id. Only a fully resolved layout reaches the
 * private constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentWorkStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvWorkStatus;

  @NonNull
  public final ScrollView svContent;

  /**
   * Wraps the included title bar found at vTitleBar, so the title bar's own views are reached
   * through this binding.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentWorkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvWorkStatus,
      @NonNull ScrollView svContent, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvWorkStatus = rvWorkStatus;
    this.svContent = svContent;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, when requested, is the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_work_status, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The ids here mix naming styles (pb_loading, rvWorkStatus), and each must match the layout
      // exactly or the lookup returns null.
      id = R.id.rvWorkStatus;
      RecyclerView rvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkStatus == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Built only after the view is found, right before construction.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // The root cast requires a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new FragmentWorkStatusBinding((ConstraintLayout) rootView, pbLoading, rvWorkStatus,
          svContent, binding_vTitleBar);
    }
    // id names the first lookup that failed, in the order pb_loading, rvWorkStatus, sv_content,
    // vTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
