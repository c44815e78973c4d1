/*
 * Finds the contacts behind participant ids: in an organisation the employee records, elsewhere
 * the user records. The callback forms query in the background and answer on the main thread.
 */
package com.selnotro.atwork.utils

import android.content.Context
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.manager.UserManager

object ContactQueryHelper {

    fun interface OnQueryContactListener {
        fun onResult(item: ShowListItem?)
    }

    fun interface OnQueryContactsListener {
        fun onResult(list: List<ShowListItem>)
    }

    @JvmStatic
    fun queryContact(context: Context, orgCode: String?, domainId: String?, userId: String?, type: ParticipantType?, listener: OnQueryContactListener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val item = userId?.let { queryContactSync(context, orgCode, domainId, it) }
            BaseApplicationLike.runOnMainThread { listener.onResult(item) }
        }
    }

    @JvmStatic
    fun queryContactsWithParticipant(context: Context, participantIds: List<String>, orgCode: String?, listener: OnQueryContactsListener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val list = queryContactsWithParticipantBySync(context, participantIds, orgCode)
            BaseApplicationLike.runOnMainThread { listener.onResult(list) }
        }
    }

    /**
     * The contacts found, in the order of the ids; ids no layer knows are left out.
     */
    @JvmStatic
    fun queryContactsWithParticipantBySync(context: Context, participantIds: List<String>, orgCode: String?): MutableList<ShowListItem> {
        return participantIds.mapNotNull { queryContactSync(context, orgCode, null, it) }.toMutableList()
    }

    private fun queryContactSync(context: Context, orgCode: String?, domainId: String?, userId: String): ShowListItem? {
        if (!orgCode.isNullOrEmpty()) {
            EmployeeManager.getInstance().queryEmpInSync(context, userId, orgCode)?.let { return it }
        }
        return UserManager.getInstance().queryUserInSyncByUserId(context, userId, domainId)
    }
}
