/*
 * Defines error code 3 for a missing WeChat app and a map from that code to its message text,
 * exposed to Java as a static field.
 */
package com.selnotro.atwork.cordova.plugin.pay.model

import androidx.annotation.Keep

@Keep
class CordovaWxConstant {
    companion object {

        /**
         * 没有安装微信错误码
         */
        const val ERROR_CODE_APP_NOT_INSTALLED = 3

        /**
         * 错误码信息
         */
        @JvmField
        val errorCodeInfos = mapOf(
            ERROR_CODE_APP_NOT_INSTALLED to "没有安装微信"
        )
    }
}
