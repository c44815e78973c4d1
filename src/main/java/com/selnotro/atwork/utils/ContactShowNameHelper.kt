/*
 * Works out the name to show for a contact. A federation user shows their federation name. In a
 * discussion a member shows the name the discussion lists; in an organisation the employee name;
 * otherwise the user's own name. When nothing is found the fail name, then the id, is used. The
 * name is put into the params' "%s" title format when one is given.
 */
package com.selnotro.atwork.utils

import android.widget.TextView
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.R

object ContactShowNameHelper {

    /**
     * Looks the name up in the background and writes it into the params' text view, unless the
     * view was meanwhile given to another contact.
     */
    @JvmStatic
    fun setReadableNames(params: SetReadableNameParams) {
        showInTextView(params) { getReadableNameSync(params) }
    }

    /**
     * Like setReadableNames, with holderContent written after the formatted title.
     */
    @JvmStatic
    fun setReadableHcbmNames(params: SetReadableNameParams, holderContent: String?) {
        showInTextView(params) { formatTitle(params.mTitleHolder, findName(params)) + (holderContent ?: "") }
    }

    /**
     * The readable name put into the title format; blocks while the contact is looked up.
     */
    @JvmStatic
    fun getReadableNameSync(params: SetReadableNameParams): String {
        return formatTitle(params.mTitleHolder, findName(params))
    }

    private fun showInTextView(params: SetReadableNameParams, produce: () -> String) {
        val textView: TextView = params.mTextView ?: return
        val key = "${params.mUserId}@${params.mDiscussionId}@${params.mOrgCode}"
        textView.setTag(R.id.key_image_loading, key)
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val name = runCatching(produce).getOrDefault(fallbackName(params))
            BaseApplicationLike.runOnMainThread {
                if (key == textView.getTag(R.id.key_image_loading)) {
                    textView.text = name
                }
            }
        }
    }

    private fun findName(params: SetReadableNameParams): String {
        val context = BaseApplicationLike.baseContext
        val userId = params.mUserId
        if (userId.isNullOrEmpty()) {
            return fallbackName(params)
        }

        if (ParticipantType.FederationUser == params.mUserType) {
            val federationName = params.mDomainId?.let {
                FederationUserManager.queryFederationUserOrNullSync(context, it, userId)?.showName
            }
            return federationName.orIfEmpty(fallbackName(params))
        }

        if (!params.mDiscussionId.isNullOrEmpty()) {
            val discussion = DiscussionManager.getInstance().queryDiscussionSync(context, params.mDiscussionId)
            val memberName = discussion?.mMemberList?.firstOrNull { userId == it.userId }?.name
            if (!memberName.isNullOrEmpty()) {
                return memberName
            }
        }

        if (!params.mOrgCode.isNullOrEmpty()) {
            val employeeName = EmployeeManager.getInstance().queryEmpInSync(context, userId, params.mOrgCode)?.name
            if (!employeeName.isNullOrEmpty()) {
                return employeeName
            }
        }

        return UserManager.getInstance().queryUserInSyncByUserId(context, userId, params.mDomainId)?.showName.orIfEmpty(fallbackName(params))
    }

    private fun fallbackName(params: SetReadableNameParams): String = params.mFailName.orIfEmpty(params.mUserId ?: "")

    private fun formatTitle(titleHolder: String?, name: String): String {
        if (titleHolder.isNullOrEmpty() || !titleHolder.contains("%s")) {
            return name
        }
        return String.format(titleHolder, name)
    }

    private fun String?.orIfEmpty(other: String): String = if (this.isNullOrEmpty()) other else this
}
