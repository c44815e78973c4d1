/*
 * Wraps the LinearLayout tree of R.layout.component_sorted_time_or_name_popup in references to two
 * RelativeLayout rows. Each row has an icon, a second icon and a text view, and viewLayout is the
 * root. Instances come from inflate, which builds the tree and then calls bind, or from bind
 * directly. bind finds the eight child views in order and throws a NullPointerException naming the
 * first missing id. Every returned instance therefore has all references non-null and fixed.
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

public final class ComponentSortedTimeOrNamePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sortedByNameItem;

  @NonNull
  public final RelativeLayout sortedByTimeItem;

  @NonNull
  public final ImageView sortedNameIcon;

  @NonNull
  public final ImageView sortedNameSelectedIcon;

  @NonNull
  public final TextView sortedNameText;

  @NonNull
  public final ImageView sortedTimeIcon;

  @NonNull
  public final ImageView sortedTimeSelectedIcon;

  @NonNull
  public final TextView sortedTimeText;

  /**
   * Not looked up: bind assigns the root here, so this field and getRoot() are always the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ComponentSortedTimeOrNamePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout sortedByNameItem, @NonNull RelativeLayout sortedByTimeItem,
      @NonNull ImageView sortedNameIcon, @NonNull ImageView sortedNameSelectedIcon,
      @NonNull TextView sortedNameText, @NonNull ImageView sortedTimeIcon,
      @NonNull ImageView sortedTimeSelectedIcon, @NonNull TextView sortedTimeText,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.sortedByNameItem = sortedByNameItem;
    this.sortedByTimeItem = sortedByTimeItem;
    this.sortedNameIcon = sortedNameIcon;
    this.sortedNameSelectedIcon = sortedNameSelectedIcon;
    this.sortedNameText = sortedNameText;
    this.sortedTimeIcon = sortedTimeIcon;
    this.sortedTimeSelectedIcon = sortedTimeSelectedIcon;
    this.sortedTimeText = sortedTimeText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ComponentSortedTimeOrNamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attachToParent true then calls
   * addView, which requires parent to be non-null.
   */
  @NonNull
  public static ComponentSortedTimeOrNamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_sorted_time_or_name_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is name row, time row, name icon, name selected icon, name text, time icon, time
   * selected icon, time text. For example, if only sorted_time_icon is absent, the first five
   * lookups succeed, id becomes R.id.sorted_time_icon, the break fires, and the last two lookups
   * never run.
   */
  @NonNull
  public static ComponentSortedTimeOrNamePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sorted_by_name_item;
      RelativeLayout sortedByNameItem = ViewBindings.findChildViewById(rootView, id);
      if (sortedByNameItem == null) {
        break missingId;
      }

      id = R.id.sorted_by_time_item;
      RelativeLayout sortedByTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (sortedByTimeItem == null) {
        break missingId;
      }

      id = R.id.sorted_name_icon;
      ImageView sortedNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortedNameIcon == null) {
        break missingId;
      }

      id = R.id.sorted_name_selected_icon;
      ImageView sortedNameSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortedNameSelectedIcon == null) {
        break missingId;
      }

      id = R.id.sorted_name_text;
      TextView sortedNameText = ViewBindings.findChildViewById(rootView, id);
      if (sortedNameText == null) {
        break missingId;
      }

      id = R.id.sorted_time_icon;
      ImageView sortedTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortedTimeIcon == null) {
        break missingId;
      }

      id = R.id.sorted_time_selected_icon;
      ImageView sortedTimeSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortedTimeSelectedIcon == null) {
        break missingId;
      }

      id = R.id.sorted_time_text;
      TextView sortedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sortedTimeText == null) {
        break missingId;
      }

      // The root doubles as viewLayout; no lookup runs, so this step cannot break.
      LinearLayout viewLayout = (LinearLayout) rootView;

      // Casting the root requires it to be a LinearLayout, otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ComponentSortedTimeOrNamePopupBinding((LinearLayout) rootView, sortedByNameItem,
          sortedByTimeItem, sortedNameIcon, sortedNameSelectedIcon, sortedNameText, sortedTimeIcon,
          sortedTimeSelectedIcon, sortedTimeText, viewLayout);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
