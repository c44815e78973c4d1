/*
 * Holds typed references to the views of the component_schedule_repeat_pop layout so callers can
 * reach them without looking each one up again. Callers either use an inflate overload, which
 * builds the tree and passes it to bind, or pass an existing tree straight to bind. bind finds
 * each required child by id and wraps the title bar child in its own
 * CalendarTitleBarCommonBinding. If any child is missing, it throws a NullPointerException that
 * names the first missing id. The root is cast to LinearLayout, so the layout's top element must
 * be one.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentScheduleRepeatPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final View vFakeStatusbar;

  /**
   * This field is a nested binding, not a raw view, so the title bar's own required children must
   * exist too, or binding fails.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  private ComponentScheduleRepeatPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull View vFakeStatusbar,
      @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScheduleRepeatPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentScheduleRepeatPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_schedule_repeat_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScheduleRepeatPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; only full success returns from inside it.
    missingId: {
      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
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
      // This runs only after all three lookups succeed, and it can still throw if the title bar's
      // own children are missing.
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      return new ComponentScheduleRepeatPopBinding((LinearLayout) rootView, rlList, vFakeStatusbar,
          binding_vTitleBarCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
