/*
 * Counts the message batches still being received, for the "receiving" title shown while
 * messages arrive; pulling takes finished batches off the count.
 */
package com.selnotro.atwork.manager

import android.content.Context

class ReceivingTitleQueueManager private constructor() {

    private var pendingCount = 0

    @Synchronized
    fun pull(context: Context, count: Int) {
        pendingCount = (pendingCount - count).coerceAtLeast(0)
    }

    companion object {
        private val sInstance = ReceivingTitleQueueManager()

        @JvmStatic
        fun getInstance(): ReceivingTitleQueueManager = sInstance
    }
}
