/*
 * Gson target for a favorites sync response: the inherited envelope plus a result holding a total
 * count, a last timestamp, the records updated since then and the ids of deleted records.
 */
package com.selnotro.atwork.api.sdk.favorite.model;

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteModel extends BasicResponseJSON {

    @SerializedName("result")
    public FavoriteResult mResult;


    public static class FavoriteResult{
        @SerializedName("total_count")
        public int mTotalCount;

        @SerializedName("last_timestamp")
        public long mLastTimestamp;

        /**
         * Starts empty, so a response without this key still gives a list to iterate.
         */
        @SerializedName("updated_list")
        public List<FavoriteResponseModel> mFavoriteRecords = new ArrayList<>();

        @SerializedName("deleted_list")
        public List<String> mDeleteList = new ArrayList<>();
    }
}
