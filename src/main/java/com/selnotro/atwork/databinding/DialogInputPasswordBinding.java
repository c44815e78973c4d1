/*
 * Gives typed access to the dialog_input_password layout: a LinearLayout root with a title, a tip
 * line, two GridPasswordView widgets, a bottom row holding two text entries, and a divider.
 * inflate creates the tree and calls bind. bind looks up all eight children by id and throws on
 * the first one absent. When all are present it builds an immutable instance, so callers can use
 * any field without null checks.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.gridpasswordview.GridPasswordView;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devTip;

  /**
   * A second GridPasswordView, distinct from gridPasswordView below; both must be present in the
   * layout, since bind requires each one.
   */
  @NonNull
  public final GridPasswordView gridPasswordTextview;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MediumBoldTextView passwordDialogTitle;

  @NonNull
  public final TextView tvBrightColor;

  /**
   * A TextView here, while the upgrade dialog binding types its tv_dead_color view as ImageView;
   * the shared R.id.tv_dead_color constant resolves to whatever view each layout declares under
   * it.
   */
  @NonNull
  public final TextView tvDeadColor;

  /**
   * Plain View, so any widget type under v_horizontal_divider satisfies bind.
   */
  @NonNull
  public final View vHorizontalDivider;

  private DialogInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView devTip,
      @NonNull GridPasswordView gridPasswordTextview, @NonNull GridPasswordView gridPasswordView,
      @NonNull LinearLayout llBottom, @NonNull MediumBoldTextView passwordDialogTitle,
      @NonNull TextView tvBrightColor, @NonNull TextView tvDeadColor,
      @NonNull View vHorizontalDivider) {
    this.rootView = rootView;
    this.devTip = devTip;
    this.gridPasswordTextview = gridPasswordTextview;
    this.gridPasswordView = gridPasswordView;
    this.llBottom = llBottom;
    this.passwordDialogTitle = passwordDialogTitle;
    this.tvBrightColor = tvBrightColor;
    this.tvDeadColor = tvDeadColor;
    this.vHorizontalDivider = vHorizontalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    // A true flag needs a non-null parent, otherwise NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // dev_tip is checked first, so it is the id reported whenever it is missing, whatever else is
    // also absent.
    missingId: {
      id = R.id.dev_tip;
      TextView devTip = ViewBindings.findChildViewById(rootView, id);
      if (devTip == null) {
        break missingId;
      }

      id = R.id.grid_password_textview;
      GridPasswordView gridPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordTextview == null) {
        break missingId;
      }

      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.password_dialog_title;
      MediumBoldTextView passwordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordDialogTitle == null) {
        break missingId;
      }

      // Resolves the same R.id.tv_bright_color constant as the upgrade dialog binding; the lookup
      // is scoped to this root, so it finds this layout's view.
      id = R.id.tv_bright_color;
      TextView tvBrightColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightColor == null) {
        break missingId;
      }

      id = R.id.tv_dead_color;
      TextView tvDeadColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadColor == null) {
        break missingId;
      }

      id = R.id.v_horizontal_divider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogInputPasswordBinding((LinearLayout) rootView, devTip, gridPasswordTextview,
          gridPasswordView, llBottom, passwordDialogTitle, tvBrightColor, tvDeadColor,
          vHorizontalDivider);
    }
    // The exception message carries the full resource name, which is readable where the integer id
    // alone is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
