/*
 * Holds the view_ics_float layout's ConstraintLayout root and its single icon ImageView. Both
 * inflate overloads build the tree from the layout resource and delegate to bind. bind finds the
 * icon once, stores it in a final field, and throws if it is absent.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ViewIcsFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcsIcon;

  private ViewIcsFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcsIcon) {
    this.rootView = rootView;
    this.ivIcsIcon = ivIcsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIcsFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIcsFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root, not the parent,
    // and that root is what bind must receive. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_ics_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIcsFloatBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    // When the icon lookup returns null, control skips the constructor and drops to the exception.
    // There, the id is turned into its resource name.
    missingId: {
      id = R.id.ivIcsIcon;
      ImageView ivIcsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcsIcon == null) {
        break missingId;
      }

      return new ViewIcsFloatBinding((ConstraintLayout) rootView, ivIcsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
