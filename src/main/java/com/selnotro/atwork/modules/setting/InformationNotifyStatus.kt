/*
 * Whether a service app's messages notify (START) or are muted (CLOSE).
 */
package com.selnotro.atwork.modules.setting

enum class InformationNotifyStatus {
    START,
    CLOSE
}
