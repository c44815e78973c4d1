/*
 * The server's refusal of a connect (type 3): the session was reset and the client must log in again.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class ConnectRstTypeMessage extends NoBodyMessage {

    @Override
    public int getMsgType() {
        return 3;
    }

    @Override
    public String toString() {
        return "【消息】: 连接被拒绝";
    }
}
