/*
 * Full-screen dialog for a red envelope message. It shows the giver's avatar and readable name,
 * the greeting, and either the grabbed amount or a grabbed-out notice. It also shows whether the
 * envelope is a normal or a lucky one. The message must be supplied through setData before the
 * dialog is shown, because onViewCreated reads it back from the arguments and refreshUI
 * dereferences it. Tapping the root layout or the cancel icon closes the dialog, and the detail
 * link opens RedEnvelopeDetailActivity and then closes it.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.BasicDialogFragment;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.wallet.activity.RedEnvelopeDetailActivity;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;

/**
 * 抢红包弹窗
 */
public class GrabRedEnvelopeDiaLogFragment extends BasicDialogFragment {

    private RelativeLayout mRlRoot;

    private ImageView mIvGiverAvatar;
    private TextView mTvName;
    private TextView mTvNameAction;

    private LinearLayout mLlMoneyArea;
    private TextView mTvMoneyInfo;
    private TextView mTvUnit;

    private TextView mTvCongratulations;

    private TextView mTvCheckDetail;

    private ImageView mIvCancel;

    /**
     * Filled from the fragment arguments in initData rather than set directly, so it is restored
     * with the arguments when the fragment is recreated.
     */
    private RedEnvelopeChatMessage mRedEnvelopeChatMessage;

    public static final String DATA_RED_ENVELOPE_MESSAGE = "DATA_RED_ENVELOPE_MESSAGE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme without an action bar; the dimmed look comes from the
        // semi-transparent window background set in onViewCreated.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grab_red_envelope, container, false);
        findViews(view);
        registerListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window background is set here, once the dialog window exists; initData must run
        // before refreshUI, which reads mRedEnvelopeChatMessage.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent_70);
        initData();
        refreshUI();
    }

    private void findViews(View view) {
        mRlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        mIvGiverAvatar = (ImageView) view.findViewById(R.id.iv_giver_avatar);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvNameAction = (TextView) view.findViewById(R.id.tv_name_action);
        mLlMoneyArea = (LinearLayout) view.findViewById(R.id.ll_money_area);
        mTvMoneyInfo = (TextView) view.findViewById(R.id.tv_money_info);
        mTvUnit = (TextView) view.findViewById(R.id.tv_unit);
        mTvCongratulations = (TextView) view.findViewById(R.id.tv_congratulations_remark);
        mTvCheckDetail = (TextView) view.findViewById(R.id.tv_check_detail);
        mIvCancel = (ImageView) view.findViewById(R.id.iv_cancel);
    }

    private void refreshUI() {
        setNameView();

        // The avatar is looked up by the sender id and sender domain carried in the message.
        AvatarHelper.setUserAvatarById(mIvGiverAvatar, mRedEnvelopeChatMessage.from, mRedEnvelopeChatMessage.mFromDomain, false, true);



        mTvUnit.setText(WalletHelper.getAssetCoinNameCompatible());
        mTvCongratulations.setText(mRedEnvelopeChatMessage.mRemark);


        // A positive grabbed amount, e.g. 5, is formatted by getShowFortune and shown with the
        // coin unit visible; zero or less hides the unit and shows the grabbed-out text instead.
        if (0 < mRedEnvelopeChatMessage.mGrabbedMoney) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvMoneyInfo.setText(WalletHelper.getShowFortune(mRedEnvelopeChatMessage.mGrabbedMoney));


        } else {
            mTvUnit.setVisibility(View.GONE);
            mTvMoneyInfo.setText(R.string.grab_out);

        }
        //如果为普通红包
        if (mRedEnvelopeChatMessage.mRedEnvelopeRule == RedEnvelopeRule.EQUIVALENT ) {
            mTvNameAction.setText(R.string.normal_red_envelope);

        } else if (mRedEnvelopeChatMessage.mRedEnvelopeRule == RedEnvelopeRule.RANDOM) {
            mTvNameAction.setText(R.string.lucky_red_envelope);

        }
    }

    private void setNameView() {
        SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams()
                .setUserId(mRedEnvelopeChatMessage.from)
                .setDomainId(mRedEnvelopeChatMessage.mFromDomain)
                .setTextView(mTvName);
        // In a discussion, the message's to field is passed as the discussion id so the name is
        // resolved within that discussion.
        if (mRedEnvelopeChatMessage.isContextW6sDiscussionChat()) {
            setReadableNameParams.setDiscussionId(mRedEnvelopeChatMessage.to);
        }
        ContactShowNameHelper.setReadableNames(setReadableNameParams);
    }

    private void registerListener() {

        mIvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // The detail activity is started with the lifecycle activity as context before the dialog
        // is dismissed.
        mTvCheckDetail.setOnClickListener(v -> {
            startActivity(RedEnvelopeDetailActivity.getIntent(getLifecycleActivity(), mRedEnvelopeChatMessage));
            dismiss();
        });

        mRlRoot.setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    protected void changeStatusBar(View view) {
        // The status bar uses the same semi-transparent color as the window background.
        StatusBarUtil.setColorNoTranslucent(((ViewGroup) view), getDialog().getWindow(), ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.transparent_70));
    }

    /**
     * 设置数据
     */
    public void setData(RedEnvelopeChatMessage redEnvelopeMessage) {
        // Replaces any earlier arguments with a fresh Bundle holding the message; call it before
        // the dialog is shown.
        Bundle data = new Bundle();
        data.putSerializable(DATA_RED_ENVELOPE_MESSAGE, redEnvelopeMessage);
        setArguments(data);
    }

    private void initData() {
        Bundle data = getArguments();
        // With no arguments the field stays null, so setData is a precondition for showing the
        // dialog.
        if (data != null) {
            mRedEnvelopeChatMessage = (RedEnvelopeChatMessage) data.getSerializable(DATA_RED_ENVELOPE_MESSAGE);
        }
    }
}
