/*
 * What the user did with an advertisement, as reported to the server: it was shown, tapped or
 * skipped.
 */
package com.selnotro.atwork.infrastructure.model.advertisement.adEnum

enum class AdvertisementOpsType {
    DISPLAY,
    CLICK,
    SKIP;

    fun valueOfString(): String = name
}
