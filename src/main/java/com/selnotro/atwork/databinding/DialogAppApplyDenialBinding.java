/*
 * Binds a ConstraintLayout-rooted layout holding a reason EditText, a bold title and two text
 * views, and exposes them as final fields. Callers inflate through either overload or bind an
 * existing root. Every path ends in bind, which requires all four children and throws a
 * NullPointerException naming the first one it did not find.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class DialogAppApplyDenialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edAppApplyReason;

  @NonNull
  public final MediumBoldTextView tvAppApplyDenialTitle;

  @NonNull
  public final TextView tvApplyDenial;

  @NonNull
  public final TextView tvCancel;

  private DialogAppApplyDenialBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edAppApplyReason, @NonNull MediumBoldTextView tvAppApplyDenialTitle,
      @NonNull TextView tvApplyDenial, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edAppApplyReason = edAppApplyReason;
    this.tvAppApplyDenialTitle = tvAppApplyDenialTitle;
    this.tvApplyDenial = tvApplyDenial;
    this.tvCancel = tvCancel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppApplyDenialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppApplyDenialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives this layout's root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_app_apply_denial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppApplyDenialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and id is updated before each one, so the break path reports the
    // first absent view. For example, a missing tvApplyDenial stops the search before tvCancel is
    // tried.
    missingId: {
      id = R.id.edAppApplyReason;
      EditText edAppApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (edAppApplyReason == null) {
        break missingId;
      }

      id = R.id.tvAppApplyDenialTitle;
      MediumBoldTextView tvAppApplyDenialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppApplyDenialTitle == null) {
        break missingId;
      }

      id = R.id.tvApplyDenial;
      TextView tvApplyDenial = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDenial == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what keeps the @NonNull
      // fields true. The cast still requires the root to be a ConstraintLayout.
      return new DialogAppApplyDenialBinding((ConstraintLayout) rootView, edAppApplyReason,
          tvAppApplyDenialTitle, tvApplyDenial, tvCancel);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
