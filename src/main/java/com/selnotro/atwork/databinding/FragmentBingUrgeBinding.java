/*
 * Binds the fragment_bing_urge layout: a RecyclerView, a bottom ConstraintLayout with
 * cancel-select-all and confirm text views, and an included title bar. inflate builds the tree and
 * passes it to bind. bind finds the five children in order, wraps the title bar in a
 * TitleBarCommonBinding and builds a binding that never changes afterwards. The first child not
 * found ends the lookups and is named in a NullPointerException.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentBingUrgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnread;

  @NonNull
  public final TextView tvCancelSelectAll;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Container for the two text views; both are also exposed as direct fields, so callers need not
   * search within it.
   */
  @NonNull
  public final ConstraintLayout vBottomOpsLayout;

  @NonNull
  public final TitleBarCommonBinding vUnreadTitle;

  private FragmentBingUrgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnread, @NonNull TextView tvCancelSelectAll,
      @NonNull TextView tvConfirm, @NonNull ConstraintLayout vBottomOpsLayout,
      @NonNull TitleBarCommonBinding vUnreadTitle) {
    this.rootView = rootView;
    this.rvUnread = rvUnread;
    this.tvCancelSelectAll = tvCancelSelectAll;
    this.tvConfirm = tvConfirm;
    this.vBottomOpsLayout = vBottomOpsLayout;
    this.vUnreadTitle = vUnreadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingUrgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingUrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bing_urge, parent, false);
    // The parent must be non-null when attaching; the root is added with addView after inflation,
    // not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingUrgeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming the view being sought; e.g. with tvConfirm
    // missing, rvUnread and tvCancelSelectAll have already been found and R.id.tvConfirm is
    // reported.
    missingId: {
      id = R.id.rvUnread;
      RecyclerView rvUnread = ViewBindings.findChildViewById(rootView, id);
      if (rvUnread == null) {
        break missingId;
      }

      id = R.id.tvCancelSelectAll;
      TextView tvCancelSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSelectAll == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.vBottomOpsLayout;
      // The generic lookup casts to ConstraintLayout, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout vBottomOpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vBottomOpsLayout == null) {
        break missingId;
      }

      id = R.id.vUnreadTitle;
      View vUnreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTitle == null) {
        break missingId;
      }
      // The nested bind checks the title bar's own children and may throw even though vUnreadTitle
      // itself was found.
      TitleBarCommonBinding binding_vUnreadTitle = TitleBarCommonBinding.bind(vUnreadTitle);

      return new FragmentBingUrgeBinding((ConstraintLayout) rootView, rvUnread, tvCancelSelectAll,
          tvConfirm, vBottomOpsLayout, binding_vUnreadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
