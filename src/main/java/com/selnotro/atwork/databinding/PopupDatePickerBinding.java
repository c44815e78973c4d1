/*
 * Binds the popup_date_picker layout: a CoordinatorLayout root holding one RelativeLayout child.
 * bind either returns a binding with that child found or throws a NullPointerException naming the
 * missing id; both inflate overloads end in bind.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class PopupDatePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout standardBottomSheet;

  private PopupDatePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout standardBottomSheet) {
    this.rootView = rootView;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is forced false; the branch below
    // adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDatePickerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Only one lookup, so any failure here always reports standard_bottom_sheet.
    missingId: {
      id = R.id.standard_bottom_sheet;
      RelativeLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException.
      return new PopupDatePickerBinding((CoordinatorLayout) rootView, standardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
