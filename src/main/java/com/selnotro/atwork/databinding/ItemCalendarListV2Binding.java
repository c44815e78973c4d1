/*
 * Binds the item_calendar_list_v2 layout, a ConstraintLayout root holding a second
 * ConstraintLayout, an ImageView, a BetterGesturesRecyclerView, a TextView and a plain View. The
 * inflate overloads build the tree and hand it to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first absent one. When all are present, it returns a
 * holder whose fields all point into that one tree.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;
import com.selnotro.atwork.modules.task.component.BetterGesturesRecyclerView;

public final class ItemCalendarListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final BetterGesturesRecyclerView rvCalendarSubListView;

  @NonNull
  public final TextView tvCalendarLabel;

  /**
   * Typed as plain View, so any widget carrying the viewLine id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemCalendarListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivExtend,
      @NonNull BetterGesturesRecyclerView rvCalendarSubListView, @NonNull TextView tvCalendarLabel,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivExtend = ivExtend;
    this.rvCalendarSubListView = rvCalendarSubListView;
    this.tvCalendarLabel = tvCalendarLabel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind needs; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_calendar_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarListV2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // clTitle is a separate ConstraintLayout found by id under the root, not the root itself.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivExtend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.rvCalendarSubListView;
      // The lookup is typed to BetterGesturesRecyclerView, so the element with this id must be of
      // that class for the assignment to hold.
      BetterGesturesRecyclerView rvCalendarSubListView = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarSubListView == null) {
        break missingId;
      }

      id = R.id.tvCalendarLabel;
      TextView tvCalendarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarLabel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Last of the five lookups; when it fails, it is the only missing view reported, since all
      // the earlier ones were found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a ConstraintLayout; any other type
      // fails with a ClassCastException before the binding is built.
      return new ItemCalendarListV2Binding((ConstraintLayout) rootView, clTitle, ivExtend,
          rvCalendarSubListView, tvCalendarLabel, viewLine);
    }
    // Converts the failing id into its resource name so the exception identifies the view, for
    // example rvCalendarSubListView, by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
