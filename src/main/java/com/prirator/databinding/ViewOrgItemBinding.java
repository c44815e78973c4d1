/*
 * Binds the two child views of view_org_item, a CheckBox and a TextView, to typed fields on a
 * LinearLayout root. inflate builds the view and passes it to bind. bind fetches both ids and
 * either returns the binding or throws, naming whichever id was not found.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewOrgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox orgSwitchImg;

  @NonNull
  public final TextView orgSwitchItem;

  private ViewOrgItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox orgSwitchImg,
      @NonNull TextView orgSwitchItem) {
    this.rootView = rootView;
    this.orgSwitchImg = orgSwitchImg;
    this.orgSwitchItem = orgSwitchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens in the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_org_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrgItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    // org_switch_img is checked first, so if both views are missing only its name appears in the
    // error.
    missingId: {
      id = R.id.org_switch_img;
      CheckBox orgSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchImg == null) {
        break missingId;
      }

      id = R.id.org_switch_item;
      TextView orgSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchItem == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewOrgItemBinding((LinearLayout) rootView, orgSwitchImg, orgSwitchItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
