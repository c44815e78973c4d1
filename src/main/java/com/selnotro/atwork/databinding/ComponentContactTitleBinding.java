/*
 * Binds the contact title layout, whose LinearLayout root holds a single required TextView.
 * inflate loads the layout, and bind collects the child, throwing with its resource name if it is
 * absent.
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
 * A view binding for layouts/component_contact_title.xml
 */
public final class ComponentContactTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactTitle;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ComponentContactTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactTitle, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.contactTitle = contactTitle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContactTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_contact_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContactTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout; it runs only after
      // the title lookup has succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ComponentContactTitleBinding((LinearLayout) rootView, contactTitle, llRoot);
    }
    // Reached only through the break, with id still set to the title's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
