/*
 * Enumerates the supported APM backends, each giving the service name W6sAPM passes to fetch to
 * locate its IW6sAPMApi implementation.
 */
package com.velbevan.workplus.apm

/**
 *
 * 支持的第三方 apm arms:
 * - [APMSdk.XCRASH]
 * - [APMSdk.BUGLY]
 * - [APMSdk.BUGLY_PRO]
 *
 *
 */
enum class APMSdk : IAPMSdkServiceName {
    XCRASH {
        override fun serviceName(): String {
            return "apm-crash-xcrash"
        }
    },
    BUGLY {
        override fun serviceName(): String {
            return "apm-bugly"
        }
    },

    BUGLY_PRO {
        override fun serviceName(): String {
            return "apm-bugly-pro"
        }
    }
}
