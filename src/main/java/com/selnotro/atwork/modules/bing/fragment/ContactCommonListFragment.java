/*
 * Shows the members of a Bing room, either as a read-only list or as a picker for choosing members
 * to mention. The bundle arguments give the room id, participant type, mode and org code. initData
 * sets up the views for the mode, and loadData fetches the room, turns its member ids into
 * contacts and fills both the full list and the shown list. In SELECT mode, taps toggle items into
 * mSelectContactList, which drives the avatar strip, the OK counter and the select-all label.
 * Submitting stores the selection in SelectedContactList and finishes with RESULT_OK; in SHOW mode
 * a tap opens the member's personal info page.
 */
package com.selnotro.atwork.modules.bing.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.ContactHelper;
import com.selnotro.atwork.infrastructure.utils.FirstLetterUtil;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.listener.TextWatcherAdapter;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.OnlineManager;
import com.selnotro.atwork.manager.UserManager;
import com.selnotro.atwork.modules.bing.adapter.BingMemberListAdapter;
import com.selnotro.atwork.modules.bing.model.ContactCommonListViewMode;
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity;
import com.selnotro.atwork.modules.group.adaptar.HorizontalListViewAdapter;
import com.selnotro.atwork.modules.group.component.HorizontalListView;
import com.selnotro.atwork.modules.group.component.SelectContactHeadItemView;
import com.selnotro.atwork.modules.search.component.SearchHeadView;
import com.selnotro.atwork.utils.ContactQueryHelper;
import com.selnotro.atwork.utils.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the RemoveContactListener to the HorizontalListViewAdapter, so removals coming
 * from the avatar strip arrive in removeContact.
 */
public class ContactCommonListFragment extends BingBaseFragment implements SelectContactHeadItemView.RemoveContactListener {

    private TextView mTvTitle;
    private TextView mTvRightAction;
    private RecyclerView mRvContactList;
    private RelativeLayout mRlSelectBar;
    private SearchHeadView mSearchHeadView;
    private HorizontalListView mHorizontalListView;
    private TextView mTvOK;

