/*
 * Lets the user pick members of a group, or of a supplied list of contacts, and hands the picks
 * back to the calling screen. The arguments carry a DiscussionMemberSelectControlAction with the
 * mode, limits and flags; the group's members are loaded through DiscussionManager. Selection
 * state lives both in each ShowListItem's select flag and in mSelectedContactList, and every change
 * goes through refreshView, which rebuilds the member list, the strip of chosen heads and the
 * button labels. Preselected contacts arrive through the static SelectedContactList, and the
 * result leaves through it too.
 */
package com.selnotro.atwork.modules.discussion.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevan.workplus.module.contact.utlis.TextViewExtKt;
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService;
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.support.AtworkConstants;
import com.selnotro.atwork.infrastructure.utils.ContactHelper;
import com.selnotro.atwork.infrastructure.utils.FirstLetterUtil;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.listener.TextWatcherAdapter;
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap;
import com.selnotro.atwork.modules.contact.adapter.ContactListArrayListAdapter;
import com.selnotro.atwork.modules.discussion.component.AtAllDiscussionMembersView;
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.selnotro.atwork.modules.group.adaptar.HorizontalListViewAdapter;
import com.selnotro.atwork.modules.group.component.HorizontalListView;
import com.selnotro.atwork.modules.group.component.SelectContactHeadItemView;
import com.selnotro.atwork.modules.main.MainRouter;
import com.selnotro.atwork.modules.search.component.SearchHeadView;
import com.selnotro.atwork.modules.voip.utils.VoipHelper;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RemoveContactListener so the horizontal strip's adapter, which is given this
 * fragment, can call removeContact when a head is removed.
 */
public class DiscussionMemberSelectFragment extends BackHandledFragment implements SelectContactHeadItemView.RemoveContactListener {

    private static final String TAG = DiscussionMemberSelectFragment.class.getSimpleName();

    private View mBackView;

    private TextView titleView;

    private HorizontalListView mHorizontalListView;

    private HorizontalListViewAdapter mHorizontalListViewAdapter;

    private ListView mDiscussionAtListView;

    private ContactListArrayListAdapter mContactListAdapter;

    private TextView mTvOK;
    private SearchHeadView mSearchHeadView;

    /**
     * Together with mDiscussionDomainId this identifies the discussion to query. When it is empty,
     * the list comes from the control action's display contacts instead.
     */
    private String mDiscussionId;
    private String mDiscussionDomainId;
    /**
     * 展示模式
     */
    private int mDisplayMode;
    /**
     * When true, the current user is skipped in listing, searching, select-all and the
     * all-selected check.
     */
    private boolean mFilterMe;
    /**
     * Checked by isAllowed on each single tap only. The select-all path never consults it.
     */
    private int mCountMax;

    /**
     * Contacts picked in this screen, in pick order. It feeds the head strip, the OK count and the
     * returned result, and must stay in step with each item's select flag.
     */
    private List<ShowListItem> mSelectedContactList = new ArrayList<>();

    /**
     * Preselected contacts that cannot be deselected. refreshView forces them selected, taps on
     * them are ignored, and getRealSelectedCount adds them to limit checks.
     */
    private List<ShowListItem> mNotAllowedSelectedContactList = new ArrayList<>();

    private AtAllDiscussionMembersView mAtAllDiscussionMembersView;
    private View mSelectedHeadView;
    /**
     * 预选的联系人是否允许取消选中
     */
    private boolean mSelectedIsAllowedRemoved;

    /**
     * 0 shows the at-all row, and tapping it selects everyone and submits. 1 caps at
     * VOIP_MEMBER_COUNT_MAX. 2 allows a single pick. Modes 1 and 3 pass locked ids to the list
     * adapter.
     */
    private int mSelectMode;

    /**
     * 是否选择可以为0
     */
    private boolean mIsSelectCanNoOne = false;

    /**
     * Read from the arguments. Listeners and refreshView call it without a null check, so the
     * arguments are expected to include it.
     */
    private DiscussionMemberSelectControlAction mDiscussionMemberSelectControlAction;

    /**
     * Set only when the network query succeeds. On the display-contacts path it stays null, and
     * callers branch on the display contacts before touching it.
     */
    private Discussion mDiscussion;
    
