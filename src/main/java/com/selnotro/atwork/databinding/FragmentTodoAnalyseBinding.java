/*
 * Binds the fragment_todo_analyse layout, a LinearLayout root holding one required RecyclerView.
 * inflate delegates to bind, which throws with the resource name if that RecyclerView is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentTodoAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single required child, found by the id rvTodoStatus.
   */
  @NonNull
  public final RecyclerView rvTodoStatus;

  private FragmentTodoAnalyseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTodoStatus) {
    this.rootView = rootView;
    this.rvTodoStatus = rvTodoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodoAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_todo_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoAnalyseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports rvTodoStatus.
      id = R.id.rvTodoStatus;
      RecyclerView rvTodoStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvTodoStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type throws ClassCastException.
      return new FragmentTodoAnalyseBinding((LinearLayout) rootView, rvTodoStatus);
    }
    // The exception names the failing view by full resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
