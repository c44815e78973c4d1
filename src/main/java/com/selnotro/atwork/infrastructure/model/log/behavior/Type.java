/*
 * Lists the behavior kinds for log entries: a generic click and visit pair, per-area pairs, and
 * email-login, email-write and CORDOVA values.
 */
package com.selnotro.atwork.infrastructure.model.log.behavior;

public enum Type {
    //foundation
    CLICK,
    VISIT,

    APP_CLICK,
    APP_VISIT,

    CLIENT_VISIT,
    CLIENT_CLICK,

    SHAKE_URL_VISIT,

    TAB_CLICK,
    TAB_VISIT,

    EMAIL_CLICK,
    EMAIL_VISIT,

    MOMENTS_CLICK,
    MOMENTS_VISIT,

    LOCAL_EMAIL_LOGIN_CLICK,
    LOCAL_EMAIL_WRITE,

    CORDOVA
}
