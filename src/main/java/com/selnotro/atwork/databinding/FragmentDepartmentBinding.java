/*
 * Binds the fragment_department layout to typed fields: a search text view, a path list, and
 * employee and next-node lists inside a NestedScrollView root. inflate creates the root and passes
 * it to bind, which looks up four ids in order and reuses the root itself as nsvView. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDepartmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView etSearchDepartment;

  @NonNull
  public final RecyclerView lvDepartmentPath;

  /**
   * The same object as rootView and getRoot(); it is taken from the root by a cast and never
   * looked up by id.
   */
  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RecyclerView rvDepartmentEmployeeList;

  @NonNull
  public final RecyclerView rvDepartmentNextNodeList;

  private FragmentDepartmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView etSearchDepartment, @NonNull RecyclerView lvDepartmentPath,
      @NonNull NestedScrollView nsvView, @NonNull RecyclerView rvDepartmentEmployeeList,
      @NonNull RecyclerView rvDepartmentNextNodeList) {
    this.rootView = rootView;
    this.etSearchDepartment = etSearchDepartment;
    this.lvDepartmentPath = lvDepartmentPath;
    this.nsvView = nsvView;
    this.rvDepartmentEmployeeList = rvDepartmentEmployeeList;
    this.rvDepartmentNextNodeList = rvDepartmentNextNodeList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search_department;
      TextView etSearchDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDepartment == null) {
        break missingId;
      }

      id = R.id.lv_department_path;
      RecyclerView lvDepartmentPath = ViewBindings.findChildViewById(rootView, id);
      if (lvDepartmentPath == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast straight to NestedScrollView. A root of
      // another type throws ClassCastException here, after the first two lookups but before the
      // list lookups. A lookup would not work anyway, because findChildViewById searches only
      // below the root.
      NestedScrollView nsvView = (NestedScrollView) rootView;

      id = R.id.rv_department_employee_list;
      RecyclerView rvDepartmentEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartmentEmployeeList == null) {
        break missingId;
      }

      id = R.id.rv_department_next_node_list;
      RecyclerView rvDepartmentNextNodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartmentNextNodeList == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object, so nsvView and getRoot() are interchangeable.
      return new FragmentDepartmentBinding((NestedScrollView) rootView, etSearchDepartment,
          lvDepartmentPath, nsvView, rvDepartmentEmployeeList, rvDepartmentNextNodeList);
    }
    // If rv_department_next_node_list is the only absent view, the earlier steps pass, id holds
    // that id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
