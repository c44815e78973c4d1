/*
 * Lets the user rename a discussion group: it shows the current name and avatar from a Discussion
 * passed in the arguments, checks edits as they are typed, and on confirm sends the new name
 * through DiscussionManager. initBundle supplies the Discussion, initData reads it into the views,
 * and the text watcher enables the confirm button only for a non-empty name that differs from the
 * stored one. Confirming with an unchanged trimmed name just closes the screen. Otherwise the name
 * length is checked and the edited Discussion is sent while a progress dialog shows. The fragment
 * closes on success and stays open on failure.
 */
package com.selnotro.atwork.modules.discussion.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ErrorHandleUtil;

public class DiscussionModifyGroupNameFragment extends BackHandledFragment {

    /** 传入的 Discussion */
    public static final String DISCUSSION_INFO = "DISCUSSION_INFO";

    private ImageView ivAvatar;
    private TextView mTvConfirm;
    private EditText mModifyText;
    private ImageView mBackView;
    private ImageView ivClearEdit;
    private Discussion mDiscussion;
    /**
     * Limit is compared against StringUtils.getWordCount of the trimmed name, not against
     * String.length().
     */
    private int MAX_GROUP_NAME_LENGTH = 150;
    /**
     * Snapshot of the name as passed in; it stays fixed after modifyDiscussionName overwrites
     * mDiscussion.mName, so the confirm check always compares against the starting value.
     */
    private String mOriginValue = "";
    private boolean mIsGroupNameChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_name_modify, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls use the view fields that findViews assigns, so those must be set before this
        // point.
        registerListener();
        initData();
    }

    @Override
    protected void findViews(View containerView) {
        mModifyText = (EditText) containerView.findViewById(R.id.et_group_name);
        mTvConfirm = (TextView) containerView.findViewById(R.id.tv_confirm);
        mBackView = (ImageView) containerView.findViewById(R.id.title_bar_group_info_back);
        ivAvatar = (ImageView) containerView.findViewById(R.id.iv_avatar);
        ivClearEdit = (ImageView) containerView.findViewById(R.id.iv_clear_edit);
    }

    private void initData() {
        // Starts disabled; it is enabled only by a later text change that passes the checks in
        // onTextChanged.
        mTvConfirm.setEnabled(false);

        if(null != getArguments()){
            mDiscussion = (Discussion) getArguments().getParcelable(DISCUSSION_INFO);
            mOriginValue = mDiscussion.mName;
            if(null != mDiscussion.mName && !mDiscussion.mName.isEmpty()){
                mModifyText.setText(mDiscussion.mName);
            }
            AvatarHelper.setDiscussionAvatarById(ivAvatar, mDiscussion.mDiscussionId, true, true);
        }

    }

    private void registerListener() {
        mBackView.setOnClickListener(v -> finish());

        mTvConfirm.setOnClickListener(v -> {
            String newName = mModifyText.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                return;
            }

            // The watcher compares raw text but this compares trimmed text. For example, with name
            // "Team", typing "Team " enables confirm, yet "Team" equals mOriginValue, so the
            // screen closes with no request.
            if (mOriginValue != null && mOriginValue.equals(newName)) {
                AtworkUtil.hideInput(mActivity, mModifyText);
                getLifecycleActivity().finish();
                // Applied right after finish so the closing activity slides out to the right.
                getLifecycleActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            } else {
                modifyDiscussionName(newName);
                AtworkUtil.hideInput(mActivity, mModifyText);
            }
        });

        mModifyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText in initData and the clearing in the
                // ivClearEdit handler.
                mIsGroupNameChanged = !s.toString().equals(mDiscussion.mName);
                if(mIsGroupNameChanged && !TextUtils.isEmpty(s)){
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setAlpha(1.0f);
                }else {
                    mTvConfirm.setEnabled(false);
                    // Dimmed alpha marks the button as disabled.
                    mTvConfirm.setAlpha(0.37f);
                }
                // This branch only shows the clear icon; it is hidden again only by the
                // ivClearEdit click handler.
                if(!TextUtils.isEmpty(s)){
                    ivClearEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivClearEdit.setOnClickListener(v -> {
            // Clearing also fires onTextChanged, which already disables confirm; the lines below
            // repeat that state directly.
            mModifyText.setText("");
            ivClearEdit.setVisibility(View.GONE);
            mTvConfirm.setEnabled(false);
            mTvConfirm.setAlpha(0.37f);
        });
    }

    private void modifyDiscussionName(String newName) {

        int nameLength = StringUtils.getWordCount(newName);
        // Too-long names show a toast and return before mDiscussion is changed or any request is
        // made.
        if (nameLength > MAX_GROUP_NAME_LENGTH) {
            AtworkToast.showToast(getResources().getString(R.string.group_name_too_long));
            return;
        }

        // The same Discussion object is passed to modifyDiscussion, so the request carries the new
        // name.
        mDiscussion.mName = newName;
        modifyDiscussion();
        AtworkUtil.hideInput(mActivity, mModifyText);
    }

    private void modifyDiscussion() {
        // Both the failure and the success callback dismiss this dialog, so it never stays open
        // after a reply.
        ProgressDialogHelper dialogHelper = new ProgressDialogHelper(mActivity);
        dialogHelper.show();

        DiscussionManager.getInstance().modifyDiscussion(getLifecycleActivity(), mDiscussion, new DiscussionAsyncNetService.HandledResultListener() {
            @Override
            public void networkFail(int errorCode, String errorMsg) {
                dialogHelper.dismiss();
                // On failure the fragment stays open so the user can try again.
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);

            }

            @Override
            public void success() {
                dialogHelper.dismiss();
                toast(R.string.modify_group_info_success);
                DiscussionModifyGroupNameFragment.this.finish();
            }
        });
    }

    /**
     * Must run before the view is created, or initData finds no arguments and mDiscussion stays
     * null.
     */
    public void initBundle(Discussion discussion){
        Bundle bundle = new Bundle();
        bundle.putParcelable(DISCUSSION_INFO, discussion);
        setArguments(bundle);
    }

    @Override
    protected boolean onBackPressed() {
        // Hides the keyboard before closing, then returns false after calling finish itself.
        AtworkUtil.hideInput(mActivity, mModifyText);
        finish();
        return false;
    }

    @Override
    public void applySkin() {
        super.applySkin();
    }
}
