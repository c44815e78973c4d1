/*
 * Binds the fragment_setting_dark_mode layout to typed fields. The layout holds a follow-system
 * switch with a label and a tip, and two selectable mode rows, each with a label, a tick icon and
 * a separator line. It also has two ConstraintLayout Layer helpers and an included title bar.
 * inflate loads the layout and passes the root to bind. bind resolves twelve views plus one nested
 * TitleBarCommonBinding, in field order, and only then calls the private constructor. Once
 * construction succeeds every field is final and non-null, so code using the binding needs no null
 * checks. A missing id aborts with a NullPointerException that names the first absent resource.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;

public final class FragmentSettingDarkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final W6sIconicImageView ivSelectionDarkModeTick;

  @NonNull
  public final W6sIconicImageView ivSelectionNormalModeTick;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references. It is looked up and
   * stored here like any other child.
   */
  @NonNull
  public final Layer layerFollowSystem;

  @NonNull
  public final Layer layerSelectionMode;

  @NonNull
  public final WorkplusSwitchCompat swFollowSystem;

  @NonNull
  public final TextView tvFollowSystemLabel;

  @NonNull
  public final TextView tvFollowSystemTip;

  @NonNull
  public final TextView tvManualSelectionLabel;

  @NonNull
  public final TextView tvSelectionDarkMode;

  @NonNull
  public final TextView tvSelectionNormalMode;

  /**
   * Holds the included title bar's binding rather than its root view. Its children are reached
   * through that binding.
   */
  @NonNull
  public final TitleBarCommonBinding vDarkModeSettingTitle;

  /**
   * Typed only as View, so any View subclass in the layout with this id satisfies the assignment.
   */
  @NonNull
  public final View vSelectionDarkModeLine;

  @NonNull
  public final View vSelectionNormalModeLine;

  private FragmentSettingDarkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull W6sIconicImageView ivSelectionDarkModeTick,
      @NonNull W6sIconicImageView ivSelectionNormalModeTick, @NonNull Layer layerFollowSystem,
      @NonNull Layer layerSelectionMode, @NonNull WorkplusSwitchCompat swFollowSystem,
      @NonNull TextView tvFollowSystemLabel, @NonNull TextView tvFollowSystemTip,
      @NonNull TextView tvManualSelectionLabel, @NonNull TextView tvSelectionDarkMode,
      @NonNull TextView tvSelectionNormalMode, @NonNull TitleBarCommonBinding vDarkModeSettingTitle,
      @NonNull View vSelectionDarkModeLine, @NonNull View vSelectionNormalModeLine) {
    this.rootView = rootView;
    this.ivSelectionDarkModeTick = ivSelectionDarkModeTick;
    this.ivSelectionNormalModeTick = ivSelectionNormalModeTick;
    this.layerFollowSystem = layerFollowSystem;
    this.layerSelectionMode = layerSelectionMode;
    this.swFollowSystem = swFollowSystem;
    this.tvFollowSystemLabel = tvFollowSystemLabel;
    this.tvFollowSystemTip = tvFollowSystemTip;
    this.tvManualSelectionLabel = tvManualSelectionLabel;
    this.tvSelectionDarkMode = tvSelectionDarkMode;
    this.tvSelectionNormalMode = tvSelectionNormalMode;
    this.vDarkModeSettingTitle = vDarkModeSettingTitle;
    this.vSelectionDarkModeLine = vSelectionDarkModeLine;
    this.vSelectionNormalModeLine = vSelectionNormalModeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout root for bind. parent,
    // when given, only lends layout params. Asking to attach with a null parent would throw at
    // addView.
    View root = inflater.inflate(R.layout.fragment_setting_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDarkModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve direct lookups and one include are tried from top to bottom. id is updated before
    // each one, so the exception names exactly the first missing view. For example, if only
    // vSelectionNormalModeLine is absent, every earlier step succeeds and id ends as
    // R.id.vSelectionNormalModeLine.
    missingId: {
      id = R.id.ivSelectionDarkModeTick;
      W6sIconicImageView ivSelectionDarkModeTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionDarkModeTick == null) {
        break missingId;
      }

      id = R.id.ivSelectionNormalModeTick;
      W6sIconicImageView ivSelectionNormalModeTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionNormalModeTick == null) {
        break missingId;
      }

      id = R.id.layerFollowSystem;
      // findChildViewById is cast to Layer at this assignment. A view with this id of another
      // class throws ClassCastException instead of breaking out.
      Layer layerFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (layerFollowSystem == null) {
        break missingId;
      }

      id = R.id.layerSelectionMode;
      Layer layerSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (layerSelectionMode == null) {
        break missingId;
      }

      id = R.id.swFollowSystem;
      WorkplusSwitchCompat swFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (swFollowSystem == null) {
        break missingId;
      }

      id = R.id.tvFollowSystemLabel;
      TextView tvFollowSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystemLabel == null) {
        break missingId;
      }

      id = R.id.tvFollowSystemTip;
      TextView tvFollowSystemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystemTip == null) {
        break missingId;
      }

      id = R.id.tvManualSelectionLabel;
      TextView tvManualSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManualSelectionLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectionDarkMode;
      TextView tvSelectionDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionDarkMode == null) {
        break missingId;
      }

      id = R.id.tvSelectionNormalMode;
      TextView tvSelectionNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionNormalMode == null) {
        break missingId;
      }

      // The resource id is the snake_case v_dark_mode_setting_title, not the field name. The
      // layout must define this exact id.
      id = R.id.v_dark_mode_setting_title;
      View vDarkModeSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vDarkModeSettingTitle == null) {
        break missingId;
      }
      // The nested bind runs before the last two separator lines are checked. Any exception it
      // throws therefore surfaces before a missing separator would be reported.
      TitleBarCommonBinding binding_vDarkModeSettingTitle = TitleBarCommonBinding.bind(vDarkModeSettingTitle);

      id = R.id.vSelectionDarkModeLine;
      View vSelectionDarkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (vSelectionDarkModeLine == null) {
        break missingId;
      }

      id = R.id.vSelectionNormalModeLine;
      View vSelectionNormalModeLine = ViewBindings.findChildViewById(rootView, id);
      if (vSelectionNormalModeLine == null) {
        break missingId;
      }

      // Reached only after all thirteen values are non-null. The root must be a ConstraintLayout
      // for this cast to succeed.
      return new FragmentSettingDarkModeBinding((ConstraintLayout) rootView,
          ivSelectionDarkModeTick, ivSelectionNormalModeTick, layerFollowSystem, layerSelectionMode,
          swFollowSystem, tvFollowSystemLabel, tvFollowSystemTip, tvManualSelectionLabel,
          tvSelectionDarkMode, tvSelectionNormalMode, binding_vDarkModeSettingTitle,
          vSelectionDarkModeLine, vSelectionNormalModeLine);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
