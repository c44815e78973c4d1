/*
 * Tells that another device of the current user came online (type 7).
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class DeviceOnlineMessage extends NoBodyMessage {

    @Override
    public int getMsgType() {
        return 7;
    }

    @Override
    public String toString() {
        return "【消息】: 其他设备上线";
    }
}
