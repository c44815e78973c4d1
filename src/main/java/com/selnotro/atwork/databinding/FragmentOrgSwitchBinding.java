/*
 * Binds the fragment_org_switch layout under a LinearLayout root to two typed fields, a
 * LinearLayout and a TextView. inflate builds the tree and passes it to bind, which checks both
 * ids in order and throws on the first one absent, so an instance always has non-null fields.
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

public final class FragmentOrgSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root-alias fields of some layouts, orgSwitchLayout is found by id among the root's
   * descendants, so it is a different view from getRoot().
   */
  @NonNull
  public final LinearLayout orgSwitchLayout;

  @NonNull
  public final TextView title;

  private FragmentOrgSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orgSwitchLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.orgSwitchLayout = orgSwitchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_org_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgSwitchBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.org_switch_layout;
      LinearLayout orgSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgSwitchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new FragmentOrgSwitchBinding((LinearLayout) rootView, orgSwitchLayout, title);
    }
    // If org_switch_layout is found but title is not, id holds R.id.title and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
