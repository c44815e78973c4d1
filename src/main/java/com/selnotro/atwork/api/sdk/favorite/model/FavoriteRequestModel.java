/*
 * Body that saves a message as a favorite: where it came from (user, discussion or app), the
 * message itself (delivery id and time, body type, body, media) and the storage limit the user
 * has (-1 for none).
 */
package com.selnotro.atwork.api.sdk.favorite.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavoriteRequestModel {

    @SerializedName("source_id")
    public String mSourceId;

    @SerializedName("source_type")
    public String mSourceType;

    @SerializedName("source_domain")
    public String mSourceDomain;

    @SerializedName("source_name")
    public String mSourceName;

    @SerializedName("cost_limit")
    public long mCostLimit = -1L;

    @SerializedName("delivery_id")
    public String mDeliverId;

    @SerializedName("delivery_time")
    public long mDeliveryTime;

    @SerializedName("body_type")
    public String mBodyType;

    @SerializedName("body")
    public Map<String, Object> mBody;

    @SerializedName("media_ids")
    public List<String> mMediaIds = new ArrayList<>();
}
