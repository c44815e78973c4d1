/*
 * Binds the fragment_doc_share layout, a RelativeLayout holding a password field, a download
 * switch, a share icon, several text rows, two container layouts and an included common title bar.
 * inflate builds the tree and calls bind. bind looks up each required view in turn, stops at the
 * first absent one and reports its resource name; otherwise it wraps the title bar in
 * TitleBarCommonBinding and returns one instance whose fields never change.
 */
package com.prirator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.prirator.R;

public final class FragmentDocShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSelfDefinePassword;

  /**
   * Typed as W6sIconicImageView, so the view under iv_share must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final W6sIconicImageView ivShare;

  @NonNull
  public final WorkplusSwitchCompat switchAllowDownload;

  /**
   * Holds the include's binding rather than its root view; the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarCommonBinding titleLayout;

  @NonNull
  public final TextView tvPasswordType;

  @NonNull
  public final TextView tvShareLimit;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final LinearLayout viewCreateShare;

  @NonNull
  public final RelativeLayout viewSelfDefinePassword;

  /**
   * Private, so every instance comes from bind with all ten references already checked non-null.
   */
  private FragmentDocShareBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSelfDefinePassword, @NonNull W6sIconicImageView ivShare,
      @NonNull WorkplusSwitchCompat switchAllowDownload, @NonNull TitleBarCommonBinding titleLayout,
      @NonNull TextView tvPasswordType, @NonNull TextView tvShareLimit,
      @NonNull TextView tvValidTime, @NonNull LinearLayout viewCreateShare,
      @NonNull RelativeLayout viewSelfDefinePassword) {
    this.rootView = rootView;
    this.etSelfDefinePassword = etSelfDefinePassword;
    this.ivShare = ivShare;
    this.switchAllowDownload = switchAllowDownload;
    this.titleLayout = titleLayout;
    this.tvPasswordType = tvPasswordType;
    this.tvShareLimit = tvShareLimit;
    this.tvValidTime = tvValidTime;
    this.viewCreateShare = viewCreateShare;
    this.viewSelfDefinePassword = viewSelfDefinePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the inflater was told not to attach, so this addView is the
      // only attaching step.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_self_define_password;
      EditText etSelfDefinePassword = ViewBindings.findChildViewById(rootView, id);
      if (etSelfDefinePassword == null) {
        break missingId;
      }

      id = R.id.iv_share;
      W6sIconicImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.switch_allow_download;
      // The generic lookup takes its type from the local variable, so a view of another class
      // under switch_allow_download raises ClassCastException here rather than a null break.
      WorkplusSwitchCompat switchAllowDownload = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowDownload == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound right after its null check and before tv_password_type is looked up; a view missing
      // inside the include makes TitleBarCommonBinding.bind throw first.
      TitleBarCommonBinding binding_titleLayout = TitleBarCommonBinding.bind(titleLayout);

      id = R.id.tv_password_type;
      TextView tvPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordType == null) {
        break missingId;
      }

      id = R.id.tv_share_limit;
      TextView tvShareLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLimit == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.view_create_share;
      LinearLayout viewCreateShare = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateShare == null) {
        break missingId;
      }

      id = R.id.view_self_define_password;
      RelativeLayout viewSelfDefinePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfDefinePassword == null) {
        break missingId;
      }

      // Cast to RelativeLayout here, so a root of another type fails only after every child has
      // been found.
      return new FragmentDocShareBinding((RelativeLayout) rootView, etSelfDefinePassword, ivShare,
          switchAllowDownload, binding_titleLayout, tvPasswordType, tvShareLimit, tvValidTime,
          viewCreateShare, viewSelfDefinePassword);
    }
    // For example, if view_create_share is absent, id was last set to R.id.view_create_share and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
