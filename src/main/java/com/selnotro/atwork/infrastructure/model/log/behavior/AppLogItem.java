/*
 * Describes one app behavior log record for JSON output through Gson, where each exposed field
 * maps to the snake_case key in its annotation. Most context fields (domain, platform, time,
 * client version, user, organisation) fill themselves in when the object is built, so callers set
 * only app, owner, entry, category, action and counters.
 */
package com.selnotro.atwork.infrastructure.model.log.behavior;

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.AppUtil;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.w6s.W6sKt;

public class AppLogItem extends LogBehavior {

    @SerializedName("app_id")
    @Expose
    public String mAppId;

    @SerializedName("owner_id")
    @Expose
    public String mOwnerId;

    /**
     * Sent under the key entry_id, even though the field is named for a bundle.
     */
    @SerializedName("entry_id")
    @Expose
    public String mBundleId;

    @SerializedName("category")
    @Expose
    public String mCategory;

    @SerializedName("domain_id")
    @Expose
    public String mDomainId = AtworkConfig.DOMAIN_ID;

    @SerializedName("method_name")
    @Expose
    public String mAction;

    @SerializedName("platform")
    @Expose
    public String mPlatform = "android";

    /**
     * Taken once when the object is built, not when it is serialized.
     */
    @SerializedName("timestamp")
    @Expose
    public long mTimestamp = TimeUtil.getCurrentTimeInMillis();

    @SerializedName("successes")
    @Expose
    public long mSuccesses = 0;

    @SerializedName("failures")
    @Expose
    public long mFailures = 0;

    @SerializedName("client_version")
    @Expose
    public String mClientVersion = AppUtil.getVersionName(W6sKt.getCtxApp());

    @SerializedName("user_id")
    @Expose
    public String mUserId = LoginUserInfo.getInstance().getLoginUserId(W6sKt.getCtxApp());

    /**
     * Both org_code and org_id come from the same getCurrentOrg call, so they hold the same value
     * unless a caller overwrites one.
     */
    @SerializedName("org_code")
    @Expose
    public String mOrgCode = PersonalShareInfo.getInstance().getCurrentOrg(W6sKt.getCtxApp());

    @SerializedName("org_id")
    @Expose
    public String mOrgId = PersonalShareInfo.getInstance().getCurrentOrg(W6sKt.getCtxApp());


    /**
     * Identity rests on the app id alone, so two records for one app with different actions or
     * counters are equal. A null mAppId throws NullPointerException here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppLogItem that = (AppLogItem) o;
        return mAppId.equals(that.mAppId);
    }

    @Override
    public int hashCode() {
        return mAppId.hashCode();
    }
}
