/*
 * View binding of the component_message_referencing_doc layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;

/**
 * Holds the LinearLayout root and its three TextViews. Every instance comes out of bind, so no
 * field is ever null.
 */
public final class ComponentMessageReferencingDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNoteSummary;

  private ComponentMessageReferencingDocBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvFileName, @NonNull TextView tvNoteSummary) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvFileName = tvFileName;
    this.tvNoteSummary = tvNoteSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMessageReferencingDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMessageReferencingDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, then adds the root by hand. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.component_message_referencing_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMessageReferencingDocBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing, the break leaves id naming
    // that view. The order is tvTitle, then tvFileName, then tvNoteSummary, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }
      id = R.id.tvNoteSummary;
      TextView tvNoteSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSummary == null) {
        break missingId;
      }
      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ComponentMessageReferencingDocBinding((LinearLayout) rootView, tvTitle, tvFileName, tvNoteSummary);
    }
    // Turns the missing id into its full resource name, such as
    // "com.selnotro.atwork:id/tvFileName", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
