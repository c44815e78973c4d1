/*
 * Builds the display text for the stored biometric protection duration. The no-argument overload
 * reads the stored milliseconds, converts them to whole minutes and passes the result to the
 * one-argument overload, which picks the text.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo

/**
 * A duration of 0 gives the "instantly" string; any other value, such as 5, fills the minutes_show
 * format with that number.
 */
fun getProtectDurationShow(duration: Long): String {
    return when (duration) {
        0L -> AtworkApplicationLike.getResourceString(R.string.instantly)!!
        else -> AtworkApplicationLike.getResourceString(R.string.minutes_show, duration)!!
    }
}


fun getProtectDurationShow(): String {
    // stored duration is in milliseconds, shown in minutes
    return getProtectDurationShow(PersonalShareInfo.getInstance().getBiometricAuthenticationDuration(AtworkApplicationLike.baseContext) / 60000L)
}
