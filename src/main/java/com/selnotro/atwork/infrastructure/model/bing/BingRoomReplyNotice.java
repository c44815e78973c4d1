/*
 * Whether a bing has replies the user has not seen yet, kept in the bing message's status; the int
 * values follow the message statuses so the two never collide.
 */
package com.selnotro.atwork.infrastructure.model.bing;

public enum BingRoomReplyNotice {

    NO_NEW_REPLY(100),

    NEW_REPLY(101);

    private final int mValue;

    BingRoomReplyNotice(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }
}
