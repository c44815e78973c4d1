/*
 * A row of the dropbox share list: a shared file or folder, or the date heading of a group of them
 * (its name is then the date shown). A share has its sharing time, an expiry (0: never) and a
 * download limit (0: none) with the count of downloads so far.
 */
package com.selnotro.atwork.infrastructure.model.dropbox;

import com.google.gson.annotations.SerializedName;

public class ShareItem {

    @SerializedName("name")
    public String mName = "";

    @SerializedName("id")
    public String mId;

    @SerializedName("size")
    public long mSize;

    @SerializedName("share_time")
    public long mShareTime;

    @SerializedName("expire_time")
    public long mExpireTime;

    @SerializedName("download_limit")
    public int mDownloadLimit;

    @SerializedName("download_count")
    public int mDownloadCount;

    /** set on the date headings the list puts in; never sent by the server */
    public transient boolean mIsTimeLine = false;

    public boolean isExpired(long now) {
        return 0 < mExpireTime && mExpireTime <= now;
    }
}
