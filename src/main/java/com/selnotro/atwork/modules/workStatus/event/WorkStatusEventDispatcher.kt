/*
 * Sends a UserWorkStatus as a local broadcast, so receivers in this process registered for
 * EVENT_NEW_OR_UPDATE_WORK_STATUS get the new or updated status.
 */
package com.selnotro.atwork.modules.workStatus.event

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.w6s.ctxApp

fun dispatchNewOrUpdateWorkStatusEvent(userWorkStatus: UserWorkStatus) {
    val i = Intent(EVENT_NEW_OR_UPDATE_WORK_STATUS)
    // The extra key is the class's toString, so receivers must read it back with that same key.
    i.putExtra(UserWorkStatus::class.java.toString(), userWorkStatus)
    LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(i)
}
