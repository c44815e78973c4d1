/*
 * Wraps the fragment_discussion_admin_manager layout so its views are found once and then read
 * from final fields. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and either returns a complete instance or throws, naming
 * the first view it could not find. The included title bar is exposed as its own binding object
 * rather than as a plain view.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;

public final class FragmentDiscussionAdminManagerBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; every public field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Layer layerDiscussionMembers;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvDiscussionMembersBannedLabel;

  /**
   * Holds the binding built over the included title bar, not the included view itself, so the
   * title bar's children are reached through this object's fields.
   */
  @NonNull
  public final TitleBarCommonBinding vTitlebarCommon;

  private FragmentDiscussionAdminManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer layerDiscussionMembers, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvDiscussionMembersBannedLabel,
      @NonNull TitleBarCommonBinding vTitlebarCommon) {
    this.rootView = rootView;
    this.layerDiscussionMembers = layerDiscussionMembers;
    this.rvMemberList = rvMemberList;
    this.tvDiscussionMembersBannedLabel = tvDiscussionMembersBannedLabel;
    this.vTitlebarCommon = vTitlebarCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionAdminManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionAdminManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent still supplies layout parameters. Attaching happens separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_admin_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionAdminManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block with id still set to the ID just tried. The code after
    // the block can therefore report exactly the first missing view in lookup order.
    missingId: {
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

      id = R.id.tv_discussion_members_banned_label;
      TextView tvDiscussionMembersBannedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionMembersBannedLabel == null) {
        break missingId;
      }

      id = R.id.v_titlebar_common;
      View vTitlebarCommon = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebarCommon == null) {
        break missingId;
      }
      // The nested binding is created only after the included view has been found. A missing title
      // bar therefore fails here under v_titlebar_common.
      TitleBarCommonBinding binding_vTitlebarCommon = TitleBarCommonBinding.bind(vTitlebarCommon);

      return new FragmentDiscussionAdminManagerBinding((ConstraintLayout) rootView,
          layerDiscussionMembers, rvMemberList, tvDiscussionMembersBannedLabel,
          binding_vTitlebarCommon);
    }
    // getResourceName turns the failing ID into a name of the form package:id/entry. For example,
    // if rv_member_list is the one missing, the message ends in id/rv_member_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
