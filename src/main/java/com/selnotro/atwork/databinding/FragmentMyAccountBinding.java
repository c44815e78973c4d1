/*
 * Binds the fragment_my_account layout: a LinearLayout root holding avatar images, icon views,
 * user-info containers, a TabLayout beside an AdjustHeightViewPager, and several text and layout
 * rows. inflate inflates the layout and delegates to bind. bind resolves seventeen child views by
 * id in a fixed order and passes them to the private constructor only when all are found. Any
 * single missing id aborts the whole bind with an exception naming that id, so a partly filled
 * binding never exists.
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
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is also stored as myAccountLayout, so both references point to the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAccountName;

  @NonNull
  public final ImageView imagePersonalAvatar;

  @NonNull
  public final W6sIconicImageView imageUpdatePersonalAvatar;

  @NonNull
  public final W6sIconicImageView ivPersonalTitleArrow;

  @NonNull
  public final LinearLayout llUserInfoLeftPlace;

  @NonNull
  public final LinearLayout llUserInfoPlace;

  @NonNull
  public final LinearLayout llUserInfoRightPlace;

  /**
   * Not looked up by id: bind fills it with the root itself cast to LinearLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout myAccountLayout;

  /**
   * Held next to myAccountViewPager, but this class never connects the tabs to the pager, so any
   * linking is left to the caller.
   */
  @NonNull
  public final TabLayout myAccountTabLayout;

  @NonNull
  public final AdjustHeightViewPager myAccountViewPager;

  @NonNull
  public final LinearLayout personalAvatarLayout;

  @NonNull
  public final MediumBoldTextView personalInfoAccountName;

  @NonNull
  public final RelativeLayout personalInfoCard;

  @NonNull
  public final LinearLayout publicMyAccountInfoLayout;

  @NonNull
  public final RelativeLayout rlAccountBaseInfo;

  @NonNull
  public final RelativeLayout rlPersonalSignature;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvReadColleague;

  /**
   * Arguments follow field order. bind passes the root twice, once as rootView and once as
   * myAccountLayout.
   */
  private FragmentMyAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAccountName,
      @NonNull ImageView imagePersonalAvatar,
      @NonNull W6sIconicImageView imageUpdatePersonalAvatar,
      @NonNull W6sIconicImageView ivPersonalTitleArrow,
      @NonNull LinearLayout llUserInfoLeftPlace, @NonNull LinearLayout llUserInfoPlace,
      @NonNull LinearLayout llUserInfoRightPlace, @NonNull LinearLayout myAccountLayout,
      @NonNull TabLayout myAccountTabLayout,
      @NonNull AdjustHeightViewPager myAccountViewPager,
      @NonNull LinearLayout personalAvatarLayout,
      @NonNull MediumBoldTextView personalInfoAccountName,
      @NonNull RelativeLayout personalInfoCard,
      @NonNull LinearLayout publicMyAccountInfoLayout,
      @NonNull RelativeLayout rlAccountBaseInfo, @NonNull RelativeLayout rlPersonalSignature,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvReadColleague) {
    this.rootView = rootView;
    this.imageAccountName = imageAccountName;
    this.imagePersonalAvatar = imagePersonalAvatar;
    this.imageUpdatePersonalAvatar = imageUpdatePersonalAvatar;
    this.ivPersonalTitleArrow = ivPersonalTitleArrow;
    this.llUserInfoLeftPlace = llUserInfoLeftPlace;
    this.llUserInfoPlace = llUserInfoPlace;
    this.llUserInfoRightPlace = llUserInfoRightPlace;
    this.myAccountLayout = myAccountLayout;
    this.myAccountTabLayout = myAccountTabLayout;
    this.myAccountViewPager = myAccountViewPager;
    this.personalAvatarLayout = personalAvatarLayout;
    this.personalInfoAccountName = personalInfoAccountName;
    this.personalInfoCard = personalInfoCard;
    this.publicMyAccountInfoLayout = publicMyAccountInfoLayout;
    this.rlAccountBaseInfo = rlAccountBaseInfo;
    this.rlPersonalSignature = rlPersonalSignature;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvReadColleague = tvReadColleague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent is used only for layout params. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each null check breaks to the shared error path after the block instead of
    // repeating the throw for every view.
    missingId: {
      id = R.id.image_account_name;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. Its generic result is cast at this assignment, so a view of another class
      // with this id throws ClassCastException instead of reaching the null check.
      ImageView imageAccountName = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountName == null) {
        break missingId;
      }

      id = R.id.image_personal_avatar;
      ImageView imagePersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonalAvatar == null) {
        break missingId;
      }

      id = R.id.image_update_personal_avatar;
      W6sIconicImageView imageUpdatePersonalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdatePersonalAvatar == null) {
        break missingId;
      }

      id = R.id.iv_personal_title_arrow;
      W6sIconicImageView ivPersonalTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTitleArrow == null) {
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

      // The root is cast instead of searched, so it can never be the reported missing view. A root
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

      id = R.id.personal_info_card;
      RelativeLayout personalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCard == null) {
        break missingId;
      }

      id = R.id.public_my_account_info_layout;
      LinearLayout publicMyAccountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicMyAccountInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_account_base_info;
      RelativeLayout rlAccountBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountBaseInfo == null) {
        break missingId;
      }

      id = R.id.rl_personal_signature;
      RelativeLayout rlPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalSignature == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_read_colleague;
      TextView tvReadColleague = ViewBindings.findChildViewById(rootView, id);
      if (tvReadColleague == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null as the
      // constructor annotations require.
      return new FragmentMyAccountBinding((LinearLayout) rootView, imageAccountName,
          imagePersonalAvatar, imageUpdatePersonalAvatar, ivPersonalTitleArrow, llUserInfoLeftPlace,
          llUserInfoPlace, llUserInfoRightPlace, myAccountLayout, myAccountTabLayout,
          myAccountViewPager, personalAvatarLayout, personalInfoAccountName, personalInfoCard,
          publicMyAccountInfoLayout, rlAccountBaseInfo, rlPersonalSignature, tvPersonalInfo,
          tvReadColleague);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/name form, so a missing tv_read_colleague gives a message ending in
    // id/tv_read_colleague. An id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views,
    // and the first missing id stops the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
