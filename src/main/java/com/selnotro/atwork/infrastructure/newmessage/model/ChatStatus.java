/*
 * Delivery state of a chat message; intValue is what the message tables store in status_.
 */
package com.selnotro.atwork.infrastructure.newmessage.model;

public enum ChatStatus {
    Sending(0),
    Sended(1),
    Not_Send(2),
    UnDo(3),
    Hide(4),
    Reject(5);

    private final int mValue;

    ChatStatus(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    public static ChatStatus fromIntValue(int value) {
        for (ChatStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        return Sended;
    }
}
