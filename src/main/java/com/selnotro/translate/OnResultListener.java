/*
 * Receives one translation: the translated text, or null when the translation failed.
 */
package com.selnotro.translate;

public interface OnResultListener {
    void onResult(String result);
}
