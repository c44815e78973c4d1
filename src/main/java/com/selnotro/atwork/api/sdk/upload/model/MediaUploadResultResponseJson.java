/*
 * Reply to an upload: the id the server gave the stored media.
 */
package com.selnotro.atwork.api.sdk.upload.model;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

public class MediaUploadResultResponseJson extends BasicResponseJSON {

    @SerializedName("result")
    public Result result;

    public String getMediaId() {
        return null == result ? null : result.id;
    }

    public static class Result {
        @SerializedName("id")
        public String id;
    }
}
