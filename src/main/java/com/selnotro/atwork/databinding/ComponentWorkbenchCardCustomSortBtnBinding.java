/*
 * Binds a custom-sort button layout: a FrameLayout root containing the MediumBoldTextView
 * tvCustomSort. inflate loads the layout and calls bind, which requires that text view somewhere
 * under the root and otherwise throws naming its ID.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchCardCustomSortBtnBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MediumBoldTextView tvCustomSort;

  private ComponentWorkbenchCardCustomSortBtnBinding(FrameLayout rootView,
      MediumBoldTextView tvCustomSort) {
    this.rootView = rootView;
    this.tvCustomSort = tvCustomSort;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchCardCustomSortBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchCardCustomSortBtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_card_custom_sort_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchCardCustomSortBtnBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById looks only at views beneath the root, so a root carrying this ID would
      // not satisfy the lookup.
      id = R.id.tvCustomSort;
      MediumBoldTextView tvCustomSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSort == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the child is found, so a missing tvCustomSort is
      // reported as a NullPointerException before a wrong root type is ever detected.
      return new ComponentWorkbenchCardCustomSortBtnBinding((FrameLayout) rootView, tvCustomSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
