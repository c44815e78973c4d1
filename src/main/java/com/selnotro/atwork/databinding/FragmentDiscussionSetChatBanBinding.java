/*
 * Binds R.layout.fragment_discussion_set_chat_ban to typed fields under a ConstraintLayout root.
 * The fields are two Layer helpers, a member RecyclerView, a WorkplusSwitchCompat switch with its
 * label and tip TextViews, a label for banned members and an included title bar. inflate builds
 * the layout and passes it to bind, and bind may also be called on a view that already holds it.
 * Unlike the other bindings here, the resource ids are snake_case while the fields are camelCase,
 * so R.id names and error messages differ from the field names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDiscussionSetChatBanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Layer is a ConstraintLayout helper that groups the views it references so they can be moved,
   * rotated or scaled as one. This field holds the helper itself, not the grouped views.
   */
  @NonNull
  public final Layer layerAllMembersChatBan;

  @NonNull
  public final Layer layerDiscussionMembers;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * The switch is looked up and stored as the WorkplusSwitchCompat type, so the view under this id
   * must be that type for the assignment in bind to succeed.
   */
  @NonNull
  public final WorkplusSwitchCompat swAllMembersChatBan;

  @NonNull
  public final TextView tvAllMembersChatBan;

  @NonNull
  public final TextView tvDiscussionBanAllMembersChatTip;

  @NonNull
  public final TextView tvDiscussionMembersBannedLabel;

  @NonNull
  public final TitleBarCommonBinding vTitlebarCommon;

  private FragmentDiscussionSetChatBanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer layerAllMembersChatBan, @NonNull Layer layerDiscussionMembers,
      @NonNull RecyclerView rvMemberList, @NonNull WorkplusSwitchCompat swAllMembersChatBan,
      @NonNull TextView tvAllMembersChatBan, @NonNull TextView tvDiscussionBanAllMembersChatTip,
      @NonNull TextView tvDiscussionMembersBannedLabel,
      @NonNull TitleBarCommonBinding vTitlebarCommon) {
    this.rootView = rootView;
    this.layerAllMembersChatBan = layerAllMembersChatBan;
    this.layerDiscussionMembers = layerDiscussionMembers;
    this.rvMemberList = rvMemberList;
    this.swAllMembersChatBan = swAllMembersChatBan;
    this.tvAllMembersChatBan = tvAllMembersChatBan;
    this.tvDiscussionBanAllMembersChatTip = tvDiscussionBanAllMembersChatTip;
    this.tvDiscussionMembersBannedLabel = tvDiscussionMembersBannedLabel;
    this.vTitlebarCommon = vTitlebarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionSetChatBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionSetChatBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discussion_set_chat_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionSetChatBanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups use the snake_case resource ids. A missing view is reported under these names, for
      // example layer_all_members_chat_ban, and not under the camelCase field name.
      id = R.id.layer_all_members_chat_ban;
      Layer layerAllMembersChatBan = ViewBindings.findChildViewById(rootView, id);
      if (layerAllMembersChatBan == null) {
        break missingId;
      }

      id = R.id.layer_discussion_members;
      Layer layerDiscussionMembers = ViewBindings.findChildViewById(rootView, id);
      if (layerDiscussionMembers == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.sw_all_members_chat_ban;
      WorkplusSwitchCompat swAllMembersChatBan = ViewBindings.findChildViewById(rootView, id);
      if (swAllMembersChatBan == null) {
        break missingId;
      }

      id = R.id.tv_all_members_chat_ban;
      TextView tvAllMembersChatBan = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMembersChatBan == null) {
        break missingId;
      }

      id = R.id.tv_discussion_ban_all_members_chat_tip;
      TextView tvDiscussionBanAllMembersChatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionBanAllMembersChatTip == null) {
        break missingId;
      }

      id = R.id.tv_discussion_members_banned_label;
      TextView tvDiscussionMembersBannedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionMembersBannedLabel == null) {
        break missingId;
      }

      id = R.id.v_titlebar_common;
      // The included title bar is resolved last. It is found as a plain View and wrapped by
      // TitleBarCommonBinding.bind only after it is known to be present.
      View vTitlebarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebarCommon == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_vTitlebarCommon = TitleBarCommonBinding.bind(vTitlebarCommon);

      // Arguments follow the constructor's parameter order. The three TextView arguments share a
      // type, so swapping any two of them would still compile but bind the wrong views.
      return new FragmentDiscussionSetChatBanBinding((ConstraintLayout) rootView,
          layerAllMembersChatBan, layerDiscussionMembers, rvMemberList, swAllMembersChatBan,
          tvAllMembersChatBan, tvDiscussionBanAllMembersChatTip, tvDiscussionMembersBannedLabel,
          binding_vTitlebarCommon);
    }
    // Example: if both the switch and the title bar are missing, the switch is checked earlier, so
    // the message reports the sw_all_members_chat_ban resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
