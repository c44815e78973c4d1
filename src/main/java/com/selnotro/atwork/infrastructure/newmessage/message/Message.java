/*
 * Root of every IM frame. getMsgType is the frame type code of the socket protocol (see
 * ProtocolType). Every message is a VoiceMedia so the player takes voice and spoken text
 * messages directly. getMessageTableName gives the database table that holds the chat messages of
 * one conversation identifier.
 */
package com.selnotro.atwork.infrastructure.newmessage.message;

import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Message extends VoiceMedia {

    public abstract int getMsgType();

    /**
     * One table per conversation. Identifiers hold characters a table name can't (dashes, dots,
     * "@"), so the name is built from the MD5 of the identifier: "msg_<md5>_".
     */
    public static String getMessageTableName(String identifier) {
        String source = identifier == null ? "" : identifier;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("msg_");
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.append("_").toString();
        } catch (NoSuchAlgorithmException e) {
            return "msg_" + source.replaceAll("[^A-Za-z0-9_]", "_") + "_";
        }
    }
}
