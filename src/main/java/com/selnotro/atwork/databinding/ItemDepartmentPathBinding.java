/*
 * Binds one department path row inflated from item_department_path, exposing its arrow image and
 * name text views. The inflate overloads create the row and hand its root to bind. bind looks up
 * the arrow first and then the name, and stops at the first one missing with an exception naming
 * it. A returned instance therefore always holds both views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemDepartmentPathBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView departmentPathArrow;

  @NonNull
  public final TextView departmentPathName;

  private ItemDepartmentPathBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView departmentPathArrow, @NonNull TextView departmentPathName) {
    this.rootView = rootView;
    this.departmentPathArrow = departmentPathArrow;
    this.departmentPathName = departmentPathName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_department_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentPathBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup; if the arrow is missing, the name is never searched
    // and only department_path_arrow is reported.
    missingId: {
      id = R.id.department_path_arrow;
      ImageView departmentPathArrow = ViewBindings.findChildViewById(rootView, id);
      if (departmentPathArrow == null) {
        break missingId;
      }

      id = R.id.department_path_name;
      TextView departmentPathName = ViewBindings.findChildViewById(rootView, id);
      if (departmentPathName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than looked up, and any other root type throws
      // ClassCastException here.
      return new ItemDepartmentPathBinding((RelativeLayout) rootView, departmentPathArrow,
          departmentPathName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
