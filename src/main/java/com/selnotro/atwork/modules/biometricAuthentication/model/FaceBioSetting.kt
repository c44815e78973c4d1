/*
 * Three face-related options, with no data or behavior attached.
 */
package com.selnotro.atwork.modules.biometricAuthentication.model

/**
 * 人脸验证开关的设置项
 * */
enum class FaceBioSetting {
    FACE_LOGIN,
    CHANGE_FACE_NEGATIVE,
    EXPERIENCE_FACE
}
