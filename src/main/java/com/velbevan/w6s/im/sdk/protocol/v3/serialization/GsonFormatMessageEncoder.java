/*
 * Serializes an outgoing Message to JSON bytes. Only a MessageWithConvention whose toConvention()
 * is non-null gets serialized; anything else returns Protocol.EMPTY. The JSON is logged, then
 * encrypted with EncryptHandler when the message's encryptHandle() returns true, or returned as
 * plain bytes otherwise.
 */
package com.velbevan.w6s.im.sdk.protocol.v3.serialization;

import com.velbevan.w6s.im.sdk.encrypt.EncryptHandler;
import com.velbevan.w6s.im.sdk.protocol.Protocol;
import com.velbevan.w6s.im.sdk.protocol.serialization.MessageEncoder;
import com.selnotro.atwork.infrastructure.newmessage.message.Message;
import com.selnotro.atwork.infrastructure.newmessage.message.MessageWithConvention;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil;

public class GsonFormatMessageEncoder implements MessageEncoder {

    @Override
    public byte[] getMessage(Message message) {
        byte[] messageData;
        if (!(message instanceof MessageWithConvention)) {
            messageData = Protocol.EMPTY;
            return messageData;
        }

        MessageWithConvention messageWithConversion = (MessageWithConvention) message;

        // A message with no convention object has nothing to serialize, so it returns the same
        // empty payload as a non-convention message.
        if (messageWithConversion.toConvention() == null) {
            messageData = Protocol.EMPTY;
            return messageData;
        }


        String json = MessageCovertUtil.covertMessageToJson(messageWithConversion);
        LogUtil.i_startTag("[im]");
        LogUtil.i("[im]", "[im] 发送消息 type: " + message.getMsgType() + " -> \n" + LogUtil.jsonFormat(json));
        LogUtil.i_endTag("[im]");
        // Here encryption is chosen per message, while GsonFormatMessageDecoder decides whether to
        // decrypt POST payloads from one global config flag.
        if (messageWithConversion.encryptHandle()) {
            messageData = EncryptHandler.encrypt(json.getBytes());
            LogUtil.i("[im]","[im] aes128 加密处理 -> " + new String(messageData));
            Logger.e("[im]", "加密后消息的长度为:" + messageData.length);
        } else {
            // getBytes() uses the platform default charset, which on Android is UTF-8 and matches
            // the decoder's explicit UTF-8 read.
            messageData = json.getBytes();
        }

        return messageData;
    }
}
