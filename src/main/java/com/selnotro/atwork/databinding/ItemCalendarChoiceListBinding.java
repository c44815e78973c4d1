/*
 * Binds the item_calendar_choice_list layout, a LinearLayout root with two RelativeLayouts, an
 * ImageView and two TextViews, to typed final fields. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by id, stops at the first absent one and reports its
 * resource name in a NullPointerException. Otherwise it wraps the casted root and the found
 * children in a new binding.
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

public final class ItemCalendarChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Declared as an ImageView despite its prefix, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView rlSelectBg;

  @NonNull
  public final RelativeLayout rlShareTip;

  @NonNull
  public final TextView tvCalendarSummary;

  @NonNull
  public final TextView tvCalendarTitle;

  private ItemCalendarChoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull ImageView rlSelectBg,
      @NonNull RelativeLayout rlShareTip, @NonNull TextView tvCalendarSummary,
      @NonNull TextView tvCalendarTitle) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.rlSelectBg = rlSelectBg;
    this.rlShareTip = rlShareTip;
    this.tvCalendarSummary = tvCalendarSummary;
    this.tvCalendarTitle = tvCalendarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view itself;
    // attachToParent alone decides whether the root is added to parent.
    View root = inflater.inflate(R.layout.item_calendar_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached, so a layout missing a required
    // id fails identically in both cases.
    return bind(root);
  }

  @NonNull
  public static ItemCalendarChoiceListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // rlItem is searched among the root's descendants, not the root itself, so the root's own id
      // plays no part here.
      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlSelectBg;
      ImageView rlSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectBg == null) {
        break missingId;
      }

      id = R.id.rlShareTip;
      RelativeLayout rlShareTip = ViewBindings.findChildViewById(rootView, id);
      if (rlShareTip == null) {
        break missingId;
      }

      id = R.id.tvCalendarSummary;
      TextView tvCalendarSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSummary == null) {
        break missingId;
      }

      id = R.id.tvCalendarTitle;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      // All five lookups succeeded to reach this point, so each constructor argument is non-null;
      // the root cast requires the layout's root element to be a LinearLayout.
      return new ItemCalendarChoiceListBinding((LinearLayout) rootView, rlItem, rlSelectBg,
          rlShareTip, tvCalendarSummary, tvCalendarTitle);
    }
    // id still holds the failed lookup, for example rlShareTip if rlItem and rlSelectBg were found
    // but rlShareTip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
