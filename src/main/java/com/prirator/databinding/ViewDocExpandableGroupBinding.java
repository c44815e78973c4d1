/*
 * Binds the view_doc_expandable_group layout: a RelativeLayout root with one TextView for the
 * group title. Both inflate overloads end in bind, which either returns a holder with tvGroupTitle
 * set or throws when that child is missing.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class ViewDocExpandableGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGroupTitle;

  private ViewDocExpandableGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocExpandableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_doc_expandable_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocExpandableGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, the block breaks only when tv_group_title is missing, so the
      // exception message always names that id.
      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }
      // The cast comes after the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException only once the title view has been found.
      return new ViewDocExpandableGroupBinding((RelativeLayout) rootView, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
