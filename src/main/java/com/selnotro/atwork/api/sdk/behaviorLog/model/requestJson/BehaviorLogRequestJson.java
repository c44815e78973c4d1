/*
 * Body that uploads the user's behavior log items (which screens were used and for how long).
 */
package com.selnotro.atwork.api.sdk.behaviorLog.model.requestJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem;

import java.util.ArrayList;
import java.util.List;

public class BehaviorLogRequestJson {

    /**
     * Starts as an empty list, so a request built from no items serializes logs as an empty array
     * rather than null.
     */
    @SerializedName("logs")
    @Expose
    public List<LogItem> mLogItemList = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<LogItem> mLogItemList = new ArrayList<>();

        /**
         * Replaces rather than appends: the builder's list is cleared first, and a null argument
         * leaves it empty.
         */
        public Builder setLogItemList(List<LogItem> logItemList) {
            mLogItemList.clear();
            if (null != logItemList) {
                mLogItemList.addAll(logItemList);
            }
            return this;
        }

        /**
         * Copies the collected items into a new list. Later builder calls therefore do not change
         * requests already built, though the LogItem objects themselves are shared.
         */
        public BehaviorLogRequestJson build() {
            BehaviorLogRequestJson json = new BehaviorLogRequestJson();
            json.mLogItemList.addAll(mLogItemList);
            return json;
        }
    }
}
