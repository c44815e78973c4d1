/*
 * What a biometric check can guard: a main tab, the wallet, the colleague circle, email, favorites
 * or the user's dropbox (FORCE stands for the whole client when the org forces the check). Each
 * item is one bit of the stored protect setting, and screens carry the item as a tag so the router
 * knows to ask for the check before showing them.
 */
package com.selnotro.atwork.infrastructure.model.biometricAuthentication

enum class BiometricAuthenticationProtectItemType(private val bit: Int) {
    IM(1),
    CONTACT(1 shl 1),
    WORKBENCH(1 shl 2),
    APP(1 shl 3),
    ME(1 shl 4),
    WALLET(1 shl 5),
    CIRCLE(1 shl 6),
    EMAIL(1 shl 7),
    FAVORITE(1 shl 8),
    DROPBOX(1 shl 9),
    FORCE(1 shl 10);

    fun intValue(): Int = bit

    /**
     * The tag a screen of this item carries.
     */
    fun transferToActivityTag(): String = TAG_PREFIX + name

    companion object {
        private const val TAG_PREFIX = "BIO_AUTH_PROTECT_"

        /**
         * Every item's bit: the setting when everything is guarded.
         */
        val all: Int = values().fold(0) { result, type -> result or type.bit }

        /**
         * The item a screen tag stands for, or null for a tag of no item.
         */
        @JvmStatic
        fun transferToBioAuthProtectType(tag: String?): BiometricAuthenticationProtectItemType? =
            values().firstOrNull { it.transferToActivityTag() == tag }
    }
}
