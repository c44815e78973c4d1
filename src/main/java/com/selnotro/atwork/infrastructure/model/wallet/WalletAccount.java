/*
 * The user's wallet as the server reports it: the bound mobile number, the coin and bonus point
 * balances, and whether red envelopes to groups are allowed.
 */
package com.selnotro.atwork.infrastructure.model.wallet;

import com.google.gson.annotations.SerializedName;

public class WalletAccount {

    @SerializedName("mobile")
    public String mMobile;

    /** coins, in the smallest unit */
    @SerializedName("fortunes")
    public long mFortunes;

    @SerializedName("bonus_points")
    public long mBonusPoints;

    @SerializedName("mass_enabled")
    public boolean mMassEnabled;
}
