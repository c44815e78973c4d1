/*
 * Binds the item_calendar_list layout, whose LinearLayout root holds eight required children:
 * three ImageViews, three RelativeLayouts and two TextViews. The inflate overloads create the tree
 * and delegate to bind, which can also wrap a view inflated elsewhere. bind checks each id in turn
 * and stops at the first absent one. It only constructs the binding after all eight are found, so
 * callers never see a partly filled holder.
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

public final class ItemCalendarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Typed as ImageView despite its prefix; the layout must declare it as an ImageView or a
   * subclass for the typed lookup to hold.
   */
  @NonNull
  public final ImageView rlSelectBg;

  @NonNull
  public final RelativeLayout rlShareTip;

  @NonNull
  public final TextView tvCalendarSummary;

  @NonNull
  public final TextView tvCalendarTitle;

  private ItemCalendarListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlSelect, @NonNull ImageView rlSelectBg,
      @NonNull RelativeLayout rlShareTip, @NonNull TextView tvCalendarSummary,
      @NonNull TextView tvCalendarTitle) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.ivSelect = ivSelect;
    this.rlItem = rlItem;
    this.rlSelect = rlSelect;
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
  public static ItemCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; with attachToRoot false the inflater
    // returns the item's own root, never the parent.
    View root = inflater.inflate(R.layout.item_calendar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs on the inflated root, so a layout change that drops any of the eight ids
    // surfaces here as a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The first of eight lookups; each one overwrites id before searching, so after a break id
      // identifies the view that failed.
      id = R.id.ivJump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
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

      // Reached only when all eight lookups succeed; the root cast requires the layout to start
      // with a LinearLayout.
      return new ItemCalendarListBinding((LinearLayout) rootView, ivJump, ivSelect, rlItem,
          rlSelect, rlSelectBg, rlShareTip, tvCalendarSummary, tvCalendarTitle);
    }
    // For example, if the first six lookups succeed and tvCalendarSummary is absent, id holds that
    // id and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
