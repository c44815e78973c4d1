/*
 * The client platform a behavior log record comes from.
 */
package com.selnotro.atwork.infrastructure.model.log.behavior;

public enum Platform {
    ANDROID
}
