/*
 * Binds one calendar day cell: a LinearLayout root that contains the TextViews tvDayText and
 * tvDescription and a FrameLayout named viewRoundBg. inflate creates the tree from
 * R.layout.view_calendar_day and passes its root to bind. bind resolves the three children in
 * order and either builds a binding that cannot change or throws for the first child that is
 * missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final FrameLayout viewRoundBg;

  private ViewCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDayText,
      @NonNull TextView tvDescription, @NonNull FrameLayout viewRoundBg) {
    this.rootView = rootView;
    this.tvDayText = tvDayText;
    this.tvDescription = tvDescription;
    this.viewRoundBg = viewRoundBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below rather than by the inflater, because inflating with attach set to
    // true would return the parent, while bind needs the cell's own LinearLayout.
    View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if tv_day_text and tv_description are found but view_round_bg is not, id holds
    // R.id.view_round_bg at the break, and the message names it.
    missingId: {
      id = R.id.tv_day_text;
      TextView tvDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.view_round_bg;
      FrameLayout viewRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBg == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this cast needs a LinearLayout root; a view inflated
      // from another layout fails here.
      return new ViewCalendarDayBinding((LinearLayout) rootView, tvDayText, tvDescription,
          viewRoundBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
