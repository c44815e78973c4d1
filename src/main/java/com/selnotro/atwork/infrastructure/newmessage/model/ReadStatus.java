/*
 * Read state of a received message: unread, read on this device only, or read and acknowledged.
 * intValue is what the message tables store.
 */
package com.selnotro.atwork.infrastructure.newmessage.model;

public enum ReadStatus {
    Unread(0),
    LocalRead(1),
    AbsolutelyRead(2);

    private final int mValue;

    ReadStatus(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    public static ReadStatus fromIntValue(int value) {
        for (ReadStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        return Unread;
    }
}
