/*
 * Request body whose single field is the emblem id, read from the badge_id key.
 */
package com.selnotro.atwork.cordova.plugin.model;

import com.google.gson.annotations.SerializedName;

public class EmblemRequest {
    @SerializedName("badge_id")
    public String mEmblemId;
}
