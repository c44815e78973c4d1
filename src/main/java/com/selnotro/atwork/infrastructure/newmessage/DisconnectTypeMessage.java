/*
 * The server closing the IM session (type 15), e.g. when the account signed in elsewhere.
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class DisconnectTypeMessage extends NoBodyMessage {

    @Override
    public int getMsgType() {
        return 15;
    }

    @Override
    public String toString() {
        return "【消息】: 断开连接";
    }
}
