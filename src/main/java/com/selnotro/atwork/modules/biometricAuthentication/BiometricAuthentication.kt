/*
 * Top-level helpers that read and write the current user's app-protection preferences through
 * PersonalShareInfo, always using the application base context. Fingerprint availability is
 * checked by creating and initializing a new FingerprintIdentify on every read. The protected
 * items are stored as one integer bitmask: select ORs a type's bits in, unselect clears them,
 * having tests them, and clear writes zero. When the domain setting is FORCE, the two lookup
 * functions ignore stored values: every item counts as protected and the setting is START_CLIENT.
 */
@file:JvmName("BiometricAuthentication")

package com.selnotro.atwork.modules.biometricAuthentication

import android.content.Context

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.model.domain.CommonUsingSetting
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationProtectSettingType
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify

/**
 * The fingerprint lock activity assigns this as its finishChainTag.
 */
const val TAG_BIO_AUTH_ACTION = "TAG_BIO_AUTH_ACTION"

const val MAX_FINGER_PRINT_FAIL_CONTINUOUS_COUNT = 3
const val MAX_GESTURE_CODE_FAIL_CONTINUOUS_COUNT = 3

/**
 * 是否支持指纹硬件
 * */
val isFingerPrintHardwareEnable: Boolean
    get() {
        // A new instance is built on each read, and init must run before isHardwareEnable is read.
        val fingerprintIdentify = FingerprintIdentify(AtworkApplicationLike.baseContext)
        fingerprintIdentify.init()
        return fingerprintIdentify.isHardwareEnable
    }

/**
 * 是否支持指纹功能
 * */
val isFingerPrintSystemEnable: Boolean
    get() {
        // Same pattern as the hardware check, but this reads isFingerprintEnable on a fresh
        // instance.
        val fingerprintIdentify = FingerprintIdentify(AtworkApplicationLike.baseContext)
        fingerprintIdentify.init()
        return fingerprintIdentify.isFingerprintEnable
    }

/**
 * 指纹开关是否已开启并且设备支持指纹模块
 * */
val isFingerPrintUserSetAndSystemEnable: Boolean
    get() = PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext) && isFingerPrintSystemEnable

/**
 * 是否有应用启动保护方式开启
 * */
val isAnyBioProtectOpen: Boolean
    get() {
        // The lock code switch is checked first; either switch being on is enough, and false comes
        // back only when both are off.
        if (PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext)) {
            return true
        }

        if (PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)) {
            return true
        }

        return false
    }

/**
 * 是否只开启了一个应用启动保护方式
 * */
val isOnlyOneBioProtectOpen: Boolean
    get() {
        // True only when exactly one switch is on: lock code without fingerprint here, or the
        // reverse below. Both on or both off fall through to false.
        if (PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext) &&
                !PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)) {

            return true
        }

        if (!PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext) &&
                PersonalShareInfo.getInstance().getFingerPrintSetting(AtworkApplicationLike.baseContext)) {

            return true
        }

        return false
    }


/**
 * 清除指纹及图案保护设置
 * */
fun clearBiometricAuthenticationProtectContent() {
    // Writing zero clears every protected-item bit at once.
    PersonalShareInfo.getInstance().setBiometricAuthenticationProtectContent(AtworkApplicationLike.baseContext, 0)
}

/**
 * 设置生物验证保护信息
 * */
fun selectBiometricAuthenticationProtectContent(type: BiometricAuthenticationProtectItemType) {
    val context = AtworkApplicationLike.baseContext!!
    val original = getBiometricAuthenticationProtectContent(context)
    // OR sets this type's bits and keeps the others, so selecting twice changes nothing; e.g. 0b01
    // or 0b10 gives 0b11.
    val result = original or type.intValue()

    PersonalShareInfo.getInstance().setBiometricAuthenticationProtectContent(context, result)
}

/**
 * 取消生物验证保护信息
 * */
fun unselectBiometricAuthenticationProtectContent(type: BiometricAuthenticationProtectItemType) {

    val context = AtworkApplicationLike.baseContext!!
    val original = getBiometricAuthenticationProtectContent(context)
    // ANDing with the inverted value clears only this type's bits; e.g. 0b11 and inv(0b10) gives
    // 0b01.
    val result = original and type.intValue().inv()

    PersonalShareInfo.getInstance().setBiometricAuthenticationProtectContent(context, result)
}

/**
 * 查看是否拥有对应的保护信息
 * */
fun havingBiometricAuthenticationProtectContent(type: BiometricAuthenticationProtectItemType): Boolean {

    // 强制启动，生物验证必然生效
    if (CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
        // A forced domain setting returns true before the stored bitmask is read.
        return true
    }

    val context = AtworkApplicationLike.baseContext!!
    val original = getBiometricAuthenticationProtectContent(context)
    val result = original and type.intValue()

    // Every bit of the type must be set; e.g. stored 0b01 with type 0b11 masks to 0b01, which is
    // not equal, so the result is false.
    return type.intValue() == result
}

/**
 * 取到当前用户所有的设置信息
 * */
fun getBiometricAuthenticationProtectContent(context: Context): Int {
    return PersonalShareInfo.getInstance().getBiometricAuthenticationProtectContent(context, BiometricAuthenticationProtectItemType.all)
}


/**
 * 取到生物验证保护的设置类型, 强制启动时为启动客户端
 * */
fun getBiometricAuthenticationProtectSetting(): BiometricAuthenticationProtectSettingType {
    if (CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
        return BiometricAuthenticationProtectSettingType.START_CLIENT
    }

    val context = AtworkApplicationLike.baseContext
    val type = BiometricAuthenticationProtectSettingType.intValueOf(PersonalShareInfo.getInstance().getBiometricAuthenticationProtectSetting(context))
    // A stored value that maps to UNKNOWN is reported as NONE, so callers never receive UNKNOWN.
    if (BiometricAuthenticationProtectSettingType.UNKNOWN == type) {
        return BiometricAuthenticationProtectSettingType.NONE
    }

    return type
}
