/*
 * Binds the fragment_lite_bind_entry layout, a ConstraintLayout root with one required TextView,
 * tvEntry. Either inflate overload creates the root and passes it to bind, which finds tvEntry or
 * throws with its resource name.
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

public final class FragmentLiteBindEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEntry;

  private FragmentLiteBindEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEntry) {
    this.rootView = rootView;
    this.tvEntry = tvEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiteBindEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView; with a parent and false, the
   * root gets the parent's layout params but stays detached.
   */
  @NonNull
  public static FragmentLiteBindEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lite_bind_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteBindEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This id resource is named tvEntry in camel case rather than snake case, so references must
      // use R.id.tvEntry.
      id = R.id.tvEntry;
      TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookup, so a root of another type fails only after
      // tvEntry has been found.
      return new FragmentLiteBindEntryBinding((ConstraintLayout) rootView, tvEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
