/*
 * Lets each APM choice supply the lookup key W6sAPM hands to fetch.
 */
package com.velbevan.workplus.apm

interface IAPMSdkServiceName {
    /**
     * 用于查找对应 apm sdk 实现的 service name
     */
    fun serviceName(): String
}
