/*
 * Holds typed references to the views of the fragment_task_main layout, with the included title
 * bar kept as its own nested binding. Callers can inflate the layout through inflate, which always
 * ends in bind, or they can hand an already inflated root straight to bind. bind resolves every
 * required child by id and throws on the first one it cannot find, so an instance that is returned
 * never holds a null view.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.BetterGesturesRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentTaskMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewTask;

  @NonNull
  public final TagFlowLayout flTaskLayout;

  @NonNull
  public final BetterGesturesRecyclerView rvTaskMainView;

  /**
   * This field is bound from the resource id tv_no_data, not tvNoData, so searching the layout for
   * the field name will not find it.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * This is the nested binding of an included layout rather than a View, so the title bar's child
   * views are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTaskMainTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already passed its null check.
   */
  private FragmentTaskMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNewTask, @NonNull TagFlowLayout flTaskLayout,
      @NonNull BetterGesturesRecyclerView rvTaskMainView, @NonNull TextView tvNoData,
      @NonNull TitleBarCommonBinding vTaskMainTitle) {
    this.rootView = rootView;
    this.fabNewTask = fabNewTask;
    this.flTaskLayout = flTaskLayout;
    this.rvTaskMainView = rvTaskMainView;
    this.tvNoData = tvNoData;
    this.vTaskMainTitle = vTaskMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. The parent is still passed
    // so the inflater can build layout params from it, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that
    // failed. A successful run returns inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.fabNewTask;
      FloatingActionButton fabNewTask = ViewBindings.findChildViewById(rootView, id);
      if (fabNewTask == null) {
        break missingId;
      }

      id = R.id.flTaskLayout;
      TagFlowLayout flTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTaskLayout == null) {
        break missingId;
      }

      id = R.id.rvTaskMainView;
      BetterGesturesRecyclerView rvTaskMainView = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskMainView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.vTaskMainTitle;
      // An included layout is looked up as a plain View and then wrapped by
      // TitleBarCommonBinding.bind, which resolves the title bar's own children.
      View vTaskMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTaskMainTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTaskMainTitle = TitleBarCommonBinding.bind(vTaskMainTitle);

      // The cast throws ClassCastException if the root view of the layout is not a
      // ConstraintLayout.
      return new FragmentTaskMainBinding((ConstraintLayout) rootView, fabNewTask, flTaskLayout,
          rvTaskMainView, tvNoData, binding_vTaskMainTitle);
    }
    // getResourceName turns the failed id into its full resource name, for example a package, type
    // and entry such as "pkg:id/fabNewTask", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
