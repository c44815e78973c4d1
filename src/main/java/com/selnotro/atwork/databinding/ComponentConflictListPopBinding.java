/*
 * Binds a conflict-list pop-up layout to typed fields: a RecyclerView, a time label, a placeholder
 * status-bar view and a nested title bar. inflate builds R.layout.component_conflict_list_pop and
 * always hands the root to bind. bind looks children up in a fixed order and throws on the first
 * absent one. The included title bar is wrapped in its own CalendarTitleBarCommonBinding, whose
 * bind checks the views inside it.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentConflictListPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vFakeStatusbar;

  /**
   * Exposes the included title bar through its own binding, so callers reach its inner views as
   * fields of that object.
   */
  @NonNull
  public final CalendarTitleBarCommonBinding vTitleBarCommon;

  private ComponentConflictListPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlList, @NonNull TextView tvTime, @NonNull View vFakeStatusbar,
      @NonNull CalendarTitleBarCommonBinding vTitleBarCommon) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.tvTime = tvTime;
    this.vFakeStatusbar = vFakeStatusbar;
    this.vTitleBarCommon = vTitleBarCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentConflictListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentConflictListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always gets the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.component_conflict_list_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentConflictListPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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
      // If a view inside the title bar is missing, the nested bind throws with that inner id; this
      // method does not catch it.
      CalendarTitleBarCommonBinding binding_vTitleBarCommon = CalendarTitleBarCommonBinding.bind(vTitleBarCommon);

      return new ComponentConflictListPopBinding((LinearLayout) rootView, rlList, tvTime,
          vFakeStatusbar, binding_vTitleBarCommon);
    }
    // Reached only through a break, so id names the first missing view; for example, tvTime is
    // named when rlList was found but tvTime was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
