/*
 * Draws one federation discussion row: a select icon or an arrow, the avatar and the title. The
 * owner sets the select mode and single-select flag first, then refreshView picks the icons.
 * initView prepares the discussion label icon once and hides the label area, and refreshView never
 * shows it again.
 */
package com.selnotro.atwork.modules.federation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion;
import com.selnotro.atwork.modules.group.activity.UserSelectActivity;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.DisplayInfo;
import com.selnotro.atwork.utils.ImageDisplayHelper;
import com.w6s.W6sKt;

public class FederationDiscussionListItemView extends RelativeLayout {

    private ImageView mIvSelect;
    private ImageView mIvAvatarView;
    private TextView mTvNameView;

    private ImageView mIvArrow;

    private FrameLayout mFlLabel;
    private TextView mTvLabel;
    private ImageView mIvLabel;

    private UserSelectActivity.SelectMode mSelectMode;

    /**
     * In select mode, true hides the check icon.
     */
    private boolean mSingleSelect;

    public FederationDiscussionListItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.component_discussion_list_item_v2, this);
        mIvSelect = view.findViewById(R.id.iv_select);
        mIvAvatarView = view.findViewById(R.id.discussion_list_head_avatar);
        mTvNameView = view.findViewById(R.id.discussion_list_head_title);
        mIvArrow = (ImageView) view.findViewById(R.id.arrow_image);
        mFlLabel = view.findViewById(R.id.fl_discussion_label_in_basic_info_area);
        mTvLabel = view.findViewById(R.id.tv_discussion_label_in_basic_info_area);
        mIvLabel = view.findViewById(R.id.iv_discussion_label_in_basic_info_area);

        // The label icon is tinted with the skin's primary color from the application context, so
        // it stays the same for the view's whole life.
        DisplayInfo displayInfo = new DisplayInfo();
        displayInfo.setIconRes(R.mipmap.icon_internal_discussion);
        displayInfo.setIconfontRes(R.string.w6s_skin_icf_common_internal_discussion);
        displayInfo.setSizeDp(14);
        displayInfo.setTintColorInt(SkinThemeResource.getColor(W6sKt.getCtxApp(), R.color.skin_icf_primary));
        ImageDisplayHelper.displayImage(mIvLabel, displayInfo);

        // The label area starts hidden; no code here makes it visible again.
        hideLabelDiscussion();
    }

    public void setSelectMode(UserSelectActivity.SelectMode selectMode) {
        mSelectMode = selectMode;
    }

    public void setSingleSelect(boolean singleSelect) {
        mSingleSelect = singleSelect;
    }

    /**
     * setSelectMode and setSingleSelect must be called first, because this reads both fields.
     */
    public void refreshView(FederationDiscussion discussion) {
        if(UserSelectActivity.SelectMode.SELECT == mSelectMode) {
            // The check image is set even in single-select mode, where it is then hidden.
            if(discussion.isSelect()) {
                mIvSelect.setImageResource(R.mipmap.w6s_skin_img_icon_selected);
            } else {
                mIvSelect.setImageResource(R.mipmap.w6s_skin_img_icon_unselected);
            }

            if(mSingleSelect) {
                mIvSelect.setVisibility(GONE);
            } else {
                mIvSelect.setVisibility(VISIBLE);
            }

            mIvArrow.setVisibility(GONE);
        } else {
            mIvSelect.setVisibility(GONE);
            mIvArrow.setVisibility(View.VISIBLE);
        }


        mTvNameView.setText(discussion.getTitle());
        // The avatar is looked up by discussion id and federation id, not taken from the
        // discussion object.
        AvatarHelper.setFederationDiscussionAvatarById(mIvAvatarView, discussion.getDiscussionId(), discussion.getFederationId(), true, true);
    }

    public void hideLabelDiscussion() {
        mFlLabel.setVisibility(GONE);
    }

}
