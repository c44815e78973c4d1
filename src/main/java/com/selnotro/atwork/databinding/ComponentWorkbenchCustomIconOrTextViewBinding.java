/*
 * Binds the custom icon-or-text view, a FrameLayout root with an ImageView and a TextView as
 * children. bind reuses the root itself as flCustomIconOrText and looks up the two children, so a
 * binding exists only when both are present. Nothing here sets which child is visible; that is
 * done by whoever holds the binding.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentWorkbenchCustomIconOrTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout flCustomIconOrText;

  @NonNull
  public final ImageView ivCustomIcon;

  @NonNull
  public final TextView tvCustomText;

  private ComponentWorkbenchCustomIconOrTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCustomIconOrText, @NonNull ImageView ivCustomIcon,
      @NonNull TextView tvCustomText) {
    this.rootView = rootView;
    this.flCustomIconOrText = flCustomIconOrText;
    this.ivCustomIcon = ivCustomIcon;
    this.tvCustomText = tvCustomText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWorkbenchCustomIconOrTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWorkbenchCustomIconOrTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is this layout's root.
    // It is then added manually when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_workbench_custom_icon_or_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWorkbenchCustomIconOrTextViewBinding bind(@NonNull View rootView) {
    int id;
    // A non-FrameLayout root throws ClassCastException here, before any lookup.
    missingId: {
      FrameLayout flCustomIconOrText = (FrameLayout) rootView;

      // Checks run ivCustomIcon first and then tvCustomText. The labelled block lets either
      // failure jump straight to the shared error code, with id naming the view that was absent.
      id = R.id.ivCustomIcon;
      ImageView ivCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomIcon == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      return new ComponentWorkbenchCustomIconOrTextViewBinding((FrameLayout) rootView,
          flCustomIconOrText, ivCustomIcon, tvCustomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
