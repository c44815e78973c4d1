/*
 * Binds a layout whose LinearLayout root holds one ListViewInPopUp, which bind finds and the
 * constructor stores in a final public field. inflate inflates and attaches as requested, then
 * calls bind. bind also works on a root that is already inflated.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.chat.component.ListViewInPopUp;

public final class ComponentPopViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewInPopUp popViewListView;

  private ComponentPopViewListBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewInPopUp popViewListView) {
    this.rootView = rootView;
    this.popViewListView = popViewListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPopViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPopViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflater from adding the view, while a non-null parent
    // still supplies layout params; the addView step below requires parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.component_pop_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPopViewListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.pop_view_list_view;
      // The lookup's result is typed by the assignment, so a view with this id that is not a
      // ListViewInPopUp throws ClassCastException instead of the missing-view error.
      ListViewInPopUp popViewListView = ViewBindings.findChildViewById(rootView, id);
      if (popViewListView == null) {
        break missingId;
      }

      return new ComponentPopViewListBinding((LinearLayout) rootView, popViewListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
