/*
 * An advertisement an org shows (at start-up, or as a workbench banner): what it shows (an image,
 * animation or video media), for how many seconds, and the page tapping it opens. Videos are
 * downloaded first and played from getLocalBannerPath.
 */
package com.selnotro.atwork.infrastructure.model.advertisement;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class AdvertisementConfig {

    @SerializedName("id")
    public String mId = "";

    @SerializedName("name")
    public String mName = "";

    @SerializedName("org_id")
    public String mOrgId = "";

    /**
     * IMAGE, ANIMATION or VIDEO (see AdvertisementType).
     */
    @SerializedName("type")
    public String mType = "";

    @SerializedName("media_id")
    public String mMediaId = "";

    /**
     * Seconds the advertisement stays; 0 or less lets the user skip it at once.
     */
    @SerializedName("display_seconds")
    public int mDisplaySeconds;

    @SerializedName("action_url")
    public String actionUrl;

    public String getShowMediaId() {
        return mMediaId;
    }

    /**
     * Where the downloaded media of this advertisement is kept for a domain.
     */
    public String getLocalBannerPath(Context context, String domainId) {
        File dir = new File(new File(context.getFilesDir(), "advertisement"), domainId == null ? "" : domainId);
        return new File(dir, getShowMediaId()).getPath();
    }
}
