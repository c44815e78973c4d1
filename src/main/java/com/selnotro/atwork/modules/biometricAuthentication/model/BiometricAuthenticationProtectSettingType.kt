/*
 * Protect-setting types, each with a fixed integer code that intValue returns and intValueOf maps
 * back, so the setting can be kept as a plain number.
 */
package com.selnotro.atwork.modules.biometricAuthentication.model

enum class BiometricAuthenticationProtectSettingType {

    NONE {
        override fun intValue(): Int {
            return 0
        }
    },
    START_CLIENT {
        override fun intValue(): Int {
            return 1
        }
    },
    UNKNOWN {
        override fun intValue(): Int {
            return -1
        }
    };


    abstract fun intValue(): Int

    companion object {

        /**
         * Only 0 and 1 map to real types; any other code, such as -1 or 7, gives UNKNOWN.
         */
        fun intValueOf(intValue: Int): BiometricAuthenticationProtectSettingType {
            return when(intValue) {
                0 -> NONE
                1 -> START_CLIENT

                else -> UNKNOWN
            }
        }
    }
}
