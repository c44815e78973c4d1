/*
 * Decodes the server's hello frame from protobuf bytes into a ConnectAckTypeMessage. It copies the
 * frame's timestamp and converts each listed other device through
 * MessageCommonSerialization.toDeviceClient.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema;

import com.velbevan.w6s.im.protocol.serialization.MessageSchemaFormats;
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageCommonSerialization;
import com.selnotro.atwork.infrastructure.newmessage.ConnectAckTypeMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.stream.Collectors;

public class HelloSerialization {


    /**
     * parseFrom throws InvalidProtocolBufferException on malformed bytes, so no partly filled
     * message is ever returned; the exception goes to the caller.
     */
    public static ConnectAckTypeMessage deserializeHello(byte[] frame) throws InvalidProtocolBufferException {
        MessageSchemaFormats.HelloFormat helloFormat = MessageSchemaFormats.HelloFormat.parseFrom(frame);

        return toHello(helloFormat);
    }


    private static ConnectAckTypeMessage toHello(MessageSchemaFormats.HelloFormat helloFormat) {
        ConnectAckTypeMessage connectAckTypeMessage = new ConnectAckTypeMessage();
        connectAckTypeMessage.timestamp = helloFormat.getTimestamp();
        // Each entry in the others list maps one-to-one in order, so an empty list in the frame
        // gives an empty list, not null.
        connectAckTypeMessage.others = helloFormat.getOthersList().stream().map(MessageCommonSerialization::toDeviceClient).collect(Collectors.toList());

        return connectAckTypeMessage;
    }
}
