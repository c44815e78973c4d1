/*
 * Binds the fragment_fingerprint_auth layout, whose root is a LinearLayout holding an ImageView,
 * three TextViews and a divider view under the ids looked up in bind. The inflate overloads
 * inflate the layout and pass its root to bind, which builds the binding only when every id is
 * found and otherwise throws naming the first missing one. Unlike the other fields, llRoot is not
 * looked up: it is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentFingerprintAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFingerprint;

  /**
   * Same object as rootView and as the result of getRoot, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed only as View, so a view of any class under tvCancelDivider passes the check.
   */
  @NonNull
  public final View tvCancelDivider;

  @NonNull
  public final TextView tvFingerPrintGuide;

  private FragmentFingerprintAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFingerprint, @NonNull LinearLayout llRoot, @NonNull TextView tvAuth,
      @NonNull TextView tvCancel, @NonNull View tvCancelDivider,
      @NonNull TextView tvFingerPrintGuide) {
    this.rootView = rootView;
    this.ivFingerprint = ivFingerprint;
    this.llRoot = llRoot;
    this.tvAuth = tvAuth;
    this.tvCancel = tvCancel;
    this.tvCancelDivider = tvCancelDivider;
    this.tvFingerPrintGuide = tvFingerPrintGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fingerprint_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow ivFingerprint, tvAuth, tvCancel, tvCancelDivider, tvFingerPrintGuide; if
    // tvAuth and tvCancel are both absent, id is R.id.tvAuth at the break and only that name is
    // reported.
    missingId: {
      id = R.id.ivFingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      // The root is cast, not searched for, so llRoot can never be the missing view and id is not
      // changed here; a root that is not a LinearLayout throws ClassCastException at this line.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelDivider;
      View tvCancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDivider == null) {
        break missingId;
      }

      id = R.id.tvFingerPrintGuide;
      TextView tvFingerPrintGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerPrintGuide == null) {
        break missingId;
      }

      return new FragmentFingerprintAuthBinding((LinearLayout) rootView, ivFingerprint, llRoot,
          tvAuth, tvCancel, tvCancelDivider, tvFingerPrintGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
