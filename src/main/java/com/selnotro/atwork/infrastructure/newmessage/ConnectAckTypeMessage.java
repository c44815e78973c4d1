/*
 * The server's acceptance of a connect (type 2, the hello frame): the server time and the current
 * user's other devices that are online.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;
import com.selnotro.atwork.infrastructure.newmessage.model.CarbonClient;

import java.util.ArrayList;
import java.util.List;

public class ConnectAckTypeMessage extends NoBodyMessage {

    /**
     * Server time of the acceptance, in milliseconds.
     */
    public long timestamp;

    public List<CarbonClient> others = new ArrayList<>();

    @Override
    public int getMsgType() {
        return 2;
    }

    @Override
    public String toString() {
        return "【消息】: 连接成功";
    }
}
