/*
 * Gives typed access to the emblem-detail dialog layout: a ConstraintLayout root with the emblem
 * image, the name, time, statement and detail texts, and the tvTaEmblem and vTaEmblem pair.
 * inflate creates the tree from fragment_dialog_emblem_detail, and bind resolves each child under
 * the root in a fixed order before handing them to the private constructor. vRootView and
 * getRoot() return the same root object.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentDialogEmblemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final TextView tvEmblemDetail;

  @NonNull
  public final TextView tvEmblemName;

  @NonNull
  public final TextView tvEmblemStatement;

  @NonNull
  public final TextView tvEmblemTime;

  @NonNull
  public final TextView tvTaEmblem;

  @NonNull
  public final LinearLayout vEmblemDetail;

  /**
   * This is not a separate child. bind fills it with the root itself, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout vRootView;

  @NonNull
  public final LinearLayout vTaEmblem;

  private FragmentDialogEmblemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmblem, @NonNull TextView tvEmblemDetail,
      @NonNull TextView tvEmblemName, @NonNull TextView tvEmblemStatement,
      @NonNull TextView tvEmblemTime, @NonNull TextView tvTaEmblem,
      @NonNull LinearLayout vEmblemDetail, @NonNull ConstraintLayout vRootView,
      @NonNull LinearLayout vTaEmblem) {
    this.rootView = rootView;
    this.ivEmblem = ivEmblem;
    this.tvEmblemDetail = tvEmblemDetail;
    this.tvEmblemName = tvEmblemName;
    this.tvEmblemStatement = tvEmblemStatement;
    this.tvEmblemTime = tvEmblemTime;
    this.tvTaEmblem = tvTaEmblem;
    this.vEmblemDetail = vEmblemDetail;
    this.vRootView = vRootView;
    this.vTaEmblem = vTaEmblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogEmblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form without a parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEmblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates detached and attaches manually afterwards. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_emblem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogEmblemDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The block exits on the first null lookup, so only a complete set of views reaches the
    // constructor.
    missingId: {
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

      id = R.id.tvEmblemName;
      TextView tvEmblemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemName == null) {
        break missingId;
      }

      id = R.id.tvEmblemStatement;
      TextView tvEmblemStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemStatement == null) {
        break missingId;
      }

      id = R.id.tvEmblemTime;
      TextView tvEmblemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemTime == null) {
        break missingId;
      }

      id = R.id.tvTaEmblem;
      TextView tvTaEmblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTaEmblem == null) {
        break missingId;
      }

      id = R.id.vEmblemDetail;
      LinearLayout vEmblemDetail = ViewBindings.findChildViewById(rootView, id);
      if (vEmblemDetail == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. Because this happens between the
      // vEmblemDetail and vTaEmblem lookups, a root that is not a ConstraintLayout throws
      // ClassCastException before vTaEmblem is checked.
      ConstraintLayout vRootView = (ConstraintLayout) rootView;

      id = R.id.vTaEmblem;
      LinearLayout vTaEmblem = ViewBindings.findChildViewById(rootView, id);
      if (vTaEmblem == null) {
        break missingId;
      }

      return new FragmentDialogEmblemDetailBinding((ConstraintLayout) rootView, ivEmblem,
          tvEmblemDetail, tvEmblemName, tvEmblemStatement, tvEmblemTime, tvTaEmblem, vEmblemDetail,
          vRootView, vTaEmblem);
    }
    // Example: with both tvEmblemTime and vTaEmblem absent, tvEmblemTime is checked first, so only
    // its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
