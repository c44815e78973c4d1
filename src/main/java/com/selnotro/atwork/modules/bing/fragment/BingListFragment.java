/*
 * Shows the user's bing rooms in a list under three top tabs: ALL, NEW and STAR. The ALL tab also
 * has a second send/receive/all filter, chosen from a popup. Each tab tap or filter choice asks
 * BingManager for rooms matching the current pair of filters, and the result is copied into the
 * list the adapter shares. Older items are paged in through BingLoadMoreService, walking backwards
 * by timestamp, and only while ALL is combined with the ALL second filter. Local broadcasts can
 * ask for a plain redraw or a full re-query. onViewCreated must run listeners, UI and data setup
 * in that order, because initData builds the adapter that every later query callback uses.
 */
package com.selnotro.atwork.modules.bing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter;
import com.velbevan.workplus.ui.component.recyclerview.listener.OnItemClickListener;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.SourceType;
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.shared.BingShareInfo;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2;
import com.selnotro.atwork.modules.bing.activity.NewBingActivityV2;
import com.selnotro.atwork.modules.bing.adapter.BingListAdapter;
import com.selnotro.atwork.modules.bing.component.SendOrReceiveFilterPopup;
import com.selnotro.atwork.modules.bing.model.BingRoom;
import com.selnotro.atwork.modules.bing.model.BingSecondFilter;
import com.selnotro.atwork.modules.bing.model.BingTopFilter;
import com.selnotro.atwork.modules.bing.service.BingLoadMoreService;
import com.selnotro.atwork.modules.bing.util.BingHelper;
import com.selnotro.atwork.utils.DisplayInfo;
import com.selnotro.atwork.utils.ImageDisplayHelper;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Acts as its own load-more callback, so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class BingListFragment extends BingBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * On this broadcast action the receiver only calls notifyDataSetChanged on the rooms already
     * held, with no new query.
     */
    public static final String ACTION_REFRESH_UI_ADAPTER = "ACTION_REFRESH_UI_ADAPTER";
    /**
     * On this broadcast action the receiver re-queries rooms with the current filters and keeps
     * the scroll position.
     */
    public static final String ACTION_REFRESH_UI_TOTALLY = "ACTION_REFRESH_UI_TOTALLY";

    /**
     * Argument key: when true, the fragment opens on the NEW tab instead of ALL.
     */
    public static final String DATA_BING_HAS_UNREAD = "DATA_BING_HAS_UNREAD";

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ImageView mIvBack;
    private TextView mTvTitle;
    private View mVFakeStatusBar;

    private ImageView mIvStartBing;
    private ImageView mIvSearchBing;
    private RelativeLayout mSelectAll;
    private RelativeLayout mSelectNewBing;
    private RelativeLayout mSelectStar;

    private View mLineSelectAll;
    private View mLineSelectNewBing;
    private View mLineSelectStar;
    private TextView mTvSelectAll;
    private TextView mTvSelectNewBing;
    private TextView mTvSelectStar;
    private ImageView mIvSelectAll;

    private View noData;
    private TextView mTvNoData;

    private RecyclerView mRvBingList;
    private BingListAdapter mBingListAdapter;
    /**
     * The adapter holds this same list instance, so refreshes clear and refill it in place rather
     * than replacing it.
     */
    private List<BingRoom> mBingRoomList = new ArrayList<>();

    private ProgressDialogHelper mProgressDialogHelper;

    /**
     * Remembers the second filter chosen for each top tab. Only the ALL entry is shown in the tab
     * label or changed by the popup.
     */
    private HashMap<BingTopFilter, BingSecondFilter> mFilterHashMap = new HashMap<>();
    private BingTopFilter mCurrentBingTopFilter = BingTopFilter.ALL;

    /**
     * -1 means paging has not started yet. The first load-more sets it from the last room's mTime,
     * and each later page moves it to that page's oldest deliveryTime.
     */
    private long mRealFirstTimestamp = -1;

    private boolean mRemoteHasMore = true;

    /**
     * The ALL tab has two taps: the first only selects the tab and arms this flag, the second
     * opens the filter popup. Selecting NEW or STAR disarms it, so returning to ALL needs two taps
     * again.
     */
    private boolean canShowPopWindow = false;

    private View mVWatermark;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it can fire while no view is
     * attached.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(ACTION_REFRESH_UI_ADAPTER.equals(action)){
                refreshAdapterLightly();
            } else if(ACTION_REFRESH_UI_TOTALLY.equals(action) && null != mBingListAdapter){
                refreshBingRoomList(false);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here to pair with unregisterBroadcast in onDestroy, the matching lifecycle
        // end.
        registerBroadcast();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bing_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerListener();
        // The initial tab may come from the arguments, so initData runs after initUI, and initUI
        // must not depend on the tab.
        initUI();

        initData();

        BingHelper.setWaterMark(getLifecycleActivity(), mVWatermark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterBroadcast();
    }

    @Override
    protected void findViews(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);
        mVFakeStatusBar = view.findViewById(R.id.v_fake_statusbar);

        mIvStartBing = view.findViewById(R.id.iv_bing_start);
        mIvSearchBing = view.findViewById(R.id.iv_bing_search);
        mSelectAll = view.findViewById(R.id.select_all);
        mSelectNewBing = view.findViewById(R.id.select_new_bing);
        mSelectStar = view.findViewById(R.id.select_star);

        mLineSelectAll = view.findViewById(R.id.line_select_all);
        mLineSelectNewBing = view.findViewById(R.id.line_select_new_bing);
        mLineSelectStar = view.findViewById(R.id.line_select_star);

        mTvSelectAll = view.findViewById(R.id.tv_select_all);
        mTvSelectNewBing = view.findViewById(R.id.tv_select_new_bing);
        mTvSelectStar = view.findViewById(R.id.tv_select_star);

        mIvSelectAll = view.findViewById(R.id.iv_select_all);

        noData = view.findViewById(R.id.layout_no_data);
        mTvNoData = view.findViewById(R.id.tv_no_data);

        mRvBingList = view.findViewById(R.id.rv_bing_list);

        mVWatermark = view.findViewById(R.id.v_mask_layer);

        // Used by refreshBingRoomList to cover the first load when no rooms are cached in memory.
        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
    }


    private void initData() {
        Bundle arguments = getArguments();
        // With no arguments, or a false flag, the tab stays at its default ALL.
        if(null != arguments && arguments.getBoolean(DATA_BING_HAS_UNREAD)){
            mCurrentBingTopFilter = BingTopFilter.NEW;
        }

        // Seeds a second filter for the starting tab, so cannotLoad and the first query read ALL
        // rather than an empty entry.
        mFilterHashMap.put(mCurrentBingTopFilter, BingSecondFilter.ALL);

        // The adapter must exist before checkEnableLoadMore and the query callback touch
        // mBingListAdapter.
        initAdapter();

        checkEnableLoadMore();
        refreshBingRoomList(false);

        // Paints the selected tab to match the starting filter. The refreshSelect methods assign
        // mCurrentBingTopFilter again to the same value.
        if(BingTopFilter.NEW == mCurrentBingTopFilter){
            refreshSelectNewBingUI();
        } else if(BingTopFilter.STAR == mCurrentBingTopFilter){
            refreshSelectStarUI();
        } else if(BingTopFilter.ALL == mCurrentBingTopFilter){
            refreshSelectAllUI(0);
        }
    }

    private void initAdapter() {
        mBingListAdapter = new BingListAdapter(getLifecycleActivity(), mBingRoomList);
        mBingListAdapter.setOnLoadMoreListener(this, mRvBingList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL ,false);
        mRvBingList.setLayoutManager(layoutManager);
        mRvBingList.setAdapter(mBingListAdapter);

        mRvBingList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mBingRoomList directly, because it is the list the adapter
                // displays.
                BingRoom bingRoom = mBingRoomList.get(position);

                BingDetailActivityV2.Companion.startActivity(getLifecycleActivity(), bingRoom.mBingId);
            }
        });

    }

    private void refreshBingRoomList(boolean moveToTopAfterRefresh) {
        // The spinner is shown only when BingManager has no rooms cached; the callback always
        // dismisses it.
        if(!BingManager.getInstance().hasBingRoomInMemory()){
            mProgressDialogHelper.show();
        }

        // For the NEW tab the map may hold no entry, since refreshSelectNewBingUI does not seed
        // one, so the second filter passed can be null.
        BingManager.getInstance().queryBingRoomList(getLifecycleActivity(), mCurrentBingTopFilter, mFilterHashMap.get(mCurrentBingTopFilter), (bingRoomList) -> {
            mBingRoomList.clear();
            mBingRoomList.addAll(bingRoomList);

            mBingListAdapter.setBingRoomList(mBingRoomList);
            // If the returned rooms do not fill a page, the adapter turns load-more off so a short
            // list does not trigger paging right away.
            mBingListAdapter.disableLoadMoreIfNotFullPage();

            refreshAdapterLightly();

            if (moveToTopAfterRefresh) {
                mRvBingList.scrollToPosition(0);
            }

            // The no-data layout is shown when the query returns an empty list.
            if(mBingRoomList.size() <= 0){
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.GONE);
            }

            mProgressDialogHelper.dismiss();
            // Runs after every completed query, once the list is already on screen.
            BingManager.getInstance().calibrateExpiredBingRoom();
        });
    }

    private void checkEnableLoadMore(){
        // Example: STAR, or ALL with SEND, gives true and turns load-more off; ALL with ALL turns
        // it on.
        if(cannotLoad()){
            mBingListAdapter.setEnableLoadMore(false);
        } else {
            mBingListAdapter.setEnableLoadMore(true);
        }
    }

    private void refreshAdapterLightly(){
        // Null check needed because broadcasts and skin changes can arrive before initAdapter has
        // run.
        if(null != mBingListAdapter){
            mBingListAdapter.notifyDataSetChanged();
        }
    }

    private void initUI() {
        mTvTitle.setText(R.string.message_bing);
        mTvNoData.setText(R.string.no_data_temp);

        // Pull-to-refresh is turned off, although the listener is still attached.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        DisplayInfo displayInfo = new DisplayInfo();
        displayInfo.setIconRes(R.mipmap.icon_search);
        displayInfo.setIconfontRes(R.string.w6s_skin_c_secondary_text_icf_search);
        displayInfo.setSizeDp(17f);
        displayInfo.setTintColorInt(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_icf_primary));
        ImageDisplayHelper.displayImage(mIvSearchBing, displayInfo);
    }



    private void registerListener() {
        mIvStartBing.setOnClickListener(view -> {
            NewBingActivityV2.Companion.startActivity(getLifecycleActivity(), new BingSourceInfo(SourceType.USER, "", ""), new ArrayList<>());
        });

        mIvSearchBing.setOnClickListener(view -> {
            // Search opens as a child fragment tagged "bingSearch", so it belongs to this
            // fragment's child manager.
            new BingSearchFragment().show(getChildFragmentManager(), "bingSearch");

        });

        mIvBack.setOnClickListener(v -> onBackPressed());

        mSelectAll.setOnClickListener(view -> {
            // The armed second tap rotates the arrow to 180 while the popup is open. The first tap
            // resets the rotation to 0 and arms the next tap.
            if(canShowPopWindow){
                refreshSelectAllUI(180f);
                showPopWindow();
            } else{
                refreshSelectAllUI(0);
                canShowPopWindow = true;
            }

            // Load-more is rechecked before the query, after refreshSelect has updated
            // mCurrentBingTopFilter, since cannotLoad reads it.
            checkEnableLoadMore();
            refreshBingRoomList(false);
        });


        mSelectNewBing.setOnClickListener(view -> {
            // Leaving the ALL tab disarms the popup, so the next ALL tap only reselects ALL.
            canShowPopWindow = false;

            refreshSelectNewBingUI();

            checkEnableLoadMore();

            refreshBingRoomList(false);
        });


        mSelectStar.setOnClickListener(view -> {
            canShowPopWindow = false;

            refreshSelectStarUI();

            checkEnableLoadMore();

            refreshBingRoomList(false);
        });

    }


    private void showPopWindow(){
        SendOrReceiveFilterPopup popup = new SendOrReceiveFilterPopup(getLifecycleActivity());
        // Preselects the second filter stored for ALL, the only tab that opens this popup.
        BingSecondFilter filter = mFilterHashMap.get(mCurrentBingTopFilter);

        // When the popup closes, however that happens, the arrow rotates back from 180 to 0.
        popup.setOnPopupDismissListener(() -> {
            ViewCompat.animate(mIvSelectAll)
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .rotation(0)
                    .start();
        });

        popup.setFilterMode(filter);
        popup.setPopItemOnClickListener((view, position) -> {
            // Maps popup rows to filters: 0 is SEND, 1 is RECEIVE, 2 is ALL, and any other
            // position falls back to ALL.
            BingSecondFilter f = BingSecondFilter.ALL;
            if(position == 0) {
                f = BingSecondFilter.SEND;
            } else if(1 == position){
                f = BingSecondFilter.RECEIVE;
            } else if(2 == position){
                f = BingSecondFilter.ALL;
            }

            // Stored under the current top filter, which is ALL because the popup opens only from
            // the armed ALL tab.
            mFilterHashMap.put(mCurrentBingTopFilter, f);

            refreshTvFilterUI(f);

            checkEnableLoadMore();
            // The filter changed the list's contents, so the view scrolls to the top instead of
            // keeping the old offset.
            refreshBingRoomList(true);
        });

        popup.pop(mSelectAll);
    }


    /**
     * Paging ends when a page is empty, or holds exactly one message whose deliveryTime equals the
     * requested timestamp. Such a page returned only the boundary item already known. Example:
     * request 1000 and get {1000}, so stop; get {1000, 900}, so continue.
     */
    private boolean shouldStopLoadMore(long realFirstTimestamp, BingLoadMoreService.LoadMoreResult loadMoreResult){
        if(0 == loadMoreResult.mLoadMoreBingResult.size()){
            return true;
        }

        if(1 == loadMoreResult.mLoadMoreBingResult.size()){
            for(BingPostMessage bingPostMessage : loadMoreResult.mLoadMoreBingResult.values()){
                if(realFirstTimestamp == bingPostMessage.deliveryTime){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false only for ALL with an ALL or absent second filter; every other tab or filter
     * combination blocks paging.
     */
    private boolean cannotLoad(){
        if(BingTopFilter.ALL == mCurrentBingTopFilter){
            BingSecondFilter filter = mFilterHashMap.get(mCurrentBingTopFilter);
            if(null == filter || BingSecondFilter.ALL == filter){
                return false;
            }
        }
        return true;
    }


    private void refreshSelectStarUI(){
        mCurrentBingTopFilter = BingTopFilter.STAR;

        mTvSelectAll.setTextColor(getResources().getColor(R.color.skin_secondary_text));
        mTvSelectNewBing.setTextColor(getResources().getColor(R.color.skin_secondary_text));
        mTvSelectStar.setTextColor(getResources().getColor(R.color.skin_secondary));

        mLineSelectAll.setVisibility(View.INVISIBLE);
        mLineSelectNewBing.setVisibility(View.INVISIBLE);
        mLineSelectStar.setVisibility(View.VISIBLE);

        ViewCompat.animate(mIvSelectAll)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(0)
                .start();

        // Seeds STAR with ALL the first time, so later lookups for STAR are not empty.
        BingSecondFilter filter = mFilterHashMap.get(BingTopFilter.STAR);
        if(null == filter){
            filter = BingSecondFilter.ALL;
            mFilterHashMap.put(BingTopFilter.STAR, filter);
        }
    }


    private void refreshSelectNewBingUI(){
        mCurrentBingTopFilter = BingTopFilter.NEW;

        mTvSelectAll.setTextColor(getResources().getColor(R.color.skin_secondary_text));
        mTvSelectNewBing.setTextColor(getResources().getColor(R.color.skin_secondary));
        mTvSelectStar.setTextColor(getResources().getColor(R.color.skin_secondary_text));

        mLineSelectAll.setVisibility(View.INVISIBLE);
        mLineSelectNewBing.setVisibility(View.VISIBLE);
        mLineSelectStar.setVisibility(View.INVISIBLE);

        ViewCompat.animate(mIvSelectAll)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(0)
                .start();
    }


    /**
     * The rotation is 0 for a plain selection and 180 when the popup is about to open; dismissing
     * the popup turns the arrow back to 0.
     */
    private void refreshSelectAllUI(float rotation){
        mCurrentBingTopFilter = BingTopFilter.ALL;

        mTvSelectAll.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary));
        mTvSelectNewBing.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext,R.color.skin_secondary_text));
        mTvSelectStar.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext,R.color.skin_secondary_text));

        mLineSelectAll.setVisibility(View.VISIBLE);
        mLineSelectNewBing.setVisibility(View.INVISIBLE);
        mLineSelectStar.setVisibility(View.INVISIBLE);

        ViewCompat.animate(mIvSelectAll)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(rotation)
                .start();

        // Seeds ALL with the ALL second filter if missing, so the label and cannotLoad have a
        // value to read.
        BingSecondFilter filter = mFilterHashMap.get(BingTopFilter.ALL);
        if(null == filter){
            filter = BingSecondFilter.ALL;
            mFilterHashMap.put(BingTopFilter.ALL, filter);
        }

        refreshTvFilterUI(filter);
    }

    /**
     * Only the ALL tab's text shows the second filter. A null filter leaves the text unchanged.
     */
    private void refreshTvFilterUI(BingSecondFilter filter){
        if(BingSecondFilter.ALL == filter){
            mTvSelectAll.setText(R.string.all);
        } else if(BingSecondFilter.SEND == filter){
            mTvSelectAll.setText(R.string.from_sending);
        } else if(BingSecondFilter.RECEIVE == filter){
            mTvSelectAll.setText(R.string.from_receiving);
        }
    }


    @Override
    public void onRefresh() {

    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_UI_ADAPTER);
        intentFilter.addAction(ACTION_REFRESH_UI_TOTALLY);

        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unregisterBroadcast() {
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected boolean onBackPressed() {
        // Closes the hosting screen directly and returns false.
        finish();
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // On the first request the paging start is taken from the last room in the list, using its
        // mTime.
        if(-1 == mRealFirstTimestamp){
            mRealFirstTimestamp = mBingRoomList.get(mBingRoomList.size() - 1).mTime;
        }
        // A local copy so the callback compares against the timestamp this request used, even
        // after mRealFirstTimestamp has moved.
        long realFirstTimestamp = mRealFirstTimestamp;

        // The sync time is recorded before the request is sent, whatever its outcome.
        BingShareInfo.getInstance().updateLastBingSyncTime(W6sKt.getCtxApp(), realFirstTimestamp);
        BingLoadMoreService.getInstance().loadMoreBing(realFirstTimestamp, (result) -> {
            if(!result.mSuccess){
                // On failure the cursor stays where it was, so a retry asks from the same
                // timestamp.
                mBingListAdapter.loadMoreFail();

            } else {
                // The oldest delivered message sets the start of the next request. An empty page
                // leaves the cursor unchanged.
                BingPostMessage bingPostMessage = CollectionsKt.minByOrNull(result.mLoadMoreBingResult.values(), msg -> msg.deliveryTime);
                if(null != bingPostMessage){
                    mRealFirstTimestamp = bingPostMessage.deliveryTime;
                }

                if(shouldStopLoadMore(realFirstTimestamp, result)){
                    // Ends loading and disables load-more, so no further requests fire for this
                    // list until checkEnableLoadMore turns it on again.
                    mBingListAdapter.loadMoreEnd(true);
                    mBingListAdapter.setEnableLoadMore(false);

                    LogUtil.e("load more bing   -> " + result.mLoadMoreBingResult.size());

                    mRemoteHasMore = false;
                } else {
                    // Marks this page done and leaves load-more on, so scrolling to the end
                    // requests the next page.
                    mBingListAdapter.loadMoreComplete();
                }
            }
        });

    }

    @Override
    protected View getFakeStatusBar() {
        // Returns null, so this fragment supplies no fake status bar view.
        return null;
    }

    @Override
    public void applySkin() {
        super.applySkin();

        //皮肤换了, 主动刷新一下adapter
        refreshAdapterLightly();
    }
}
