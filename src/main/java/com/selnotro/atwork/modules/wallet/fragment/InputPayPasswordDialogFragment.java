/*
 * Dialog that collects the wallet pay password for one of three actions: paying, changing the
 * mobile number, or a transfer. Before the view is created, the caller uses setData to store the
 * action, amount and payee name in the arguments. It also uses setOnPasswordInputDoneListener to
 * receive the entered password. onViewCreated reads the arguments back, fills the tip and amount
 * rows for the action, focuses the input and raises the keyboard. Every close path goes through
 * the overridden dismiss, which hides the keyboard first.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.component.BasicDialogFragment;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil;
import com.selnotro.atwork.modules.wallet.component.PayPsdInputView;
import com.selnotro.atwork.utils.AtworkUtil;

/**
 * 输入支付密码弹窗
 */
public class InputPayPasswordDialogFragment extends BasicDialogFragment {

    /**
     * Argument keys shared by setData and initData.
     */
    public static String DATA_ACTION = "DATA_ACTION";
    public static String DATA_MONEY = "DATA_MONEY";
    public static String DATA_TRANSACTION_DISPLAY_NAME = "DATA_TRANSACTION_DISPLAY_NAME";

    private FrameLayout mFlRoot;
    private ImageView mIvBack;
    private PayPsdInputView mVInputPay;
    private TextView mTvPayTip;

    private LinearLayout mLlMoneyArea;
    private TextView mTvGiveMoney;
    private TextView mTvTransactionInfo;


    //当前行为
    private int mAction;
    //收款账号名称
    private String mTransactionDisplayName;
    //金额
    private String mMoney;
    //监听获取密码回调
    private PayPsdInputView.OnPasswordInputDoneListener mOnPasswordInputDoneListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent view; the dialog hosts the returned view.
        View view = inflater.inflate(R.layout.fragment_input_pay_password, null);
        findViews(view);
        registerListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent_70);
        initData();
        initRefreshUI();


        // Focus is requested at once, but the keyboard request is posted with a 300 ms delay
        // rather than made in this call.
        mVInputPay.requestFocus();
        mVInputPay.postDelayed(() -> AtworkUtil.showInput(getLifecycleActivity(), mVInputPay), 300L);
    }

    private void findViews(View view) {
        mFlRoot = (FrameLayout) view.findViewById(R.id.fl_root);
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mVInputPay = (PayPsdInputView) view.findViewById(R.id.v_input_pay);
        mTvPayTip = (TextView) view.findViewById(R.id.tv_pay_tip);
        mLlMoneyArea = (LinearLayout) view.findViewById(R.id.ll_money_area);
        mTvGiveMoney = (TextView) view.findViewById(R.id.tv_give_money);
        mTvTransactionInfo = (TextView) view.findViewById(R.id.tv_transaction_info);
    }

    private void registerListener() {

        // A tap on the root layout or on the back arrow both go through the overridden dismiss, so
        // the keyboard is hidden either way.
        mFlRoot.setOnClickListener(v -> {
            dismiss();
        });

        mIvBack.setOnClickListener(v -> {
            dismiss();
        });

        // The listener is copied onto the input view only here, during onCreateView, so
        // setOnPasswordInputDoneListener must be called before the view is created.
        mVInputPay.setOnPasswordInputDoneListener(mOnPasswordInputDoneListener);


    }


    /**
     * 设置数据
     *
     * @param action 当前行为
     * @param money 金额
     * @param transactionDisplayName 收款名称
     */
    public void setData(int action, String money, String transactionDisplayName) {
        Bundle data = new Bundle();
        data.putInt(DATA_ACTION, action);
        data.putString(DATA_MONEY, money);
        data.putString(DATA_TRANSACTION_DISPLAY_NAME, transactionDisplayName);

        setArguments(data);
    }

    private void initData() {
        Bundle data = getArguments();
        if (data != null) {
            // A missing action key yields 0 from getInt, which equals MODIFY_MOBILE.
            mAction = data.getInt(DATA_ACTION);
            mMoney = data.getString(DATA_MONEY);
            mTransactionDisplayName = data.getString(DATA_TRANSACTION_DISPLAY_NAME);
        }
    }

    private void initRefreshUI() {

        // PAY and TRANSACTION both show the amount row and the pay tip, and TRANSACTION also shows
        // the payee line when a display name is present. MODIFY_MOBILE hides the amount row. Any
        // other code leaves the layout's defaults untouched.
        if (Action.PAY == mAction) {
            // The pay_balance_by text is formatted with an empty argument.
            mTvPayTip.setText(getString(R.string.pay_balance_by, ""));
            mTvGiveMoney.setText(mMoney);
            mLlMoneyArea.setVisibility(View.VISIBLE);
        }
        else if (Action.MODIFY_MOBILE == mAction) {
            mTvPayTip.setText(getString(R.string.changing_mobile));
            mLlMoneyArea.setVisibility(View.GONE);
        }
        else if (Action.TRANSACTION == mAction) {
            mTvPayTip.setText(getString(R.string.pay_balance_by, ""));
            mTvGiveMoney.setText(mMoney);
            mLlMoneyArea.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(mTransactionDisplayName)) {
                mTvTransactionInfo.setText(getString(R.string.transaction_info, mTransactionDisplayName));
            }
        }
    }

    public void setOnPasswordInputDoneListener(PayPsdInputView.OnPasswordInputDoneListener onPasswordInputDoneListener) {
        mOnPasswordInputDoneListener = onPasswordInputDoneListener;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the dialog goes away, so it does not stay open over the
        // screen beneath.
        AtworkUtil.hideInput(getLifecycleActivity(), mVInputPay);
        super.dismiss();
    }

    /**
     * 输入支付密码的行为类型
     */
    public static class Action {
        public static int MODIFY_MOBILE = 0;
        public static int PAY = 1;

        //转账
        public static int TRANSACTION = 2;
    }

    @Override
    protected void changeStatusBar(View view) {
        StatusBarUtil.setColorNoTranslucent(((ViewGroup) view), getDialog().getWindow(), ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.transparent_70));
    }
}
