/*
 * Binds the function item's three child views, two W6sIconicImageView icons and a sort TextView,
 * to typed fields on a RelativeLayout root. inflate creates the view_docs_function_item hierarchy
 * and always finishes in bind. bind looks up each id and either returns a fully populated instance
 * or throws with the name of the first absent id.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.prirator.R;

public final class ViewDocsFunctionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView cbFilterMode;

  @NonNull
  public final W6sIconicImageView cbSelectMode;

  @NonNull
  public final TextView tvSort;

  private ViewDocsFunctionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView cbFilterMode, @NonNull W6sIconicImageView cbSelectMode,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.cbFilterMode = cbFilterMode;
    this.cbSelectMode = cbSelectMode;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocsFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocsFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_docs_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocsFunctionItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id kept for the error.
    int id;
    // The ids are checked as cb_filter_mode, cb_select_mode, tv_sort. If both the select icon and
    // the sort text are missing, only cb_select_mode is named in the error.
    missingId: {
      id = R.id.cb_filter_mode;
      W6sIconicImageView cbFilterMode = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterMode == null) {
        break missingId;
      }

      id = R.id.cb_select_mode;
      W6sIconicImageView cbSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectMode == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The bound root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewDocsFunctionItemBinding((RelativeLayout) rootView, cbFilterMode, cbSelectMode,
          tvSort);
    }
    // The id still holds the failed lookup's value, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
