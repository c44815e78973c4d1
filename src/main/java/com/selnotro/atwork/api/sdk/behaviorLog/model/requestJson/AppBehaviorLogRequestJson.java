/*
 * Request body for uploading app behavior log entries; Gson serializes the list under the JSON key
 * "logs", and it starts empty rather than null.
 */
package com.selnotro.atwork.api.sdk.behaviorLog.model.requestJson;

import com.selnotro.atwork.infrastructure.model.log.behavior.AppLogItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppBehaviorLogRequestJson {

    @SerializedName("logs")
    @Expose
    public List<AppLogItem> mAppLogList = new ArrayList<>();

}
