/*
 * Shows the chat-info screen for a federation chat, which is either a one-to-one chat with a
 * federation user or a federation discussion, using the session read from the fragment arguments.
 * onViewCreated binds the views, registers local broadcasts, reads the arguments, builds the two
 * inner handlers and wires every click listener. onActivityCreated then calls loadData, which
 * sends control to FederationUserHandler or FederationDiscussionHandler by session type; each
 * queries the server and fills the views. Conversation settings (mute, pin to top, translation)
 * are pulled from the server on every resume and mirrored locally, while switch clicks push to the
 * server first and change the switch only on success. Shared fields such as mFederationDiscussion,
 * mSmallMode, mHasMoreShow and mIsChangingMember carry state between the callbacks, and a parallel
 * set of methods renders a plain Discussion held in mDiscussion.
 */
package com.selnotro.atwork.modules.federation.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevan.cache.DiscussionCache;
import com.velbevan.cache.WatermarkCache;
import com.velbevan.db.service.repository.WatermarkRepository;
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.WorkplusSwitchCompat;
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem;
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant;
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.Translation;
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.request.ConversionConfigSettingRequest;
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService;
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionSettingsRequest;
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionSettingsResult;
import com.selnotro.atwork.modules.discussion.manager.extension.DiscussionManagerKtKt;
import com.selnotro.atwork.api.sdk.message.MessageAsyncNetService;
import com.selnotro.atwork.api.sdk.users.UserSyncNetService;
import com.selnotro.atwork.component.NotScrollGridView;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.manager.OrganizationSettingsManager;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.model.SessionType;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.Watermark;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.infrastructure.model.app.LightApp;
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember;
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox;
import com.selnotro.atwork.infrastructure.model.federation.Federation;
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion;
import com.selnotro.atwork.infrastructure.model.federation.FederationMetaUser;
import com.selnotro.atwork.infrastructure.model.federation.FederationUser;
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData;
import com.selnotro.atwork.infrastructure.model.organizationSetting.DiscussionMoreSettings;
import com.selnotro.atwork.infrastructure.model.setting.BusinessCase;
import com.selnotro.atwork.infrastructure.model.setting.ConfigSetting;
import com.selnotro.atwork.infrastructure.model.setting.SourceType;
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.support.AtworkConstants;
import com.selnotro.atwork.infrastructure.utils.DensityUtil;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.ScreenUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.infrastructure.utils.ViewUtil;
import com.selnotro.atwork.manager.DropboxConfigManager;
import com.selnotro.atwork.manager.OnlineManager;
import com.selnotro.atwork.manager.listener.BaseQueryListener;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.app.manager.AppManager;
import com.selnotro.atwork.modules.chat.LabelViewWrapper;
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity;
import com.selnotro.atwork.modules.chat.activity.DiscussionQrcodeActivity;
import com.selnotro.atwork.modules.chat.activity.SearchChatContentActivity;
import com.selnotro.atwork.modules.chat.adapter.CanOperationType;
import com.selnotro.atwork.modules.chat.component.ChatDetailFeatureInChatInfoItemView;
import com.selnotro.atwork.modules.chat.component.translate.TranslateLanguagesBottomSheet;
import com.selnotro.atwork.modules.chat.dao.ChatDaoService;
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap;
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment;
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment;
import com.selnotro.atwork.modules.chat.service.ChatService;
import com.selnotro.atwork.modules.chat.util.BurnModeHelper;
import com.selnotro.atwork.modules.chat.util.HideMessageHelper;
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper;
import com.selnotro.atwork.modules.common.fragment.ChangeAvatarFragment;
import com.selnotro.atwork.modules.configSettings.manager.ConfigSettingsManager;
import com.selnotro.atwork.modules.discussion.activity.DiscussionChatBanActivity;
import com.selnotro.atwork.modules.discussion.activity.DiscussionGroupNameModifyActivity;
import com.selnotro.atwork.modules.chat.activity.DiscussionAdminManagerActivity;
import com.selnotro.atwork.modules.chat.activity.DiscussionMemberListActivity;
import com.selnotro.atwork.modules.chat.activity.SelectCareDiscussionMemberActivity;
import com.velbevan.workplus.module.discussion.activity.DiscussionDeclarationActivity;
import com.velbevan.workplus.module.discussion.activity.DiscussionDeclarationCheckActivity;
import com.velbevan.workplus.module.discussion.activity.DiscussionJoinApprovalActivity;
import com.selnotro.atwork.modules.bot.ui.activity.BotPermissionClassifyActivity;
import com.selnotro.atwork.infrastructure.model.SourceContext;
import com.selnotro.atwork.modules.discussion.activity.DiscussionFeatureEntryListActivity;
import com.selnotro.atwork.modules.discussion.activity.DiscussionManagerActivity;
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity;
import com.selnotro.atwork.modules.discussion.activity.DiscussionTemplateIdentityActivity;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import kotlin.Unit;
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger;
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction;
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper;
import com.selnotro.atwork.modules.doc_center.DocDirActivity;
import com.selnotro.atwork.modules.dropbox.activity.OrgDropboxActivity;
import com.selnotro.atwork.modules.federation.FederationDiscussionKt;
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionGroupNameModifyActivity;
import com.selnotro.atwork.modules.federation.activity.FederationDiscussionModifyActivity;
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity;
import com.selnotro.atwork.modules.federation.activity.FederationPersonalInfoActivity;
import com.selnotro.atwork.modules.federation.adapter.FederationChatInfoUserListBaseAdapter;
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager;
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManagerJavaExtension;
import com.selnotro.atwork.modules.federation.manager.FederationManager;
import com.selnotro.atwork.modules.federation.manager.FederationUserManager;
import com.selnotro.atwork.modules.federation.manager.FederationUserManagerJavaExtension;
import com.selnotro.atwork.modules.federation.media.FederationMedia;
import com.selnotro.atwork.modules.file.service.FileTransferService;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;
import com.selnotro.atwork.modules.group.module.UserSelectControlAction;
import com.selnotro.atwork.modules.main.MainRouter;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ChatMessageHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.selnotro.atwork.utils.DisplayInfo;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.velbevan.workplus.module.chat.activity.BaseMessageHistoryActivity;
import com.velbevan.workplus.module.chat.activity.MessageHistoryActivity;
import com.selnotro.atwork.utils.ImageCacheHelper;
import com.selnotro.atwork.utils.ImageDisplayHelper;
import com.selnotro.translate.youdao.TranslateLanguageType;
import com.w6s.W6sKt;
import com.w6s.analyticslib.AnalyticsManager;
import com.prirator.api.request.DocIntentParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends ChangeAvatarFragment, so the avatar choice flows in through the overridden changeAvatar,
 * which edits the federation discussion's profile, or modifies a group of this domain.
 */
public class FederationChatInfoFragment extends ChangeAvatarFragment {
    /**
     * Used as the fromTag on the user selector and as the log tag for the roaming-message run, so
     * the selector can tell which screen started it.
     */
    public static final String TAG = FederationChatInfoFragment.class.getSimpleName();


    /**
     * Request code for the member selector started from add(); onActivityResult routes it to
     * addDiscussionMemberOnResult, which either invites into the current discussion or creates a
     * new one from a one-to-one chat.
     */
    public static final int RESULT_ADD_FEDERATION_DISCUSSION_MEMBERS = 1;
    /**
     * Request code for the owner-transfer member picker; only a RESULT_OK answer reaches
     * DiscussionManager.transferOwner.
     */
    private static final int RESULT_TRANSFER_OWNER = 2;
    /**
     * Request code for the language picker; a RESULT_OK answer carries the chosen language in the
     * "DATA_SELECTEDLANGUAGE" extra, which is shown in mTvTranslation.
     */
    private static final int RESULT_INTELLIGENT_TRANSLATION = 3;
    /**
     * Request code used when opening the name editor; any answer, whatever its result code,
     * triggers loadData so the screen reflects the edited discussion.
     */
    private static final int RESULT_QUERY_DISCUSSION = 4;

    /**
     * Request code for the member list opened by "more" in a group of this domain; the members its
     * owner picks there are kicked.
     */
    private static final int RESULT_DELETE_DISCUSSION_MEMBERS = 5;

    /**
     * Local broadcast action sent by finishView; mSideBroadcast finishes this screen only when the
     * broadcast's "DATA_CHAT_IDENTIFIER" equals mChatIdentifier, so other open chat-info screens
     * are left alone.
     */
    public static final String ACTION_FINISH = "ACTION_FINISH";
    /**
     * Local broadcast action whose receiver only calls notifyDataSetChanged on the member grid, so
     * senders can refresh online marks or names without a reload.
     */
    public static final String REFRESH_CHAT_INFO = "refresh_chat_info";

    private User mUserInfoP2pChat;

    /**
     * Peer of a one-to-one federation chat, set only when loadFederationUser's query succeeds;
     * add() preselects it and addDiscussionMemberOnResult refuses to create a group while it is
     * still null.
     */
    private FederationUser mFederationUser;
    /**
     * Latest copy of the federation discussion from the server; every successful query, invite,
     * kick or avatar edit replaces it, and many click handlers return early while it is null.
     */
    private FederationDiscussion mFederationDiscussion;

    /**
     * Plain discussion that the Discussion-branch methods read; most of those methods dereference
     * it directly, so they must run only once it is set.
     */
    private Discussion mDiscussion;

    /**
     * Created in initData; the load, member-change and dismiss flows all show it before a network
     * call and dismiss it in both the success and failure callbacks.
     */
    private ProgressDialogHelper mProgressDialogHelper;

    /**
     * Grid adapter for members; it is created with CanOperationType.Noting and receives the real
     * operation type and member list once data arrives.
     */
    private FederationChatInfoUserListBaseAdapter mChatInfoUserListBaseAdapter;

    /**
     * Session identifier, taken from the Session argument when present and otherwise from the
     * "DATA_CHAT_IDENTIFIER" extra; it keys every config setting and server request on this
     * screen.
     */
    private String mChatIdentifier;
    private String mDomainId;
    private String mOrgId;

    /**
     * Session type that selects the branch taken by loadData and by the type helpers; it must be
     * set by initData before any of those helpers run.
     */
    private SessionType mChatInfoType;

    private Session mSession;

    private TextView mTvTitle;

    private View mChatInfoMoreView;
    //群成员滑动的gridView
    private NotScrollGridView mGridView;
    private View mVChatInfoUserListDivider;
    private TextView mExitGroupView;
    private WorkplusSwitchCompat mTopSwitchButton;
    private RelativeLayout mRlSetTop;
    private View mVSetTopDivider;

    private ScrollView mSlContentRoot;

    //群聊
    private TextView mDiscussionNameView;
    private TextView mDiscussionCountView;
    private TextView mDiscussionCreateTimeView;
    private TextView mTvDiscussionOwnerName;
    private TextView mDiscussionDetailInfoView;
    private TextView mDiscussionDetailLabel;
    private ImageView mIvDiscussionOwnerAvatar;
    private ImageView mIvDiscussionOwnerArrow;
    private View mIvDiscussionNameArrow, mIvDiscussionLabelArrow;

    //h5应用、第三方、服务号等使用，即群聊外的分支
    private View mAppView, mOtherInfoView;
    private TextView mAppNameView;

    //查看历史聊天记录
    private View mHistoryMessageView;

    //群聊与单聊公共区域
    private View mDiscussionInfoView;
    private RelativeLayout mRlDiscussionOwner;
    private RelativeLayout mRlNameInfo;
    private RelativeLayout mRlDetailInfo;
    private View mChatWatermarkView;
    private View mLlDiscussionFile;
    private View mDiscussionFileSettingView;
    private ImageView mIvDiscussionAvatar;
    private RelativeLayout mRlDiscussionAvatar;
    private LinearLayout mLlOwnerHandleArea;
    private LinearLayout mLlDiscussionManagerWrapper;
    private LinearLayout mLlDiscussionEntriesInChatInfo;
    private LinearLayout mLlTopQrcode;
    private RelativeLayout mRlOwnerOnlyAdd, mRlOwnerTransfer, mRlDiscussionQrcode;
    private WorkplusSwitchCompat mSwitchBtnOwnerOnlyAdd;
    /** The owner's switch for approving requests to join (invitation_approval). */
    private RelativeLayout mRlJoinApproval;
    private WorkplusSwitchCompat mSwitchBtnJoinApproval;
    private LinearLayout mLlIntelligentTranslation;
    private WorkplusSwitchCompat mIntelligentTranslationSwitcher, mWatermarkSwitcher;
    private TextView mTvTranslation, mTvVoiceTranslation, mTvVoice2TextTranslation;
    private View mDiscussionSearchChatContentView;
    private RelativeLayout mRlTranslateIntoACertainLanguage, mRlDiscussionManager, mRlDiscussionIdentityArea;
    private View mRlVoiceTranslationView, mRlVoice2TextTranslationView;
    private WorkplusSwitchCompat mSwitchBtnSyncWeChat;
    private View mRlSyncWeChat;
    private LinearLayout mLlMessageHistoryArea;
    private RelativeLayout mRlMessageHistory;
    private WorkplusSwitchCompat mMessageNoDisturbingSwitcher;
    private View mRlNewMsgNotice;
    private View mAutoPlayContentView;
    private WorkplusSwitchCompat mAutoPlayContentSwitch;
    private View mLightUpView;
    private WorkplusSwitchCompat mLightUpSwitch;
    private TextView mTvTopGroupName;
    private ImageView mIvDiscussionLogoInBasicInfoArea;
    private ConstraintLayout mClDiscussionBasicInfoArea;
    private FrameLayout mFlDiscussionLabelInBasicInfoArea;
    private ImageView mIvDiscussionLabelInBasicInfoArea;
    private TextView mTvDiscussionLabelInBasicInfoArea;
    private TextView mTvDiscussionNameInBasicInfoArea;
    private FrameLayout mFlDiscussionLabelInIdentityArea;
    private ImageView mIvDiscussionLabelInIdentityArea;
    private TextView mTvDiscussionLabelInIdentityArea;

    /**
     * Null until a refresh decides who may edit the member list; it picks the member-count
     * threshold in the "more" logic and the tiles the adapter draws.
     */
    private CanOperationType mCanOperationType = null;

    //是否展示更多成员
    private boolean mHasMoreShow = true;
    /**
     * True while the screen shows the collapsed "group info" layout; false after "more" expands to
     * the full member list, and the title text switches with it.
     */
    private boolean mSmallMode = true;
    /**
     * Translation languages for this conversation; syncConversationSettings replaces it with the
     * server copy, and the pin and mute requests resend it so those calls keep the current
     * languages.
     */
    private Translation mTranslation = new Translation();
    /** Languages picked on this screen; a settings read sent before the latest pick leaves mTranslation as picked. */
    private int mTranslationPicks = 0;
    /**
     * Set while an invite or an owner transfer is in flight; onActivityCreated checks it so a
     * re-created activity does not reload and overwrite the screen mid-change.
     */
    private boolean mIsChangingMember = false;

    /**
     * True between the start and the answer of a dismiss request.
     */
    private boolean mHandlingDismiss = false;


