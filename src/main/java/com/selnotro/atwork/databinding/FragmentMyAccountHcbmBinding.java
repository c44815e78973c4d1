/*
 * Binds the fragment_my_account_hcbm layout, a variant of the my-account screen. Compared with
 * FragmentMyAccountBinding, it adds emblem, portrait and emblem-wall views, drops the personal
 * info card and read-colleague text, and gives several shared ids different view types. inflate
 * inflates and delegates to bind. bind looks up twenty child views by id in declaration order and
 * builds the binding only when all exist, otherwise it throws naming the first missing id. The
 * root LinearLayout doubles as myAccountLayout.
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

import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyAccountHcbmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A W6sIconicImageView here, while FragmentMyAccountBinding types the same id as a plain
   * ImageView. Code shared between the two screens should not assume either type.
   */
  @NonNull
  public final W6sIconicImageView imageAccountName;

  /**
   * A CustomRoundImageView here but a plain ImageView in FragmentMyAccountBinding, so casts
   * written for one layout may not fit the other.
   */
  @NonNull
  public final CustomRoundImageView imagePersonalAvatar;

  @NonNull
  public final W6sIconicImageView imageUpdatePersonalAvatar;

  /**
   * Bound from id iv_emblem, while ivEmblem1 is bound from the separate id ivEmblem. The suffix
   * only keeps the field names apart, so mixing them up changes a different view.
   */
  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final ImageView ivEmblem1;

  @NonNull
  public final W6sIconicImageView ivPersonalTitleArrow;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final LinearLayout llUserInfoLeftPlace;

  @NonNull
  public final LinearLayout llUserInfoPlace;

  @NonNull
  public final LinearLayout llUserInfoRightPlace;

  /**
   * Not looked up by id: it is the root cast to LinearLayout, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout myAccountLayout;

  @NonNull
  public final TabLayout myAccountTabLayout;

  @NonNull
  public final AdjustHeightViewPager myAccountViewPager;

  @NonNull
  public final LinearLayout personalAvatarLayout;

  @NonNull
  public final MediumBoldTextView personalInfoAccountName;

  @NonNull
  public final LinearLayout publicMyAccountInfoLayout;

  /**
   * A LinearLayout in this layout despite the rl prefix, while FragmentMyAccountBinding declares
   * it as a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlAccountBaseInfo;

  @NonNull
  public final RelativeLayout rlEmblemWall;

  @NonNull
  public final RelativeLayout rlPersonalSignature;

  @NonNull
  public final TextView tvEmblemWall;

  @NonNull
  public final TextView tvPersonalInfo;

  /**
   * Private, so instances come only from bind. Arguments follow field order, and the root arrives
   * twice, as rootView and as myAccountLayout.
   */
  private FragmentMyAccountHcbmBinding(@NonNull LinearLayout rootView,
      @NonNull W6sIconicImageView imageAccountName,
      @NonNull CustomRoundImageView imagePersonalAvatar,
      @NonNull W6sIconicImageView imageUpdatePersonalAvatar, @NonNull ImageView ivEmblem,
      @NonNull ImageView ivEmblem1, @NonNull W6sIconicImageView ivPersonalTitleArrow,
      @NonNull ImageView ivPortrait, @NonNull LinearLayout llUserInfoLeftPlace,
      @NonNull LinearLayout llUserInfoPlace, @NonNull LinearLayout llUserInfoRightPlace,
      @NonNull LinearLayout myAccountLayout, @NonNull TabLayout myAccountTabLayout,
      @NonNull AdjustHeightViewPager myAccountViewPager,
      @NonNull LinearLayout personalAvatarLayout,
      @NonNull MediumBoldTextView personalInfoAccountName,
      @NonNull LinearLayout publicMyAccountInfoLayout,
      @NonNull LinearLayout rlAccountBaseInfo, @NonNull RelativeLayout rlEmblemWall,
      @NonNull RelativeLayout rlPersonalSignature, @NonNull TextView tvEmblemWall,
      @NonNull TextView tvPersonalInfo) {
    this.rootView = rootView;
    this.imageAccountName = imageAccountName;
    this.imagePersonalAvatar = imagePersonalAvatar;
    this.imageUpdatePersonalAvatar = imageUpdatePersonalAvatar;
    this.ivEmblem = ivEmblem;
    this.ivEmblem1 = ivEmblem1;
    this.ivPersonalTitleArrow = ivPersonalTitleArrow;
    this.ivPortrait = ivPortrait;
    this.llUserInfoLeftPlace = llUserInfoLeftPlace;
    this.llUserInfoPlace = llUserInfoPlace;
    this.llUserInfoRightPlace = llUserInfoRightPlace;
    this.myAccountLayout = myAccountLayout;
    this.myAccountTabLayout = myAccountTabLayout;
    this.myAccountViewPager = myAccountViewPager;
    this.personalAvatarLayout = personalAvatarLayout;
    this.personalInfoAccountName = personalInfoAccountName;
    this.publicMyAccountInfoLayout = publicMyAccountInfoLayout;
    this.rlAccountBaseInfo = rlAccountBaseInfo;
    this.rlEmblemWall = rlEmblemWall;
    this.rlPersonalSignature = rlPersonalSignature;
    this.tvEmblemWall = tvEmblemWall;
    this.tvPersonalInfo = tvPersonalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountHcbmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountHcbmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent is used only for layout params. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_account_hcbm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountHcbmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks to the single error path after it, carrying the
    // failing id in id.
    missingId: {
      id = R.id.image_account_name;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // result is cast at this assignment, so a view of another class throws ClassCastException
      // rather than reaching the null check.
      W6sIconicImageView imageAccountName = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountName == null) {
        break missingId;
      }

      id = R.id.image_personal_avatar;
      CustomRoundImageView imagePersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonalAvatar == null) {
        break missingId;
      }

      id = R.id.image_update_personal_avatar;
      W6sIconicImageView imageUpdatePersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdatePersonalAvatar == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      // A different id from iv_emblem two lookups earlier. Both must exist in the layout or bind
      // fails here.
      id = R.id.ivEmblem;
      ImageView ivEmblem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem1 == null) {
        break missingId;
      }

      id = R.id.iv_personal_title_arrow;
      W6sIconicImageView ivPersonalTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTitleArrow == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_user_info_left_place;
      LinearLayout llUserInfoLeftPlace = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoLeftPlace == null) {
        break missingId;
      }

      id = R.id.ll_user_info_place;
      LinearLayout llUserInfoPlace = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoPlace == null) {
        break missingId;
      }

      id = R.id.ll_user_info_right_place;
      LinearLayout llUserInfoRightPlace = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoRightPlace == null) {
        break missingId;
      }

      // The root is cast instead of searched, so it is never the reported missing view. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout myAccountLayout = (LinearLayout) rootView;

      id = R.id.my_account_tabLayout;
      TabLayout myAccountTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAccountTabLayout == null) {
        break missingId;
      }

      id = R.id.my_account_viewPager;
      AdjustHeightViewPager myAccountViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myAccountViewPager == null) {
        break missingId;
      }

      id = R.id.personal_avatar_layout;
      LinearLayout personalAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatarLayout == null) {
        break missingId;
      }

      id = R.id.personal_info_account_name;
      MediumBoldTextView personalInfoAccountName = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccountName == null) {
        break missingId;
      }

      id = R.id.public_my_account_info_layout;
      LinearLayout publicMyAccountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicMyAccountInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_account_base_info;
      LinearLayout rlAccountBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountBaseInfo == null) {
        break missingId;
      }

      // rlEmblemWall and tvEmblemWall use camel-case ids, so these R.id names must match the
      // layout exactly.
      id = R.id.rlEmblemWall;
      RelativeLayout rlEmblemWall = ViewBindings.findChildViewById(rootView, id);
      if (rlEmblemWall == null) {
        break missingId;
      }

      id = R.id.rl_personal_signature;
      RelativeLayout rlPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalSignature == null) {
        break missingId;
      }

      id = R.id.tvEmblemWall;
      TextView tvEmblemWall = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemWall == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument meets the constructor's
      // non-null annotations.
      return new FragmentMyAccountHcbmBinding((LinearLayout) rootView, imageAccountName,
          imagePersonalAvatar, imageUpdatePersonalAvatar, ivEmblem, ivEmblem1, ivPersonalTitleArrow,
          ivPortrait, llUserInfoLeftPlace, llUserInfoPlace, llUserInfoRightPlace, myAccountLayout,
          myAccountTabLayout, myAccountViewPager, personalAvatarLayout, personalInfoAccountName,
          publicMyAccountInfoLayout, rlAccountBaseInfo, rlEmblemWall, rlPersonalSignature,
          tvEmblemWall, tvPersonalInfo);
    }
    // id holds the first failed lookup. If iv_emblem exists but ivEmblem does not, the message
    // ends in id/ivEmblem. An id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
