/*
 * Gives typed access to a small layout under a LinearLayout root: a calendar view, a no-data text
 * and an included day-legend layout. bind looks the three up in order, wraps the included one in
 * its own binding, and throws naming the first missing id. inflate builds the tree and hands it to
 * bind.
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
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentSearchChatByCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView cv;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final ItemCalendarDayLegendBinding vCalDayLegend;

  private FragmentSearchChatByCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView cv, @NonNull TextView noDataView,
      @NonNull ItemCalendarDayLegendBinding vCalDayLegend) {
    this.rootView = rootView;
    this.cv = cv;
    this.noDataView = noDataView;
    this.vCalDayLegend = vCalDayLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatByCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChatByCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root whatever parent is given; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_search_chat_by_calendar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatByCalendarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.cv;
      CalendarView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.vCalDayLegend;
      // Looked up as a plain View, then passed to ItemCalendarDayLegendBinding.bind as that
      // binding's root.
      View vCalDayLegend = ViewBindings.findChildViewById(rootView, id);
      if (vCalDayLegend == null) {
        break missingId;
      }
      ItemCalendarDayLegendBinding binding_vCalDayLegend = ItemCalendarDayLegendBinding.bind(vCalDayLegend);

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSearchChatByCalendarBinding((LinearLayout) rootView, cv, noDataView,
          binding_vCalDayLegend);
    }
    // id still holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
