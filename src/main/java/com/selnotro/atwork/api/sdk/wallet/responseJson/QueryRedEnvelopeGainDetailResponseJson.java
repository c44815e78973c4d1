/*
 * Reply to a red envelope lookup: the envelope (sender, receiver, remark, rule, total amount and
 * share count, whether it expired) and each share grabbed so far.
 */
package com.selnotro.atwork.api.sdk.wallet.responseJson;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.wallet.IRedEnvelopeDetailInterface;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeGrabbedInfo;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

import java.util.ArrayList;
import java.util.List;

public class QueryRedEnvelopeGainDetailResponseJson extends BasicResponseJSON {

    /**
     * Unlike the other replies, this field has no default, so it is null when the reply carries no
     * "result", and callers must check it.
     */
    @SerializedName("result")
    public Result mResult;

    public static class Result implements IRedEnvelopeDetailInterface {

        /**
         * The envelope id is stored here and served through getTransactionId.
         */
        @SerializedName("envelope_id")
        public String mTransactionId;

        @SerializedName("sender_id")
        public String mSenderId;

        @SerializedName("sender_domain_id")
        public String mSenderDomainId;

        @SerializedName("receiver_id")
        public String mReceiverId;

        /** the kind of conversation it was sent into: "User" or "Discussion" */
        @SerializedName("receiver_type")
        public String mReceiverType;

        @SerializedName("remark")
        public String mRemark;

        @SerializedName("rule")
        public RedEnvelopeRule mRule;

        /** the whole envelope, in the smallest unit */
        @SerializedName("amount")
        public long mAmount;

        /** how many shares it was split into */
        @SerializedName("count")
        public int mCount;

        @SerializedName("expired")
        public boolean mExpired;

        /**
         * When the reply has no "grabbed_list", this empty list stays in place, so the lookups
         * below find nothing instead of looping over null.
         */
        @SerializedName("grabbed_list")
        public List<RedEnvelopeGrabbedInfo> mGrabbedInfoList = new ArrayList<>();

        public boolean isExpired() {
            return mExpired;
        }

        /** the login user's share, or null when they have none */
        public RedEnvelopeGrabbedInfo findMyGrabbedInfo(Context context) {
            // If there is no login user id, nothing can match, and the method returns null.
            String userId = LoginUserInfo.getInstance().getLoginUserId(context);
            for (RedEnvelopeGrabbedInfo info : mGrabbedInfoList) {
                // Null entries are skipped, and the first entry whose user matches is returned.
                // Any later entry for the same user is ignored.
                if (null != info && null != userId && userId.equals(info.mUserId)) {
                    return info;
                }
            }
            return null;
        }

        @Override
        public boolean isContextW6sDiscussionChat() {
            // The comparison ignores case, so "discussion" also counts; a null type counts as not
            // a discussion.
            return "Discussion".equalsIgnoreCase(mReceiverType);
        }

        @Override
        public long getGrabbedMoney(Context context) {
            RedEnvelopeGrabbedInfo mine = findMyGrabbedInfo(context);
            // With no share the result is 0; a share of 150 gives 150, in the same smallest unit
            // as mAmount.
            return null == mine ? 0 : mine.mAmount;
        }

        @Override
        public String getReceiverId() {
            return mReceiverId;
        }

        @Override
        public String getTransactionId() {
            return mTransactionId;
        }

        @Override
        public String getSenderId() {
            return mSenderId;
        }

        @Override
        public String getSenderDomainId() {
            return mSenderDomainId;
        }

        @Override
        public String getRemark() {
            return mRemark;
        }

        @Override
        public RedEnvelopeRule getRedEnvelopeRule() {
            return mRule;
        }
    }
}
