/*
 * Holds typed references to the views in the fragment_chat_info layout, so callers reach them as
 * fields instead of repeating lookups. Callers enter through one of the two inflate overloads or
 * through bind on a tree that is already inflated, and both inflate overloads end in bind. bind
 * looks up each ID in a fixed order and stops at the first one it cannot find. When all are found,
 * it passes them to the private constructor, which only stores them. Three of the views are
 * wrapped in nested binding objects instead of being kept as plain views, and after construction
 * no field changes.
 */
package com.selnotro.atwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevan.workplus.ui.component.NewMessageView;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.databinding.TitleBarCommonBinding;
import com.velbevan.workplus.ui.component.textview.MediumBoldTextView;
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.CustomRoundImageView;
import com.selnotro.atwork.component.NotScrollGridView;

/**
 * Implements ViewBinding as an immutable holder. The constructor is private, so instances come
 * only from bind, and bind reaches the constructor only after every lookup has returned a non-null
 * view. Any instance therefore has every field set.
 */
public final class FragmentChatInfoBinding implements ViewBinding {
    /**
     * The top of the bound tree. It is kept private and exposed only through getRoot, and bind
     * casts the view it is given to RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView applyJoinArrow;

    /**
     * Declared as the project type NewMessageView. bind's lookup casts to this class, so the view
     * under the applyJoinCount ID must be a NewMessageView or a subclass of it.
     */
    @NonNull
    public final NewMessageView applyJoinCount;

    @NonNull
    public final TextView chatInfoAppName;

    @NonNull
    public final RelativeLayout chatInfoAppNameLayout;

    @NonNull
    public final TextView chatInfoCreateTime;

    @NonNull
    public final TextView chatInfoDetailInfo;

    @NonNull
    public final RelativeLayout chatInfoDetailInfoLine;

    @NonNull
    public final TextView chatInfoDetailInfoTitle;

    @NonNull
    public final TextView chatInfoDetailNewMessage;

    /**
     * The field and its ID are both spelled romaing. Code that refers to either must use this
     * exact spelling, because the ID constant and the field name correspond one to one.
     */
    @NonNull
    public final RelativeLayout chatInfoDetailRomaingMessages;

    @NonNull
    public final TextView chatInfoDetailSetTop;

    /**
     * Declared as WorkplusSwitchCompat, the switch type this binding uses for every switch. The
     * same type is used by groupWatermarkSwitcher, messageNoticeSwitcher, sCGrant, swBurn and the
     * other switcher fields.
     */
    @NonNull
    public final WorkplusSwitchCompat chatInfoDetailSetTopSwitcher;

    @NonNull
    public final TextView chatInfoDiscussionCount;

    /**
     * A LinearLayout, unlike most row fields here, which are RelativeLayouts. Callers that set
     * layout params on it need LinearLayout-compatible params for its children.
     */
    @NonNull
    public final LinearLayout chatInfoDiscussionFileLine;

    @NonNull
    public final TextView chatInfoDiscussionIdentityTitle;

    @NonNull
    public final LinearLayout chatInfoDiscussionInfo;

    @NonNull
    public final TextView chatInfoDiscussionName;

    @NonNull
    public final TextView chatInfoDiscussionNameTitle;

    @NonNull
    public final TextView chatInfoDiscussionOwner;

    @NonNull
    public final RelativeLayout chatInfoDiscussionOwnerLayout;

    @NonNull
    public final TextView chatInfoGroupFileTitle;

    @NonNull
    public final ImageView chatInfoGroupOwnerAvatar;

    @NonNull
    public final TextView chatInfoMore;

    @NonNull
    public final RelativeLayout chatInfoMoreLayout;

    @NonNull
    public final TextView chatInfoNotice;

    @NonNull
    public final TextView chatInfoNoticeEmptyTip;

    @NonNull
    public final RelativeLayout chatInfoNoticeLine;

    @NonNull
    public final TextView chatInfoNoticeTitle;

    @NonNull
    public final LinearLayout chatInfoOther;

    @NonNull
    public final TextView chatInfoSyncWechatMessage;

    /**
     * Declared as the project class NotScrollGridView, not a plain GridView. bind's inferred cast
     * rejects any other grid class found under chat_info_user_list.
     */
    @NonNull
    public final NotScrollGridView chatInfoUserList;

    /**
     * The only ConstraintLayout this binding references. Code that changes the constraints of its
     * children at runtime must work through this field.
     */
    @NonNull
    public final ConstraintLayout clDiscussionBasicInfoArea;

    /**
     * Typed as plain View, so bind accepts any view class under diver1. Only absence of the ID
     * makes bind fail.
     */
    @NonNull
    public final View diver1;

    @NonNull
    public final TextView exitGroup;

    @NonNull
    public final FrameLayout flDiscussionLabelInBasicInfoArea;

    @NonNull
    public final FrameLayout flDiscussionLabelInIdentityArea;

    @NonNull
    public final RelativeLayout groupFileSettingLayout;

    @NonNull
    public final LinearLayout groupPinMessage;

    @NonNull
    public final LinearLayout groupSearchChatContent;

    @NonNull
    public final TextView groupWatermark;

    @NonNull
    public final WorkplusSwitchCompat groupWatermarkSwitcher;

    @NonNull
    public final TextView intelligentTranslation;

    @NonNull
    public final WorkplusSwitchCompat intelligentTranslationSwitcher;

    @NonNull
    public final ImageView ivDetailInfoArrow;

    /**
     * Declared as CustomRoundImageView, the only field of that project type. The cast during
     * lookup requires exactly that class or a subclass under iv_discussion_avatar.
     */
    @NonNull
    public final CustomRoundImageView ivDiscussionAvatar;

    /**
     * One of four fields typed W6sIconicImageView. The others are ivDiscussionLabelInIdentityArea,
     * ivGroupQrcode and roamImg. Each is checked for that class by the cast at lookup.
     */
    @NonNull
    public final W6sIconicImageView ivDiscussionLabelInBasicInfoArea;

    @NonNull
    public final W6sIconicImageView ivDiscussionLabelInIdentityArea;

    @NonNull
    public final ImageView ivDiscussionLogoInBasicInfoArea;

    @NonNull
    public final ImageView ivDiscussionManagerWrapperLine;

    @NonNull
    public final ImageView ivEditGroup;

    @NonNull
    public final ImageView ivGroupInfoQrcodeArrow;

    @NonNull
    public final ImageView ivGroupOwnerArrow;

    @NonNull
    public final W6sIconicImageView ivGroupQrcode;

    @NonNull
    public final ImageView ivIdentityArrow;

    @NonNull
    public final ImageView ivMessageHistoryArrow;

    @NonNull
    public final ImageView ivNameArrow;

    @NonNull
    public final ImageView ivNoticeArrow;

    @NonNull
    public final ImageView ivSetChatBanArrow;

    @NonNull
    public final ImageView ivTransferGroupOwnerArrow;

    @NonNull
    public final ImageView ivTranslateArrow;

    @NonNull
    public final ImageView ivTranslateVoiceArrow;

    @NonNull
    public final ImageView ivVoiceTranslateArrow;

    /**
     * This LinearLayout and the other ll fields are looked up directly under rootView, just like
     * the iv fields. bind does not check that any container actually holds the matching arrow
     * image.
     */
    @NonNull
    public final LinearLayout llChatInfoBot;

    @NonNull
    public final LinearLayout llDetailInfoArrow;

    @NonNull
    public final LinearLayout llDiscussionEntriesInChatInfo;

    @NonNull
    public final LinearLayout llDiscussionManagerWrapper;

    @NonNull
    public final LinearLayout llGroupQrcode;

    @NonNull
    public final LinearLayout llIdentityArrow;

    @NonNull
    public final LinearLayout llIntelligentTranslation;

    @NonNull
    public final LinearLayout llMessageHistoryArea;

    @NonNull
    public final LinearLayout llNameArrow;

    @NonNull
    public final LinearLayout llNoticeArrow;

    @NonNull
    public final LinearLayout llOwnerHandleArea;

    @NonNull
    public final LinearLayout llSetChatPrivatelyBan;

    @NonNull
    public final LinearLayout llTranslateArrow;

    @NonNull
    public final LinearLayout llTranslateVoiceArrow;

    @NonNull
    public final LinearLayout llVoiceTranslateArrow;

    /**
     * A switch found under message_notice_switcher. bind stores it without changing its checked
     * state or listeners, so all switch state comes from the inflated layout.
     */
    @NonNull
    public final WorkplusSwitchCompat messageNoticeSwitcher;

    @NonNull
    public final RelativeLayout rlBurnView;

    @NonNull
    public final RelativeLayout rlCareDiscussionMember;

