/*
 * Binds the views of the fragment_call_qsy layout to typed final fields, so call-screen code can
 * reach each child without repeated lookups. Either inflate method builds the view tree from the
 * layout resource, optionally adds it to a parent, and then hands the root to bind. bind looks up
 * fifty required children by ID, in a fixed order. It throws as soon as one is absent; otherwise
 * it passes them all to the private constructor. The fields are set once and never re-queried, so
 * they always point at the views found when bind ran. getRoot returns the FrameLayout that bind
 * was given.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotro.atwork.R;

/**
 * Instances can only be obtained through inflate or bind, since the constructor is private; each
 * holds references into one inflated view tree and is tied to that tree's lifetime.
 */
public final class FragmentCallQsyBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot so the ViewBinding contract is met;
   * it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is guaranteed non-null, because bind refuses to build an instance
   * unless each lookup succeeded; callers need no null checks on them.
   */
  @NonNull
  public final LinearLayout areaAcceptRejectOperate;

  @NonNull
  public final Button audioBtn;

  @NonNull
  public final TextView audioBtnDesc;

  @NonNull
  public final RelativeLayout audioContentLay;

  @NonNull
  public final LinearLayout audioSingleUserLay;

  @NonNull
  public final ListView audioUserListview;

  @NonNull
  public final ImageView btnMinimizeWindow;

  @NonNull
  public final ImageView btnMute;

  /**
   * Bound from R.id.buttom_area, and the field name follows that ID's spelling, so a rename must
   * change both the layout ID and this field together.
   */
  @NonNull
  public final LinearLayout buttomArea;

  @NonNull
  public final TextView commonChatStatus;

  @NonNull
  public final RelativeLayout commonTopBar;

  @NonNull
  public final RelativeLayout deskShareEnterArea;

  @NonNull
  public final RelativeLayout deskShareEnterBtn;

  /**
   * Bound from R.id.desktopViewRoot, the only ID here written in camel case rather than with
   * underscores; the field name is derived from it the same way.
   */
  @NonNull
  public final RelativeLayout desktopViewRoot;

  @NonNull
  public final LinearLayout enterVideoAndDeskshareArea;

  @NonNull
  public final ImageView imgAudioState;

  @NonNull
  public final ImageView imgWaiting;

  @NonNull
  public final Button inviteBtn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHangupCall;

  @NonNull
  public final ImageView ivPickupCall;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llNameArea;

  @NonNull
  public final TextView muteCheckboxDesc;

  @NonNull
  public final RelativeLayout noAnswerPromptLay;

  @NonNull
  public final LinearLayout replyMsgArea;

  @NonNull
  public final ImageView replyMsgBtn;

  @NonNull
  public final RelativeLayout rlHangupCall;

  @NonNull
  public final RelativeLayout rlNetworkPoorPrompt;

  @NonNull
  public final RelativeLayout rlPickupCall;

  @NonNull
  public final ImageView speakerButton;

  @NonNull
  public final TextView speakerCheckboxDesc;

  @NonNull
  public final TextView speakingNameTv;

  @NonNull
  public final TextView tvHangupCall;

  @NonNull
  public final TextView tvPreCallTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final TextView videoCheckboxDesc;

  @NonNull
  public final RelativeLayout videoEnterArea;

  @NonNull
  public final RelativeLayout videoEnterBtn;

  @NonNull
  public final TextView videoEnterTv;

  /**
   * Declared as FrameLayout, like videoP2pLay and viewpagerVideoUsernameContainer, so the matching
   * element in the layout must be a FrameLayout or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final FrameLayout videoGroupLay;

  @NonNull
  public final ImageView videoGroupModeViewallBtn;

  @NonNull
  public final LinearLayout videoGroupSpeakingLay;

  @NonNull
  public final ImageView videoModeCameraSwitchBtn;

  @NonNull
  public final FrameLayout videoP2pLay;

  @NonNull
  public final TextView videoUserName;

  @NonNull
  public final LinearLayout viewpagerDotsContainer;

  @NonNull
  public final FrameLayout viewpagerVideoUsernameContainer;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no checks are repeated
   * here. Many parameters share a type, for example the eleven TextViews. Swapping two arguments
   * in the call at the end of bind would still compile and silently bind the wrong view, so the
   * argument order there must match this signature exactly.
   */
  private FragmentCallQsyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaAcceptRejectOperate, @NonNull Button audioBtn,
      @NonNull TextView audioBtnDesc, @NonNull RelativeLayout audioContentLay,
      @NonNull LinearLayout audioSingleUserLay, @NonNull ListView audioUserListview,
      @NonNull ImageView btnMinimizeWindow, @NonNull ImageView btnMute,
      @NonNull LinearLayout buttomArea, @NonNull TextView commonChatStatus,
      @NonNull RelativeLayout commonTopBar, @NonNull RelativeLayout deskShareEnterArea,
      @NonNull RelativeLayout deskShareEnterBtn, @NonNull RelativeLayout desktopViewRoot,
      @NonNull LinearLayout enterVideoAndDeskshareArea, @NonNull ImageView imgAudioState,
      @NonNull ImageView imgWaiting, @NonNull Button inviteBtn, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivHangupCall, @NonNull ImageView ivPickupCall,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llCover,
      @NonNull LinearLayout llNameArea, @NonNull TextView muteCheckboxDesc,
      @NonNull RelativeLayout noAnswerPromptLay, @NonNull LinearLayout replyMsgArea,
      @NonNull ImageView replyMsgBtn, @NonNull RelativeLayout rlHangupCall,
      @NonNull RelativeLayout rlNetworkPoorPrompt, @NonNull RelativeLayout rlPickupCall,
      @NonNull ImageView speakerButton, @NonNull TextView speakerCheckboxDesc,
      @NonNull TextView speakingNameTv, @NonNull TextView tvHangupCall,
      @NonNull TextView tvPreCallTip, @NonNull TextView tvUserName, @NonNull ImageView videoButton,
      @NonNull TextView videoCheckboxDesc, @NonNull RelativeLayout videoEnterArea,
      @NonNull RelativeLayout videoEnterBtn, @NonNull TextView videoEnterTv,
      @NonNull FrameLayout videoGroupLay, @NonNull ImageView videoGroupModeViewallBtn,
      @NonNull LinearLayout videoGroupSpeakingLay, @NonNull ImageView videoModeCameraSwitchBtn,
      @NonNull FrameLayout videoP2pLay, @NonNull TextView videoUserName,
      @NonNull LinearLayout viewpagerDotsContainer,
      @NonNull FrameLayout viewpagerVideoUsernameContainer) {
    // Stored so getRoot can return the same root that bind received; it is never replaced
    // afterwards.
    this.rootView = rootView;
    this.areaAcceptRejectOperate = areaAcceptRejectOperate;
    this.audioBtn = audioBtn;
    this.audioBtnDesc = audioBtnDesc;
    this.audioContentLay = audioContentLay;
    this.audioSingleUserLay = audioSingleUserLay;
    this.audioUserListview = audioUserListview;
    this.btnMinimizeWindow = btnMinimizeWindow;
    this.btnMute = btnMute;
    this.buttomArea = buttomArea;
    this.commonChatStatus = commonChatStatus;
    this.commonTopBar = commonTopBar;
    this.deskShareEnterArea = deskShareEnterArea;
    this.deskShareEnterBtn = deskShareEnterBtn;
    this.desktopViewRoot = desktopViewRoot;
    this.enterVideoAndDeskshareArea = enterVideoAndDeskshareArea;
    this.imgAudioState = imgAudioState;
    this.imgWaiting = imgWaiting;
    this.inviteBtn = inviteBtn;
    this.ivAvatar = ivAvatar;
    this.ivHangupCall = ivHangupCall;
    this.ivPickupCall = ivPickupCall;
    this.llControl = llControl;
    this.llCover = llCover;
    this.llNameArea = llNameArea;
    this.muteCheckboxDesc = muteCheckboxDesc;
    this.noAnswerPromptLay = noAnswerPromptLay;
    this.replyMsgArea = replyMsgArea;
    this.replyMsgBtn = replyMsgBtn;
    this.rlHangupCall = rlHangupCall;
    this.rlNetworkPoorPrompt = rlNetworkPoorPrompt;
    this.rlPickupCall = rlPickupCall;
    this.speakerButton = speakerButton;
    this.speakerCheckboxDesc = speakerCheckboxDesc;
    this.speakingNameTv = speakingNameTv;
    this.tvHangupCall = tvHangupCall;
    this.tvPreCallTip = tvPreCallTip;
    this.tvUserName = tvUserName;
    this.videoButton = videoButton;
    this.videoCheckboxDesc = videoCheckboxDesc;
    this.videoEnterArea = videoEnterArea;
    this.videoEnterBtn = videoEnterBtn;
    this.videoEnterTv = videoEnterTv;
    this.videoGroupLay = videoGroupLay;
    this.videoGroupModeViewallBtn = videoGroupModeViewallBtn;
    this.videoGroupSpeakingLay = videoGroupSpeakingLay;
    this.videoModeCameraSwitchBtn = videoModeCameraSwitchBtn;
    this.videoP2pLay = videoP2pLay;
    this.videoUserName = videoUserName;
    this.viewpagerDotsContainer = viewpagerDotsContainer;
    this.viewpagerVideoUsernameContainer = viewpagerVideoUsernameContainer;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because no parent is supplied, the root element's
   * layout_ attributes have no parent to build LayoutParams from. The caller must add getRoot to a
   * container itself, for example through an Activity's setContentView.
   */
  @NonNull
  public static FragmentCallQsyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater create LayoutParams that fit that container, even if
   * the view is not attached here. attachToParent decides only whether addView is called
   * afterwards.
   */
  @NonNull
  public static FragmentCallQsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_call_qsy, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent makes addView run on
    // null and throw a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been attached, so the same lookups apply whether or not it
    // joined a parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a FrameLayout, or the cast in the final
   * constructor call throws a ClassCastException. findChildViewById is generic and returns
   * whatever view carries the ID. If a view exists under an ID but has a different class than the
   * local variable, the assignment fails with a ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public static FragmentCallQsyBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one leaves the block
    // with its ID kept for the error message.
    int id;
    // Each break leaves the block with id still holding the ID that failed, so control falls to
    // the error lines after it. Example: if btn_mute is absent, the first seven lookups succeed,
    // id is set to R.id.btn_mute, the eighth returns null, and the message names that ID. Only the
    // first missing view in this order is ever reported.
    missingId: {
      id = R.id.area_accept_reject_operate;
      // ViewBindings.findChildViewById searches the children of rootView, so an ID carried by
      // rootView itself would not match here.
      LinearLayout areaAcceptRejectOperate = ViewBindings.findChildViewById(rootView, id);
      if (areaAcceptRejectOperate == null) {
        break missingId;
      }

      id = R.id.audio_btn;
      Button audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.audio_btn_desc;
      TextView audioBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnDesc == null) {
        break missingId;
      }

      id = R.id.audio_content_lay;
      RelativeLayout audioContentLay = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLay == null) {
        break missingId;
      }

      id = R.id.audio_single_user_lay;
      LinearLayout audioSingleUserLay = ViewBindings.findChildViewById(rootView, id);
      if (audioSingleUserLay == null) {
        break missingId;
      }

      id = R.id.audio_user_listview;
      ListView audioUserListview = ViewBindings.findChildViewById(rootView, id);
      if (audioUserListview == null) {
        break missingId;
      }

      id = R.id.btn_minimize_window;
      ImageView btnMinimizeWindow = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimizeWindow == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.buttom_area;
      LinearLayout buttomArea = ViewBindings.findChildViewById(rootView, id);
      if (buttomArea == null) {
        break missingId;
      }

      id = R.id.common_chat_status;
      TextView commonChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (commonChatStatus == null) {
        break missingId;
      }

      id = R.id.common_top_bar;
      RelativeLayout commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.desk_share_enter_area;
      RelativeLayout deskShareEnterArea = ViewBindings.findChildViewById(rootView, id);
      if (deskShareEnterArea == null) {
        break missingId;
      }

      id = R.id.desk_share_enter_btn;
      RelativeLayout deskShareEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (deskShareEnterBtn == null) {
        break missingId;
      }

      // The ID has to be assigned before each lookup, since the error path reads id, not the local
      // variable, to name the missing view.
      id = R.id.desktopViewRoot;
      RelativeLayout desktopViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (desktopViewRoot == null) {
        break missingId;
      }

      id = R.id.enter_video_and_deskshare_area;
      LinearLayout enterVideoAndDeskshareArea = ViewBindings.findChildViewById(rootView, id);
      if (enterVideoAndDeskshareArea == null) {
        break missingId;
      }

      id = R.id.img_audio_state;
      ImageView imgAudioState = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioState == null) {
        break missingId;
      }

      id = R.id.img_waiting;
      ImageView imgWaiting = ViewBindings.findChildViewById(rootView, id);
      if (imgWaiting == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      Button inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hangup_call;
      ImageView ivHangupCall = ViewBindings.findChildViewById(rootView, id);
      if (ivHangupCall == null) {
        break missingId;
      }

      id = R.id.iv_pickup_call;
      ImageView ivPickupCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupCall == null) {
        break missingId;
      }

      // Lookups continue in the order of the field names, not the order of elements in the layout,
      // so which view gets reported depends only on this order when several are absent.
      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_name_area;
      LinearLayout llNameArea = ViewBindings.findChildViewById(rootView, id);
      if (llNameArea == null) {
        break missingId;
      }

      id = R.id.mute_checkbox_desc;
      TextView muteCheckboxDesc = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckboxDesc == null) {
        break missingId;
      }

      id = R.id.no_answer_prompt_lay;
      RelativeLayout noAnswerPromptLay = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerPromptLay == null) {
        break missingId;
      }

      id = R.id.reply_msg_area;
      LinearLayout replyMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgArea == null) {
        break missingId;
      }

      id = R.id.reply_msg_btn;
      ImageView replyMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgBtn == null) {
        break missingId;
      }

      id = R.id.rl_hangup_call;
      RelativeLayout rlHangupCall = ViewBindings.findChildViewById(rootView, id);
      if (rlHangupCall == null) {
        break missingId;
      }

      id = R.id.rl_network_poor_prompt;
      RelativeLayout rlNetworkPoorPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkPoorPrompt == null) {
        break missingId;
      }

      id = R.id.rl_pickup_call;
      RelativeLayout rlPickupCall = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupCall == null) {
        break missingId;
      }

      id = R.id.speaker_button;
      ImageView speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.speaker_checkbox_desc;
      TextView speakerCheckboxDesc = ViewBindings.findChildViewById(rootView, id);
      if (speakerCheckboxDesc == null) {
        break missingId;
      }

      id = R.id.speaking_name_tv;
      TextView speakingNameTv = ViewBindings.findChildViewById(rootView, id);
      if (speakingNameTv == null) {
        break missingId;
      }

      id = R.id.tv_hangup_call;
      TextView tvHangupCall = ViewBindings.findChildViewById(rootView, id);
      if (tvHangupCall == null) {
        break missingId;
      }

      id = R.id.tv_pre_call_tip;
      TextView tvPreCallTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCallTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.video_checkbox_desc;
      TextView videoCheckboxDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckboxDesc == null) {
        break missingId;
      }

      id = R.id.video_enter_area;
      RelativeLayout videoEnterArea = ViewBindings.findChildViewById(rootView, id);
      if (videoEnterArea == null) {
        break missingId;
      }

      id = R.id.video_enter_btn;
      RelativeLayout videoEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoEnterBtn == null) {
        break missingId;
      }

      id = R.id.video_enter_tv;
      TextView videoEnterTv = ViewBindings.findChildViewById(rootView, id);
      if (videoEnterTv == null) {
        break missingId;
      }

      // A FrameLayout local here means the layout element with this ID must be a FrameLayout or a
      // subclass, as the constructor parameter also demands.
      id = R.id.video_group_lay;
      FrameLayout videoGroupLay = ViewBindings.findChildViewById(rootView, id);
      if (videoGroupLay == null) {
        break missingId;
      }

      id = R.id.video_group_mode_viewall_btn;
      ImageView videoGroupModeViewallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoGroupModeViewallBtn == null) {
        break missingId;
      }

      id = R.id.video_group_speaking_lay;
      LinearLayout videoGroupSpeakingLay = ViewBindings.findChildViewById(rootView, id);
      if (videoGroupSpeakingLay == null) {
        break missingId;
      }

      id = R.id.video_mode_camera_switch_btn;
      ImageView videoModeCameraSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoModeCameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.video_p2p_lay;
      FrameLayout videoP2pLay = ViewBindings.findChildViewById(rootView, id);
      if (videoP2pLay == null) {
        break missingId;
      }

      id = R.id.video_user_name;
      TextView videoUserName = ViewBindings.findChildViewById(rootView, id);
      if (videoUserName == null) {
        break missingId;
      }

      id = R.id.viewpager_dots_container;
      LinearLayout viewpagerDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDotsContainer == null) {
        break missingId;
      }

      // This is the fiftieth and final lookup; reaching the return below means all fifty children
      // were found.
      id = R.id.viewpager_video_username_container;
      FrameLayout viewpagerVideoUsernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerVideoUsernameContainer == null) {
        break missingId;
      }

      // The cast is unchecked until runtime, so a layout whose root is not a FrameLayout fails
      // here only after all fifty lookups have passed.
      return new FragmentCallQsyBinding((FrameLayout) rootView, areaAcceptRejectOperate, audioBtn,
          audioBtnDesc, audioContentLay, audioSingleUserLay, audioUserListview, btnMinimizeWindow,
          btnMute, buttomArea, commonChatStatus, commonTopBar, deskShareEnterArea, deskShareEnterBtn,
          desktopViewRoot, enterVideoAndDeskshareArea, imgAudioState, imgWaiting, inviteBtn,
          ivAvatar, ivHangupCall, ivPickupCall, llControl, llCover, llNameArea, muteCheckboxDesc,
          noAnswerPromptLay, replyMsgArea, replyMsgBtn, rlHangupCall, rlNetworkPoorPrompt,
          rlPickupCall, speakerButton, speakerCheckboxDesc, speakingNameTv, tvHangupCall,
          tvPreCallTip, tvUserName, videoButton, videoCheckboxDesc, videoEnterArea, videoEnterBtn,
          videoEnterTv, videoGroupLay, videoGroupModeViewallBtn, videoGroupSpeakingLay,
          videoModeCameraSwitchBtn, videoP2pLay, videoUserName, viewpagerDotsContainer,
          viewpagerVideoUsernameContainer);
    }
    // Reached only through a break, so id is always an ID from R that was not found under
    // rootView. getResourceName turns it into the package:type/entry form for the message. It
    // would throw Resources.NotFoundException for an ID the resources do not know, but every ID
    // used here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, because both inflate methods
    // and callers of bind rely on a non-null result. A layout missing a required ID therefore
    // fails as soon as it is bound, not later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
