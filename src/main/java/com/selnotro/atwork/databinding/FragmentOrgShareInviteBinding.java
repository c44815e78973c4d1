/*
 * Binds the fragment_org_share_invite layout to typed final fields under a RelativeLayout root,
 * including a TitleBarCommonBinding for the included title bar. inflate builds the tree and passes
 * it to bind; bind then looks up seven ids in order, casts the root once for its own field, and
 * calls the private constructor. Any absent id makes bind throw before construction, so a live
 * instance has only non-null, unchanging references.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentOrgShareInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lineItemCommon;

  @NonNull
  public final ListView lwOrgInvite;

  /**
   * orgShareInviteLayout is not looked up by id: bind casts the root into it, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout orgShareInviteLayout;

  @NonNull
  public final RelativeLayout rlSwitchOrg;

  @NonNull
  public final TitleBarCommonBinding titleBar;

  @NonNull
  public final TextView tvAboutCopyrightCommon;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvSwitch;

  private FragmentOrgShareInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lineItemCommon, @NonNull ListView lwOrgInvite,
      @NonNull RelativeLayout orgShareInviteLayout, @NonNull RelativeLayout rlSwitchOrg,
      @NonNull TitleBarCommonBinding titleBar, @NonNull TextView tvAboutCopyrightCommon,
      @NonNull TextView tvOrgName, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.lineItemCommon = lineItemCommon;
    this.lwOrgInvite = lwOrgInvite;
    this.orgShareInviteLayout = orgShareInviteLayout;
    this.rlSwitchOrg = rlSwitchOrg;
    this.titleBar = titleBar;
    this.tvAboutCopyrightCommon = tvAboutCopyrightCommon;
    this.tvOrgName = tvOrgName;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only. With attachToParent true and a null
    // parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_org_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgShareInviteBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.line_item_common;
      ImageView lineItemCommon = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCommon == null) {
        break missingId;
      }

      id = R.id.lw_org_invite;
      ListView lwOrgInvite = ViewBindings.findChildViewById(rootView, id);
      if (lwOrgInvite == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after line_item_common and lw_org_invite are found but before the later
      // ids are checked.
      RelativeLayout orgShareInviteLayout = (RelativeLayout) rootView;

      id = R.id.rl_switch_org;
      RelativeLayout rlSwitchOrg = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchOrg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title view is wrapped only after its null check; titleBar exposes this
      // binding, not the raw View.
      TitleBarCommonBinding binding_titleBar = TitleBarCommonBinding.bind(titleBar);

      id = R.id.tv_about_copyright_common;
      TextView tvAboutCopyrightCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCopyrightCommon == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root is passed twice in effect, once as rootView and once as orgShareInviteLayout,
      // since both refer to the same view.
      return new FragmentOrgShareInviteBinding((RelativeLayout) rootView, lineItemCommon, lwOrgInvite,
          orgShareInviteLayout, rlSwitchOrg, binding_titleBar, tvAboutCopyrightCommon, tvOrgName,
          tvSwitch);
    }
    // For example, with every view present except tv_org_name, id still equals R.id.tv_org_name,
    // so the message names it and not tv_switch, which is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
