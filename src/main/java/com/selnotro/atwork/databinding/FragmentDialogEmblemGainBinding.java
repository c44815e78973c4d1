/*
 * Gives typed access to the emblem-gain dialog layout: a ConstraintLayout root with a close
 * button, the emblem image and its container, the name row, and the detail and gain-tip texts.
 * inflate builds the tree from fragment_dialog_emblem_gain and passes it to bind. bind resolves
 * the seven children by id, reuses the root as vRootView, and constructs the binding only when all
 * of them are present. getRoot() and vRootView refer to the same object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDialogEmblemGainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final TextView tvEmblemDetail;

  @NonNull
  public final TextView tvEmblemGainTip;

  @NonNull
  public final TextView tvEmblemName;

  /**
   * This is the RelativeLayout around the emblem, looked up separately from the ivEmblem image
   * inside it.
   */
  @NonNull
  public final RelativeLayout vEmblem;

  @NonNull
  public final LinearLayout vEmblemNameLayout;

  /**
   * This is filled with the cast root, not looked up, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout vRootView;

  private FragmentDialogEmblemGainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmblem, @NonNull TextView tvEmblemDetail,
      @NonNull TextView tvEmblemGainTip, @NonNull TextView tvEmblemName,
      @NonNull RelativeLayout vEmblem, @NonNull LinearLayout vEmblemNameLayout,
      @NonNull ConstraintLayout vRootView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEmblem = ivEmblem;
    this.tvEmblemDetail = tvEmblemDetail;
    this.tvEmblemGainTip = tvEmblemGainTip;
    this.tvEmblemName = tvEmblemName;
    this.vEmblem = vEmblem;
    this.vEmblemNameLayout = vEmblemNameLayout;
    this.vRootView = vRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEmblemGainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent, so the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEmblemGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false so that the returned view is the layout root that bind
    // expects. Attaching is done by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_emblem_gain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEmblemGainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Any null lookup breaks out of this block to the exception after it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.tvEmblemDetail;
      TextView tvEmblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemDetail == null) {
        break missingId;
      }

      id = R.id.tvEmblemGainTip;
      TextView tvEmblemGainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemGainTip == null) {
        break missingId;
      }

      id = R.id.tvEmblemName;
      TextView tvEmblemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemName == null) {
        break missingId;
      }

      id = R.id.vEmblem;
      RelativeLayout vEmblem = ViewBindings.findChildViewById(rootView, id);
      if (vEmblem == null) {
        break missingId;
      }

      id = R.id.vEmblemNameLayout;
      LinearLayout vEmblemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vEmblemNameLayout == null) {
        break missingId;
      }

      // The root is reused rather than found. This is the last step, so it runs only after all
      // seven child lookups succeed, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout vRootView = (ConstraintLayout) rootView;

      return new FragmentDialogEmblemGainBinding((ConstraintLayout) rootView, ivClose, ivEmblem,
          tvEmblemDetail, tvEmblemGainTip, tvEmblemName, vEmblem, vEmblemNameLayout, vRootView);
    }
    // The message names the first missing view, for example tvEmblemGainTip if it and vEmblem are
    // both absent, because the checks run in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
