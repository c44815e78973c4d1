/*
 * Binds a refresh button layout whose root is a MediumBoldTextView and exposes that same view
 * twice, as getRoot and as tvCardRefresh. bind only checks for null and casts; there are no
 * children to look up.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchCardClickRefreshBtnBinding implements ViewBinding {
  private final MediumBoldTextView rootView;

  public final MediumBoldTextView tvCardRefresh;

  private ComponentWorkbenchCardClickRefreshBtnBinding(MediumBoldTextView rootView,
      MediumBoldTextView tvCardRefresh) {
    this.rootView = rootView;
    this.tvCardRefresh = tvCardRefresh;
  }

  @Override
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  public static ComponentWorkbenchCardClickRefreshBtnBinding inflate(LayoutInflater inflater) {
    // Returns a detached result; with no parent, the root's XML layout parameters have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  public static ComponentWorkbenchCardClickRefreshBtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_workbench_card_click_refresh_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWorkbenchCardClickRefreshBtnBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named field, so tvCardRefresh and rootView are always the same
    // object; a root of another type throws ClassCastException here.
    MediumBoldTextView tvCardRefresh = (MediumBoldTextView) rootView;

    return new ComponentWorkbenchCardClickRefreshBtnBinding((MediumBoldTextView) rootView, tvCardRefresh);
  }
}
