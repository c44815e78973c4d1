/*
 * Gson target for a user's favorite tags response: the inherited envelope plus a result with user
 * and domain ids, the tag list, and create and modify times.
 */
package com.selnotro.atwork.api.sdk.favorite.model;

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteTagsModel extends BasicResponseJSON {

    @SerializedName("result")
    public FavoriteTagsResult mResult;

    public static class FavoriteTagsResult{
        @SerializedName("user_id")
        public String mUserId;

        @SerializedName("domain_id")
        public String mDomaiId;

        /**
         * Has no default list, so it stays null when the response omits tags.
         */
        @SerializedName("tags")
        public List<String> mTags;

        @SerializedName("create_time")
        public long mCreateTime;

        @SerializedName("modify_time")
        public long mModifyTime;
    }

}
