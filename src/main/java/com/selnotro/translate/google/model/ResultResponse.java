/*
 * One translation from the Google Cloud Translation v2 reply: the translated text and, when the
 * source language was not given, the language it was detected as.
 */
package com.selnotro.translate.google.model;

import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("translatedText")
    private String translatedText;

    @SerializedName("detectedSourceLanguage")
    private String detectedSourceLanguage;

    public String getTranslatedText() {
        return translatedText;
    }
}
