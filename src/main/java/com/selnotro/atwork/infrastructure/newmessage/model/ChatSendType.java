/*
 * Which side of a chat a message stands on: sent by this device's user or received.
 */
package com.selnotro.atwork.infrastructure.newmessage.model;

public enum ChatSendType {
    SENDER,
    RECEIVER
}
