/*
 * Wraps the view tree inflated from R.layout.component_quit_schedule_pop and exposes its children
 * as typed final fields, so callers reach them without their own lookups. Both inflate overloads
 * end in bind. bind resolves every required id under the root in a fixed order and passes the
 * results to the private constructor. Because bind is the only path to the constructor, every
 * instance holds non-null references for all twelve fields plus the root. A missing id stops
 * binding with a NullPointerException that names that id's resource.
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

public final class ComponentQuitSchedulePopBinding implements ViewBinding {
  /**
   * Holds the same object as rlItem, since bind passes the root view for both; getRoot returns
   * this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDeleteSecond;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llShareDelete;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteFirst;

  @NonNull
  public final TextView tvDeleteSecond;

  @NonNull
  public final TextView tvDeleteSecondTips;

  @NonNull
  public final TextView tvRepeatDelete;

  @NonNull
  public final TextView tvRepeatDeleteAll;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTips;

  private ComponentQuitSchedulePopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDeleteSecond, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llShareDelete, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvCancel, @NonNull TextView tvDeleteFirst, @NonNull TextView tvDeleteSecond,
      @NonNull TextView tvDeleteSecondTips, @NonNull TextView tvRepeatDelete,
      @NonNull TextView tvRepeatDeleteAll, @NonNull TextView tvShare, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llDeleteSecond = llDeleteSecond;
    this.llRepeat = llRepeat;
    this.llShareDelete = llShareDelete;
    this.rlItem = rlItem;
    this.tvCancel = tvCancel;
    this.tvDeleteFirst = tvDeleteFirst;
    this.tvDeleteSecond = tvDeleteSecond;
    this.tvDeleteSecondTips = tvDeleteSecondTips;
    this.tvRepeatDelete = tvRepeatDelete;
    this.tvRepeatDeleteAll = tvRepeatDeleteAll;
    this.tvShare = tvShare;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentQuitSchedulePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentQuitSchedulePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets LayoutInflater build layout params from the
    // parent without attaching. Attachment is done separately below, so the returned View is the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.component_quit_schedule_pop, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentQuitSchedulePopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so on any break id holds the first id in
    // this order that was not found. For example, if llRepeat is absent, llDeleteSecond has
    // already succeeded and the exception names llRepeat's resource.
    missingId: {
      id = R.id.llDeleteSecond;
      LinearLayout llDeleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteSecond == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.llShareDelete;
      LinearLayout llShareDelete = ViewBindings.findChildViewById(rootView, id);
      if (llShareDelete == null) {
        break missingId;
      }

      // rlItem needs no lookup because the root itself is cast; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view exception.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeleteFirst;
      TextView tvDeleteFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFirst == null) {
        break missingId;
      }

      id = R.id.tvDeleteSecond;
      TextView tvDeleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSecond == null) {
        break missingId;
      }

      id = R.id.tvDeleteSecondTips;
      TextView tvDeleteSecondTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSecondTips == null) {
        break missingId;
      }

      id = R.id.tvRepeatDelete;
      TextView tvRepeatDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDelete == null) {
        break missingId;
      }

      id = R.id.tvRepeatDeleteAll;
      TextView tvRepeatDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ComponentQuitSchedulePopBinding((RelativeLayout) rootView, llDeleteSecond, llRepeat,
          llShareDelete, rlItem, tvCancel, tvDeleteFirst, tvDeleteSecond, tvDeleteSecondTips,
          tvRepeatDelete, tvRepeatDeleteAll, tvShare, tvTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
