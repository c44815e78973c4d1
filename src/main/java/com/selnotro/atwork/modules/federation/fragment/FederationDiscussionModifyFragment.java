/*
 * Lets the user view or edit a federation discussion's name or introduction on a single screen.
 * The caller stores the discussion and a DiscussionModifyType in the arguments through initBundle.
 * onViewCreated then wires the listeners, reads those arguments and fills the screen in
 * refreshView. Only the owner gets an editable field and an OK button; everyone else sees the
 * value read-only. OK checks the length, closes without a request when the text is unchanged, and
 * otherwise sends one profile field to FederationDiscussionManager, closing the screen once the
 * server replies with success.
 */
package com.selnotro.atwork.modules.federation.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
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
import com.selnotro.atwork.utils.ErrorHandleUtil;
import com.w6s.W6sKt;

public class FederationDiscussionModifyFragment extends BackHandledFragment {

    private static final String TAG = FederationDiscussionModifyFragment.class.getSimpleName();
    public static final String DISCUSSION_INFO = "DISCUSSION_INFO";
    public static final String MODIFY_TYPE = "GROUP_MODIFY_TYPE";

    private TextView mNumberTv, mTitleView;
    private EditText mModifyText;
    private ImageView mEmptyInputText, mBackView;
    private Button mOkButton;
    private FederationDiscussion mFederationDiscussion;
    private DiscussionModifyType mDiscussionModifyType;

    /**
     * Upper limits on the StringUtils.getWordCount result for a name and for a detail. The counter
     * label hard-codes the same 30 and 150 instead of reading these fields.
     */
    private int MAX_GROUP_NAME_LENGTH = 30;

    private int MAX_GROUP_DETAIL_LENGTH = 150;

    /**
     * Value shown when the screen opened. OK compares the trimmed input against it to decide
     * whether a request is needed.
     */
    private String mOriginValue = "";


    /**
     * Chooses which field the screen edits, and supplies the owner's title text from application
     * resources.
     */
    public enum DiscussionModifyType{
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

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discussion_info_modify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listeners must be attached before refreshView calls setText. That way the counter
        // watcher runs on the first fill and replaces the "0/30" or "0/150" placeholder with the
        // real count.
        registerListener();
        initData();

        // Ownership is checked synchronously on the discussion read from the arguments. The
        // keyboard is shown after a 300 ms delay, giving the field time to take focus.
        if(isFederationDiscussionYouOwner()){
            mModifyText.requestFocus();
            mModifyText.postDelayed(() -> {
                AtworkUtil.showInput(mActivity, mModifyText);
            }, 300);
        } else {
            mModifyText.setEnabled(false);
            mOkButton.setVisibility(View.GONE);
            mNumberTv.setVisibility(View.GONE);
        }

        refreshView();
    }

    @Override
    protected void findViews(View v) {
        mBackView = (ImageView) v.findViewById(R.id.title_bar_group_info_back);
        mTitleView = (TextView) v.findViewById(R.id.title_bar_group_info_name);
        mOkButton = (Button) v.findViewById(R.id.title_bar_group_info_ok);
        mModifyText = (EditText) v.findViewById(R.id.group_info_modify_text);
        mEmptyInputText = (ImageView) v.findViewById(R.id.empty_edit_group_text);
        mNumberTv = (TextView) v.findViewById(R.id.group_info_number_tv);
    }

