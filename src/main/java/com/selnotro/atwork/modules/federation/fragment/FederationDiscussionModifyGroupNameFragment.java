/*
 * Renames a federation discussion on a screen that also shows the discussion's avatar. The
 * discussion arrives through initBundle. onViewCreated attaches listeners first and then fills the
 * field, so the text watcher sets the confirm state from the first fill. Confirm is enabled only
 * while the text is non-empty and differs from the stored name. A press either closes the screen
 * (text unchanged after trimming) or sends a name-only profile update after a length check.
 * Non-owners get a disabled field.
 */
package com.selnotro.atwork.modules.federation.fragment;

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
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion;
import com.selnotro.atwork.infrastructure.model.federation.data.FederationDiscussionProfileData;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.federation.FederationDiscussionKt;
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager;
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManagerJavaExtension;
import com.selnotro.atwork.support.BackHandledFragment;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.w6s.W6sKt;

public class FederationDiscussionModifyGroupNameFragment extends BackHandledFragment {

    public static final String DISCUSSION_INFO = "DISCUSSION_INFO";

    private ImageView ivAvatar;
    private ImageView ivClearEdit;
    private TextView mTvConfirm;
    private EditText mModifyText;
    private ImageView mBackView;
    private FederationDiscussion mFederationDiscussion;
    /**
     * Limit on the StringUtils.getWordCount result, checked only just before the request is sent.
     */
    private int MAX_GROUP_NAME_LENGTH = 150;
    private String mOriginValue = "";
    /**
     * True while the raw field text differs from the discussion's current name; it drives the
     * confirm button state.
     */
    private boolean mIsGroupNameChanged = false;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_name_modify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerListener();
        initData();

        if (isFederationDiscussionYouOwner()) {
            mModifyText.requestFocus();
            mModifyText.postDelayed(() -> {
                AtworkUtil.showInput(mActivity, mModifyText);
            }, 300);
        } else {
            mModifyText.setEnabled(false);
        }
    }

    @Override
    protected void findViews(View v) {
        mModifyText = (EditText) v.findViewById(R.id.et_group_name);
        mTvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        mBackView = (ImageView) v.findViewById(R.id.title_bar_group_info_back);
        ivAvatar = (ImageView) v.findViewById(R.id.iv_avatar);
        ivClearEdit = (ImageView) v.findViewById(R.id.iv_clear_edit);
    }

    /**
     * Confirm starts disabled, and an empty or null name leaves the field blank, so confirm stays
     * disabled. A non-empty name goes through setText, which runs onTextChanged; the text equals
     * the name, so confirm stays disabled and the clear icon appears.
     */
    private void initData() {
        mTvConfirm.setEnabled(false);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mFederationDiscussion = bundle.getParcelable(DISCUSSION_INFO);
            mOriginValue = mFederationDiscussion.getName();
            if (mFederationDiscussion.getName() != null && !mFederationDiscussion.getName().isEmpty()) {
                mModifyText.setText(mFederationDiscussion.getName());
            }
            // Loads the avatar by discussion id and federation id.
            AvatarHelper.setFederationDiscussionAvatarById(ivAvatar, mFederationDiscussion.getDiscussionId(), mFederationDiscussion.getFederationId(), true, true);
        }
    }

    private void registerListener() {
        mBackView.setOnClickListener((v) -> onBackPressed());
        mTvConfirm.setOnClickListener((v) -> {
            String content = mModifyText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // The trimmed text is compared here, while the watcher compares untrimmed text.
            // Example: the name is "Team" and the field holds "Team ". The watcher enables
            // confirm, but this press closes the screen without a request.
            if (mOriginValue != null && mOriginValue.equals(content)) {
                AtworkUtil.hideInput(mActivity, mModifyText);
                getLifecycleActivity().finish();
                getLifecycleActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                return;
            }

            modifyFederationDiscussion(content, mFederationDiscussion);
            AtworkUtil.hideInput(mActivity, mModifyText);
        });

        mModifyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that differs from the name but is empty still disables confirm. A disabled
                // state is shown at 37% opacity.
                mIsGroupNameChanged = !s.toString().equals(mFederationDiscussion.getName());
                if (mIsGroupNameChanged && !TextUtils.isEmpty(s)) {
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setAlpha(1.0f);
                } else {
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setAlpha(0.37f);
                }
                // The watcher only ever shows the clear icon; only the clear button itself hides
                // it.
                if (!TextUtils.isEmpty(s)) {
                    ivClearEdit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clearing sets the text to empty, which runs the watcher, and then states the disabled
        // look outright.
        ivClearEdit.setOnClickListener(v -> {
            mModifyText.setText("");
            ivClearEdit.setVisibility(View.GONE);
            mTvConfirm.setEnabled(false);
            mTvConfirm.setAlpha(0.37f);
        });
    }

    /**
     * Example: a 151-count name shows a toast and sends nothing, and the screen stays open with
     * the keyboard already hidden.
     */
    private void modifyFederationDiscussion(String content, FederationDiscussion discussion) {
        if (StringUtils.getWordCount(content) > MAX_GROUP_NAME_LENGTH) {
            AtworkToast.showToast(getResources().getString(R.string.group_name_too_long));
            return;
        }

        FederationDiscussionProfileData data = new FederationDiscussionProfileData();
        data.setName(content);

        FederationDiscussionManagerJavaExtension.federationDiscussionProfileModify(FederationDiscussionManager.INSTANCE, mActivity, discussion.getFederationId(), discussion.getDiscussionId(),
                data, new BaseNetWorkListener<FederationDiscussion>() {
                    @Override
                    public void onSuccess(FederationDiscussion federationDiscussion) {
                        // The returned discussion replaces the local copy, and then the fragment
                        // closes. A failure leaves the screen open and goes to the shared Group
                        // error handler.
                        mFederationDiscussion = federationDiscussion;

                        toast(R.string.modify_group_info_success);
                        FederationDiscussionModifyGroupNameFragment.this.finish();

                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                    }
                });

    }


    private boolean isFederationDiscussionYouOwner() {
        return FederationDiscussionKt.isYouOwnerSync(mFederationDiscussion);
    }


    /**
     * Must run before the fragment is shown; initData reads DISCUSSION_INFO from these arguments.
     */
    public void initBundle(FederationDiscussion federationDiscussion) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DISCUSSION_INFO, federationDiscussion);
        setArguments(bundle);
    }


    /**
     * Hides the keyboard and closes the fragment.
     */
    @Override
    protected boolean onBackPressed() {
        AtworkUtil.hideInput(mActivity, mModifyText);
        finish();
        return false;
    }

    public enum DiscussionModifyType {
        NAME_MODIFY {
            @Override
            public String getTitle() {
                return W6sKt.getCtxApp().getResources().getString(R.string.title_group_name_modify);
            }
        },
        DETAIL_MODIFY {
            @Override
            public String getTitle() {
                return W6sKt.getCtxApp().getResources().getString(R.string.title_group_detail_modify);
            }
        };

        abstract public String getTitle();
    }

}
