/*
 * Shows the signed-in user's points screen: a fixed single-column list of three point functions,
 * plus a header with the point total, the member level name and the level icon. onViewCreated
 * adjusts the title bar, builds the list and wires clicks. Every onResume calls refreshData, which
 * signs a request, fetches member details on a background executor and writes the results into the
 * header views on the main thread. The header values are read from the reply's result.member.
 */
package com.selnotro.atwork.modules.wallet.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor;
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.cordova.plugin.HTMemberPlugin;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil;
import com.selnotro.atwork.modules.wallet.adapter.MyIntegralAdapter;
import com.selnotro.atwork.modules.wallet.model.MyIntegralFunctionItem;
import com.selnotro.atwork.modules.wallet.model.MyIntegralFunctionType;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.ImageCacheHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyIntegralFragment extends BackHandledFragment {

    private RecyclerView mRvIntegralFunctions;
    private ImageView mTitleBarCommonBack;
    private ImageView mIvHelpDoc, mIvLevel;
    private RelativeLayout mRlTitleBar;
    private LinearLayout mLlTitleBarInner;
    /**
     * Built fresh by initMyIntegralFunctionItemList each time the view is created; its insertion
     * order (collect, receipts and payments, modify mobile) is the display order.
     */
    private List<MyIntegralFunctionItem> myIntegralFunctionItemList;
    private MyIntegralAdapter mMyIntegralAdapter;
    private TextView mTvMyIntegral, mTvDiamondMember;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_integral, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three calls read view fields bound in findViews, so they run after
        // super.onViewCreated; the status bar is made transparent only after the title bar margin
        // has been adjusted.
        adjustHeaderBar();
        initView();
        registerListener();
        StatusBarUtil.setTransparentForImageView(getLifecycleActivity(), null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so coming back from another screen
        // fetches the point total and level again.
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void findViews(View view) {
        mTitleBarCommonBack = view.findViewById(R.id.tv_title_bar_common_back);
        mIvHelpDoc = view.findViewById(R.id.iv_help_doc);
        mRvIntegralFunctions = view.findViewById(R.id.rv_integral_functions);
        mRlTitleBar = view.findViewById(R.id.rl_title_bar);
        mLlTitleBarInner = view.findViewById(R.id.ll_title_bar_inner);
        mTvMyIntegral = view.findViewById(R.id.tv_my_integral);
        mIvLevel = view.findViewById(R.id.iv_level);
        mTvDiamondMember = view.findViewById(R.id.tv_diamond_member);
    }

    /**
     * When WorkplusStatusBarHelper reports the status bar as not legal, the inner title bar's top
     * margin is reduced by the status bar height; for example, a 72px margin with a 24px status
     * bar becomes 48px. The height is subtracted from the current margin, so this must run only
     * once per freshly inflated view.
     */
    private void adjustHeaderBar(){
        if (!WorkplusStatusBarHelper.isStatusBarLegal()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlTitleBarInner.getLayoutParams();
            params.setMargins(0, params.topMargin - StatusBarUtil.getStatusBarHeight(BaseApplicationLike.baseContext), 0, 0);

            mLlTitleBarInner.setLayoutParams(params);
        }
    }

    private void initMyIntegralFunctionItemList() {
        myIntegralFunctionItemList = new ArrayList<>();
        MyIntegralFunctionItem collectIntegralItem = new MyIntegralFunctionItem(MyIntegralFunctionType.COLLECT_INTEGRAL, R.mipmap.icon_collar_score, R.string.collect_integral);
        myIntegralFunctionItemList.add(collectIntegralItem);
        MyIntegralFunctionItem detailsOfReceiptsAndPaymentsItem = new MyIntegralFunctionItem(MyIntegralFunctionType.DETAILS_OF_RECEIPTS_AND_PAYMENTS, R.mipmap.icon_details_of_receipts_and_payments, R.string.details_of_receipts_and_payments);
        myIntegralFunctionItemList.add(detailsOfReceiptsAndPaymentsItem);
        MyIntegralFunctionItem modifyMobileNumberItem = new MyIntegralFunctionItem(MyIntegralFunctionType.MODIFY_MOBILE_NUMBER, R.mipmap.icon_modify_mobile_number, R.string.modify_mobile_number);
        myIntegralFunctionItemList.add(modifyMobileNumberItem);
    }

    private void initView() {
        initMyIntegralFunctionItemList();

        // One span in vertical orientation makes the staggered grid behave as a plain
        // single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRvIntegralFunctions.setLayoutManager(staggeredGridLayoutManager);
        mMyIntegralAdapter = new MyIntegralAdapter(getLifecycleActivity(), myIntegralFunctionItemList);
        mRvIntegralFunctions.setAdapter(mMyIntegralAdapter);
    }

    private void registerListener() {
        mTitleBarCommonBack.setOnClickListener(v -> onBackPressed());
        mIvHelpDoc.setOnClickListener(v -> {

        });
    }

    private void refreshData() {
        // The user id, timestamp, nonce and signature are computed on the calling main thread and
        // captured by the task; the timestamp and nonce both come from the millisecond clock.
        final String userId = LoginUserInfo.getInstance().getLoginUserId(mActivity);
        final String timeStamp = System.currentTimeMillis() + "";
        final String nonce = System.currentTimeMillis() + "";
        final String signature = HTMemberPlugin.getGetSignature("YOUR_MEMBER_APP_ID", timeStamp, nonce, "YOUR_MEMBER_APP_KEY");

        // Started with executeOnExecutor on HighPriorityCachedTreadPoolExecutor rather than
        // AsyncTask's default serial executor; doInBackground runs there and onPostExecute runs
        // back on the main thread.
        new AsyncTask<Void, Void, HttpResult>() {

            @Override
            protected HttpResult doInBackground(Void... voids) {
                // The org-specific URL template is filled by position with user id, app key,
                // signature, nonce, timestamp, a source id and a trailing "0". This argument order
                // must match the placeholders in the template returned by getMemberDetailedInfo.
                final String requestUrl = String.format(UrlConstantManager.getInstance().getMemberDetailedInfo(PersonalShareInfo.getInstance().getCurrentOrg(mActivity)), userId, "YOUR_MEMBER_APP_KEY", signature, nonce,
                        timeStamp, "SOURCEID", "0");

                return HttpURLConnectionComponent.getInstance().getHttp(requestUrl);
            }

            @Override
            protected void onPostExecute(HttpResult httpResult) {
                // When the request fails, or the screen was left before the reply came, nothing
                // is touched, so the header keeps whatever it showed before.
                if (httpResult.isNetSuccess() && isAdded()) {
                    String result = httpResult.result;

                    // fields are read from the reply's result.member; a reply without them (the
                    // server refused) leaves the header as it was
                    String iconUrlResult, levelName, totalIntegral;
                    try {
                        JSONObject member = new JSONObject(result).getJSONObject("result").getJSONObject("member");
                        iconUrlResult = member.getString("icon_url");
                        levelName = member.getString("name");
                        totalIntegral = member.getString("total_points");
                    } catch (JSONException e) {
                        return;
                    }

                    mTvMyIntegral.setText(totalIntegral);
                    // The level name is inserted into the member_level_name format string.
                    mTvDiamondMember.setText(getString(R.string.member_level_name, levelName));

                    // The level icon is requested only when a non-empty URL was read; the
                    // bitmap is set on mIvLevel when loading completes.
                    if (!StringUtils.isEmpty(iconUrlResult)) {
                        ImageCacheHelper.loadImageByUrl(iconUrlResult, new ImageCacheHelper.ImageLoadedListener() {
                            @Override
                            public void onImageLoadedComplete(Bitmap bitmap) {
                                mIvLevel.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onImageLoadedFail() {

                            }
                        });
                    }
                }
            }
        }.executeOnExecutor(HighPriorityCachedTreadPoolExecutor.getInstance());
    }

    @Override
    protected boolean onBackPressed() {
        // Always closes the host through finish().
        finish();
        return false;
    }
}
