/*
 * Reply to a grab: the amount the user got, in the smallest unit.
 */
package com.selnotro.atwork.api.sdk.wallet.responseJson;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;

public class GrabRedEnvelopeResponseJson extends BasicResponseJSON {

    @SerializedName("result")
    public Result mResult = new Result();

    public static class Result {
        @SerializedName("amount")
        public long mAmount;
    }
}
