/*
 * Binds the color-list layout, which holds a RecyclerView and an included calendar title bar
 * wrapped in its own CalendarTitleBarCommonBinding. inflate inflates the layout and passes the
 * root to bind. bind finds rlColorList, then v_title_bar_common, and stops at the first missing
 * one.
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

public final class FragmentColorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlColorList;

  /**
   * A nested binding, so the title bar's children are accessed through this object, not through
   * this class.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  private FragmentColorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlColorList, @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rlColorList = rlColorList;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorListBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so that the failure message points at the right view.
    int id;
    missingId: {
      id = R.id.rlColorList;
      RecyclerView rlColorList = ViewBindings.findChildViewById(rootView, id);
      if (rlColorList == null) {
        break missingId;
      }

      id = R.id.v_title_bar_common;
      // Kept as a plain View and handed to the nested bind below, which looks up its own children
      // and may throw separately.
      View vTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarCommon == null) {
        break missingId;
      }
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      // The layout's root must be a LinearLayout or this cast fails.
      return new FragmentColorListBinding((LinearLayout) rootView, rlColorList,
          binding_vTitleBarCommon);
    }
    // Only the first missing id is reported, because each break exits the block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
