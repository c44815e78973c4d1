/*
 * Binds the work-status icon selection layout: a RelativeLayout root, also exposed as rlRoot,
 * holding a ConstraintLayout content area, a loading ProgressBar, a RecyclerView and a nested
 * title-bar binding. inflate loads the layout and passes its root to bind. bind finds each child
 * beneath the root and constructs the binding only when all four ids resolve. A missing id ends
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentWorkStatusIconSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvWorkStatusSelect;

  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentWorkStatusIconSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvWorkStatusSelect,
      @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.pbLoading = pbLoading;
    this.rlRoot = rlRoot;
    this.rvWorkStatusSelect = rvWorkStatusSelect;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatusIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStatusIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_work_status_icon_select, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatusIconSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it can never be the reported missing id; a
      // root that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id is reassigned here, so a failure after rlRoot is reported as rv_work_status_select.
      id = R.id.rv_work_status_select;
      RecyclerView rvWorkStatusSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkStatusSelect == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Wraps the found title-bar view in its own binding before construction.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

      // rootView is passed twice, as the root and again as rlRoot, so both fields point to one
      // view.
      return new FragmentWorkStatusIconSelectBinding((RelativeLayout) rootView, clContent, pbLoading,
          rlRoot, rvWorkStatusSelect, binding_vTitleBar);
    }
    // If cl_content is missing, id still holds R.id.cl_content here, and its full name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
