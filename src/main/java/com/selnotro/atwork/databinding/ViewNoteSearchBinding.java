/*
 * Typed access to the view_note_search layout: a ConstraintLayout root holding a RecyclerView and
 * an included block bound through ComponentNoDataWithIconAboveBinding. bind finds the
 * RecyclerView, then the included root, and wraps the latter in its own binding before building
 * this one. Failure at either level throws, so callers see both fields non-null.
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

import com.velbevan.workplus.ui.component.databinding.ComponentNoDataWithIconAboveBinding;
import com.selnotro.atwork.R;

public final class ViewNoteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNoteSearchList;

  /**
   * This is a nested binding rather than a View; reach the included views through its fields.
   */
  @NonNull
  public final ComponentNoDataWithIconAboveBinding vSearchNoData;

  private ViewNoteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNoteSearchList,
      @NonNull ComponentNoDataWithIconAboveBinding vSearchNoData) {
    this.rootView = rootView;
    this.rvNoteSearchList = rvNoteSearchList;
    this.vSearchNoData = vSearchNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_note_search_list;
      RecyclerView rvNoteSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteSearchList == null) {
        break missingId;
      }

      id = R.id.v_search_no_data;
      // Typed as View because only the included root is needed here; the nested bind resolves the
      // rest.
      View vSearchNoData = ViewBindings.findChildViewById(rootView, id);
      if (vSearchNoData == null) {
        break missingId;
      }
      // Any exception from this call is not caught here and propagates directly, bypassing the
      // missingId message below.
      ComponentNoDataWithIconAboveBinding binding_vSearchNoData = ComponentNoDataWithIconAboveBinding.bind(vSearchNoData);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewNoteSearchBinding((ConstraintLayout) rootView, rvNoteSearchList,
          binding_vSearchNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
