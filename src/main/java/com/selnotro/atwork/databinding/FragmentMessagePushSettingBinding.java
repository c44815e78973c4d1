/*
 * Holds typed references to every view of the fragment_message_push_setting layout: a LinearLayout
 * root holding a shared title bar, several RelativeLayout rows with WorkplusSwitchCompat switches,
 * divider-like ImageViews and notification-related TextViews. inflate creates the tree and always
 * funnels it through bind. bind resolves all twenty-five children in one fixed order. It returns a
 * binding only if every lookup succeeds, so a constructed instance never has a null field. A
 * missing view stops the sequence at once and raises a NullPointerException naming that view's
 * resource id.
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
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;

public final class FragmentMessagePushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityPushSettingDetailsContainer;

  @NonNull
  public final RelativeLayout activityPushSettingNoticeContainer;

  @NonNull
  public final RelativeLayout activityPushSettingShakeContainer;

  @NonNull
  public final RelativeLayout activityPushSettingVoiceContainer;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RelativeLayout informationNoticeSettingLayout;

  @NonNull
  public final LinearLayout layoutContainerN;

  @NonNull
  public final LinearLayout layoutContainerO;

  @NonNull
  public final ImageView lineNotice;

  @NonNull
  public final ImageView lineShake;

  @NonNull
  public final ImageView lineShowDetails;

  @NonNull
  public final ImageView lineVoice;

  /**
   * Nested binding, so the title bar's inner views are reached through it instead of being fields
   * here.
   */
  @NonNull
  public final TitleBarCommonBinding messagePushSettingTitle;

  @NonNull
  public final RelativeLayout pushSettingDetailsLayout;

  /**
   * Bound to R.id.push_setting_details_switch_btn.
   */
  @NonNull
  public final WorkplusSwitchCompat pushSettingDetailsSwitchBtn;

  /**
   * Bound to R.id.pushSettingDetailsSwitchBtn, a different id from the field above. The suffix
   * keeps the two field names apart, so check the id in bind before using either switch.
   */
  @NonNull
  public final WorkplusSwitchCompat pushSettingDetailsSwitchBtn1;

  @NonNull
  public final RelativeLayout pushSettingNoticeLayout;

  @NonNull
  public final WorkplusSwitchCompat pushSettingNoticeSwitchBtn;

  @NonNull
  public final WorkplusSwitchCompat pushSettingShakeSwitchBtn;

  @NonNull
  public final WorkplusSwitchCompat pushSettingVoiceSwitchBtn;

  @NonNull
  public final TextView tvAcceptNewMessageDetails;

  @NonNull
  public final TextView tvNotificationClosedTips;

  @NonNull
  public final TextView tvNotificationSettingHelp;

  @NonNull
  public final TextView tvNotificationSwitchResult;

  @NonNull
  public final TextView tvOpenNotification;

  /**
   * The constructor is private and is called only from bind, after all lookups have passed their
   * null checks; that is what lets every field be marked NonNull.
   */
  private FragmentMessagePushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityPushSettingDetailsContainer,
      @NonNull RelativeLayout activityPushSettingNoticeContainer,
      @NonNull RelativeLayout activityPushSettingShakeContainer,
      @NonNull RelativeLayout activityPushSettingVoiceContainer, @NonNull ImageView arrowRight,
      @NonNull RelativeLayout informationNoticeSettingLayout, @NonNull LinearLayout layoutContainerN,
      @NonNull LinearLayout layoutContainerO, @NonNull ImageView lineNotice,
      @NonNull ImageView lineShake, @NonNull ImageView lineShowDetails,
      @NonNull ImageView lineVoice, @NonNull TitleBarCommonBinding messagePushSettingTitle,
      @NonNull RelativeLayout pushSettingDetailsLayout,
      @NonNull WorkplusSwitchCompat pushSettingDetailsSwitchBtn,
      @NonNull WorkplusSwitchCompat pushSettingDetailsSwitchBtn1,
      @NonNull RelativeLayout pushSettingNoticeLayout,
      @NonNull WorkplusSwitchCompat pushSettingNoticeSwitchBtn,
      @NonNull WorkplusSwitchCompat pushSettingShakeSwitchBtn,
      @NonNull WorkplusSwitchCompat pushSettingVoiceSwitchBtn,
      @NonNull TextView tvAcceptNewMessageDetails, @NonNull TextView tvNotificationClosedTips,
      @NonNull TextView tvNotificationSettingHelp, @NonNull TextView tvNotificationSwitchResult,
      @NonNull TextView tvOpenNotification) {
    this.rootView = rootView;
    this.activityPushSettingDetailsContainer = activityPushSettingDetailsContainer;
    this.activityPushSettingNoticeContainer = activityPushSettingNoticeContainer;
    this.activityPushSettingShakeContainer = activityPushSettingShakeContainer;
    this.activityPushSettingVoiceContainer = activityPushSettingVoiceContainer;
    this.arrowRight = arrowRight;
    this.informationNoticeSettingLayout = informationNoticeSettingLayout;
    this.layoutContainerN = layoutContainerN;
    this.layoutContainerO = layoutContainerO;
    this.lineNotice = lineNotice;
    this.lineShake = lineShake;
    this.lineShowDetails = lineShowDetails;
    this.lineVoice = lineVoice;
    this.messagePushSettingTitle = messagePushSettingTitle;
    this.pushSettingDetailsLayout = pushSettingDetailsLayout;
    this.pushSettingDetailsSwitchBtn = pushSettingDetailsSwitchBtn;
    this.pushSettingDetailsSwitchBtn1 = pushSettingDetailsSwitchBtn1;
    this.pushSettingNoticeLayout = pushSettingNoticeLayout;
    this.pushSettingNoticeSwitchBtn = pushSettingNoticeSwitchBtn;
    this.pushSettingShakeSwitchBtn = pushSettingShakeSwitchBtn;
    this.pushSettingVoiceSwitchBtn = pushSettingVoiceSwitchBtn;
    this.tvAcceptNewMessageDetails = tvAcceptNewMessageDetails;
    this.tvNotificationClosedTips = tvNotificationClosedTips;
    this.tvNotificationSettingHelp = tvNotificationSettingHelp;
    this.tvNotificationSwitchResult = tvNotificationSwitchResult;
    this.tvOpenNotification = tvOpenNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means inflate returns the layout's own LinearLayout root; it is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_message_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagePushSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so at a break id names the view that was absent. Lookups stop
    // at the first failure. For example, if both arrow_right and line_voice are missing, the break
    // happens with id equal to R.id.arrow_right, and line_voice is never searched.
    missingId: {
      id = R.id.activity_push_setting_details_container;
      // The generic lookup casts to RelativeLayout at this assignment; a view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      RelativeLayout activityPushSettingDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPushSettingDetailsContainer == null) {
        break missingId;
      }

      id = R.id.activity_push_setting_notice_container;
      RelativeLayout activityPushSettingNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPushSettingNoticeContainer == null) {
        break missingId;
      }

      id = R.id.activity_push_setting_shake_container;
      RelativeLayout activityPushSettingShakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPushSettingShakeContainer == null) {
        break missingId;
      }

      id = R.id.activity_push_setting_voice_container;
      RelativeLayout activityPushSettingVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPushSettingVoiceContainer == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.information_notice_setting_layout;
      RelativeLayout informationNoticeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationNoticeSettingLayout == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case spellings, while field names are all camelCase.
      // Search by the id string, not the field name, when matching a field to the layout.
      id = R.id.layoutContainerN;
      LinearLayout layoutContainerN = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerN == null) {
        break missingId;
      }

      id = R.id.layoutContainerO;
      LinearLayout layoutContainerO = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerO == null) {
        break missingId;
      }

      id = R.id.line_notice;
      ImageView lineNotice = ViewBindings.findChildViewById(rootView, id);
      if (lineNotice == null) {
        break missingId;
      }

      id = R.id.line_shake;
      ImageView lineShake = ViewBindings.findChildViewById(rootView, id);
      if (lineShake == null) {
        break missingId;
      }

      id = R.id.line_show_details;
      ImageView lineShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (lineShowDetails == null) {
        break missingId;
      }

      id = R.id.line_voice;
      ImageView lineVoice = ViewBindings.findChildViewById(rootView, id);
      if (lineVoice == null) {
        break missingId;
      }

      id = R.id.message_push_setting_title;
      // Only the included title bar's root is checked here; resolving its inner views is left to
      // TitleBarCommonBinding.bind.
      View messagePushSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (messagePushSettingTitle == null) {
        break missingId;
      }
      TitleBarCommonBinding binding_messagePushSettingTitle = TitleBarCommonBinding.bind(messagePushSettingTitle);

      id = R.id.pushSettingDetailsLayout;
      RelativeLayout pushSettingDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDetailsLayout == null) {
        break missingId;
      }

      id = R.id.push_setting_details_switch_btn;
      WorkplusSwitchCompat pushSettingDetailsSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDetailsSwitchBtn == null) {
        break missingId;
      }

      // This id differs from push_setting_details_switch_btn above, so the two lookups resolve to
      // separate views.
      id = R.id.pushSettingDetailsSwitchBtn;
      WorkplusSwitchCompat pushSettingDetailsSwitchBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingDetailsSwitchBtn1 == null) {
        break missingId;
      }

      id = R.id.pushSettingNoticeLayout;
      RelativeLayout pushSettingNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingNoticeLayout == null) {
        break missingId;
      }

      id = R.id.push_setting_notice_switch_btn;
      WorkplusSwitchCompat pushSettingNoticeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingNoticeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.push_setting_shake_switch_btn;
      WorkplusSwitchCompat pushSettingShakeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingShakeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.push_setting_voice_switch_btn;
      WorkplusSwitchCompat pushSettingVoiceSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingVoiceSwitchBtn == null) {
        break missingId;
      }

      id = R.id.tvAcceptNewMessageDetails;
      TextView tvAcceptNewMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptNewMessageDetails == null) {
        break missingId;
      }

      id = R.id.tvNotificationClosedTips;
      TextView tvNotificationClosedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationClosedTips == null) {
        break missingId;
      }

      id = R.id.tv_notification_setting_help;
      TextView tvNotificationSettingHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSettingHelp == null) {
        break missingId;
      }

      id = R.id.tvNotificationSwitchResult;
      TextView tvNotificationSwitchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSwitchResult == null) {
        break missingId;
      }

      id = R.id.tv_open_notification;
      TextView tvOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Arguments must follow the
      // constructor's parameter order: many neighbours share a type (four RelativeLayouts, four
      // ImageViews, several switches and TextViews), so swapping two would still compile but wire
      // the wrong views.
      return new FragmentMessagePushSettingBinding((LinearLayout) rootView,
          activityPushSettingDetailsContainer, activityPushSettingNoticeContainer,
          activityPushSettingShakeContainer, activityPushSettingVoiceContainer, arrowRight,
          informationNoticeSettingLayout, layoutContainerN, layoutContainerO, lineNotice, lineShake,
          lineShowDetails, lineVoice, binding_messagePushSettingTitle, pushSettingDetailsLayout,
          pushSettingDetailsSwitchBtn, pushSettingDetailsSwitchBtn1, pushSettingNoticeLayout,
          pushSettingNoticeSwitchBtn, pushSettingShakeSwitchBtn, pushSettingVoiceSwitchBtn,
          tvAcceptNewMessageDetails, tvNotificationClosedTips, tvNotificationSettingHelp,
          tvNotificationSwitchResult, tvOpenNotification);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName
    // converts it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, not as a
    // null field, so a caller gets a binding either fully populated or not at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
