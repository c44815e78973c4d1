/*
 * Screen for changing the wallet pay password, where the user enters the old password and then the
 * new one twice. A text watcher on each field re-runs refreshDoneBtnStatus, which enables the
 * title-bar save button only when all three fields hold text. The save click validates the entries
 * locally and then calls WalletService.modifyPayPassword. Its callback closes the screen on
 * success or passes the error to ErrorHandleUtil. Pressing back closes at once when nothing was
 * typed, and otherwise asks for confirmation first.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.wallet.requestJson.ModifyPayPasswordRequestJson;
import com.selnotro.atwork.component.editText.InputInfoEditText;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.ErrorHandleUtil;

/**
 * 修改钱包支付密码详情页
 */
public class ChangeWalletPayPasswordFragment extends BackHandledFragment {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRightest;
    private InputInfoEditText mEtInputOriginalPassword;
    private InputInfoEditText mEtInputPassword;
    private InputInfoEditText mEtInputPasswordAgain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_pay_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The next two calls dereference the view fields, so findViews must have assigned them by
        // the time super.onViewCreated returns.
        super.onViewCreated(view, savedInstanceState);
        registerListener();
        initRefreshUI();
    }

    @Override
    protected void findViews(View view) {
        mIvBack = (ImageView) view.findViewById(R.id.title_bar_common_back);
        mTvTitle = (TextView) view.findViewById(R.id.title_bar_common_title);
        mTvRightest = (TextView) view.findViewById(R.id.title_bar_common_right_text);
        mEtInputOriginalPassword = view.findViewById(R.id.et_input_original_password);
        mEtInputPassword = view.findViewById(R.id.et_input_password);
        mEtInputPasswordAgain = view.findViewById(R.id.et_input_password_again);
    }

    private void registerListener() {


        mIvBack.setOnClickListener(v -> onBackPressed());


        // Only onTextChanged does work; any edit in any of the three fields re-evaluates the save
        // button.
        mEtInputOriginalPassword.setInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDoneBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtInputPassword.setInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDoneBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        mEtInputPasswordAgain.setInputTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshDoneBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Checks run in order and the first failure shows a toast and stops. The two new entries
        // must match, the confirmed entry must be exactly 6 characters long, and it must differ
        // from the old password. E.g. old 123456 with new 654321 typed twice passes, while new
        // 12345 typed twice fails the length check.
        mTvRightest.setOnClickListener(v -> {
            if (!mEtInputPassword.getText().equalsIgnoreCase(mEtInputPasswordAgain.getText())) {
                toast(R.string.new_pwd_input_different);
                return;
            }

            if (6 != mEtInputPasswordAgain.getText().length()) {
                toast(R.string.please_set_6_digit_password_tip);
                return;
            }

            if (mEtInputPasswordAgain.getText().equals(mEtInputOriginalPassword.getText())) {
                AtworkToast.showToast(getString(R.string.new_pwd_and_old_pwd_are_not_the_same));
                return;
            }

            updatePayPassword();
        });
    }

    private void initRefreshUI() {
        mTvTitle.setText(R.string.modify_pay_password);

        // The save text gets the skin primary color and is made visible; the refreshDoneBtnStatus
        // call below then sets its starting state, which is dimmed and disabled while the fields
        // are empty.
        mTvRightest.setTextColor(ContextCompat.getColor(BaseApplicationLike.baseContext, R.color.skin_primary));
        mTvRightest.setVisibility(View.VISIBLE);
        mTvRightest.setText(getString(R.string.save));

        // All three fields use the numeric password type; the 16 is handed to InputInfoEditText as
        // given, while the save click separately requires exactly 6 characters.
        mEtInputOriginalPassword.setPasswordInputType(
                InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD, 16);


        mEtInputPassword.setPasswordInputType(
                InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD, 16);

        mEtInputPasswordAgain.setPasswordInputType(
                InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD, 16);

        refreshDoneBtnStatus();

    }


    /**
     * 修改钱包支付密码
     */
    private void updatePayPassword() {

        // A new helper is made for each request and is dismissed on success and on network failure
        // alike.
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
        progressDialogHelper.show();

        // The new password is read from the confirmation field, which the click handler has
        // already checked against the first entry.
        WalletService.modifyPayPassword(ModifyPayPasswordRequestJson.newInstance()
                .setOriginalPassword(mEtInputOriginalPassword.getText())
                .setNewPassword(mEtInputPasswordAgain.getText()), new BaseCallBackNetWorkListener() {
            @Override
            public void onSuccess() {
                progressDialogHelper.dismiss();
                toast(R.string.modify_pay_pwd_successfully);
                // The screen closes only after the success toast has been raised.
                finish();
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                progressDialogHelper.dismiss();
                // Error handling is selected under the WalletModifyPwd module, using the code and
                // message returned by the request.
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.WalletModifyPwd, errorCode, errorMsg);
            }

        });
    }

    /**
     * 是否看到密码
     */
    private void handlePwdEditTextStatus(EditText editText, ImageView ivCanSee) {

        // The toggle compares the exact input type: a numeric password type switches to plain
        // numeric with the open-eye icon, and any other type switches back with the closed-eye
        // icon. In both cases the cursor is moved to the end of the existing text.
        if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) == editText.getInputType()) {
            ivCanSee.setImageResource(R.mipmap.icon_open_eye);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setSelection(editText.getText().length());

        } else {
            ivCanSee.setImageResource(R.mipmap.icon_close_eye);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 刷新右上角按钮状态
     */
    private void refreshDoneBtnStatus() {
        // Any empty field dims the button to half opacity and disables it; only when all three
        // have text is it fully opaque and enabled. Matching and length are checked only on click,
        // not here.
        if (StringUtils.isEmpty(mEtInputOriginalPassword.getText())) {
            mTvRightest.setAlpha(0.5f);
            mTvRightest.setEnabled(false);
            return;
        }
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

        mTvRightest.setAlpha(1f);
        mTvRightest.setEnabled(true);
    }

    @Override
    protected boolean onBackPressed() {
        // With all three fields empty the screen finishes directly; otherwise finish runs only
        // from the dialog's bright-color button.
        if (isInputNothing()) {
            finish();
        } else {

            new AtworkAlertDialog(getLifecycleActivity(), AtworkAlertDialog.Type.SIMPLE)
                    .setContent(R.string.ask_giveup_modify_pwd)
                    .setClickBrightColorListener(dialog -> finish())
                    .show();
        }
        return false;
    }

    /**
     * 什么都没有输入
     */
    private boolean isInputNothing() {
        return StringUtils.isEmpty(mEtInputOriginalPassword.getText())
                && StringUtils.isEmpty(mEtInputPassword.getText())
                && StringUtils.isEmpty(mEtInputPasswordAgain.getText());
    }
}
