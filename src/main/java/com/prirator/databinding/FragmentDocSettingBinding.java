/*
 * Gives typed access to the fragment_doc_setting layout, whose LinearLayout root must contain a
 * tv_check_space TextView; inflate creates the layout and passes its root to bind, which either
 * returns the binding or throws naming the missing id.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirator.R;

public final class FragmentDocSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckSpace;

  private FragmentDocSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCheckSpace) {
    this.rootView = rootView;
    this.tvCheckSpace = tvCheckSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and without layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_check_space;
      TextView tvCheckSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when the
      // TextView was found.
      return new FragmentDocSettingBinding((LinearLayout) rootView, tvCheckSpace);
    }
    // Only a failed lookup reaches here, with id still holding tv_check_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
