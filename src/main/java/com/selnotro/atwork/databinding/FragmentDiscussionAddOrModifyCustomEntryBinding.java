/*
 * View binding of the fragment_discussion_add_or_modify_custom_entry layout (what the view-binding compiler generates): the root and
 * each view with an id.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;

/**
 * Gives typed access to the fragment_discussion_add_or_modify_custom_entry layout: an icon pair, a
 * name field and a URL field each with a clear icon and an underline view, two
 * WorkplusSwitchCompat switches, and the included title bar. The root is a LinearLayout, which
 * getRoot returns. Instances come only from bind, called directly or from an inflate overload
 * after it builds the tree. bind looks up all ids in declaration order and wraps the title bar in
 * a TitleBarCommonBinding. It returns only a fully filled instance and otherwise throws with the
 * first missing id.
 */
public final class FragmentDiscussionAddOrModifyCustomEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivIcon and ivIconAdd are separate ImageViews with separate ids; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconAdd;

  /**
   * etName and etUrl are EditTexts, so callers read their input through getText on these fields.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivNameCancel;

  /**
   * Declared as plain View, so any view type under vLineName passes; only a missing id fails.
   * vLineUrl works the same way.
   */
  @NonNull
  public final View vLineName;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivUrlCancel;

  @NonNull
  public final View vLineUrl;

  @NonNull
  public final WorkplusSwitchCompat swSessionQuickEntryBarDisplay;

  @NonNull
  public final WorkplusSwitchCompat swSessionDiscussionDisplay;

  /**
   * Stored as the title bar's binding, not the included view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final TitleBarCommonBinding vTitleBar;

  /**
   * Private and only called from bind once every argument is known to be non-null, so no field of
   * an instance is ever null.
   */
  private FragmentDiscussionAddOrModifyCustomEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivIconAdd, @NonNull EditText etName, @NonNull ImageView ivNameCancel, @NonNull View vLineName, @NonNull EditText etUrl, @NonNull ImageView ivUrlCancel, @NonNull View vLineUrl, @NonNull WorkplusSwitchCompat swSessionQuickEntryBarDisplay, @NonNull WorkplusSwitchCompat swSessionDiscussionDisplay, @NonNull TitleBarCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconAdd = ivIconAdd;
    this.etName = etName;
    this.ivNameCancel = ivNameCancel;
    this.vLineName = vLineName;
    this.etUrl = etUrl;
    this.ivUrlCancel = ivUrlCancel;
    this.vLineUrl = vLineUrl;
    this.swSessionQuickEntryBarDisplay = swSessionQuickEntryBarDisplay;
    this.swSessionDiscussionDisplay = swSessionDiscussionDisplay;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionAddOrModifyCustomEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container; adding
    // it somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionAddOrModifyCustomEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make matching layout params; attaching is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_add_or_modify_custom_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionAddOrModifyCustomEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow declaration order, so if ivIcon and etUrl are both missing, the exception
      // names ivIcon.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.ivIconAdd;
      ImageView ivIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAdd == null) {
        break missingId;
      }
      id = R.id.etName;
      // If the view under etName is not an EditText, the generic lookup throws ClassCastException
      // at this assignment instead of returning null.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.ivNameCancel;
      ImageView ivNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivNameCancel == null) {
        break missingId;
      }
      id = R.id.vLineName;
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }
      id = R.id.etUrl;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }
      id = R.id.ivUrlCancel;
      ImageView ivUrlCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlCancel == null) {
        break missingId;
      }
      id = R.id.vLineUrl;
      View vLineUrl = ViewBindings.findChildViewById(rootView, id);
      if (vLineUrl == null) {
        break missingId;
      }
      id = R.id.swSessionQuickEntryBarDisplay;
      // The switch lookups are checked after all field views, so a layout missing only its
      // switches fails here with the switch's id.
      WorkplusSwitchCompat swSessionQuickEntryBarDisplay = ViewBindings.findChildViewById(rootView, id);
      if (swSessionQuickEntryBarDisplay == null) {
        break missingId;
      }
      id = R.id.swSessionDiscussionDisplay;
      WorkplusSwitchCompat swSessionDiscussionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (swSessionDiscussionDisplay == null) {
        break missingId;
      }
      id = R.id.vTitleBar;
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Only the presence of the title bar container is checked here; any check of its inner views
      // is left to TitleBarCommonBinding.bind.
      TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);
      // The cast needs the layout root to be a LinearLayout and runs only after the title bar
      // binding has been built.
      return new FragmentDiscussionAddOrModifyCustomEntryBinding((LinearLayout) rootView, ivIcon, ivIconAdd, etName, ivNameCancel, vLineName, etUrl, ivUrlCancel, vLineUrl, swSessionQuickEntryBarDisplay, swSessionDiscussionDisplay, binding_vTitleBar);
    }
    // Reached only by a break, so id is the first missing view; the NullPointerException is
    // unchecked and reaches whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
