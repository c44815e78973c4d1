/*
 * Asks who has grabbed how much of a red envelope.
 */
package com.selnotro.atwork.api.sdk.wallet.requestJson;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes this as {"envelope_id": ...}. A default Gson leaves null fields out, so the id must
 * be set before serializing.
 */
public class CheckRedEnvelopeGainDetailRequestJson {

    @SerializedName("envelope_id")
    public String mEnvelopeId;

    public static CheckRedEnvelopeGainDetailRequestJson newInstance() {
        return new CheckRedEnvelopeGainDetailRequestJson();
    }

    /**
     * Returns this, so it chains after newInstance().
     */
    public CheckRedEnvelopeGainDetailRequestJson setEnvelopeId(String envelopeId) {
        mEnvelopeId = envelopeId;
        return this;
    }
}
