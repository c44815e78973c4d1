/*
 * The contact picker. A UserSelectControlAction sets it up: the contact page of the own domain
 * (ContactFragment) or of a federation (FederationContactFragment) in select mode, a head with
 * the picked contacts and a search, and the OK button. Pages report picks through action(), which
 * keeps the picks, the head and every page showing the selection in step; the limit (max) and the
 * preselected contacts that must stay are applied here. OK leaves the picks in
 * SelectedContactList and returns RESULT_OK, or hands them to the action's SelectToHandleAction;
 * the picks of a VoIP call (SelectAction.VOIP) start the call.
 * An organisation opened from the contact page shows its tree (EmployeeTreeFragmentV2) over it.
 * A search typed in the head lists the people it finds in the pages' place, each picked or
 * unpicked by a tap; a search that finds nobody shows the no-data view.
 */
package com.selnotro.atwork.modules.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selnotro.atwork.R;
import com.selnotro.atwork.databinding.ActivitySelectUserBinding;
import com.selnotro.atwork.infrastructure.model.Employee;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.orgization.Organization;
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.modules.contact.activity.EmployeeTreeActivity;
import com.selnotro.atwork.modules.contact.fragment.ContactFragment;
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction;
import com.selnotro.atwork.modules.federation.fragment.FederationContactFragment;
import com.selnotro.atwork.modules.federation.fragment.SelectFederationDiscussionListFragment;
import com.selnotro.atwork.modules.group.component.SelectContactHead;
import com.selnotro.atwork.modules.group.listener.SelectedChangedListener;
import com.selnotro.atwork.modules.group.module.UserSelectControlAction;
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService;
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter;
import com.selnotro.atwork.modules.search.model.SearchAction;
import com.selnotro.atwork.modules.search.model.SearchContent;
import com.selnotro.atwork.modules.voip.activity.agora.AgoraCallActivity;
import com.selnotro.atwork.support.AtworkBaseActivity;
import com.velbevan.workplus.module.contact.fragment.EmployeeTreeFragmentV2;
import com.velbevan.workplus.ui.component.AtworkToast;

import java.util.ArrayList;
import java.util.List;

public class UserSelectActivity extends AtworkBaseActivity {

    public static final String DATA_USER_SELECT_PARAMS = "DATA_USER_SELECT_PARAMS";

    private static final String TAG_SUB_PAGE = "TAG_SUB_PAGE";

    public enum SelectMode {
        SELECT,
        NO_SELECT
    }

    public enum SelectAction {
        DISCUSSION,
        VOIP
    }

    public enum DisplayMode {
        W6S,
        FEDERATION
    }

    public enum SelectSource {
        TASK,
        BING,
        CHAT,
        CORDOVA
    }

    private ActivitySelectUserBinding mBinding;

    private UserSelectControlAction mControlAction;

    private final List<ShowListItem> mSelectedList = new ArrayList<>();

    private final SearchListAdapter mSearchResultAdapter = new SearchListAdapter(SearchAction.SELECT);

    /** Ids of the preselected contacts that may not be taken off. */
    private final List<String> mNotAllowedSelectedStringList = new ArrayList<>();

    public static Intent getIntent(Context context, UserSelectControlAction controlAction) {
        Intent intent = new Intent(context, UserSelectActivity.class);
        intent.putExtra(DATA_USER_SELECT_PARAMS, controlAction);
        return intent;
    }

