/*
 * Binds the dialog_task_add_field layout to typed fields: five RelativeLayout rows, each with its
 * own TextView, plus a separate cancel TextView. Callers obtain an instance through either inflate
 * overload or by passing an existing root to bind. bind looks up all eleven children in
 * declaration order and only then builds the object. A missing child raises a NullPointerException
 * carrying its resource name, so a returned binding never holds a null field. The root
 * LinearLayout is exposed through getRoot.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogTaskAddFieldBinding implements ViewBinding {
  /**
   * The root is stored privately, and getRoot is the only accessor for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five RelativeLayout rows are required containers; bind checks that each exists but not
   * what it holds.
   */
  @NonNull
  public final RelativeLayout rlAddAttachment;

  @NonNull
  public final RelativeLayout rlAddFollower;

  @NonNull
  public final RelativeLayout rlAddHelper;

  @NonNull
  public final RelativeLayout rlAddRemind;

  @NonNull
  public final RelativeLayout rlAddSecret;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvAddFollower;

  @NonNull
  public final TextView tvAddHelper;

  @NonNull
  public final TextView tvAddRemind;

  @NonNull
  public final TextView tvAddSecret;

  /**
   * This cancel TextView stands alone and has no enclosing row field of its own.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private, so the only callers are the bind lookups that have already
   * rejected null.
   */
  private DialogTaskAddFieldBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAddAttachment, @NonNull RelativeLayout rlAddFollower,
      @NonNull RelativeLayout rlAddHelper, @NonNull RelativeLayout rlAddRemind,
      @NonNull RelativeLayout rlAddSecret, @NonNull TextView tvAddAttachment,
      @NonNull TextView tvAddFollower, @NonNull TextView tvAddHelper,
      @NonNull TextView tvAddRemind, @NonNull TextView tvAddSecret, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rlAddAttachment = rlAddAttachment;
    this.rlAddFollower = rlAddFollower;
    this.rlAddHelper = rlAddHelper;
    this.rlAddRemind = rlAddRemind;
    this.rlAddSecret = rlAddSecret;
    this.tvAddAttachment = tvAddAttachment;
    this.tvAddFollower = tvAddFollower;
    this.tvAddHelper = tvAddHelper;
    this.tvAddRemind = tvAddRemind;
    this.tvAddSecret = tvAddSecret;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskAddFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskAddFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the layout itself. The optional addView below does that, so the
    // view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.dialog_task_add_field, parent, false);
    // attachToParent set to true with a null parent fails at addView, so that combination is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskAddFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A break from any check below exits this labelled block with id still equal to the id that
    // failed.
    missingId: {
      id = R.id.rlAddAttachment;
      RelativeLayout rlAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rlAddAttachment == null) {
        break missingId;
      }

      id = R.id.rlAddFollower;
      RelativeLayout rlAddFollower = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFollower == null) {
        break missingId;
      }

      id = R.id.rlAddHelper;
      RelativeLayout rlAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (rlAddHelper == null) {
        break missingId;
      }

      id = R.id.rlAddRemind;
      RelativeLayout rlAddRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlAddRemind == null) {
        break missingId;
      }

      id = R.id.rlAddSecret;
      RelativeLayout rlAddSecret = ViewBindings.findChildViewById(rootView, id);
      if (rlAddSecret == null) {
        break missingId;
      }

      id = R.id.tvAddAttachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tvAddFollower;
      TextView tvAddFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFollower == null) {
        break missingId;
      }

      id = R.id.tvAddHelper;
      TextView tvAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHelper == null) {
        break missingId;
      }

      id = R.id.tvAddRemind;
      TextView tvAddRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemind == null) {
        break missingId;
      }

      id = R.id.tvAddSecret;
      TextView tvAddSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSecret == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeeded. The root must also be a
      // LinearLayout, or the cast throws.
      return new DialogTaskAddFieldBinding((LinearLayout) rootView, rlAddAttachment,
          rlAddFollower, rlAddHelper, rlAddRemind, rlAddSecret, tvAddAttachment, tvAddFollower,
          tvAddHelper, tvAddRemind, tvAddSecret, tvCancel);
    }
    // For example, if rlAddHelper is absent, rlAddAttachment and rlAddFollower are found first.
    // The break then leaves id at R.id.rlAddHelper, so the message ends with id/rlAddHelper, and
    // none of the later lookups are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
