/*
 * Binds the four TextViews of the dialog_task_create_priority layout, tvCancel, tvLow, tvNormal
 * and tvUrgent, to typed fields under a LinearLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves each view by id in that order and throws a
 * NullPointerException naming the first one missing, so every field of a returned binding is
 * non-null.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogTaskCreatePriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvUrgent;

  /**
   * The constructor is private, and bind is its only caller, after all four lookups have
   * succeeded.
   */
  private DialogTaskCreatePriorityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvLow, @NonNull TextView tvNormal,
      @NonNull TextView tvUrgent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLow = tvLow;
    this.tvNormal = tvNormal;
    this.tvUrgent = tvUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCreatePriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCreatePriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout root rather than the parent. Adding
    // the view to the parent is handled separately below.
    View root = inflater.inflate(R.layout.dialog_task_create_priority, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCreatePriorityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks here with id set to the view that could not be found.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvUrgent;
      TextView tvUrgent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgent == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws even when all four children exist.
      return new DialogTaskCreatePriorityBinding((LinearLayout) rootView, tvCancel, tvLow,
          tvNormal, tvUrgent);
    }
    // If tvNormal is absent, tvCancel and tvLow are found first, id is left at R.id.tvNormal, and
    // the message ends with id/tvNormal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
