/*
 * Kinds of row a biometric settings list can show, one per constant.
 */
package com.selnotro.atwork.modules.biometricAuthentication.model

enum class BiometricAuthenticationSettingItemType {

    FINGER_PRINT,
    GESTURE_CODE,
    EDIT_GESTURE_CODE,
    PROTECT_SETTING,
    PROTECT_DURATION_SETTING,

}
