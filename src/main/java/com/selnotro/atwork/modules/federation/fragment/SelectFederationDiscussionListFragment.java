/*
 * Shows a federation's discussions as a pickable list and either returns the picks to the caller
 * or passes them on to a handle action. A DiscussionSelectControlAction in the arguments sets the
 * limit, title, search button, preselected IDs and federation serial number, and a limit of
 * exactly 1 means single mode. With a SelectToHandleAction, picks are tracked in
 * SelectToHandleActionService and handed to action2. Without one, they collect in
 * mSelectedDiscussions and go back as DATA_DISCUSSION_LIST in the activity result. A local
 * ACTION_SELECT broadcast, registered from onCreate until onDestroy, lets other screens toggle
 * items here, and the SelectContactHead runs federation discussion searches that show in a second
 * list.
 */
package com.selnotro.atwork.modules.federation.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion;
import com.selnotro.atwork.infrastructure.utils.ContactHelper;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.manager.OrganizationManager;
import com.selnotro.atwork.modules.discussion.activity.DiscussionSearchListActivity;
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction;
import com.selnotro.atwork.modules.federation.activity.SelectFederationDiscussionListActivity;
import com.selnotro.atwork.modules.federation.adapter.FederationDiscussionListAdapter;
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager;
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManagerJavaExtension;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;
import com.selnotro.atwork.modules.group.component.SelectContactHead;
import com.selnotro.atwork.modules.group.module.SelectToHandleAction;
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService;
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter;
import com.selnotro.atwork.modules.search.model.SearchAction;
import com.selnotro.atwork.modules.search.model.SearchContent;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.AtworkUtil;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectFederationDiscussionListFragment extends BackHandledFragment {

    private static final String TAG = "SelectFederationDiscussionListFragment";
    /**
     * Selection cap read from the control action. It stays 0 when no action is passed, and a value
     * of 1 switches the screen to single mode.
     */
    private int mMaxSelect;

    private SelectToHandleAction mSelectToHandleAction;
    private DiscussionSelectControlAction mDiscussionSelectControlAction;
    /**
     * IDs compared with getDiscussionId of each loaded item to pre-check it; it stays null when
     * the arguments carry no control action.
     */
    private List<String> mDiscussionIdPreSelectedList;
    /**
     * Discussions picked on this screen, added and removed on every toggle and by broadcasts. It
     * is the list submitted as the result and the source of the IDs handed to the search screen.
     */
    private List<FederationDiscussion> mSelectedDiscussions = new ArrayList<>();
    /**
     * Replaced wholesale by the loaded list. Until loading finishes it is empty, so a broadcast
     * that arrives earlier matches nothing in handleDiscussion.
     */
    private List<FederationDiscussion> mDiscussionList = new ArrayList<>();

    private ListView mGroupListView;
    private FederationDiscussionListAdapter mDiscussionListAdapter;
    private TextView mTvTitle;
    private TextView mTvRightText;
    private View mViewTitleBar;
    private ImageView mIvBack;
    private ImageView mIvSearch;
    private SelectContactHead mSelectUserHead;
    private ListView mSearchResult;
    private SearchListAdapter mSearchResultAdapter;
    private boolean mNeedSearchBtn;
    private TextView mDiscussionLabel;
    private UserSelectActivity.SelectMode mSelectMode = UserSelectActivity.SelectMode.SELECT;
    private View mVNoGroups;
    private TextView mTvNoGroups;
    private String mTitle;
    private String mFederationSerialNo;

    /**
     * Applies selection changes made on other screens, such as the search screen, to the local
     * list, then redraws the list and the confirm button.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("ACTION_SELECT".equals(action)){
                FederationDiscussion discussion = intent.getParcelableExtra("DATA_HANDLE");
                // When the incoming discussion is marked selected and the limit check reports the
                // cap, the broadcast is dropped and no local state changes.
                if(discussion.isSelect() && checkIsToThreshold(discussion)){
                    return;
                }

                // Single mode acts on the pick at once, as a tap on the list does.
                if(isSingleMode() && discussion.isSelect()){
                    if(isSelectToActionMode()){
                        SelectToHandleActionService.INSTANCE.action2(requireActivity(), mSelectToHandleAction, ListUtil.makeSingleList(discussion));
                    } else {
                        mSelectedDiscussions.add(discussion);
                        submit();
                    }
                    return;
                }

                // Matching is by getId against mDiscussionList, so the parcelled copy itself is
                // never stored.
                handleDiscussion(discussion.getId(), discussion.isSelect());
                mDiscussionListAdapter.notifyDataSetChanged();
                refreshRightSureText();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onViewCreated so broadcasts are received for the
        // whole fragment lifetime, matching the unregister in onDestroy.
        registerBroadcast();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_group_list, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first: it fills mMaxSelect and mSelectToHandleAction, which
        // isSingleMode and the adapter setup below read. It also uses the views bound in
        // findViews.
        initData();
        initRefreshUI();

        mDiscussionListAdapter = new FederationDiscussionListAdapter(getLifecycleActivity());
        mDiscussionListAdapter.setSelectMode(mSelectMode);
        mDiscussionListAdapter.setSingleSelect(isSingleMode());
        mGroupListView.setAdapter(mDiscussionListAdapter);
        // Overrides the null divider set in initRefreshUI, so the list ends up with a one-pixel
        // skin-coloured divider.
        mGroupListView.setDivider(SkinThemeResource.getColorDrawable(AtworkApplicationLike.baseContext, R.color.skin_common_divider0));
        mGroupListView.setDividerHeight(1);
        mSearchResult.setDivider(SkinThemeResource.getColorDrawable(AtworkApplicationLike.baseContext, R.color.skin_common_divider0));
        mSearchResult.setDividerHeight(1);

        loadFederationDiscussion();
        registerListener();
    }

    private void loadFederationDiscussion() {
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());

        progressDialogHelper.show();
        // Loads the federation's discussions asynchronously behind a progress dialog; the callback
        // below does all list and view updates.
        FederationDiscussionManagerJavaExtension.queryAllDiscussionCombo(FederationDiscussionManager.INSTANCE, mActivity, mFederationSerialNo, new Function1<List<FederationDiscussion>, Unit>() {
            @Override
            public Unit invoke(List<FederationDiscussion> discussions) {
                mDiscussionList = discussions;
                progressDialogHelper.dismiss();
                // Pre-selection is applied before the items reach the adapter, so the first draw
                // already shows the checks.
                initSelectedStatus(mDiscussionList);
                mDiscussionListAdapter.clear();
                mDiscussionListAdapter.addAll(discussions);
                mDiscussionListAdapter.notifyDataSetChanged();
                refreshViewVisibility(discussions);

                // A Kotlin Function1 implemented in Java must return a value, so null is returned
                // in place of Unit.
                return null;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver is held through the application
        // context, so it must be removed here.
        unregisterBroadcast();
    }

    /**
     * An empty or null list shows the no-discussions view and hides both the list and the search
     * icon.
     */
    private void refreshViewVisibility(List<FederationDiscussion> discussionList) {
        if (ListUtil.isEmpty(discussionList)) {

            mVNoGroups.setVisibility(View.VISIBLE);
            mGroupListView.setVisibility(View.GONE);
            handleSearchBtnUI(View.GONE);
        } else {
            mVNoGroups.setVisibility(View.GONE);
            mGroupListView.setVisibility(View.VISIBLE);
            handleSearchBtnUI(View.VISIBLE);
        }
    }

    @Override
    protected void findViews(View rootView) {
        mVNoGroups = rootView.findViewById(R.id.layout_no_discussions);
        mTvNoGroups = mVNoGroups.findViewById(R.id.tv_no_data);
        mGroupListView = rootView.findViewById(R.id.lw_items);
        mIvBack = rootView.findViewById(R.id.title_bar_common_back);
        mTvTitle = rootView.findViewById(R.id.title_bar_common_title);
        mViewTitleBar = rootView.findViewById(R.id.friends_title);
        mTvRightText = rootView.findViewById(R.id.title_bar_common_right_text);
        mIvSearch = rootView.findViewById(R.id.iv_search);
        mSelectUserHead = rootView.findViewById(R.id.select_user_contact_head);
        mSearchResult = rootView.findViewById(R.id.lv_search_result);
        mDiscussionLabel = rootView.findViewById(R.id.discussion_label);
    }

    private void registerBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SELECT");
        LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unregisterBroadcast(){
        LocalBroadcastManager.getInstance(W6sKt.getCtxApp()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Reads the control action from the arguments; when it is missing, the limit stays 0, the
     * title empty and the search button hidden.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mDiscussionSelectControlAction = bundle.getParcelable("DATA_DISCUSSION_SELECT_CONTROL_ACTION");
            if(mDiscussionSelectControlAction != null){
                mMaxSelect = mDiscussionSelectControlAction.getMax();
                mNeedSearchBtn = mDiscussionSelectControlAction.getNeedSearchBtn();
                mTitle = mDiscussionSelectControlAction.getViewTitle();
                mSelectToHandleAction = mDiscussionSelectControlAction.getSelectToHandleAction();
                mDiscussionIdPreSelectedList = mDiscussionSelectControlAction.getDiscussionIdListPreSelected();
                mFederationSerialNo = mDiscussionSelectControlAction.getFederationSerialNo();
            }
        }

        // The header starts out showing whatever the shared service already holds as selected
        // contacts.
        mSelectUserHead.selectContactList(SelectToHandleActionService.INSTANCE.getContactList());
        // In handle-action mode the hosting activity gets a finish-chain tag, so the action flow
        // can close it along with the rest of the chain.
        if(mSelectToHandleAction != null){

            FragmentActivity activity = getLifecycleActivity();
            if(activity instanceof SelectFederationDiscussionListActivity){
                ((SelectFederationDiscussionListActivity) activity).setFinishChainTag("TAG_HANDLE_SELECT_TO_ACTION");
            }

        }

        mSearchResultAdapter = new SearchListAdapter(this, SearchAction.SELECT);
        // Search results show selection marks only in multi mode; in single mode a tap acts at
        // once.
        mSearchResultAdapter.setNeedSelectStatus(!isSingleMode());
        mSearchResult.setAdapter(mSearchResultAdapter);
    }

    private void initRefreshUI() {
        mGroupListView.setDivider(null);
        if (StringUtils.isEmpty(mTitle)) {
            mTvTitle.setText(R.string.select);
        } else {
            mTvTitle.setText(mTitle);
        }

        if(mNeedSearchBtn){
            mIvSearch.setVisibility(View.VISIBLE);
        } else {
            mIvSearch.setVisibility(View.GONE);
        }

        // The confirm button is shown only in multi mode, because single mode submits on the first
        // tap.
        if(!isSingleMode()){
            mTvRightText.setVisibility(View.VISIBLE);
        } else {
            mTvRightText.setVisibility(View.GONE);
        }

        refreshRightSureText();
    }

    /**
     * The search icon follows the requested visibility only when the control action asked for it;
     * otherwise it always stays gone.
     */
    private void handleSearchBtnUI(int visibility) {

        if(mNeedSearchBtn){
            mIvSearch.setVisibility(visibility);
        } else {
            mIvSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Counts come from the shared service in handle-action mode, and from this screen's own picks
     * otherwise.
     */
    private void refreshRightSureText() {

        if(isSelectToActionMode()){
            List<ShowListItem> selectList = SelectToHandleActionService.INSTANCE.getContactList();
            doRefreshRightSureText(selectList);

        } else {
            doRefreshRightSureText(mSelectedDiscussions);
        }
    }

    private void doRefreshRightSureText(List<? extends ShowListItem> showListItemList) {

        // Empty or null shows a disabled, half-transparent "ok". Three items, for example, show
        // ok_with_num filled with "3" and enable the button.
        if (ListUtil.isEmpty(showListItemList)) {
            mTvRightText.setText(R.string.ok);
            mTvRightText.setAlpha(0.5f);
            mTvRightText.setEnabled(false);
        } else {
            mTvRightText.setText(getStrings(R.string.ok_with_num, "" + showListItemList.size()));
            mTvRightText.setAlpha(1f);
            mTvRightText.setEnabled(true);
        }
    }

    private void registerListener() {
       mIvBack.setOnClickListener(v -> finish());
       // Single mode acts on the tapped item at once. Multi mode toggles it, keeps
       // mSelectedDiscussions and the service in step, and then redraws.
       mGroupListView.setOnItemClickListener((parent, view, position, id) -> {
           FederationDiscussion discussion = (FederationDiscussion) parent.getItemAtPosition(position);

           //选择达到上限， 提示toast
           if(!discussion.isSelect() && checkIsToThreshold(discussion)){
               return;
           }

           if(isSingleMode()){
               if(isSelectToActionMode()){
                   // Single mode with a handle action passes just this discussion to the action,
                   // and the local selection list is left untouched.
                   SelectToHandleActionService.INSTANCE.action2(requireActivity(), mSelectToHandleAction, ListUtil.makeSingleList(discussion));
               } else {
                   // single mode returns the clicked discussion as the result
                   mSelectedDiscussions.add(discussion);
                   // submit sets the result and finishes, so only the one tapped discussion is
                   // returned.
                   submit();
               }
           } else {

               if(!discussion.isSelect() && checkIsToThreshold(discussion)){
                   return;
               }

               // The flag on the shared list item is flipped in place; the adapter reads it on
               // notifyDataSetChanged.
               discussion.select(!discussion.isSelect());
               if(discussion.isSelect()){
                   mSelectedDiscussions.add(discussion);
               } else {
                   mSelectedDiscussions.remove(discussion);
               }

               // In handle-action mode the service is told of each toggle, so its contact list,
               // which drives the button count, stays current.
               if(isSelectToActionMode()){
                   SelectToHandleActionService.INSTANCE.handleSelect(discussion);
               }

               refreshRightSureText();
               mDiscussionListAdapter.notifyDataSetChanged();
           }


       });
       // Touching the search results hides the keyboard; returning false lets the list still
       // scroll and handle clicks.
       mSearchResult.setOnTouchListener((v, event) -> {
           AtworkUtil.hideInput(requireActivity(), mSelectUserHead.mSearchText);
           return false;
       });
       mTvRightText.setOnClickListener(v ->{

           if(isSelectToActionMode()){
               // The action receives the service's full contact list, which can include items
               // picked elsewhere, not just this screen's picks.
               SelectToHandleActionService.INSTANCE.action2(requireActivity(), mSelectToHandleAction, SelectToHandleActionService.INSTANCE.getContactList());
           } else {
               submit();
           }
       });
       mIvSearch.setOnClickListener(v -> {
           // The current picks are written into the control action first, so the search screen
           // opens with them already checked.
           mDiscussionSelectControlAction.setDiscussionIdListPreSelected(ContactHelper.toIdList(mSelectedDiscussions));
           startActivity(DiscussionSearchListActivity.getIntent(getLifecycleActivity(), mDiscussionSelectControlAction));
       });

       initSelectContactHeader();
    }

    private void initSelectContactHeader() {
        // Organisation codes are fetched synchronously from the cache-backed query and copied into
        // an ArrayList for the header.
        ArrayList<String> orgCodes = new ArrayList<>(OrganizationManager.getInstance().queryLoginOrgCodeListTryCacheSync());
        ArrayList<SearchContent> searchContentList = new ArrayList<>();
        searchContentList.add(SearchContent.SEARCH_DISCUSSION_FEDERATION);
        mSelectUserHead.setSearchModeAndOrgCodes(orgCodes, searchContentList);
        mSelectUserHead.setFederationSerialNo(mFederationSerialNo);
        mSelectUserHead.setSelectUserSearchListener(new SelectContactHead.SelectContactSearchListener() {
            @Override
            public void searchStart(String key) {
                // Each new search clears old results and stores the key, which the adapter can use
                // when showing results.
                mSearchResultAdapter.clearData();
                mSearchResultAdapter.setKey(key);
            }

            @Override
            public void searchSuccess(List<? extends ShowListItem> result, List<String> orgnizations, boolean needSearchMore) {
                if (!ListUtil.isEmpty(result)) {
                    // Results already held by the service are marked selected before they are
                    // shown.
                    refreshSelectStatus(result);
                    // The first element decides the result type; only federation discussion
                    // results are passed to the adapter.
                    if (!ListUtil.isEmpty(result) && result.get(0) instanceof FederationDiscussion) {
                        //联邦讨论
                        mSearchResultAdapter.setFederationDiscussionSearchItem((ArrayList<FederationDiscussion>) result);
                    }
                }
                // Runs even when the result is empty, so the main list is always hidden once a
                // search finishes.
                handleUiAfterSearch(needSearchMore);
            }

            @Override
            public void searchClear() {
                emptySearchResult();
            }

            @Override
            public void refresh(ShowListItem showListItem) {
             // Selections made from the header are sent to the shared service, not to
             // mSelectedDiscussions.
             SelectToHandleActionService.INSTANCE.handleSelect(showListItem);
            }
        });
    }

    /**
     * When the passed flag is true the result list is hidden and the empty view shown; otherwise
     * the results replace the empty view.
     */
    private void handleUiAfterSearch(boolean noSearchResult) {
        mGroupListView.setVisibility(View.GONE);
        mDiscussionLabel.setVisibility(View.GONE);
        if (noSearchResult) {
            mSearchResult.setVisibility(View.GONE);
            mVNoGroups.setVisibility(View.VISIBLE);
        } else {
            mSearchResult.setVisibility(View.VISIBLE);
            mVNoGroups.setVisibility(View.GONE);
        }
    }

    /**
     * Only sets items to selected; items missing from the service list keep whatever flag they
     * already had.
     */
    private void refreshSelectStatus(List<? extends ShowListItem> contactList) {

        List<String> selectedIdList = ContactHelper.toIdList(SelectToHandleActionService.INSTANCE.getContactList());
        for(ShowListItem contact : contactList){
            if(selectedIdList.contains(contact.getId())){
                contact.select(true);
            }
        }
    }

    /**
     * Clearing the search restores the main list and label and hides both the results and the
     * empty view.
     */
    private void emptySearchResult() {
        mDiscussionLabel.setVisibility(View.VISIBLE);
        mGroupListView.setVisibility(View.VISIBLE);
        mSearchResult.setVisibility(View.GONE);
        mVNoGroups.setVisibility(View.GONE);
    }


    /**
     * Returns true when one more pick would pass the cap. In handle-action mode the service
     * decides; otherwise the local count is checked and a tip is toasted.
     */
    private boolean checkIsToThreshold(FederationDiscussion discussion) {
        if(isSelectToActionMode()){
            return SelectToHandleActionService.INSTANCE.checkIsToThresholdSync(mActivity, mSelectToHandleAction, discussion);
        }

        // With a cap of 5 and 5 already picked, 6 > 5 gives true; with 4 picked, 5 > 5 gives
        // false. With a cap of 0, every check is true.
        boolean meetTop = mSelectedDiscussions.size() + 1 > mMaxSelect;

        if (meetTop) {
            toast(mDiscussionSelectControlAction.getMaxTip());
        }

        return meetTop;
    }

    private boolean isSelectToActionMode() {
        return mSelectToHandleAction != null;
    }

    private boolean isSingleMode() {
        // Only a cap of exactly 1 counts as single mode; 0 or any larger value is multi mode.
        return 1 == mMaxSelect;
    }

    private void submit() {
        Intent intent = new Intent();
        // The cast relies on mSelectedDiscussions being an ArrayList, which its initialiser
        // provides.
        intent.putParcelableArrayListExtra("DATA_DISCUSSION_LIST", (ArrayList<? extends Parcelable>) mSelectedDiscussions);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Does nothing when no IDs were preselected. It only sets items to selected and never clears a
     * flag.
     */
    private void initSelectedStatus(List<FederationDiscussion> discussionCombos) {

        if(!ListUtil.isEmpty(mDiscussionIdPreSelectedList)){

            for(FederationDiscussion discussion : discussionCombos){

                if(mDiscussionIdPreSelectedList.contains(discussion.getDiscussionId())){
                    discussion.select(true);
                    mSelectedDiscussions.add(discussion);
                }
            }
            refreshRightSureText();
        }
    }

    /**
     * Stops at the first ID match, so duplicate IDs in the loaded list would leave later copies
     * unchanged.
     */
    private void handleDiscussion(String id, boolean isSelect) {
        for(FederationDiscussion discussion : mDiscussionList){
            if(id.equals(discussion.getId())) {
                discussion.select(isSelect);
                if(discussion.isSelect()){
                    mSelectedDiscussions.add(discussion);
                } else {
                    mSelectedDiscussions.remove(discussion);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onBackPressed() {

        // Back closes the screen without setting a result, so the caller gets none of the current
        // picks.
        finish();
        return false;
    }
}
