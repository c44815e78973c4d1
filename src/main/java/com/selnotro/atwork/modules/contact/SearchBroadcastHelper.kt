/*
 * Asks search pages to rerun their search by sending a local broadcast with INTENT_RESEARCH_ACTION
 * through the application context.
 */
package com.selnotro.atwork.modules.contact

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.w6s.ctxApp

object SearchBroadcastHelper {

    /**
     * 为了适配 search action触发页面的重新搜索操作
     *
     */
    fun searchAgain() {
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent(INTENT_RESEARCH_ACTION))
    }
}
