/*
 * Request body for a chat-style model call, serialized by Gson: a fixed model name, a low
 * temperature, streaming off, and an ordered list of role/content messages that callers append to.
 */
package com.selnotro.translate.aibecon.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AiBeconParams {

    /**
     * model名称
     */
    @SerializedName("model")
    String model = "Bot";

    /**
     * 相关性
     */
    @SerializedName("temperature")
    double temperature = 0.1d;

    /**
     * Public and starting empty, so callers add messages directly in conversation order.
     */
    @SerializedName("messages")
    public ArrayList<AiMessageObj> messages = new ArrayList<>();

    @SerializedName("stream")
    boolean stream = false;

    public static class AiMessageObj {
        /**
         * user    来源一方
         * assistant  为ai
         */
        @SerializedName("role")
        public String role = "user";

        /**
         * 发送内容
         */
        @SerializedName("content")
        public String content = "";
    }
}
