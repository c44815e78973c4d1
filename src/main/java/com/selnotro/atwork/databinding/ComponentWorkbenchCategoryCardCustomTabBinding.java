/*
 * Binds the custom tab layout of the workbench category card: a LinearLayout root with an
 * ImageView and a MediumBoldTextView. inflate creates the view and hands it to bind, which
 * resolves both children by id and builds a holder whose fields never change.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class ComponentWorkbenchCategoryCardCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final MediumBoldTextView tvCustom;

  private ComponentWorkbenchCategoryCardCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustom, @NonNull MediumBoldTextView tvCustom) {
    this.rootView = rootView;
    this.ivCustom = ivCustom;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCategoryCardCustomTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCategoryCardCustomTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching it, then adds the root only
    // when asked, so bind always receives the tab root itself.
    View root = inflater.inflate(R.layout.component_workbench_category_card_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCategoryCardCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_custom and then tv_custom. A break leaves id on the failed lookup,
    // so the exception text carries its resource name. If the layout root is not a LinearLayout,
    // the cast at construction throws ClassCastException.
    missingId: {
      id = R.id.iv_custom;
      ImageView ivCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      MediumBoldTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      return new ComponentWorkbenchCategoryCardCustomTabBinding((LinearLayout) rootView, ivCustom,
          tvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
