/*
 * Kind of a notification-settings row: an app's content row or a group header with a one-key
 * button.
 */
package com.selnotro.atwork.modules.setting

enum class InformationOneKeyType {
    CONTENT,
    ONE_CLICK_CLOSE_NOTIFY,
    ONE_CLICK_START_NOTIFY
}
