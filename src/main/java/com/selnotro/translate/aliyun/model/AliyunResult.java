/*
 * Gson model of the translation reply: a request id, a status code that callers compare with
 * "200", and a Data block with word count and translated text.
 */
package com.selnotro.translate.aliyun.model;

import com.google.gson.annotations.SerializedName;

public class AliyunResult {

    @SerializedName("RequestId")
    public String requestId = "";

    /**
     * When a key is missing from the reply, Gson keeps these initial values, so Data starts as an
     * empty object rather than null.
     */
    @SerializedName("Data")
    public Data data = new Data();

    @SerializedName("Code")
    public String code = "";

    public static class Data {
        @SerializedName("WordCount")
        public String wordCount = "";

        @SerializedName("Translated")
        public String translated = "";
    }
}
