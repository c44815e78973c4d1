/*
 * Binds the item_calendar_day_legend layout: a LinearLayout root and seven TextViews, tvLegend1 to
 * tvLegend7. legendLayout is not looked up but is the root itself, so legendLayout and getRoot()
 * always return the same object. The inflate overloads build the tree and pass it to bind. bind
 * then resolves the seven text views in numeric order and throws on the first one it cannot find.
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

public final class ItemCalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; changes made through either reference affect the
   * one root view.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView tvLegend1;

  @NonNull
  public final TextView tvLegend2;

  @NonNull
  public final TextView tvLegend3;

  @NonNull
  public final TextView tvLegend4;

  @NonNull
  public final TextView tvLegend5;

  @NonNull
  public final TextView tvLegend6;

  @NonNull
  public final TextView tvLegend7;

  private ItemCalendarDayLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout, @NonNull TextView tvLegend1, @NonNull TextView tvLegend2,
      @NonNull TextView tvLegend3, @NonNull TextView tvLegend4, @NonNull TextView tvLegend5,
      @NonNull TextView tvLegend6, @NonNull TextView tvLegend7) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
    this.tvLegend4 = tvLegend4;
    this.tvLegend5 = tvLegend5;
    this.tvLegend6 = tvLegend6;
    this.tvLegend7 = tvLegend7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is added to it separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayLegendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Taken from the root by a cast rather than by an id lookup, so it cannot be missing and
      // needs no break check; a non-LinearLayout root fails here with a ClassCastException.
      LinearLayout legendLayout = (LinearLayout) rootView;

      // The seven legend lookups run from 1 to 7; if tv_legend3 and tv_legend6 are both absent,
      // the error names tv_legend3.
      id = R.id.tv_legend1;
      TextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend2;
      TextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend3;
      TextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_legend4;
      TextView tvLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend4 == null) {
        break missingId;
      }

      id = R.id.tv_legend5;
      TextView tvLegend5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend5 == null) {
        break missingId;
      }

      id = R.id.tv_legend6;
      TextView tvLegend6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend6 == null) {
        break missingId;
      }

      id = R.id.tv_legend7;
      TextView tvLegend7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend7 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as legendLayout, because both
      // name the same view.
      return new ItemCalendarDayLegendBinding((LinearLayout) rootView, legendLayout, tvLegend1,
          tvLegend2, tvLegend3, tvLegend4, tvLegend5, tvLegend6, tvLegend7);
    }
    // Only a failed text view lookup can reach this point, so the reported name is always one of
    // the tv_legend ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
