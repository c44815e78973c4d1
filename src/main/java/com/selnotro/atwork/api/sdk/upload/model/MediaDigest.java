/*
 * Reply to a chunk of a resumable upload (or to a digest check): how far the server has the file.
 */
package com.selnotro.atwork.api.sdk.upload.model;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

public class MediaDigest extends BasicResponseJSON {

    @SerializedName("result")
    public MediaDigestResult mMediaDigestResult;

    public static class MediaDigestResult {
        /** 0 the whole file is there, 1 more chunks are wanted */
        @SerializedName("state")
        public int mState;

        @SerializedName("id")
        public String mId;

        @SerializedName("digest")
        public String mDigest;

        @SerializedName("start")
        public long mStart;

        @SerializedName("completed")
        public boolean mCompleted;

        @SerializedName("file_size")
        public long mFileSize;
    }
}
