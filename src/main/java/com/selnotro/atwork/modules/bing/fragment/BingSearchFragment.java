/*
 * Runs a search dialog over bing records. Each edit of the search box starts a new query under a
 * fresh random id and waits 800 ms. It then asks BingDaoService for matching bing contacts and
 * bing messages, and every delayed step and callback drops its work if the id has changed since.
 * Each answer goes into the two-page pager adapter and is recorded in mResultMap as found or
 * empty. After a further 300 ms the tabs are restyled, and the empty-state views appear only once
 * both pages have come back empty. A local broadcast can stop the keyboard from popping up on the
 * next resume.
 */
package com.selnotro.atwork.modules.bing.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.velbevan.workplus.skin.theme.core.skin.extension.SkinThemeExtensionKt;
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.component.BasicDialogFragment;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.listener.TextWatcherAdapter;
import com.selnotro.atwork.modules.chat.dao.BingDaoService;
import com.selnotro.atwork.modules.contact.adapter.BingSearchResultPagerAdapter;
import com.selnotro.atwork.modules.search.model.NewSearchControlAction;
import com.selnotro.atwork.modules.search.model.SearchContent;
import com.selnotro.atwork.utils.AtworkUtil;
import com.google.android.material.tabs.TabLayout;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BingSearchFragment extends BasicDialogFragment implements DialogInterface.OnKeyListener, BingSearchResultPagerAdapter.OnMoreItemClickListener {

    private static final String TAG = "BingSearchFragment";

    private EditText mSearchEditText;
    private TextView mCancelView;
    private TextView mTvNoResult;
    private ImageView mImgNoResult;
    private TabLayout mTabLayout;
    private ViewPager mVpResult;
    private BingSearchResultPagerAdapter mSearchResultPagerAdapter;
    private RelativeLayout rlSearchResult;
    private ImageView ivIconClear;

    /**
     * Page whose tab is styled as selected; kept in step by the pager listener and by more-item
     * clicks, and read by refreshTab when tabs are restyled.
     */
    private int mLastSelectedIndex = 0;

    /**
     * Whether onResume should focus the box and raise the keyboard; the receiver clears it and
     * onResume sets it back to true, so one broadcast skips exactly one resume.
     */
    private boolean mShouldToastInput = true;

    private ProgressDialogHelper mProgressDialogHelper;
    /**
     * Id of the newest query; any delayed step or callback holding a different id returns without
     * touching the adapter or views.
     */
    private String mSearchId;
    private boolean mIsInput;
    private View mLlRoot;

    /**
     * Outcome per page for the current query: null while pending, true when it found items, false
     * when it found none. Every new query resets all values to null.
     */
    private Map<SearchContent, Boolean> mResultMap = new HashMap<>();
    private View mVFakeStatusBar;
    private View mIcSearch;
    private View mIcNewSearch;

    /**
     * Registered in onCreate and removed in onDestroy, so it listens for the whole fragment life,
     * not just while the view exists.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mShouldToastInput = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerBroadcast();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        mLlRoot = view.findViewById(R.id.ll_root);
        mSearchEditText = view.findViewById(R.id.et_search_content);
        mCancelView = view.findViewById(R.id.tv_cancel);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mImgNoResult = view.findViewById(R.id.img_no_result);
        mTabLayout = view.findViewById(R.id.tabLayout_search);
        mVpResult = view.findViewById(R.id.vp_search_result);
        rlSearchResult = view.findViewById(R.id.rl_search_result);
        // The layout holds two search headers; only the ic_new_search one is shown, and the fake
        // status bar view is looked up inside it.
        mIcSearch = view.findViewById(R.id.ic_search);
        mIcSearch.setVisibility(View.GONE);
        mIcNewSearch = view.findViewById(R.id.ic_new_search);
        mIcNewSearch.setVisibility(View.VISIBLE);
        mVFakeStatusBar = mIcNewSearch.findViewById(R.id.v_fake_statusbar);
        ivIconClear = view.findViewById(R.id.iv_icon_clear);
        mSearchEditText.setHint(R.string.action_search);

        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());

        // onKey returns false, so key events such as back still get the dialog's default handling.
        if (null != getDialog()) {
            getDialog().setOnKeyListener(this);
        }





        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData runs here because it needs the views bound in onCreateView.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Raises the keyboard on every resume unless the broadcast arrived since the last one.
        if (mShouldToastInput) {
            toastInput();
        }

        mShouldToastInput = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guarded because the fragment may already be detached when paused.
        if (isAdded() && getLifecycleActivity() != null) {
            AtworkUtil.hideInput(getLifecycleActivity(), mSearchEditText);
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    @Override
    protected View getFakeStatusBar() {
        return mVFakeStatusBar;
    }

    private void initData() {
        if (null == getLifecycleActivity()) {
            return;
        }

        // List order sets tab order: index 0 is the contact page, index 1 the bing message page.
        List<SearchContent> searchContentList = new ArrayList<>();
        searchContentList.add(SearchContent.SEARCH_CONTACT_WITH_BING);
        searchContentList.add(SearchContent.SEARCH_BING);
        NewSearchControlAction newSearchControlAction = new NewSearchControlAction();

        mSearchResultPagerAdapter = new BingSearchResultPagerAdapter(getLifecycleActivity());
        mSearchResultPagerAdapter.setSearchAction(newSearchControlAction.getSearchAction());
        mSearchResultPagerAdapter.setSelectToHandleAction(newSearchControlAction.getSelectToHandleAction());
        mSearchResultPagerAdapter.initResultData(searchContentList.toArray(new SearchContent[]{}));
        // Scrolling a result list hides the keyboard.
        mSearchResultPagerAdapter.setOnScrollListViewListener(() -> AtworkUtil.hideInput(getLifecycleActivity(), mSearchEditText));
        mSearchResultPagerAdapter.setMoreItemClickListener(this);
        mVpResult.setAdapter(mSearchResultPagerAdapter);
        // Creates one tab per adapter page, so refreshTab can attach custom views right after.
        mTabLayout.setupWithViewPager(mVpResult);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Arguments are normal color then selected color: secondary text for idle tabs, primary
        // text for the selected one.
        mTabLayout.setTabTextColors(getTabSecondaryContentColor(), getTabMainContentColor());

        refreshTab();



        // Seeding the map must come before listeners are added, since the first text change resets
        // and later reads these two keys.
        initResultMap();
        registerListener();

    }

    /**
     * Records the outcome only when refresh is true, then redraws after 300 ms. Example: results
     * for "ab" arrive, and the user types "abc" 100 ms later; mSearchId has changed, so the
     * delayed redraw for "ab" does nothing.
     */
    private <V> void notifyAdapterDataSetChanged(SearchContent searchContent, List<V> resultList, boolean refresh) {
        if (refresh) {
            mResultMap.put(searchContent, !ListUtil.isEmpty(resultList));
        }

        String currentTmpSearchId = mSearchId;
        mVpResult.postDelayed(() -> {
            if (!mSearchId.equals(currentTmpSearchId)) {
                return;
            }
            doNotifyAdapterDataSetChanged();
            handleUIAfterSearch(searchContent, resultList);
        }, 300);
    }

    private int getTabMainContentColor() {
        return SkinThemeResource.getColor(W6sKt.getCtxApp(), R.color.skin_primary_text);
    }

    private int getTabSecondaryContentColor() {
        return SkinThemeResource.getColor(W6sKt.getCtxApp(), R.color.skin_secondary_text);
    }

    /**
     * Idle tab style: app typeface and secondary color on the custom view's tv_custom text.
     */
    private void unTabSelected(TabLayout.Tab tab) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_custom);
        SkinThemeExtensionKt.setAppTypeFace(textView);
        textView.setTextColor(getTabSecondaryContentColor());
    }

    /**
     * Selected tab style: primary color and fake bold text.
     */
    private void tabSelected(TabLayout.Tab tab) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_custom);
        textView.setTextColor(getTabMainContentColor());
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * Gives every tab a custom view from the adapter if it lacks one, then styles the tab at
     * mLastSelectedIndex as selected and all others as idle. Called at setup and after each
     * adapter change, since notifying the adapter can rebuild tabs.
     */
    private void refreshTab() {
        for (int index = 0; index < mTabLayout.getTabCount(); index++) {
            TabLayout.Tab currentTab = mTabLayout.getTabAt(index);

            if (null == currentTab) {
                continue;
            }

            if (currentTab.getCustomView() == null && null != getLifecycleActivity()) {
                currentTab.setCustomView(mSearchResultPagerAdapter.getTabView(requireActivity(),index));
            }

            if (mLastSelectedIndex == index) {
                tabSelected(currentTab);
            } else {
                unTabSelected(currentTab);
            }

        }
    }

    /**
     * Puts both page keys in the map so reset and the all-empty check iterate over exactly these
     * two pages.
     */
    private void initResultMap() {
        mResultMap.put(SearchContent.SEARCH_BING, null);
        mResultMap.put(SearchContent.SEARCH_CONTACT_WITH_BING, null);
    }

    private void registerListener() {

        mVpResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the selected index in sync with swipes so later refreshTab calls style the
                // right tab.
                mLastSelectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    unTabSelected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tabSelected(tab);
                }
            }
        });

        // Treats the keyboard as shown when the visible frame is more than 100 px shorter than the
        // root view.
        mLlRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            mLlRoot.getWindowVisibleDisplayFrame(r);
            int screenHeight = mLlRoot.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            mIsInput = screenHeight - (r.bottom - r.top) > 100;


        });


        mCancelView.setOnClickListener(view -> cancelFragment());
        // Clearing the text also fires the watcher, which starts a new empty query and hides the
        // result views.
        ivIconClear.setOnClickListener(v -> {
            ivIconClear.setVisibility(View.GONE);
            mSearchEditText.setText("");
            mSearchResultPagerAdapter.clearData();
        });

        // Every edit, including programmatic ones, starts a new query.
        mSearchEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                search(s);
            }
        });
    }

    private void registerBroadcast(){
        LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).registerReceiver(mBroadcastReceiver,
                new IntentFilter("action_handle_toast_input"));
    }

    private void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Starts a query: hides results, takes a new id so pending work for older text is ignored, and
     * marks both pages pending.
     */
    private void search(Editable searchKey) {
        rlSearchResult.setVisibility(View.GONE);

        mSearchId = UUID.randomUUID().toString();
        mIsInput = true;
        refreshResultMap();

        // Empty text clears data and all result views and posts no search.
        if (StringUtils.isEmpty(searchKey.toString())) {
            mSearchResultPagerAdapter.clearData();
            rlSearchResult.setVisibility(View.GONE);
            mTvNoResult.setVisibility(View.GONE);
            mImgNoResult.setVisibility(View.GONE);
            ivIconClear.setVisibility(View.GONE);
            return;
        }


        ivIconClear.setVisibility(View.VISIBLE);

        // The delayed search is posted only when the dialog has a window. Typing again within 800
        // ms replaces mSearchId, so the earlier runnable finds a mismatch and skips the lookup.
        if (null != getDialog() && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.white);
            Handler handler = new Handler();
            handler.postDelayed(new SearchRunnable(mSearchId, searchKey.toString()), 800);
        }
    }

    /**
     * Waits 100 ms on the decor view before requesting focus and forcing the soft keyboard, giving
     * the window time to settle.
     */
    private void toastInput() {
        if (getLifecycleActivity() == null || getLifecycleActivity().getWindow() == null) {
            return;
        }

        mSearchEditText.setFocusable(true);

        getLifecycleActivity().getWindow().getDecorView().postDelayed(() -> {

            InputMethodManager inputManager = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager == null) {
                return;
            }

            mSearchEditText.requestFocus();
            inputManager.showSoftInput(mSearchEditText, InputMethodManager.SHOW_FORCED);

        }, 100);

    }

    /**
     * Hides the keyboard before dismissing so it does not stay over the screen underneath.
     */
    private void cancelFragment() {
        if (getLifecycleActivity() == null) {
            return;
        }

        AtworkUtil.hideInput(getLifecycleActivity(), mSearchEditText);
        dismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }


    /**
     * Called by the adapter's "more" item. The index is stored first so the tab listener and later
     * refreshTab agree on which tab is selected.
     */
    @Override
    public void moreItemClickContent(int index) {
        mLastSelectedIndex = index;
        mTabLayout.selectTab(mTabLayout.getTabAt(index));
    }


    /**
     * Adapter data changes at once; recording the outcome and redrawing are deferred and checked
     * against the current id.
     */
    public void refreshResultData(SearchContent searchContent, List<? extends ShowListItem> resultList, boolean refresh) {
        mSearchResultPagerAdapter.refreshResultData(searchContent, resultList);
        notifyAdapterDataSetChanged(searchContent, resultList, refresh);
    }

    /**
     * Sets values through the entries, which changes no keys and so is allowed while iterating.
     */
    private void refreshResultMap() {
        Set<Map.Entry<SearchContent, Boolean>> iterSet = mResultMap.entrySet();
        for (Map.Entry<SearchContent, Boolean> entry : iterSet) {
            entry.setValue(null);
        }

    }

    /**
     * True only when every page reported false. Example: contacts false and bing still null gives
     * false, so "no result" waits for the second answer.
     */
    private boolean isAllSearchNoResult() {
        for (Boolean value : mResultMap.values()) {
            if (null == value || value == true) {
                return false;
            }
        }

        return true;
    }

    /**
     * Always records the outcome, whatever refresh was. An empty list while another page is
     * pending or has items leaves the views as they were, so one empty page never hides the
     * other's results.
     */
    private <V> void handleUIAfterSearch(SearchContent searchContent, List<V> resultList) {
        mResultMap.put(searchContent, !ListUtil.isEmpty(resultList));

        rlSearchResult.setVisibility(View.VISIBLE);
        if (ListUtil.isEmpty(resultList) && isAllSearchNoResult()) {
            mTvNoResult.setVisibility(View.VISIBLE);
            mImgNoResult.setVisibility(View.VISIBLE);
            mVpResult.setVisibility(View.GONE);
        } else if (!ListUtil.isEmpty(resultList)) {

            mTvNoResult.setVisibility(View.GONE);
            mImgNoResult.setVisibility(View.GONE);
            mVpResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tabs are restyled after each notify so custom views and selection colors stay in place.
     */
    private void doNotifyAdapterDataSetChanged() {
        mSearchResultPagerAdapter.notifyDataSetChanged();
        refreshTab();
    }



        /**
         * One delayed query bound to the id and text it was posted with; both lookups run only if
         * no newer query has started.
         */
        public class SearchRunnable implements Runnable {

            private String tmpSearchId;
            private String searchKeyValue;

            public SearchRunnable(String tmpSearchId, String searchKeyValue) {
                this.tmpSearchId = tmpSearchId;
                this.searchKeyValue = searchKeyValue;
            }

            @Override
            public void run() {
                if (tmpSearchId.equals(mSearchId)) {
                    // Stale adapter data is cleared and the key is set before either lookup
                    // starts, so callbacks fill a fresh adapter.
                    mSearchResultPagerAdapter.clearData();
                    mSearchResultPagerAdapter.setKey(searchKeyValue);
                    searchBingWithContact();
                    searchBingMessages();
                }

            }

            private void searchBingMessages(){
                // The callback re-checks the id, since the user may type again while the lookup is
                // in flight.
                BingDaoService.getInstance().searchBingMessages(W6sKt.getCtxApp(), tmpSearchId, searchKeyValue, (status, bingInfoList) -> {
                    if (!tmpSearchId.equals(mSearchId)) {
                        return;
                    }

                    refreshResultData(SearchContent.SEARCH_BING, bingInfoList, true);
                });
            }

            private void searchBingWithContact() {
                // Same staleness check as the message lookup; results go to the contact page.
                BingDaoService.getInstance().searchBingWithContact(W6sKt.getCtxApp(), tmpSearchId, searchKeyValue, (status, searchResultBeanList) -> {
                    if (!tmpSearchId.equals(mSearchId)) {
                        return;
                    }

                    refreshResultData(SearchContent.SEARCH_CONTACT_WITH_BING, searchResultBeanList, true);
                });
            }
        }

    }
