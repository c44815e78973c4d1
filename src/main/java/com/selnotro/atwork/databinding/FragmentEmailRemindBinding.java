/*
 * Binds the nine required views of the fragment_email_remind layout to typed fields. There are
 * three RelativeLayout containers, three WorkplusSwitchCompat switches and three ImageView lines.
 * inflate creates the view tree and always finishes by calling bind on its root. bind resolves
 * each view by ID in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws with the name of the first missing ID. The fields are final and set once in
 * the constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.selnotro.atwork.R;

public final class FragmentEmailRemindBinding implements ViewBinding {
  /**
   * Top LinearLayout of the inflated layout, returned by getRoot; callers use it as the fragment's
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityPushSettingShakeContainer;

  @NonNull
  public final RelativeLayout activityPushSettingVoiceContainer;

  @NonNull
  public final RelativeLayout emailPushSettingNoticeContainer;

  @NonNull
  public final WorkplusSwitchCompat emailPushSettingNoticeSwitchBtn;

  @NonNull
  public final WorkplusSwitchCompat emailPushSettingShakeSwitchBtn;

  @NonNull
  public final WorkplusSwitchCompat emailPushSettingVoiceSwitchBtn;

  @NonNull
  public final ImageView lineNotice;

  @NonNull
  public final ImageView lineShake;

  @NonNull
  public final ImageView lineVoice;

  private FragmentEmailRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityPushSettingShakeContainer,
      @NonNull RelativeLayout activityPushSettingVoiceContainer,
      @NonNull RelativeLayout emailPushSettingNoticeContainer,
      @NonNull WorkplusSwitchCompat emailPushSettingNoticeSwitchBtn,
      @NonNull WorkplusSwitchCompat emailPushSettingShakeSwitchBtn,
      @NonNull WorkplusSwitchCompat emailPushSettingVoiceSwitchBtn, @NonNull ImageView lineNotice,
      @NonNull ImageView lineShake, @NonNull ImageView lineVoice) {
    this.rootView = rootView;
    this.activityPushSettingShakeContainer = activityPushSettingShakeContainer;
    this.activityPushSettingVoiceContainer = activityPushSettingVoiceContainer;
    this.emailPushSettingNoticeContainer = emailPushSettingNoticeContainer;
    this.emailPushSettingNoticeSwitchBtn = emailPushSettingNoticeSwitchBtn;
    this.emailPushSettingShakeSwitchBtn = emailPushSettingShakeSwitchBtn;
    this.emailPushSettingVoiceSwitchBtn = emailPushSettingVoiceSwitchBtn;
    this.lineNotice = lineNotice;
    this.lineShake = lineShake;
    this.lineVoice = lineVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout_ attributes from the XML are not turned into
   * layout parameters and nothing is attached.
   */
  @NonNull
  public static FragmentEmailRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which bind needs in order to search it and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_email_remind, parent, false);
    // Attaching by hand gives the same result as letting the inflater attach, but keeps root
    // pointing at the inflated view; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailRemindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each block sets id before its lookup, so when one lookup breaks out, id still names the view
    // that failed. For example, a missing switch stops the search before the three line views are
    // tried.
    missingId: {
      id = R.id.activity_push_setting_shake_container;
      // findChildViewById is generic, so the assignment's type drives an implicit cast; a view
      // with this ID but of another type throws ClassCastException rather than the missing-view
      // exception.
      RelativeLayout activityPushSettingShakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPushSettingShakeContainer == null) {
        break missingId;
      }

      id = R.id.activity_push_setting_voice_container;
      RelativeLayout activityPushSettingVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPushSettingVoiceContainer == null) {
        break missingId;
      }

      id = R.id.email_push_setting_notice_container;
      RelativeLayout emailPushSettingNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailPushSettingNoticeContainer == null) {
        break missingId;
      }

      id = R.id.email_push_setting_notice_switch_btn;
      WorkplusSwitchCompat emailPushSettingNoticeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailPushSettingNoticeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.email_push_setting_shake_switch_btn;
      WorkplusSwitchCompat emailPushSettingShakeSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailPushSettingShakeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.email_push_setting_voice_switch_btn;
      WorkplusSwitchCompat emailPushSettingVoiceSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailPushSettingVoiceSwitchBtn == null) {
        break missingId;
      }

      // The search is scoped to rootView, so the same line_notice ID used in other layouts does
      // not interfere here.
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

      id = R.id.line_voice;
      ImageView lineVoice = ViewBindings.findChildViewById(rootView, id);
      if (lineVoice == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentEmailRemindBinding((LinearLayout) rootView,
          activityPushSettingShakeContainer, activityPushSettingVoiceContainer,
          emailPushSettingNoticeContainer, emailPushSettingNoticeSwitchBtn,
          emailPushSettingShakeSwitchBtn, emailPushSettingVoiceSwitchBtn, lineNotice, lineShake,
          lineVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
