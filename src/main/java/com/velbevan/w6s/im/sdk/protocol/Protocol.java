/*
 * One IM frame on its way to the socket: the message it carries, and what the encode handlers
 * make of it (the message bytes and, for protocol v3, their digest). EMPTY stands for a message
 * that no encoder could turn into bytes.
 */
package com.velbevan.w6s.im.sdk.protocol;

import com.selnotro.atwork.infrastructure.newmessage.message.Message;

public class Protocol {

    public static final byte[] EMPTY = new byte[0];

    private Message message;

    private byte[] messageData = EMPTY;

    private byte[] digest = EMPTY;

    public Protocol(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public byte[] getMessageData() {
        return messageData;
    }

    public void setMessageData(byte[] messageData) {
        this.messageData = messageData;
    }

    public byte[] getDigest() {
        return digest;
    }

    public void setDigest(byte[] digest) {
        this.digest = digest;
    }
}
