/*
 * Binds the item_calendar_all_day_view layout to six typed child references: three ImageViews, two
 * LinearLayouts and a TextView, under a RelativeLayout root. The inflate overloads build the tree
 * and hand it to bind. bind resolves the children in a fixed order and calls the private
 * constructor only once all of them are found. Every field is final and set once, so a binding
 * stays tied to the one view tree it was created from.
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

public final class ItemCalendarAllDayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCalendarRepeat;

  @NonNull
  public final ImageView ivCalendarSecret;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout rlView;

  @NonNull
  public final TextView tvContent;

  private ItemCalendarAllDayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCalendarRepeat, @NonNull ImageView ivCalendarSecret,
      @NonNull ImageView ivLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout rlView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCalendarRepeat = ivCalendarRepeat;
    this.ivCalendarSecret = ivCalendarSecret;
    this.ivLeft = ivLeft;
    this.llRight = llRight;
    this.rlView = rlView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarAllDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root's
    // layout_ attributes; use the three-argument form when the item goes into a list or other
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarAllDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_all_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarAllDayViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order; if several ids are absent, the exception names the first one in
      // this sequence, for example ivLeft before tvContent.
      id = R.id.iv_calendar_repeat;
      ImageView ivCalendarRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRepeat == null) {
        break missingId;
      }

      id = R.id.iv_calendar_secret;
      ImageView ivCalendarSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarSecret == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rlView;
      LinearLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new ItemCalendarAllDayViewBinding((RelativeLayout) rootView, ivCalendarRepeat,
          ivCalendarSecret, ivLeft, llRight, rlView, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/name string, so an absent llRight
    // is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
