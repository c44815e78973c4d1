/*
 * Two groups of biometric settings: face, or fingerprint together with gesture code.
 */
package com.selnotro.atwork.modules.biometricAuthentication.model

enum class BiometricAuthenticationGroupSetting {

    FACE_BIO,
    FINGER_PRINT_AND_GESTURE_CODE
}
