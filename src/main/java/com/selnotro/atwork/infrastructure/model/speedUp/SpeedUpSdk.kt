/*
 * Enumerates the speed-up SDK choices; only one constant exists.
 */
package com.selnotro.atwork.infrastructure.model.speedUp

enum class SpeedUpSdk {
    WANGSU
}
