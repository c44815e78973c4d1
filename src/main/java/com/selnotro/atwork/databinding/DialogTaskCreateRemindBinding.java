/*
 * Wraps the dialog_task_create_remind layout, whose LinearLayout root holds six numbered
 * ImageViews, six numbered RelativeLayouts, five TextView option labels, tvNoRemind and tvCancel.
 * inflate builds the tree from the resource and passes its root to bind. bind resolves all
 * nineteen children by id and only then calls the private constructor, so a binding either has
 * every field set or is never created. The fields are final and public, and callers read views
 * through them and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class DialogTaskCreateRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the ids iv_remind1 to iv_remind6, whose spelling differs from these field names;
   * the rlRemind and tv fields use ids that match their names.
   */
  @NonNull
  public final ImageView ivRemind1;

  @NonNull
  public final ImageView ivRemind2;

  @NonNull
  public final ImageView ivRemind3;

  @NonNull
  public final ImageView ivRemind4;

  @NonNull
  public final ImageView ivRemind5;

  @NonNull
  public final ImageView ivRemind6;

  @NonNull
  public final RelativeLayout rlRemind1;

  @NonNull
  public final RelativeLayout rlRemind2;

  @NonNull
  public final RelativeLayout rlRemind3;

  @NonNull
  public final RelativeLayout rlRemind4;

  @NonNull
  public final RelativeLayout rlRemind5;

  @NonNull
  public final RelativeLayout rlRemind6;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoRemind;

  @NonNull
  public final TextView tvTaskDayPre;

  @NonNull
  public final TextView tvTaskEnd;

  @NonNull
  public final TextView tvTaskFifteenPre;

  @NonNull
  public final TextView tvTaskFivePre;

  @NonNull
  public final TextView tvTaskHourPre;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogTaskCreateRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemind1, @NonNull ImageView ivRemind2, @NonNull ImageView ivRemind3,
      @NonNull ImageView ivRemind4, @NonNull ImageView ivRemind5, @NonNull ImageView ivRemind6,
      @NonNull RelativeLayout rlRemind1, @NonNull RelativeLayout rlRemind2,
      @NonNull RelativeLayout rlRemind3, @NonNull RelativeLayout rlRemind4,
      @NonNull RelativeLayout rlRemind5, @NonNull RelativeLayout rlRemind6,
      @NonNull TextView tvCancel, @NonNull TextView tvNoRemind, @NonNull TextView tvTaskDayPre,
      @NonNull TextView tvTaskEnd, @NonNull TextView tvTaskFifteenPre,
      @NonNull TextView tvTaskFivePre, @NonNull TextView tvTaskHourPre) {
    this.rootView = rootView;
    this.ivRemind1 = ivRemind1;
    this.ivRemind2 = ivRemind2;
    this.ivRemind3 = ivRemind3;
    this.ivRemind4 = ivRemind4;
    this.ivRemind5 = ivRemind5;
    this.ivRemind6 = ivRemind6;
    this.rlRemind1 = rlRemind1;
    this.rlRemind2 = rlRemind2;
    this.rlRemind3 = rlRemind3;
    this.rlRemind4 = rlRemind4;
    this.rlRemind5 = rlRemind5;
    this.rlRemind6 = rlRemind6;
    this.tvCancel = tvCancel;
    this.tvNoRemind = tvNoRemind;
    this.tvTaskDayPre = tvTaskDayPre;
    this.tvTaskEnd = tvTaskEnd;
    this.tvTaskFifteenPre = tvTaskFifteenPre;
    this.tvTaskFivePre = tvTaskFivePre;
    this.tvTaskHourPre = tvTaskHourPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCreateRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCreateRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root. Attaching is done
    // separately with addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_create_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCreateRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: the six ImageViews, then the six RelativeLayouts, then the
      // TextViews. If iv_remind3 and rlRemind1 are both absent, the first two lookups succeed and
      // the third breaks with id set to iv_remind3. rlRemind1 is never checked.
      id = R.id.iv_remind1;
      // findChildViewById returns a type inferred from the local variable. A view of another class
      // under this id therefore throws a ClassCastException on assignment instead of returning
      // null.
      ImageView ivRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind1 == null) {
        break missingId;
      }

      id = R.id.iv_remind2;
      ImageView ivRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind2 == null) {
        break missingId;
      }

      id = R.id.iv_remind3;
      ImageView ivRemind3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind3 == null) {
        break missingId;
      }

      id = R.id.iv_remind4;
      ImageView ivRemind4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind4 == null) {
        break missingId;
      }

      id = R.id.iv_remind5;
      ImageView ivRemind5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind5 == null) {
        break missingId;
      }

      id = R.id.iv_remind6;
      ImageView ivRemind6 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind6 == null) {
        break missingId;
      }

      id = R.id.rlRemind1;
      RelativeLayout rlRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind1 == null) {
        break missingId;
      }

      id = R.id.rlRemind2;
      RelativeLayout rlRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind2 == null) {
        break missingId;
      }

      id = R.id.rlRemind3;
      RelativeLayout rlRemind3 = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind3 == null) {
        break missingId;
      }

      id = R.id.rlRemind4;
      RelativeLayout rlRemind4 = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind4 == null) {
        break missingId;
      }

      id = R.id.rlRemind5;
      RelativeLayout rlRemind5 = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind5 == null) {
        break missingId;
      }

      id = R.id.rlRemind6;
      RelativeLayout rlRemind6 = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind6 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNoRemind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      id = R.id.tvTaskDayPre;
      TextView tvTaskDayPre = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDayPre == null) {
        break missingId;
      }

      id = R.id.tvTaskEnd;
      TextView tvTaskEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEnd == null) {
        break missingId;
      }

      id = R.id.tvTaskFifteenPre;
      TextView tvTaskFifteenPre = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFifteenPre == null) {
        break missingId;
      }

      id = R.id.tvTaskFivePre;
      TextView tvTaskFivePre = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFivePre == null) {
        break missingId;
      }

      id = R.id.tvTaskHourPre;
      TextView tvTaskHourPre = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskHourPre == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root cast assumes the
      // layout's top element is a LinearLayout.
      return new DialogTaskCreateRemindBinding((LinearLayout) rootView, ivRemind1, ivRemind2,
          ivRemind3, ivRemind4, ivRemind5, ivRemind6, rlRemind1, rlRemind2, rlRemind3, rlRemind4,
          rlRemind5, rlRemind6, tvCancel, tvNoRemind, tvTaskDayPre, tvTaskEnd, tvTaskFifteenPre,
          tvTaskFivePre, tvTaskHourPre);
    }
    // Runs only after a break, with id left at the failed lookup. getResourceName gives the full
    // resource name for the message, and the exception is a NullPointerException although no null
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
