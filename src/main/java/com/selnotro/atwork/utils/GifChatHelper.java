/*
 * GIF handling for image messages: recognising a GIF file by its header and reading the GIF of a
 * message.
 */
package com.selnotro.atwork.utils;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class GifChatHelper {

    /**
     * Whether the file starts with the "GIF8" signature.
     */
    public static boolean isGif(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        byte[] header = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            if (4 != in.read(header)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        return 'G' == header[0] && 'I' == header[1] && 'F' == header[2] && '8' == header[3];
    }

    /**
     * The bytes of the message's full image when it is a GIF on the device, else null.
     */
    public static byte[] getChatMsgGifByte(Context context, ChatPostMessage message) {
        if (!(message instanceof ImageChatMessage)) {
            return null;
        }
        String path = ((ImageChatMessage) message).fullImgPath;
        if (!isGif(path)) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
