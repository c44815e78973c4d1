/*
 * Binds the member-selection layout for an instant meeting. inflate builds its layout, and bind
 * finds the RecyclerView rvSelect and the included title bar vSelectTitle, wrapping the title bar
 * in a TitleBarCommonBinding. If either id is absent, bind throws a NullPointerException naming
 * the first one that is missing.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentSelectMembersInZoomInstantMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelect;

  /**
   * Nested binding for the included title bar; its views are reached through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vSelectTitle;

  private FragmentSelectMembersInZoomInstantMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelect, @NonNull TitleBarCommonBinding vSelectTitle) {
    this.rootView = rootView;
    this.rvSelect = rvSelect;
    this.vSelectTitle = vSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMembersInZoomInstantMeetingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMembersInZoomInstantMeetingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_select_members_in_zoom_instant_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMembersInZoomInstantMeetingBinding bind(@NonNull View rootView) {
    int id;
    // rvSelect is checked before vSelectTitle, so if both are missing the message names rvSelect.
    missingId: {
      id = R.id.rvSelect;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.vSelectTitle;
      View vSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSelectTitle == null) {
        break missingId;
      }
      // Runs only after vSelectTitle was found, so the nested bind never gets null.
      TitleBarCommonBinding binding_vSelectTitle = TitleBarCommonBinding.bind(vSelectTitle);

      // The cast requires a LinearLayout root, matching getRoot.
      return new FragmentSelectMembersInZoomInstantMeetingBinding((LinearLayout) rootView, rvSelect,
          binding_vSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
