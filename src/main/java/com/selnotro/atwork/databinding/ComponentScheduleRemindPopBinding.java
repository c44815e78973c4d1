/*
 * Binds R.layout.component_schedule_remind_pop, a RelativeLayout root holding a RecyclerView, to
 * typed fields. inflate creates the tree and calls bind, which needs just one id lookup; if it
 * fails, a NullPointerException names the id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

public final class ComponentScheduleRemindPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvChoice;

  private ComponentScheduleRemindPopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvChoice) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rvChoice = rvChoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScheduleRemindPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentScheduleRemindPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. attachToParent true requires a non-null parent because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.component_schedule_remind_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScheduleRemindPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlRoot is the root cast directly, so it is the same object as rootView, and a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rvChoice;
      RecyclerView rvChoice = ViewBindings.findChildViewById(rootView, id);
      if (rvChoice == null) {
        break missingId;
      }

      return new ComponentScheduleRemindPopBinding((RelativeLayout) rootView, rlRoot, rvChoice);
    }
    // Only reachable when rvChoice is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
