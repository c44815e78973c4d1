/*
 * View binding of the fragment_discussion_add_or_modify_app_entry layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;

/**
 * Gives typed access to the fragment_discussion_add_or_modify_app_entry layout: a select-app area
 * with its icon and name, two WorkplusSwitchCompat switches, a ConstraintLayout Group, and the
 * included title bar. Callers inflate through an overload, which calls bind on the new root, or
 * call bind on a tree they already have. bind finds all ids in declaration order and wraps the
 * title bar in a TitleBarCommonBinding. It returns a complete instance or throws with the first
 * missing id's name. The root and clSelectApp are both ConstraintLayouts, but only the root is
 * reached through getRoot.
 */
public final class FragmentDiscussionAddOrModifyAppEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectApp;

  @NonNull
  public final ImageView ivSelectApp;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final WorkplusSwitchCompat swSessionQuickEntryBarDisplay;

  @NonNull
  public final WorkplusSwitchCompat swSessionDiscussionDisplay;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * refers to, so this field shows or hides them together.
   */
  @NonNull
  public final Group groupDiscussionDisplay;

  /**
   * Holds the title bar's binding rather than the included view; the view found under vTitleBar is
   * reached through it.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  private FragmentDiscussionAddOrModifyAppEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSelectApp, @NonNull ImageView ivSelectApp, @NonNull TextView tvAppName, @NonNull WorkplusSwitchCompat swSessionQuickEntryBarDisplay, @NonNull WorkplusSwitchCompat swSessionDiscussionDisplay, @NonNull Group groupDiscussionDisplay, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.clSelectApp = clSelectApp;
    this.ivSelectApp = ivSelectApp;
    this.tvAppName = tvAppName;
    this.swSessionQuickEntryBarDisplay = swSessionQuickEntryBarDisplay;
    this.swSessionDiscussionDisplay = swSessionDiscussionDisplay;
    this.groupDiscussionDisplay = groupDiscussionDisplay;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionAddOrModifyAppEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionAddOrModifyAppEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is never attached by the inflater; the explicit addView below does that
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_add_or_modify_app_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionAddOrModifyAppEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clSelectApp is checked first, so if the whole select-app area is missing, the error names
      // clSelectApp rather than ivSelectApp or tvAppName.
      id = R.id.clSelectApp;
      ConstraintLayout clSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (clSelectApp == null) {
        break missingId;
      }
      id = R.id.ivSelectApp;
      ImageView ivSelectApp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectApp == null) {
        break missingId;
      }
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }
      id = R.id.swSessionQuickEntryBarDisplay;
      // WorkplusSwitchCompat is a library type, so the view under this id must be that exact class
      // or a subclass, or the generic lookup throws ClassCastException here.
      WorkplusSwitchCompat swSessionQuickEntryBarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (swSessionQuickEntryBarDisplay == null) {
        break missingId;
      }
      id = R.id.swSessionDiscussionDisplay;
      WorkplusSwitchCompat swSessionDiscussionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (swSessionDiscussionDisplay == null) {
        break missingId;
      }
      id = R.id.groupDiscussionDisplay;
      // The Group is found like any other child; the lookup only checks that the id exists, not
      // which views the group refers to.
      Group groupDiscussionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscussionDisplay == null) {
        break missingId;
      }
      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // The title bar is checked last, so with it and tvAppName both missing, the error names
      // tvAppName.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);
      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException only after every lookup has passed.
      return new FragmentDiscussionAddOrModifyAppEntryBinding((ConstraintLayout) rootView, clSelectApp, ivSelectApp, tvAppName, swSessionQuickEntryBarDisplay, swSessionDiscussionDisplay, groupDiscussionDisplay, binding_vTitleBar);
    }
    // id holds the lookup that broke out of the block, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
