/*
 * Sets a six-digit wallet pay password, either for the first time (INIT, using a captcha key
 * passed in the arguments) or to recover it (FIND, which also needs the bound mobile number and an
 * SMS code). onViewCreated reads the action from the arguments, then shows or hides the mobile and
 * code rows to match it. Text watchers on every field re-run refreshDoneBtnStatus, so the Done
 * text in the title bar is enabled only when the fields the current action needs are filled.
 * Tapping Done checks the two entries, calls WalletService with the request for the current
 * action, and closes the screen on success. Sending an SMS code starts a 60-second countdown on a
 * single-thread scheduler, whose future also serves as the "countdown running" flag.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.wallet.requestJson.ForcedSetPayPasswordRequestJson;
import com.selnotro.atwork.api.sdk.wallet.requestJson.VerifyWalletMobileSecureCodeRequestJson;
import com.selnotro.atwork.component.editText.InputInfoEditText;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.utils.PatternUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.listener.TextWatcherAdapter;
import com.selnotro.atwork.modules.wallet.activity.WalletForcedSetPayPasswordActivity;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.selnotro.atwork.utils.ViewHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WalletForcedSetPayPasswordFragment extends BackHandledFragment {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRightest;
    private EditText mEtInputSecureCode;
    private TextView mTvSendSecureCode;
    private InputInfoEditText mEtInputPassword;
    private InputInfoEditText mEtInputPasswordAgain;
    private InputInfoEditText mEtInputMobile;

    private RelativeLayout mRlInputSecureCode;
    private View mVLineBottomSecureCode;
    private ProgressDialogHelper mProgressDialogHelper;

    /**
     * 验证码重发限制计时任务
     */
    private ScheduledExecutorService mTimeCountDownService = Executors.newScheduledThreadPool(1);

    /**
     * Non-null exactly while a resend countdown runs. startTimeCountDown sets it, and the tick
     * that reaches zero cancels and clears it, so isSecureCodeResendTimeCountDowning can simply
     * test it for null.
     */
    private ScheduledFuture mTimeCountDownScheduledFuture;

    /**
     * 验证码重发剩余倒计时, 单位为: 秒
     */
    private int mTimeLeft;

    /**
     * Holds WalletForcedSetPayPasswordActivity.Action.INIT or FIND, read in initData. It decides
     * which rows are shown, which fields Done requires and which request is sent.
     */
    private int mCurrentAction;
    /**
     * Captcha key from the arguments, used only by the INIT request. It stays null when the key is
     * absent.
     */
    private String mCaptureCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forced_set_pay_password, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimeCountDownService.shutdownNow();
    }

    /**
     * initData must run before initRefreshUI, because the latter branches on mCurrentAction to
     * pick the title and the visible rows.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerListener();
        initData();
        initRefreshUI();
    }

    @Override
    protected void findViews(View view) {
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);
        mTvRightest = view.findViewById(R.id.title_bar_common_right_text);
        mEtInputPassword = view.findViewById(R.id.et_input_password);
        mEtInputPasswordAgain = view.findViewById(R.id.et_input_password_again);
        mEtInputMobile = view.findViewById(R.id.et_input_mobile);
        mRlInputSecureCode = view.findViewById(R.id.rl_input_secure_code);
        mEtInputSecureCode = view.findViewById(R.id.et_input_secure_code);
        mVLineBottomSecureCode = view.findViewById(R.id.v_line_bottom_secure_code);
        mTvSendSecureCode = view.findViewById(R.id.tv_send_secure_code);
        // Built on the hosting activity. It is shown before each network call and dismissed in
        // both the success and failure callbacks.
        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
    }

    private void registerListener() {

        mIvBack.setOnClickListener((v -> onBackPressed()));
        // The entries must match (compared ignoring case) and the second must have exactly six
        // characters; since both match, this checks both lengths. For example, "12345" twice
        // passes the first test and then stops at the length test with the six-digit tip. Any
        // action value other than INIT or FIND does nothing.
        mTvRightest.setOnClickListener((v -> {

            if (!mEtInputPassword.getText().equalsIgnoreCase(mEtInputPasswordAgain.getText())) {
                toast(R.string.new_pwd_input_different);
                return;
            }

            if (6 != mEtInputPasswordAgain.getText().length()) {
                toast(R.string.please_set_6_digit_password_tip);
                return;
            }

            if (WalletForcedSetPayPasswordActivity.Action.INIT == mCurrentAction) {
                initSetPayPassword();
                return;
            }

            if (WalletForcedSetPayPasswordActivity.Action.FIND == mCurrentAction) {
                forcedSetPayPassword();
            }
        }));

        // Both password watchers only re-evaluate Done, so its state follows every keystroke.
        mEtInputPassword.setInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshDoneBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtInputPasswordAgain.setInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshDoneBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The mobile field drives two buttons: Done (needed for FIND) and the send-code button.
        mEtInputMobile.setInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshDoneBtnStatus();
                refreshSendSecureCodeBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtInputSecureCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDoneBtnStatus();
            }
        });

        // ViewHelper.focusOnLine highlights the underline below the code field while it has focus.
        mEtInputSecureCode.setOnFocusChangeListener(((v, hasFocus) -> {
            ViewHelper.focusOnLine(mVLineBottomSecureCode, hasFocus);
        }));

        // A tap during a countdown is ignored, and a number failing PatternUtils.isPhoneForEdit
        // only shows a warning. The countdown starts only after the server reports success, so a
        // failed send leaves the button ready for another try.
        mTvSendSecureCode.setOnClickListener((v -> {
            if (isSecureCodeResendTimeCountDowning()) {
                return;
            }

            String phone = mEtInputMobile.getText();
            if (!PatternUtils.isPhoneForEdit(phone)) {
                toast(R.string.input_mobile_format_warn);
                return;
            }

            mProgressDialogHelper.show();

            WalletService.sendMobileSecureCode(phone, new BaseCallBackNetWorkListener() {
                @Override
                public void onSuccess() {
                    mProgressDialogHelper.dismiss();
                    toast(R.string.secure_code_sent_successfully);
                    startTimeCountDown();
                }

                @Override
                public void networkFail(int errorCode, @Nullable String msg) {
                    ErrorHandleUtil.handleError(errorCode, msg);
                    mProgressDialogHelper.dismiss();
                }
            });

        }));
    }

    /**
     * True from the moment startTimeCountDown schedules the task until the tick that brings
     * mTimeLeft to zero clears the future.
     */
    private boolean isSecureCodeResendTimeCountDowning() {
        return mTimeCountDownScheduledFuture != null;
    }

    /**
     * Shows "60s" at once and dims and disables the button before the first tick fires, so it
     * cannot be tapped during the first second.
     */
    private void startTimeCountDown() {
        /** 60s 倒计时 */
        mTimeLeft = 60;
        mTvSendSecureCode.setText(mTimeLeft + "s");
        mTvSendSecureCode.setAlpha(0.5f);
        mTvSendSecureCode.setEnabled(false);

        // Ticks fire every second after a one-second delay. Each tick posts its work to the
        // button's view, so mTimeLeft and the text are changed only on the UI thread. Trace: 60
        // becomes 59 ("59s") after one second, and after sixty ticks it reaches 0.
        mTimeCountDownScheduledFuture = mTimeCountDownService.scheduleAtFixedRate(() -> {
            mTvSendSecureCode.post(() -> {
                mTimeLeft--;
                mTvSendSecureCode.setText(mTimeLeft + "s");
                // At zero, the "0s" just written is replaced at once by the resend label.
                // Cancelling and nulling the future stops further ticks and lets a new send start
                // a fresh countdown.
                if (mTimeLeft == 0) {
                    mTvSendSecureCode.setText(R.string.re_send_secure_code);
                    mTvSendSecureCode.setAlpha(1f);
                    mTvSendSecureCode.setEnabled(true);

                    /** 重置计时器 */
                    mTimeCountDownScheduledFuture.cancel(true);
                    mTimeCountDownScheduledFuture = null;
                }
            });

        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    private void handlePwdEditTextStatus(EditText editText, ImageView imageView) {
        int inputType = editText.getInputType();
        // 数值类型
        if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) == inputType) {
            imageView.setImageResource(R.mipmap.icon_open_eye);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setSelection(editText.getText().length());
        } else {
            imageView.setImageResource(R.mipmap.icon_close_eye);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * INIT path. It sends the captcha key from the arguments and the second entry as the new
     * password, which equals the first after the Done checks. On success it toasts and closes the
     * screen; on failure it dismisses the dialog and reports the error under the WalletSetInfo
     * module.
     */
    private void initSetPayPassword() {
        mProgressDialogHelper.show();
        WalletService.initSetPayPassword(ForcedSetPayPasswordRequestJson
                        .newInstance()
                        .setCaptchaKey(mCaptureCode)
                        .setNewPassword(mEtInputPasswordAgain.getText()),
                new BaseCallBackNetWorkListener() {
                    @Override
                    public void onSuccess() {
                        mProgressDialogHelper.dismiss();
                        toast(R.string.setting_success);
                        finish();
                    }

                    @Override
                    public void networkFail(int errorCode, @Nullable String message) {
                        mProgressDialogHelper.dismiss();
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.WalletSetInfo, errorCode, message);
                    }
                });
    }

    /**
     * FIND path. The new password is sent together with a verification request carrying the mobile
     * number and the typed SMS code. Success and failure are handled the same way as in
     * initSetPayPassword.
     */
    private void forcedSetPayPassword() {

        mProgressDialogHelper.show();

        VerifyWalletMobileSecureCodeRequestJson verifyWalletMobileSecureCodeRequestJson = VerifyWalletMobileSecureCodeRequestJson.newInstance()
                                                                                                                                 .setMobile(mEtInputMobile.getText())
                                                                                                                                 .setCode(mEtInputSecureCode.getText().toString());
        WalletService.forcedSetPayPassword(mEtInputPasswordAgain.getText(), verifyWalletMobileSecureCodeRequestJson,
                new BaseCallBackNetWorkListener() {
                    @Override
                    public void onSuccess() {
                        mProgressDialogHelper.dismiss();
                        toast(R.string.setting_success);
                        finish();
                    }

                    @Override
                    public void networkFail(int errorCode, @Nullable String message) {
                        mProgressDialogHelper.dismiss();
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.WalletSetInfo, errorCode, message);
                    }
                });
    }

    /**
     * A missing action key defaults to INIT. With no arguments bundle at all, both fields keep
     * their defaults: 0 for the action and null for the captcha key.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {

            mCurrentAction = bundle.getInt(WalletForcedSetPayPasswordActivity.DATA_ACTION, WalletForcedSetPayPasswordActivity.Action.INIT);

            mCaptureCode = bundle.getString(WalletForcedSetPayPasswordActivity.DATA_CAPTURE_CODE);
        }
    }

    /**
     * For INIT, the mobile and code rows are hidden, and refreshDoneBtnStatus then requires only
     * the two passwords. For FIND, both rows are shown.
     */
    private void initRefreshUI() {

        if (WalletForcedSetPayPasswordActivity.Action.INIT == mCurrentAction) {
            mTvTitle.setText(R.string.set_pay_password);
            mEtInputMobile.setVisibility(View.GONE);
            mRlInputSecureCode.setVisibility(View.GONE);
        } else if (WalletForcedSetPayPasswordActivity.Action.FIND == mCurrentAction) {
            mTvTitle.setText(R.string.find_pay_password);

            // When the cached wallet account has a mobile number, the field is filled and locked:
            // input is disabled, the clear icon is hidden and focus moves to the code field.
            // Without a cached number, the user types one.
            WalletAccount walletAccount = PersonalShareInfo.getInstance().getWalletAccount(getLifecycleActivity());
            if (null != walletAccount && !StringUtils.isEmpty(walletAccount.mMobile)) {
                mEtInputMobile.getEtInput().setText(walletAccount.mMobile);
                mEtInputMobile.getEtInput().setEnabled(false);
                mEtInputMobile.getIvCancel().setVisibility(View.GONE);
                mEtInputSecureCode.requestFocus();
            }
            mEtInputMobile.setVisibility(View.VISIBLE);
            mRlInputSecureCode.setVisibility(View.VISIBLE);
        }

        mTvRightest.setText(R.string.done);
        mTvRightest.setTextColor(ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.skin_primary));
        mTvRightest.setVisibility(View.VISIBLE);

        // Both password fields accept only masked numeric input.
        mEtInputPassword.setPasswordInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEtInputPasswordAgain.setPasswordInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        mEtInputMobile.setInputType(InputType.TYPE_CLASS_PHONE);

        // Evaluates Done once after setup, so it starts dimmed and disabled while the required
        // fields are empty.
        refreshDoneBtnStatus();
    }

    /**
     * Any non-empty mobile enables the button; the format is checked only on tap. The click
     * handler still returns early while a countdown runs.
     */
    private void refreshSendSecureCodeBtnStatus() {
        if (!StringUtils.isEmpty(mEtInputMobile.getText())) {

            mTvSendSecureCode.setAlpha(1f);
            mTvSendSecureCode.setEnabled(true);

            return;
        }

        mTvSendSecureCode.setAlpha(0.5f);
        mTvSendSecureCode.setEnabled(false);
    }

    /**
     * Dims Done to half opacity and disables it on the first empty required field. Mobile and code
     * are required only for FIND, so in INIT two filled passwords are enough even though the
     * hidden fields are empty.
     */
    private void refreshDoneBtnStatus() {

        if (StringUtils.isEmpty(mEtInputPassword.getText())) {
            mTvRightest.setAlpha(0.5f);
            mTvRightest.setEnabled(false);
            return;
        }

        if (StringUtils.isEmpty(mEtInputPasswordAgain.getText())) {
            mTvRightest.setAlpha(0.5f);
            mTvRightest.setEnabled(false);
            return;
        }

        if (WalletForcedSetPayPasswordActivity.Action.FIND == mCurrentAction) {
            if (StringUtils.isEmpty(mEtInputMobile.getText())) {
                mTvRightest.setAlpha(0.5f);
                mTvRightest.setEnabled(false);
                return;
            }

            if (StringUtils.isEmpty(mEtInputSecureCode.getText().toString())) {
                mTvRightest.setAlpha(0.5f);
                mTvRightest.setEnabled(false);
                return;
            }
        }

        mTvRightest.setAlpha(1f);
        mTvRightest.setEnabled(true);

    }


    /**
     * Looks at the code and both password fields but not the mobile field, so a prefilled mobile
     * number alone does not trigger the leave-confirmation.
     */
    private boolean hadInputSth() {
        if (!StringUtils.isEmpty(mEtInputSecureCode.getText().toString())) {
            return true;
        }

        if (!StringUtils.isEmpty(mEtInputPassword.getText())) {
            return true;
        }

        if (!StringUtils.isEmpty(mEtInputPasswordAgain.getText())) {
            return true;
        }

        return false;
    }

    /**
     * Serves both the title-bar back arrow and system back. With any input present, it asks for
     * confirmation and finishes only when the bright button is tapped.
     */
    @Override
    protected boolean onBackPressed() {
        if (hadInputSth()) {

            new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
                    .setContent(R.string.ask_sure_to_back)
                    .setClickBrightColorListener(atworkAlertInterface -> finish())
                    .show();

        } else {
            finish();
        }

        return false;
    }
}
