/*
 * Kind of party at either end of a message; stringValue is the wire and database form.
 */
package com.selnotro.atwork.infrastructure.newmessage.model;

public enum ParticipantType {
    User("USER"),
    Discussion("DISCUSSION"),
    App("APP"),
    Bing("BING"),
    Bot("BOT"),
    System("SYSTEM"),
    Webhook("WEBHOOK"),
    Meeting("MEETING"),
    FederationUser("FEDERATION_USER"),
    FederationDiscussion("FEDERATION_DISCUSSION"),
    Unknown("UNKNOWN");

    private final String mValue;

    ParticipantType(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }

    /**
     * Case-insensitive; null or an unknown value gives Unknown.
     */
    public static ParticipantType toParticipantType(String value) {
        if (value != null) {
            for (ParticipantType type : values()) {
                if (type.mValue.equalsIgnoreCase(value)) {
                    return type;
                }
            }
        }
        return Unknown;
    }
}
