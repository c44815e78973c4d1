/*
 * Binds the fragment_add_webhook_next_step layout with the same shape as the first-step screen,
 * but with a second-step panel. bind finds ll_second_step and v_title_bar_common, wraps each in
 * its binding class, and stores both with the LinearLayout root.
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

public final class FragmentAddWebhookNextStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds ViewSecondStepAddWebhookBinding, not a LinearLayout, despite the ll prefix.
   */
  @NonNull
  public final ViewSecondStepAddWebhookBinding llSecondStep;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentAddWebhookNextStepBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSecondStepAddWebhookBinding llSecondStep,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.llSecondStep = llSecondStep;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWebhookNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWebhookNextStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout root; attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_webhook_next_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWebhookNextStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_second_step;
      View llSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (llSecondStep == null) {
        break missingId;
      }
      // Any exception from ViewSecondStepAddWebhookBinding.bind passes straight out of this
      // method, since nothing here catches it.
      ViewSecondStepAddWebhookBinding binding__llSecondStep = ViewSecondStepAddWebhookBinding.bind(llSecondStep);

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding__vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // Both nested bindings are complete by this point, so the new object never holds a
      // half-bound child.
      return new FragmentAddWebhookNextStepBinding((LinearLayout) rootView, binding__llSecondStep,
          binding__vTitleBarCommon);
    }
    // Runs when either lookup returned null; the panel is checked first, so its id is reported
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
