/*
 * Translation state of a text message: whether a translation is running, its result and
 * language, and whether it is shown under the original.
 */
package com.selnotro.atwork.infrastructure.model.translate;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TextTranslateStatus implements Serializable {

    @Expose
    public boolean mTranslating;

    @Expose
    public boolean mVisible;

    @Expose
    public String mResult;

    @Expose
    public String mTranslationLanguage;
}
