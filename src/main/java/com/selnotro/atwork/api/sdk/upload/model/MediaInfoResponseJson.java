/*
 * Reply to a media lookup by id or digest: the stored media and whether it may still be used.
 */
package com.selnotro.atwork.api.sdk.upload.model;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

public class MediaInfoResponseJson extends BasicResponseJSON {

    @SerializedName("result")
    public MediaInfo mediaInfo;

    /** the media exists, is complete and has not expired */
    public boolean isLegal() {
        return null != mediaInfo && !mediaInfo.expired && mediaInfo.completed;
    }

    public static class MediaInfo {
        @SerializedName("id")
        public String id;

        @SerializedName("completed")
        public boolean completed;

        @SerializedName("expired")
        public boolean expired;
    }
}
