/*
 * Action strings shared by the federation local broadcasts, used by both senders and receivers.
 */
package com.selnotro.atwork.modules.federation.event

object FederationEvent {

    /**
     * 检查联邦化相关数据是否初始化完毕
     */
    const val EVENT_CHECK_FEDERATION_INITIALIZED = "EVENT_CHECK_FEDERATION_INITIALIZED"

    /**
     * 切换联邦化
     */
    const val EVENT_FEDERATION_SWITCH = "EVENT_FEDERATION_SWITCH"
}
