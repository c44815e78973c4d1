/*
 * A bing (urgent message) as it arrives in the bing list and chat: the bing it belongs to, the org
 * it was sent in, its text content and the last operation on it ("reset", "recall"...). Text and
 * voice bings extend it.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.bing;

import com.google.gson.annotations.Expose;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

import java.util.Map;
import java.util.UUID;

public abstract class BingPostMessage extends ChatPostMessage {

    public static final String BING_ID = "bing_id";
    public static final String ORG_CODE = "org_code";
    public static final String OPERATION = "operation";
    public static final String CONTENT = "content";

    @Expose
    public String mBingId;

    @Expose
    public String mOrgCode;

    @Expose
    public String mOperation = "";

    @Expose
    public String mContent;

    protected BingPostMessage() {
        this.deliveryTime = System.currentTimeMillis();
        this.deliveryId = UUID.randomUUID().toString();
    }

    /**
     * Reads the keys every bing body carries.
     */
    protected void initBingBody(Map<String, ?> body) {
        if (body == null) {
            return;
        }
        mBingId = getString(body, BING_ID);
        mOrgCode = getString(body, ORG_CODE);
        String operation = getString(body, OPERATION);
        mOperation = operation == null ? "" : operation;
        mContent = getString(body, CONTENT);
    }

    protected void setBingBody(Map<String, Object> body) {
        body.put(BING_ID, mBingId);
        body.put(ORG_CODE, mOrgCode);
        body.put(OPERATION, mOperation);
        body.put(CONTENT, mContent);
        setBasicChatBody(body);
    }

    @Override
    public String getSearchAbleString() {
        return mContent == null ? "" : mContent;
    }
}
