/*
 * The kind of session a setting (mute, stick on top...) belongs to.
 */
package com.selnotro.atwork.infrastructure.model.setting;

import com.selnotro.atwork.infrastructure.model.SessionType;

public enum SourceType {

    USER,

    DISCUSSION,

    APP;

    /**
     * The setting source of a session type: a discussion (federation ones included), an app for
     * service and light-app sessions, else a user.
     */
    public static SourceType valueOf(SessionType sessionType) {
        if (SessionType.Discussion == sessionType || SessionType.FederationDiscussion == sessionType) {
            return DISCUSSION;
        }
        if (SessionType.Service == sessionType || SessionType.LightApp == sessionType) {
            return APP;
        }
        return USER;
    }
}
