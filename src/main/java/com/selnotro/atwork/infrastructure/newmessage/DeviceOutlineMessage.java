/*
 * Tells that another device of the current user went offline (type 8).
 */
package com.selnotro.atwork.infrastructure.newmessage;

import com.selnotro.atwork.infrastructure.newmessage.message.NoBodyMessage;

public class DeviceOutlineMessage extends NoBodyMessage {

    @Override
    public int getMsgType() {
        return 8;
    }

    @Override
    public String toString() {
        return "【消息】: 其他设备下线";
    }
}
