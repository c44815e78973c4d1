/*
 * Kind of conversation in the session list; stringValue is how it is stored.
 */
package com.selnotro.atwork.infrastructure.model;

import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;

/**
 * Maps each kind of conversation to the string it is stored as and back, and to the kind of
 * participant on the other side of the session. stringValue writes the stored string and toType
 * reads it back, taking either that string or the constant's name. isApp groups the two app kinds,
 * which toParticipantType also sends to one participant kind.
 */
public enum SessionType {
    User("USER"),
    Discussion("DISCUSSION"),
    Service("SERVICE"),
    LightApp("LIGHT_APP"),
    FederationUser("FEDERATION_USER"),
    FederationDiscussion("FEDERATION_DISCUSSION"),
    Notice("NOTICE"),
    Custom("CUSTOM");

    private final String mValue;

    SessionType(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }

    /**
     * Case-insensitive; app and participant spellings ("APP") are accepted too. Null or unknown
     * values give User.
     */
    public static SessionType toType(String value) {
        if (value != null) {
            for (SessionType type : values()) {
                // Either spelling matches, ignoring case: "light_app" and "LightApp" both give
                // LightApp.
                if (type.mValue.equalsIgnoreCase(value) || type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            // Reached only after no constant matched, because "APP" is neither a stored value nor
            // a constant name.
            if ("APP".equalsIgnoreCase(value)) {
                return Service;
            }
        }
        return User;
    }

    public boolean isApp() {
        return this == Service || this == LightApp;
    }

    public ParticipantType toParticipantType() {
        switch (this) {
            case Discussion:
                return ParticipantType.Discussion;
            case Service:
            case LightApp:
                return ParticipantType.App;
            case FederationUser:
                return ParticipantType.FederationUser;
            case FederationDiscussion:
                return ParticipantType.FederationDiscussion;
            case Notice:
                return ParticipantType.System;
            // Custom has no case of its own, so it falls through to default and gives User.
            case User:
            default:
                return ParticipantType.User;
        }
    }
}
