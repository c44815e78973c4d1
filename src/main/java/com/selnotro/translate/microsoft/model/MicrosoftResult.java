/*
 * Gson model of one entry of the Microsoft Translator v3 reply: the translations of one input
 * text, one per target language.
 */
package com.selnotro.translate.microsoft.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MicrosoftResult {

    @SerializedName("translations")
    public List<Translation> mTranslations = new ArrayList<>();

    public static class Translation {
        @SerializedName("text")
        public String mText;

        @SerializedName("to")
        public String mTo;
    }
}
