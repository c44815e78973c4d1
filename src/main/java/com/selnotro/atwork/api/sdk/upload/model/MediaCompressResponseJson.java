/*
 * Reply to a full-size image upload: the compressed image's media and, when kept, the original's.
 */
package com.selnotro.atwork.api.sdk.upload.model;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

public class MediaCompressResponseJson extends BasicResponseJSON {

    @SerializedName("result")
    public MediaCompressInfo mMediaCompressInfo;

    public static class MediaCompressInfo {
        @SerializedName("compress_img")
        public ImgInfo mCompressImg;

        @SerializedName("original_img")
        public ImgInfo mOriginalImg;
    }

    public static class ImgInfo {
        @SerializedName("id")
        public String mMediaId;
    }
}
