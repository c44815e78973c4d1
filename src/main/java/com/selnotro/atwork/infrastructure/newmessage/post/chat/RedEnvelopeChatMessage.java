/*
 * A red envelope sent into a chat. The body names the wallet transaction, the greeting and how the
 * money is split; the grabbed amount and the snapped-up and expired states are kept on the device
 * as the current user grabs it, and saved with the message.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.model.wallet.IRedEnvelopeDetailInterface;
import com.selnotro.atwork.infrastructure.model.wallet.RedEnvelopeRule;
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The red-envelope detail interface is served straight from this message's own fields: receiver
 * from to, sender from from, domain from mFromDomain.
 */
public class RedEnvelopeChatMessage extends ChatPostMessage implements IRedEnvelopeDetailInterface {

    /**
     * Keys of the body map. GRABBED_MONEY, SNAPPED_UP and EXPIRED hold local state, so that state
     * travels wherever the body is stored.
     */
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String REMARK = "remark";
    public static final String RULE = "rule";
    public static final String GRABBED_MONEY = "grabbed_money";
    public static final String SNAPPED_UP = "snapped_up";
    public static final String EXPIRED = "expired";

    @Expose
    public String mTransactionId;

    @Expose
    public String mRemark;

    /**
     * The body stores the rule as the enum constant's name(), and parsing turns it back with
     * RedEnvelopeRule.toRule.
     */
    @Expose
    public RedEnvelopeRule mRedEnvelopeRule;

    /**
     * What the current user grabbed, in cents; 0 until grabbed.
     */
    @Expose
    public long mGrabbedMoney;

    /**
     * Goes from false to true only through updateSnappedUpStatus. Nothing here clears it except
     * parsing a body with false.
     */
    @Expose
    public boolean mSnappedUp;

    /**
     * One-way like mSnappedUp; set by updateRedEnvelopeExpiredStatus.
     */
    @Expose
    public boolean mRedEnvelopeExpired;

    public RedEnvelopeChatMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
        this.mBodyType = BodyType.RedEnvelope;
    }

    @SuppressWarnings("unchecked")
    public static RedEnvelopeChatMessage getRedEnvelopeChatMessageFromJson(Map<String, Object> map) {
        // A new message supplies a fresh id and time, then post-level values and the body
        // overwrite them. Reading the grabbed amount and both flags back lets local state survive
        // a round trip through getChatBody.
        RedEnvelopeChatMessage message = new RedEnvelopeChatMessage();
        message.initPostTypeMessageValue(map);
        Map<String, Object> body = (Map<String, Object>) map.get(BODY);
        message.initChatTypeMessageValue(body);
        if (body != null) {
            message.mTransactionId = getString(body, TRANSACTION_ID);
            message.mRemark = getString(body, REMARK);
            message.mRedEnvelopeRule = RedEnvelopeRule.toRule(getString(body, RULE));
            message.mGrabbedMoney = getLong(body, GRABBED_MONEY);
            message.mSnappedUp = getBoolean(body, SNAPPED_UP);
            message.mRedEnvelopeExpired = getBoolean(body, EXPIRED);
        }
        return message;
    }

    /**
     * Replaces the stored amount instead of adding to it; with two calls the last one wins.
     */
    public void updateGrabbedMoney(long money) {
        mGrabbedMoney = money;
    }

    public void updateSnappedUpStatus() {
        mSnappedUp = true;
    }

    public void updateRedEnvelopeExpiredStatus() {
        mRedEnvelopeExpired = true;
    }

    @Override
    public long getGrabbedMoney(Context context) {
        return mGrabbedMoney;
    }

    @Override
    public String getReceiverId() {
        return to;
    }

    @Override
    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public String getSenderId() {
        return from;
    }

    @Override
    public String getSenderDomainId() {
        return mFromDomain;
    }

    @Override
    public String getRemark() {
        return mRemark;
    }

    @Override
    public RedEnvelopeRule getRedEnvelopeRule() {
        return mRedEnvelopeRule;
    }

    @Override
    public Map<String, Object> getChatBody() {
        // The rule is left out when null. The grabbed amount and both flags are always written, so
        // they persist with the body.
        Map<String, Object> body = new HashMap<>();
        body.put(TRANSACTION_ID, mTransactionId);
        body.put(REMARK, mRemark);
        if (mRedEnvelopeRule != null) {
            body.put(RULE, mRedEnvelopeRule.name());
        }
        body.put(GRABBED_MONEY, mGrabbedMoney);
        body.put(SNAPPED_UP, mSnappedUp);
        body.put(EXPIRED, mRedEnvelopeExpired);
        setBasicChatBody(body);
        return body;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.RedEnvelope;
    }

    @Override
    public String getSessionShowTitle() {
        // A null remark still yields the label followed by a space.
        return "[红包] " + (mRemark == null ? "" : mRemark);
    }

    @Override
    public String getSearchAbleString() {
        return "";
    }
}
