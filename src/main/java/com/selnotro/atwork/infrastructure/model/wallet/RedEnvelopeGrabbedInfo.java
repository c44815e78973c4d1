/*
 * One share of a red envelope someone grabbed: who, how much (in cents), when, and whether it was
 * the largest share.
 */
package com.selnotro.atwork.infrastructure.model.wallet;

import com.google.gson.annotations.SerializedName;

public class RedEnvelopeGrabbedInfo {

    @SerializedName("user_id")
    public String mUserId;

    @SerializedName("domain_id")
    public String mDomainId;

    @SerializedName("amount")
    public long mAmount;

    @SerializedName("grab_time")
    public long mGrabTime;

    @SerializedName("optimum")
    public boolean mOptimum;
}
