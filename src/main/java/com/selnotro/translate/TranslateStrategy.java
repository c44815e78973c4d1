/*
 * One translation backend. init hands it the configured key; translate turns the text into the
 * target language (in the backend's own code) and reports the result, or null, to the listener.
 * The source language may be null, which lets the backend detect it.
 */
package com.selnotro.translate;

import android.content.Context;

public interface TranslateStrategy {

    void init(Context context, String key);

    void translate(String text, String fromLanguage, String toLanguage, OnResultListener listener);
}
