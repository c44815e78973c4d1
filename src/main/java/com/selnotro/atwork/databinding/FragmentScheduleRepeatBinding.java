/*
 * Binds fragment_schedule_repeat into a holder with a RecyclerView, a RelativeLayout, a text view,
 * a plain View and a nested CalendarTitleBarCommonBinding. The inflate overloads load the layout
 * and delegate to bind. bind checks every id in order, builds the nested binding from the view
 * found for v_title_bar_common, and returns the holder rooted at a LinearLayout. A missing id ends
 * the lookups and is reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentScheduleRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlRepeatTime;

  @NonNull
  public final TextView tvRepeatEndTime;

  /**
   * Kept as plain View, so whatever view class carries v_fake_statusbar is accepted without a
   * cast.
   */
  @NonNull
  public final View vFakeStatusbar;

  /**
   * CalendarTitleBarCommonBinding is used without an import, so it resolves to a class in this
   * same databinding package.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  private FragmentScheduleRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull RelativeLayout rlRepeatTime,
      @NonNull TextView tvRepeatEndTime, @NonNull View vFakeStatusbar,
      @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.rlRepeatTime = rlRepeatTime;
    this.tvRepeatEndTime = tvRepeatEndTime;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false, and attaching is
    // done by hand under the flag.
    View root = inflater.inflate(R.layout.fragment_schedule_repeat, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order rlList, rlRepeatTime, tvRepeatEndTime, v_fake_statusbar,
    // v_title_bar_common. The first null breaks out with id left on that view, so only that id is
    // reported.
    missingId: {
      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlRepeatTime;
      RelativeLayout rlRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeatTime == null) {
        break missingId;
      }

      id = R.id.tvRepeatEndTime;
      TextView tvRepeatEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEndTime == null) {
        break missingId;
      }

      id = R.id.v_fake_statusbar;
      View vFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      // Done last, after every lookup has passed, so the nested binding is built only when the
      // holder is about to be returned.
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentScheduleRepeatBinding((LinearLayout) rootView, rlList, rlRepeatTime,
          tvRepeatEndTime, vFakeStatusbar, binding_vTitleBarCommon);
    }
    // Reached only through a break. getResourceName gives the id's full resource name for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