    @NonNull
    public final RelativeLayout rlChatInfoDiscussionIdentityArea;

    @NonNull
    public final RelativeLayout rlChatInfoDiscussionNameArea;

    @NonNull
    public final RelativeLayout rlDiscussionAdmin;

    @NonNull
    public final RelativeLayout rlDiscussionAvatar;

    @NonNull
    public final RelativeLayout rlDiscussionGrant;

    @NonNull
    public final RelativeLayout rlDiscussionManager;

    @NonNull
    public final RelativeLayout rlDiscussionQrcode;

    /**
     * Holds an ImageView even though its ID begins with rl. Callers must treat it as an image and
     * not as a layout container.
     */
    @NonNull
    public final ImageView rlFileArrow;

    @NonNull
    public final RelativeLayout rlIntelligentTranslationBtn;

    @NonNull
    public final RelativeLayout rlKeepScreenLightUp;

    @NonNull
    public final RelativeLayout rlMessageHistory;

    /**
     * Holds a LinearLayout under the rl_new_msg_notice ID. Casting it to RelativeLayout elsewhere
     * would fail at runtime.
     */
    @NonNull
    public final LinearLayout rlNewMsgNotice;

    @NonNull
    public final RelativeLayout rlOwnerOnlyAdd;

    @NonNull
    public final RelativeLayout rlPinMessage;

    @NonNull
    public final RelativeLayout rlSearchChatContent;

    @NonNull
    public final RelativeLayout rlServicePlayTextContent;

    @NonNull
    public final RelativeLayout rlSetChatBan;

    @NonNull
    public final RelativeLayout rlSetChatPrivatelyBan;

    @NonNull
    public final RelativeLayout rlSetTop;

    @NonNull
    public final RelativeLayout rlSyncWechatItem;

    @NonNull
    public final RelativeLayout rlTransferOwner;

    @NonNull
    public final RelativeLayout rlTranslateIntoACertainLanguage;

    @NonNull
    public final RelativeLayout rlTranslateIntoAVoiceLanguage;

    @NonNull
    public final RelativeLayout rlVoiceTranslateIntoACertainLanguage;

    @NonNull
    public final W6sIconicImageView roamImg;

    @NonNull
    public final TextView roamMessageText;

    /**
     * A switch found under the sCGrant ID. Like every field here, it is resolved once in bind and
     * never looked up again.
     */
    @NonNull
    public final WorkplusSwitchCompat sCGrant;

    @NonNull
    public final WorkplusSwitchCompat sbCanMemberHandle;

    @NonNull
    public final WorkplusSwitchCompat serviceKeepScreenLightUpSwitcher;

    @NonNull
    public final WorkplusSwitchCompat servicePlayTextContentSwitcher;

    /**
     * The only ScrollView referenced here. It is a descendant of rootView and not the root itself,
     * because the root is the RelativeLayout stored in rootView.
     */
    @NonNull
    public final ScrollView slContentRoot;

    @NonNull
    public final WorkplusSwitchCompat swBurn;

    @NonNull
    public final WorkplusSwitchCompat swSetChatPrivatelyBan;

    @NonNull
    public final WorkplusSwitchCompat syncWechatSwitcher;

    @NonNull
    public final TextView transferGroupOwner;

    @NonNull
    public final TextView tvAppNameLabel;

    @NonNull
    public final TextView tvBurnLabel;

    /**
     * Typed MediumBoldTextView, the only field of that class. The lookup cast fails if a plain
     * TextView sits under tv_chat_info_discussion_name.
     */
    @NonNull
    public final MediumBoldTextView tvChatInfoDiscussionName;

    @NonNull
    public final TextView tvChatInfoGroupQrcode;

    @NonNull
    public final TextView tvDiscussionLabelInBasicInfoArea;

    @NonNull
    public final TextView tvDiscussionLabelInIdentityArea;

    @NonNull
    public final TextView tvDiscussionNameInBasicInfoArea;

    @NonNull
    public final TextView tvDiscussionOwnerLabel;

    @NonNull
    public final TextView tvKeepScreenLightUp;

    @NonNull
    public final TextView tvKeepScreenLightUpSummary;

    @NonNull
    public final TextView tvMessageHistory;

    @NonNull
    public final TextView tvMoreInformationSetting;

    @NonNull
    public final TextView tvMuteDuration;

    @NonNull
    public final TextView tvServicePlayTextContent;

    @NonNull
    public final TextView tvSetChatPrivatelyBan;

    @NonNull
    public final TextView tvTranslateIntoTitle;

    @NonNull
    public final TextView tvTranslateIntoVoice;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvVoiceTranslateIntoTitle;

    @NonNull
    public final TextView tvVoiceTranslateVoice;

    @NonNull
    public final TextView tvVoiceTranslation;

    /**
     * The field and its ID are both spelled vAdmainSwicherLayout, and that spelling must be used
     * as it stands when referring to either.
     */
    @NonNull
    public final RelativeLayout vAdmainSwicherLayout;

    /**
     * Kept as a plain View, with no nested binding. It is typed as View, so any view class under
     * v_burn_divider satisfies bind.
     */
    @NonNull
    public final View vBurnDivider;

    /**
     * Holds a ViewCommonDividerBinding built from the view under v_chat_info_user_list_divider,
     * not the View itself. Callers reach the underlying views through that binding object.
     */
    @NonNull
    public final ViewCommonDividerBinding vChatInfoUserListDivider;

    /**
     * Unlike the two divider fields around it, this one keeps the raw View from the
     * v_common_divider lookup and wraps nothing.
     */
    @NonNull
    public final View vCommonDivider;

    /**
     * A second ViewCommonDividerBinding, built separately from the view under v_divider_set_top.
     * It shares a class with vChatInfoUserListDivider but refers to a different view.
     */
    @NonNull
    public final ViewCommonDividerBinding vDividerSetTop;

    @NonNull
    public final LinearLayout vFeedBckApp;

    /**
     * Holds a TitleBarCommonBinding made in bind from the view under v_title_bar. The title bar's
     * own views are reached through this object.
     */
    @NonNull
    public final TitleBarCommonBinding vTitleBar;

    /**
     * The last ID bind checks. An exception naming watermark_settings_group means every earlier
     * lookup succeeded.
     */
    @NonNull
    public final RelativeLayout watermarkSettingsGroup;

