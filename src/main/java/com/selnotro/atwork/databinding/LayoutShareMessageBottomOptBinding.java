/*
 * Gives typed access to the share-message bottom options bar, a ConstraintLayout root with a
 * cancel TextView and a MediumBoldTextView for the content. inflate builds the layout without
 * attaching it, adds it to the parent only on request, then hands the root to bind. bind finds
 * both children in order and returns a new instance, or throws a NullPointerException naming the
 * first id it could not find.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;

public final class LayoutShareMessageBottomOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleBarSelectShareMessageCancel;

  @NonNull
  public final MediumBoldTextView titleBarSelectShareMessageContent;

  private LayoutShareMessageBottomOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleBarSelectShareMessageCancel,
      @NonNull MediumBoldTextView titleBarSelectShareMessageContent) {
    this.rootView = rootView;
    this.titleBarSelectShareMessageCancel = titleBarSelectShareMessageCancel;
    this.titleBarSelectShareMessageContent = titleBarSelectShareMessageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMessageBottomOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareMessageBottomOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_share_message_bottom_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareMessageBottomOptBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_bar_select_share_message_cancel;
      // Looked up first; if it is absent, the content view is never searched and the error names
      // this id.
      TextView titleBarSelectShareMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSelectShareMessageCancel == null) {
        break missingId;
      }

      id = R.id.title_bar_select_share_message_content;
      // The assigned type drives the cast, so a plain TextView carrying this id throws a
      // ClassCastException rather than reaching the missing-id path.
      MediumBoldTextView titleBarSelectShareMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSelectShareMessageContent == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root in the layout, otherwise it throws a
      // ClassCastException.
      return new LayoutShareMessageBottomOptBinding((ConstraintLayout) rootView,
          titleBarSelectShareMessageCancel, titleBarSelectShareMessageContent);
    }
    // id holds the failed lookup, which is resolved to its resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
