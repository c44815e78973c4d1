/*
 * Shows the wallet screen: a header with coin and bonus-point balances, followed by a list of
 * wallet functions that lead to red-envelope, income/expense and pay-password screens. The header
 * is inflated separately in findViews and attached to the adapter in initAdapter. The view first
 * renders the wallet account cached in PersonalShareInfo, then each onStart fetches the account
 * remotely and renders it again. mItemList is shared state: it is built once from the cached
 * account, handed to the adapter, and later edited so the group red-envelope row appears only when
 * the account has mass sending enabled.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.WebViewControlAction;
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.modules.discussion.activity.SelectDiscussionListActivity;
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction;
import com.selnotro.atwork.modules.wallet.activity.GiveRedEnvelopeActivity;
import com.selnotro.atwork.modules.wallet.activity.WalletBindMobileActivity;
import com.selnotro.atwork.modules.wallet.activity.WalletPayManagerActivity;
import com.selnotro.atwork.modules.wallet.adapter.MyWalletFunctionAdapter;
import com.selnotro.atwork.modules.wallet.model.MyWalletFunctionItem;
import com.selnotro.atwork.modules.wallet.model.MyWalletFunctionType;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWalletFragment extends BackHandledFragment {


    private RecyclerView mRvFunctionList;
    private View mRlHeader;
    private View mVHeaderWallet;
    private ImageView mIvBack;
    private TextView mTvHelpDoc;
    private TextView mTvCoinBalance;
    private TextView mTvMoneyUnit;
    private TextView mTvBonusPointBalance;
    private TextView mTvCoinBalanceExchange;
    private TextView mTvBonusPointExchange;
    private TextView mTvCoinBalanceLabel;
    private RelativeLayout mRlTitleBarInner;

    /**
     * Holds the list rows in display order; the same list is passed to the adapter, and item
     * clicks index into it by position.
     */
    private List<MyWalletFunctionItem> mItemList = new ArrayList<>();

    private MyWalletFunctionAdapter mMyWalletFunctionAdapter;

    /**
     * Request code for the discussion picker started in routeSendDiscussionEnvelope and matched in
     * onActivityResult.
     */
    public static int RESULT_DISCUSSIONS_SELECT = 0x1111;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_wallet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The help link is made visible only when a help document URL is configured; otherwise it
        // keeps the visibility set in the layout.
        if (!StringUtils.isEmpty(AtworkConfig.ASSET_CONFIG.getHelpDoc())) {
            mTvHelpDoc.setVisibility(View.VISIBLE);
        }
        adjustHeaderBar();
        // initAdapter must run before registerListener, which attaches the item click listener to
        // the adapter that initAdapter creates.
        initAdapter();
        registerListener();
        StatusBarUtil.setTransparentForImageView(getLifecycleActivity(), null);

        // Renders the last cached account at once, and onStart later replaces it with the remote
        // copy; a null cached account leaves the header as laid out.
        refreshUI(PersonalShareInfo.getInstance().getWalletAccount(BaseApplicationLike.baseContext));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fetches on every start, so the balances and rows refresh whenever the screen comes back
        // into view.
        refreshData();
    }

    /**
     * When the status bar is not legal, moves the inner title bar up by subtracting the status bar
     * height from its current top margin; for example, 72px minus 24px gives 48px.
     */
    private void adjustHeaderBar() {
        if (!WorkplusStatusBarHelper.isStatusBarLegal()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitleBarInner.getLayoutParams();
            params.setMargins(0, params.topMargin - StatusBarUtil.getStatusBarHeight(BaseApplicationLike.baseContext), 0, 0);

            mRlTitleBarInner.setLayoutParams(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so only a confirmed picker selection opens the
        // give-envelope screen.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (RESULT_DISCUSSIONS_SELECT == requestCode) {

            // The chosen discussions arrive as a parcelable list under DATA_DISCUSSION_LIST and
            // are passed on to the multi-discussion give-envelope screen.
            ArrayList sessions = data.getParcelableArrayListExtra("DATA_DISCUSSION_LIST");

            Intent intent = GiveRedEnvelopeActivity.getMultiDiscussionsIntent(getLifecycleActivity(), sessions);
            startActivity(intent);
        }
    }

    @Override
    protected void findViews(View view) {
        mRlTitleBarInner = view.findViewById(R.id.rl_title_bar_inner);
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvHelpDoc = view.findViewById(R.id.tv_help_doc);
        mRvFunctionList = view.findViewById(R.id.rv_wallet_functions);
        // The header comes from its own layout rather than the fragment layout, so its views exist
        // before initAdapter adds it to the adapter.
        findHeader();
    }

    private void findHeader() {
        // Because no parent is given, the header root's layout_ attributes are not applied during
        // this inflation.
        mVHeaderWallet = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.layout_header_my_wallet, null);
        mRlHeader = mVHeaderWallet.findViewById(R.id.rl_wallet_header);
        mTvCoinBalance = mVHeaderWallet.findViewById(R.id.tv_coin_balance);
        mTvMoneyUnit = mVHeaderWallet.findViewById(R.id.tv_unit);
        mTvBonusPointBalance = mVHeaderWallet.findViewById(R.id.tv_bonus_point_balance);
        mTvCoinBalanceExchange = mVHeaderWallet.findViewById(R.id.tv_exchange_coin);
        mTvBonusPointExchange = mVHeaderWallet.findViewById(R.id.tv_exchange_bonus_point);
        mTvCoinBalanceLabel = mVHeaderWallet.findViewById(R.id.tv_coin_balance_label);
    }

    private void registerListener() {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvCoinBalanceExchange.setOnClickListener(v -> {
        });

        mTvBonusPointExchange.setOnClickListener(v -> {
        });

        mTvHelpDoc.setOnClickListener(v -> {
            // Opens the configured help document URL in the in-app WebView, with sharing turned
            // off.
            WebViewControlAction webViewControlAction = WebViewControlAction.newAction()
                    .setUrl(AtworkConfig.ASSET_CONFIG.getHelpDoc())
                    .setNeedShare(false);
            startActivity(WebViewActivity.getIntent(getLifecycleActivity(), webViewControlAction));
        });

        mMyWalletFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is looked up directly in mItemList, so the row order built in
            // getMyWalletFunctionItems and refreshDiscussionEnvelopeItem decides which route runs;
            // a type with no case does nothing.
            MyWalletFunctionItem item = mItemList.get(position);
            switch (item.mMyWalletFunctionType) {
                case DISCUSSION_ENVELOPE:
                    routeSendDiscussionEnvelope();
                    break;
                case MY_ENVELOPE:
                    routeMyEnvelope();
                    break;
                case INCOME_EXPENSES_DETAIL:
                    routeIncomeAndExpenses();
                    break;
                case PAY_PASSWORD_MANAGER:
                    routePayPasswordManger();
                    break;
            }

        });
    }

    private void routePayPasswordManger() {
        // Checks mobile binding before opening pay-password management: a bound account goes to
        // WalletPayManagerActivity, otherwise the INIT bind-mobile flow starts. The progress
        // dialog is created only if WalletService reports a long load, and onResult dismisses it
        // only if it was shown.
        WalletService.isBindMobile(new WalletService.OnBindMobileResultListener() {
            // Kept per listener instance, so each binding check owns its own dialog.
            ProgressDialogHelper progressDialogHelper = null;

            @Override
            public void onResult(boolean bindMobile) {
                if (null != progressDialogHelper) {
                    progressDialogHelper.dismiss();
                }

                if (bindMobile) {
                    Intent intent = WalletPayManagerActivity.getIntent(getLifecycleActivity());
                    startActivity(intent);
                } else {
                    Intent intent = WalletBindMobileActivity.getIntent(getLifecycleActivity(), WalletBindMobileActivity.Action.INIT);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongLoading() {
                progressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
                progressDialogHelper.show();
            }
        });
    }

    private void routeSendDiscussionEnvelope() {
        // Also requires a bound mobile. Once bound, it opens the discussion picker capped at the
        // configured maximum, with a tip stating that maximum, and waits for the picker's result
        // under RESULT_DISCUSSIONS_SELECT.
        WalletService.isBindMobile(new WalletService.OnBindMobileResultListener() {
            ProgressDialogHelper progressDialogHelper = null;

            @Override
            public void onResult(boolean bindMobile) {
                if (null != progressDialogHelper) {
                    progressDialogHelper.dismiss();
                }

                if (bindMobile) {
                    DiscussionSelectControlAction discussionSelectControlAction = new DiscussionSelectControlAction();

                    discussionSelectControlAction.setMax(AtworkConfig.ASSET_CONFIG.getMaxGiveMultiDiscussionCount());
                    // The limit is turned into a string before being formatted into
                    // give_multi_discussion_max; for example, a limit of 5 is passed as "5".
                    discussionSelectControlAction.setMaxTip(BaseApplicationLike.baseContext.getString(R.string.give_multi_discussion_max, AtworkConfig.ASSET_CONFIG.getMaxGiveMultiDiscussionCount() + ""));

                    discussionSelectControlAction.setViewTitle(getStrings(R.string.select));

                    Intent intent = SelectDiscussionListActivity.getIntent(getLifecycleActivity(), discussionSelectControlAction);
                    startActivityForResult(intent, RESULT_DISCUSSIONS_SELECT);
                } else {
                    Intent intent = WalletBindMobileActivity.getIntent(getLifecycleActivity(), WalletBindMobileActivity.Action.INIT);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongLoading() {
                progressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
                progressDialogHelper.show();
            }
        });
    }

    private void routeMyEnvelope() {
        // Opens the red-envelope home page bundled in the app assets, with the red_envelope theme
        // parameter and sharing turned off.
        WebViewControlAction webViewControlAction = WebViewControlAction.newAction()
                .setUrl("file:///android_asset/www/red-envelope/home.html?theme=red_envelope")
                .setNeedShare(false);
        startActivity(WebViewActivity.getIntent(getLifecycleActivity(), webViewControlAction));
    }

    private void routeIncomeAndExpenses() {
        // Opens the bundled red-envelope detail page from the app assets, with sharing turned off.
        WebViewControlAction webViewControlAction = WebViewControlAction.newAction()
                .setUrl("file:///android_asset/www/red-envelope/detail.html")
                .setNeedShare(false);
        startActivity(WebViewActivity.getIntent(getLifecycleActivity(), webViewControlAction));
    }

    /**
     * Builds the rows, places the separately inflated header above them and shows everything as a
     * vertical linear list.
     */
    private void initAdapter() {
        List<MyWalletFunctionItem> mMyWalletFunctionItemList = getMyWalletFunctionItems();
        mMyWalletFunctionAdapter = new MyWalletFunctionAdapter(getLifecycleActivity(), mMyWalletFunctionItemList);
        mMyWalletFunctionAdapter.addHeaderView(mVHeaderWallet);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false);
        mRvFunctionList.setLayoutManager(linearLayoutManager);
        mRvFunctionList.setAdapter(mMyWalletFunctionAdapter);
    }

    @NonNull
    private List<MyWalletFunctionItem> getMyWalletFunctionItems() {
        // Rows are built from the cached account when the view is created.
        // refreshDiscussionEnvelopeItem may put the group-envelope row at index 0 before the other
        // rows are appended. For example, with mass sending enabled the order is group envelope,
        // my envelope, income and expenses, pay password.
        WalletAccount walletAccount = PersonalShareInfo.getInstance().getWalletAccount(BaseApplicationLike.baseContext);
        refreshDiscussionEnvelopeItem(walletAccount);

        MyWalletFunctionItem myRedEnvelopeItem = MyWalletFunctionItem.newInstance()
                .setMyWalletFunctionType(MyWalletFunctionType.MY_ENVELOPE)
                .setTitleResId(R.string.my_red_envelope)
                .setIconId(R.mipmap.icon_my_red_envelope);
        mItemList.add(myRedEnvelopeItem);

        MyWalletFunctionItem topBonusPointChampionListItem = MyWalletFunctionItem.newInstance()
                .setMyWalletFunctionType(MyWalletFunctionType.TOP_BONUS_POINT_CHAMPION_LIST)
                .setTitleResId(R.string.top_bonus_point_champion_list)
                .setIconId(R.mipmap.icon_top_bonus_point_champion_list);

        MyWalletFunctionItem bonusPointDetailItem = MyWalletFunctionItem.newInstance()
                .setMyWalletFunctionType(MyWalletFunctionType.BONUS_POINT_DETAIL)
                .setTitleResId(R.string.bonus_point_detail)
                .setIconId(R.mipmap.icon_bonus_point_detail);

        MyWalletFunctionItem incomeExpensesDetailItem = MyWalletFunctionItem.newInstance()
                .setMyWalletFunctionType(MyWalletFunctionType.INCOME_EXPENSES_DETAIL)
                .setTitleResId(R.string.income_expenses_detail)
                .setIconId(R.mipmap.icon_income_expenses_detail);
        mItemList.add(incomeExpensesDetailItem);

        MyWalletFunctionItem payPasswordManagerItem = MyWalletFunctionItem.newInstance()
                .setMyWalletFunctionType(MyWalletFunctionType.PAY_PASSWORD_MANAGER)
                .setTitleResId(R.string.pay_password_manager)
                .setIconId(R.mipmap.icon_pay_password_manager);
        mItemList.add(payPasswordManagerItem);

        // Returns mItemList itself rather than a copy; refreshData later edits this same list
        // before notifying the adapter.
        return mItemList;
    }

    private void refreshDiscussionEnvelopeItem(WalletAccount walletAccount) {
        // A null account, or one without mass sending, removes the group-envelope row if it is
        // present and adds nothing. For example, a refresh that turns mass sending off takes the
        // list from four rows to three.
        if (null == walletAccount || !walletAccount.mMassEnabled) {
            MyWalletFunctionItem findedItem = null;
            for (MyWalletFunctionItem itemInList : mItemList) {
                if (MyWalletFunctionType.DISCUSSION_ENVELOPE == itemInList.mMyWalletFunctionType) {
                    findedItem = itemInList;
                    break;
                }
            }
            if (null != findedItem) {
                mItemList.remove(findedItem);
            }

            return;
        }

        MyWalletFunctionItem item = MyWalletFunctionItem.newInstance()
                .setMyWalletFunctionType(MyWalletFunctionType.DISCUSSION_ENVELOPE)
                .setTitleResId(R.string.give_red_envelope)
                .setIconId(R.mipmap.icon_discussion_red_envelope);

        // The row is inserted at the front only when indexOf, which compares with equals, finds no
        // matching item in the list.
        if (-1 == mItemList.indexOf(item)) {
            mItemList.add(0, item);
        }
    }

    private void refreshData() {
        WalletService.queryMyWalletAccountRemote(new BaseNetWorkListener<WalletAccount>() {
            @Override
            public void onSuccess(WalletAccount walletAccount) {
                // The header is updated first; then the rows are reconciled against the fresh
                // account, and the adapter is notified so an added or removed row shows up.
                refreshUI(walletAccount);

                refreshDiscussionEnvelopeItem(walletAccount);
                mMyWalletFunctionAdapter.notifyDataSetChanged();


            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                // Failures go to the shared error handler, and the header and rows keep their
                // current values.
                ErrorHandleUtil.handleError(errorCode, errorMsg);
            }
        });
    }

    private void refreshUI(WalletAccount account) {
        // A null account leaves all header text unchanged.
        if (null == account) {
            return;
        }

        // The coin balance is shown through WalletHelper.getShowFortune rather than as the raw
        // mFortunes value, while bonus points are shown as they are.
        mTvCoinBalance.setText(WalletHelper.getShowFortune(account.mFortunes) + "");
        mTvMoneyUnit.setText(WalletHelper.getAssetCoinNameCompatible());
        mTvBonusPointBalance.setText(account.mBonusPoints + "");

        // The coin label is formatted with an empty argument, and the exchange label with the
        // current asset coin name.
        mTvCoinBalanceLabel.setText(getStrings(R.string.coin_balance, ""));
        mTvCoinBalanceExchange.setText(getStrings(R.string.exchange_coin, WalletHelper.getAssetCoinNameCompatible()));
    }


    @Override
    protected boolean onBackPressed() {
        // Always closes the host through finish().
        finish();
        return false;
    }

}
