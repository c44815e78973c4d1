/*
 * Binds the list of people who grabbed a red envelope into rows. Each row has an avatar, a
 * readable name, the grab time, the amount and a crown for the best grab. The name lookup is
 * scoped by the discussion id set through setDiscussionId. Rows bound before that call resolve
 * names with a null discussion id.
 */
package com.selnotro.atwork.modules.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter;
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeGrabbedInfo;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;

import java.util.List;

public class GrabRedEnvelopeInfoAdapter extends BaseQuickAdapter<RedEnvelopeGrabbedInfo, GrabRedEnvelopeInfoAdapter.RedEnvelopeGrabbedInfoItemViewHolder> {
    private List<RedEnvelopeGrabbedInfo> mGrabbedInfoList;
    /**
     * Passed to every name lookup in convert. It stays null until setDiscussionId is called.
     */
    private String mDiscussionId;

    public GrabRedEnvelopeInfoAdapter(List<RedEnvelopeGrabbedInfo> data) {
        super(R.layout.item_red_envelope_grabbed_info, data);
        mGrabbedInfoList = data;
    }

    @Override
    protected void convert(RedEnvelopeGrabbedInfoItemViewHolder viewHolder, RedEnvelopeGrabbedInfo grabbedInfo) {
        // ContactShowNameHelper writes the resolved name straight into the row's name view, using
        // the user, domain and discussion ids.
        SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                .setUserId(grabbedInfo.mUserId)
                .setDomainId(grabbedInfo.mDomainId)
                .setTextView(viewHolder.mTvName);
        params.setDiscussionId(mDiscussionId);
        ContactShowNameHelper.setReadableNames(params);
        // mGrabTime is formatted as milliseconds with the app's second time format. The amount
        // goes through WalletHelper for display.
        viewHolder.mTvTime.setText(TimeUtil.getStringForMillis(grabbedInfo.mGrabTime, TimeUtil.getTimeFormat2(BaseApplicationLike.baseContext)));
        viewHolder.mTvMoney.setText(WalletHelper.getShowFortune(grabbedInfo.mAmount));
        AvatarHelper.setUserAvatarById(viewHolder.mIvAvatar, grabbedInfo.mUserId, grabbedInfo.mDomainId,false, true);
        // The crown visibility is set in both branches because holders are recycled. A row reused
        // from an optimum entry would otherwise keep showing the crown.
        if (grabbedInfo.mOptimum) {
            viewHolder.mTvCrown.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvCrown.setVisibility(View.GONE);
        }
    }

    /**
     * Set this before the list is bound or refreshed, because convert reads it for each row.
     */
    public void setDiscussionId(String discussionId) {
        mDiscussionId = discussionId;
    }


    public static class RedEnvelopeGrabbedInfoItemViewHolder extends BaseViewHolder {

        public ImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvTime;
        public TextView mTvMoney;
        public TextView mTvCrown;

        /**
         * Views are looked up once per holder, so convert only assigns values.
         */
        public RedEnvelopeGrabbedInfoItemViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvCrown = (TextView) itemView.findViewById(R.id.tv_the_crown);
        }
    }
}
