/*
 * Binds item_schedules_list: a RelativeLayout root, which is also exposed as rlItem, and seven
 * children looked up by id. inflate builds the tree and hands it to bind. bind tries each id in
 * field order, stops at the first one not found, and reports its resource name. The private
 * constructor runs only from bind once every child is present, so all public fields are non-null
 * for the binding's lifetime.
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

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;

public final class ItemSchedulesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivScheduleGray;

  /**
   * findChildViewById returns an unchecked generic type. A view with this id that is not a
   * W6sIconicImageView therefore fails with ClassCastException at the assignment in bind, not with
   * the missing-view exception.
   */
  @NonNull
  public final W6sIconicImageView ivTimeType;

  /**
   * This is the same object as getRoot; it is read from the root, not looked up by id.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * The view with id rlTimeType must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTimeType;

  @NonNull
  public final TextView tvCalendarName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTimeType;

  private ItemSchedulesListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView ivScheduleGray, @NonNull W6sIconicImageView ivTimeType,
      @NonNull RelativeLayout rlItem, @NonNull LinearLayout rlTimeType,
      @NonNull TextView tvCalendarName, @NonNull TextView tvSummary,
      @NonNull TextView tvTimeType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivScheduleGray = ivScheduleGray;
    this.ivTimeType = ivTimeType;
    this.rlItem = rlItem;
    this.rlTimeType = rlTimeType;
    this.tvCalendarName = tvCalendarName;
    this.tvSummary = tvSummary;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attachment is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedules_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivScheduleGray;
      ImageView ivScheduleGray = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleGray == null) {
        break missingId;
      }

      id = R.id.ivTimeType;
      W6sIconicImageView ivTimeType = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeType == null) {
        break missingId;
      }

      // The root cannot be found by id because the lookup searches only its descendants, so it is
      // cast directly. id stays at R.id.ivTimeType but is not used on this path.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rlTimeType;
      LinearLayout rlTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeType == null) {
        break missingId;
      }

      id = R.id.tvCalendarName;
      TextView tvCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarName == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTimeType;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. imageView and ivScheduleGray share a type, as
      // do the three TextViews, so a swap would still compile and bind the wrong view.
      return new ItemSchedulesListBinding((RelativeLayout) rootView, imageView, ivScheduleGray,
          ivTimeType, rlItem, rlTimeType, tvCalendarName, tvSummary, tvTimeType);
    }
    // For example, if tvSummary was the first null lookup, id holds R.id.tvSummary and the message
    // ends with its full name, in the form package:id/tvSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
