/*
 * View binding for a RelativeLayout root holding one required TextView: inflate creates the
 * layout, and bind finds the child by id and throws if it is absent.
 */
package com.velbevan.workplus.ui.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.R;

public final class ComponentNoDataWithIconAboveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoData;

  private ComponentNoDataWithIconAboveBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNoDataWithIconAboveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNoDataWithIconAboveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens afterward and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_no_data_with_icon_above, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNoDataWithIconAboveBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing child breaks out to the error path below, skipping the return.
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here.
      return new ComponentNoDataWithIconAboveBinding((RelativeLayout) rootView, tvNoData);
    }
    // id still holds the id that failed, so the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
