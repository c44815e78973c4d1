/*
 * How often a found update is offered: never, once per version, or again after an interval.
 */
package com.selnotro.atwork.infrastructure.model.domain

enum class UpgradeRemindMode {
    NEVER,
    ONCE,
    INTERVAL
}