    private ProgressDialogHelper mProgressDialogHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discussion_at, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerListener();
        initData();
    }

    @Override
    protected void findViews(View view) {
        mBackView = view.findViewById(R.id.discussion_at_back);
        titleView = view.findViewById(R.id.discussion_at_title);
        mHorizontalListView = view.findViewById(R.id.discussion_at_select_head);
        mDiscussionAtListView = view.findViewById(R.id.discussion_at_list_view);
        mTvOK = view.findViewById(R.id.discussion_at_select_all);
        // Created in code rather than found in the layout. Only its search text field and clear
        // icon are wired up below.
        mSearchHeadView = new SearchHeadView(getLifecycleActivity());
        mAtAllDiscussionMembersView = new AtAllDiscussionMembersView(mActivity);
        mSelectedHeadView = view.findViewById(R.id.group_at_select_head_layout);

        mSearchHeadView.clearFocusableInTouchMode();
        mSearchHeadView.setHint(R.string.search_label);
    }

    private void initData() {
        // Passing this makes removeContact the callback for heads removed from the strip.
        mHorizontalListViewAdapter = new HorizontalListViewAdapter(getLifecycleActivity(), this);
        mHorizontalListView.setAdapter(mHorizontalListViewAdapter);

        mContactListAdapter = new ContactListArrayListAdapter(getLifecycleActivity(), true);
        mDiscussionAtListView.setAdapter(mContactListAdapter);

        Bundle args = getArguments();

        if (null != args) {
            mDiscussionMemberSelectControlAction = args.getParcelable("DATA_DISCUSSION_MEMBER_SELECT_CONTROL_ACTION");
            if (null != mDiscussionMemberSelectControlAction) {
                mDiscussionId = mDiscussionMemberSelectControlAction.getDiscussionId();
                mDiscussionDomainId = mDiscussionMemberSelectControlAction.getDiscussionDomainId();
                mSelectMode = mDiscussionMemberSelectControlAction.getSelectMode();
                mSelectedIsAllowedRemoved = mDiscussionMemberSelectControlAction.isSelectedAllowedRemove();
                mIsSelectCanNoOne = mDiscussionMemberSelectControlAction.isSelectCanNoOne();
                mDisplayMode = mDiscussionMemberSelectControlAction.getDisplayMode();
                mFilterMe = mDiscussionMemberSelectControlAction.getFilterMe();
                mCountMax = mDiscussionMemberSelectControlAction.getMax();
                // The display mode goes to the adapter before any data is loaded.
                mContactListAdapter.setDisplayMode(mDisplayMode);
            }

            // With an id, members are fetched and shown in the query callback. Without one, the
            // supplied federal contacts are shown right away, but only when non-empty.
            if (!TextUtils.isEmpty(mDiscussionId)) {
                initDiscussion(mDiscussionId, mDiscussionDomainId);
            } else {
                if (!mDiscussionMemberSelectControlAction.getDisplayContacts().isEmpty()) {
                    mContactListAdapter.refreshData(mDiscussionMemberSelectControlAction.getDisplayContacts());
                }

            }

            // The header is added before data arrives. Mode 0 shows the at-all layout. Other modes
            // hide it, and also hide the member title when a fixed contact list was supplied.
            mDiscussionAtListView.addHeaderView(mAtAllDiscussionMembersView);
            if (null != mDiscussionMemberSelectControlAction && !mDiscussionMemberSelectControlAction.getDisplaySelectAll()) {
                mAtAllDiscussionMembersView.getSelectAllView().setVisibility(View.GONE);
            }
            if (mSelectMode == 0) {
                mAtAllDiscussionMembersView.handleLlAtAllMembersLayout(View.VISIBLE);
            } else {
                if (!ListUtil.isEmpty(mDiscussionMemberSelectControlAction.getDisplayContacts())) {
                    mAtAllDiscussionMembersView.handleLlAtAllMembersLayout(View.GONE);
                    mAtAllDiscussionMembersView.handleTvDiscussionMemberTitle(View.GONE);
                } else {
                    mAtAllDiscussionMembersView.handleLlAtAllMembersLayout(View.GONE);
                }
            }
        }

        // Preselection from the shared list goes wholly to one side. For example, three
        // preselected contacts with mSelectedIsAllowedRemoved false all become locked, and
        // mSelectedContactList stays empty.
        if (!ListUtil.isEmpty(SelectedContactList.getContactList())) {
            if (mSelectedIsAllowedRemoved) {
                mSelectedContactList.addAll(SelectedContactList.getContactList());
            } else {
                mNotAllowedSelectedContactList.addAll(SelectedContactList.getContactList());
            }
        }
        // Contacts the caller rules out show as taken and cannot be picked.
        if (null != mDiscussionMemberSelectControlAction) {
            mNotAllowedSelectedContactList.addAll(mDiscussionMemberSelectControlAction.getNoSelectedContactIds());
        }

        // Only modes 1 and 3 tell the adapter which ids are locked.
        if (3 == mSelectMode || 1 == mSelectMode) {
            List<String> notAllowIds = ContactHelper.toIdList(mNotAllowedSelectedContactList);
            mContactListAdapter.setNotAllowedSelectedContacts(notAllowIds);
        }
    }

    /**
     * Flags the discussion members that are in mSelectedContactList, and only them (the members may
     * be shared objects still flagged by an earlier picker). They are matched by id, as the picks
     * handed in may be users while the members are DiscussionMembers; each flagged member stands in
     * the picks for the item it matched, so unticking it drops the pick. Locked members are not
     * flagged here; refreshView does that.
     */
    private void initSelectStatus() {
        List<ShowListItem> members = mDiscussion.mMemberContactList;
        List<String> pickedIds = ContactHelper.toIdList(mSelectedContactList);
        for (ShowListItem member : members) {
            int picked = mFilterMe && isYou(member) ? -1 : pickedIds.indexOf(member.getId());
            member.select(0 <= picked);
            if (0 <= picked) {
                mSelectedContactList.set(picked, member);
            }
        }
    }

    private boolean isYou(ShowListItem showListItem) {
        return User.isYou(W6sKt.getCtxApp(), showListItem.getId());
    }

    /**
     * Shows a progress dialog and queries the discussion. On success it applies preselection, then
     * refreshes with isSelect true so the strip scrolls to its end.
     */
    private void initDiscussion(String discussionId, String discussionDomainId) {
        mProgressDialogHelper = new ProgressDialogHelper(getLifecycleActivity());
        mProgressDialogHelper.show(false);
        DiscussionManager.getInstance().queryDiscussion(mActivity, discussionId, new DiscussionAsyncNetService.OnQueryDiscussionListener() {
            @Override
            public void onSuccess(Discussion discussion) {
                mDiscussion = discussion;

                initSelectStatus();

                refreshView(true);
                mProgressDialogHelper.dismiss();
            }

            @Override
            public void networkFail(int errorCode, String msg) {
                if (null != mProgressDialogHelper) {
                    mProgressDialogHelper.dismiss();
                }

                // When the user is no longer in the group, its session is removed and a dialog
                // leads back to main. Other errors go to the generic Group handler.
                if (AtworkConstants.USER_NOT_FOUND_IN_DISCUSSION == errorCode) {
                    ChatSessionDataWrap.getInstance().removeSessionSafely(discussionId);
                    showKickDialog(R.string.discussion_not_found, dialog -> MainRouter.back2Main(mActivity, false, discussionDomainId));
                } else {
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, msg);
                }
            }
        });
    }


    private void registerListener() {

        // Touching the list hides the keyboard. Returning false lets the list still handle the
        // touch.
        mDiscussionAtListView.setOnTouchListener((v, event) -> {
            AtworkUtil.hideInput(getLifecycleActivity(), mSearchHeadView.getEditTextSearch());
            return false;
        });

        // Index i maps into mSelectedContactList because refreshView fills the strip adapter from
        // that list in the same order.
        mHorizontalListView.setOnItemClickListener((adapterView, view, i, l) -> removeContact(mSelectedContactList.get(i)));

        // Toggles select-all. If everything is selected, each selected item of the active source
        // is cleared. Otherwise it first checks the count select-all would reach.
        mAtAllDiscussionMembersView.getSelectAllView().setOnClickListener((v) -> {
            if (isAllSelected()) {
                if(!ListUtil.isEmpty(mDiscussionMemberSelectControlAction.getDisplayContacts())) {
                    for (ShowListItem showListItem : mDiscussionMemberSelectControlAction.getDisplayContacts()) {
                        if (showListItem.isSelect()) {
                            showListItem.select(false);
                            mSelectedContactList.remove(showListItem);
                        }
                    }
                    refreshView(true);
                    refreshTvOk();
                    return;
                }

                List<ShowListItem> members = mDiscussion.mMemberContactList;
                for (ShowListItem member : members) {
                    if (mFilterMe && (isYou(member))) {
                        continue;
                    }

                    if (member.isSelect()) {
                        member.select(false);
                        mSelectedContactList.remove(member);
                    }
                }
                refreshView(true);
            } else {
                // Example: a 10-member discussion with no locked contacts gives 9. Mode 2 then
                // toasts because 9 > 1, while mode 1 compares 9 with the VOIP cap.
                int currentCount;
                if(!ListUtil.isEmpty(mDiscussionMemberSelectControlAction.getDisplayContacts())) {
                     currentCount = mDiscussionMemberSelectControlAction.getDisplayContacts().size();
                } else {
                    // Subtracts one for the current user, whether or not mFilterMe is set.
                    currentCount = mDiscussion.mMemberContactList.size() -1;
                }
                currentCount = getRealSelectedCount(currentCount);
                if (isToThreshold(currentCount)) {
                    toastSelectMax();
                } else {
                    selectAllMembers();
                }
                refreshView(true);
            }
        });

        // Back clears the shared list so the caller sees no selection, and finishes without
        // setting a result.
        mBackView.setOnClickListener((v) -> {
            SelectedContactList.setContactList(new ArrayList<>());
            finish();
        });

        mDiscussionAtListView.setOnItemClickListener((parent, view, position, id) -> {

            ShowListItem contact = (ShowListItem) parent.getItemAtPosition(position);
            // Locked contacts cannot be toggled.
            if (mNotAllowedSelectedContactList.contains(contact)) {
                return;
            }

            // The generic cap from the control action is checked first and shows its own tip. The
            // per-mode threshold, which counts locked contacts, is checked next.
            if (!contact.isSelect() && !isAllowed()) {
                AtworkToast.showToast(mDiscussionMemberSelectControlAction.getMaxTip());
                return;
            }

            // Example: mode 2, no locked contacts, one already picked gives 1 + 1 = 2 > 1. The
            // toast fires, so mode 2 keeps to a single pick.
            if (!contact.isSelect() && isToThreshold(getRealSelectedCount(mSelectedContactList.size()) + 1)) {
                toastSelectMax();
                return;
            }

            // The flag and the list are updated together so the strip, counts and adapter agree.
            contact.select(!contact.isSelect());

            if (contact.isSelect()) {
                mSelectedContactList.add(contact);
            } else {
                mSelectedContactList.remove(contact);
            }
            refreshView(contact.isSelect());
            // Clearing the text fires the search watcher with an empty string, which calls
            // refreshView(true) again and restores the full list after a search-result tap.
            mSearchHeadView.getEditTextSearch().setText("");
        });

        // In mode 0, tapping the at-all header selects every member and submits at once, skipping
        // the OK button. The mode is read at the tap, as initData sets it after this runs.
        mAtAllDiscussionMembersView.setOnClickListener((v) -> {
            if (mSelectMode == 0) {
                selectAllMembers();
                submit();
            }
        });

        mTvOK.setOnClickListener((v) -> {
            // An empty selection is rejected unless the control action allows choosing no one.
            if (!mIsSelectCanNoOne && mSelectedContactList.size() == 0) {
                AtworkToast.showToast(getResources().getString(R.string.select_user_zero));
                return;
            }
            submit();
        });


        // Empty text restores the full list through refreshView. Otherwise the adapter is replaced
        // with matches, and the head strip is left untouched.
        mSearchHeadView.getEditTextSearch().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchContent = s.toString();
                if (StringUtils.isEmpty(searchContent)) {
                    //恢复显示全部成员
                   refreshView(true);
                    //刷新搜索图标状态
                    mSearchHeadView.getImageViewClearSearch().setVisibility(View.GONE);
                } else {
                    //模糊化搜索
                    List<ShowListItem> searchResultList = searchForKey(s.toString());
                    //重新更新数据
                    mContactListAdapter.clear();
                    mContactListAdapter.addAll(searchResultList);
                    //搜索图标可见
                    mSearchHeadView.getImageViewClearSearch().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * True while one more pick stays within mCountMax. Example: max 5 with 5 already selected
     * gives 6 > 5, so it returns false. With mCountMax 0, no new pick passes.
     */
    public boolean isAllowed() {
        if (mSelectedContactList.size() + 1 <= mCountMax) {
            return true;
        }

        return false;
    }

    /**
     * 更新全选按钮状态
     */
    private void refreshTvRightAction() {
        if (isAllSelected()) {
            mTvOK.setText(R.string.cancel_select_all);
        } else {
            mTvOK.setText(R.string.select_all);
        }

    }

    /**
     * Compares sizes only, not identities. Locked contacts kept outside mSelectedContactList are
     * not counted here.
     */
    private boolean isAllSelected() {
        if(!ListUtil.isEmpty(mDiscussionMemberSelectControlAction.getDisplayContacts())){
            return mDiscussionMemberSelectControlAction.getDisplayContacts().size() == mSelectedContactList.size();
        }

        if (!mFilterMe) {
            return mSelectedContactList.size() == mDiscussion.mMemberContactList.size();
        } else {
            return mSelectedContactList.size() == mDiscussion.mMemberContactList.size()-1;
        }

    }

    private void toastSelectMax() {
        // Mode 1 reports the VOIP cap minus locked contacts; every other mode reports 1. Example:
        // a cap of 9 with 2 locked reports 7.
        int maxLimit = 1 == mSelectMode ? (AtworkConfig.VOIP_MEMBER_COUNT_MAX - mNotAllowedSelectedContactList.size()) : 1;
        VoipHelper.toastSelectMax(getLifecycleActivity(), maxLimit);
    }

    /**
     * Adds the locked contacts, plus one for the current user unless the user is among them.
     * Example: 3 picked and 2 locked without you gives 3 + 2 + 1 = 6. An empty locked list leaves
     * the count unchanged.
     */
    private int getRealSelectedCount(int currentCount) {
        if (!ListUtil.isEmpty(mNotAllowedSelectedContactList)) {
            boolean isContain = false;
            for (ShowListItem contact : mNotAllowedSelectedContactList) {
                if (isYou(contact)) {
                    isContain = true;
                    break;
                }
            }

            if (isContain) {
                currentCount += mNotAllowedSelectedContactList.size();
            } else {
                currentCount += mNotAllowedSelectedContactList.size() + 1;
            }
        }

        return currentCount;
    }

    /**
     * Only items not yet selected are added, so repeated select-all never puts duplicates in
     * mSelectedContactList.
     */
    private void selectAllMembers() {
        if(!ListUtil.isEmpty(mDiscussionMemberSelectControlAction.getDisplayContacts())){
            for (ShowListItem showListItem : mDiscussionMemberSelectControlAction.getDisplayContacts()) {
                if (!showListItem.isSelect()) {
                    showListItem.select(true);
                    mSelectedContactList.add(showListItem);
                }
            }
        } else {
            List<ShowListItem> members = mDiscussion.mMemberContactList;
            for (ShowListItem member : members) {
                if (mFilterMe && (isYou(member))) {
                    continue;
                }

                if (!member.isSelect()) {
                    member.select(true);
                    mSelectedContactList.add(member);
                }
            }
        }

    }

    /**
     * Only modes 1 and 2 have a threshold. For any other mode this always returns false.
     */
    private boolean isToThreshold(int currentCount) {
        return (1 == mSelectMode && AtworkConfig.VOIP_MEMBER_COUNT_MAX < currentCount)
                || ((2 == mSelectMode && 1 < currentCount));
    }

    /**
     * The result travels through the static SelectedContactList, and the intent carries no extras.
     * The list must be stored before finish so the caller can read it on RESULT_OK.
     */
    public void submit() {
        Intent intent = new Intent();

        SelectedContactList.setContactList(mSelectedContactList);

        getLifecycleActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Lowercases the key and tests, in order, the title's full letters, the user name, the title
     * pinyin and the raw title. The first match adds a member once. Only discussion members are
     * searched.
     */
    private List<ShowListItem> searchForKey(String searchKey) {
        final List<ShowListItem> searchResultList = new ArrayList<>();

        String searchKeyToLowCase = searchKey.toLowerCase();
        List<ShowListItem> members = mDiscussion.mMemberContactList;
        for (ShowListItem member : members) {
            if (mFilterMe && (isYou(member))) {
                continue;
            }

            if (!StringUtils.isEmpty(member.getTitle()) && FirstLetterUtil.getFullLetter(member.getTitle()).contains(searchKeyToLowCase)) {
                searchResultList.add(member);
            } else if (!StringUtils.isEmpty(ContactHelper.getUserName(member)) && ContactHelper.getUserName(member).contains(searchKeyToLowCase)) {
                searchResultList.add(member);
            } else if (!StringUtils.isEmpty(member.getTitlePinyin()) && member.getTitlePinyin().contains(searchKeyToLowCase)) {
                searchResultList.add(member);
            } else if (!StringUtils.isEmpty(member.getTitle()) && member.getTitle().contains(searchKeyToLowCase)) {
                searchResultList.add(member);
            }
        }
        return searchResultList;
    }


    /**
     * Rebuilds the list from its source each time and forces locked items to show as selected.
     * isSelect true scrolls the strip to its last head. The head area is hidden when nothing is
     * picked.
     */
    private void refreshView(boolean isSelect) {
        mContactListAdapter.clear();

        List<ShowListItem> showList = new ArrayList<>();

        if (!ListUtil.isEmpty(mDiscussionMemberSelectControlAction.getDisplayContacts())) {
            for (ShowListItem showListItem : mDiscussionMemberSelectControlAction.getDisplayContacts()) {
                if (mNotAllowedSelectedContactList.contains(showListItem)) {
                    showListItem.select(true);
                }
                showList.add(showListItem);
            }
        } else {
            List<ShowListItem> members = mDiscussion.mMemberContactList;
            for (ShowListItem member : members) {
                if (mFilterMe && (isYou(member))) {
                    continue;
                }

                if (mNotAllowedSelectedContactList.contains(member)) {
                    member.select(true);
                }
                showList.add(member);
            }
        }

        mContactListAdapter.clear();
        mContactListAdapter.addAll(showList);

        mHorizontalListViewAdapter.clear();
        mHorizontalListViewAdapter.addAll(mSelectedContactList);

        if (isSelect) {
            mHorizontalListView.setLastSection();
        }

        mSelectedHeadView.setVisibility(mSelectedContactList.size() > 0 ? View.VISIBLE : View.GONE);

        refreshTvOk();
    }


    /**
     * With an empty selection that is not allowed, shows plain OK in secondary-text color.
     * Otherwise it uses the themed color and appends the count, such as OK(3). It also syncs the
     * select-all drawable and label.
     */
    private void refreshTvOk() {
        if (!mIsSelectCanNoOne && ListUtil.isEmpty(mSelectedContactList)) {
            this.mTvOK.setText(R.string.ok);
            this.mTvOK.setTextColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), R.color.skin_secondary_text));
        } else {
            if (mSelectedContactList.size() > 0) {
                this.mTvOK.setText(getStrings(R.string.ok) + "(" + mSelectedContactList.size() + ")");
            } else {
                this.mTvOK.setText(getStrings(R.string.ok));
            }

            this.mTvOK.setTextColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), R.color.skin_secondary));

        }

        TextViewExtKt.setLeftDrawableStatus(mAtAllDiscussionMembersView.getSelectAllView(), isAllSelected());
        mAtAllDiscussionMembersView.getSelectAllView().setText(isAllSelected() ? R.string.cancel_select_all : R.string.select_all);
    }


    @Override
    public void removeContact(ShowListItem contact) {
        mSelectedContactList.remove(contact);
        contact.select(false);
        refreshView(false);
    }

    @Override
    protected boolean onBackPressed() {
        finish();
        return false;
    }


}
