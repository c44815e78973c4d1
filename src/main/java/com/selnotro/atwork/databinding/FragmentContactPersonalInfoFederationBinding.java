/*
 * Gives typed access to the views of the contact personal-info layout
 * (fragment_contact_personal_info_federation) so callers need no id lookups of their own. A caller
 * either inflates the layout through one of the inflate overloads, or passes an already inflated
 * root to bind. bind finds each required child by id, wraps the title bar in its own binding, and
 * hands everything to the private constructor. The resulting object keeps final references to the
 * root, 26 child views and the nested title bar binding. If any required child is absent, bind
 * throws instead of returning a partly filled binding.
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

import com.velbevan.workplus.ui.component.databinding.TitleBarFederationCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.component.viewPager.AdjustHeightViewPager;
import com.selnotro.atwork.modules.contact.component.ContactObservableScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances can only be created through bind, directly or via inflate. Every field is final and
 * non-null, so a binding that exists always has all its views.
 */
public final class FragmentContactPersonalInfoFederationBinding implements ViewBinding {
  /**
   * The inflated layout root, held as RelativeLayout because bind casts the passed view to that
   * type. getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactObservableScrollView contactObservableScrollView;

  @NonNull
  public final CustomRoundImageView ivAvatar;

  @NonNull
  public final LinearLayout linearMessage;

  @NonNull
  public final LinearLayout linearSaveToContact;

  @NonNull
  public final LinearLayout llHandleArea;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ImageView personInfoGender;

  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final LinearLayout personalAvatarLayout;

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
  public final TextView tvAccountNotOnline;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvSaveToContacts;

  @NonNull
  public final TextView tvStartChat;

  @NonNull
  public final ImageView vLine;

  /**
   * Holds a nested binding rather than a raw view, because the title bar region is bound with its
   * own binding type in bind. Its inner views are reached through this object.
   */
  @NonNull
  public final TitleBarFederationCommonBinding vTitleBar;

  private FragmentContactPersonalInfoFederationBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactObservableScrollView contactObservableScrollView,
      @NonNull CustomRoundImageView ivAvatar, @NonNull LinearLayout linearMessage,
      @NonNull LinearLayout linearSaveToContact, @NonNull LinearLayout llHandleArea,
      @NonNull LinearLayout llUserInfo, @NonNull ImageView personInfoGender,
      @NonNull LinearLayout personInfoLayout, @NonNull LinearLayout personalAvatarLayout,
      @NonNull LinearLayout personalInfoLayout, @NonNull ImageView personalInfoPortrait,
      @NonNull TabLayout personalTabLayout, @NonNull View personalTabLayoutLine,
      @NonNull AdjustHeightViewPager personalViewPager, @NonNull RelativeLayout relativeContactBody,
      @NonNull RelativeLayout rlAccountBaseInfo, @NonNull RelativeLayout rlPersonalSignature,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAccountNotOnline,
      @NonNull TextView tvAccountStatus, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvSaveToContacts,
      @NonNull TextView tvStartChat, @NonNull ImageView vLine,
      @NonNull TitleBarFederationCommonBinding vTitleBar) {
    this.rootView = rootView;
    this.contactObservableScrollView = contactObservableScrollView;
    this.ivAvatar = ivAvatar;
    this.linearMessage = linearMessage;
    this.linearSaveToContact = linearSaveToContact;
    this.llHandleArea = llHandleArea;
    this.llUserInfo = llUserInfo;
    this.personInfoGender = personInfoGender;
    this.personInfoLayout = personInfoLayout;
    this.personalAvatarLayout = personalAvatarLayout;
    this.personalInfoLayout = personalInfoLayout;
    this.personalInfoPortrait = personalInfoPortrait;
    this.personalTabLayout = personalTabLayout;
    this.personalTabLayoutLine = personalTabLayoutLine;
    this.personalViewPager = personalViewPager;
    this.relativeContactBody = relativeContactBody;
    this.rlAccountBaseInfo = rlAccountBaseInfo;
    this.rlPersonalSignature = rlPersonalSignature;
    this.rlTop = rlTop;
    this.tvAccountNotOnline = tvAccountNotOnline;
    this.tvAccountStatus = tvAccountStatus;
    this.tvName = tvName;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvSaveToContacts = tvSaveToContacts;
    this.tvStartChat = tvStartChat;
    this.vLine = vLine;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers can
    // use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentContactPersonalInfoFederationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup from which to build LayoutParams for the
    // root's layout_ attributes. The root therefore carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactPersonalInfoFederationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, so that inflate returns the layout root itself
    // rather than the parent. The parent, when given, is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_contact_personal_info_federation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing a required id fails here exactly
    // as a direct bind call would.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a RelativeLayout, or the cast before construction
   * throws ClassCastException. Children are searched for beneath rootView by id, and all 27
   * lookups must succeed before any binding is built.
   */
  @NonNull
  public static FragmentContactPersonalInfoFederationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labeled block: the return at its end is the only normal exit, and every break jumps past
    // it to the error code after the block. This keeps a single throw site instead of repeating it
    // after each lookup.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. If several views are absent,
      // only the first in this order is reported; for example, with both iv_avatar and tv_name
      // missing, the message names iv_avatar.
      id = R.id.contact_observable_scroll_view;
      ContactObservableScrollView contactObservableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactObservableScrollView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linear_message;
      LinearLayout linearMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearMessage == null) {
        break missingId;
      }

      id = R.id.linear_save_to_contact;
      LinearLayout linearSaveToContact = ViewBindings.findChildViewById(rootView, id);
      if (linearSaveToContact == null) {
        break missingId;
      }

      id = R.id.ll_handle_area;
      LinearLayout llHandleArea = ViewBindings.findChildViewById(rootView, id);
      if (llHandleArea == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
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
      // Looked up as a plain View, so any view type under this id is accepted. The typed lookups
      // elsewhere assign the result to the declared class, so a view of the wrong class fails with
      // a ClassCastException rather than the missing-view error.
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

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_save_to_contacts;
      TextView tvSaveToContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToContacts == null) {
        break missingId;
      }

      id = R.id.tv_start_chat;
      TextView tvStartChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChat == null) {
        break missingId;
      }

      id = R.id.v_line;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_title_bar;
      // The title bar is found as a plain View because it is bound next as a separate binding
      // rather than stored directly.
      View vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }
      // Only this wrapped binding is kept, not the raw view. Any failure inside the title bar's
      // own bind propagates out of this method unchanged.
      TitleBarFederationCommonBinding binding_vTitleBar = TitleBarFederationCommonBinding.bind(vTitleBar);

      // Construction happens only once all lookups have produced non-null views, so a binding is
      // never built with gaps.
      return new FragmentContactPersonalInfoFederationBinding((RelativeLayout) rootView,
          contactObservableScrollView, ivAvatar, linearMessage, linearSaveToContact, llHandleArea,
          llUserInfo, personInfoGender, personInfoLayout, personalAvatarLayout, personalInfoLayout,
          personalInfoPortrait, personalTabLayout, personalTabLayoutLine, personalViewPager,
          relativeContactBody, rlAccountBaseInfo, rlPersonalSignature, rlTop, tvAccountNotOnline,
          tvAccountStatus, tvName, tvPersonalInfo, tvSaveToContacts, tvStartChat, vLine,
          binding_vTitleBar);
    }
    // Reached only through a break, so id still holds the id whose lookup just failed.
    // getResourceName turns it into the package:type/entry form; for example, a missing
    // tv_start_chat yields an id/tv_start_chat entry after the package prefix. The local name
    // reuses the label's spelling without clashing, since labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so the
    // message identifies which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
