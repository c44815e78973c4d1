/*
 * Binds the webhook detail layout: a LinearLayout root holding two nested step bindings, a
 * creator-name TextView and a nested title-bar binding. inflate loads the layout and always goes
 * through bind. bind looks up each id beneath the root, wraps the three included sections in their
 * own bindings, and builds the instance only when all four are found. Any absent id stops binding
 * at that point and raises a NullPointerException carrying the resource name, so the later views
 * are never searched for.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentWebhookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFirstStepAddWebhookBinding llFirstStep;

  @NonNull
  public final ViewSecondStepAddWebhookBinding llSecondStep;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TitleBarCommonBinding vTitleBarCommon;

  private FragmentWebhookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFirstStepAddWebhookBinding llFirstStep,
      @NonNull ViewSecondStepAddWebhookBinding llSecondStep, @NonNull TextView tvCreatorName,
      @NonNull TitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.llFirstStep = llFirstStep;
    this.llSecondStep = llSecondStep;
    this.tvCreatorName = tvCreatorName;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebhookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebhookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout's
    // own root; adding it to parent happens below.
    View root = inflater.inflate(R.layout.fragment_webhook_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebhookDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_first_step;
      View llFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStep == null) {
        break missingId;
      }
      // The section is wrapped right after its lookup succeeds, before ll_second_step is looked
      // up.
      ViewFirstStepAddWebhookBinding binding_llFirstStep = ViewFirstStepAddWebhookBinding.bind(llFirstStep);

      id = R.id.ll_second_step;
      View llSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (llSecondStep == null) {
        break missingId;
      }
      ViewSecondStepAddWebhookBinding binding_llSecondStep = ViewSecondStepAddWebhookBinding.bind(llSecondStep);

      // tv_creator_name is looked up only after both step sections have been found and wrapped.
      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitleBarCommon = TitleBarCommonBinding.bind(vTitleBarCommon);

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than a missing-id error.
      return new FragmentWebhookDetailBinding((LinearLayout) rootView, binding_llFirstStep,
          binding_llSecondStep, tvCreatorName, binding_vTitleBarCommon);
    }
    // Reached only through a break, so id holds the first missing id in lookup order: first step,
    // second step, creator name, title bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
