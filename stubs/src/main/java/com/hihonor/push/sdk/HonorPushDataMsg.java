/*
 * Stand-in for Honor Push's HonorPushDataMsg (not served): a pushed data message, its id and its
 * data text.
 */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {

    private final long msgId;
    private final String data;

    public HonorPushDataMsg(long msgId, String data) {
        this.msgId = msgId;
        this.data = data;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getData() {
        return data;
    }
}