    private void initData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mFederationDiscussion = bundle.getParcelable(DISCUSSION_INFO);
            mDiscussionModifyType = (DiscussionModifyType) bundle.getSerializable(MODIFY_TYPE);
        }
    }


    private void registerListener() {


        mBackView.setOnClickListener((v) -> onBackPressed());
        // An empty or all-space entry is ignored silently. Length limits apply only to the type
        // that is being edited.
        mOkButton.setOnClickListener((v) -> {

                String content = mModifyText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                if (DiscussionModifyType.NAME_MODIFY.equals(mDiscussionModifyType)){


                    int textLength = StringUtils.getWordCount(content);
                    if(textLength > MAX_GROUP_NAME_LENGTH){
                        AtworkToast.showToast(getResources().getString(R.string.group_name_too_long));
                        return;
                    }
                } else if (DiscussionModifyType.DETAIL_MODIFY.equals(mDiscussionModifyType)){
                    int textLength = StringUtils.getWordCount(content);
                    if(textLength > MAX_GROUP_DETAIL_LENGTH){
                        AtworkToast.showToast(getResources().getString(R.string.group_detail_too_long));
                        return;
                    }
                }


                // Example: the original name is "Team" and the user types "Team  ". After
                // trimming, this equals the original, so the activity closes with the left-slide
                // animation and no request is sent.
                if (mOriginValue != null && mOriginValue.equals(content)) {
                    AtworkUtil.hideInput(mActivity, mModifyText);

                    getLifecycleActivity().finish();
                    getLifecycleActivity().overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    return;
                }


                AtworkUtil.hideInput(mActivity, mModifyText);
                modifyFederationDiscussion(content, mFederationDiscussion);

        });


        // Any edit recolours OK to the skin's primary text colour. After every change the counter
        // is rebuilt as count plus the limit for the current type.
        mModifyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mOkButton.setTextColor(SkinThemeResource.getColor(W6sKt.getCtxApp(), R.color.skin_primary_text));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text stays empty when no type was supplied, which blanks the counter.
                String text = "";

                if(DiscussionModifyType.NAME_MODIFY.equals(mDiscussionModifyType)){
                    text = StringUtils.getWordCount(s.toString()) + "/30";
                } else if (DiscussionModifyType.DETAIL_MODIFY.equals(mDiscussionModifyType)){
                    text = StringUtils.getWordCount(s.toString()) + "/150";
                }

                mNumberTv.setText(text);
            }
        });

    }


    /**
     * Puts only the edited field into the profile data, so the request touches either the name or
     * the intro, never both.
     */
    private void modifyFederationDiscussion(String content, FederationDiscussion discussion) {
        FederationDiscussionProfileData data = new FederationDiscussionProfileData();

        if (DiscussionModifyType.NAME_MODIFY.equals(mDiscussionModifyType)){
            data.setName(content);
        } else if (DiscussionModifyType.DETAIL_MODIFY.equals(mDiscussionModifyType)){
            data.setIntro(content);
        }

        FederationDiscussionManagerJavaExtension.federationDiscussionProfileModify(FederationDiscussionManager.INSTANCE, mActivity, discussion.getFederationId(), discussion.getDiscussionId(),
                data, new BaseNetWorkListener<FederationDiscussion>() {
                    @Override
                    public void onSuccess(FederationDiscussion federationDiscussion) {
                        // The server's copy of the discussion replaces the local one before the
                        // success toast is shown and the fragment closes. On failure the screen
                        // stays open, so the user can retry.
                        mFederationDiscussion = federationDiscussion;

                        toast(R.string.modify_group_info_success);
                        FederationDiscussionModifyFragment.this.finish();

                    }

                    @Override
                    public void networkFail(int errorCode, String errorMsg) {
                        // Errors are passed to the shared handler under the Group module. This
                        // fragment shows no message of its own.
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg);
                    }
                });

    }

    /**
     * Fills the title, counter, hint and text for the chosen type. Non-owners get read-only titles
     * in place of the modify titles.
     */
    private void refreshView() {
        if (DiscussionModifyType.NAME_MODIFY.equals(mDiscussionModifyType)) {


            if (!isFederationDiscussionYouOwner()) {
                mTitleView.setText(R.string.title_discussion_name);
            } else {
                mTitleView.setText(mDiscussionModifyType.getTitle());
            }

            mNumberTv.setText("0/30");

            // A name that contains line breaks has them turned into spaces before display.
            // mOriginValue then holds that flattened form, and OK compares against it.
            mOriginValue = mFederationDiscussion.getName();

            mModifyText.setHint(R.string.hint_title_group_name_modify);
            mModifyText.setText(mOriginValue);
            mModifyText.setSelection(mOriginValue.length());


            if (mOriginValue.contains("\n")) {
                mOriginValue = mOriginValue.replace("\n", " ");
                mModifyText.setText(mOriginValue);
            }

            // Stops names from spanning lines. When a newline arrives, by typing or pasting, all
            // newlines are removed and the cursor moves back one place for each newline removed
            // before it. Example: "ab" plus Enter
            // gives "ab\n" with the cursor at 3; the field becomes "ab" with the cursor at 2.
            // Calling setText here runs this watcher again, but that second pass finds no newline
            // and stops.
            mModifyText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String result = mModifyText.getText().toString();
                    int index = mModifyText.getSelectionStart();
                    if (result.contains("\n")) {
                        int cursor = index > 0 ? result.substring(0, index).replace("\n", "").length() : 0;
                        result = result.replace("\n", "");
                        mModifyText.setText(result);
                        if (index > 0) {
                            mModifyText.setSelection(cursor);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else if (DiscussionModifyType.DETAIL_MODIFY.equals(mDiscussionModifyType)){
            mNumberTv.setText("0/150");

            // An intro may be null. setText then shows an empty field, and the null check below
            // skips placing the cursor.
            mOriginValue = mFederationDiscussion.getIntro();

            mModifyText.setHint(R.string.hint_title_group_detail_modify);
            mModifyText.setText(mOriginValue);

            if (mOriginValue != null) {
                mModifyText.setSelection(mOriginValue.length());
            }

            // A non-owner looking at an empty intro sees a "no content" hint in place of the
            // editing hint.
            if (!isFederationDiscussionYouOwner()) {
                mTitleView.setText(R.string.title_group_detail);
                if (StringUtils.isEmpty(mModifyText.getText().toString())) {
                    mModifyText.setHint(R.string.hint_no_content);
                }
            } else {

            mTitleView.setText(mDiscussionModifyType.getTitle());
            }
        }
    }

    /**
     * Decides whether the field can be edited. Non-owners get a disabled field with no OK button
     * and no counter.
     */
    private boolean isFederationDiscussionYouOwner() {
        return FederationDiscussionKt.isYouOwnerSync(mFederationDiscussion);
    }


    /**
     * Must be called before the fragment is shown, because initData reads the arguments only in
     * onViewCreated. The keys must match DISCUSSION_INFO and MODIFY_TYPE.
     */
    public void initBundle(FederationDiscussion federationDiscussion, DiscussionModifyType modifyType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DISCUSSION_INFO, federationDiscussion);
        bundle.putSerializable(MODIFY_TYPE, modifyType);
        setArguments(bundle);
    }


    /**
     * Hides the keyboard before closing, so the keyboard does not stay up over the screen
     * underneath.
     */
    @Override
    protected boolean onBackPressed() {
        AtworkUtil.hideInput(mActivity, mModifyText);
        finish();
        return false;
    }


}
