/*
 * Binds the service main-pager layout: a ConstraintLayout root holding a RecyclerView message
 * list, a TextView and a FrameLayout tied to the no-data state. The inflate overloads and bind
 * together give callers these typed references. bind requires all three children and stops with an
 * exception naming the first absent id. The binding only holds references; which of the list or
 * the no-data views is shown is left to the caller.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewServiceMainPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * tvNotData and vNotData are looked up separately from the root, so each must have its own id in
   * the layout.
   */
  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final FrameLayout vNotData;

  private ViewServiceMainPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMessageList, @NonNull TextView tvNotData,
      @NonNull FrameLayout vNotData) {
    this.rootView = rootView;
    this.rvMessageList = rvMessageList;
    this.tvNotData = tvNotData;
    this.vNotData = vNotData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceMainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout parameters; attaching is done below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_service_main_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceMainPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The list is checked first; if it is absent, the no-data views are never looked up and its
      // id alone is reported.
      id = R.id.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.tvNotData;
      TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      id = R.id.vNotData;
      FrameLayout vNotData = ViewBindings.findChildViewById(rootView, id);
      if (vNotData == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the three lookups, so a wrong root type is
      // reported only when every child is present.
      return new ViewServiceMainPagerBinding((ConstraintLayout) rootView, rvMessageList, tvNotData,
          vNotData);
    }
    // id is the last id assigned, the one whose lookup returned null, e.g. R.id.vNotData when the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
