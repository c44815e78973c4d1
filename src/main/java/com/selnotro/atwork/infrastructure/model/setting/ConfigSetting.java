/*
 * One setting of one session (e.g. do-not-disturb of a discussion): the session, the setting and
 * its value, 1 when switched on.
 */
package com.selnotro.atwork.infrastructure.model.setting;

import com.google.gson.annotations.SerializedName;

public class ConfigSetting {

    @SerializedName("source_id")
    public String mSourceId;

    @SerializedName("source_type")
    public SourceType mSourceType;

    @SerializedName("business_case")
    public BusinessCase mBusinessCase;

    @SerializedName("value")
    public int mValue;

    public ConfigSetting() {
    }

    public ConfigSetting(String sourceId, SourceType sourceType, BusinessCase businessCase) {
        mSourceId = sourceId;
        mSourceType = sourceType;
        mBusinessCase = businessCase;
    }

    public boolean isOpen() {
        return 1 == mValue;
    }
}
