/*
 * Binds R.layout.layout_guide_aibeacon to typed fields: a W6sIconicImageView, two TextViews, two
 * LinearLayouts and a FrameLayout below the root, plus the root RelativeLayout, which is exposed
 * both through getRoot() and as rlRoot. inflate builds the tree and passes its root to bind. bind
 * checks the six child ids one after another and throws naming the first one absent. Only when all
 * are present does it call the private constructor, so every field of a binding is non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class LayoutGuideAibeaconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W6sIconicImageView ivRobotInAreaNew;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvToExperence;

  @NonNull
  public final LinearLayout vAiIndicate;

  @NonNull
  public final FrameLayout vIndicateCenter;

  @NonNull
  public final LinearLayout vIndicateTop;

  private LayoutGuideAibeaconBinding(@NonNull RelativeLayout rootView,
      @NonNull W6sIconicImageView ivRobotInAreaNew, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvGotIt, @NonNull TextView tvToExperence,
      @NonNull LinearLayout vAiIndicate, @NonNull FrameLayout vIndicateCenter,
      @NonNull LinearLayout vIndicateTop) {
    this.rootView = rootView;
    this.ivRobotInAreaNew = ivRobotInAreaNew;
    this.rlRoot = rlRoot;
    this.tvGotIt = tvGotIt;
    this.tvToExperence = tvToExperence;
    this.vAiIndicate = vAiIndicate;
    this.vIndicateCenter = vIndicateCenter;
    this.vIndicateTop = vIndicateTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideAibeaconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideAibeaconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root pointing at the layout root for bind. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_aibeacon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideAibeaconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_robot_in_area_new;
      W6sIconicImageView ivRobotInAreaNew = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotInAreaNew == null) {
        break missingId;
      }

      // rlRoot is the root cast to RelativeLayout, because findChildViewById searches only
      // descendants and would not return the root. rlRoot and getRoot() therefore always refer to
      // the same view, and no id check is done for it.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvGotIt;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvToExperence;
      TextView tvToExperence = ViewBindings.findChildViewById(rootView, id);
      if (tvToExperence == null) {
        break missingId;
      }

      id = R.id.vAiIndicate;
      // vAiIndicate and vIndicateTop are both LinearLayout. Swapping their ids in the layout would
      // still pass these checks, so only the ids keep them apart.
      LinearLayout vAiIndicate = ViewBindings.findChildViewById(rootView, id);
      if (vAiIndicate == null) {
        break missingId;
      }

      id = R.id.vIndicateCenter;
      FrameLayout vIndicateCenter = ViewBindings.findChildViewById(rootView, id);
      if (vIndicateCenter == null) {
        break missingId;
      }

      id = R.id.vIndicateTop;
      LinearLayout vIndicateTop = ViewBindings.findChildViewById(rootView, id);
      if (vIndicateTop == null) {
        break missingId;
      }

      return new LayoutGuideAibeaconBinding((RelativeLayout) rootView, ivRobotInAreaNew, rlRoot,
          tvGotIt, tvToExperence, vAiIndicate, vIndicateCenter, vIndicateTop);
    }
    // Control arrives here only by break, so id is the first child not found. For example, if the
    // icon and both TextViews exist but vAiIndicate does not, the message names vAiIndicate and
    // the later vIndicateCenter and vIndicateTop are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
