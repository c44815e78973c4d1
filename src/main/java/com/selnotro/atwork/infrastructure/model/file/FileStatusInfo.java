/*
 * A file that the file status screen can show, download and open: a message file, a pinned or
 * favorite file, an attachment. It tells its name, size, media id, local path, transfer state and
 * type, and how the screen should treat it.
 */
package com.selnotro.atwork.infrastructure.model.file;

import android.os.Parcelable;

import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.HasFileStatus;

import java.util.HashMap;

public interface FileStatusInfo extends Parcelable, HasFileStatus {

    /**
     * The key transfers of this file are tracked under.
     */
    String getKeyId();

    String getName();

    String getPath();

    void setPath(String path);

    long getSize();

    FileStatus getFileStatus();

    String getMediaId();

    FileData.FileType getFileType();

    /**
     * Extra HTTP headers the download needs.
     */
    HashMap<String, String> headerParams();

    /**
     * Whether the file should download as soon as it is shown.
     */
    boolean needAutoDownload();

    /**
     * Whether the screen behaves as for a chat file (expiry, forward, save to dropbox).
     */
    boolean needW6sChatFileBehavior();

    default boolean needActionMore() {
        return true;
    }

    default int getProgress() {
        return 0;
    }

    default void setProgress(int progress) {
    }
}
