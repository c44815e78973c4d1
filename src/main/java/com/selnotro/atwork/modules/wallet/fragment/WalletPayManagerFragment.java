/*
 * Pay-password management menu. Its rows open the change-password screen, the recovery screen
 * (FIND action, no captcha key) and the mobile-rebind screen (MODIFY action). The bound mobile
 * number is first shown from the cached wallet account in initRefreshUI, then reloaded from the
 * server on every onStart. That way, coming back from the rebind screen shows the current number.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.modules.wallet.activity.ChangeWalletPayPasswordActivity;
import com.selnotro.atwork.modules.wallet.activity.WalletBindMobileActivity;
import com.selnotro.atwork.modules.wallet.activity.WalletForcedSetPayPasswordActivity;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.ErrorHandleUtil;

public class WalletPayManagerFragment extends BackHandledFragment {

    private ImageView mIvBack;
    private TextView mTvTitle;

    private RelativeLayout mRlModifyPayPassword;
    private RelativeLayout mRlFindPayPassword;
    private RelativeLayout mRlModifyMobile;

    private TextView mTvMobileBind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_pay_manager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerListener();
        initRefreshUI();
    }

    /**
     * Runs on every start, not only on first creation, so the mobile label is refreshed after
     * returning from screens this menu opens.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshData();
    }

    private void refreshData() {
        // On success, the label is overwritten with the server value. On failure, the error goes
        // to ErrorHandleUtil and the previously shown number stays.
        WalletService.queryMyWalletAccountRemote(new BaseNetWorkListener<WalletAccount>() {
            @Override
            public void onSuccess(WalletAccount walletAccount) {
                mTvMobileBind.setText(walletAccount.mMobile);
            }

            @Override
            public void networkFail(int errorCode, @Nullable String message) {
                ErrorHandleUtil.handleError(errorCode, message);
            }
        });
    }

    @Override
    protected void findViews(View view) {
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);

        mRlModifyPayPassword = view.findViewById(R.id.rl_modify_pay_password);
        mRlFindPayPassword = view.findViewById(R.id.rl_find_pay_password);
        mRlModifyMobile = view.findViewById(R.id.rl_modify_mobile);

        mTvMobileBind = view.findViewById(R.id.tv_mobile);
    }

    private void registerListener() {

        mIvBack.setOnClickListener((v -> onBackPressed()));

        mRlModifyPayPassword.setOnClickListener((v -> {
            startActivity(ChangeWalletPayPasswordActivity.getIntent(getLifecycleActivity()));
        }));

        mRlFindPayPassword.setOnClickListener((v -> {
            // Recovery passes a null captcha key; that screen verifies the user with the mobile
            // number and an SMS code instead.
            startActivity(WalletForcedSetPayPasswordActivity.getIntent(getLifecycleActivity(), WalletForcedSetPayPasswordActivity.Action.FIND, null));
        }));

        mRlModifyMobile.setOnClickListener((v -> {
            startActivity(WalletBindMobileActivity.getIntent(getLifecycleActivity(), WalletBindMobileActivity.Action.MODIFY));
        }));
    }

    private void initRefreshUI() {

        mTvTitle.setText(R.string.pay_password_manager);

        // With no cached account, the label keeps its layout text until the remote query in
        // onStart returns.
        WalletAccount walletAccount = PersonalShareInfo.getInstance().getWalletAccount(getLifecycleActivity());
        if (null != walletAccount) {
            mTvMobileBind.setText(walletAccount.mMobile);
        }

    }

    /**
     * Leaves at once with no confirmation, since this menu has no input to lose.
     */
    @Override
    protected boolean onBackPressed() {


        finish();

        return false;
    }


}
