/*
 * Binds fragment_schedules_detail_anonymous into a holder of one image view and five text views
 * under a LinearLayout root, with no nested bindings. inflate loads the layout and calls bind.
 * bind looks up the six ids in order and builds the holder only if all are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class FragmentSchedulesDetailAnonymousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text view in the holder, resolved as an ImageView by bind.
   */
  @NonNull
  public final ImageView ivAnonymousCalendarColor;

  @NonNull
  public final TextView tvAnonymousBeginTime;

  @NonNull
  public final TextView tvAnonymousCalendarName;

  @NonNull
  public final TextView tvAnonymousTitle;

  @NonNull
  public final TextView tvBeginTimeTips;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private FragmentSchedulesDetailAnonymousBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnonymousCalendarColor, @NonNull TextView tvAnonymousBeginTime,
      @NonNull TextView tvAnonymousCalendarName, @NonNull TextView tvAnonymousTitle,
      @NonNull TextView tvBeginTimeTips, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.ivAnonymousCalendarColor = ivAnonymousCalendarColor;
    this.tvAnonymousBeginTime = tvAnonymousBeginTime;
    this.tvAnonymousCalendarName = tvAnonymousCalendarName;
    this.tvAnonymousTitle = tvAnonymousTitle;
    this.tvBeginTimeTips = tvBeginTimeTips;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesDetailAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulesDetailAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent still provides the root's layout parameters,
    // and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_schedules_detail_anonymous, parent, false);
    if (attachToParent) {
      // A null parent combined with a true flag throws a NullPointerException at addView, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesDetailAnonymousBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id on the first missing view. If
    // tvAnonymousTitle and tvTitleTips are both missing, only tvAnonymousTitle is reported.
    missingId: {
      id = R.id.ivAnonymousCalendarColor;
      ImageView ivAnonymousCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymousCalendarColor == null) {
        break missingId;
      }

      id = R.id.tvAnonymousBeginTime;
      TextView tvAnonymousBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousBeginTime == null) {
        break missingId;
      }

      id = R.id.tvAnonymousCalendarName;
      TextView tvAnonymousCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousCalendarName == null) {
        break missingId;
      }

      id = R.id.tvAnonymousTitle;
      TextView tvAnonymousTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousTitle == null) {
        break missingId;
      }

      id = R.id.tvBeginTimeTips;
      TextView tvBeginTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTimeTips == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all six lookups have passed.
      return new FragmentSchedulesDetailAnonymousBinding((LinearLayout) rootView,
          ivAnonymousCalendarColor, tvAnonymousBeginTime, tvAnonymousCalendarName, tvAnonymousTitle,
          tvBeginTimeTips, tvTitleTips);
    }
    // Reached only through a break. The numeric id is turned into its full resource name for the
    // exception message, and getResourceName itself throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
