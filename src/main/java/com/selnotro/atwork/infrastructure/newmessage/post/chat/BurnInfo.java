/*
 * Burn-after-reading settings of a message: how long it stays readable once opened.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BurnInfo implements Serializable {

    public static final String READ_TIME = "read_time";

    /**
     * Seconds the message stays visible after it is read.
     */
    @Expose
    @SerializedName(READ_TIME)
    public long mReadTime;

    public static BurnInfo parseFromMap(Map<String, Object> map) {
        BurnInfo burnInfo = new BurnInfo();
        burnInfo.mReadTime = PostTypeMessage.getLong(map, READ_TIME);
        return burnInfo;
    }

    public Map<String, Object> getChatMapBody() {
        Map<String, Object> body = new HashMap<>();
        body.put(READ_TIME, mReadTime);
        return body;
    }
}
