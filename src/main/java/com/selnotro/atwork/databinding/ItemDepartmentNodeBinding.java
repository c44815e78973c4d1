/*
 * Binds a department node row inflated from item_department_node, exposing its name text view. The
 * inflate overloads build the row and pass the root to bind. bind looks up that single child and
 * throws with its resource name if it is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemDepartmentNodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView departmentNodeName;

  private ItemDepartmentNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView departmentNodeName) {
    this.rootView = rootView;
    this.departmentNodeName = departmentNodeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by addView below, not by the inflater, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_department_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentNodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The only lookup is department_node_name, so a break always leaves id pointing at it for the
    // message below.
    missingId: {
      id = R.id.department_node_name;
      TextView departmentNodeName = ViewBindings.findChildViewById(rootView, id);
      if (departmentNodeName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemDepartmentNodeBinding((RelativeLayout) rootView, departmentNodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
