/*
 * Runs the wallet screen that binds a mobile number to the wallet or changes it: the user types a
 * new number, requests a secure code by SMS, types the code, then taps done. The action read from
 * the arguments (INIT or MODIFY) sets the title, whether the current number is shown, and what
 * done does. INIT verifies the code and passes the returned captcha key to the forced pay-password
 * screen. MODIFY first asks for the pay password in a dialog, then submits the number, code and
 * password together. A one-thread scheduler drives a 60-second resend countdown, and its future
 * also serves as the "counting down" flag.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.api.sdk.wallet.requestJson.VerifyWalletMobileSecureCodeRequestJson;
import com.selnotro.atwork.api.sdk.wallet.responseJson.VerifyWalletMobileSecureCodeResponseJson;
import com.selnotro.atwork.component.editText.InputInfoEditText;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.utils.PatternUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.listener.TextWatcherAdapter;
import com.selnotro.atwork.modules.wallet.activity.WalletBindMobileActivity;
import com.selnotro.atwork.modules.wallet.activity.WalletForcedSetPayPasswordActivity;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.selnotro.atwork.utils.ViewHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Every view field is assigned in findViews, and every handler registered here reads from those
 * fields.
 */
public class WalletBindMobileFragment extends BackHandledFragment {
    /**
     * Shown around every network call and dismissed on both success and failure, so a failed
     * request never leaves the screen blocked.
     */
    private ProgressDialogHelper mProgressDialogHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_mobile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // registerListener reads the view fields directly, so findViews must already have assigned
        // them by this point.
        registerListener();
        initData();
        // initRefreshUI branches on mCurrentAction, so it must run after initData has read the
        // action from the arguments.
        initRefreshUI();
    }

    @Override
    protected void findViews(View view) {
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);
        mTvRightest = view.findViewById(R.id.title_bar_common_right_text);

        mTvOriginalMobileLabel = view.findViewById(R.id.tv_mobile_original_label);
        mTvOriginalMobile = view.findViewById(R.id.tv_mobile_original);
        mEtInputMobile = view.findViewById(R.id.et_input_mobile);
        mEtInputSecureCode = view.findViewById(R.id.et_input_secure_code);
        mTvSendSecureCode = view.findViewById(R.id.tv_send_secure_code);

        mVLineBottomSecure = view.findViewById(R.id.v_bottom_line_secure_code);

        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
    }

    private void registerListener() {
        mIvBack.setOnClickListener((v) -> onBackPressed());

        // 新手机号输入框
        mEtInputMobile.setInputTextWatcher(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDoneBtnStatus();

                refreshSendSecureCodeBtnStatus();
            }
        });

        // 安全验证码输入框
        mEtInputSecureCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDoneBtnStatus();
            }
        });
        // Highlights the underline under the code field while that field has focus.
        mEtInputSecureCode.setOnFocusChangeListener((v, hasFocus) -> ViewHelper.focusOnLine(mVLineBottomSecure, hasFocus));

        // 发送安全验证码
        mTvSendSecureCode.setOnClickListener((v) -> {
            // 正在倒计时的话, 屏蔽点击
            if (isSecureCodeResendTimeCountDowning()) {
                return;
            }

            String mobile = mEtInputMobile.getText();
            // 先校验手机号格式
            if (!PatternUtils.isPhoneForEdit(mobile)) {
                toast(R.string.input_mobile_format_warn);
                return;
            }
            mProgressDialogHelper.show();
            // The countdown starts only on success; on failure no future is set, so the user can
            // tap again at once.
            WalletService.sendMobileSecureCode(mobile, new BaseCallBackNetWorkListener() {
                @Override
                public void onSuccess() {
                    mProgressDialogHelper.dismiss();
                    toast(R.string.secure_code_sent_successfully);

                    // 开始倒计时
                    startTimeCountDown();
                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                    mProgressDialogHelper.dismiss();
                }
            });
        });

        // done
        mTvRightest.setOnClickListener((v) -> {
            // Only INIT and MODIFY are handled; any other action value leaves the done tap with no
            // effect.
            if (WalletBindMobileActivity.Action.INIT == mCurrentAction) {
                verifySecureCode();

            } else if (WalletBindMobileActivity.Action.MODIFY == mCurrentAction) {
                InputPayPasswordDialogFragment inputPayPasswordDialogFragment = new InputPayPasswordDialogFragment();
                inputPayPasswordDialogFragment.setData(InputPayPasswordDialogFragment.Action.MODIFY_MOBILE, "", "");
                // The password dialog is dismissed before the request starts, so only the progress
                // dialog is on screen during the call.
                inputPayPasswordDialogFragment.setOnPasswordInputDoneListener((password) -> {
                    inputPayPasswordDialogFragment.dismiss();
                    modifyMobile(password);
                });
                inputPayPasswordDialogFragment.show(getChildFragmentManager(), "inputPayPassword");
            }
        });
    }

    private void modifyMobile(String password) {
        mProgressDialogHelper.show();
        // The new number comes from the InputInfoEditText as a String, while the code field's
        // Editable must be converted with toString.
        WalletService.modifyWalletMobile(password, VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile(mEtInputMobile.getText())
                        .setCode(mEtInputSecureCode.getText().toString()), new BaseCallBackNetWorkListener() {
            @Override
            public void onSuccess() {
                mProgressDialogHelper.dismiss();
                toastOver(R.string.change_mobile_successfully);
                // On failure the screen stays open with its input kept, so the user can correct
                // the code and tap done again.
                finish();
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.WalletSetInfo, errorCode, errorMsg);
                mProgressDialogHelper.dismiss();
            }
        });

    }

    /**
     * One thread is enough because each tick only posts work to the view, so mTimeLeft and the
     * future are only ever changed on the main thread.
     */
    private ScheduledExecutorService mTimeCountDownService = Executors.newScheduledThreadPool(1);
    /**
     * Non-null exactly while a countdown is running; isSecureCodeResendTimeCountDowning tests this
     * instead of keeping a separate flag.
     */
    private ScheduledFuture mTimeCountDownScheduledFuture;

    /**
     * Seconds left before a new code may be requested; it is counted down once per tick.
     */
    private int mTimeLeft;

    private void verifySecureCode() {
        mProgressDialogHelper.show();
        WalletService.verifyWalletMobileSecureCode(VerifyWalletMobileSecureCodeRequestJson.newInstance()
                        .setMobile(mEtInputMobile.getText())
                        .setCode(mEtInputSecureCode.getText().toString()),
                new BaseNetWorkListener<VerifyWalletMobileSecureCodeResponseJson>() {
                    @Override
                    public void onSuccess(VerifyWalletMobileSecureCodeResponseJson verifyWalletMobileSecureCodeResponseJson) {
                        // 验证成功后, 进入钱包设置 init 页面
                        if (isAdded()) {
                            mProgressDialogHelper.dismiss();

                            Intent intent = WalletForcedSetPayPasswordActivity.getIntent(getLifecycleActivity(),
                                    WalletForcedSetPayPasswordActivity.Action.INIT, verifyWalletMobileSecureCodeResponseJson.mResult.mCaptchaKey);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.WalletSetInfo, errorCode, errorMsg);
                        mProgressDialogHelper.dismiss();
                    }
                });
    }

    private void startTimeCountDown() {
        // For example, "60s" is shown at once; the first tick one second later shows "59s", and
        // the sixtieth tick, about sixty seconds later, brings mTimeLeft to 0, restores the resend
        // label, and re-enables the button.
        mTimeLeft = 60;
        mTvSendSecureCode.setText(mTimeLeft + "s");
        mTvSendSecureCode.setAlpha(0.5f);
        mTvSendSecureCode.setEnabled(false);

        // 第一个参数是到时间需要执行的方法。第二个参数是第一次执行方法需要等待的时间，第三个时间是每隔多长时间执行一次
        mTimeCountDownScheduledFuture = mTimeCountDownService.scheduleAtFixedRate(() -> mTvSendSecureCode.post(() -> {
            mTimeLeft--;
            mTvSendSecureCode.setText(mTimeLeft + "s");

            if (mTimeLeft == 0) {
                mTvSendSecureCode.setText(R.string.re_send_secure_code);
                mTvSendSecureCode.setAlpha(1f);
                mTvSendSecureCode.setEnabled(true);

                // Clearing the field after cancelling is what lets the click guard allow the next
                // request.
                mTimeCountDownScheduledFuture.cancel(true);
                mTimeCountDownScheduledFuture = null;
            }
        }), 1000, 1000, TimeUnit.MILLISECONDS);
    }

    private boolean isSecureCodeResendTimeCountDowning() {
        return mTimeCountDownScheduledFuture != null;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the key is missing, INIT is used as the default.
            mCurrentAction = bundle.getInt(WalletBindMobileActivity.DATA_ACTION, WalletBindMobileActivity.Action.INIT);
        }
    }

    private void initRefreshUI() {
        if (WalletBindMobileActivity.Action.INIT == mCurrentAction) {
            mTvTitle.setText(R.string.bind_mobile);

            mTvOriginalMobileLabel.setVisibility(View.GONE);
            mTvOriginalMobile.setVisibility(View.GONE);

        } else if (WalletBindMobileActivity.Action.MODIFY == mCurrentAction) {
            mTvTitle.setText(R.string.change_mobile);

            // The current number is read from the locally stored account; if there is none, the
            // label is shown but its text is left unset.
            WalletAccount walletAccount = PersonalShareInfo.getInstance().getWalletAccount(getLifecycleActivity());
            if (null != walletAccount) {
                mTvOriginalMobile.setText(walletAccount.mMobile);
            }

            mTvOriginalMobileLabel.setVisibility(View.VISIBLE);
            mTvOriginalMobile.setVisibility(View.VISIBLE);
        }

        // Done starts disabled at half opacity and is only enabled by refreshDoneBtnStatus once
        // both fields have text.
        mTvRightest.setText(R.string.done);
        mTvRightest.setTextColor(ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.skin_primary));
        mTvRightest.setAlpha(0.5f);
        mTvRightest.setVisibility(View.VISIBLE);
        mTvRightest.setEnabled(false);

        mEtInputMobile.setHint(R.string.please_input_mobile);
        // Brings up the phone keypad for the new number.
        mEtInputMobile.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void refreshDoneBtnStatus() {
        // Done is enabled only while neither the mobile field nor the code field is empty; the
        // mobile format is not checked here.
        if (StringUtils.isEmpty(mEtInputMobile.getText())
                || StringUtils.isEmpty(mEtInputSecureCode.getText().toString())) {
            mTvRightest.setAlpha(0.5f);
            mTvRightest.setEnabled(false);

        } else {
            mTvRightest.setAlpha(1f);
            mTvRightest.setEnabled(true);
        }
    }

    private void refreshSendSecureCodeBtnStatus() {
        // This depends only on the mobile field being non-empty, so the number may still be
        // malformed when the click handler runs.
        if (StringUtils.isEmpty(mEtInputMobile.getText())) {
            mTvSendSecureCode.setAlpha(0.5f);
            mTvSendSecureCode.setEnabled(false);

        } else {
            mTvSendSecureCode.setAlpha(1f);
            mTvSendSecureCode.setEnabled(true);
        }
    }

    /**
     * Used by onBackPressed to decide whether leaving the screen would discard typed input.
     */
    private boolean hadInputSth() {
        return !StringUtils.isEmpty(mEtInputMobile.getText().toString())
                || !StringUtils.isEmpty(mEtInputSecureCode.getText().toString());
    }



    @Override
    protected boolean onBackPressed() {
        // When input exists, the screen only closes if the user confirms in the dialog; dismissing
        // the dialog keeps the screen and its input.
        if (hadInputSth()) {
            new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
                    .setContent(R.string.ask_sure_to_back)
                    .setClickBrightColorListener((alertInterface) -> finish())
                    .show();

        } else {
            finish();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimeCountDownService.shutdownNow();
    }



    /**
     * Holds WalletBindMobileActivity.Action.INIT or MODIFY, set from the arguments in initData.
     */
    private int mCurrentAction;

    private TextView mTvOriginalMobileLabel;
    private TextView mTvOriginalMobile;

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRightest;

    /**
     * An InputInfoEditText whose getText already returns a String, unlike the plain EditText for
     * the code below.
     */
    private InputInfoEditText mEtInputMobile;
    private EditText mEtInputSecureCode;
    private TextView mTvSendSecureCode;

    private View mVLineBottomSecure;

}
