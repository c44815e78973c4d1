/*
 * Grabs a share of a red envelope sent into a conversation (the receiver the envelope went to).
 */
package com.selnotro.atwork.api.sdk.wallet.requestJson;

import com.google.gson.annotations.SerializedName;

public class GrabRedEnvelopeRequestJson {

    @SerializedName("envelope_id")
    public String mEnvelopeId;

    @SerializedName("receiver_id")
    public String mReceiverId;

    @SerializedName("receiver_type")
    public String mReceiverType;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder writes into one request it creates up front. build() hands back that same object
     * on every call, so any setter called after build() changes a request that was already built.
     */
    public static class Builder {
        private final GrabRedEnvelopeRequestJson mRequest = new GrabRedEnvelopeRequestJson();

        public Builder setEnvelopeId(String envelopeId) {
            mRequest.mEnvelopeId = envelopeId;
            return this;
        }

        public Builder setReceiverId(String receiverId) {
            mRequest.mReceiverId = receiverId;
            return this;
        }

        public Builder setReceiverType(String receiverType) {
            mRequest.mReceiverType = receiverType;
            return this;
        }

        /**
         * Nothing is checked here; a field that was never set stays null and is left out of the
         * JSON.
         */
        public GrabRedEnvelopeRequestJson build() {
            return mRequest;
        }
    }
}
