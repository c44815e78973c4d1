/*
 * Binds the views of the fragment_contact_personal_info_v2 layout to typed, final fields so
 * callers reach them without repeated id lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and hand its root to bind, or by calling bind directly on a
 * root they already hold. bind looks up every required id under that root in a fixed order and
 * wraps the title bar in its own binding. Only then does it call the private constructor, so an
 * instance never exists with a null field. The first id that cannot be found aborts construction
 * with a NullPointerException naming that id.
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

import com.codesgood.views.JustifiedTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.selnotro.atwork.modules.contact.component.ContactObservableScrollView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContactPersonalInfoV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts the given root
   * to RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactObservableScrollView contactObservableScrollView;

  @NonNull
  public final W6sIconicImageView imageAvatarContact;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final W6sIconicImageView ivHandleFriend;

  @NonNull
  public final ImageView ivWorkStatusIcon;

  @NonNull
  public final LinearLayout linearAvatarContact;

  @NonNull
  public final LinearLayout linearDynamicCircle;

  @NonNull
  public final LinearLayout linearMessage;

  @NonNull
  public final LinearLayout linearTel;

  @NonNull
  public final LinearLayout linearVideoMeeting;

  @NonNull
  public final LinearLayout llHandleFriend;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout moduleDynamicCircle;

  @NonNull
  public final ImageView personInfoGender;

  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final LinearLayout personalAvatarLayout;

  @NonNull
  public final JustifiedTextView personalInfoAccountName;

  @NonNull
  public final CustomRoundImageView personalInfoAvatar;

  @NonNull
  public final LinearLayout personalInfoExtensionBlock;

  @NonNull
  public final LinearLayout personalInfoLayout;

  @NonNull
  public final ImageView personalInfoPortrait;

  @NonNull
  public final TabLayout personalTabLayout;

  @NonNull
  public final View personalTabLayoutLine;

  @NonNull
  public final AdjustHeightViewPager personalViewPager;

  @NonNull
  public final RelativeLayout relativeContactBody;

  @NonNull
  public final RelativeLayout rlAccountBaseInfo;

  @NonNull
  public final RelativeLayout rlPersonalSignature;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWorkStatusArea;

  /**
   * Held as a nested binding rather than a View: bind finds the title_bar view and passes it to
   * TitleBarContactPersonalBinding.bind, so the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final TitleBarContactPersonalBinding titleBar;

  @NonNull
  public final TextView tvAccountNotOnline;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvHandleFriend;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvWorkStatusAgent;

  @NonNull
  public final TextView tvWorkStatusTitle;

  @NonNull
  public final ImageView vLine;

  @NonNull
  public final View viewSeparate;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null; the constructor just stores them, and the final fields never change afterwards.
   */
  private FragmentContactPersonalInfoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ContactObservableScrollView contactObservableScrollView,
      @NonNull W6sIconicImageView imageAvatarContact, @NonNull ImageView ivEmblem,
      @NonNull W6sIconicImageView ivHandleFriend, @NonNull ImageView ivWorkStatusIcon,
      @NonNull LinearLayout linearAvatarContact, @NonNull LinearLayout linearDynamicCircle,
      @NonNull LinearLayout linearMessage, @NonNull LinearLayout linearTel,
      @NonNull LinearLayout linearVideoMeeting, @NonNull LinearLayout llHandleFriend,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout moduleDynamicCircle,
      @NonNull ImageView personInfoGender, @NonNull LinearLayout personInfoLayout,
      @NonNull LinearLayout personalAvatarLayout,
      @NonNull JustifiedTextView personalInfoAccountName,
      @NonNull CustomRoundImageView personalInfoAvatar,
      @NonNull LinearLayout personalInfoExtensionBlock,
      @NonNull LinearLayout personalInfoLayout, @NonNull ImageView personalInfoPortrait,
      @NonNull TabLayout personalTabLayout, @NonNull View personalTabLayoutLine,
      @NonNull AdjustHeightViewPager personalViewPager,
      @NonNull RelativeLayout relativeContactBody, @NonNull RelativeLayout rlAccountBaseInfo,
      @NonNull RelativeLayout rlPersonalSignature, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlWorkStatusArea, @NonNull TitleBarContactPersonalBinding titleBar,
      @NonNull TextView tvAccountNotOnline, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvHandleFriend, @NonNull TextView tvPersonalInfo, @NonNull TextView tvStar,
      @NonNull TextView tvWorkStatusAgent, @NonNull TextView tvWorkStatusTitle,
      @NonNull ImageView vLine, @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.contactObservableScrollView = contactObservableScrollView;
    this.imageAvatarContact = imageAvatarContact;
    this.ivEmblem = ivEmblem;
    this.ivHandleFriend = ivHandleFriend;
    this.ivWorkStatusIcon = ivWorkStatusIcon;
    this.linearAvatarContact = linearAvatarContact;
    this.linearDynamicCircle = linearDynamicCircle;
    this.linearMessage = linearMessage;
    this.linearTel = linearTel;
    this.linearVideoMeeting = linearVideoMeeting;
    this.llHandleFriend = llHandleFriend;
    this.llUserInfo = llUserInfo;
    this.moduleDynamicCircle = moduleDynamicCircle;
    this.personInfoGender = personInfoGender;
    this.personInfoLayout = personInfoLayout;
    this.personalAvatarLayout = personalAvatarLayout;
    this.personalInfoAccountName = personalInfoAccountName;
    this.personalInfoAvatar = personalInfoAvatar;
    this.personalInfoExtensionBlock = personalInfoExtensionBlock;
    this.personalInfoLayout = personalInfoLayout;
    this.personalInfoPortrait = personalInfoPortrait;
    this.personalTabLayout = personalTabLayout;
    this.personalTabLayoutLine = personalTabLayoutLine;
    this.personalViewPager = personalViewPager;
    this.relativeContactBody = relativeContactBody;
    this.rlAccountBaseInfo = rlAccountBaseInfo;
    this.rlPersonalSignature = rlPersonalSignature;
    this.rlTop = rlTop;
    this.rlWorkStatusArea = rlWorkStatusArea;
    this.titleBar = titleBar;
    this.tvAccountNotOnline = tvAccountNotOnline;
    this.tvAccountStatus = tvAccountStatus;
    this.tvHandleFriend = tvHandleFriend;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvStar = tvStar;
    this.tvWorkStatusAgent = tvWorkStatusAgent;
    this.tvWorkStatusTitle = tvWorkStatusTitle;
    this.vLine = vLine;
    this.viewSeparate = viewSeparate;
  }

  /**
   * Returns the exact RelativeLayout passed to bind, typed narrower than the View that the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater has no parent from which to build
   * LayoutParams for the root; the caller supplies them when it adds the root somewhere later.
   */
  @NonNull
  public static FragmentContactPersonalInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the root is
   * added through parent.addView, which needs a real parent.
   */
  @NonNull
  public static FragmentContactPersonalInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from parent while still returning the layout root itself.
    View root = inflater.inflate(R.layout.fragment_contact_personal_info_v2, parent, false);
    // Attaching by hand after inflation keeps root as the view handed to bind; with attachToRoot
    // true, inflate would return parent instead, and bind would search and cast the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated here or elsewhere, and returns a binding only if all
   * 39 required ids are present. Each lookup goes through ViewBindings.findChildViewById, which
   * searches below the root rather than the root itself.
   */
  @NonNull
  public static FragmentContactPersonalInfoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each step writes id before looking it up, so a break leaves id holding the id
    // that failed; control never falls off the end because the block's last statement returns.
    missingId: {
      // Lookup order decides which id is reported when several are absent: the first one missing
      // in this sequence wins, and later ids are never looked up.
      id = R.id.contact_observable_scroll_view;
      // The declared variable type fixes the generic return type, so a view that exists under this
      // id but is not a ContactObservableScrollView fails with ClassCastException on assignment
      // instead of reaching the break.
      ContactObservableScrollView contactObservableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactObservableScrollView == null) {
        break missingId;
      }

      id = R.id.image_avatar_contact;
      W6sIconicImageView imageAvatarContact = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarContact == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.iv_handle_friend;
      W6sIconicImageView ivHandleFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleFriend == null) {
        break missingId;
      }

      id = R.id.iv_work_status_icon;
      ImageView ivWorkStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkStatusIcon == null) {
        break missingId;
      }

      id = R.id.linear_avatar_contact;
      LinearLayout linearAvatarContact = ViewBindings.findChildViewById(rootView, id);
      if (linearAvatarContact == null) {
        break missingId;
      }

      id = R.id.linear_dynamic_circle;
      LinearLayout linearDynamicCircle = ViewBindings.findChildViewById(rootView, id);
      if (linearDynamicCircle == null) {
        break missingId;
      }

      id = R.id.linear_message;
      LinearLayout linearMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearMessage == null) {
        break missingId;
      }

      id = R.id.linear_tel;
      LinearLayout linearTel = ViewBindings.findChildViewById(rootView, id);
      if (linearTel == null) {
        break missingId;
      }

      id = R.id.linear_video_meeting;
      LinearLayout linearVideoMeeting = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoMeeting == null) {
        break missingId;
      }

      id = R.id.ll_handle_friend;
      LinearLayout llHandleFriend = ViewBindings.findChildViewById(rootView, id);
      if (llHandleFriend == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.module_dynamic_circle;
      LinearLayout moduleDynamicCircle = ViewBindings.findChildViewById(rootView, id);
      if (moduleDynamicCircle == null) {
        break missingId;
      }

      id = R.id.person_info_gender;
      ImageView personInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGender == null) {
        break missingId;
      }

      // person_info_layout here and personal_info_layout below are distinct ids bound to distinct
      // fields, and both must be present.
      id = R.id.person_info_layout;
      LinearLayout personInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.personal_avatar_layout;
      LinearLayout personalAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalAvatarLayout == null) {
        break missingId;
      }

      id = R.id.personal_info_account_name;
      JustifiedTextView personalInfoAccountName = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccountName == null) {
        break missingId;
      }

      id = R.id.personal_info_avatar;
      CustomRoundImageView personalInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAvatar == null) {
        break missingId;
      }

      id = R.id.personal_info_extension_block;
      LinearLayout personalInfoExtensionBlock = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoExtensionBlock == null) {
        break missingId;
      }

      id = R.id.personal_info_layout;
      LinearLayout personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLayout == null) {
        break missingId;
      }

      id = R.id.personal_info_portrait;
      ImageView personalInfoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPortrait == null) {
        break missingId;
      }

      id = R.id.personal_tabLayout;
      TabLayout personalTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalTabLayout == null) {
        break missingId;
      }

      id = R.id.personal_tabLayout_line;
      View personalTabLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (personalTabLayoutLine == null) {
        break missingId;
      }

      id = R.id.personal_viewPager;
      AdjustHeightViewPager personalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (personalViewPager == null) {
        break missingId;
      }

      id = R.id.relative_contact_body;
      RelativeLayout relativeContactBody = ViewBindings.findChildViewById(rootView, id);
      if (relativeContactBody == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_work_status_area;
      RelativeLayout rlWorkStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkStatusArea == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because only its presence is checked here; its typed children are
      // bound in the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so whatever it checks on the title
      // bar's children happens before tv_account_not_online and the later ids are looked up.
      TitleBarContactPersonalBinding binding_titleBar = TitleBarContactPersonalBinding.bind(titleBar);

      id = R.id.tv_account_not_online;
      TextView tvAccountNotOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNotOnline == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_handle_friend;
      TextView tvHandleFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleFriend == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_work_status_agent;
      TextView tvWorkStatusAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusAgent == null) {
        break missingId;
      }

      id = R.id.tv_work_status_title;
      TextView tvWorkStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_separate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The root is cast to
      // RelativeLayout only now, so a root of another type fails here, after all the lookups have
      // succeeded.
      return new FragmentContactPersonalInfoV2Binding((RelativeLayout) rootView,
          contactObservableScrollView, imageAvatarContact, ivEmblem, ivHandleFriend,
          ivWorkStatusIcon, linearAvatarContact, linearDynamicCircle, linearMessage, linearTel,
          linearVideoMeeting, llHandleFriend, llUserInfo, moduleDynamicCircle, personInfoGender,
          personInfoLayout, personalAvatarLayout, personalInfoAccountName, personalInfoAvatar,
          personalInfoExtensionBlock, personalInfoLayout, personalInfoPortrait, personalTabLayout,
          personalTabLayoutLine, personalViewPager, relativeContactBody, rlAccountBaseInfo,
          rlPersonalSignature, rlTop, rlWorkStatusArea, binding_titleBar, tvAccountNotOnline,
          tvAccountStatus, tvHandleFriend, tvPersonalInfo, tvStar, tvWorkStatusAgent,
          tvWorkStatusTitle, vLine, viewSeparate);
    }
    // Worked case: if contact_observable_scroll_view and image_avatar_contact are found but
    // iv_emblem is not, id still holds R.id.iv_emblem, and getResourceName turns it into the full
    // package:id/iv_emblem form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
