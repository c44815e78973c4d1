/*
 * Binds the discussion note entry panel: a ConstraintLayout root with two TextViews and a plain
 * View field named diver. inflate loads the layout, and bind finds the three children in order,
 * throwing on the first one that is missing.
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

import com.selnotro.atwork.R;

/**
 * A view binding for layouts/component_discussion_note_enter_panel.xml
 */
public final class ComponentDiscussionNoteEnterPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discussionNoteEnter;

  @NonNull
  public final TextView discussionNoteEnterTip;

  /**
   * Typed only as View, so bind accepts any view class at this ID.
   */
  @NonNull
  public final View diver;

  /**
   * Reached only from bind, once all three children were found.
   */
  private ComponentDiscussionNoteEnterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discussionNoteEnter, @NonNull TextView discussionNoteEnterTip,
      @NonNull View diver) {
    this.rootView = rootView;
    this.discussionNoteEnter = discussionNoteEnter;
    this.discussionNoteEnterTip = discussionNoteEnterTip;
    this.diver = diver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDiscussionNoteEnterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root gets layout parameters built for that parent. addView is called only
   * when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ComponentDiscussionNoteEnterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_discussion_note_enter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDiscussionNoteEnterPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discussionNoteEnter;
      TextView discussionNoteEnter = ViewBindings.findChildViewById(rootView, id);
      if (discussionNoteEnter == null) {
        break missingId;
      }

      id = R.id.discussionNoteEnterTip;
      TextView discussionNoteEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (discussionNoteEnterTip == null) {
        break missingId;
      }

      id = R.id.diver;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // class mismatch.
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      return new ComponentDiscussionNoteEnterPanelBinding((ConstraintLayout) rootView,
          discussionNoteEnter, discussionNoteEnterTip, diver);
    }
    // id still holds the ID from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
