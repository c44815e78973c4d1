/*
 * Helpers send in-process broadcasts through LocalBroadcastManager, using the action strings from
 * FederationEvent, so only receivers registered in this app see them.
 */
package com.selnotro.atwork.modules.federation.event

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.model.federation.Federation

/**
 * 发送 - 检查联邦化相关数据是否初始化完毕
 */
fun sendEventFederationCheckInitialized(context: Context) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(
        Intent(FederationEvent.EVENT_CHECK_FEDERATION_INITIALIZED)
    )
}

/**
 * 切换联邦组织
 */
fun switchFederation(context: Context, federation: Federation) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(
        Intent(FederationEvent.EVENT_FEDERATION_SWITCH).apply {
            // The extra key is the class's toString, which is "class " followed by the full name,
            // so receivers must build the same key to read the Federation back.
            putExtra(Federation::class.java.toString(), federation)
        }
    )
}
