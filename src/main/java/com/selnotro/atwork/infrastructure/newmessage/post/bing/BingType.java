/*
 * The kind of a bing (urgent message): text or voice. toString gives the type name the bing
 * requests and messages carry ("BING_TEXT", "BING_VOICE").
 */
package com.selnotro.atwork.infrastructure.newmessage.post.bing;

public enum BingType {

    TEXT("BING_TEXT"),

    VOICE("BING_VOICE");

    private final String mValue;

    BingType(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return mValue;
    }
}