    /**
     * Stores each argument in its field and performs no checks, because only bind calls this
     * constructor and bind has already shown every argument is non-null. Many parameters share a
     * type, such as the dozens of TextViews. Swapping two of them in bind's call would still
     * compile but would put views in the wrong fields, so this parameter order and bind's argument
     * order must change together.
     */
    private FragmentChatInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView applyJoinArrow, @NonNull NewMessageView applyJoinCount,
            @NonNull TextView chatInfoAppName, @NonNull RelativeLayout chatInfoAppNameLayout,
            @NonNull TextView chatInfoCreateTime, @NonNull TextView chatInfoDetailInfo,
            @NonNull RelativeLayout chatInfoDetailInfoLine,
            @NonNull TextView chatInfoDetailInfoTitle,
            @NonNull TextView chatInfoDetailNewMessage,
            @NonNull RelativeLayout chatInfoDetailRomaingMessages,
            @NonNull TextView chatInfoDetailSetTop,
            @NonNull WorkplusSwitchCompat chatInfoDetailSetTopSwitcher,
            @NonNull TextView chatInfoDiscussionCount,
            @NonNull LinearLayout chatInfoDiscussionFileLine,
            @NonNull TextView chatInfoDiscussionIdentityTitle,
            @NonNull LinearLayout chatInfoDiscussionInfo, @NonNull TextView chatInfoDiscussionName,
            @NonNull TextView chatInfoDiscussionNameTitle,
            @NonNull TextView chatInfoDiscussionOwner,
            @NonNull RelativeLayout chatInfoDiscussionOwnerLayout,
            @NonNull TextView chatInfoGroupFileTitle, @NonNull ImageView chatInfoGroupOwnerAvatar,
            @NonNull TextView chatInfoMore, @NonNull RelativeLayout chatInfoMoreLayout,
            @NonNull TextView chatInfoNotice, @NonNull TextView chatInfoNoticeEmptyTip,
            @NonNull RelativeLayout chatInfoNoticeLine, @NonNull TextView chatInfoNoticeTitle,
            @NonNull LinearLayout chatInfoOther,
            @NonNull TextView chatInfoSyncWechatMessage,
            @NonNull NotScrollGridView chatInfoUserList,
            @NonNull ConstraintLayout clDiscussionBasicInfoArea, @NonNull View diver1,
            @NonNull TextView exitGroup, @NonNull FrameLayout flDiscussionLabelInBasicInfoArea,
            @NonNull FrameLayout flDiscussionLabelInIdentityArea,
            @NonNull RelativeLayout groupFileSettingLayout,
            @NonNull LinearLayout groupPinMessage, @NonNull LinearLayout groupSearchChatContent,
            @NonNull TextView groupWatermark,
            @NonNull WorkplusSwitchCompat groupWatermarkSwitcher,
            @NonNull TextView intelligentTranslation,
            @NonNull WorkplusSwitchCompat intelligentTranslationSwitcher,
            @NonNull ImageView ivDetailInfoArrow,
            @NonNull CustomRoundImageView ivDiscussionAvatar,
            @NonNull W6sIconicImageView ivDiscussionLabelInBasicInfoArea,
            @NonNull W6sIconicImageView ivDiscussionLabelInIdentityArea,
            @NonNull ImageView ivDiscussionLogoInBasicInfoArea,
            @NonNull ImageView ivDiscussionManagerWrapperLine,
            @NonNull ImageView ivEditGroup,
            @NonNull ImageView ivGroupInfoQrcodeArrow,
            @NonNull ImageView ivGroupOwnerArrow,
            @NonNull W6sIconicImageView ivGroupQrcode,
            @NonNull ImageView ivIdentityArrow,
            @NonNull ImageView ivMessageHistoryArrow,
            @NonNull ImageView ivNameArrow,
            @NonNull ImageView ivNoticeArrow,
            @NonNull ImageView ivSetChatBanArrow,
            @NonNull ImageView ivTransferGroupOwnerArrow,
            @NonNull ImageView ivTranslateArrow,
            @NonNull ImageView ivTranslateVoiceArrow,
            @NonNull ImageView ivVoiceTranslateArrow, @NonNull LinearLayout llChatInfoBot,
            @NonNull LinearLayout llDetailInfoArrow,
            @NonNull LinearLayout llDiscussionEntriesInChatInfo,
            @NonNull LinearLayout llDiscussionManagerWrapper,
            @NonNull LinearLayout llGroupQrcode, @NonNull LinearLayout llIdentityArrow,
            @NonNull LinearLayout llIntelligentTranslation,
            @NonNull LinearLayout llMessageHistoryArea, @NonNull LinearLayout llNameArrow,
            @NonNull LinearLayout llNoticeArrow, @NonNull LinearLayout llOwnerHandleArea,
            @NonNull LinearLayout llSetChatPrivatelyBan,
            @NonNull LinearLayout llTranslateArrow,
            @NonNull LinearLayout llTranslateVoiceArrow,
            @NonNull LinearLayout llVoiceTranslateArrow,
            @NonNull WorkplusSwitchCompat messageNoticeSwitcher,
            @NonNull RelativeLayout rlBurnView,
            @NonNull RelativeLayout rlCareDiscussionMember,
            @NonNull RelativeLayout rlChatInfoDiscussionIdentityArea,
            @NonNull RelativeLayout rlChatInfoDiscussionNameArea,
            @NonNull RelativeLayout rlDiscussionAdmin,
            @NonNull RelativeLayout rlDiscussionAvatar,
            @NonNull RelativeLayout rlDiscussionGrant,
            @NonNull RelativeLayout rlDiscussionManager,
            @NonNull RelativeLayout rlDiscussionQrcode, @NonNull ImageView rlFileArrow,
            @NonNull RelativeLayout rlIntelligentTranslationBtn,
            @NonNull RelativeLayout rlKeepScreenLightUp,
            @NonNull RelativeLayout rlMessageHistory, @NonNull LinearLayout rlNewMsgNotice,
            @NonNull RelativeLayout rlOwnerOnlyAdd, @NonNull RelativeLayout rlPinMessage,
            @NonNull RelativeLayout rlSearchChatContent,
            @NonNull RelativeLayout rlServicePlayTextContent,
            @NonNull RelativeLayout rlSetChatBan,
            @NonNull RelativeLayout rlSetChatPrivatelyBan, @NonNull RelativeLayout rlSetTop,
            @NonNull RelativeLayout rlSyncWechatItem,
            @NonNull RelativeLayout rlTransferOwner,
            @NonNull RelativeLayout rlTranslateIntoACertainLanguage,
            @NonNull RelativeLayout rlTranslateIntoAVoiceLanguage,
            @NonNull RelativeLayout rlVoiceTranslateIntoACertainLanguage,
            @NonNull W6sIconicImageView roamImg, @NonNull TextView roamMessageText,
            @NonNull WorkplusSwitchCompat sCGrant,
            @NonNull WorkplusSwitchCompat sbCanMemberHandle,
            @NonNull WorkplusSwitchCompat serviceKeepScreenLightUpSwitcher,
            @NonNull WorkplusSwitchCompat servicePlayTextContentSwitcher,
            @NonNull ScrollView slContentRoot, @NonNull WorkplusSwitchCompat swBurn,
            @NonNull WorkplusSwitchCompat swSetChatPrivatelyBan,
            @NonNull WorkplusSwitchCompat syncWechatSwitcher,
            @NonNull TextView transferGroupOwner, @NonNull TextView tvAppNameLabel,
            @NonNull TextView tvBurnLabel,
            @NonNull MediumBoldTextView tvChatInfoDiscussionName,
            @NonNull TextView tvChatInfoGroupQrcode,
            @NonNull TextView tvDiscussionLabelInBasicInfoArea,
            @NonNull TextView tvDiscussionLabelInIdentityArea,
            @NonNull TextView tvDiscussionNameInBasicInfoArea,
            @NonNull TextView tvDiscussionOwnerLabel,
            @NonNull TextView tvKeepScreenLightUp,
            @NonNull TextView tvKeepScreenLightUpSummary,
            @NonNull TextView tvMessageHistory,
            @NonNull TextView tvMoreInformationSetting,
            @NonNull TextView tvMuteDuration,
            @NonNull TextView tvServicePlayTextContent,
            @NonNull TextView tvSetChatPrivatelyBan,
            @NonNull TextView tvTranslateIntoTitle,
            @NonNull TextView tvTranslateIntoVoice, @NonNull TextView tvTranslation,
            @NonNull TextView tvVoiceTranslateIntoTitle,
            @NonNull TextView tvVoiceTranslateVoice,
            @NonNull TextView tvVoiceTranslation,
            @NonNull RelativeLayout vAdmainSwicherLayout, @NonNull View vBurnDivider,
            @NonNull ViewCommonDividerBinding vChatInfoUserListDivider,
            @NonNull View vCommonDivider, @NonNull ViewCommonDividerBinding vDividerSetTop,
            @NonNull LinearLayout vFeedBckApp, @NonNull TitleBarCommonBinding vTitleBar,
            @NonNull RelativeLayout watermarkSettingsGroup) {
        // Every assignment copies a reference and queries nothing, so each field points into the
        // same live tree that rootView heads.
        this.rootView = rootView;
        this.applyJoinArrow = applyJoinArrow;
        this.applyJoinCount = applyJoinCount;
        this.chatInfoAppName = chatInfoAppName;
        this.chatInfoAppNameLayout = chatInfoAppNameLayout;
        this.chatInfoCreateTime = chatInfoCreateTime;
        this.chatInfoDetailInfo = chatInfoDetailInfo;
        this.chatInfoDetailInfoLine = chatInfoDetailInfoLine;
        this.chatInfoDetailInfoTitle = chatInfoDetailInfoTitle;
        this.chatInfoDetailNewMessage = chatInfoDetailNewMessage;
        this.chatInfoDetailRomaingMessages = chatInfoDetailRomaingMessages;
        this.chatInfoDetailSetTop = chatInfoDetailSetTop;
        this.chatInfoDetailSetTopSwitcher = chatInfoDetailSetTopSwitcher;
        this.chatInfoDiscussionCount = chatInfoDiscussionCount;
        this.chatInfoDiscussionFileLine = chatInfoDiscussionFileLine;
        this.chatInfoDiscussionIdentityTitle = chatInfoDiscussionIdentityTitle;
        this.chatInfoDiscussionInfo = chatInfoDiscussionInfo;
        this.chatInfoDiscussionName = chatInfoDiscussionName;
        this.chatInfoDiscussionNameTitle = chatInfoDiscussionNameTitle;
        this.chatInfoDiscussionOwner = chatInfoDiscussionOwner;
        this.chatInfoDiscussionOwnerLayout = chatInfoDiscussionOwnerLayout;
        this.chatInfoGroupFileTitle = chatInfoGroupFileTitle;
        this.chatInfoGroupOwnerAvatar = chatInfoGroupOwnerAvatar;
        this.chatInfoMore = chatInfoMore;
        this.chatInfoMoreLayout = chatInfoMoreLayout;
        this.chatInfoNotice = chatInfoNotice;
        this.chatInfoNoticeEmptyTip = chatInfoNoticeEmptyTip;
        this.chatInfoNoticeLine = chatInfoNoticeLine;
        this.chatInfoNoticeTitle = chatInfoNoticeTitle;
        this.chatInfoOther = chatInfoOther;
        this.chatInfoSyncWechatMessage = chatInfoSyncWechatMessage;
        this.chatInfoUserList = chatInfoUserList;
        this.clDiscussionBasicInfoArea = clDiscussionBasicInfoArea;
        this.diver1 = diver1;
        this.exitGroup = exitGroup;
        this.flDiscussionLabelInBasicInfoArea = flDiscussionLabelInBasicInfoArea;
        this.flDiscussionLabelInIdentityArea = flDiscussionLabelInIdentityArea;
        this.groupFileSettingLayout = groupFileSettingLayout;
        this.groupPinMessage = groupPinMessage;
        this.groupSearchChatContent = groupSearchChatContent;
        this.groupWatermark = groupWatermark;
        this.groupWatermarkSwitcher = groupWatermarkSwitcher;
        this.intelligentTranslation = intelligentTranslation;
        this.intelligentTranslationSwitcher = intelligentTranslationSwitcher;
        this.ivDetailInfoArrow = ivDetailInfoArrow;
        this.ivDiscussionAvatar = ivDiscussionAvatar;
        this.ivDiscussionLabelInBasicInfoArea = ivDiscussionLabelInBasicInfoArea;
        this.ivDiscussionLabelInIdentityArea = ivDiscussionLabelInIdentityArea;
        this.ivDiscussionLogoInBasicInfoArea = ivDiscussionLogoInBasicInfoArea;
        this.ivDiscussionManagerWrapperLine = ivDiscussionManagerWrapperLine;
        this.ivEditGroup = ivEditGroup;
        this.ivGroupInfoQrcodeArrow = ivGroupInfoQrcodeArrow;
        this.ivGroupOwnerArrow = ivGroupOwnerArrow;
        this.ivGroupQrcode = ivGroupQrcode;
        this.ivIdentityArrow = ivIdentityArrow;
        this.ivMessageHistoryArrow = ivMessageHistoryArrow;
        this.ivNameArrow = ivNameArrow;
        this.ivNoticeArrow = ivNoticeArrow;
        this.ivSetChatBanArrow = ivSetChatBanArrow;
        this.ivTransferGroupOwnerArrow = ivTransferGroupOwnerArrow;
        this.ivTranslateArrow = ivTranslateArrow;
        this.ivTranslateVoiceArrow = ivTranslateVoiceArrow;
        this.ivVoiceTranslateArrow = ivVoiceTranslateArrow;
        this.llChatInfoBot = llChatInfoBot;
        this.llDetailInfoArrow = llDetailInfoArrow;
        this.llDiscussionEntriesInChatInfo = llDiscussionEntriesInChatInfo;
        this.llDiscussionManagerWrapper = llDiscussionManagerWrapper;
        this.llGroupQrcode = llGroupQrcode;
        this.llIdentityArrow = llIdentityArrow;
        this.llIntelligentTranslation = llIntelligentTranslation;
        this.llMessageHistoryArea = llMessageHistoryArea;
        this.llNameArrow = llNameArrow;
        this.llNoticeArrow = llNoticeArrow;
        this.llOwnerHandleArea = llOwnerHandleArea;
        this.llSetChatPrivatelyBan = llSetChatPrivatelyBan;
        this.llTranslateArrow = llTranslateArrow;
        this.llTranslateVoiceArrow = llTranslateVoiceArrow;
        this.llVoiceTranslateArrow = llVoiceTranslateArrow;
        this.messageNoticeSwitcher = messageNoticeSwitcher;
        this.rlBurnView = rlBurnView;
        this.rlCareDiscussionMember = rlCareDiscussionMember;
        this.rlChatInfoDiscussionIdentityArea = rlChatInfoDiscussionIdentityArea;
        this.rlChatInfoDiscussionNameArea = rlChatInfoDiscussionNameArea;
        this.rlDiscussionAdmin = rlDiscussionAdmin;
        this.rlDiscussionAvatar = rlDiscussionAvatar;
        this.rlDiscussionGrant = rlDiscussionGrant;
        this.rlDiscussionManager = rlDiscussionManager;
        this.rlDiscussionQrcode = rlDiscussionQrcode;
        this.rlFileArrow = rlFileArrow;
        this.rlIntelligentTranslationBtn = rlIntelligentTranslationBtn;
        this.rlKeepScreenLightUp = rlKeepScreenLightUp;
        this.rlMessageHistory = rlMessageHistory;
        this.rlNewMsgNotice = rlNewMsgNotice;
        this.rlOwnerOnlyAdd = rlOwnerOnlyAdd;
        this.rlPinMessage = rlPinMessage;
        this.rlSearchChatContent = rlSearchChatContent;
        this.rlServicePlayTextContent = rlServicePlayTextContent;
        this.rlSetChatBan = rlSetChatBan;
        this.rlSetChatPrivatelyBan = rlSetChatPrivatelyBan;
        this.rlSetTop = rlSetTop;
        this.rlSyncWechatItem = rlSyncWechatItem;
        this.rlTransferOwner = rlTransferOwner;
        this.rlTranslateIntoACertainLanguage = rlTranslateIntoACertainLanguage;
        this.rlTranslateIntoAVoiceLanguage = rlTranslateIntoAVoiceLanguage;
        this.rlVoiceTranslateIntoACertainLanguage = rlVoiceTranslateIntoACertainLanguage;
        this.roamImg = roamImg;
        this.roamMessageText = roamMessageText;
        this.sCGrant = sCGrant;
        this.sbCanMemberHandle = sbCanMemberHandle;
        this.serviceKeepScreenLightUpSwitcher = serviceKeepScreenLightUpSwitcher;
        this.servicePlayTextContentSwitcher = servicePlayTextContentSwitcher;
        this.slContentRoot = slContentRoot;
        this.swBurn = swBurn;
        this.swSetChatPrivatelyBan = swSetChatPrivatelyBan;
        this.syncWechatSwitcher = syncWechatSwitcher;
        this.transferGroupOwner = transferGroupOwner;
        this.tvAppNameLabel = tvAppNameLabel;
        this.tvBurnLabel = tvBurnLabel;
        this.tvChatInfoDiscussionName = tvChatInfoDiscussionName;
        this.tvChatInfoGroupQrcode = tvChatInfoGroupQrcode;
        this.tvDiscussionLabelInBasicInfoArea = tvDiscussionLabelInBasicInfoArea;
        this.tvDiscussionLabelInIdentityArea = tvDiscussionLabelInIdentityArea;
        this.tvDiscussionNameInBasicInfoArea = tvDiscussionNameInBasicInfoArea;
        this.tvDiscussionOwnerLabel = tvDiscussionOwnerLabel;
        this.tvKeepScreenLightUp = tvKeepScreenLightUp;
        this.tvKeepScreenLightUpSummary = tvKeepScreenLightUpSummary;
        this.tvMessageHistory = tvMessageHistory;
        this.tvMoreInformationSetting = tvMoreInformationSetting;
        this.tvMuteDuration = tvMuteDuration;
        this.tvServicePlayTextContent = tvServicePlayTextContent;
        this.tvSetChatPrivatelyBan = tvSetChatPrivatelyBan;
        this.tvTranslateIntoTitle = tvTranslateIntoTitle;
        this.tvTranslateIntoVoice = tvTranslateIntoVoice;
        this.tvTranslation = tvTranslation;
        this.tvVoiceTranslateIntoTitle = tvVoiceTranslateIntoTitle;
        this.tvVoiceTranslateVoice = tvVoiceTranslateVoice;
        this.tvVoiceTranslation = tvVoiceTranslation;
        this.vAdmainSwicherLayout = vAdmainSwicherLayout;
        this.vBurnDivider = vBurnDivider;
        // This assignment and those of vDividerSetTop and vTitleBar receive binding objects made
        // in bind, not the views found under their IDs.
        this.vChatInfoUserListDivider = vChatInfoUserListDivider;
        this.vCommonDivider = vCommonDivider;
        this.vDividerSetTop = vDividerSetTop;
        this.vFeedBckApp = vFeedBckApp;
        this.vTitleBar = vTitleBar;
        this.watermarkSettingsGroup = watermarkSettingsGroup;
    }

    /**
     * Implements ViewBinding.getRoot. Java's covariant return types let it narrow the return type
     * to RelativeLayout, so callers get the root without casting it.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same object that bind received as rootView, so the root is identical whether
        // the binding came from inflate or from bind.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no parent
     * from which to build layout params for the root view.
     */
    @NonNull
    public static FragmentChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false is required with a null parent, because the three-argument overload calls
        // addView on parent whenever attachToParent is true.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_chat_info and binds the result. If attachToParent is true, parent must be
     * non-null, because this method calls addView on it directly.
     */
    @NonNull
    public static FragmentChatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, so the call returns
        // the layout's own root and not parent. bind needs that root. parent is still passed so
        // that LayoutInflater can build layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_chat_info, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view. The view
        // is added at the end of parent's children and keeps the params set during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing ID shows up here as the NullPointerException thrown by bind. When
        // attachToParent is true, the view has already been added to parent by then and is not
        // removed.
        return bind(root);
    }

    /**
     * Looks up every required ID under rootView in a fixed order and builds the binding, or throws
     * NullPointerException naming the first ID it cannot find. rootView must also be a
     * RelativeLayout, which is checked only by the cast at construction, after all lookups have
     * succeeded.
     */
    @NonNull
    public static FragmentChatInfoBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress. When a break leaves the block, id still
        // names the view that was not found, and the error path reads it from here.
        int id;
        // A labelled block, not a loop. Each break jumps straight to the error path after the
        // block, and the only normal way out is the return at its end. The local String declared
        // after the block is also named missingId, which Java allows because labels and variables
        // use separate namespaces.
        missingId: {
            // Each step sets id before its lookup. Swapping those two lines anywhere would make a
            // failed lookup report the previous ID.
            id = R.id.applyJoinArrow;
            // findChildViewById has a generic return type inferred from this local. A view of
            // another class under this ID therefore throws ClassCastException at the assignment,
            // not a null that the check below would catch.
            ImageView applyJoinArrow = ViewBindings.findChildViewById(rootView, id);
            // A null means no view with this ID exists under rootView, and it is the only
            // condition that sends control to the error path.
            if (applyJoinArrow == null) {
                break missingId;
            }

            id = R.id.applyJoinCount;
            // The inferred cast here targets NewMessageView. A layout that declares a different
            // view class under applyJoinCount fails at this assignment before any later ID is
            // checked.
            NewMessageView applyJoinCount = ViewBindings.findChildViewById(rootView, id);
            if (applyJoinCount == null) {
                break missingId;
            }

            id = R.id.chat_info_app_name;
            TextView chatInfoAppName = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoAppName == null) {
                break missingId;
            }

            id = R.id.chat_info_app_name_layout;
            RelativeLayout chatInfoAppNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoAppNameLayout == null) {
                break missingId;
            }

            // Worked case: if the layout lacked chat_info_create_time, the first four lookups
            // would succeed and this one would return null. id would still hold that ID when the
            // break ran, so the message would end in id/chat_info_create_time, and none of the
            // later IDs would be looked up.
            id = R.id.chat_info_create_time;
            TextView chatInfoCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoCreateTime == null) {
                break missingId;
            }

            id = R.id.chat_info_detail_info;
            TextView chatInfoDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailInfo == null) {
                break missingId;
            }

            id = R.id.chat_info_detail_info_line;
            RelativeLayout chatInfoDetailInfoLine = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailInfoLine == null) {
                break missingId;
            }

            id = R.id.chat_info_detail_info_title;
            TextView chatInfoDetailInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailInfoTitle == null) {
                break missingId;
            }

            id = R.id.chat_info_detail_new_message;
            TextView chatInfoDetailNewMessage = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailNewMessage == null) {
                break missingId;
            }

            // The constant keeps the romaing spelling of the layout ID. A corrected spelling in
            // the layout XML would stop this constant from matching.
            id = R.id.chat_info_detail_romaing_messages;
            RelativeLayout chatInfoDetailRomaingMessages = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailRomaingMessages == null) {
                break missingId;
            }

            id = R.id.chat_info_detail_set_top;
            TextView chatInfoDetailSetTop = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailSetTop == null) {
                break missingId;
            }

            // The target type is WorkplusSwitchCompat, so a standard switch widget under this ID
            // would fail the cast even though it is a switch.
            id = R.id.chat_info_detail_set_top_switcher;
            WorkplusSwitchCompat chatInfoDetailSetTopSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDetailSetTopSwitcher == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_count;
            TextView chatInfoDiscussionCount = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionCount == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_file_line;
            LinearLayout chatInfoDiscussionFileLine = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionFileLine == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_identity_title;
            TextView chatInfoDiscussionIdentityTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionIdentityTitle == null) {
                break missingId;
            }

            // Resolved from rootView like every other ID, with no narrower search scope. If an ID
            // appears twice in the tree, the view returned depends on the library's search order,
            // not on nesting that bind knows about.
            id = R.id.chat_info_discussion_info;
            LinearLayout chatInfoDiscussionInfo = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionInfo == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_name;
            TextView chatInfoDiscussionName = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionName == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_name_title;
            TextView chatInfoDiscussionNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionNameTitle == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_owner;
            TextView chatInfoDiscussionOwner = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionOwner == null) {
                break missingId;
            }

            id = R.id.chat_info_discussion_owner_layout;
            RelativeLayout chatInfoDiscussionOwnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoDiscussionOwnerLayout == null) {
                break missingId;
            }

            id = R.id.chat_info_group_file_title;
            TextView chatInfoGroupFileTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoGroupFileTitle == null) {
                break missingId;
            }

            id = R.id.chat_info_group_owner_avatar;
            ImageView chatInfoGroupOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoGroupOwnerAvatar == null) {
                break missingId;
            }

            id = R.id.chat_info_more;
            TextView chatInfoMore = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoMore == null) {
                break missingId;
            }

            id = R.id.chat_info_more_layout;
            RelativeLayout chatInfoMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoMoreLayout == null) {
                break missingId;
            }

            id = R.id.chat_info_notice;
            TextView chatInfoNotice = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoNotice == null) {
                break missingId;
            }

            id = R.id.chat_info_notice_empty_tip;
            TextView chatInfoNoticeEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoNoticeEmptyTip == null) {
                break missingId;
            }

            id = R.id.chat_info_notice_line;
            RelativeLayout chatInfoNoticeLine = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoNoticeLine == null) {
                break missingId;
            }

            id = R.id.chat_info_notice_title;
            TextView chatInfoNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoNoticeTitle == null) {
                break missingId;
            }

            id = R.id.chat_info_other;
            LinearLayout chatInfoOther = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoOther == null) {
                break missingId;
            }

            id = R.id.chat_info_sync_wechat_message;
            TextView chatInfoSyncWechatMessage = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoSyncWechatMessage == null) {
                break missingId;
            }

            // The cast requires the project's NotScrollGridView. The plain GridView class would
            // not pass.
            id = R.id.chat_info_user_list;
            NotScrollGridView chatInfoUserList = ViewBindings.findChildViewById(rootView, id);
            if (chatInfoUserList == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout, the only lookup here that targets that class.
            id = R.id.cl_discussion_basic_info_area;
            ConstraintLayout clDiscussionBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (clDiscussionBasicInfoArea == null) {
                break missingId;
            }

            // The target type is View, which every view class satisfies, so only absence of diver1
            // can fail this step.
            id = R.id.diver1;
            View diver1 = ViewBindings.findChildViewById(rootView, id);
            if (diver1 == null) {
                break missingId;
            }

            // exit_group is cast to TextView, and subclasses such as Button also pass because the
            // check uses the inferred type.
            id = R.id.exit_group;
            TextView exitGroup = ViewBindings.findChildViewById(rootView, id);
            if (exitGroup == null) {
                break missingId;
            }

            id = R.id.fl_discussion_label_in_basic_info_area;
            FrameLayout flDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (flDiscussionLabelInBasicInfoArea == null) {
                break missingId;
            }

            id = R.id.fl_discussion_label_in_identity_area;
            FrameLayout flDiscussionLabelInIdentityArea = ViewBindings.findChildViewById(rootView, id);
            if (flDiscussionLabelInIdentityArea == null) {
                break missingId;
            }

            id = R.id.group_file_setting_layout;
            RelativeLayout groupFileSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupFileSettingLayout == null) {
                break missingId;
            }

            id = R.id.group_pin_message;
            LinearLayout groupPinMessage = ViewBindings.findChildViewById(rootView, id);
            if (groupPinMessage == null) {
                break missingId;
            }

            id = R.id.group_search_chat_content;
            LinearLayout groupSearchChatContent = ViewBindings.findChildViewById(rootView, id);
            if (groupSearchChatContent == null) {
                break missingId;
            }

            id = R.id.group_watermark;
            TextView groupWatermark = ViewBindings.findChildViewById(rootView, id);
            if (groupWatermark == null) {
                break missingId;
            }

            id = R.id.group_watermark_switcher;
            WorkplusSwitchCompat groupWatermarkSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (groupWatermarkSwitcher == null) {
                break missingId;
            }

            id = R.id.intelligent_translation;
            TextView intelligentTranslation = ViewBindings.findChildViewById(rootView, id);
            if (intelligentTranslation == null) {
                break missingId;
            }

            id = R.id.intelligent_translation_switcher;
            WorkplusSwitchCompat intelligentTranslationSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (intelligentTranslationSwitcher == null) {
                break missingId;
            }

            id = R.id.iv_detail_info_arrow;
            ImageView ivDetailInfoArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailInfoArrow == null) {
                break missingId;
            }

            // The cast requires CustomRoundImageView, so a plain ImageView under
            // iv_discussion_avatar would throw ClassCastException here.
            id = R.id.iv_discussion_avatar;
            CustomRoundImageView ivDiscussionAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscussionAvatar == null) {
                break missingId;
            }

            // This is the first of four lookups cast to W6sIconicImageView, and each one rejects
            // an image view of any other class.
            id = R.id.iv_discussion_label_in_basic_info_area;
            W6sIconicImageView ivDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscussionLabelInBasicInfoArea == null) {
                break missingId;
            }

            id = R.id.iv_discussion_label_in_identity_area;
            W6sIconicImageView ivDiscussionLabelInIdentityArea = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscussionLabelInIdentityArea == null) {
                break missingId;
            }

            id = R.id.iv_discussion_logo_in_basic_info_area;
            ImageView ivDiscussionLogoInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscussionLogoInBasicInfoArea == null) {
                break missingId;
            }

            id = R.id.iv_discussion_manager_wrapper_line;
            ImageView ivDiscussionManagerWrapperLine = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscussionManagerWrapperLine == null) {
                break missingId;
            }

            // This ID constant is camelCase while most around it are snake_case. Code must use the
            // constant name exactly as the layout declares it.
            id = R.id.ivEditGroup;
            ImageView ivEditGroup = ViewBindings.findChildViewById(rootView, id);
            if (ivEditGroup == null) {
                break missingId;
            }

            id = R.id.iv_group_info_qrcode_arrow;
            ImageView ivGroupInfoQrcodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupInfoQrcodeArrow == null) {
                break missingId;
            }

            id = R.id.iv_group_owner_arrow;
            ImageView ivGroupOwnerArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupOwnerArrow == null) {
                break missingId;
            }

            id = R.id.iv_group_qrcode;
            W6sIconicImageView ivGroupQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupQrcode == null) {
                break missingId;
            }

            id = R.id.iv_identity_arrow;
            ImageView ivIdentityArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentityArrow == null) {
                break missingId;
            }

            id = R.id.iv_message_history_arrow;
            ImageView ivMessageHistoryArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageHistoryArrow == null) {
                break missingId;
            }

            id = R.id.iv_name_arrow;
            ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNameArrow == null) {
                break missingId;
            }

            id = R.id.iv_notice_arrow;
            ImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeArrow == null) {
                break missingId;
            }

            id = R.id.iv_set_chat_ban_arrow;
            ImageView ivSetChatBanArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSetChatBanArrow == null) {
                break missingId;
            }

            id = R.id.iv_transfer_group_owner_arrow;
            ImageView ivTransferGroupOwnerArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTransferGroupOwnerArrow == null) {
                break missingId;
            }

            id = R.id.iv_translate_arrow;
            ImageView ivTranslateArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslateArrow == null) {
                break missingId;
            }

            id = R.id.iv_translate_voice_arrow;
            ImageView ivTranslateVoiceArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTranslateVoiceArrow == null) {
                break missingId;
            }

            id = R.id.iv_voice_translate_arrow;
            ImageView ivVoiceTranslateArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceTranslateArrow == null) {
                break missingId;
            }

            // The ll lookups run after all the iv lookups. In a layout missing views from both
            // groups, the error therefore names the first missing iv ID.
            id = R.id.ll_chat_info_bot;
            LinearLayout llChatInfoBot = ViewBindings.findChildViewById(rootView, id);
            if (llChatInfoBot == null) {
                break missingId;
            }

            id = R.id.ll_detail_info_arrow;
            LinearLayout llDetailInfoArrow = ViewBindings.findChildViewById(rootView, id);
            if (llDetailInfoArrow == null) {
                break missingId;
            }

            id = R.id.ll_discussion_entries_in_chat_info;
            LinearLayout llDiscussionEntriesInChatInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDiscussionEntriesInChatInfo == null) {
                break missingId;
            }

            id = R.id.ll_discussion_manager_wrapper;
            LinearLayout llDiscussionManagerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llDiscussionManagerWrapper == null) {
                break missingId;
            }

            id = R.id.ll_group_qrcode;
            LinearLayout llGroupQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llGroupQrcode == null) {
                break missingId;
            }

            id = R.id.ll_identity_arrow;
            LinearLayout llIdentityArrow = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityArrow == null) {
                break missingId;
            }

            id = R.id.ll_intelligent_translation;
            LinearLayout llIntelligentTranslation = ViewBindings.findChildViewById(rootView, id);
            if (llIntelligentTranslation == null) {
                break missingId;
            }

            id = R.id.ll_message_history_area;
            LinearLayout llMessageHistoryArea = ViewBindings.findChildViewById(rootView, id);
            if (llMessageHistoryArea == null) {
                break missingId;
            }

            id = R.id.ll_name_arrow;
            LinearLayout llNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (llNameArrow == null) {
                break missingId;
            }

            id = R.id.ll_notice_arrow;
            LinearLayout llNoticeArrow = ViewBindings.findChildViewById(rootView, id);
            if (llNoticeArrow == null) {
                break missingId;
            }

            id = R.id.ll_owner_handle_area;
            LinearLayout llOwnerHandleArea = ViewBindings.findChildViewById(rootView, id);
            if (llOwnerHandleArea == null) {
                break missingId;
            }

            id = R.id.ll_set_chat_privately_ban;
            LinearLayout llSetChatPrivatelyBan = ViewBindings.findChildViewById(rootView, id);
            if (llSetChatPrivatelyBan == null) {
                break missingId;
            }

            id = R.id.ll_translate_arrow;
            LinearLayout llTranslateArrow = ViewBindings.findChildViewById(rootView, id);
            if (llTranslateArrow == null) {
                break missingId;
            }

            id = R.id.ll_translate_voice_arrow;
            LinearLayout llTranslateVoiceArrow = ViewBindings.findChildViewById(rootView, id);
            if (llTranslateVoiceArrow == null) {
                break missingId;
            }

            id = R.id.ll_voice_translate_arrow;
            LinearLayout llVoiceTranslateArrow = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceTranslateArrow == null) {
                break missingId;
            }

            id = R.id.message_notice_switcher;
            WorkplusSwitchCompat messageNoticeSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (messageNoticeSwitcher == null) {
                break missingId;
            }

            id = R.id.rl_burn_view;
            RelativeLayout rlBurnView = ViewBindings.findChildViewById(rootView, id);
            if (rlBurnView == null) {
                break missingId;
            }

            // Another camelCase constant, rlCareDiscussionMember, taken as declared in the layout.
            id = R.id.rlCareDiscussionMember;
            RelativeLayout rlCareDiscussionMember = ViewBindings.findChildViewById(rootView, id);
            if (rlCareDiscussionMember == null) {
                break missingId;
            }

            id = R.id.rl_chat_info_discussion_identity_area;
            RelativeLayout rlChatInfoDiscussionIdentityArea = ViewBindings.findChildViewById(rootView, id);
            if (rlChatInfoDiscussionIdentityArea == null) {
                break missingId;
            }

            id = R.id.rl_chat_info_discussion_name_area;
            RelativeLayout rlChatInfoDiscussionNameArea = ViewBindings.findChildViewById(rootView, id);
            if (rlChatInfoDiscussionNameArea == null) {
                break missingId;
            }

            id = R.id.rlDiscussionAdmin;
            RelativeLayout rlDiscussionAdmin = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscussionAdmin == null) {
                break missingId;
            }

            id = R.id.rl_discussion_avatar;
            RelativeLayout rlDiscussionAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscussionAvatar == null) {
                break missingId;
            }

            id = R.id.rlDiscussionGrant;
            RelativeLayout rlDiscussionGrant = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscussionGrant == null) {
                break missingId;
            }

            id = R.id.rl_discussion_manager;
            RelativeLayout rlDiscussionManager = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscussionManager == null) {
                break missingId;
            }

            id = R.id.rl_discussion_qrcode;
            RelativeLayout rlDiscussionQrcode = ViewBindings.findChildViewById(rootView, id);
            if (rlDiscussionQrcode == null) {
                break missingId;
            }

            // The target is ImageView even though the ID begins with rl_, so the layout must place
            // an image view under this ID.
            id = R.id.rl_file_arrow;
            ImageView rlFileArrow = ViewBindings.findChildViewById(rootView, id);
            if (rlFileArrow == null) {
                break missingId;
            }

            id = R.id.rl_intelligent_translation_btn;
            RelativeLayout rlIntelligentTranslationBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlIntelligentTranslationBtn == null) {
                break missingId;
            }

            id = R.id.rl_keep_screen_light_up;
            RelativeLayout rlKeepScreenLightUp = ViewBindings.findChildViewById(rootView, id);
            if (rlKeepScreenLightUp == null) {
                break missingId;
            }

            id = R.id.rl_message_history;
            RelativeLayout rlMessageHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlMessageHistory == null) {
                break missingId;
            }

            // The target is LinearLayout. A RelativeLayout under rl_new_msg_notice would fail the
            // cast even though the neighbouring rl lookups expect RelativeLayout.
            id = R.id.rl_new_msg_notice;
            LinearLayout rlNewMsgNotice = ViewBindings.findChildViewById(rootView, id);
            if (rlNewMsgNotice == null) {
                break missingId;
            }

            id = R.id.rl_owner_only_add;
            RelativeLayout rlOwnerOnlyAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlOwnerOnlyAdd == null) {
                break missingId;
            }

            id = R.id.rl_pin_message;
            RelativeLayout rlPinMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlPinMessage == null) {
                break missingId;
            }

            id = R.id.rl_search_chat_content;
            RelativeLayout rlSearchChatContent = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchChatContent == null) {
                break missingId;
            }

            id = R.id.rl_service_play_text_content;
            RelativeLayout rlServicePlayTextContent = ViewBindings.findChildViewById(rootView, id);
            if (rlServicePlayTextContent == null) {
                break missingId;
            }

            id = R.id.rl_set_chat_ban;
            RelativeLayout rlSetChatBan = ViewBindings.findChildViewById(rootView, id);
            if (rlSetChatBan == null) {
                break missingId;
            }

            id = R.id.rl_set_chat_privately_ban;
            RelativeLayout rlSetChatPrivatelyBan = ViewBindings.findChildViewById(rootView, id);
            if (rlSetChatPrivatelyBan == null) {
                break missingId;
            }

            id = R.id.rl_set_top;
            RelativeLayout rlSetTop = ViewBindings.findChildViewById(rootView, id);
            if (rlSetTop == null) {
                break missingId;
            }

            id = R.id.rl_sync_wechat_item;
            RelativeLayout rlSyncWechatItem = ViewBindings.findChildViewById(rootView, id);
            if (rlSyncWechatItem == null) {
                break missingId;
            }

            id = R.id.rl_transfer_owner;
            RelativeLayout rlTransferOwner = ViewBindings.findChildViewById(rootView, id);
            if (rlTransferOwner == null) {
                break missingId;
            }

            id = R.id.rl_translate_into_a_certain_language;
            RelativeLayout rlTranslateIntoACertainLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlTranslateIntoACertainLanguage == null) {
                break missingId;
            }

            id = R.id.rl_translate_into_a_voice_language;
            RelativeLayout rlTranslateIntoAVoiceLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlTranslateIntoAVoiceLanguage == null) {
                break missingId;
            }

            id = R.id.rl_voice_translate_into_a_certain_language;
            RelativeLayout rlVoiceTranslateIntoACertainLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlVoiceTranslateIntoACertainLanguage == null) {
                break missingId;
            }

            id = R.id.roam_img;
            W6sIconicImageView roamImg = ViewBindings.findChildViewById(rootView, id);
            if (roamImg == null) {
                break missingId;
            }

            id = R.id.roam_message_text;
            TextView roamMessageText = ViewBindings.findChildViewById(rootView, id);
            if (roamMessageText == null) {
                break missingId;
            }

            // The constant sCGrant is used exactly as declared, mixed case included.
            id = R.id.sCGrant;
            WorkplusSwitchCompat sCGrant = ViewBindings.findChildViewById(rootView, id);
            if (sCGrant == null) {
                break missingId;
            }

            id = R.id.sb_can_member_handle;
            WorkplusSwitchCompat sbCanMemberHandle = ViewBindings.findChildViewById(rootView, id);
            if (sbCanMemberHandle == null) {
                break missingId;
            }

            id = R.id.service_keep_screen_light_up_switcher;
            WorkplusSwitchCompat serviceKeepScreenLightUpSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (serviceKeepScreenLightUpSwitcher == null) {
                break missingId;
            }

            id = R.id.service_play_text_content_switcher;
            WorkplusSwitchCompat servicePlayTextContentSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (servicePlayTextContentSwitcher == null) {
                break missingId;
            }

            // This lookup requires a ScrollView. Because it is only a descendant, the root can
            // still be cast to RelativeLayout at construction.
            id = R.id.sl_content_root;
            ScrollView slContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (slContentRoot == null) {
                break missingId;
            }

            id = R.id.sw_burn;
            WorkplusSwitchCompat swBurn = ViewBindings.findChildViewById(rootView, id);
            if (swBurn == null) {
                break missingId;
            }

            id = R.id.sw_set_chat_privately_ban;
            WorkplusSwitchCompat swSetChatPrivatelyBan = ViewBindings.findChildViewById(rootView, id);
            if (swSetChatPrivatelyBan == null) {
                break missingId;
            }

            id = R.id.sync_wechat_switcher;
            WorkplusSwitchCompat syncWechatSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (syncWechatSwitcher == null) {
                break missingId;
            }

            id = R.id.transfer_group_owner;
            TextView transferGroupOwner = ViewBindings.findChildViewById(rootView, id);
            if (transferGroupOwner == null) {
                break missingId;
            }

            id = R.id.tv_app_name_label;
            TextView tvAppNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAppNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_burn_label;
            TextView tvBurnLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBurnLabel == null) {
                break missingId;
            }

            // The target is MediumBoldTextView, the only lookup of that class.
            id = R.id.tv_chat_info_discussion_name;
            MediumBoldTextView tvChatInfoDiscussionName = ViewBindings.findChildViewById(rootView, id);
            if (tvChatInfoDiscussionName == null) {
                break missingId;
            }

            id = R.id.tv_chat_info_group_qrcode;
            TextView tvChatInfoGroupQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvChatInfoGroupQrcode == null) {
                break missingId;
            }

            id = R.id.tv_discussion_label_in_basic_info_area;
            TextView tvDiscussionLabelInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscussionLabelInBasicInfoArea == null) {
                break missingId;
            }

            id = R.id.tv_discussion_label_in_identity_area;
            TextView tvDiscussionLabelInIdentityArea = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscussionLabelInIdentityArea == null) {
                break missingId;
            }

            id = R.id.tv_discussion_name_in_basic_info_area;
            TextView tvDiscussionNameInBasicInfoArea = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscussionNameInBasicInfoArea == null) {
                break missingId;
            }

            id = R.id.tv_discussion_owner_label;
            TextView tvDiscussionOwnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscussionOwnerLabel == null) {
                break missingId;
            }

            id = R.id.tv_keep_screen_light_up;
            TextView tvKeepScreenLightUp = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepScreenLightUp == null) {
                break missingId;
            }

            id = R.id.tv_keep_screen_light_up_summary;
            TextView tvKeepScreenLightUpSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvKeepScreenLightUpSummary == null) {
                break missingId;
            }

            id = R.id.tv_message_history;
            TextView tvMessageHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageHistory == null) {
                break missingId;
            }

            id = R.id.tv_more_information_setting;
            TextView tvMoreInformationSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInformationSetting == null) {
                break missingId;
            }

            id = R.id.tv_mute_duration;
            TextView tvMuteDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvMuteDuration == null) {
                break missingId;
            }

            id = R.id.tv_service_play_text_content;
            TextView tvServicePlayTextContent = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePlayTextContent == null) {
                break missingId;
            }

            id = R.id.tv_set_chat_privately_ban;
            TextView tvSetChatPrivatelyBan = ViewBindings.findChildViewById(rootView, id);
            if (tvSetChatPrivatelyBan == null) {
                break missingId;
            }

            id = R.id.tv_translate_into_title;
            TextView tvTranslateIntoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateIntoTitle == null) {
                break missingId;
            }

            id = R.id.tv_translate_into_voice;
            TextView tvTranslateIntoVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateIntoVoice == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.tv_voice_translate_into_title;
            TextView tvVoiceTranslateIntoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTranslateIntoTitle == null) {
                break missingId;
            }

            id = R.id.tv_voice_translate_voice;
            TextView tvVoiceTranslateVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTranslateVoice == null) {
                break missingId;
            }

            id = R.id.tv_voice_translation;
            TextView tvVoiceTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTranslation == null) {
                break missingId;
            }

            // The constant keeps the spelling vAdmainSwicherLayout from the layout.
            id = R.id.vAdmainSwicherLayout;
            RelativeLayout vAdmainSwicherLayout = ViewBindings.findChildViewById(rootView, id);
            if (vAdmainSwicherLayout == null) {
                break missingId;
            }

            // The target type is View, so any class under v_burn_divider passes and only its
            // absence fails.
            id = R.id.v_burn_divider;
            View vBurnDivider = ViewBindings.findChildViewById(rootView, id);
            if (vBurnDivider == null) {
                break missingId;
            }

            // Looked up as a plain View because its value is wrapped in a binding on the next
            // step, not stored directly.
            id = R.id.v_chat_info_user_list_divider;
            View vChatInfoUserListDivider = ViewBindings.findChildViewById(rootView, id);
            if (vChatInfoUserListDivider == null) {
                break missingId;
            }
            // Wraps the found view in its own binding. This runs only after the null check above,
            // so this path never passes null to ViewCommonDividerBinding.bind. The raw View is not
            // kept, and the constructor receives the binding.
            ViewCommonDividerBinding binding_vChatInfoUserListDivider = ViewCommonDividerBinding.bind(vChatInfoUserListDivider);

            // Kept as a raw View, not wrapped, even though it sits between two wrapped divider
            // lookups.
            id = R.id.v_common_divider;
            View vCommonDivider = ViewBindings.findChildViewById(rootView, id);
            if (vCommonDivider == null) {
                break missingId;
            }

            // Looked up as View for the same reason as v_chat_info_user_list_divider: only the
            // binding built from it is stored.
            id = R.id.v_divider_set_top;
            View vDividerSetTop = ViewBindings.findChildViewById(rootView, id);
            if (vDividerSetTop == null) {
                break missingId;
            }
            // A second, separate ViewCommonDividerBinding is built for this view. The two divider
            // bindings share a class but refer to different views.
            ViewCommonDividerBinding binding_vDividerSetTop = ViewCommonDividerBinding.bind(vDividerSetTop);

            id = R.id.vFeedBckApp;
            LinearLayout vFeedBckApp = ViewBindings.findChildViewById(rootView, id);
            if (vFeedBckApp == null) {
                break missingId;
            }

            // The title bar is looked up as a plain View so it can be wrapped in
            // TitleBarCommonBinding next.
            id = R.id.v_title_bar;
            View vTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }
            // Builds the title-bar binding from the view just found. Any further checks of the
            // title bar's own children happen inside TitleBarCommonBinding.bind, not in this
            // method.
            TitleBarCommonBinding binding_vTitleBar = TitleBarCommonBinding.bind(vTitleBar);

            // The last lookup. Passing it means every required ID was found.
            id = R.id.watermark_settings_group;
            RelativeLayout watermarkSettingsGroup = ViewBindings.findChildViewById(rootView, id);
            if (watermarkSettingsGroup == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView is the only check on
            // the root's class, and it comes last, so a root of the wrong type throws
            // ClassCastException only after all lookups have run. Arguments must follow the
            // constructor's parameter order exactly, with the three nested bindings passed where
            // their views would otherwise go.
            return new FragmentChatInfoBinding((RelativeLayout) rootView, applyJoinArrow,
                    applyJoinCount, chatInfoAppName, chatInfoAppNameLayout, chatInfoCreateTime,
                    chatInfoDetailInfo, chatInfoDetailInfoLine, chatInfoDetailInfoTitle,
                    chatInfoDetailNewMessage, chatInfoDetailRomaingMessages, chatInfoDetailSetTop,
                    chatInfoDetailSetTopSwitcher, chatInfoDiscussionCount, chatInfoDiscussionFileLine,
                    chatInfoDiscussionIdentityTitle, chatInfoDiscussionInfo, chatInfoDiscussionName,
                    chatInfoDiscussionNameTitle, chatInfoDiscussionOwner, chatInfoDiscussionOwnerLayout,
                    chatInfoGroupFileTitle, chatInfoGroupOwnerAvatar, chatInfoMore, chatInfoMoreLayout,
                    chatInfoNotice, chatInfoNoticeEmptyTip, chatInfoNoticeLine, chatInfoNoticeTitle,
                    chatInfoOther, chatInfoSyncWechatMessage, chatInfoUserList, clDiscussionBasicInfoArea,
                    diver1, exitGroup, flDiscussionLabelInBasicInfoArea, flDiscussionLabelInIdentityArea,
                    groupFileSettingLayout, groupPinMessage, groupSearchChatContent, groupWatermark,
                    groupWatermarkSwitcher, intelligentTranslation, intelligentTranslationSwitcher,
                    ivDetailInfoArrow, ivDiscussionAvatar, ivDiscussionLabelInBasicInfoArea,
                    ivDiscussionLabelInIdentityArea, ivDiscussionLogoInBasicInfoArea, ivDiscussionManagerWrapperLine,
                    ivEditGroup, ivGroupInfoQrcodeArrow, ivGroupOwnerArrow, ivGroupQrcode,
                    ivIdentityArrow, ivMessageHistoryArrow, ivNameArrow, ivNoticeArrow,
                    ivSetChatBanArrow, ivTransferGroupOwnerArrow, ivTranslateArrow, ivTranslateVoiceArrow,
                    ivVoiceTranslateArrow, llChatInfoBot, llDetailInfoArrow, llDiscussionEntriesInChatInfo,
                    llDiscussionManagerWrapper, llGroupQrcode, llIdentityArrow, llIntelligentTranslation,
                    llMessageHistoryArea, llNameArrow, llNoticeArrow, llOwnerHandleArea,
                    llSetChatPrivatelyBan, llTranslateArrow, llTranslateVoiceArrow, llVoiceTranslateArrow,
                    messageNoticeSwitcher, rlBurnView, rlCareDiscussionMember, rlChatInfoDiscussionIdentityArea,
                    rlChatInfoDiscussionNameArea, rlDiscussionAdmin, rlDiscussionAvatar, rlDiscussionGrant,
                    rlDiscussionManager, rlDiscussionQrcode, rlFileArrow, rlIntelligentTranslationBtn,
                    rlKeepScreenLightUp, rlMessageHistory, rlNewMsgNotice, rlOwnerOnlyAdd,
                    rlPinMessage, rlSearchChatContent, rlServicePlayTextContent, rlSetChatBan,
                    rlSetChatPrivatelyBan, rlSetTop, rlSyncWechatItem, rlTransferOwner,
                    rlTranslateIntoACertainLanguage, rlTranslateIntoAVoiceLanguage, rlVoiceTranslateIntoACertainLanguage,
                    roamImg, roamMessageText, sCGrant, sbCanMemberHandle, serviceKeepScreenLightUpSwitcher,
                    servicePlayTextContentSwitcher, slContentRoot, swBurn, swSetChatPrivatelyBan,
                    syncWechatSwitcher, transferGroupOwner, tvAppNameLabel, tvBurnLabel,
                    tvChatInfoDiscussionName, tvChatInfoGroupQrcode, tvDiscussionLabelInBasicInfoArea,
                    tvDiscussionLabelInIdentityArea, tvDiscussionNameInBasicInfoArea, tvDiscussionOwnerLabel,
                    tvKeepScreenLightUp, tvKeepScreenLightUpSummary, tvMessageHistory, tvMoreInformationSetting,
                    tvMuteDuration, tvServicePlayTextContent, tvSetChatPrivatelyBan, tvTranslateIntoTitle,
                    tvTranslateIntoVoice, tvTranslation, tvVoiceTranslateIntoTitle, tvVoiceTranslateVoice,
                    tvVoiceTranslation, vAdmainSwicherLayout, vBurnDivider, binding_vChatInfoUserListDivider,
                    vCommonDivider, binding_vDividerSetTop, vFeedBckApp, binding_vTitleBar,
                    watermarkSettingsGroup);
        }
        // Reached only through a break. getResourceName turns the numeric ID into text of the form
        // package:type/entry, such as <package>:id/sw_burn, so the message names the layout ID and
        // not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind catches nothing, so this exception propagates through both inflate overloads to
        // their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