    private BingMemberListAdapter mContactCommonListAdapter;
    /**
     * Every contact loaded for the room. Search results are rebuilt from it when the search text
     * is cleared, and select-all iterates over it.
     */
    private List<ShowListItem> mAllContactList = new ArrayList<>();
    /**
     * The rows the list currently shows: either the full list or a search result. The main-item
     * click uses its positions, so it must always match what is displayed.
     */
    private List<ShowListItem> mShowContactList = new ArrayList<>();
    /**
     * Selected items in the order they were chosen. They are the same objects held in the full
     * list, so each item's select flag and its membership here are always changed together.
     */
    private List<ShowListItem> mSelectContactList = new ArrayList<>();
    /**
     * Room id passed to queryBingRoom.
     */
    private String mKeyId;
    private ParticipantType mParticipantType;
    private ContactCommonListViewMode mMode;
    private HorizontalListViewAdapter mHorizontalListViewAdapter;
    private LinearLayout mAtAllMembersLayout;
    private TextView mAtAllGroupMembersText;
    private TextView mTvDivider;
    private ImageView mIvBack;
    /**
     * Org code passed to the contact query when member ids are resolved.
     */
    private String mOrgCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_common_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // Runs after initData because it reads mMode. Without arguments mMode stays null, and this
        // else branch hides the select-only controls.
        if(ContactCommonListViewMode.SELECT == mMode) {
            mAtAllMembersLayout.setVisibility(View.VISIBLE);
            mTvRightAction.setVisibility(View.VISIBLE);
            mTvDivider.setVisibility(View.VISIBLE);
        } else {
            mAtAllMembersLayout.setVisibility(View.GONE);
            mTvRightAction.setVisibility(View.GONE);
            mTvDivider.setVisibility(View.GONE);
        }
        // Listeners are attached only after the adapters exist, because several of them use the
        // horizontal adapter and the list adapter.
        registerListener();
    }

    @Override
    protected boolean onBackPressed() {
        // Closes the page directly on back instead of stepping through any inner state.
        finish();

        return false;
    }

    @Override
    protected void findViews(View view) {
        mIvBack = view.findViewById(R.id.title_bar_common_back);
        mTvTitle = view.findViewById(R.id.title_bar_common_title);
        mTvRightAction = view.findViewById(R.id.title_bar_common_right_text);
        mRvContactList = view.findViewById(R.id.rv_contact_list);
        mRlSelectBar = view.findViewById(R.id.rl_select_bar);
        mSearchHeadView = view.findViewById(R.id.search_bar);
        mHorizontalListView = view.findViewById(R.id.v_contact_select_head);
        mTvOK = view.findViewById(R.id.tv_sure);
        mAtAllMembersLayout = view.findViewById(R.id.at_all_members_layout);
        mAtAllGroupMembersText = view.findViewById(R.id.at_all_discussion_members_text);
        mTvDivider = view.findViewById(R.id.tv_divider);

        mSearchHeadView.clearFocusableInTouchMode();
        mSearchHeadView.setHint(R.string.search_label);
        // Builds a label such as "@" followed by the localized at-all text.
        mAtAllGroupMembersText.setText(new StringBuffer().append("@").append(getLifecycleActivity().getString(R.string.at_all_group)));
        mTvRightAction.setText(R.string.select_all);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mKeyId = (String) bundle.get("DATA_KEY_ID");
            mParticipantType = (ParticipantType) bundle.get("DATA_TYPE");
            mMode = (ContactCommonListViewMode) bundle.get("DATA_MODE");
            mOrgCode = (String) bundle.get("DATA_ORG_CODE");

            // Only SHOW hides the search bar and the selection bar. Any other mode value,
            // including null, shows both and uses the mention title.
            if (ContactCommonListViewMode.SHOW == mMode) {
                mSearchHeadView.setVisibility(View.GONE);
                mRlSelectBar.setVisibility(View.GONE);
                mTvTitle.setText(R.string.receiver);
            } else {
                mSearchHeadView.setVisibility(View.VISIBLE);
                mRlSelectBar.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.group_at_title);

            }
            mHorizontalListViewAdapter = new HorizontalListViewAdapter(getLifecycleActivity(), this);
            mHorizontalListView.setAdapter(mHorizontalListViewAdapter);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false);
            mRvContactList.setLayoutManager(mLinearLayoutManager);
            mContactCommonListAdapter = new BingMemberListAdapter(mShowContactList, ContactCommonListViewMode.SELECT == mMode);
            mRvContactList.setAdapter(mContactCommonListAdapter);
            // Data is loaded only when arguments exist. Without a bundle the lists stay empty.
            loadData();

        }
    }

    private void loadData() {
        // Only the Bing participant type loads anything; any other type leaves the lists empty.
        if(ParticipantType.Bing == mParticipantType) {
            BingManager.getInstance().queryBingRoom(getLifecycleActivity(), mKeyId, bingRoom -> {
                List<String> participantIds = ContactHelper.toIdList(bingRoom.mMemberList);

                if(ContactCommonListViewMode.SELECT == mMode) {
                    // In SELECT mode the sponsor id is appended and the login user's id is
                    // dropped. List.remove(Object) removes only the first matching entry, so the
                    // picker never lists oneself through that entry.
                    participantIds.add(bingRoom.mSponsorUserId);
                    participantIds.remove(LoginUserInfo.getInstance().getLoginUserId(getLifecycleActivity()));
                }

                // Both lists receive the same item instances from the query result, which lets a
                // selection made in a search result also show up in the full list.
                ContactQueryHelper.queryContactsWithParticipant(BaseApplicationLike.baseContext, participantIds, mOrgCode, list -> {
                    mShowContactList.clear();
                    mShowContactList.addAll(list);
                    mAllContactList.clear();
                    mAllContactList.addAll(list);
                    mContactCommonListAdapter.notifyDataSetChanged();
                    checkMemberListOnline();
                });
            });
        }
    }


    /**
     * Filters the full list, not the currently shown one. The keyword is lowercased, but the
     * compared strings are used as they are. For example, "Li" becomes "li", so a title whose full
     * pinyin letters contain "li" matches first. After that the user name, the stored title pinyin
     * and the raw title are tried in that order. The login user is always skipped.
     */
    private List<ShowListItem> searchForKey(String keyword) {
        List<ShowListItem> filterData = new ArrayList<>();
        String lowerKeyword = keyword.toLowerCase();

        for (ShowListItem showListItem : mAllContactList) {
            if (showListItem.getId().equals(LoginUserInfo.getInstance().getLoginUserId(mActivity))) {
                continue;
            }

            if (!StringUtils.isEmpty(showListItem.getTitle()) && FirstLetterUtil.getFullLetter(showListItem.getTitle()).contains(lowerKeyword)) {
                filterData.add(showListItem);
                continue;
            }

            String userName = ContactHelper.getUserName(showListItem);
            if (!StringUtils.isEmpty(userName) && userName.contains(lowerKeyword)) {
                filterData.add(showListItem);
            } else if (!StringUtils.isEmpty(showListItem.getTitlePinyin()) && showListItem.getTitlePinyin().contains(lowerKeyword)) {
                filterData.add(showListItem);
            } else if (!StringUtils.isEmpty(showListItem.getTitle()) && showListItem.getTitle().contains(lowerKeyword)) {
                filterData.add(showListItem);
            }
        }

        return filterData;
    }




    private void registerListener() {
        // While the selected count differs from the total count, a tap selects everyone; once they
        // are equal, a tap deselects everyone.
        mTvRightAction.setOnClickListener(v -> {
            boolean allSelected = isAllSelected();
            selectAllMembers(allSelected);
        });

        mSearchHeadView.getEditTextSearch().addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty query restores the full list through refreshUITotally and hides the
                // clear icon.
                if (StringUtils.isEmpty(s.toString())) {
                    refreshUITotally(false);
                    mSearchHeadView.getImageViewClearSearch().setVisibility(View.GONE);
                } else {
                    List<ShowListItem> searchList = searchForKey(s.toString());
                    // The shown list is replaced in place, because the adapter is bound to this
                    // same list object.
                    mShowContactList.clear();
                    mShowContactList.addAll(searchList);
                    mContactCommonListAdapter.notifyDataSetChanged();
                    mSearchHeadView.getImageViewClearSearch().setVisibility(View.VISIBLE);
                }
            }
        });

        //点击头像删除联系人
        mHorizontalListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes mSelectContactList, which matches the strip's contents because
            // refreshUILightly refills the strip from that list after every change.
            ShowListItem showListItem = mSelectContactList.get(position);
            removeContact(showListItem);
        });

        mIvBack.setOnClickListener(v -> onBackPressed());

        mContactCommonListAdapter.setOnClickMainItemListener(position -> {
            // The position refers to mShowContactList, so a row tapped inside search results
            // resolves to the filtered item.
            ShowListItem showListItem = mShowContactList.get(position);
            if (ContactCommonListViewMode.SHOW == mMode) {
                UserManager.getInstance().queryUserByUserId(getContext(), showListItem.getId(), showListItem.getDomainId(), new UserAsyncNetService.OnQueryUserListener() {
                    @Override
                    public void onSuccess(User user) {
                        // The user query is asynchronous, so the fragment may already be detached
                        // when it returns. Starting the activity then would have no host.
                        if(!isAdded()) {
                            return;
                        }
                        Intent intent = PersonalInfoActivity.getIntent(getLifecycleActivity(), user);
                        getLifecycleActivity().startActivity(intent);
                    }
                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        ErrorHandleUtil.handleError(errorCode, errorMsg);
                    }
                });
            } else if (ContactCommonListViewMode.SELECT == mMode) {
                // Toggles the flag first, and the new flag value decides whether the item is added
                // to or removed from the selection.
                showListItem.select(!showListItem.isSelect());

                if (showListItem.isSelect()) {
                    mSelectContactList.add(showListItem);
                } else {
                    mSelectContactList.remove(showListItem);
                }

                //刷新界面
                String searchText = mSearchHeadView.getEditTextSearch().getText().toString();
                // A tap during a search restores the full list and clears the text. Clearing the
                // text fires the watcher again with an empty string, which calls
                // refreshUITotally(false) a second time.
                if (!StringUtils.isEmpty(searchText)) {
                    refreshUITotally(showListItem.isSelect());
                    mSearchHeadView.getEditTextSearch().setText("");
                } else {
                    refreshUILightly(showListItem.isSelect());
                }
            }
        });

        mTvOK.setOnClickListener(v -> {
            // Submitting an empty selection only shows a toast and leaves the page open.
            if(0 == mSelectContactList.size()) {
                AtworkToast.showToast(getResources().getString(R.string.select_user_zero));
                return;
            }
            submit();
        });

        mAtAllMembersLayout.setOnClickListener(v -> {
            // Mentioning everyone selects all members except oneself and submits at once, whatever
            // was selected before.
            selectAllMembers(true);
            submit();
        });
    }

    private void submit() {
        Intent intent = new Intent();
        // The selection is passed through the SelectedContactList holder; the result intent itself
        // carries no extras.
        SelectedContactList.setContactList(mSelectContactList);
        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * With true, every unselected member is flagged and appended; with false, every selected
     * member is unflagged and removed. The login user is always skipped. The same flag is passed
     * on, so setLastSection runs only when selecting.
     */
    private void selectAllMembers(boolean allSelected){
        for (ShowListItem showListItem : mAllContactList) {
            if (showListItem.getId().equals(LoginUserInfo.getInstance().getLoginUserId(mActivity))) {
                //过滤自己
                continue;
            }

            if (allSelected) {
                if (!showListItem.isSelect()) {
                    showListItem.select(true);
                    mSelectContactList.add(showListItem);
                }
            } else {
                if (showListItem.isSelect()) {
                    showListItem.select(false);
                    mSelectContactList.remove(showListItem);
                }
            }
        }
        refreshUILightly(allSelected);
    }

    /**
     * Rebuilds the avatar strip from the selection, then redraws the list and updates both text
     * buttons. setLastSection is called only when the last change added contacts.
     */
    private void refreshUILightly(boolean lastSection) {
        mHorizontalListViewAdapter.clear();
        mHorizontalListViewAdapter.addAll(mSelectContactList);
        if(lastSection) {
            mHorizontalListView.setLastSection();
        }
        mContactCommonListAdapter.notifyDataSetChanged();
        refreshTvOk();
        refreshTvRightAction();
    }

    private void refreshTvRightAction() {
        // For example, with 5 contacts and 3 selected the counts differ and the label reads
        // select_all. With all 5 selected the label reads cancel_select_all.
        if(isAllSelected()) {
            mTvRightAction.setText(R.string.select_all);
        } else {
            mTvRightAction.setText(R.string.cancel_select_all);
        }
    }

    private boolean isAllSelected() {
        // Compares only the sizes: it returns true when the selected count differs from the total
        // count.
        return mAllContactList.size() != mSelectContactList.size();
    }

    /**
     * Resets the shown list to the full list before the light refresh, which ends any search
     * filtering.
     */
    private void refreshUITotally(boolean lastSection) {
        mShowContactList.clear();
        mShowContactList.addAll(mAllContactList);
        refreshUILightly(lastSection);
    }

    private void refreshTvOk() {
        // For example, 3 selected items show the OK text followed by "(3)" in the skin_secondary
        // color. An empty selection shows the plain OK text in the secondary text color.
        if(ListUtil.isEmpty(mSelectContactList)) {
            mTvOK.setText(R.string.ok);
            mTvOK.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text));
        } else {
            mTvOK.setText(getStrings(R.string.ok) + "(" + mSelectContactList.size() + ")");
            mTvOK.setTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary));
        }
    }

    @Override
    public void removeContact(ShowListItem contact) {
        // Clears both the list entry and the flag. It passes false, so the strip does not call
        // setLastSection on removal.
        mSelectContactList.remove(contact);
        contact.select(false);
        refreshUILightly(false);
    }

    private void checkMemberListOnline() {
        // The online check runs only when the domain enables the user online feature, and it uses
        // the ids from the full list.
        if (DomainSettingsManager.getInstance().handleUserOnlineFeature()) {
            checkOnline(ContactHelper.toIdList(mAllContactList));
        }
    }

    private void checkOnline(List<String> userIds) {
        // The callback ignores the returned list and only redraws the rows once the check
        // finishes.
        OnlineManager.getInstance().checkOnlineList(mActivity, userIds, onlineList -> mContactCommonListAdapter.notifyDataSetChanged());
    }
}
