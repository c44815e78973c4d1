/*
 * Maps a frame type code and its payload to a Message. Only POST frames carry a JSON message body:
 * it is decrypted with EncryptHandler when AtworkConfig.OPEN_IM_CONTENT_ENCRYPTION is set, decoded
 * as UTF-8, and converted by MessageCovertUtil. Device online/offline, typing, connect-ack and
 * pong frames are parsed from their payloads. CONNECT, CONNECT_RST, PING and DISCONNECT produce
 * new instances without reading the data, and any other code, UNKNOWN_TYPE included, returns null.
 */
package com.velbevan.w6s.im.sdk.protocol.v3.serialization;

import com.velbevan.w6s.im.sdk.encrypt.EncryptHandler;
import com.velbevan.w6s.im.sdk.protocol.serialization.MessageDecoder;
import com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType;
import com.selnotro.atwork.infrastructure.newmessage.ConnectAckTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.ConnectRstTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.ConnectTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.DeviceOnlineMessage;
import com.selnotro.atwork.infrastructure.newmessage.DeviceOutlineMessage;
import com.selnotro.atwork.infrastructure.newmessage.DisconnectTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.PingMessage;
import com.selnotro.atwork.infrastructure.newmessage.PongMessage;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.ImLogger;
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil;

import java.nio.charset.Charset;

public class GsonFormatMessageDecoder implements MessageDecoder {

    @Override
    public Message getMessage(int type, byte[] data) {
        if (ProtocolType.POST_TYPE == type) {

            // Decryption has to come before the UTF-8 decode below, because the JSON text only
            // exists after decrypt; the key is derived from the current endpoint secret, so sender
            // and receiver need the same secret.
            if (AtworkConfig.OPEN_IM_CONTENT_ENCRYPTION) {
                ImLogger.e("[im]", "[im] aes128 解密处理 开始");
                data = EncryptHandler.decrypt(data);
                ImLogger.e("[im]", "[im] aes128 解密处理 结束 messageData -> " + data);
            }


            // The charset is named explicitly so that decoding does not depend on the platform
            // default.
            String dataString = new String(data, Charset.forName("UTF-8"));
            return MessageCovertUtil.covertJsonToMessage(dataString);
        } else if (ProtocolType.DEVICE_ONLINE == type) {
            // Online and offline frames share one parser and differ only in the fresh instance
            // handed to it.
            DeviceOnlineMessage deviceInfoResponse = new DeviceOnlineMessage();
            return MessageCovertUtil.parseDeviceInfoResponse(data, deviceInfoResponse);
        } else if (ProtocolType.DEVICE_OFFLINE == type) {
            DeviceOutlineMessage deviceInfoResponse = new DeviceOutlineMessage();
            return MessageCovertUtil.parseDeviceInfoResponse(data, deviceInfoResponse);
        } else if (ProtocolType.USER_TYPING == type) {
            return MessageCovertUtil.parseUserTypingMessage(data);

        } else if (ProtocolType.CONNECT_ACK_TYPE == type) {
            // Connect-ack and pong frames both go through the timestamp parser, each with its own
            // new instance.
            ConnectAckTypeMessage connectAckTypeMessage = new ConnectAckTypeMessage();
            return MessageCovertUtil.covertHasTimestampResponse(data, connectAckTypeMessage);
        } else if (ProtocolType.CONNECT_RST_TYPE == type) {
            // These frame types return a new instance without reading the payload bytes.
            return new ConnectRstTypeMessage();
        } else if (ProtocolType.CONNECT_TYPE == type) {
            return new ConnectTypeMessage();
        } else if (ProtocolType.PING_TYPE == type) {
            return new PingMessage();
        } else if (ProtocolType.PONG_TYPE == type) {
            PongMessage pongMessage = new PongMessage();
            return MessageCovertUtil.covertHasTimestampResponse(data, pongMessage);
        } else if (ProtocolType.DISCONNECT_TYPE == type) {
            return new DisconnectTypeMessage();
        } else {
            // An unrecognised type code returns null instead of throwing.
            return null;
        }
    }
}
