/*
 * Binds the drill-in guide page layout to typed view references. inflate loads the layout and
 * hands its root to bind. bind looks up each required child by id and builds the holder only when
 * all five are found. Lookups run in a fixed order, and the first absent one ends the search, so
 * the exception names exactly that id. The resulting object never changes, and its fields and
 * getRoot all point into the one inflated view tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.common.component.DrillHoleBackgroundView;

public final class FragmentGuideDrillInPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGuideArea;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvIknown;

  @NonNull
  public final DrillHoleBackgroundView vDrillHoleBg;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentGuideDrillInPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuideArea, @NonNull TextView tvGuide, @NonNull TextView tvIknown,
      @NonNull DrillHoleBackgroundView vDrillHoleBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.clGuideArea = clGuideArea;
    this.tvGuide = tvGuide;
    this.tvIknown = tvIknown;
    this.vDrillHoleBg = vDrillHoleBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideDrillInPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideDrillInPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent still
    // supply layout params while the method always holds the root itself to bind; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_guide_drill_in_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideDrillInPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_guide_area;
      ConstraintLayout clGuideArea = ViewBindings.findChildViewById(rootView, id);
      if (clGuideArea == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_iknown;
      TextView tvIknown = ViewBindings.findChildViewById(rootView, id);
      if (tvIknown == null) {
        break missingId;
      }

      id = R.id.v_drill_hole_bg;
      DrillHoleBackgroundView vDrillHoleBg = ViewBindings.findChildViewById(rootView, id);
      if (vDrillHoleBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new FragmentGuideDrillInPageBinding((ConstraintLayout) rootView, clGuideArea, tvGuide,
          tvIknown, vDrillHoleBg, vLine);
    }
    // Here id still holds the last id tried: when cl_guide_area is found but tv_guide is not, the
    // message names tv_guide. getResourceName throws its own NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
