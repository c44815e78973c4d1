/*
 * Binds the workbench load-fail card layout, whose LinearLayout root holds a single
 * MediumBoldTextView exposed as tvCardRefresh. Both inflate methods end in bind, which finds
 * tvCardRefresh by id. If that view is absent, bind throws a NullPointerException with its
 * resource name, so any binding it returns has both fields set.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchLoadFailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView tvCardRefresh;

  private ComponentWorkbenchLoadFailCardBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvCardRefresh) {
    this.rootView = rootView;
    this.tvCardRefresh = tvCardRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchLoadFailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchLoadFailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the parent's layout params and
    // lets bind run on the same root in both cases.
    View root = inflater.inflate(R.layout.component_workbench_load_fail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchLoadFailCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvCardRefresh;
      MediumBoldTextView tvCardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRefresh == null) {
        break missingId;
      }

      // Only reached when the lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ComponentWorkbenchLoadFailCardBinding((LinearLayout) rootView, tvCardRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
