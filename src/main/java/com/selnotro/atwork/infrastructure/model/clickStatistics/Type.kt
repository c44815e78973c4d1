/*
 * What a click statistic counts clicks on.
 */
package com.selnotro.atwork.infrastructure.model.clickStatistics

enum class Type {
    APP
}