    /**
     * Passes the avatar-change type straight to ChangeAvatarFragment.
     */
    public FederationChatInfoFragment(int type) {
        super(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across activity re-creation, so fields like
        // mFederationDiscussion survive and onActivityCreated runs again on the new activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews reads view fields that must already be bound by findViews,
        // initData must build the handlers and read the session type before registerListener's
        // lambdas and loadData use them.
        initViews();
        // Receivers are registered here and removed in onDestroy, so they live for the whole
        // retained fragment rather than per view.
        registerBroadcast();
        initData();
        registerListener();
    }

    private void initViews(){
        // Sets the generic title; the discussion path later overwrites it with the member-count
        // title from setFederationDiscussionViewTitle.
        mTvTitle.setText(getResources().getString(com.selnotro.atwork.R.string.chat_info_title));
        refreshSkinUI();
        // Caps the intro text width on every pre-draw, see setDetailInfoTvMaxWidth.
        setDetailInfoTvMaxWidth();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading dialog is shown here only for SessionType.Discussion; the federation paths
        // show it themselves around their own calls.
        if (SessionType.Discussion.equals(mChatInfoType) && mProgressDialogHelper != null) {
            mProgressDialogHelper.show();
        }
        if(mChatInfoUserListBaseAdapter != null) {
            // Leaves any remove mode that the adapter was in before the activity was re-created.
            mChatInfoUserListBaseAdapter.resetRemoveMode();
        }
        // Skips reloading while a member change is pending, because the invite or transfer
        // callback will refresh the views itself.
        if(!mIsChangingMember) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the fragment as visible to the user each time it starts.
        setUserVisibleHint(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pulls the server's conversation settings on every resume, so changes made elsewhere show
        // up when returning to this screen.
        syncConversationSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed in onDestroy, not onDestroyView, to match registerBroadcast, which
        // is called once per created view of this retained instance.
        unregisterBroadcast();
    }

    @Override
    protected void findViews(View rootView) {
        // Binds every view field; the two handlers and registerListener dereference these fields
        // without null checks.
        mSlContentRoot = (ScrollView) rootView.findViewById(R.id.sl_content_root);

        //群头部
        mClDiscussionBasicInfoArea = rootView.findViewById(R.id.cl_discussion_basic_info_area);
        mIvDiscussionLogoInBasicInfoArea = rootView.findViewById(R.id.iv_discussion_logo_in_basic_info_area);
        mTvDiscussionNameInBasicInfoArea = rootView.findViewById(R.id.tv_discussion_name_in_basic_info_area);
        mIvDiscussionNameArrow = rootView.findViewById(R.id.iv_name_arrow);
        mFlDiscussionLabelInBasicInfoArea = rootView.findViewById(R.id.fl_discussion_label_in_basic_info_area);
        mIvDiscussionLabelInBasicInfoArea = rootView.findViewById(R.id.iv_discussion_label_in_basic_info_area);
        mTvDiscussionLabelInBasicInfoArea = rootView.findViewById(R.id.tv_discussion_label_in_basic_info_area);

        // Draws the fixed "internal discussion" badge in the header using an icon-font resource
        // tinted with the skin's primary icon colour at 14 dp.
        DisplayInfo  displayInfo = new DisplayInfo();
        displayInfo.setIconRes(R.mipmap.icon_internal_discussion);
        displayInfo.setIconfontRes(R.string.w6s_skin_icf_common_internal_discussion);
        displayInfo.setSizeDp(14F);
        displayInfo.setTintColorInt(SkinThemeResource.getColor(W6sKt.getCtxApp(), com.selnotro.atwork.R.color.skin_icf_primary));
        ImageDisplayHelper.displayImage(mIvDiscussionLabelInBasicInfoArea, displayInfo);

        //身份机器人区
        mLlDiscussionManagerWrapper = rootView.findViewById(R.id.ll_discussion_manager_wrapper);
        mRlDiscussionManager = rootView.findViewById(R.id.rl_discussion_manager);
        mLlDiscussionEntriesInChatInfo = rootView.findViewById(R.id.ll_discussion_entries_in_chat_info);

        //群聊天成员区
        mGridView = (NotScrollGridView) rootView.findViewById(R.id.chat_info_user_list);
        mVChatInfoUserListDivider  = rootView.findViewById(R.id.v_chat_info_user_list_divider);

        //群聊介绍区
        mDiscussionInfoView = rootView.findViewById(R.id.chat_info_discussion_info);

        mDiscussionNameView = (TextView) rootView.findViewById(R.id.chat_info_discussion_name);
        mDiscussionCountView = (TextView) rootView.findViewById(R.id.chat_info_discussion_count);
        mDiscussionCreateTimeView = (TextView) rootView.findViewById(R.id.chat_info_create_time);
        mTvDiscussionOwnerName = (TextView) rootView.findViewById(R.id.chat_info_discussion_owner);
        mDiscussionDetailInfoView = (TextView) rootView.findViewById(R.id.chat_info_detail_info);
        mIvDiscussionLabelArrow = rootView.findViewById(R.id.iv_detail_info_arrow);
        mDiscussionDetailLabel = (TextView) rootView.findViewById(R.id.chat_info_detail_info_title);
        mTvTitle = (TextView) rootView.findViewById(R.id.title_bar_common_title);


        //跳转更多信息部分
        mOtherInfoView = rootView.findViewById(R.id.chat_info_other);
        mHistoryMessageView = rootView.findViewById(R.id.chat_info_detail_romaing_messages);
        mRlNewMsgNotice = rootView.findViewById(R.id.rl_new_msg_notice);
        mMessageNoDisturbingSwitcher = rootView.findViewById(R.id.message_notice_switcher);

        mExitGroupView = (TextView) rootView.findViewById(R.id.exit_group);

        //置顶
        mTopSwitchButton = (WorkplusSwitchCompat) rootView.findViewById(R.id.chat_info_detail_set_top_switcher);
        mRlSetTop = (RelativeLayout) rootView.findViewById(R.id.rl_set_top);
        mVSetTopDivider = rootView.findViewById(R.id.v_divider_set_top);


        //群主更多信息
        mIvDiscussionOwnerAvatar = (ImageView) rootView.findViewById(R.id.chat_info_group_owner_avatar);
        mIvDiscussionOwnerArrow = (ImageView) rootView.findViewById(R.id.iv_group_owner_arrow);
        //点击更多按钮
        mChatInfoMoreView = rootView.findViewById(R.id.chat_info_more_layout);



        //h5服务号Layout
        mAppView = rootView.findViewById(R.id.chat_info_app_name_layout);
        mAppNameView = (TextView) rootView.findViewById(R.id.chat_info_app_name);


        //更多信息
        mRlDiscussionIdentityArea = rootView.findViewById(R.id.rl_chat_info_discussion_identity_area);
        mFlDiscussionLabelInIdentityArea = rootView.findViewById(R.id.fl_discussion_label_in_identity_area);
        mIvDiscussionLabelInIdentityArea = rootView.findViewById(R.id.iv_discussion_label_in_identity_area);
        mTvDiscussionLabelInIdentityArea = rootView.findViewById(R.id.tv_discussion_label_in_identity_area);
        mRlDiscussionQrcode = rootView.findViewById(R.id.rl_discussion_qrcode);
        mRlDiscussionOwner = rootView.findViewById(R.id.chat_info_discussion_owner_layout);
        mRlNameInfo = rootView.findViewById(R.id.rl_chat_info_discussion_name_area);
        mRlDetailInfo = rootView.findViewById(R.id.chat_info_detail_info_line);
        mChatWatermarkView = rootView.findViewById(R.id.watermark_settings_group);
        mWatermarkSwitcher = rootView.findViewById(R.id.group_watermark_switcher);
        mLlDiscussionFile = rootView.findViewById(R.id.chat_info_discussion_file_line);
        mDiscussionFileSettingView = rootView.findViewById(R.id.group_file_setting_layout);
        mRlDiscussionAvatar = rootView.findViewById(R.id.rl_discussion_avatar);
        mIvDiscussionAvatar = (ImageView) rootView.findViewById(R.id.iv_discussion_avatar);
        mLlOwnerHandleArea = (LinearLayout) rootView.findViewById(R.id.ll_owner_handle_area);
        mRlOwnerOnlyAdd = (RelativeLayout) rootView.findViewById(R.id.rl_owner_only_add);
        mSwitchBtnOwnerOnlyAdd = (WorkplusSwitchCompat) rootView.findViewById(R.id.sb_can_member_handle);
        mRlJoinApproval = rootView.findViewById(R.id.rlDiscussionGrant);
        mSwitchBtnJoinApproval = rootView.findViewById(R.id.sCGrant);
        mRlOwnerTransfer = (RelativeLayout) rootView.findViewById(R.id.rl_transfer_owner);
        mSwitchBtnSyncWeChat = rootView.findViewById(R.id.sync_wechat_switcher);
        mRlSyncWeChat =  rootView.findViewById(R.id.rl_sync_wechat_item);

        //消息记录区
        mLlMessageHistoryArea = (LinearLayout) rootView.findViewById(R.id.ll_message_history_area);
        mRlMessageHistory = (RelativeLayout) rootView.findViewById(R.id.rl_message_history);

        //翻译
        mLlIntelligentTranslation = (LinearLayout) rootView.findViewById(R.id.ll_intelligent_translation);
        mIntelligentTranslationSwitcher = (WorkplusSwitchCompat) rootView.findViewById(R.id.intelligent_translation_switcher);
        mRlTranslateIntoACertainLanguage = (RelativeLayout) rootView.findViewById(R.id.rl_translate_into_a_certain_language);
        mTvTranslation = (TextView) rootView.findViewById(R.id.tv_translation);
        mRlVoiceTranslationView = rootView.findViewById(R.id.rl_translate_into_a_voice_language);
        mTvVoiceTranslation = (TextView) rootView.findViewById(R.id.tv_voice_translate_voice);
        mRlVoice2TextTranslationView = rootView.findViewById(R.id.rl_voice_translate_into_a_certain_language);
        mTvVoice2TextTranslation = (TextView) rootView.findViewById(R.id.tv_voice_translation);

        //查看历史聊天内容
        mDiscussionSearchChatContentView = rootView.findViewById(R.id.group_search_chat_content);
        mTvTopGroupName = rootView.findViewById(R.id.tv_chat_info_discussion_name);
        mLlTopQrcode = (LinearLayout)rootView.findViewById(R.id.ll_group_qrcode);

        //消息内容自动播放
        mAutoPlayContentView = rootView.findViewById(R.id.rl_service_play_text_content);
        mAutoPlayContentSwitch = (WorkplusSwitchCompat) rootView.findViewById(R.id.service_play_text_content_switcher);

        //屏幕常亮
        mLightUpView = rootView.findViewById(R.id.rl_keep_screen_light_up);
        mLightUpSwitch = (WorkplusSwitchCompat) rootView.findViewById(R.id.service_keep_screen_light_up_switcher);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Drops one id from the list of users whose online state is tracked; the list holds ids, so
     * this removes the item's getId value.
     */
    public void removeOnlineList(ShowListItem showListItem) {
        mCheckList.remove(showListItem.getId());
    }

    /**
     * Callback the grid adapter uses for its add tile, its remove tile and removing a single
     * member.
     */
    public interface AddOrRemoveListener {
        void add();
        void remove();
        void removeUser(ShowListItem showListItem);
    }

    @Override
    protected void changeAvatar(String mustShowAvatar) {
        if (null == mFederationDiscussion) {
            // A group of this domain keeps the uploaded media id as its avatar.
            mDiscussion.mAvatar = mustShowAvatar;
            DiscussionManager.getInstance().modifyDiscussion(mActivity, mDiscussion, new DiscussionAsyncNetService.HandledResultListener() {
                @Override
                public void success() {
                    AtworkToast.showResToast(R.string.modify_group_info_success);
                    setDiscussionAvatarView();
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                }
            });
            return;
        }
        // Converts the chosen avatar into a federation media URL before the profile edit, because
        // the federation server stores avatars in that form.
        mFederationDiscussionHandler.modifyFederationDiscussionAvatar(mFederationDiscussion, FederationMedia.produceFederationMediaUrl(mustShowAvatar));
    }

    /**
     * Shared by the adapter and the grid click handler, so both entry points start the same add,
     * remove and kick flows.
     */
    private AddOrRemoveListener addOrRemoveListener = new AddOrRemoveListener() {
        @Override
        public void add() {
            // In a one-to-one chat the selector must preselect both sides, so the logged-in
            // federation user is fetched first and the selector opens only if that query succeeds.
            if(mFederationUser != null) {
                FederationUserManagerJavaExtension.queryLoginFederationUser(FederationUserManager.INSTANCE, mActivity, mDomainId, new BaseNetWorkListener<FederationUser>() {
                    @Override
                    public void onSuccess(FederationUser loginFederationUser) {
                        // SelectedContactList is static shared state; clearing it first stops
                        // picks from an earlier selector leaking into this one.
                        SelectedContactList.clear();
                        List<ShowListItem> showMembers = new ArrayList<>();
                        showMembers.add(loginFederationUser);
                        showMembers.add(mFederationUser);
                        UserSelectControlAction controlAction = new UserSelectControlAction();
                        controlAction.setSelectMode(UserSelectActivity.SelectMode.SELECT);
                        controlAction.setSelectAction(UserSelectActivity.SelectAction.DISCUSSION);
                        controlAction.setDisplayMode(UserSelectActivity.DisplayMode.FEDERATION);
                        // Restricts the selector to the peer's federation so only users of that
                        // federation can be picked.
                        controlAction.setFederationSerialNo(mFederationUser.getFederationId());
                        controlAction.setSelectedContacts(showMembers);
                        controlAction.setFromTag(TAG);
                        Intent intent = UserSelectActivity.getIntent(getLifecycleActivity(), controlAction);
                        startActivityForResult(intent, RESULT_ADD_FEDERATION_DISCUSSION_MEMBERS);

                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        ErrorHandleUtil.handleBaseError(errorCode, errorMsg);
                    }
                });

            }

            // In a discussion the current members are preselected; this block runs independently
            // of the one above, so both run if both fields are set.
            if(mFederationDiscussion != null) {
                SelectedContactList.clear();


                UserSelectControlAction controlAction = new UserSelectControlAction();
                controlAction.setSelectMode(UserSelectActivity.SelectMode.SELECT);
                controlAction.setSelectAction(UserSelectActivity.SelectAction.DISCUSSION);
                controlAction.setDisplayMode(UserSelectActivity.DisplayMode.FEDERATION);
                controlAction.setFederationSerialNo(mFederationDiscussion.getFederationId());
                // Preselects the current members, so the selector result also contains them; the
                // invite path sends that whole list to the server.
                controlAction.setSelectedContacts(mFederationDiscussion.getMembers());
                controlAction.setFromTag(TAG);
                Intent intent = UserSelectActivity.getIntent(getLifecycleActivity(), controlAction);
                startActivityForResult(intent, RESULT_ADD_FEDERATION_DISCUSSION_MEMBERS);

            }

            // In a group of this domain the current members are preselected and stay picked.
            if (isSourceDiscussionType() && mDiscussion != null) {
                SelectedContactList.clear();
                UserSelectControlAction controlAction = new UserSelectControlAction();
                controlAction.setSelectMode(UserSelectActivity.SelectMode.SELECT);
                controlAction.setSelectAction(UserSelectActivity.SelectAction.DISCUSSION);
                controlAction.setSelectedContacts(mDiscussion.mMemberContactList);
                controlAction.setNeedSetNotAllowList(true);
                controlAction.setFromTag(TAG);
                startActivityForResult(UserSelectActivity.getIntent(getLifecycleActivity(), controlAction), RESULT_ADD_FEDERATION_DISCUSSION_MEMBERS);
            }

        }

        @Override
        public void remove() {
            // Switches the adapter into remove mode; the actual kick happens later through
            // removeUser.
            mChatInfoUserListBaseAdapter.removeClick();
        }

        @Override
        public void removeUser(ShowListItem showListItem) {
            // Kicks the tapped member; kickMemberFederationDiscussion refuses the owner.
            if (isSourceDiscussionType()) {
                opsDiscussionMembers(ListUtil.makeSingleList(showListItem), "kick");
                return;
            }
            mFederationDiscussionHandler.kickMemberFederationDiscussion(mFederationDiscussion, showListItem);
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is checked separately, so several blocks could run in one call only if
        // codes were shared; today they are all distinct.
        super.onActivityResult(requestCode, resultCode, data);
        /** 添加成员 **/
        if (requestCode == RESULT_ADD_FEDERATION_DISCUSSION_MEMBERS) {
            addDiscussionMemberOnResult(resultCode, data);
        }

        if(requestCode == RESULT_TRANSFER_OWNER){
            transferOwnerOnResult(resultCode);
        }

        // Only a confirmed pick updates the label, and an empty language string leaves the old
        // label in place.
        if(requestCode == RESULT_INTELLIGENT_TRANSLATION && resultCode == Activity.RESULT_OK){
            String selectedLanguage = data.getStringExtra("DATA_SELECTEDLANGUAGE");
            if(!StringUtils.isEmpty(selectedLanguage)) {
                mTvTranslation.setText(TranslateLanguageType.getTranslateText(selectedLanguage));
            }
        }

        if (requestCode == RESULT_DELETE_DISCUSSION_MEMBERS && resultCode == Activity.RESULT_OK) {
            List<ShowListItem> picked = data.getParcelableArrayListExtra("RESULT_DELETE_MEMBERS");
            opsDiscussionMembers(picked, "kick");
        }

        // Reloads for any result code, including a cancel, so the name shown always matches the
        // server.
        if(requestCode == RESULT_QUERY_DISCUSSION) {
            //重新查询一次，保持页面状态
            loadData();
        }
    }

    private void addDiscussionMemberOnResult(int resultCode, Intent data) {
        // Ignores a cancelled selection and the case where the fragment is no longer attached to
        // an activity.
        if (getLifecycleActivity() == null || Activity.RESULT_OK != resultCode) {
            return;
        }

        // The selector returns its choice through the static SelectedContactList rather than
        // through the intent; the picks are taken out of it, so the next picker does not start
        // with them.
        List<ShowListItem> selectedContacts = new ArrayList<>(SelectedContactList.getContactList());
        SelectedContactList.clear();

        // In a federation discussion the pick is sent as an invite; mIsChangingMember blocks
        // reloads until inviteMembersFederationDiscussionRemote answers.
        if(isSourceFederationDiscussionType()) {
            mIsChangingMember = true;
            mProgressDialogHelper.show();
            mFederationDiscussionHandler.inviteMembersFederationDiscussionRemote(mFederationDiscussion, selectedContacts);

        } else if(isSourceFederationUserType()) {
            // A one-to-one chat whose peer never loaded cannot build a group; the network toast is
            // shown and nothing is sent.
            if(mFederationUser == null) {
                Logger.e("[federation]", "[federation] mFederationUser == null");
                toast(R.string.network_not_avaluable);
                return;
            }

            // Adds the chat peer to the picked users so the new group always includes the person
            // of this chat; for example picking A and B yields A, B and the peer.
            selectedContacts.add(mFederationUser);
            mProgressDialogHelper.show(getResources().getString(R.string.create_group_ing));
            mFederationDiscussionHandler.createFederationDiscussionRemote(selectedContacts);
        } else if (isSourceDiscussionType() && mDiscussion != null) {
            List<ShowListItem> newMembers = new ArrayList<>();
            for (ShowListItem contact : selectedContacts) {
                if (null == mDiscussion.findMemberInfo(contact.getId())) {
                    newMembers.add(contact);
                }
            }
            if (!newMembers.isEmpty()) {
                opsDiscussionMembers(newMembers, "invite");
            }
        }
    }

    /**
     * Invites or kicks members of a group of this domain; the group as the server then has it is
     * shown. The owner cannot be kicked.
     */
    private void opsDiscussionMembers(List<ShowListItem> members, String ops) {
        if ("kick".equals(ops) && mDiscussion.isOwner(members.get(0).getId())) {
            AtworkToast.showToast(getResources().getString(R.string.not_allowed_delete_owner));
            return;
        }
        mIsChangingMember = true;
        mProgressDialogHelper.show(false);
        DiscussionManager.getInstance().opsDiscussionMembers(mActivity, mDiscussion.mDiscussionId, members, ops, new DiscussionAsyncNetService.OnQueryDiscussionListener() {
            @Override
            public void onSuccess(Discussion discussion) {
                mIsChangingMember = false;
                mProgressDialogHelper.dismiss();
                mDiscussion = discussion;
                refreshDiscussionInfo(discussion);
                if ("kick".equals(ops)) {
                    AtworkToast.showToast(getResources().getString(R.string.remove_group_member_db_success));
                }
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                mIsChangingMember = false;
                mProgressDialogHelper.dismiss();
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
            }
        });
    }

    /**
     * Owner transfer for a plain discussion; only a confirmed pick proceeds.
     */
    private void transferOwnerOnResult(int resultCode) {
        if (getLifecycleActivity() == null || Activity.RESULT_OK != resultCode) {
            return;
        }
        // Copies the picks before clearing the static list, so clearing cannot empty the list this
        // method still reads.
        List<ShowListItem> selectedUsers = new ArrayList<>();
        selectedUsers.addAll(SelectedContactList.getContactList());
        SelectedContactList.clear();
        mIsChangingMember = true;
        mProgressDialogHelper.show();
        // The picker is started in a single-pick mode, so the first entry is the new owner.
        ShowListItem user = selectedUsers.get(0);
        // On success the info and owner-only views are rebuilt, because the current user has lost
        // owner rights; both callbacks clear mIsChangingMember.
        DiscussionManager.getInstance().transferOwner(getLifecycleActivity(), mDiscussion, user, new BaseCallBackNetWorkListener() {
            @Override
            public void onSuccess() {
                refreshDiscussionInfo(mDiscussion);
                refreshDiscussionOwnerViewIfYouOwner();
                mProgressDialogHelper.dismiss();
                toast(R.string.group_owner_transfer_successfully);
                mIsChangingMember = false;
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                mProgressDialogHelper.dismiss();
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                mIsChangingMember = false;
            }
        });
    }

    private void initData() {
        // Created here rather than in a field initialiser because it needs the attached activity.
        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
        // Starts with Noting so the grid shows no add or remove tiles until the data decides the
        // user's rights.
        mChatInfoUserListBaseAdapter = new FederationChatInfoUserListBaseAdapter(getLifecycleActivity(), CanOperationType.Noting, addOrRemoveListener);
        mGridView.setAdapter(mChatInfoUserListBaseAdapter);

        // A Session argument wins; individual extras are the fallback when none was passed, and
        // missing arguments only raise a toast, leaving the fields null.
        if (null != getArguments()) {
            Bundle data = getArguments();
            mSession = data.getParcelable("DATA_SESSION");
            if (null != mSession) {
                mChatInfoType = mSession.type;
                mChatIdentifier = mSession.identifier;
                mDomainId = mSession.mDomainId;
                mOrgId = mSession.orgId;
            } else {
                mChatInfoType = (SessionType) data.getSerializable("CHAT_INFO_TYPE");
                mChatIdentifier = data.getString("DATA_CHAT_IDENTIFIER");
                mDomainId = data.getString("DATA_CHAT_DOMAIN_ID");
                mOrgId = data.getString("DATA_ORG_ID");
            }

        } else {
            AtworkToast.showToast(getResources().getString(R.string.get_param_error));
        }
        LogUtil.e("history appId : "  + mChatIdentifier);
        // These three calls read settings already stored locally, so the switches show quickly
        // before onResume's server sync replaces them.
        initRefreshNoDisturbingSwitcherStatus();
        initRefreshSessionTopSwitcherStatus();
        initRefreshTranslationSwitcherStatus();
        // The handlers are created here, before onActivityCreated's loadData and before any
        // listener fires, because both use them without null checks.
        mFederationDiscussionHandler = new FederationDiscussionHandler();
        mFederationUserHandler = new FederationUserHandler();

        // By Java precedence this reads as (session present and of service, discussion or W6s user
        // type) or a non-empty identifier, so the rows appear whenever the identifier is
        // non-empty; the switch states are read for that identifier.
        if(mSession != null &&(mSession.isServiceType() || mSession.isDiscussionType() || mSession.isW6sUserType()) || !TextUtils.isEmpty(mChatIdentifier)) {
            String identifier = mSession == null ? mChatIdentifier : mSession.identifier;
            mAutoPlayContentView.setVisibility(View.VISIBLE);
            mAutoPlayContentSwitch.setChecked(PersonalShareInfo.getInstance().isAutoPlayVoiceContent(mActivity, identifier));

            mLightUpView.setVisibility(View.VISIBLE);
            mLightUpSwitch.setChecked(PersonalShareInfo.getInstance().isKeepScreenLightUp(mActivity, identifier) );

        }

    }


    /**
     * Loads the stored mute (shield) setting; a stored value of 1 checks the switch, any other
     * value unchecks it, and no stored item leaves it unchanged.
     */
    private void initRefreshNoDisturbingSwitcherStatus() {
        ConfigSetting configSetting = new ConfigSetting();
        configSetting.mSourceId = mChatIdentifier;
        configSetting.mSourceType = SourceType.valueOf(mChatInfoType);
        configSetting.mBusinessCase = BusinessCase.SESSION_SHIELD;

        // The query answers through a callback; the lambda returns null because the Kotlin
        // callback expects a Unit result.
        ConfigSettingsManager.INSTANCE.querySessionSetting(configSetting, item -> {
            if (null != item) {
                if (1 == item.mValue) {
                    mMessageNoDisturbingSwitcher.setChecked(true);
                }

                else {
                    mMessageNoDisturbingSwitcher.setChecked(false);
                }

            }

            return null;
        });



    }

    /**
     * Only a session with translation switched on changes the views; the text language is stored
     * as a display name and converted back to its short name before the label is set.
     */
    private void initRefreshTranslationSwitcherStatus() {
        if( mSession == null){
            return;
        }
        if(LoginUserInfo.getInstance().getSessionTranslationStatus(getContext(), mSession.identifier)){
            mIntelligentTranslationSwitcher.setChecked(LoginUserInfo.getInstance().getSessionTranslationStatus(getContext(), mSession.identifier));
            mTranslation.setTextLanguage(TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(LoginUserInfo.getInstance().getSessionTextTranslationName(getContext(), mSession.identifier)));
            mTvTranslation.setText(TranslateLanguageType.getTranslateText(mTranslation.getTextLanguage()));
        }
    }

    /**
     * Same pattern as the mute setting but for SESSION_TOP: a stored value of 1 checks the pin
     * switch.
     */
    private void initRefreshSessionTopSwitcherStatus() {
        ConfigSetting configSetting = new ConfigSetting();
        configSetting.mSourceId = mChatIdentifier;
        configSetting.mSourceType = SourceType.valueOf(mChatInfoType);
        configSetting.mBusinessCase = BusinessCase.SESSION_TOP;

        ConfigSettingsManager.INSTANCE.querySessionSetting(configSetting, item -> {
            if (null != item) {
                if (1 == item.mValue) {
                    mTopSwitchButton.setChecked(true);
                }

                else {
                    mTopSwitchButton.setChecked(false);
                }

            }

            return null;
        });
    }

    /**
     * Built in initData; methods of the inner class are called through this field, including from
     * listeners and onBackPressed.
     */
    private FederationDiscussionHandler mFederationDiscussionHandler;

    private FederationUserHandler mFederationUserHandler;

    /**
     * Groups the federation discussion flows: load, invite, kick, create, quit, dismiss, avatar
     * edit, and the collapsed and expanded layouts.
     */
    class FederationDiscussionHandler {

        /**
         * Shows the info and search areas up front, then queries the discussion; the translation
         * block stays only while the BeeWorks text-translate switch is on.
         */
        public void loadFederationDiscussion() {
            if(mSmallMode) {
                mDiscussionInfoView.setVisibility(View.VISIBLE);
            }

            mDiscussionSearchChatContentView.setVisibility(View.VISIBLE);

            mLlIntelligentTranslation.setVisibility(View.VISIBLE);
            if(!BeeWorks.getInstance().config.beeWorkTextTranslate.mEnabled) {
                mLlIntelligentTranslation.setVisibility(View.GONE);
            }

            // A "combo" query whose success stores the result, refreshes owner-dependent views
            // first, then fills the rest through syncFederationDiscussionMembersUserInfo.
            FederationDiscussionManagerJavaExtension.queryFederationDiscussionCombo(FederationDiscussionManager.INSTANCE, mActivity, mChatIdentifier, mDomainId, new BaseNetWorkListener<FederationDiscussion>() {
                @Override
                public void onSuccess(FederationDiscussion federationDiscussion) {
                    mFederationDiscussion = federationDiscussion;

                    refreshFederationDiscussionOwnerViewIfYouOwner();
                    syncFederationDiscussionMembersUserInfo(federationDiscussion);

                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    //关闭loading
                    if(mProgressDialogHelper != null) {
                        mProgressDialogHelper.dismiss();
                    }

                    // The server says the user is no longer in this discussion: the local session
                    // and local discussion record are removed, and the kick dialog sends the user
                    // back to the main screen when dismissed.
                    if(AtworkConstants.USER_NOT_FOUND_IN_DISCUSSION == errorCode){
                        ChatSessionDataWrap.getInstance().removeSessionSafely(mChatIdentifier);
                        FederationDiscussionManagerJavaExtension.localFederationDiscussionRemove(FederationDiscussionManager.INSTANCE, mDomainId, mChatIdentifier);


                        showKickDialog(R.string.discussion_not_found, dialogInterface -> MainRouter.back2Main(mActivity, false, mDomainId));

                        // Uses the last stored copy; federationDiscussionSmallMode returns at once
                        // if none was ever loaded.
                        federationDiscussionSmallMode(mFederationDiscussion);

                    }else {
                        ErrorHandleUtil.handleTokenError(errorCode, errorMsg);
                    }
                }

                // Fills all info views, enters the collapsed layout only on the first load so a
                // later reload keeps an expanded list, then closes the dialog and clears the
                // first-load flag.
                public void syncFederationDiscussionMembersUserInfo(FederationDiscussion federationDiscussion) {
                    refreshFederationDiscussionInfo(federationDiscussion);
                    //小模式显示
                    if (mIsFirstTimeLoad) {
                        // Later loads skip this, so reloading after a name edit does not collapse
                        // a list the user expanded.
                        federationDiscussionSmallMode(federationDiscussion);
                    }

                    mProgressDialogHelper.dismiss();
                    mIsFirstTimeLoad = false;
                }
            });
        }


        /**
         * Sends the invite for the chosen contacts; on success the server copy replaces
         * mFederationDiscussion and the views are rebuilt from it, and both callbacks clear
         * mIsChangingMember.
         */
        private void inviteMembersFederationDiscussionRemote(FederationDiscussion federationDiscussion, List<ShowListItem> inviteContacts) {
            FederationDiscussionManagerJavaExtension.federationDiscussionInviteFromContact(FederationDiscussionManager.INSTANCE, mActivity, federationDiscussion.getFederationId(), federationDiscussion.getDiscussionId() ,inviteContacts, new BaseNetWorkListener<FederationDiscussion>() {
                @Override
                public void onSuccess(FederationDiscussion federationDiscussionFromRemote) {
                    mIsChangingMember = false;
                    mProgressDialogHelper.dismiss();
                    mFederationDiscussion = federationDiscussionFromRemote;
                    mFederationDiscussionHandler.refreshFederationDiscussionInfo(mFederationDiscussion);

                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {

                    mIsChangingMember = false;
                    mProgressDialogHelper.dismiss();
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                }

            });
        }


        private void kickMemberFederationDiscussion(FederationDiscussion federationDiscussion, ShowListItem showListItem){
            // The owner cannot be removed; the id of the tapped item is compared with the owner's
            // federation user id, and a match only raises a toast.
            if(mFederationDiscussion.getOwner() != null && showListItem.getId().equals(mFederationDiscussion.getOwner().getFederationUserId())) {
                AtworkToast.showToast(getResources().getString(R.string.not_allowed_delete_owner));
                return;
            }

            // Shows the dialog through the boolean overload before the kick request.
            mProgressDialogHelper.show(false);
            FederationDiscussionManagerJavaExtension.federationDiscussionKickFromContact(FederationDiscussionManager.INSTANCE, mActivity, federationDiscussion.getFederationId(), federationDiscussion.getDiscussionId(), showListItem, new BaseNetWorkListener<FederationDiscussion>() {
                @Override
                public void onSuccess(FederationDiscussion federationDiscussionFromRemote) {
                    mFederationDiscussion = federationDiscussionFromRemote;

                    // The member refresh is posted 100 ms later on a new Handler, while the
                    // success toast and dialog dismissal happen at once.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mFederationDiscussionHandler.refreshFederationDiscussionInfo(federationDiscussionFromRemote);

                        }
                    };
                    handler.postDelayed(runnable, 100);

                    AtworkToast.showToast(getResources().getString(R.string.remove_group_member_db_success));
                    if(mProgressDialogHelper != null) {
                        mProgressDialogHelper.dismiss();
                    }

                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    if(mProgressDialogHelper != null) {
                        mProgressDialogHelper.dismiss();
                    }

                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                }

            });
        }

        /**
         * Creates a new discussion from the one-to-one chat's picks and opens its chat page on
         * success; a null result only closes the dialog.
         */
        private void createFederationDiscussionRemote(List<ShowListItem> selectedContacts) {
            FederationDiscussionManagerJavaExtension.federationDiscussionCreateFromContacts(FederationDiscussionManager.INSTANCE, mActivity, mDomainId, selectedContacts, new BaseNetWorkListener<FederationDiscussion>() {

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    mProgressDialogHelper.dismiss();
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                }

                @Override
                public void onSuccess(FederationDiscussion result) {
                    mProgressDialogHelper.dismiss();
                    if (result != null) {
                        Intent intent = ChatDetailActivity.getIntentStandard(getLifecycleActivity(), result.getDiscussionId());
                        // Adds the "return_back" extra to the chat page intent opened for the new
                        // discussion.
                        intent.putExtra("return_back", true);
                        startActivity(intent);
                    }
                }
            });
        }

        /**
         * For a non-owner leaving the discussion; on success the user is sent back to the main
         * screen and this screen is finished.
         */
        private void quitFederationDiscussion(FederationDiscussion federationDiscussion) {
            mProgressDialogHelper.show();
            FederationDiscussionManagerJavaExtension.federationDiscussionQuit(FederationDiscussionManager.INSTANCE, mActivity, federationDiscussion, new BaseCallBackNetWorkListener() {
                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    mProgressDialogHelper.dismiss();
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                }

                @Override
                public void onSuccess() {
                    mProgressDialogHelper.dismiss();
                    AtworkToast.showToast(getResources().getString(R.string.exit_discussion_success));

                    // back2Main runs before finish so the main screen is requested before this
                    // screen closes.
                    MainRouter.back2Main(mActivity, false, mDomainId);
                    finish();
                }
            });
        }

        /**
         * Owner-only dismissal; mHandlingDismiss stays true until either callback runs.
         */
        private void dismissFederationDiscussion(FederationDiscussion federationDiscussion) {
            mHandlingDismiss = true;
            mProgressDialogHelper.show();
            FederationDiscussionManagerJavaExtension.federationDiscussionDismiss(FederationDiscussionManager.INSTANCE, mActivity, federationDiscussion.getFederationId(), federationDiscussion.getDiscussionId(), new BaseCallBackNetWorkListener() {

                @Override
                public void onSuccess() {
                    mHandlingDismiss = false;
                    // The callbacks may arrive after the fragment was detached; the isAdded check
                    // stops them touching resources or views then.
                    if(!isAdded()) {
                        return;
                    }
                    AtworkToast.showToast(getResources().getString(R.string.dismiss_discussion_success));
                    mProgressDialogHelper.dismiss();


                    // After dismissal the federation's main page opens if the federation is stored
                    // locally; otherwise the screen just finishes.
                    Federation federation = FederationManager.INSTANCE.queryLocalFederationOrNull(mActivity, federationDiscussion.getFederationId());
                    if(federation != null) {
                        startActivity(FederationMainActivity.getIntent(mActivity, federation));
                    }

                    finish();
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    mHandlingDismiss = false;
                    if(!isAdded()) {
                        return;
                    }
                    mProgressDialogHelper.dismiss();
                    toastOver(getResources().getString(R.string.exit_discussion_fail));
                }
            });

        }

        /**
         * Sends only the avatar field in the profile data; on success the returned discussion
         * replaces the stored one and the avatar views are redrawn from it.
         */
        private void modifyFederationDiscussionAvatar(FederationDiscussion federationDiscussion, String avatar) {
            FederationDiscussionProfileData federationDiscussionProfileData = new FederationDiscussionProfileData();
            federationDiscussionProfileData.setAvatar(avatar);

            FederationDiscussionManagerJavaExtension.federationDiscussionProfileModify(FederationDiscussionManager.INSTANCE, mActivity, federationDiscussion.getFederationId(), federationDiscussion.getDiscussionId(), federationDiscussionProfileData, new BaseNetWorkListener<FederationDiscussion>() {
                @Override
                public void onSuccess(FederationDiscussion federationDiscussionFromRemote) {
                    mFederationDiscussion = federationDiscussionFromRemote;

                    toast(R.string.modify_group_info_success);
                    dismissUpdatingHelper();
                    setFederationDiscussionAvatarView();

                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                    dismissUpdatingHelper();
                }
            });
        }


        /**
         * Re-runs the owner-dependent views after each load: the exit button wording and the
         * avatar row.
         */
        private void refreshFederationDiscussionOwnerViewIfYouOwner() {
            refreshExitFederationDiscussionView(mFederationDiscussion);

            setFederationDiscussionAvatarView();
        }

        /**
         * The header logo is always drawn; the editable avatar row is shown only to the owner, so
         * non-owners cannot start an avatar change.
         */
        private void setFederationDiscussionAvatarView() {
            AvatarHelper.setFederationDiscussionAvatarById(mIvDiscussionLogoInBasicInfoArea, mFederationDiscussion.getDiscussionId(), mFederationDiscussion.getFederationId(), true, true);
            if (isFederationDiscussionYouOwner(mFederationDiscussion)) {
                mRlDiscussionAvatar.setVisibility(View.VISIBLE);
                AvatarHelper.setFederationDiscussionAvatarById(mIvDiscussionAvatar, mFederationDiscussion.getDiscussionId(), mFederationDiscussion.getFederationId(), true, true);

            } else {
                mRlDiscussionAvatar.setVisibility(View.GONE);

            }
        }

        /**
         * Member-count thresholds for the "more" entry drop as editing rights grow: 9 with no edit
         * tiles, 8 with add only, 7 with add and remove; for example an owner with 7 members
         * reaches the CanAddAndRemove threshold.
         */
        private void setFederationDiscussionInfoMoreStatus(FederationDiscussion federationDiscussion) {
            if (mHasMoreShow) {
                if (CanOperationType.CanAddAndRemove.equals(mCanOperationType)) {
                    // Compares against the full member list from the server copy passed in, not
                    // against the adapter's item count.
                    if (7 <= federationDiscussion.getMembers().size()) {
                        mChatInfoMoreView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                else if (CanOperationType.OnlyCanAdd.equals(mCanOperationType)) {
                    if (8 <= federationDiscussion.getMembers().size()) {
                        mChatInfoMoreView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                else {
                    if (9 <= federationDiscussion.getMembers().size()) {
                        mChatInfoMoreView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

            }
            mChatInfoMoreView.setVisibility(View.GONE);

        }

        /**
         * Collapsed layout: info, other settings, search and the divider are shown, the adapter is
         * limited, and the title reads "group info"; it returns early if detached or nothing is
         * loaded yet.
         */
        private void federationDiscussionSmallMode(FederationDiscussion federationDiscussion) {
            if(! isAdded()) {
                return;
            }

            if(federationDiscussion == null) {
                return;
            }

            mDiscussionInfoView.setVisibility(View.VISIBLE);
            mOtherInfoView.setVisibility(View.VISIBLE);
            mDiscussionSearchChatContentView.setVisibility(View.VISIBLE);
            mVChatInfoUserListDivider.setVisibility(View.VISIBLE);

            mHasMoreShow = true;
            mSmallMode = true;
            mChatInfoUserListBaseAdapter.smallModel();

            setFederationDiscussionInfoMoreStatus(federationDiscussion);
            setFederationDiscussionViewTitle(federationDiscussion);

            mSlContentRoot.setBackgroundColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), com.selnotro.atwork.R.color.skin_surface_background1_normal));
        }

        /**
         * Expanded layout opened by "more": the info, other settings and search areas are hidden,
         * and "more" disappears once the adapter has nothing left to show.
         */
        private void federationDiscussionNotSmallMode(FederationDiscussion federationDiscussion) {
            mDiscussionInfoView.setVisibility(View.GONE);
            mOtherInfoView.setVisibility(View.GONE);
            mDiscussionSearchChatContentView.setVisibility(View.GONE);

            // mHasMoreShow becomes false only here, so the "more" thresholds stop applying after
            // the whole list is shown.
            if (!mChatInfoUserListBaseAdapter.hasMore()) {
                mChatInfoMoreView.setVisibility(View.GONE);
                mHasMoreShow = false;
            }
            mVChatInfoUserListDivider.setVisibility(View.GONE);
            mSmallMode = false;

            setFederationDiscussionViewTitle(federationDiscussion);
            mSlContentRoot.setBackgroundColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), com.selnotro.atwork.R.color.skin_surface_background1_normal));

        }



        private void refreshFederationDiscussionAdapterAndOperationType(FederationDiscussion federationDiscussion) {
            //判断是否群主
            if(isFederationDiscussionYouOwner(federationDiscussion)) {
                // Owners get add and remove tiles unless the global discussion config disables
                // entries, in which case getCanAddAndRemoveCheckConfig returns Noting.
                mCanOperationType = getCanAddAndRemoveCheckConfig();
                mChatInfoUserListBaseAdapter.setUserContactItemList(mCanOperationType, federationDiscussion.getMembers());
                setFederationDiscussionInfoMoreStatus(federationDiscussion);
            } else {
                    // Non-owners get only the add tile, again subject to the global entry config.
                    mCanOperationType = getOnlyCanAddCheckConfig();

                    mChatInfoUserListBaseAdapter.setUserContactItemList(mCanOperationType, federationDiscussion.getMembers());

                setFederationDiscussionInfoMoreStatus(federationDiscussion);
            }
        }

        /**
         * Delegates to the Kotlin helper that compares the owner with the logged-in user
         * synchronously; callers pass mFederationDiscussion, which may still be null before the
         * first load.
         */
        private boolean isFederationDiscussionYouOwner(FederationDiscussion federationDiscussion) {
            return FederationDiscussionKt.isYouOwnerSync(federationDiscussion);
        }

        /**
         * Owners see "dismiss group" and others "exit group"; the button is made visible either
         * way, and the click handler repeats the owner test to choose the action.
         */
        private void refreshExitFederationDiscussionView(FederationDiscussion federationDiscussion) {
            if(isFederationDiscussionYouOwner(federationDiscussion)) {
                mExitGroupView.setText(R.string.dismiss_group);

            }else {
                mExitGroupView.setText(R.string.exit_group);
            }
            mExitGroupView.setVisibility(View.VISIBLE);
        }

        /**
         * Rebuilds every info view from the given copy; the isAdded guard matters because it is
         * reached from network callbacks and a delayed runnable.
         */
        private void refreshFederationDiscussionInfo(FederationDiscussion federationDiscussion) {

            if(! isAdded()) {
                return;
            }

            // Non-owners lose the edit arrows on name and intro, matching the owner checks in
            // those rows' click handlers.
            if (!isFederationDiscussionYouOwner(federationDiscussion)) {
                mIvDiscussionNameArrow.setVisibility(View.GONE);
                mIvDiscussionLabelArrow.setVisibility(View.GONE);
            }
            mDiscussionNameView.setText(federationDiscussion.getShowName());
            mTvTopGroupName.setText(federationDiscussion.getShowName());
            // Federation discussions never show the top QR-code shortcut.
            mLlTopQrcode.setVisibility(View.GONE);
            // The member count is formatted as a string argument; for example 12 members gives the
            // argument "12".
            mDiscussionCountView.setText(getResources().getString(R.string.person, federationDiscussion.getMembers().size() + ""));



            // Creation time is converted with the app's first time format.
            mDiscussionCreateTimeView.setText(TimeUtil.getStringForMillis(federationDiscussion.getCreateTime(), TimeUtil.getTimeFormat1(W6sKt.getCtxApp())));
            mTvDiscussionNameInBasicInfoArea.setText(federationDiscussion.getShowName());
            setFederationDiscussionViewTitle(federationDiscussion);

            refreshFederationDiscussionOwnerInfoView(federationDiscussion);

            String intro = mFederationDiscussion.getIntro();
            // A missing intro becomes an empty string so the view is cleared rather than left with
            // old text.
            String introText = intro != null ? intro : "";
            mDiscussionDetailInfoView.setText(introText);
            // Line count is only known after layout, so the check is posted; intros of two or more
            // lines are left-aligned and vertically centred.
            mDiscussionDetailInfoView.post(() -> {
                if (mDiscussionDetailInfoView.getLineCount() > 1) {
                    mDiscussionDetailInfoView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
            });
            // The intro row is hidden for federation discussions.
            mRlDetailInfo.setVisibility(View.GONE);


            refreshFederationDiscussionAdapterAndOperationType(federationDiscussion);
        }

        private void setFederationDiscussionViewTitle(FederationDiscussion federationDiscussion) {
            // The title depends on the current layout: collapsed shows the group-info text,
            // expanded shows the members text, both with the member count.
            int res = mSmallMode ? R.string.chat_info_title_group_info : R.string.chat_info_title_group_members;
            mTvTitle.setText(getResources().getString(res, federationDiscussion.getMembers().size() + ""));
        }

        /**
         * 刷新群拥有者
         */
        private void refreshFederationDiscussionOwnerInfoView(FederationDiscussion federationDiscussion) {
            // With an owner present, the display name is resolved as a federation user of the
            // owner's federation and the avatar is loaded from the same ids; without one the owner
            // row is shown blank.
            if (null != federationDiscussion.getOwner()) {
                showDiscussionOwnerView();
                SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams()
                        .setTextView(mTvDiscussionOwnerName)
                        .setUserId(federationDiscussion.getOwner().getFederationUserId())
                        .setDomainId(federationDiscussion.getOwner().getFederationId())
                        .setUserType(ParticipantType.FederationUser);

                ContactShowNameHelper.setReadableNames(setReadableNameParams);

                AvatarHelper.setFederationUserAvatarById(mIvDiscussionOwnerAvatar, federationDiscussion.getOwner().getFederationUserId(), federationDiscussion.getOwner().getFederationId(), false, true);
            }

            else {
                // No owner: the avatar and name are cleared so nothing from an earlier discussion
                // remains.
                showDiscussionOwnerView();
                mIvDiscussionOwnerAvatar.setImageDrawable(null);
                mTvDiscussionOwnerName.setText("");
            }
        }

    }

    /**
     * Loads the peer of a one-to-one federation chat and renders it as a single-member grid.
     */
    class FederationUserHandler {

        /**
         * Hides the discussion-only parts (more, exit, discussion info) and keeps search;
         * translation stays only when neither file-transfer variation nor a disabled BeeWorks
         * text-translate switch removes it.
         */
        public void loadFederationUser() {
            mChatInfoMoreView.setVisibility(View.GONE);
            mLlIntelligentTranslation.setVisibility(View.VISIBLE);
            // For identifiers that FileTransferService marks as needing variation, the member
            // grid, the new-message notice and translation are hidden.
            if (FileTransferService.INSTANCE.needVariation(mChatIdentifier)) {
                mGridView.setVisibility(View.GONE);
                mRlNewMsgNotice.setVisibility(View.GONE);
                mLlIntelligentTranslation.setVisibility(View.GONE);
            }
            if(!BeeWorks.getInstance().config.beeWorkTextTranslate.mEnabled) {
                mLlIntelligentTranslation.setVisibility(View.GONE);
            }
            mDiscussionSearchChatContentView.setVisibility(View.VISIBLE);

            mExitGroupView.setVisibility(View.GONE);
            mDiscussionInfoView.setVisibility(View.GONE);


            // A one-to-one chat can at most offer the add tile, which starts the create-group flow
            // in add().
            mCanOperationType = getOnlyCanAddCheckConfig();


            // On success the peer is stored, the owner area is hidden, and the grid gets a
            // one-item list with the add-only operation type.
            FederationUserManagerJavaExtension.queryFederationUser(FederationUserManager.INSTANCE, mActivity, mDomainId, mChatIdentifier, new BaseNetWorkListener<FederationUser>() {
                @Override
                public void onSuccess(FederationUser fedrationUser) {
                    mFederationUser = fedrationUser;
                    setFederationUserSyncView();

                    mChatInfoUserListBaseAdapter.setUserContactItemList(getOnlyCanAddCheckConfig(), ListUtil.makeSingleList(mFederationUser));
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleTokenError(errorCode, errorMsg);
                }
            });


        }
    }

    /**
     * A federation user chat has no owner row and no owner controls.
     */
    private void setFederationUserSyncView() {
        mRlDiscussionOwner.setVisibility(View.GONE);
        mLlOwnerHandleArea.setVisibility(View.GONE);

    }

    /**
     * Shows the owner area and the WeChat-sync switch only when the domain enables WeChat message
     * sync; the switch state comes from the locally stored per-chat setting.
     */
    private void setUserSyncView() {
        if (DomainSettingsManager.getInstance().syncWeChatMessageFeature()) {
            mRlDiscussionOwner.setVisibility(View.VISIBLE);
            mLlOwnerHandleArea.setVisibility(View.VISIBLE);
            mSwitchBtnSyncWeChat.setChecked(LoginUserInfo.getInstance().getWeChatConversationSettings(mActivity, mChatIdentifier));
        } else {
            mRlDiscussionOwner.setVisibility(View.GONE);
            mLlOwnerHandleArea.setVisibility(View.GONE);
        }
    }

    /**
     * A session pinned remotely hides the local pin row and its divider, so the user cannot toggle
     * it here.
     */
    private void handleSetTopView(Session session) {
        if (session.isRemoteTop()) {
            mRlSetTop.setVisibility(View.GONE);
            mVSetTopDivider.setVisibility(View.GONE);
        }

        else {
            mRlSetTop.setVisibility(View.VISIBLE);
            mVSetTopDivider.setVisibility(View.VISIBLE);
        }
    }

    private boolean isAppType() {
        return mChatInfoType.isApp();
    }

    /**
     * True for both plain and federation discussions.
     */
    private boolean isDiscussionType() {
        return isSourceDiscussionType() || isSourceFederationDiscussionType();
    }

    private boolean isSourceDiscussionType() {
        return mChatInfoType.equals(SessionType.Discussion);
    }

    private boolean isSourceFederationDiscussionType() {
        return mChatInfoType.equals(SessionType.FederationDiscussion);
    }

    private boolean isSourceUserType() {
        return mChatInfoType.equals(SessionType.User);
    }

    private boolean isSourceFederationUserType() {
        return mChatInfoType.equals(SessionType.FederationUser);
    }

    /**
     * Internal discussions get no exit button; otherwise the wording follows ownership as in the
     * federation version.
     */
    private void refreshExitDiscussionView(Discussion discussion) {
        if (discussion.isInternalDiscussion()) {
            mExitGroupView.setVisibility(View.GONE);
            return;
        }

        if (discussion.isYouOwner(W6sKt.getCtxApp())) {
            mExitGroupView.setText(R.string.dismiss_group);

        } else {
            mExitGroupView.setText(R.string.exit_group);
        }
        mExitGroupView.setVisibility(View.VISIBLE);
    }

    /***同步服务端会话设置**/
    private void syncConversationSettings() {
        // Fetches the server's settings for this participant; on success each part is written
        // locally and shown, and failure goes through the token-error handler.
        ConversionConfigSettingParticipant participant = new ConversionConfigSettingParticipant(mChatIdentifier, mDomainId, mChatInfoType);
        final int picksBefore = mTranslationPicks;
        ConfigSettingsManager.INSTANCE.getConversationSettingRemote(participant, new BaseNetWorkListener<ConversionConfigSettingItem>() {
            @Override
            public void onSuccess(ConversionConfigSettingItem item) {
                // WeChat sync exists only for plain user chats, so only they update that switch
                // and its stored value.
                if(SessionType.User.equals(mChatInfoType)){
                    mSwitchBtnSyncWeChat.setChecked(item.getWeixinSyncEnabled());
                    LoginUserInfo.getInstance().setWeChatConversationSettings(mActivity, mChatIdentifier, item.getWeixinSyncEnabled());

                }

                // The server stores "notify enabled" while the local setting stores "shield", so
                // the value is inverted: notify true means shield off.
                setSessionShieldSetting(!item.getNotifyEnabled());
                setSessionTopSetting(item.getStickyEnabled());

                // The server translation replaces the local one, but the on/off state still comes
                // from the locally stored flag for this session. An answer to a read sent before
                // the latest pick holds the languages from before it, so the pick stays.
                if (picksBefore == mTranslationPicks) {
                    mTranslation = item.getTranslation();
                    setSessionTranslationSetting(LoginUserInfo.getInstance().getSessionTranslationStatus(requireContext(), mChatIdentifier), mTranslation);
                }

            }
            @Override
            public void networkFail(int errorCode, String errorMsg) {
                ErrorHandleUtil.handleTokenError(errorCode, errorMsg);
            }
        });

    }

    /**
     * Writes the shield value locally as 1 or 0 and changes the switch only once the write reports
     * success.
     */
    private void setSessionShieldSetting(boolean open) {
        ConfigSetting configSetting = new ConfigSetting();
        configSetting.mSourceId = mChatIdentifier;
        configSetting.mSourceType = SourceType.valueOf(mChatInfoType);
        configSetting.mBusinessCase = BusinessCase.SESSION_SHIELD;
        if (open) {
            configSetting.mValue = 1;
        } else {
            configSetting.mValue = 0;
        }

        // The lambda returns null because the Kotlin callback expects a Unit result.
        ConfigSettingsManager.INSTANCE.setSessionSettingLocal(configSetting, success -> {
            if (success) {
                mMessageNoDisturbingSwitcher.setChecked(open);
            }
            return null;
        });

    }

    /**
     * Same pattern for SESSION_TOP: stored 1 or 0, and the switch follows only a successful write.
     */
    private void setSessionTopSetting(boolean isOpen) {
        ConfigSetting configSetting = new ConfigSetting();
        configSetting.mSourceId = mChatIdentifier;
        configSetting.mSourceType = SourceType.valueOf(mChatInfoType);
        configSetting.mBusinessCase = BusinessCase.SESSION_TOP;
        if (isOpen) {
            configSetting.mValue = 1;
        } else {
            configSetting.mValue = 0;
        }

        ConfigSettingsManager.INSTANCE.setSessionSettingLocal(configSetting, success -> {

            if (success) {
                mTopSwitchButton.setChecked(isOpen);
            }
            return null;
        });
    }

    /**
     * Stores the on/off flag and languages for this session, then updates the switch and the three
     * language labels; nothing happens without a session.
     */
    private void setSessionTranslationSetting(Boolean isOpen, Translation translation) {
        if( mSession == null){
            return;
        }
        mTranslation = translation;
        // Persists locally before touching views, so a later initRefreshTranslationSwitcherStatus
        // reads the same values.
        ConfigSettingsManager.INSTANCE.setLocalTranslationConfig(mSession.identifier, isOpen, translation);

        mIntelligentTranslationSwitcher.setChecked(isOpen);

        mTranslation = translation;
        // Each label shows the display text of its language: text, voice-to-text and voice.
        mTvTranslation.setText(TranslateLanguageType.getTranslateText(mTranslation.getTextLanguage()));
        mTvVoiceTranslation.setText(TranslateLanguageType.getTranslateText(mTranslation.getVoiceToTextLanguage()));
        mTvVoice2TextTranslation.setText(TranslateLanguageType.getTranslateText(mTranslation.getVoiceLanguage()));
    }

    /**
     * Rebuilds the entry buttons of a plain discussion; it needs both an attached activity and a
     * loaded discussion and hides the row when the query returns no entries.
     */
    private void refreshDiscussionEntries() {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }


        if (mDiscussion == null) {
            return;
        }

        // Queries the entries allowed for this discussion with the code 2, the same code the
        // "more" entry later passes to the full entry list.
        DiscussionTemplateManger.INSTANCE.queryLegalDiscussionEntries(activity, mDiscussion, 2, (it) -> {

            if (ListUtil.isEmpty(it)) {
                hideLlDiscussionEntriesInChatInfo();
                return null;
            }

            showLlDiscussionEntriesInChatInfo(activity, it);
            return null;
        });
    }

    /**
     * At most five entries are shown; with more, the first five stay and a sixth "more" item opens
     * the full list, so 8 entries render as 5 plus "more".
     */
    private void showLlDiscussionEntriesInChatInfo(FragmentActivity activity, List<ChatDetailFeature> chatDetailFeatures) {
        if (5 < chatDetailFeatures.size()) {
            chatDetailFeatures = chatDetailFeatures.subList(0, 5);

            ChatDetailFeature chatDetailFeature = new ChatDetailFeature();
            chatDetailFeature.setId("ID_MORE");
            chatDetailFeature.setFeature("EntryList");

            chatDetailFeatures.add(chatDetailFeature);
        }

        // Old entry views are removed first so repeated refreshes, for example on skin change, do
        // not stack buttons.
        mLlDiscussionEntriesInChatInfo.removeAllViews();

        // A full-width divider sized by chat_info_list_divider_height and coloured with the skin
        // background is added above the entries.
        ImageView lineView = new ImageView(activity);
        lineView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(W6sKt.getCtxApp()), activity.getResources().getDimensionPixelSize(R.dimen.chat_info_list_divider_height)));
        lineView.setBackgroundColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), com.selnotro.atwork.R.color.skin_main_background));

        mLlDiscussionEntriesInChatInfo.addView(lineView);

        for (ChatDetailFeature chatDetailFeature : chatDetailFeatures) {

            ChatDetailFeatureInChatInfoItemView chatDetailFeatureInChatInfoItemView = new ChatDetailFeatureInChatInfoItemView(activity);
            chatDetailFeatureInChatInfoItemView.refreshItem(chatDetailFeature);
            chatDetailFeatureInChatInfoItemView.setOnClickListener(view -> {
                // The synthetic "more" item is recognised by its feature string and opens the
                // entry list; every other item is routed by its own URL.
                if ("EntryList".equals(chatDetailFeature.getFeature())) {
                    DiscussionFeatureEntryListActivity.startActivityForResult(this, mDiscussion, (ArrayList) ListUtil.makeSingleList(Integer.valueOf(2)), -1);
                    return;
                }

                DiscussionTemplateManger.INSTANCE.routeUrl(requireActivity(), chatDetailFeature);
            });

            mLlDiscussionEntriesInChatInfo.addView(chatDetailFeatureInChatInfoItemView);
        }

        mLlDiscussionEntriesInChatInfo.setVisibility(View.VISIBLE);

    }

    /**
     * Clears the views as well as hiding them so stale buttons cannot reappear when shown again.
     */
    private void hideLlDiscussionEntriesInChatInfo() {
        mLlDiscussionEntriesInChatInfo.setVisibility(View.GONE);
        mLlDiscussionEntriesInChatInfo.removeAllViews();
    }

    /**
     * Rebuilds every owner-dependent part of a plain discussion; it is called after load and after
     * an owner transfer.
     */
    private void refreshDiscussionOwnerViewIfYouOwner() {
        refreshExitDiscussionView(mDiscussion);
        // discussion watermark group
        handleDiscussionWatermarkGroup();
        // discussion file settings group
        handleDiscussionFileSettings();
        setDiscussionAvatarView();
        setDiscussionOwnerAreaView();
        setDiscussionIdentityView();
        setDiscussionManagerView();
    }

    /**
     * The watermark switch appears only when the domain's discussion watermark mode is "customer"
     * (compared ignoring case) and the user owns the discussion.
     */
    private boolean verifyDiscussionWatermarkCondition(){
        return "customer".equalsIgnoreCase(DomainSettingsManager.getInstance().handleDiscussionWatermarkFeature()) && isDiscussionYouOwner();
    }

    /**
     * The switch shows the cached watermark state for this discussion id.
     */
    private void handleDiscussionWatermarkGroup() {
        if(verifyDiscussionWatermarkCondition()){
            mChatWatermarkView.setVisibility(View.VISIBLE);
            Watermark watermark = new Watermark(mDiscussion.mDiscussionId, Watermark.Type.DISCUSSION);
            boolean isOpen = WatermarkCache.getInstance().getWatermarkConfigCache(watermark);
            mWatermarkSwitcher.setChecked(isOpen);
        } else {
            mChatWatermarkView.setVisibility(View.GONE);
        }

    }

    /**
     * The file-settings row is kept hidden.
     */
    private void handleDiscussionFileSettings() {
        mDiscussionFileSettingView.setVisibility(View.GONE);
    }

    /**
     * The identity row appears only for template discussions owned by the user; a text label takes
     * precedence over an image label, and with neither the label frame keeps its previous state.
     */
    private void setDiscussionIdentityView() {
        if (!mDiscussion.belongDiscussionTemplate() || !isDiscussionYouOwner()) {
            mRlDiscussionIdentityArea.setVisibility(View.GONE);
            return;
        }

        mRlDiscussionIdentityArea.setVisibility(View.VISIBLE);

        // The text label wins: it is shown and the image hidden, and the method returns.
        String labelContent = mDiscussion.discussionTemplate.getLabelContent();
        if (!StringUtils.isEmpty(labelContent)) {
            mTvDiscussionLabelInIdentityArea.setText(labelContent);
            mIvDiscussionLabelInIdentityArea.setVisibility(View.GONE);
            mTvDiscussionLabelInIdentityArea.setVisibility(View.VISIBLE);
            mFlDiscussionLabelInIdentityArea.setVisibility(View.VISIBLE);
            return;
        }

        // Otherwise the localised label media id is loaded as a rounded image.
        String labelI18nUrl = mDiscussion.discussionTemplate.getLabelI18n(getContext());
        if (!StringUtils.isEmpty(labelI18nUrl)) {
            ImageCacheHelper.displayImageByMediaId(labelI18nUrl, mIvDiscussionLabelInIdentityArea, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(-1));

            mIvDiscussionLabelInIdentityArea.setVisibility(View.VISIBLE);
            mTvDiscussionLabelInIdentityArea.setVisibility(View.GONE);
            mFlDiscussionLabelInIdentityArea.setVisibility(View.VISIBLE);
            return;
        }

    }

    /** The owner of a group of this domain renames it. */
    private void openDiscussionGroupNameModify() {
        if (mDiscussion != null && isDiscussionYouOwner()) {
            startActivityForResult(DiscussionGroupNameModifyActivity.getIntent(getLifecycleActivity(), mDiscussion), RESULT_QUERY_DISCUSSION);
        }
    }

    private boolean isDiscussionYouOwner() {
        return mDiscussion.isYouOwner(W6sKt.getCtxApp());
    }

    /**
     * Owners see the transfer row, and the only-owner-add row unless the discussion is internal;
     * the WeChat-sync row is refreshed either way.
     */
    private void setDiscussionOwnerAreaView() {
        if (isDiscussionYouOwner()) {
            mLlOwnerHandleArea.setVisibility(View.VISIBLE);
            ViewUtil.setVisible(mRlOwnerOnlyAdd, !mDiscussion.isInternalDiscussion());
            mRlOwnerTransfer.setVisibility(View.VISIBLE);
            mRlJoinApproval.setVisibility(View.VISIBLE);
            initOwnerOnlyAddSwitchBtn();
        } else {
            mLlOwnerHandleArea.setVisibility(View.GONE);
            mRlOwnerOnlyAdd.setVisibility(View.GONE);
            mRlOwnerTransfer.setVisibility(View.GONE);
            mRlJoinApproval.setVisibility(View.GONE);
        }
        setDiscussionSyncView();
    }

    /**
     * The manager entry needs both a template discussion and ownership.
     */
    private void setDiscussionManagerView() {
        ViewUtil.setVisible(mLlDiscussionManagerWrapper, mDiscussion.belongDiscussionTemplate() && isDiscussionYouOwner());
    }

    /**
     * Query callbacks started at or before this time are ignored; starting at -1 lets every result
     * apply until a sync records a later time.
     */
    private long mLastSyncDiscussionSettingSuccessTime = -1;

    /**
     * WeChat sync row needs both the domain feature and ownership; the state is read from local
     * storage.
     */
    private void setDiscussionSyncView() {
        if (DomainSettingsManager.getInstance().syncWeChatMessageFeature() && isDiscussionYouOwner()) {
            mRlSyncWeChat.setVisibility(View.VISIBLE);
            mSwitchBtnSyncWeChat.setChecked(LoginUserInfo.getInstance().getWeChatConversationSettings(mActivity, mChatIdentifier));

        } else {
            mRlSyncWeChat.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the plain discussion's logo in the header and, for owners, in the editable avatar row.
     */
    private void setDiscussionAvatarView() {
        AvatarHelper.setDiscussionAvatarById(mIvDiscussionLogoInBasicInfoArea, mDiscussion.mDiscussionId, true, true);
        if (isDiscussionYouOwner()) {
            mRlDiscussionAvatar.setVisibility(View.VISIBLE);
            AvatarHelper.setDiscussionAvatarById(mIvDiscussionAvatar, mDiscussion.mDiscussionId, true, true);

        } else {
            mRlDiscussionAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * Every member's chat info takes the group's settings from the server: the owner's switches
     * (join approval, watermark, only-owner-add), which then also stand as stored, and the members'
     * QR-code row; stored reads started before this no longer apply.
     */
    private void syncDiscussionSettings() {
        DiscussionManagerKtKt.queryDiscussionBasicInfoRemote(DiscussionManager.getInstance(), mActivity, mChatIdentifier, result -> {
            if (result instanceof DiscussionSettingsResult) {
                DiscussionSettingsResult settings = (DiscussionSettingsResult) result;
                mLastSyncDiscussionSettingSuccessTime = System.currentTimeMillis();
                mSwitchBtnJoinApproval.setChecked(settings.getInvitationApproval());
                handleWatermarkAction(settings.watermarkEnable);
                updateSwitchBtnOwnOnlyAddStatus(mDiscussion, settings.ownerControl);
                refreshQrcodeShareDiscussion(settings.ownerControl);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Records the time before querying the stored only-owner-add setting so a result older than
     * the last successful sync cannot overwrite the switch.
     */
    private void initOwnerOnlyAddSwitchBtn() {
        long searchTimeStamp = System.currentTimeMillis();
        getOnlyOwnerAddConfigSetting(configSetting -> {
            if (searchTimeStamp > mLastSyncDiscussionSettingSuccessTime) {
                if (null != configSetting) {
                    mSwitchBtnOwnerOnlyAdd.setChecked(configSetting.isOpen());
                }
            }
        });
    }

    /**
     * Updates the switch, the in-memory cache and the stored row: on inserts or updates, off
     * deletes, so "no row" means off.
     */
    private void handleWatermarkAction(boolean isOpen) {
        mWatermarkSwitcher.setChecked(isOpen);
        Watermark watermark = new Watermark();
        watermark.mSourceId = mDiscussion.mDiscussionId;
        watermark.mType = Watermark.Type.DISCUSSION;

        WatermarkRepository instance = WatermarkRepository.getInstance();
        WatermarkCache.getInstance().setWatermarkConfigCache(watermark, isOpen);
        if (isOpen) {
            instance.insertOrUpdateWatermark(watermark);
        } else {
            instance.deleteWatermark(watermark);
        }
    }

    /**
     * After the server accepts the change, the only-owner-add setting is stored locally as 1 or 0
     * for this discussion.
     */
    private void updateSwitchBtnOwnOnlyAddStatus(Discussion discussion, boolean isOpen) {
        mSwitchBtnOwnerOnlyAdd.setChecked(isOpen);
        ConfigSetting configSetting = new ConfigSetting(discussion.mDiscussionId, SourceType.DISCUSSION, BusinessCase.ONLY_OWNER_ADD);
        if (isOpen) {
            configSetting.mValue = 1;
        } else {
            configSetting.mValue = 0;
        }
        ConfigSettingsManager.INSTANCE.insertOrUpdateConfigSetting(configSetting);
    }

    /**
     * Reads the ONLY_OWNER_ADD setting from the database asynchronously; callers must cope with a
     * null result when none was stored.
     */
    private void getOnlyOwnerAddConfigSetting(BaseQueryListener<ConfigSetting> baseQueryListener) {
        ConfigSettingsManager.INSTANCE.getConfigSettingFromDb(mDiscussion.mDiscussionId, SourceType.DISCUSSION, BusinessCase.ONLY_OWNER_ADD, baseQueryListener);
    }

    /**
     * Plain-discussion counterpart of refreshFederationDiscussionInfo; it also refreshes the
     * label, the QR-code rows and the member grid.
     */
    private void refreshDiscussionInfo(Discussion discussion) {
        if(! isAdded()) {
            return;
        }

        if (!isDiscussionYouOwner()) {
            mIvDiscussionNameArrow.setVisibility(View.GONE);
            mIvDiscussionLabelArrow.setVisibility(View.GONE);
        }
        mDiscussionNameView.setText(discussion.mName);
        mTvTopGroupName.setText(discussion.mName);
        // The count uses mMemberContactList, the same list the grid shows.
        mDiscussionCountView.setText(getResources().getString(R.string.person, discussion.mMemberContactList.size() + ""));
        if (discussion.mTimerInfo != null) {
            mDiscussionCreateTimeView.setText(TimeUtil.getStringForMillis(discussion.mTimerInfo.mCreateTime, TimeUtil.getTimeFormat1(W6sKt.getCtxApp())));
        }

        mTvDiscussionNameInBasicInfoArea.setText(discussion.mName);
        // Label views in the header are filled through a wrapper around the frame, image and text
        // views.
        DiscussionUIHelper.refreshLabel(discussion, new LabelViewWrapper(mFlDiscussionLabelInBasicInfoArea, mIvDiscussionLabelInBasicInfoArea, mTvDiscussionLabelInBasicInfoArea), null);
        setDiscussionViewTitle(discussion);

        refreshDiscussionOwnerInfoView(discussion);

        mDiscussionDetailInfoView.setText(mDiscussion.mIntro);
        mDiscussionDetailInfoView.post(() -> {
            if (mDiscussionDetailInfoView.getLineCount() > 1) {
                mDiscussionDetailInfoView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        });

        // A null argument makes the QR-code logic read the stored only-owner-add setting itself.
        refreshQrcodeShareDiscussion(null);
        refreshDiscussionAdapterAndOperationType(discussion);
    }

    /**
     * Same title rule as the federation version, based on mSmallMode and the contact list size.
     */
    private void setDiscussionViewTitle(Discussion discussion) {
        int res = mSmallMode ? R.string.chat_info_title_group_info : R.string.chat_info_title_group_members;
        mTvTitle.setText(getResources().getString(res, discussion.mMemberContactList.size() + ""));
    }

    /**
     * 刷新群拥有者
     */
    private void refreshDiscussionOwnerInfoView(Discussion discussion) {
        // Owner present: the name is resolved by user and domain, adding the organisation code
        // when the discussion shows employee info, and the avatar is loaded.
        if (null != discussion.mOwner) {
            showDiscussionOwnerView();
            SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams()
                    .setTextView(mTvDiscussionOwnerName)
                    .setUserId(discussion.mOwner.mUserId)
                    .setDomainId(discussion.mOwner.mDomainId);

            // The organisation code makes the name lookup use employee information for that
            // organisation.
            if (discussion.showEmployeeInfo()) {
                setReadableNameParams.setOrgCode(discussion.getOrgCodeCompatible());
            }

            ContactShowNameHelper.setReadableNames(setReadableNameParams);

            AvatarHelper.setUserAvatarById(mIvDiscussionOwnerAvatar, discussion.mOwner.mUserId, discussion.mOwner.mDomainId, false, true);
        }

        else if (isInternalDiscussionCanBeOwner(discussion)) {
            // An internal discussion whose organisation lets the owner be customised shows the
            // arrow instead of an owner.
            hideDiscussionOwnerView();
        }

        else {
            showDiscussionOwnerView();
            mIvDiscussionOwnerAvatar.setImageDrawable(null);
            mTvDiscussionOwnerName.setText("");
        }
    }

    /**
     * Swaps the owner avatar and name for the arrow; showDiscussionOwnerView is the exact inverse.
     */
    private void hideDiscussionOwnerView() {
        mIvDiscussionOwnerArrow.setVisibility(View.VISIBLE);
        mIvDiscussionOwnerAvatar.setVisibility(View.GONE);
        mTvDiscussionOwnerName.setVisibility(View.GONE);
    }

    private void showDiscussionOwnerView() {
        mIvDiscussionOwnerArrow.setVisibility(View.GONE);
        mIvDiscussionOwnerAvatar.setVisibility(View.VISIBLE);
        mTvDiscussionOwnerName.setVisibility(View.VISIBLE);
    }

    /**
     * Decides who sees the QR-code entry: nobody in internal discussions, always the owner, and
     * other members only when only-owner-add is off.
     */
    private void refreshQrcodeShareDiscussion(Boolean enable) {
        Discussion discussion = mDiscussion;

        // Internal discussions hide both QR-code entries and stop here.
        if (discussion.isInternalDiscussion()) {
            mRlDiscussionQrcode.setVisibility(View.GONE);
            mLlTopQrcode.setVisibility(View.GONE);
            return;
        }

        // The owner sees both the list row and the top shortcut whatever the setting.
        if(isDiscussionYouOwner()){
            mRlDiscussionQrcode.setVisibility(View.VISIBLE);
            mLlTopQrcode.setVisibility(View.VISIBLE);
            return;
        }

        // A known setting is used directly: enable true means only the owner may add, so members
        // do not see the code.
        if(enable != null){
            setRlDiscussionQrcodeShow(!enable);
        } else {
            long searchTimeStamp = System.currentTimeMillis();
            // Otherwise the stored setting decides; a missing setting counts as hidden, so the row
            // shows only for a stored setting that is off.
            getOnlyOwnerAddConfigSetting(configSetting -> {
                if (searchTimeStamp > mLastSyncDiscussionSettingSuccessTime) {
                    setRlDiscussionQrcodeShow(null != configSetting && !configSetting.isOpen());
                }
            });
        }
    }

    /**
     * Toggles only the list row; the top shortcut is left as is for non-owners.
     */
    private void setRlDiscussionQrcodeShow(boolean show) {
        if(show) {
            mRlDiscussionQrcode.setVisibility(View.VISIBLE);
        } else {
            mRlDiscussionQrcode.setVisibility(View.GONE);
        }
    }

    /**
     * Same thresholds as the federation version (9, 8 and 7 members by operation type), applied to
     * mMemberContactList.
     */
    private void setDiscussionInfoMoreStatus(Discussion discussion) {
        if (mHasMoreShow) {
            if (CanOperationType.CanAddAndRemove.equals(mCanOperationType)) {
                if (7 <= discussion.mMemberContactList.size()) {
                    mChatInfoMoreView.setVisibility(View.VISIBLE);
                    return;
                }
            }

            else if (CanOperationType.OnlyCanAdd.equals(mCanOperationType)) {
                if (8 <= discussion.mMemberContactList.size()) {
                    mChatInfoMoreView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            else {
                if (9 <= discussion.mMemberContactList.size()) {
                    mChatInfoMoreView.setVisibility(View.VISIBLE);
                    return;
                }
            }

        }
        mChatInfoMoreView.setVisibility(View.GONE);

    }

    /**
     * Internal discussions allow no edits; owners get add and remove subject to the entry config;
     * other members wait for the stored only-owner-add setting.
     */
    private void refreshDiscussionAdapterAndOperationType(Discussion discussion) {
        // Internal discussions always use Noting, whoever the owner is.
        if (discussion.isInternalDiscussion()) {
            mCanOperationType = CanOperationType.Noting;
            mChatInfoUserListBaseAdapter.setUserContactItemList(mCanOperationType, discussion.mMemberContactList);
            setDiscussionInfoMoreStatus(discussion);
            return;
        }

        //判断是否群主
        if (discussion.isYouOwner(W6sKt.getCtxApp())) {
            mCanOperationType = getCanAddAndRemoveCheckConfig();
            mChatInfoUserListBaseAdapter.setUserContactItemList(mCanOperationType, discussion.mMemberContactList);
            setDiscussionInfoMoreStatus(discussion);
        }

        else {

            // For non-owners the setting decides: on means Noting, off or missing means add-only,
            // unless the result is older than the last sync.
            long searchTimeStamp = System.currentTimeMillis();
            getOnlyOwnerAddConfigSetting(configSetting -> {
                if (searchTimeStamp > mLastSyncDiscussionSettingSuccessTime) {
                    if (null != configSetting && configSetting.isOpen()) {
                        mCanOperationType = CanOperationType.Noting;
                    } else {
                        mCanOperationType = getOnlyCanAddCheckConfig();
                    }
                }
                // The list is set even when the timestamp guard skipped the update, in which case
                // the previous operation type is reused.
                mChatInfoUserListBaseAdapter.setUserContactItemList(mCanOperationType, discussion.mMemberContactList);
                setDiscussionInfoMoreStatus(discussion);
            });
        }
    }

    /**
     * Ids whose online state is being tracked; checkOnline prepends new ids and removeOnlineList
     * removes one.
     */
    private List<String> mCheckList = new ArrayList<>();


    /**
     * True until the first discussion load completes; it gates the collapse to small mode.
     */
    private boolean mIsFirstTimeLoad = true;

    /**
     * Sends control to the right handler by session type, and loads a group of this domain through
     * DiscussionManager; other types load nothing here.
     */
    private void loadData() {

        if(isSourceFederationUserType()) {
            mFederationUserHandler.loadFederationUser();
        }else if(isSourceFederationDiscussionType()) {
            mFederationDiscussionHandler.loadFederationDiscussion();
        }else if(isSourceDiscussionType()) {
            DiscussionManager.getInstance().queryDiscussion(mActivity, mChatIdentifier, new DiscussionAsyncNetService.OnQueryDiscussionListener() {
                @Override
                public void onSuccess(Discussion discussion) {
                    mDiscussion = discussion;
                    mDiscussionInfoView.setVisibility(View.VISIBLE);
                    refreshDiscussionInfo(discussion);
                    refreshDiscussionOwnerViewIfYouOwner();
                    syncDiscussionSettings();
                    refreshDiscussionEntries();
                    mProgressDialogHelper.dismiss();
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    mProgressDialogHelper.dismiss();
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                }
            });
        }

    }


    /**
     * Internal discussion whose organisation allows a customised owner;
     * refreshDiscussionOwnerInfoView hides the owner for this case.
     */
    private boolean isInternalDiscussionCanBeOwner(Discussion discussion) {
        // 如果是内部群并且动态配置是群主可添加内部人员
        return discussion.isInternalDiscussion() && OrganizationSettingsManager.getInstance().isInternalDiscussionOwnerCustomer(discussion.getOrgId());
    }

    /**
     * With entries disabled in the global discussion config nobody may add; otherwise only adding
     * is allowed.
     */
    private CanOperationType getOnlyCanAddCheckConfig() {
        //没有入口则不能新增

        if (!AtworkConfig.DISSCUSSION_CONFIG.isNeedEntry()) {
            return CanOperationType.Noting;

        } else {
            return CanOperationType.OnlyCanAdd;
        }
    }

    /**
     * Same rule for owners: entries disabled means Noting, otherwise add and remove.
     */
    private CanOperationType getCanAddAndRemoveCheckConfig() {
        //没有入口则不能新增删除
        if (!AtworkConfig.DISSCUSSION_CONFIG.isNeedEntry()) {
            return CanOperationType.Noting;
        } else {
            return CanOperationType.CanAddAndRemove;
        }
    }

    /**
     * Copies only the avatar from the cached discussion into mDiscussion; other fields stay as
     * loaded.
     */
    private void refreshContactCacheWithoutAvatar() {
        Discussion cache = DiscussionCache.getInstance().getDiscussionCache(mDiscussion.mDiscussionId);
        if (cache != null) {
            mDiscussion.mAvatar = cache.getAvatar();
        }
    }

    /**
     * Asks for confirmation, then pulls roaming history for this chat, but only when a domain id
     * is known.
     */
    private void historySelectDialog() {
        AtworkAlertDialog atworkAlertDialog = new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE);
        atworkAlertDialog.setContent(R.string.confirm_romaing_history)
                .setClickBrightColorListener(atworkAlertInterface -> {

                    String participantDomainId = mDomainId;
                    String participantId = mChatIdentifier;
                    // The participant type is derived from the session type so the server returns
                    // messages of the right conversation kind.
                    com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType participantType = mChatInfoType.toParticipantType();
                    // Without a domain id nothing is requested and no dialog is shown.
                    if (!StringUtils.isEmpty(participantDomainId)) {

                        // Reset so the first page of this run passes true for the flag that is the
                        // negation of this field.
                        mClearedSessionInRomaing = false;
                        mProgressDialogHelper.show(getResources().getString(R.string.romaing_messages));
                        long minRemoteLimitTime = TimeUtil.getTimeInMillisDaysBefore(7);
                        long domainMessageTime = DomainSettingsManager.getInstance().getMessagePullLatestTime();
                        // The start time is the later of seven days ago and the domain's latest
                        // pull time; for example if the domain allows pulling only from three days
                        // ago, that later time is used.
                        long startTime = domainMessageTime > minRemoteLimitTime ? domainMessageTime : minRemoteLimitTime;
                        romaingMessages(participantDomainId, participantType, participantId, startTime, -1);
                    }
                })
                .show();
    }

    /**
     * False until the first page of a roaming run succeeds; romaingMessages passes its negation,
     * so only the first page request gets true.
     */
    private boolean mClearedSessionInRomaing = false;

    /**
     * Pulls history in batches from startTs with no end time (-1), then calls itself from the last
     * message's delivery time until a page comes back short.
     */
    private void romaingMessages(String participantDomainId, ParticipantType participantType, String participantId, long startTs, long endTs) {
        ChatService.queryRoamingMessages(mActivity, participantDomainId, participantType, participantId, startTs, endTs, AtworkConfig.ROAMING_AND_PULL_SYNC_INCLUDE_TYPE, null, "first_in", AtworkConfig.COUNT_SYNC_MESSAGE_BATCH, !mClearedSessionInRomaing, false, new MessageAsyncNetService.GetRoamingMessageListener() {
            @Override
            public void networkFail(int errorCode, String errorMsg) {
                if(!isAdded())
                    return;
                AtworkToast.showToast(getResources().getString(R.string.romaing_messages_network_fail));
                mProgressDialogHelper.dismiss();
            }

            @Override
            public void getHistoryMessageSuccess(List<ChatPostMessage> listMessage, long startStamp, int dropPageCount, long endStamp) {
                mClearedSessionInRomaing = true;

                // Each page is filtered for hidden messages and checked for burn-mode expiry
                // before being processed and stored.
                HideMessageHelper.hideMessageList(listMessage);
                BurnModeHelper.checkMsgExpired(listMessage);

                for (ChatPostMessage chatPostMessage : listMessage) {
                    ChatMessageHelper.dealWithChatMessage(mActivity, chatPostMessage, false);
                }

                // Adds the batch to the session's data, then broadcasts it so an open chat page
                // can insert the messages.
                ChatSessionDataWrap.getInstance().syncBatchAddMessages(participantId, participantDomainId, participantType, listMessage);
                Intent romaingIntent = new Intent("ROMAING_MESSAGE_RECEIVED");
                romaingIntent.putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, (Serializable) listMessage);
                LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).sendBroadcast(romaingIntent);

                // A page with fewer than COUNT_SYNC_MESSAGE_BATCH items means the server has no
                // more, so the run ends with a success toast.
                if (dropPageCount < AtworkConfig.COUNT_SYNC_MESSAGE_BATCH) {

                    Logger.d(TAG, "拉取7天漫游消息完毕");

                    // The toast and dismissal are wrapped because this callback may arrive after
                    // the fragment left, when getResources would throw.
                    try {
                        AtworkToast.showToast(getResources().getString(R.string.romaing_messages_success));
                        mProgressDialogHelper.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                // A full page continues from the last message's delivery time; a null last entry
                // stops the run without closing the dialog.
                PostTypeMessage postTypeMessage = listMessage.get(listMessage.size() - 1);
                if (null == postTypeMessage) {
                    return;
                }

                romaingMessages(participantDomainId, participantType, participantId, postTypeMessage.deliveryTime, -1);
            }
        });

    }

    /**
     * Only domains with the online feature check presence; every member's user id is sent.
     */
    private void checkDiscussionMemberListOnline() {
        if (!DomainSettingsManager.getInstance().handleUserOnlineFeature()) {
            return;
        }

        List<String> checkIds = new ArrayList<>();
        for (DiscussionMember discussionMember : mDiscussion.mMemberList) {
            checkIds.add(discussionMember.userId);
        }
        checkOnline(checkIds);
    }

    private void checkOnline(List<String> list) {
        // New ids are placed at the front of the list; when the answer arrives the grid is redrawn
        // so it can show presence.
        mCheckList.addAll(0, list);

        OnlineManager.getInstance().checkOnlineList(mActivity, list, onlineList -> {
            if (mChatInfoUserListBaseAdapter != null) {
                mChatInfoUserListBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the language sheet for one of three keys; the picked language updates the matching
     * field of mTranslation and the full language set is sent to the server.
     */
    private void showLanguageSelectBottomSheet(String source) {
        TranslateLanguagesBottomSheet translateLanguagesBottomSheet = new TranslateLanguagesBottomSheet(mSession, source, "", language -> {
            mTranslationPicks++;

            // "TextTranslate" sets the text language, "SettingTypeVoiceToTextTranslate" the
            // voice-to-text language and "SettingTypeVoiceTranslateVoice" the voice language.
            if (source.equals("TextTranslate")){
                mTranslation.setTextLanguage(language);
            }
            if(source.equals("SettingTypeVoiceToTextTranslate")){
                mTranslation.setVoiceToTextLanguage(language);
            }
            if(source.equals("SettingTypeVoiceTranslateVoice")){
                mTranslation.setVoiceLanguage(language);
            }
            // The request carries all three languages, so changing one keeps the other two on the
            // server.
            ConversionConfigSettingRequest request = new ConversionConfigSettingRequest();
            request.setParticipant(new ConversionConfigSettingParticipant(mChatIdentifier, mDomainId, mChatInfoType));
            request.getTranslation().setTextLanguage(mTranslation.getTextLanguage());
            request.getTranslation().setVoiceToTextLanguage(mTranslation.getVoiceToTextLanguage());
            request.getTranslation().setVoiceLanguage(mTranslation.getVoiceLanguage());

            // Discussion sessions must also resend the care-member ids stored locally.
            if(mSession != null &&  mSession.isDiscussionType()){
                request.setWatches(new ArrayList<>(PersonalShareInfo.getInstance().getDiscussionCareMemberIds(requireContext(),mSession.identifier)));
            }
            mProgressDialogHelper.show();
            ConfigSettingsManager.INSTANCE.setConversationSettingRemote(request, new BaseCallBackNetWorkListener() {
                @Override
                public void onSuccess() {
                    mProgressDialogHelper.dismiss();
                    // After success the local copy is rewritten with the stored on/off flag and
                    // the updated languages.
                    setSessionTranslationSetting(LoginUserInfo.getInstance().getSessionTranslationStatus(requireContext(), mChatIdentifier), mTranslation);
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                    mProgressDialogHelper.dismiss();
                }
            });

        });
        translateLanguagesBottomSheet.show(getChildFragmentManager(), "text_translate_dialog");
    }

    /**
     * Returns the device language's short name when translation is on, otherwise an empty string.
     */
    private String checkTranslateLanuage(Boolean isOpen){
        return isOpen ? TranslateLanguageType.getLocalLanguageShortName(getContext()) : "";
    }

    /**
     * Wires every click handler; most switches use setOnClickNotPerformToggle, so the handler
     * decides the new state and sets it itself.
     */
    private void registerListener() {
        // Toggles auto-play for this session: the new state is the inverse of the current one, is
        // logged as an analytics event and stored per identifier.
        mAutoPlayContentSwitch.setOnClickNotPerformToggle(() -> {
            if (mSession == null) {
                return;
            }
            String identifier = mSession.identifier;

            boolean isChecked = !mAutoPlayContentSwitch.isChecked();

            HashMap<String, String> params = new HashMap<>();
            params.put("open", String.valueOf(isChecked));
            AnalyticsManager.Companion.getINSTANCE().traceEvent("chat-setting", "auto_play_message_content", params);

            mAutoPlayContentSwitch.setChecked(isChecked);
            // Turning auto-play on while keep-screen-on is off shows a tip.
            if (isChecked &&!PersonalShareInfo.getInstance().isKeepScreenLightUp(mActivity, identifier)) {
                AtworkToast.showResToast(R.string.open_auto_play_tip);
            }
            PersonalShareInfo.getInstance().setAutoPlayVoiceContent(W6sKt.getCtxApp(), identifier, isChecked);
        });

        // Same pattern for keep-screen-on: invert, log the event, set the switch and store it.
        mLightUpSwitch.setOnClickNotPerformToggle(() -> {
            if (mSession == null) {
                return;
            }
            String identifier = mSession.identifier;

            boolean isChecked = !mLightUpSwitch.isChecked();

            HashMap<String, String> params = new HashMap<>();
            params.put("open", String.valueOf(isChecked));
            AnalyticsManager.Companion.getINSTANCE().traceEvent("chat-setting", "keep_screen_on", params);

            mLightUpSwitch.setChecked(isChecked);
            PersonalShareInfo.getInstance().setKeepScreenLightUp(W6sKt.getCtxApp(), identifier, isChecked);
        });



        // Each row opens the language sheet with the key that picks which translation field
        // changes.
        mRlTranslateIntoACertainLanguage.setOnClickListener(view -> showLanguageSelectBottomSheet("TextTranslate"));

        mRlVoiceTranslationView.setOnClickListener(view -> showLanguageSelectBottomSheet("SettingTypeVoiceToTextTranslate"));

        mRlVoice2TextTranslationView.setOnClickListener(view -> showLanguageSelectBottomSheet("SettingTypeVoiceTranslateVoice"));

        //展示更多群成员
        mChatInfoMoreView.setOnClickListener(view -> {
            // A group of this domain shows all its members on their own list screen.
            if (isSourceDiscussionType()) {
                if (mDiscussion != null) {
                    startActivityForResult(DiscussionMemberListActivity.getIntent(mActivity, mDiscussion.mDiscussionId), RESULT_DELETE_DISCUSSION_MEMBERS);
                }
                return;
            }
            // Expands the adapter first and then the layout, which checks whether the adapter has
            // more to show.
            mChatInfoUserListBaseAdapter.notSmallModel();

            mFederationDiscussionHandler.federationDiscussionNotSmallMode(mFederationDiscussion);


        });

        // Opens the owner's profile after fetching the full federation user; it returns early
        // while the discussion or its owner is not loaded.
        mRlDiscussionOwner.setOnClickListener(view -> {
            FederationDiscussion federationDiscussion = mFederationDiscussion;
            if(federationDiscussion == null) {
                return;
            }

            FederationMetaUser federationMetaUser = federationDiscussion.getOwner();
            if(federationMetaUser == null) {
                return;
            }

            FederationUserManagerJavaExtension.queryFederationUser(FederationUserManager.INSTANCE, mActivity, federationMetaUser.getFederationId(), federationMetaUser.getFederationUserId(), new BaseNetWorkListener<FederationUser>() {
                @Override
                public void onSuccess(FederationUser federationUser) {
                    mActivity.startActivity(FederationPersonalInfoActivity.getIntent(mActivity, federationUser));
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }
            });
        });



        //翻译
        mIntelligentTranslationSwitcher.setOnClickNotPerformToggle(() -> setSessionTranslationSetting(!mIntelligentTranslationSwitcher.isChecked(), mTranslation));

        //置顶
        mTopSwitchButton.setOnClickNotPerformToggle(() -> {
            // The desired state is the inverse of the current switch; it is applied locally only
            // after the server accepts it.
            final boolean isOpenSetting = !mTopSwitchButton.isChecked();

            ConversionConfigSettingRequest request = new ConversionConfigSettingRequest();
            request.setParticipant(new ConversionConfigSettingParticipant(mChatIdentifier, mDomainId, mChatInfoType));
            request.setStickyEnabled(isOpenSetting);
            request.setTranslation(mTranslation);

            ConfigSettingsManager.INSTANCE.setConversationSettingRemote(request, new BaseCallBackNetWorkListener() {
                @Override
                public void onSuccess() {
                    setSessionTopSetting(isOpenSetting);
                    // For light-app chats the session list entry is refreshed so the pin shows up
                    // in the chat list.
                    if(SessionType.LightApp.equals(mChatInfoType)){
                        refreshLightAppTop();
                    }
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }
            });
        });

        // One button covers both actions: owners are asked to dismiss, others to quit, each behind
        // a confirmation dialog.
        mExitGroupView.setOnClickListener(view -> {
            AtworkAlertDialog atworkAlertDialog = new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE);

            if (mFederationDiscussionHandler.isFederationDiscussionYouOwner(mFederationDiscussion)) {
                atworkAlertDialog.setContent(R.string.dismiss_discussion_alert_tip)
                        .setClickBrightColorListener(atworkAlertInterface -> mFederationDiscussionHandler.dismissFederationDiscussion(mFederationDiscussion));
            } else {
                atworkAlertDialog.setContent(R.string.exit_discussion_alert_tip)
                        .setClickBrightColorListener(atworkAlertInterface -> mFederationDiscussionHandler.quitFederationDiscussion(mFederationDiscussion));
            }

            atworkAlertDialog.show();

        });

        // Starts the roaming-history flow behind a confirmation dialog.
        mHistoryMessageView.setOnClickListener(view -> historySelectDialog());

        // A service account's message history, for the account read again by its id.
        mRlMessageHistory.setOnClickListener(view -> {
            if (!isAppType()) {
                return;
            }
            AppManager.getInstance().queryApp(mActivity, mChatIdentifier, mOrgId, new AppManager.GetAppFromMultiListener() {
                @Override
                public void onSuccess(App app) {
                    startActivity(MessageHistoryActivity.Companion.getIntent(mActivity, new BaseMessageHistoryActivity.MessageHistoryViewAction(app, null)));
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }
            });
        });

        // The group's chat ban: everyone or chosen members.
        getView().findViewById(R.id.rl_set_chat_ban).setOnClickListener(view -> {
            if (mDiscussion != null) {
                DiscussionChatBanActivity.startActivity(mActivity, mDiscussion.mDiscussionId);
            }
        });

        // View types 0 and 1 are the adapter's add and remove tiles; any other position is a
        // member.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (mChatInfoUserListBaseAdapter.getItemViewType(position) == 0) {
                addOrRemoveListener.add();
                return;
            }

            if (mChatInfoUserListBaseAdapter.getItemViewType(position) == 1) {
                addOrRemoveListener.remove();
                return;
            }

            // In remove mode a member tap is left to the adapter; otherwise the member's
            // federation user is fetched and its profile opened.
            if(! mChatInfoUserListBaseAdapter.isRemoveMode()) {
                ShowListItem showListItem =(ShowListItem) mChatInfoUserListBaseAdapter.getItem(position);
                FederationUserManagerJavaExtension.queryFederationUser(FederationUserManager.INSTANCE, mActivity, showListItem.getDomainId(), showListItem.getId(), new BaseNetWorkListener<FederationUser>() {
                    @Override
                    public void onSuccess(FederationUser fedrationUser) {
                        if (getLifecycleActivity() != null) {
                            startActivityRouteBack(FederationPersonalInfoActivity.getIntent(getLifecycleActivity().getApplicationContext(), fedrationUser), false);
                        }
                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        ErrorHandleUtil.handleError(errorCode, errorMsg);

                    }
                });

            }
        });

        //修改名字
        mRlNameInfo.setOnClickListener(view -> {
            // Only the owner may rename; the editor's result triggers a reload through
            // RESULT_QUERY_DISCUSSION.
            if (isSourceDiscussionType()) {
                openDiscussionGroupNameModify();
                return;
            }
            if(!mFederationDiscussionHandler.isFederationDiscussionYouOwner(mFederationDiscussion)) {
                return;
            }


            if(mFederationDiscussion != null) {
                startActivityForResult(FederationDiscussionGroupNameModifyActivity.getIntent(getLifecycleActivity(), mFederationDiscussion), RESULT_QUERY_DISCUSSION);
            }


        });

        // The QR-code page works on the plain discussion and is skipped when none is loaded.
        mRlDiscussionQrcode.setOnClickListener(view -> {
            if(mDiscussion != null) {
                startActivity(DiscussionQrcodeActivity.getIntent(mActivity, mDiscussion, false));
            }
        });

        //简介
        mRlDetailInfo.setOnClickListener(view -> {

            // Only the owner may edit the intro; the editor opens in detail-modify mode.
            if(!mFederationDiscussionHandler.isFederationDiscussionYouOwner(mFederationDiscussion)) {
                return;
            }


            if(mFederationDiscussion != null) {
                startActivity(FederationDiscussionModifyActivity.getIntent(getLifecycleActivity(), mFederationDiscussion, FederationDiscussionModifyFragment.DiscussionModifyType.DETAIL_MODIFY));
            }


        });

        // The title-bar back button goes through onBackPressed, so an expanded member list
        // collapses first.
        getView().findViewById(R.id.title_bar_common_back).setOnClickListener(view -> {
            onBackPressed();
        });


        mMessageNoDisturbingSwitcher.setOnClickNotPerformToggle(() -> {
            // The switch means "no disturbing", so the server's notify flag is sent as its
            // inverse; the translation is resent to keep the languages.
            final boolean isOpenSetting = !mMessageNoDisturbingSwitcher.isChecked();

            ConversionConfigSettingRequest request = new ConversionConfigSettingRequest();
            request.setParticipant(new ConversionConfigSettingParticipant(mChatIdentifier, mDomainId, mChatInfoType));
            request.setNotifyEnabled(!isOpenSetting);
            request.setTranslation(mTranslation);

            ConfigSettingsManager.INSTANCE.setConversationSettingRemote(request, new BaseCallBackNetWorkListener() {
                @Override
                public void onSuccess() {
                    setSessionShieldSetting(isOpenSetting);
                    checkDiscussionHelperHideStatus(isOpenSetting);
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }
            });

        });

        //同步微信消息
        mSwitchBtnSyncWeChat.setOnClickNotPerformToggle(() -> {
            // WeChat sync: user chats go through the conversation setting, plain discussions
            // through discussion settings; other types send nothing.
            final boolean isOpenSetting = !mSwitchBtnSyncWeChat.isChecked();
            if(SessionType.User.equals(mChatInfoType)){
                ConversionConfigSettingRequest request = new ConversionConfigSettingRequest();
                request.setParticipant(new ConversionConfigSettingParticipant(mChatIdentifier, mDomainId, mChatInfoType));
                request.setWeixinSyncEnabled(isOpenSetting);
                ConfigSettingsManager.INSTANCE.setConversationSettingRemote(request, new BaseCallBackNetWorkListener() {
                    @Override
                    public void onSuccess() {
                        mSwitchBtnSyncWeChat.setChecked(isOpenSetting);
                        LoginUserInfo.getInstance().setWeChatConversationSettings(mActivity, mChatIdentifier, isOpenSetting);
                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        if(isAdded()) {
                            wechatSettingErrorToast(isOpenSetting);
                        }
                    }
                });
            }else if(SessionType.Discussion.equals(mChatInfoType)){
                // The discussion request is built from the current switches, so only the sync
                // field changes on the server.
                DiscussionSettingsRequest request = makeDiscussionRequest();
                request.setWeChatSyncEnable(isOpenSetting);
                DiscussionManager.getInstance().setDiscussionSettings(mActivity, mChatIdentifier, request, new UserSyncNetService.OnUserConversationsListener() {
                    @Override
                    public void onSetConversationsSuccess() {
                        mSwitchBtnSyncWeChat.setChecked(isOpenSetting);
                        LoginUserInfo.getInstance().setWeChatConversationSettings(mActivity, mChatIdentifier, isOpenSetting);
                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        if(isAdded()) {
                            wechatSettingErrorToast(isOpenSetting);
                        }
                    }
                });
            }
        });

        // Opens group files for a plain discussion: the document centre when volumes are enabled,
        // otherwise the dropbox view.
        mLlDiscussionFile.setOnClickListener(view -> {
            if (mDiscussion == null) {
                return;
            }

            // The document centre gets the discussion as a volume with its type and owner code; an
            // organisation code turns on the last flag.
            if (!DomainSettingsManager.getInstance().disableVolume()) {
                DocIntentParams params = new DocIntentParams();
                params.setDisplayName(mDiscussion.mName);

                params.setVolumeId(mDiscussion.mDiscussionId);
                params.setVolumeType(mDiscussion.getDocDiscussionType());
                params.setOwnerCode(mDiscussion.getDocOwnerCodeCompatible());

                DocDirActivity.Companion.startActivity(getLifecycleActivity(), params, true, true, !TextUtils.isEmpty(mDiscussion.getOrgCodeCompatible()));

                return;
            }

            // With no stored dropbox refresh id for this discussion, isChangeAPI is true.
            String siteId = PersonalShareInfo.getInstance().getDropboxRefreshId(mActivity, mDiscussion.mDiscussionId);
            boolean isChangeAPI = TextUtils.isEmpty(siteId);
            startActivity(OrgDropboxActivity.getIntent(mActivity, Dropbox.SourceType.Discussion, mDiscussion.mDiscussionId, mDiscussion.mDomainId,
                    getString(R.string.group_file), mDiscussion.mName, null, null, null, isChangeAPI, false));
        });

        // Watermark changes are sent only for plain discussions; on success a toast is shown and
        // the cache and stored row follow.
        mWatermarkSwitcher.setOnClickNotPerformToggle(() -> {
            boolean isOpen = !mWatermarkSwitcher.isChecked();
            if(isSourceDiscussionType()){
                DiscussionSettingsRequest request = makeDiscussionRequest();
                request.setWatermarkEnable(isOpen);
                DiscussionManager.getInstance().setDiscussionSettings(mActivity, mChatIdentifier, request, new UserSyncNetService.OnUserConversationsListener() {
                    @Override
                    public void onSetConversationsSuccess() {
                        AtworkToast.showToast(getString(R.string.setting_success));
                        handleWatermarkAction(isOpen);
                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        ErrorHandleUtil.handleError(errorCode, errorMsg);
                    }
                });
            }
        });

        // The owner picks a new avatar; changeAvatar sends it.
        mRlDiscussionAvatar.setOnClickListener(view -> {
            if (null != mFederationDiscussion || (null != mDiscussion && isDiscussionYouOwner())) {
                startChangeAvatar();
            }
        });

        View rootView = getView();
        rootView.findViewById(R.id.rlDiscussionAdmin).setOnClickListener(view -> {
            if (mDiscussion != null) {
                DiscussionAdminManagerActivity.startActivity(mActivity, mDiscussion.mDiscussionId);
            }
        });
        rootView.findViewById(R.id.rlCareDiscussionMember).setOnClickListener(view -> {
            if (mDiscussion != null) {
                SelectCareDiscussionMemberActivity.startActivity(mActivity, mDiscussion);
            }
        });
        // The owner posts the notice; the members read it.
        rootView.findViewById(R.id.chat_info_notice_line).setOnClickListener(view -> {
            if (mDiscussion != null) {
                Class<?> screen = isDiscussionYouOwner() ? DiscussionDeclarationActivity.class : DiscussionDeclarationCheckActivity.class;
                startActivityForResult(new Intent(mActivity, screen).putExtra("DISCUSSION_ID", mDiscussion.mDiscussionId), RESULT_QUERY_DISCUSSION);
            }
        });
        rootView.findViewById(R.id.applyJoinCount).setOnClickListener(view -> {
            if (mDiscussion != null) {
                DiscussionJoinApprovalActivity.Companion.startActivity(mActivity, mDiscussion.mDiscussionId);
            }
        });
        rootView.findViewById(R.id.ll_chat_info_bot).setOnClickListener(view -> {
            if (mDiscussion != null) {
                BotPermissionClassifyActivity.Companion.startActivity(mActivity, new SourceContext(null, null, null, mDiscussion.mDiscussionId, mDiscussion.mDomainId, ParticipantType.Discussion, null),
                        isDiscussionYouOwner());
            }
        });

        // Opens a member picker in mode 2 for this discussion; the pick comes back through
        // RESULT_TRANSFER_OWNER.
        mRlOwnerTransfer.setOnClickListener(view -> {
            SelectedContactList.clear();
            DiscussionMemberSelectControlAction action = new DiscussionMemberSelectControlAction();
            action.setDiscussionId(mDiscussion.mDiscussionId);
            action.setSelectMode(2);
            startActivityForResult(DiscussionMemberSelectActivity.getIntent(getLifecycleActivity(), action), RESULT_TRANSFER_OWNER);

        });

        // Tapping the file-settings row syncs the dropbox config for this discussion.
        mDiscussionFileSettingView.setOnClickListener(view -> DropboxConfigManager.getInstance().syncGetDropboxConfigBySourceId(mActivity, mDiscussion.mDiscussionId));

        // Sends the inverted only-owner-add state along with the current WeChat-sync state; local
        // storage and the switch follow only on success.
        mSwitchBtnOwnerOnlyAdd.setOnClickNotPerformToggle(() -> {
            boolean isOpen = !mSwitchBtnOwnerOnlyAdd.isChecked();
            DiscussionSettingsRequest request = makeDiscussionRequest();
            request.setOwnerControl(isOpen);
            DiscussionManager.getInstance().setDiscussionSettings(mActivity, mChatIdentifier, request, new UserSyncNetService.OnUserConversationsListener() {
                @Override
                public void onSetConversationsSuccess() {
                    updateSwitchBtnOwnOnlyAddStatus(mDiscussion, isOpen);
                    AtworkToast.showToast(getString(R.string.setting_success));
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }
            });

        });

        // The owner turns approval of requests to join on or off; the switch follows on success.
        mSwitchBtnJoinApproval.setOnClickNotPerformToggle(() -> {
            boolean isOpen = !mSwitchBtnJoinApproval.isChecked();
            DiscussionSettingsRequest request = makeDiscussionRequest();
            request.setInvitationApproval(isOpen);
            DiscussionManager.getInstance().setDiscussionSettings(mActivity, mChatIdentifier, request, new UserSyncNetService.OnUserConversationsListener() {
                @Override
                public void onSetConversationsSuccess() {
                    mSwitchBtnJoinApproval.setChecked(isOpen);
                    AtworkToast.showToast(getString(R.string.setting_success));
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }
            });
        });

        // Opens chat search for this identifier with the session's domain, flagging a federation
        // chat when a federation discussion is loaded.
        mDiscussionSearchChatContentView.setOnClickListener(view -> SearchChatContentActivity.Companion.startActivity(
                mActivity,
                mChatIdentifier,
                mSession.getDomainId(),
                (mFederationDiscussion != null),
                true));

        // Both template-discussion entries need an attached activity and open their pages for
        // mDiscussion.
        mRlDiscussionManager.setOnClickListener(view -> {
            FragmentActivity activity = getLifecycleActivity();
            if (activity == null) {
                return;
            }

            DiscussionManagerActivity.startActivity(activity, mDiscussion);
        });

        mRlDiscussionIdentityArea.setOnClickListener(view -> {
            FragmentActivity activity = getLifecycleActivity();
            if (activity == null) {
                return;
            }

            DiscussionTemplateIdentityActivity.startActivity(activity, mDiscussion);
        });


    }

    /**
     * A group muted (or heard again) is hidden behind the messages tab's discussion helper (or shown
     * again) while that folding is on: its session takes the mute and the list is rebuilt.
     */
    private void checkDiscussionHelperHideStatus(boolean shield) {
        if(SessionType.Discussion.equals(mChatInfoType)){
            Session session = ChatSessionDataWrap.getInstance().getSession(mChatIdentifier, null);
            if (null != session) {
                session.notifyEnabled = !shield;
                ChatDaoService.getInstance().sessionRefresh(session);
            }
            SessionRefreshHelper.notifyRefreshSession();
        }
    }

    /**
     * Refreshes a light app's chat-list entry after pinning: the app is fetched, its session found
     * or created, filled in, stored and the list notified.
     */
    private void refreshLightAppTop(){
        AppManager.getInstance().queryApp(mActivity, mChatIdentifier, mOrgId, new AppManager.GetAppFromMultiListener() {
            @Override
            public void onSuccess(App app) {
                // An existing session is reused so other fields it carries are kept; a new one is
                // created otherwise.
                Session session = ChatSessionDataWrap.getInstance().getSession(mChatIdentifier, null);
                if(null == session) {
                    session = new Session();
                }

                session.identifier = mChatIdentifier;
                session.name = app.getTitleI18n(W6sKt.getCtxApp());
                session.type = SessionType.LightApp;
                session.lastTimestamp = TimeUtil.getCurrentTimeInMillis();
                session.entryType = Session.EntryType.To_URL;
                if (app instanceof LightApp) {
                    // The entry URL is the app's "MOBILE" access end point when the app is a
                    // LightApp with end points.
                    if (((LightApp) app).mAccessEndPoints != null) {
                        session.entryValue = ((LightApp) app).mAccessEndPoints.get("MOBILE");
                    }
                }

                // The session is added to the list only when the map does not already have this
                // identifier, so no duplicate entry appears.
                if(!ChatSessionDataWrap.getInstance().mSessionMap.containsKey(mChatIdentifier)) {
                    ChatSessionDataWrap.getInstance().getSessions().add(session);
                }
                // Persists the session and then tells listeners to redraw the chat list.
                ChatDaoService.getInstance().sessionRefresh(session);


                SessionRefreshHelper.notifyRefreshSession();
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                ErrorHandleUtil.handleError(errorCode, errorMsg);
            }
        });
    }



    /**
     * Chooses the failure toast by the direction of the failed change: enabling or disabling
     * WeChat sync.
     */
    public void wechatSettingErrorToast(boolean isOpenSetting) {
        if(isOpenSetting) {
            AtworkToast.showLongToast(getString(R.string.open_setting_we_chat_sync_fail));
        }else {
            AtworkToast.showLongToast(getString(R.string.close_setting_we_chat_sync_fail));
        }
    }


    /**
     * Only redraws the grid; the member data itself is not reloaded.
     */
    private BroadcastReceiver mRefreshChatInfoBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mChatInfoUserListBaseAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Finishes this screen only when the broadcast names the same chat identifier.
     */
    private BroadcastReceiver mSideBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(ACTION_FINISH.equals(action)) {
                String identifier = intent.getStringExtra("DATA_CHAT_IDENTIFIER");
                // Compares against mChatIdentifier, so broadcasts for other chats leave this
                // screen open.
                if(mChatIdentifier.equals(identifier)) {
                    finish(false);

                }
            }
        }
    };

    /**
     * Shows the kick dialog when a session matching this chat (compared ignoring case) became
     * invalid with the exit flag set; dismissing it goes back to the main screen.
     */
    private BroadcastReceiver mSessionInvalidBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String sourceId = intent.getStringExtra("SESSION_INVALID_ID");
            int sessionType = intent.getIntExtra("SESSION_INVALID_TYPE", -1);
            boolean isExit = intent.getBooleanExtra("SESSION_INVALID_TYPE_IS_EXIT_SUC", false);

            // All three conditions must hold; an empty id or an exit flag of false leaves the
            // screen as it is.
            if (!TextUtils.isEmpty(sourceId) && sourceId.equalsIgnoreCase(mChatIdentifier) && isExit) {
                showKickDialog(ChatListFragment.getSessionInvalidContent(sessionType), dialogInterface -> MainRouter.back2Main(mActivity, false, mDomainId));

            }
        }
    };

    /**
     * Two receivers use the activity's manager and the session-invalid one uses the application's;
     * unregisterBroadcast must use the same pairing.
     */
    private void registerBroadcast() {
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mRefreshChatInfoBroadcastReceiver, new IntentFilter(REFRESH_CHAT_INFO));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mSideBroadcast, new IntentFilter(ACTION_FINISH));
        LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).registerReceiver(mSessionInvalidBroadcast, new IntentFilter("SESSION_INVALID"));

    }

    /**
     * Mirrors registerBroadcast, releasing each receiver from the manager it was registered with.
     */
    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).unregisterReceiver(mSessionInvalidBroadcast);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mRefreshChatInfoBroadcastReceiver);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mSideBroadcast);
    }




    /**
     * On every pre-draw the intro's maximum width becomes the screen width minus the label width
     * minus 60 dp; for example 1080 px minus a 200 px label minus 180 px (60 dp at density 3)
     * gives 700 px.
     */
    private void setDetailInfoTvMaxWidth() {
        mDiscussionDetailLabel.getViewTreeObserver().addOnPreDrawListener(() -> {
            // The listener returns true so drawing continues; it stays registered and recomputes
            // the width each frame, setting it only when it changes (setMaxWidth requests a new layout).
            int maxWidth = ScreenUtils.getScreenWidth(getLifecycleActivity()) - mDiscussionDetailLabel.getMeasuredWidth() - DensityUtil.dip2px(60);
            if (mDiscussionDetailInfoView.getMaxWidth() != maxWidth) mDiscussionDetailInfoView.setMaxWidth(maxWidth);
            return true;
        });
    }




    /**
     * In a federation discussion with the info area hidden (the expanded list), back returns to
     * the collapsed layout instead of leaving.
     */
    @Override
    protected boolean onBackPressed() {
        if (isSourceFederationDiscussionType() && !mDiscussionInfoView.isShown()) {
            mFederationDiscussionHandler.federationDiscussionSmallMode(mFederationDiscussion);
        }
        else {
            // Otherwise the activity's result is set to backResultCode and the screen finishes;
            // the method returns false in both cases.
            mActivity.setResult(backResultCode);
            finish();

        }
        return false;

    }

    /**
     * Result code handed to the activity when leaving through back; nothing on this screen changes
     * it from -1000.
     */
    private int backResultCode = -1000;

    /**
     * Lets other screens close the chat-info screen of a given chat through the ACTION_FINISH
     * local broadcast.
     */
    public static void finishView(Context context ,String chatId){
        Intent intent = new Intent(ACTION_FINISH);
        intent.putExtra("DATA_CHAT_IDENTIFIER", chatId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * On skin change the grid background, the entry buttons and the member cells are redrawn with
     * the new colours.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        refreshSkinUI();
        refreshDiscussionEntries();
        mChatInfoUserListBaseAdapter.notifyDataSetChanged();
    }

    /**
     * The null check covers calls that arrive before findViews has bound the grid.
     */
    private void refreshSkinUI() {
        if(mGridView != null) {
            mGridView.setBackgroundColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), com.selnotro.atwork.R.color.skin_surface_background1_normal));
        }
    }

    /**
     * Builds a discussion-settings request holding the current only-owner-add, WeChat-sync and
     * join-approval switch states plus empty more-settings; callers override the one field they change, so the
     * others are resent as shown.
     */
    private DiscussionSettingsRequest makeDiscussionRequest() {
        DiscussionSettingsRequest request = new DiscussionSettingsRequest();

        DiscussionMoreSettings discussionMoreSettings = new DiscussionMoreSettings();
        request.setMoreSettings(discussionMoreSettings);
        request.setOwnerControl(mSwitchBtnOwnerOnlyAdd.isChecked());
        request.setWeChatSyncEnable(mSwitchBtnSyncWeChat.isChecked());
        request.setInvitationApproval(mSwitchBtnJoinApproval.isChecked());
        return request;
    }


}
