/*
 * Binds the service-tag header layout, exposing its FastFlowLayout of tags and its RelativeLayout
 * root. The root appears twice, as the private rootView behind getRoot and as vTagLayout, and both
 * point to one object. Inflate delegates to bind, which throws when the flow layout is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.flowlayout.FastFlowLayout;
import com.selnotro.atwork.R;

public final class HeaderServiceTagFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FastFlowLayout tfServiceTagFlow;

  /**
   * Always the root view itself, set in bind with no id lookup.
   */
  @NonNull
  public final RelativeLayout vTagLayout;

  private HeaderServiceTagFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull FastFlowLayout tfServiceTagFlow, @NonNull RelativeLayout vTagLayout) {
    this.rootView = rootView;
    this.tfServiceTagFlow = tfServiceTagFlow;
    this.vTagLayout = vTagLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderServiceTagFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderServiceTagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the root is added to it only through the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.header_service_tag_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderServiceTagFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.tfServiceTagFlow;
      // Searches only the root's descendants, so the root's own id would not match.
      FastFlowLayout tfServiceTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tfServiceTagFlow == null) {
        break missingId;
      }

      // An unchecked cast: a root of another type throws ClassCastException before any binding is
      // built.
      RelativeLayout vTagLayout = (RelativeLayout) rootView;

      return new HeaderServiceTagFlowBinding((RelativeLayout) rootView, tfServiceTagFlow,
          vTagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
