/*
 * Binds the fragment_add_webhook layout, whose two required children are both included layouts: a
 * first-step panel and a common title bar. bind finds each by id, wraps it in its own binding
 * class, and returns an object rooted at the top-level LinearLayout.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentAddWebhookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named with an ll prefix but holds a binding, not a LinearLayout.
   */
  @NonNull
  public final ViewFirstStepAddWebhookBinding llFirstStep;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentAddWebhookBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFirstStepAddWebhookBinding llFirstStep,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.llFirstStep = llFirstStep;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWebhookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWebhookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot stays false so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_add_webhook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWebhookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_first_step;
      View llFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStep == null) {
        break missingId;
      }
      // The panel is wrapped before the title bar is looked up, so an error from that bind is
      // raised before v_title_bar_common is checked.
      ViewFirstStepAddWebhookBinding binding__llFirstStep = ViewFirstStepAddWebhookBinding.bind(llFirstStep);

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding__vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentAddWebhookBinding((LinearLayout) rootView, binding__llFirstStep,
          binding__vTitleBarCommon);
    }
    // Reached only after a break; id names whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
