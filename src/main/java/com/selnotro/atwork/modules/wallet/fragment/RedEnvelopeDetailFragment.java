/*
 * Shows the details of one red envelope: the sender, its rule and remark, what the current user
 * grabbed, and the list of everyone's grabs fetched from the wallet service. The envelope comes
 * from the arguments, either as a full chat message or only as an id. A message, when present,
 * fills the header at once; otherwise the header waits for the server result. On view creation the
 * fragment registers the listeners and a local broadcast receiver, reads the arguments, fills the
 * header and builds the adapter, then queries the grab details. That query updates the message's
 * stored state, the status line and the list. For a discussion envelope the current user sent that
 * is still open, a notify bar resends a copy of the message and waits for the send-success
 * broadcast to confirm it.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.api.sdk.wallet.requestJson.CheckRedEnvelopeGainDetailRequestJson;
import com.selnotro.atwork.api.sdk.wallet.responseJson.QueryRedEnvelopeGainDetailResponseJson;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.model.wallet.IRedEnvelopeDetailInterface;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeGrabbedInfo;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.chat.dao.ChatDaoService;
import com.selnotro.atwork.modules.chat.service.ChatSendOnMainViewService;
import com.selnotro.atwork.modules.wallet.activity.MyWalletActivity;
import com.selnotro.atwork.modules.wallet.adapter.GrabRedEnvelopeInfoAdapter;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ChatMessageHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.selnotro.atwork.utils.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RedEnvelopeDetailFragment extends BackHandledFragment {

    /**
     * Header view inflated in findHeader and attached to the adapter as its header row, so it
     * scrolls with the grab list.
     */
    private View mVHeaderRedEnvelopeDetail;
    private View mVTitleBar;
    private ImageView mIvBack;
    private TextView mTvTitle;

    // 标题栏底部默认分割线
    private View mVTitleBarBottomLine;

    // 提醒红包的入口
    private FrameLayout mFlNotifyRedEnvelope;
    private TextView mTvNotifyRedEnvelope;

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvAction;
    private TextView mTvMoneyInfo;
    private TextView mTvUnit;
    private TextView mTvCongratulations;
    private TextView mTvCheckAccount;
    private TextView mTvGrabbedStatus;
    private RecyclerView mRvGrabbedInfo;

    /**
     * Envelope id from the arguments; getTransactionId uses it only when no chat message was
     * passed.
     */
    private String mRedEnvelopeId;
    private RedEnvelopeChatMessage mRedEnvelopeChatMessage;
    /**
     * Server result kept only when no chat message was passed; getRedEnvelopeDetailShow falls back
     * to it for the header.
     */
    private QueryRedEnvelopeGainDetailResponseJson.Result mRemoteResult;
    /**
     * The same list instance is handed to the adapter in initAdapter, so adding to it and
     * notifying the adapter is enough to show new rows.
     */
    private List<RedEnvelopeGrabbedInfo> mRedEnvelopeGrabbedInfoList;
    private GrabRedEnvelopeInfoAdapter mGrabRedEnvelopeInfoAdapter;

    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * Copy of the message being resent from the notify bar; the broadcast receiver matches its
     * fresh deliveryId to tell when this send succeeded.
     */
    private RedEnvelopeChatMessage mRedEnvelopeChatMessageReSend;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_red_envelope_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerListener();
        registerBroadcast();
        initData();
        initRefreshUI();
        initAdapter();
        refreshGrabbedInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerBroadcast in onViewCreated, so each created view holds exactly one
        // registration.
        unregisterBroadcast();
    }

    /**
     * Reacts only to send-success broadcasts whose delivery id list contains the pending resend
     * copy's id; broadcasts for other messages are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("ACTION_RED_ENVELOPE_SEND_SUCCESSFULLY".equals(action)) {

                List<String> deliveryIdList = intent.getStringArrayListExtra("DATA_MSG_IDS");

                if(null != mRedEnvelopeChatMessageReSend && deliveryIdList.contains(mRedEnvelopeChatMessageReSend.deliveryId)) {
                    // Persists and announces the resent copy before dismissing the dialog that the
                    // notify click left showing.
                    updatedRedEnvelopeChatMessageResend();
                    mProgressDialogHelper.dismiss();
                    toast(R.string.send_red_envelope_successfully);
                }

            }
        }
    };


    /**
     * Stores the resent copy through the chat DAO and then notifies message listeners, so the chat
     * shows the new envelope message.
     */
    private void updatedRedEnvelopeChatMessageResend() {
        final Context context = BaseApplicationLike.baseContext;
        ChatDaoService.getInstance().insertOrUpdateMessage(context, mRedEnvelopeChatMessageReSend);
        ChatMessageHelper.notifyMessageReceived(mRedEnvelopeChatMessageReSend, true);
    }

    @Override
    protected void findViews(final View view) {
        mVTitleBar = view.findViewById(R.id.v_title_bar_common);
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);
        mRvGrabbedInfo = view.findViewById(R.id.rv_grabbed_info);
        mVTitleBarBottomLine = view.findViewById(R.id.v_line_bottom);

        mFlNotifyRedEnvelope = view.findViewById(R.id.fl_notify_red_envelope);
        mTvNotifyRedEnvelope = view.findViewById(R.id.tv_notify_red_envelope);

        findHeader();

        // Created here so that the notify click and refreshGrabbedInfo can both show and dismiss
        // the same dialog.
        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
    }

    private void findHeader() {
        LayoutInflater layoutInflater = LayoutInflater.from(getLifecycleActivity());
        // Inflated with no parent, because the adapter, not this layout, attaches it to the list.
        mVHeaderRedEnvelopeDetail = layoutInflater.inflate(R.layout.layout_red_envelope_detail_header, null);
        mIvAvatar = mVHeaderRedEnvelopeDetail.findViewById(R.id.iv_avatar);
        mTvName = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_name);
        mTvAction = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_action);
        mTvMoneyInfo = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_money_info);
        mTvUnit = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_unit);
        mTvCongratulations = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_congratulations);
        mTvCheckAccount = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_check_account);
        mTvGrabbedStatus = mVHeaderRedEnvelopeDetail.findViewById(R.id.tv_grabbed_status);
    }

    /**
     * Uses the application context with LocalBroadcastManager, so the registration does not hold
     * this fragment's activity; unregisterBroadcast must use the same manager.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_RED_ENVELOPE_SEND_SUCCESSFULLY");

        Context context = BaseApplicationLike.baseContext;
        LocalBroadcastManager.getInstance(context).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unregisterBroadcast() {
        Context context = BaseApplicationLike.baseContext;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Dereferences views assigned in findViews and findHeader, so those must run first.
     */
    private void registerListener() {
        mTvCheckAccount.setOnClickListener(v -> {
            startActivity(MyWalletActivity.getIntent(getLifecycleActivity()));
        });

        mIvBack.setOnClickListener(v -> onBackPressed());

        mTvNotifyRedEnvelope.setOnClickListener(v -> {
            // Rate check keyed by the envelope's transaction id; when the service refuses, only a
            // toast is shown and nothing is sent.
            if(!WalletService.getInstance().isSendLegal(mRedEnvelopeChatMessage.mTransactionId)) {
                toast(R.string.handle_too_frequent);
                return;
            }

            // The dialog stays up until the receiver sees this copy's delivery id in a
            // send-success broadcast.
            mProgressDialogHelper.show();

            try {
                // Sends a clone rather than the original. The clone gets a new delivery time and a
                // random UUID as its delivery id, so it goes out as a new message while the shown
                // envelope stays unchanged.
                mRedEnvelopeChatMessageReSend = (RedEnvelopeChatMessage) mRedEnvelopeChatMessage.clone();
                mRedEnvelopeChatMessageReSend.deliveryTime = TimeUtil.getCurrentTimeInMillis();
                mRedEnvelopeChatMessageReSend.deliveryId = UUID.randomUUID().toString();
                ChatSendOnMainViewService.sendNewMessageToIM(null, mRedEnvelopeChatMessageReSend);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The list is created here even without arguments, because initAdapter and the success
     * callback always use it.
     */
    private void initData() {
        mRedEnvelopeGrabbedInfoList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRedEnvelopeChatMessage = (RedEnvelopeChatMessage) bundle.getSerializable("DATA_RED_ENVELOPE_MESSAGE");
            mRedEnvelopeId = bundle.getString("DATA_RED_ENVELOPE_ID");
        }
    }

    /**
     * Prefers the local chat message. Without one this returns mRemoteResult, which is null until
     * the query succeeds. Every refresh method returns early on null, so an id-only envelope shows
     * an empty header until then.
     */
    private IRedEnvelopeDetailInterface getRedEnvelopeDetailShow() {
        if(null != mRedEnvelopeChatMessage) {
            return mRedEnvelopeChatMessage;
        }

        return mRemoteResult;
    }

    private void initAdapter() {
        mGrabRedEnvelopeInfoAdapter = new GrabRedEnvelopeInfoAdapter(mRedEnvelopeGrabbedInfoList);
        mGrabRedEnvelopeInfoAdapter.addHeaderView(mVHeaderRedEnvelopeDetail);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false);
        mRvGrabbedInfo.setLayoutManager(linearLayoutManager);
        mRvGrabbedInfo.setAdapter(mGrabRedEnvelopeInfoAdapter);
    }

    /**
     * Repaints the common title bar for this screen (colored background, white back icon and
     * title, bottom line hidden), then fills the header from whatever data is available yet.
     */
    private void initRefreshUI() {
        mVTitleBar.setBackgroundColor(Color.parseColor("#C73E41"));
        mIvBack.setImageResource(R.mipmap.icon_back_white);
        mTvTitle.setTextColor(ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.white));
        mVTitleBarBottomLine.setVisibility(View.GONE);

        mTvTitle.setText(R.string.red_envelop);
        mTvUnit.setText(WalletHelper.getAssetCoinNameCompatible());

        refreshRedEnvelopeInfoView();
    }

    /**
     * Waits for the pre-draw pass so the notify bar has a measured height, then gives the list
     * that much bottom padding. Returning false skips this one frame so it is redrawn with the
     * padding, and removing the listener makes it run only once.
     */
    private void adjustRecyclerViewPadding() {
        mFlNotifyRedEnvelope.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mRvGrabbedInfo.setPadding(0, 0, 0, mFlNotifyRedEnvelope.getHeight());
                mFlNotifyRedEnvelope.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * Each step reads getRedEnvelopeDetailShow on its own, so it is safe to call again after
     * mRemoteResult is set.
     */
    private void refreshRedEnvelopeInfoView() {
        refreshActionView();
        setNameView();
        refreshAvatarView();
        refreshGrabbedMoneyUI();
        refreshRemarkView();
    }

    private void refreshAvatarView() {
        IRedEnvelopeDetailInterface redEnvelopeDetailInterface = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailInterface) {
            return;
        }

        AvatarHelper.setUserAvatarById(mIvAvatar, redEnvelopeDetailInterface.getSenderId(), redEnvelopeDetailInterface.getSenderDomainId(), false, true);
    }

    private void refreshRemarkView() {
        IRedEnvelopeDetailInterface redEnvelopeDetailShow = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailShow) {
            return;
        }

        mTvCongratulations.setText(redEnvelopeDetailShow.getRemark());
    }

    private void refreshActionView() {
        IRedEnvelopeDetailInterface redEnvelopeDetailShow = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailShow) {
            return;
        }

        // Only the two known rules set a label; any other rule leaves the layout's default text.
        if(RedEnvelopeRule.EQUIVALENT == redEnvelopeDetailShow.getRedEnvelopeRule()){
            mTvAction.setText(R.string.normal_red_envelope);
        } else if(RedEnvelopeRule.RANDOM == redEnvelopeDetailShow.getRedEnvelopeRule()){
            mTvAction.setText(R.string.lucky_red_envelope);
        }
    }

    private void refreshGrabbedMoneyUI() {
        IRedEnvelopeDetailInterface redEnvelopeDetailShow = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailShow) {
            return;
        }

        // A grabbed amount of zero or less hides the money, the unit and the wallet link together,
        // since the current user has nothing to view.
        if(0 >= redEnvelopeDetailShow.getGrabbedMoney(BaseApplicationLike.baseContext)) {
            mTvMoneyInfo.setVisibility(View.GONE);
            mTvUnit.setVisibility(View.GONE);
            mTvCheckAccount.setVisibility(View.GONE);
        } else {

            mTvMoneyInfo.setText(WalletHelper.getShowFortune(redEnvelopeDetailShow.getGrabbedMoney(BaseApplicationLike.baseContext)));

            mTvMoneyInfo.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.VISIBLE);
            mTvCheckAccount.setVisibility(View.VISIBLE);
        }
    }


    private void setNameView() {
        IRedEnvelopeDetailInterface redEnvelopeDetailInterface = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailInterface) {
            return;
        }

        SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                .setUserId(redEnvelopeDetailInterface.getSenderId())
                .setDomainId(redEnvelopeDetailInterface.getSenderDomainId())
                .setTextView(mTvName);

        // In a discussion chat the receiver id is the discussion, and it is passed so the sender's
        // name can be resolved within that discussion.
        if(redEnvelopeDetailInterface.isContextW6sDiscussionChat()){
            params.setDiscussionId(redEnvelopeDetailInterface.getReceiverId());
        }
        ContactShowNameHelper.setReadableNames(params);
    }

    private void refreshGrabbedInfo() {
        // Queries by the message's transaction id, or by the argument id when no message was
        // passed.
        CheckRedEnvelopeGainDetailRequestJson requestJson = CheckRedEnvelopeGainDetailRequestJson.newInstance()
                .setEnvelopeId(getTransactionId());

        mProgressDialogHelper.show();
        WalletService.queryRedEnvelopeGainDetail(requestJson, new BaseNetWorkListener<QueryRedEnvelopeGainDetailResponseJson.Result>() {
            @Override
            public void onSuccess(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {
                mProgressDialogHelper.dismiss();
                // Runs first so that the message's grabbed money and its grabbed-out and expired
                // flags are brought in line with the server before the views below read them.
                checkRedEnvelopeMessage(remoteResult);

                if(shouldShowNotifyView(remoteResult)){
                    mFlNotifyRedEnvelope.setVisibility(View.VISIBLE);
                    adjustRecyclerViewPadding();
                } else {
                    mFlNotifyRedEnvelope.setVisibility(View.GONE);
                }

                // With a local message the header was already filled in initRefreshUI; only an
                // id-only envelope needs the server result to fill it now.
                if(null == mRedEnvelopeChatMessage) {
                    mRemoteResult = remoteResult;
                    refreshRedEnvelopeInfoView();
                }

                refreshGrabbedStatusView(remoteResult);
                setGrabbedAdapterDiscussionId();
                // Appends to the list rather than replacing it; the query runs once per created
                // view on a list that initData created empty.
                mRedEnvelopeGrabbedInfoList.addAll(remoteResult.mGrabbedInfoList);
                mGrabRedEnvelopeInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                mProgressDialogHelper.dismiss();
                // On failure the status line stays hidden and the list stays empty; the error goes
                // to the shared handler.
                mTvGrabbedStatus.setVisibility(View.GONE);
                ErrorHandleUtil.handleError(errorCode, errorMsg);
            }
        });
    }

    private void setGrabbedAdapterDiscussionId() {
        IRedEnvelopeDetailInterface redEnvelopeDetailShow = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailShow) {
            return;
        }

        // The adapter needs the discussion id only in a discussion chat, matching what setNameView
        // does for the header name.
        if(redEnvelopeDetailShow.isContextW6sDiscussionChat()){
            mGrabRedEnvelopeInfoAdapter.setDiscussionId(redEnvelopeDetailShow.getReceiverId());
        }
    }

    private String getTransactionId() {
        if (null != mRedEnvelopeChatMessage) {
            return mRedEnvelopeChatMessage.mTransactionId;
        }

        return mRedEnvelopeId;
    }

    /**
     * The notify bar is offered only for a local message that is a discussion envelope sent by the
     * current user, not grabbed out, and not expired by either the server result or the message's
     * own flag.
     */
    private boolean shouldShowNotifyView(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {
        if(null == mRedEnvelopeChatMessage) {
            return false;
        }

        if(remoteResult.isExpired()){
            return false;
        }

        return mRedEnvelopeChatMessage.isContextW6sDiscussionChat() &&
                User.isYou(BaseApplicationLike.baseContext ,mRedEnvelopeChatMessage.from) &&
                !isGrabbedOut(remoteResult) &&
                !mRedEnvelopeChatMessage.mRedEnvelopeExpired;
    }

    /**
     * In a discussion, a grabbed-out envelope shows only the total. Otherwise it shows grabs over
     * count, e.g. 3 entries with mCount 5 gives "3/5", plus the total. In a one-to-one chat the
     * sender sees a grabbed or not-yet-grabbed status, and the receiver sees the self-grabbed
     * status. All of them use the formatted remoteResult.mAmount.
     */
    private void refreshGrabbedStatusView(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {
        IRedEnvelopeDetailInterface redEnvelopeDetailShow = getRedEnvelopeDetailShow();
        if(null == redEnvelopeDetailShow) {
            return;
        }

        if(redEnvelopeDetailShow.isContextW6sDiscussionChat()){

            if(isGrabbedOut(remoteResult)) {
                String usedTotalMoney = WalletHelper.getShowFortune(remoteResult.mAmount);
                mTvGrabbedStatus.setText(getStrings(R.string.red_envelope_grabbed_out_status, usedTotalMoney, WalletHelper.getAssetCoinNameCompatible()));
            } else {
                String grabbedInfo = remoteResult.mGrabbedInfoList.size() + "/" + remoteResult.mCount;
                String usedTotalMoney = WalletHelper.getShowFortune(remoteResult.mAmount);
                mTvGrabbedStatus.setText(getStrings(R.string.discussion_red_envelope_grabbed_status, grabbedInfo, usedTotalMoney, WalletHelper.getAssetCoinNameCompatible()));
            }

        } else {
            if(User.isYou(BaseApplicationLike.baseContext, redEnvelopeDetailShow.getSenderId())) {
                String usedTotalMoney = WalletHelper.getShowFortune(remoteResult.mAmount);

                if(isGrabbedOut(remoteResult)) {
                    mTvGrabbedStatus.setText(getStrings(R.string.user_red_envelope_peer_grabbed_status, usedTotalMoney, WalletHelper.getAssetCoinNameCompatible()));
                } else {
                    mTvGrabbedStatus.setText(getStrings(R.string.user_red_envelope_peer_not_grab, usedTotalMoney, WalletHelper.getAssetCoinNameCompatible()));
                }

            } else {
                mTvGrabbedStatus.setText(getStrings(R.string.user_red_envelope_self_grabbed_status, WalletHelper.getShowFortune(remoteResult.mAmount), WalletHelper.getAssetCoinNameCompatible()));
            }
        }
        mTvGrabbedStatus.setVisibility(View.VISIBLE);
    }

    private boolean isGrabbedOut(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {
        // Counts grab entries against the envelope count. For example, 5 entries with mCount 5, or
        // more, counts as grabbed out, and 4 of 5 does not.
        return remoteResult.mGrabbedInfoList.size() >= remoteResult.mCount;
    }

    private String getGrabbedMoneyInfo(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {
        long totalUsedMoney = 0;
        for (RedEnvelopeGrabbedInfo grabbedInfo :remoteResult.mGrabbedInfoList) {
            totalUsedMoney += grabbedInfo.mAmount;
        }

        return WalletHelper.getShowFortune(totalUsedMoney) + "/" + WalletHelper.getShowFortune(remoteResult.mAmount);
    }

    @Override
    protected boolean onBackPressed() {
        // Closes the screen itself and returns false.
        finish();

        return false;
    }

    /**
     * Only moves the snapped-up and expired flags from false to true, when the server shows the
     * envelope grabbed out or expired. A flag already set is never cleared here.
     */
    private void checkRedEnvelopeMessage(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {
        if(null == mRedEnvelopeChatMessage) {
            return;
        }

        calibrateRedEnvelopeMessage(remoteResult);

        if(!mRedEnvelopeChatMessage.mSnappedUp) {
            if(isGrabbedOut(remoteResult)) {
                WalletHelper.updateSnappedUpStatus(mRedEnvelopeChatMessage);
            }
        }

        if(!mRedEnvelopeChatMessage.mRedEnvelopeExpired) {
            if(remoteResult.isExpired()) {
                WalletHelper.updateRedEnvelopeExpiredStatus(mRedEnvelopeChatMessage);
            }
        }
    }

    private void calibrateRedEnvelopeMessage(QueryRedEnvelopeGainDetailResponseJson.Result remoteResult) {

        if(null == mRedEnvelopeChatMessage) {
            return;
        }

        // 消息中未记录抢到的金额时, 用服务端返回的数据校准
        if(0 >= mRedEnvelopeChatMessage.mGrabbedMoney) {
            // Looks up the current user's own entry in the server's grab list. If the user did not
            // grab, nothing changes, and the money row stays hidden.
            RedEnvelopeGrabbedInfo grabbedInfo = remoteResult.findMyGrabbedInfo(BaseApplicationLike.baseContext);
            if(null != grabbedInfo) {
                mRedEnvelopeChatMessage.mGrabbedMoney = grabbedInfo.mAmount;
                WalletHelper.updateGrabbedMoney(mRedEnvelopeChatMessage, mRedEnvelopeChatMessage.mGrabbedMoney);
                // Refreshes the money row at once, because the header was drawn from the message
                // before this value was known.
                refreshGrabbedMoneyUI();
            }
        }
    }
}
