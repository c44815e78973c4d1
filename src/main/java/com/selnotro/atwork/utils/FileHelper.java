/*
 * File names and sizes for chat media: where a micro video is (or will be) stored on the device,
 * and a byte count as readable text.
 */
package com.selnotro.atwork.utils;

import android.content.Context;

import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils;

import java.io.File;
import java.util.Locale;

public class FileHelper {

    /**
     * Where the video of the message is saved when it is downloaded.
     */
    public static String getMicroNewFilePath(Context context, MicroVideoChatMessage message) {
        return AtWorkDirUtils.getInstance().getChatFiles(context) + message.deliveryId + ".mp4";
    }

    /**
     * The saved video of the message, or null while it has not been downloaded.
     */
    public static String getMicroExistVideoFilePath(Context context, MicroVideoChatMessage message) {
        String path = getMicroNewFilePath(context, message);
        return new File(path).exists() ? path : null;
    }

    /**
     * "512B", "1.5KB", "2.3MB", "1.1GB".
     */
    public static String getFileSizeStr(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f%s", value, units[unit]);
    }
}
