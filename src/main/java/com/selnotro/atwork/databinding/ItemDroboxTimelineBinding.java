/*
 * Binds the item_drobox_timeline row, which holds a title TextView and the vLine ImageView under a
 * RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and always ends in
 * bind, so both entry points apply the same checks for missing views.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemDroboxTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timeLineTitle;

  @NonNull
  public final ImageView vLine;

  private ItemDroboxTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView timeLineTitle, @NonNull ImageView vLine) {
    this.rootView = rootView;
    this.timeLineTitle = timeLineTitle;
    this.vLine = vLine;
  }

  /**
   * Returns the root captured when bind ran; callers add or reuse this one view rather than a new
   * one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDroboxTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDroboxTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // returns the parent instead of the layout root, and bind needs the layout root to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_drobox_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDroboxTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If time_line_title is missing, v_line is never searched, and the exception names
    // time_line_title.
    missingId: {
      id = R.id.time_line_title;
      TextView timeLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLineTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemDroboxTimelineBinding((RelativeLayout) rootView, timeLineTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
