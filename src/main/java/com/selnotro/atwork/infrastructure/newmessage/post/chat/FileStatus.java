/*
 * Where a message's or attachment's file stands: on its way up (SENDING, SENDED, SEND_FAIL,
 * NOT_SENT) or down (NOT_DOWNLOAD, DOWNLOADING, DOWNLOADED). Stored by name and by ordinal, so the
 * order of the constants must stay.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

public enum FileStatus {
    NOT_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    SENDING,
    SENDED,
    SEND_FAIL,
    NOT_SENT;

    /**
     * The constant with this name (case-insensitive); NOT_DOWNLOAD for anything else.
     */
    public static FileStatus fromString(String value) {
        if (value != null) {
            for (FileStatus status : values()) {
                if (status.name().equalsIgnoreCase(value)) {
                    return status;
                }
            }
        }
        return NOT_DOWNLOAD;
    }
}
