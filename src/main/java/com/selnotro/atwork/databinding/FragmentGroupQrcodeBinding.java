/*
 * Binds the views of the fragment_group_qrcode layout, including two nested layouts, into typed
 * final references. inflate builds the layout and passes its root to bind, which checks each child
 * in a fixed order and throws a NullPointerException naming the first missing id. Two children,
 * title_intro_friends and view_line, are found as plain views and wrapped in their own binding
 * classes, so those two fields hold binding objects rather than views. The root must be a
 * RelativeLayout, but it is cast only once every lookup has succeeded.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.SquareImageView;

public final class FragmentGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDiscussionAvatar;

  @NonNull
  public final SquareImageView ivQrcode;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RelativeLayout rlQrRoot;

  /**
   * Holds the object returned by TitleBarCommonBinding.bind for the view with id
   * title_intro_friends, not that view itself.
   */
  @NonNull
  public final TitleBarCommonBinding titleIntroFriends;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final LinearLayout vQrScanTitile;

  /**
   * Holds the object returned by ViewCommonDividerBinding.bind for the view with id view_line, not
   * that view itself.
   */
  @NonNull
  public final ViewCommonDividerBinding viewLine;

  private FragmentGroupQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDiscussionAvatar, @NonNull SquareImageView ivQrcode,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llShare, @NonNull RelativeLayout llTop,
      @NonNull RelativeLayout rlQrRoot, @NonNull TitleBarCommonBinding titleIntroFriends,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupNum, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvValidTime, @NonNull LinearLayout vQrScanTitile,
      @NonNull ViewCommonDividerBinding viewLine) {
    this.rootView = rootView;
    this.ivDiscussionAvatar = ivDiscussionAvatar;
    this.ivQrcode = ivQrcode;
    this.llSave = llSave;
    this.llShare = llShare;
    this.llTop = llTop;
    this.rlQrRoot = rlQrRoot;
    this.titleIntroFriends = titleIntroFriends;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvValidTime = tvValidTime;
    this.vQrScanTitile = vQrScanTitile;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, with id updated before each, so the thrown message names the
   * first child that is absent. For example, if iv_discussion_avatar, iv_qrcode and ll_save
   * resolve but ll_share does not, the message names ll_share. Nothing after it is looked up,
   * including the two nested bindings.
   */
  @NonNull
  public static FragmentGroupQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_discussion_avatar;
      ImageView ivDiscussionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscussionAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      SquareImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlQrRoot;
      RelativeLayout rlQrRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlQrRoot == null) {
        break missingId;
      }

      id = R.id.title_intro_friends;
      // Looked up as a plain View because only its nested binding is stored. The null check still
      // names title_intro_friends if it is absent.
      View titleIntroFriends = ViewBindings.findChildViewById(rootView, id);
      if (titleIntroFriends == null) {
        break missingId;
      }
      // Nothing here catches an exception thrown by TitleBarCommonBinding.bind, so any such
      // exception passes straight out of this method in place of the missing-view message below.
      TitleBarCommonBinding binding_titleIntroFriends = TitleBarCommonBinding.bind(titleIntroFriends);

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.vQrScanTitile;
      LinearLayout vQrScanTitile = ViewBindings.findChildViewById(rootView, id);
      if (vQrScanTitile == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      // Wrapped the same way as the title bar. It runs only after every direct child above has
      // been found, and an exception from ViewCommonDividerBinding.bind also passes out uncaught.
      ViewCommonDividerBinding binding_viewLine = ViewCommonDividerBinding.bind(viewLine);

      // rootView is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have succeeded.
      return new FragmentGroupQrcodeBinding((RelativeLayout) rootView, ivDiscussionAvatar, ivQrcode,
          llSave, llShare, llTop, rlQrRoot, binding_titleIntroFriends, tvGroupName, tvGroupNum,
          tvSave, tvShare, tvValidTime, vQrScanTitile, binding_viewLine);
    }
    // Reached only through a break, with id holding the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
