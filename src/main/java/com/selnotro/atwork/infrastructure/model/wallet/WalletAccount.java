/*
 * The current user's wallet: the mobile bound to it, the coin balance (in cents) and bonus points,
 * and whether the user may send red envelopes to many people at once.
 */
package com.selnotro.atwork.infrastructure.model.wallet;

import com.google.gson.annotations.SerializedName;

public class WalletAccount {

    @SerializedName("mobile")
    public String mMobile;

    @SerializedName("fortunes")
    public long mFortunes;

    @SerializedName("bonus_points")
    public long mBonusPoints;

    @SerializedName("mass_enabled")
    public boolean mMassEnabled;
}
