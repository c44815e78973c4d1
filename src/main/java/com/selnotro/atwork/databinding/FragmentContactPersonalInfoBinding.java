/*
 * Binds the views of the fragment_contact_personal_info layout to typed final fields, so calling
 * code can reach each one without its own lookups. Either inflate overload builds the view tree
 * and hands the root to bind. bind looks up every required child by id in a fixed order and stops
 * at the first one it cannot find. Otherwise it passes all of them to the private constructor. An
 * instance holds references to one inflated tree only, so a new tree needs a new bind call; the
 * root must be a RelativeLayout and every listed id must exist beneath it.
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
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.selnotro.atwork.modules.contact.component.ContactObservableScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and non-null once an instance exists, because bind returns an object
 * only after all thirty child lookups have succeeded.
 */
public final class FragmentContactPersonalInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root view to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View avatarNotOnlineBg;

  @NonNull
  public final ContactObservableScrollView contactObservableScrollView;

  @NonNull
  public final ImageView imageAvatarContact;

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
  public final LinearLayout moduleDynamicCircle;

  @NonNull
  public final ImageView personInfoGender;

  /**
   * Distinct from personalInfoLayout further down: this one comes from the id person_info_layout,
   * the other from personal_info_layout, so the two must not be swapped when editing.
   */
  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final LinearLayout personalAvatarLayout;

  @NonNull
  public final MediumBoldTextView personalInfoAccountName;

  @NonNull
  public final ImageView personalInfoAvatar;

  @NonNull
  public final RelativeLayout personalInfoCard;

  @NonNull
  public final LinearLayout personalInfoExtensionBlock;

  @NonNull
  public final ImageView personalInfoFavor;

  @NonNull
  public final LinearLayout personalInfoLayout;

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
  public final TextView tvAccountNotOnline;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvReadColleague;

  /**
   * Declared as an ImageView rather than a plain View, so code using it as an image relies on the
   * layout giving this id an ImageView.
   */
  @NonNull
  public final ImageView vLine;

  @NonNull
  public final View viewSeparate;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, such as the
   * eight LinearLayouts, so a reordered argument would still compile but wire the wrong view to a
   * field; the order here must match the call in bind.
   */
  private FragmentContactPersonalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull View avatarNotOnlineBg,
      @NonNull ContactObservableScrollView contactObservableScrollView,
      @NonNull ImageView imageAvatarContact, @NonNull LinearLayout linearAvatarContact,
      @NonNull LinearLayout linearDynamicCircle, @NonNull LinearLayout linearMessage,
      @NonNull LinearLayout linearTel, @NonNull LinearLayout linearVideoMeeting,
      @NonNull LinearLayout moduleDynamicCircle, @NonNull ImageView personInfoGender,
      @NonNull LinearLayout personInfoLayout, @NonNull LinearLayout personalAvatarLayout,
      @NonNull MediumBoldTextView personalInfoAccountName, @NonNull ImageView personalInfoAvatar,
      @NonNull RelativeLayout personalInfoCard,
      @NonNull LinearLayout personalInfoExtensionBlock, @NonNull ImageView personalInfoFavor,
      @NonNull LinearLayout personalInfoLayout, @NonNull TabLayout personalTabLayout,
      @NonNull View personalTabLayoutLine, @NonNull AdjustHeightViewPager personalViewPager,
      @NonNull RelativeLayout relativeContactBody, @NonNull RelativeLayout rlAccountBaseInfo,
      @NonNull RelativeLayout rlPersonalSignature, @NonNull TextView tvAccountNotOnline,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvPersonalInfo,
      @NonNull TextView tvReadColleague, @NonNull ImageView vLine, @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.avatarNotOnlineBg = avatarNotOnlineBg;
    this.contactObservableScrollView = contactObservableScrollView;
    this.imageAvatarContact = imageAvatarContact;
    this.linearAvatarContact = linearAvatarContact;
    this.linearDynamicCircle = linearDynamicCircle;
    this.linearMessage = linearMessage;
    this.linearTel = linearTel;
    this.linearVideoMeeting = linearVideoMeeting;
    this.moduleDynamicCircle = moduleDynamicCircle;
    this.personInfoGender = personInfoGender;
    this.personInfoLayout = personInfoLayout;
    this.personalAvatarLayout = personalAvatarLayout;
    this.personalInfoAccountName = personalInfoAccountName;
    this.personalInfoAvatar = personalInfoAvatar;
    this.personalInfoCard = personalInfoCard;
    this.personalInfoExtensionBlock = personalInfoExtensionBlock;
    this.personalInfoFavor = personalInfoFavor;
    this.personalInfoLayout = personalInfoLayout;
    this.personalTabLayout = personalTabLayout;
    this.personalTabLayoutLine = personalTabLayoutLine;
    this.personalViewPager = personalViewPager;
    this.relativeContactBody = relativeContactBody;
    this.rlAccountBaseInfo = rlAccountBaseInfo;
    this.rlPersonalSignature = rlPersonalSignature;
    this.tvAccountNotOnline = tvAccountNotOnline;
    this.tvAccountStatus = tvAccountStatus;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvReadColleague = tvReadColleague;
    this.vLine = vLine;
    this.viewSeparate = viewSeparate;
  }

  /**
   * Returns the same view that was given to bind, not a copy or a new wrapper, so adding it to a
   * hierarchy moves the bound tree itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the inflated root gets no layout params generated from a parent
   * and is left unattached.
   */
  @NonNull
  public static FragmentContactPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is requested. With attachToRoot true,
    // LayoutInflater returns the parent instead of the inflated view, and bind needs the inflated
    // root itself. The parent is still passed so the root's layout params are built for that
    // parent.
    View root = inflater.inflate(R.layout.fragment_contact_personal_info, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching makes no difference to the lookups, because they search only the
    // root's own subtree.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it came from this layout. It either
   * returns a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentContactPersonalInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, so
    // the only normal exit is a fully built binding.
    missingId: {
      id = R.id.avatar_not_online_bg;
      View avatarNotOnlineBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarNotOnlineBg == null) {
        break missingId;
      }

      id = R.id.contact_observable_scroll_view;
      // findChildViewById is generic, so if a view with this id exists but is of another class,
      // this assignment fails with a ClassCastException rather than the missing-view error below.
      ContactObservableScrollView contactObservableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactObservableScrollView == null) {
        break missingId;
      }

      id = R.id.image_avatar_contact;
      ImageView imageAvatarContact = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarContact == null) {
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
      MediumBoldTextView personalInfoAccountName = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccountName == null) {
        break missingId;
      }

      id = R.id.personal_info_avatar;
      ImageView personalInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAvatar == null) {
        break missingId;
      }

      id = R.id.personal_info_card;
      RelativeLayout personalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCard == null) {
        break missingId;
      }

      id = R.id.personal_info_extension_block;
      LinearLayout personalInfoExtensionBlock = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoExtensionBlock == null) {
        break missingId;
      }

      id = R.id.personal_info_favor;
      ImageView personalInfoFavor = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoFavor == null) {
        break missingId;
      }

      // Example of the fixed order: if person_info_layout is present but personal_info_layout is
      // absent, the earlier lookup succeeds and the block is left here with id holding
      // R.id.personal_info_layout.
      id = R.id.personal_info_layout;
      LinearLayout personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoLayout == null) {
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

      // The cast runs only after all thirty lookups succeed, so a root that is not a
      // RelativeLayout fails with a ClassCastException here, not with a missing-view error.
      return new FragmentContactPersonalInfoBinding((RelativeLayout) rootView, avatarNotOnlineBg,
          contactObservableScrollView, imageAvatarContact, linearAvatarContact, linearDynamicCircle,
          linearMessage, linearTel, linearVideoMeeting, moduleDynamicCircle, personInfoGender,
          personInfoLayout, personalAvatarLayout, personalInfoAccountName, personalInfoAvatar,
          personalInfoCard, personalInfoExtensionBlock, personalInfoFavor, personalInfoLayout,
          personalTabLayout, personalTabLayoutLine, personalViewPager, relativeContactBody,
          rlAccountBaseInfo, rlPersonalSignature, tvAccountNotOnline, tvAccountStatus,
          tvPersonalInfo, tvReadColleague, vLine, viewSeparate);
    }
    // getResourceName gives the name in package:type/entry form; for example, a missing tab layout
    // yields a message ending in ":id/personal_tabLayout". Only the first missing id is reported,
    // even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a layout
    // lacking one of these ids must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