    /** Sets what the picker's head searches for. */
    public static void changeSelectHeaderSearchMode(Activity activity, ArrayList<SearchContent> searchContents) {
        if (activity instanceof UserSelectActivity) {
            ((UserSelectActivity) activity).mBinding.selectUserContactHead.setSearchModeAndOrgCodes(null, searchContents);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySelectUserBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mControlAction = getIntent().getParcelableExtra(DATA_USER_SELECT_PARAMS);
        if (null == mControlAction) {
            mControlAction = new UserSelectControlAction();
        }
        initSelection();
        initViews();
        if (null == savedInstanceState) {
            showContactPage();
        }
    }

    private void initSelection() {
        for (ShowListItem contact : mControlAction.selectedContacts) {
            contact.select(true);
            mSelectedList.add(contact);
            if (mControlAction.needSetNotAllowList) {
                mNotAllowedSelectedStringList.add(contact.getId());
            }
        }
    }

    private void initViews() {
        mBinding.titleBarSelectUserBack.setOnClickListener(v -> onBackPressed());
        mBinding.titleBarSelectUserTitle.setText(R.string.user_select_title);
        mBinding.titleBarTitleSummary.setVisibility(View.GONE);
        mBinding.rlShareMessage.setVisibility(View.GONE);
        mBinding.moreTip.setVisibility(View.GONE);
        mBinding.noDataFrame.setVisibility(View.GONE);
        mBinding.selectUserContactHead.selectContactList(mSelectedList);
        // a pick taken off by its remove mark on the head leaves the picks; one that may not be taken off goes back on the head
        mBinding.selectUserContactHead.setRemoveListener(contact -> {
            action(contact);
            if (contact.isSelect()) {
                mBinding.selectUserContactHead.selectContact(contact);
            }
            refreshSearchResult();
        });
        initSearch();
        mBinding.selectUserOk.setOnClickListener(v -> doClickOkAction());
        refreshOkButton();
    }

    /** The head's search: the people it finds, ticked when picked, in place of the pages until the search is cleared. */
    private void initSearch() {
        if (DisplayMode.W6S == mControlAction.displayMode) {
            mBinding.selectUserContactHead.setSearchModeAndOrgCodes(null, ListUtil.makeSingleList(SearchContent.SEARCH_USER_W6S));
        }
        mBinding.selectUserListView.setAdapter(mSearchResultAdapter);
        mBinding.selectUserListView.setOnItemClickListener((parent, view, position, id) -> {
            ShowListItem contact = mSearchResultAdapter.getItem(position);
            if (!contact.isSelect() && !isAllowed()) {
                AtworkToast.showToast(mControlAction.getMaxTip());
                return;
            }
            contact.select(!contact.isSelect());
            action(contact);
            refreshSearchResult();
        });
        mBinding.selectUserContactHead.setSelectUserSearchListener(new SelectContactHead.SelectContactSearchListener() {
            @Override
            public void searchStart(String key) {
                mSearchResultAdapter.clearData();
                mSearchResultAdapter.setKey(key);
            }

            @Override
            public void searchSuccess(@NonNull List<? extends ShowListItem> contactList, @NonNull List<String> userIdNeedCheckOnlineStatusList, boolean isAllSearchNoResult) {
                mSearchResultAdapter.setUserSearchItem(contactList, SearchAction.SELECT);
                refreshSearchResult();
                showSearchResult(true, isAllSearchNoResult);
            }

            @Override
            public void searchClear() {
                mSearchResultAdapter.clearData();
                showSearchResult(false, false);
            }

            @Override
            public void refresh(@NonNull ShowListItem contact) {
                // the remove listener refreshes the results once the picks have followed
            }
        });
    }

    /** Ticks the search results that are picked. */
    private void refreshSearchResult() {
        for (int i = 0; i < mSearchResultAdapter.getCount(); i++) {
            ShowListItem contact = mSearchResultAdapter.getItem(i);
            contact.select(containsId(contact.getId()));
        }
        mSearchResultAdapter.notifyDataSetChanged();
    }

    /** While a search shows, its results, or the no-data view, take the place of the pages. */
    private void showSearchResult(boolean searching, boolean noResult) {
        for (int i = 0; i < mBinding.flMainArea.getChildCount(); i++) {
            View child = mBinding.flMainArea.getChildAt(i);
            if (child == mBinding.selectUserListView) {
                child.setVisibility(searching && !noResult ? View.VISIBLE : View.GONE);
            } else if (child == mBinding.noDataFrame) {
                child.setVisibility(searching && noResult ? View.VISIBLE : View.GONE);
            } else if (child != mBinding.rvContactSelected) {
                child.setVisibility(searching ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void showContactPage() {
        Bundle arguments = new Bundle();
        arguments.putParcelable(DATA_USER_SELECT_PARAMS, mControlAction);
        arguments.putBoolean("SHOW_MAIN_TITLE_BAR", false);
        Fragment page;
        int container;
        if (DisplayMode.FEDERATION == mControlAction.displayMode) {
            page = new FederationContactFragment();
            container = R.id.select_user_federation_fragment;
        } else {
            page = new ContactFragment();
            container = R.id.select_user_w6s_fragment;
        }
        page.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(container, page).commit();
    }

    /** Shows an organisation's tree over the contact page. */
    public void showEmployeeTreeFragment(Organization organization) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(DATA_USER_SELECT_PARAMS, mControlAction);
        arguments.putParcelable(EmployeeTreeActivity.DATA_ORG, organization);
        Fragment tree = new EmployeeTreeFragmentV2();
        tree.setArguments(arguments);
        showSubPage(R.id.select_contact_tree_fragment, tree);
    }

    /** Shows the federation's group chats over the contact page. */
    public void showDiscussionFederationListFragment() {
        DiscussionSelectControlAction discussionSelectControlAction = new DiscussionSelectControlAction();
        discussionSelectControlAction.setMax(mControlAction.max);
        discussionSelectControlAction.setViewTitle(getString(R.string.user_select_title));
        discussionSelectControlAction.setFederationSerialNo(mControlAction.getFederationSerialNo());
        Bundle arguments = new Bundle();
        arguments.putParcelable("DATA_DISCUSSION_SELECT_CONTROL_ACTION", discussionSelectControlAction);
        Fragment list = new SelectFederationDiscussionListFragment();
        list.setArguments(arguments);
        showSubPage(R.id.select_discussion_federation_fragment, list);
    }

    private void showSubPage(int container, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(container, fragment, TAG_SUB_PAGE)
                .addToBackStack(TAG_SUB_PAGE)
                .commit();
    }

    public List<ShowListItem> getSelectedList() {
        return mSelectedList;
    }

    public List<String> getNotAllowedSelectedStringList() {
        return mNotAllowedSelectedStringList;
    }

    /** Whether one more contact may be picked. */
    public boolean isAllowed() {
        return -1 == mControlAction.max || mSelectedList.size() < mControlAction.max;
    }

    /** Whether only one contact may be picked and it is picked already. */
    public boolean isOneSelected() {
        return 1 == mControlAction.max && 1 <= mSelectedList.size();
    }

    /** Applies a page's (un)pick of the contact: the picks, the head and every page follow it. */
    public void action(ShowListItem contact) {
        if (null == contact) {
            return;
        }
        if (contact.isSelect()) {
            if (!containsId(contact.getId())) {
                mSelectedList.add(contact);
            }
            mBinding.selectUserContactHead.selectContact(contact);
        } else {
            if (mNotAllowedSelectedStringList.contains(contact.getId())) {
                contact.select(true);
                return;
            }
            removeId(contact.getId());
            mBinding.selectUserContactHead.unSelectedContact(contact);
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectedChangedListener && fragment.isAdded()) {
                if (contact.isSelect()) {
                    ((SelectedChangedListener) fragment).selectContact(contact);
                } else if (fragment instanceof EmployeeTreeFragmentV2 && contact instanceof Employee) {
                    // the tree unticks an employee of its own by unSelectEmployee
                    ((EmployeeTreeFragmentV2) fragment).unSelectEmployee((Employee) contact);
                } else {
                    ((SelectedChangedListener) fragment).unSelectedContact(contact);
                }
            }
        }
        refreshOkButton();
    }

    /** Applies one (un)pick to every contact of the list, as an org node's check does. */
    public void action(List<? extends ShowListItem> contacts, boolean selected) {
        if (null == contacts) {
            return;
        }
        for (ShowListItem contact : contacts) {
            contact.select(selected);
            action(contact);
        }
    }

    /** The ids of the contacts picked so far. */
    public ArrayList<String> getSelectedContactIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (ShowListItem item : mSelectedList) {
            ids.add(item.getId());
        }
        return ids;
    }

    private boolean containsId(String id) {
        for (ShowListItem item : mSelectedList) {
            if (item.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private void removeId(String id) {
        for (int i = mSelectedList.size() - 1; i >= 0; i--) {
            if (mSelectedList.get(i).getId().equals(id)) {
                mSelectedList.remove(i);
            }
        }
    }

    private void refreshOkButton() {
        int count = mSelectedList.size();
        mBinding.selectUserOk.setText(0 == count ? getString(R.string.ok) : getString(R.string.ok_with_num, String.valueOf(count)));
        boolean enable = 0 < count || mControlAction.selectCanNoOne;
        mBinding.selectUserOk.setEnabled(enable);
        mBinding.selectUserOk.setAlpha(enable ? 1f : 0.5f);
    }

    /** Hands the picks on: to the action's SelectToHandleAction, else back to the opener. */
    public void doClickOkAction() {
        if (mSelectedList.isEmpty() && !mControlAction.selectCanNoOne) {
            AtworkToast.showResToast(R.string.user_select_no_one);
            return;
        }
        if (null != mControlAction.selectToHandleAction) {
            SelectToHandleActionService.INSTANCE.action2(this, mControlAction.selectToHandleAction, new ArrayList<>(mSelectedList));
            return;
        }
        if (SelectAction.VOIP == mControlAction.selectAction) {
            startActivity(AgoraCallActivity.getIntent(this, new ArrayList<>(mSelectedList)));
            finish();
            return;
        }
        SelectedContactList.setContactList(new ArrayList<>(mSelectedList));
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        if (0 < getSupportFragmentManager().getBackStackEntryCount()) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }
}
