/*
 * How often the app offers an available upgrade: every interval, once per version, or never.
 */
package com.selnotro.atwork.infrastructure.model.domain

enum class UpgradeRemindMode {
    INTERVAL, ONCE, NEVER
}
