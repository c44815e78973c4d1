/*
 * Binds a row inflated from item_contact_read_colleauge, whose single required child is
 * contact_info_layout. The inflate overloads create the row and pass its root to bind. bind either
 * returns an instance holding that child or throws, naming the missing id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ItemContactReadColleaugeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactInfoLayout;

  private ItemContactReadColleaugeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactInfoLayout) {
    this.rootView = rootView;
    this.contactInfoLayout = contactInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactReadColleaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactReadColleaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_read_colleauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactReadColleaugeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, a break here always leaves id as contact_info_layout, which is the id
    // the exception below names.
    missingId: {
      id = R.id.contact_info_layout;
      RelativeLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new ItemContactReadColleaugeBinding((LinearLayout) rootView, contactInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
