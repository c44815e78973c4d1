/*
 * Read-only contract for red envelope details: transaction, sender and receiver ids, remark, rule,
 * and a grabbed amount that needs a Context.
 */
package com.selnotro.atwork.infrastructure.model.wallet;

import android.content.Context;

public interface IRedEnvelopeDetailInterface {


    boolean isContextW6sDiscussionChat();

    long getGrabbedMoney(Context context);

    String getReceiverId();

    String getTransactionId();

    String getSenderId();

    String getSenderDomainId();

    String getRemark();

    RedEnvelopeRule getRedEnvelopeRule();

}
