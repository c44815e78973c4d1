/*
 * Binds the views of the fragment_calendar layout into one object whose public fields give typed
 * access to twenty-seven required children under a LinearLayout root. inflate builds the tree from
 * the layout and passes it to bind, and bind can also be called alone on a tree built elsewhere.
 * bind looks up each child by id in a fixed order and stops at the first that is absent, throwing
 * with its resource name. If all are present, it passes them with the root to the private
 * constructor. The fields are final, so the object holds the views as they were at bind time.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.fenbenex.schedule.widget.ScheduleView;

/**
 * Instances come only from bind, so every public field is non-null; no field here aliases the root
 * view, which is reachable only through getRoot.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * The view handed to bind; its LinearLayout type is fixed by the cast made when the constructor
   * is called.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btNewSchedules;

  @NonNull
  public final ImageView btnToday;

  @NonNull
  public final LinearLayout buttonBack;

  @NonNull
  public final W6sIconicImageView ivBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final W6sIconicImageView ivChangeCalendarView;

  @NonNull
  public final W6sIconicImageView ivMenu;

  @NonNull
  public final W6sIconicImageView ivNewCalendar;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llAllDayFrame;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final ImageView nothingImg;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvAllDaySchedules;

  @NonNull
  public final RecyclerView rvSchedules;

  @NonNull
  public final ScheduleView scheduleView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final MediumBoldTextView tvDate;

  @NonNull
  public final TextView tvIconExplain;

  @NonNull
  public final MediumBoldTextView tvMonth;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View vFakeStatusbar;

  @NonNull
  public final LinearLayout viewSchedulesDayView;

  @NonNull
  public final NestedScrollView viewSchedulesListView;

  /**
   * Stores the arguments unchanged. Their order must match the call in bind exactly, because
   * neighbouring parameters share types (ivChangeCalendarView, ivMenu and ivNewCalendar are all
   * W6sIconicImageView), and a swap would still compile.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btNewSchedules, @NonNull ImageView btnToday,
      @NonNull LinearLayout buttonBack, @NonNull W6sIconicImageView ivBack,
      @NonNull ImageView ivChange, @NonNull W6sIconicImageView ivChangeCalendarView,
      @NonNull W6sIconicImageView ivMenu, @NonNull W6sIconicImageView ivNewCalendar,
      @NonNull ListView listView, @NonNull LinearLayout llAllDayFrame,
      @NonNull LinearLayout llContentView, @NonNull LinearLayout llToday,
      @NonNull LinearLayout llTopView, @NonNull ImageView nothingImg,
      @NonNull RelativeLayout rlChange, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvAllDaySchedules, @NonNull RecyclerView rvSchedules,
      @NonNull ScheduleView scheduleView, @NonNull TextView tvChange,
      @NonNull MediumBoldTextView tvDate, @NonNull TextView tvIconExplain,
      @NonNull MediumBoldTextView tvMonth, @NonNull TextView tvNoData, @NonNull View vFakeStatusbar,
      @NonNull LinearLayout viewSchedulesDayView, @NonNull NestedScrollView viewSchedulesListView) {
    this.rootView = rootView;
    this.btNewSchedules = btNewSchedules;
    this.btnToday = btnToday;
    this.buttonBack = buttonBack;
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivChangeCalendarView = ivChangeCalendarView;
    this.ivMenu = ivMenu;
    this.ivNewCalendar = ivNewCalendar;
    this.listView = listView;
    this.llAllDayFrame = llAllDayFrame;
    this.llContentView = llContentView;
    this.llToday = llToday;
    this.llTopView = llTopView;
    this.nothingImg = nothingImg;
    this.rlChange = rlChange;
    this.rlNoData = rlNoData;
    this.rvAllDaySchedules = rvAllDaySchedules;
    this.rvSchedules = rvSchedules;
    this.scheduleView = scheduleView;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvIconExplain = tvIconExplain;
    this.tvMonth = tvMonth;
    this.tvNoData = tvNoData;
    this.vFakeStatusbar = vFakeStatusbar;
    this.viewSchedulesDayView = viewSchedulesDayView;
    this.viewSchedulesListView = viewSchedulesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrowed LinearLayout type rather than View, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent.
    // The explicit addView then attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run after any attach, so a failed lookup leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, and only the first absent id is reported. If both btn_today
      // and tv_month were missing, id would stop at btn_today and tv_month would never be looked
      // up.
      id = R.id.btNewSchedules;
      RelativeLayout btNewSchedules = ViewBindings.findChildViewById(rootView, id);
      if (btNewSchedules == null) {
        break missingId;
      }

      // Id names mix camel case and underscores (btNewSchedules above, btn_today here), so each
      // field's id must be read from its own line rather than derived from the field name.
      id = R.id.btn_today;
      ImageView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      LinearLayout buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      W6sIconicImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivChangeCalendarView;
      W6sIconicImageView ivChangeCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCalendarView == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      W6sIconicImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNewCalendar;
      W6sIconicImageView ivNewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCalendar == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_all_day_frame;
      LinearLayout llAllDayFrame = ViewBindings.findChildViewById(rootView, id);
      if (llAllDayFrame == null) {
        break missingId;
      }

      id = R.id.llContentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.nothing_img;
      ImageView nothingImg = ViewBindings.findChildViewById(rootView, id);
      if (nothingImg == null) {
        break missingId;
      }

      id = R.id.rlChange;
      RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rvAllDaySchedules;
      RecyclerView rvAllDaySchedules = ViewBindings.findChildViewById(rootView, id);
      if (rvAllDaySchedules == null) {
        break missingId;
      }

      id = R.id.rvSchedules;
      RecyclerView rvSchedules = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedules == null) {
        break missingId;
      }

      // The ScheduleView lookup is required like the rest; a layout variant without schedule_view
      // fails here even if the list views below are present.
      id = R.id.schedule_view;
      ScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MediumBoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIconExplain;
      TextView tvIconExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvIconExplain == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MediumBoldTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so the same id name in another inflated tree is
      // never returned here.
      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.view_schedules_day_view;
      LinearLayout viewSchedulesDayView = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedulesDayView == null) {
        break missingId;
      }

      id = R.id.view_schedules_list_view;
      NestedScrollView viewSchedulesListView = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedulesListView == null) {
        break missingId;
      }

      // The LinearLayout cast is made only here, after all twenty-seven lookups succeed. A root of
      // another type therefore passes every check and then fails with ClassCastException rather
      // than the missing-view message.
      return new FragmentCalendarBinding((LinearLayout) rootView, btNewSchedules, btnToday,
          buttonBack, ivBack, ivChange, ivChangeCalendarView, ivMenu, ivNewCalendar, listView,
          llAllDayFrame, llContentView, llToday, llTopView, nothingImg, rlChange, rlNoData,
          rvAllDaySchedules, rvSchedules, scheduleView, tvChange, tvDate, tvIconExplain, tvMonth,
          tvNoData, vFakeStatusbar, viewSchedulesDayView, viewSchedulesListView);
    }
    // When the break is taken, id holds the failed lookup's id, and getResourceName turns it into
    // the package:type/entry name so the message names the view. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
