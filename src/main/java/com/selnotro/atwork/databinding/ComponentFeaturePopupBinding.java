/*
 * Binds the feature popup layout, whose root is a RelativeLayout, to typed fields for its main
 * content area, delete and recall labels and divider view. inflate builds the tree and passes it
 * to bind, which looks up each child below the root and throws on the first that is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentFeaturePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecall;

  /**
   * The field and its resource entry are both spelled vDiver, and bind looks it up by that exact
   * id.
   */
  @NonNull
  public final View vDiver;

  private ComponentFeaturePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMainContent, @NonNull TextView tvDelete,
      @NonNull TextView tvRecall, @NonNull View vDiver) {
    this.rootView = rootView;
    this.clMainContent = clMainContent;
    this.tvDelete = tvDelete;
    this.tvRecall = tvRecall;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFeaturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFeaturePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added by the explicit addView, so the
    // result is always the popup's own root.
    View root = inflater.inflate(R.layout.component_feature_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFeaturePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its null check, so leaving the block by break reports the first
    // child that could not be found.
    missingId: {
      id = R.id.cl_main_content;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRecall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups succeed, so a wrong
      // root type fails with ClassCastException and not with the missing-view error.
      return new ComponentFeaturePopupBinding((RelativeLayout) rootView, clMainContent, tvDelete,
          tvRecall, vDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
