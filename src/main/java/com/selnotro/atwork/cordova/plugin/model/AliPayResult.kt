/*
 * Alipay's answer string, "resultStatus={9000};memo={...};result={...}", read into its status and result.
 */
package com.selnotro.atwork.cordova.plugin.model

class AliPayResult(raw: String?) {

    var resultStatus: String = ""
        private set
    var result: String = ""
        private set

    init {
        // Splits on ';' and cuts each part at its first '=', removing the braces;
        // "resultStatus={9000}" gives "9000". Unknown keys are skipped, and a null string leaves
        // both fields "".
        raw?.split(";")?.forEach { part ->
            val key = part.substringBefore("=").trim()
            val value = part.substringAfter("=", "").trim().removePrefix("{").removeSuffix("}")
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
            }
        }
    }
}
