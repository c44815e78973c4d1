/*
 * Binds the seventeen required views of the fragment_emblem_detail layout to typed fields under a
 * ConstraintLayout root. These include images, two LinearLayout rows, a ProgressBar and several
 * text views. inflate produces the view tree and delegates to bind. bind looks up every view by ID
 * in declaration order and builds the binding only when none is missing. If one is missing, it
 * throws naming the first absent ID, and the views after it are never looked up. Callers read the
 * public final fields for the binding's whole life, because nothing reassigns them after the
 * constructor.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class FragmentEmblemDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed as ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llEmblemPortraitSwitch;

  @NonNull
  public final LinearLayout llEmblemProgress;

  @NonNull
  public final ProgressBar pbEmblemProgress;

  @NonNull
  public final TextView tvAdditionalDesc;

  @NonNull
  public final TextView tvEmblemDesc;

  @NonNull
  public final TextView tvEmblemGainedTime;

  /**
   * The only field of a project-specific TextView type; bind requires the view with this ID to be
   * exactly that type.
   */
  @NonNull
  public final MediumBoldTextView tvEmblemName;

  @NonNull
  public final TextView tvEmblemOpsBtn;

  @NonNull
  public final TextView tvEmblemProgress;

  @NonNull
  public final TextView tvEmblemStatus;

  @NonNull
  public final TextView tvEmblemSwitch;

  @NonNull
  public final TextView tvEmblemTitle;

  @NonNull
  public final TextView tvPortraitSwitch;

  @NonNull
  public final LinearLayout vEmblemNameLayout;

  /**
   * Private, so a binding exists only after bind has confirmed all seventeen views; the order of
   * parameters must match the arguments passed in bind.
   */
  private FragmentEmblemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmblem, @NonNull ImageView ivPortrait,
      @NonNull LinearLayout llEmblemPortraitSwitch, @NonNull LinearLayout llEmblemProgress,
      @NonNull ProgressBar pbEmblemProgress, @NonNull TextView tvAdditionalDesc,
      @NonNull TextView tvEmblemDesc, @NonNull TextView tvEmblemGainedTime,
      @NonNull MediumBoldTextView tvEmblemName, @NonNull TextView tvEmblemOpsBtn,
      @NonNull TextView tvEmblemProgress, @NonNull TextView tvEmblemStatus,
      @NonNull TextView tvEmblemSwitch, @NonNull TextView tvEmblemTitle,
      @NonNull TextView tvPortraitSwitch, @NonNull LinearLayout vEmblemNameLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmblem = ivEmblem;
    this.ivPortrait = ivPortrait;
    this.llEmblemPortraitSwitch = llEmblemPortraitSwitch;
    this.llEmblemProgress = llEmblemProgress;
    this.pbEmblemProgress = pbEmblemProgress;
    this.tvAdditionalDesc = tvAdditionalDesc;
    this.tvEmblemDesc = tvEmblemDesc;
    this.tvEmblemGainedTime = tvEmblemGainedTime;
    this.tvEmblemName = tvEmblemName;
    this.tvEmblemOpsBtn = tvEmblemOpsBtn;
    this.tvEmblemProgress = tvEmblemProgress;
    this.tvEmblemStatus = tvEmblemStatus;
    this.tvEmblemSwitch = tvEmblemSwitch;
    this.tvEmblemTitle = tvEmblemTitle;
    this.tvPortraitSwitch = tvPortraitSwitch;
    this.vEmblemNameLayout = vEmblemNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so top-level layout_ attributes in the XML are
    // not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind then
    // searches and casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_emblem_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmblemDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if tvEmblemDesc is
    // absent, id holds R.id.tvEmblemDesc when the block exits, and the nine lookups after it never
    // run.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llEmblemPortraitSwitch;
      LinearLayout llEmblemPortraitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemPortraitSwitch == null) {
        break missingId;
      }

      id = R.id.llEmblemProgress;
      LinearLayout llEmblemProgress = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemProgress == null) {
        break missingId;
      }

      id = R.id.pbEmblemProgress;
      ProgressBar pbEmblemProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbEmblemProgress == null) {
        break missingId;
      }

      id = R.id.tvAdditionalDesc;
      TextView tvAdditionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDesc == null) {
        break missingId;
      }

      id = R.id.tvEmblemDesc;
      TextView tvEmblemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemDesc == null) {
        break missingId;
      }

      id = R.id.tvEmblemGainedTime;
      TextView tvEmblemGainedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemGainedTime == null) {
        break missingId;
      }

      // The generic lookup casts to the assignment's type, so a plain TextView under this ID
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.tvEmblemName;
      MediumBoldTextView tvEmblemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemName == null) {
        break missingId;
      }

      id = R.id.tvEmblemOpsBtn;
      TextView tvEmblemOpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemOpsBtn == null) {
        break missingId;
      }

      id = R.id.tvEmblemProgress;
      TextView tvEmblemProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemProgress == null) {
        break missingId;
      }

      id = R.id.tvEmblemStatus;
      TextView tvEmblemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemStatus == null) {
        break missingId;
      }

      id = R.id.tvEmblemSwitch;
      TextView tvEmblemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemSwitch == null) {
        break missingId;
      }

      id = R.id.tvEmblemTitle;
      TextView tvEmblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemTitle == null) {
        break missingId;
      }

      id = R.id.tvPortraitSwitch;
      TextView tvPortraitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitSwitch == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every field has a non-null view.
      id = R.id.vEmblemNameLayout;
      LinearLayout vEmblemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vEmblemNameLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout; arguments
      // follow the constructor's parameter order one for one.
      return new FragmentEmblemDetailBinding((ConstraintLayout) rootView, ivBack, ivEmblem,
          ivPortrait, llEmblemPortraitSwitch, llEmblemProgress, pbEmblemProgress, tvAdditionalDesc,
          tvEmblemDesc, tvEmblemGainedTime, tvEmblemName, tvEmblemOpsBtn, tvEmblemProgress,
          tvEmblemStatus, tvEmblemSwitch, tvEmblemTitle, tvPortraitSwitch, vEmblemNameLayout);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
