/*
 * Represents a notification about a request for access to an app, built from a decoded JSON
 * message map. getAppAccessApplyNotifyMessageFromJson first lets the superclass fill the common
 * post fields from the whole map and keeps the raw map. It then copies string fields out of the
 * "body" sub-map. appNameI18n later picks the app name to show from the locale of the app context,
 * falling back to appName when the localized name is empty.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify

import android.text.TextUtils
import com.selnotro.atwork.infrastructure.newmessage.post.NotifyPostMessage
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.w6s.ctxApp

class AppAccessApplyNotifyMessage : NotifyPostMessage() {

    /**
     * These three localized names are the candidates appNameI18n chooses from.
     */
    var appName = ""
    var appEnName = ""
    var appTwName = ""

    var appId = ""

    /**
     * Filled from the body key "applicant_avatar".
     */
    var appAvatar = ""
    var ownerId = ""
    var operation = ""
    var applicationStatus = ""
    var applicantName = ""

    //审核Id
    var applicantId = ""
    /**
     * Reads the same "application_status" key as applicationStatus, so both hold the same value
     * after parsing.
     */
    var status = ""
    var reason = ""

    /**
     * A Chinese locale always gets appName. An English locale gets appEnName unless it is empty,
     * and any other locale gets appTwName unless it is empty. For example, an English locale with
     * appEnName "" shows appName.
     */
    val appNameI18n: String
        get() =
            if (LanguageUtil.isZhLocal(ctxApp)) {
                appName
            } else if (LanguageUtil.isEnLocal(ctxApp)) {
                if (TextUtils.isEmpty(appEnName)) {
                    appName
                } else {
                    appEnName
                }
            } else {
                if (TextUtils.isEmpty(appTwName)) {
                    appName
                } else {
                    appTwName
                }
            }

    /**
     * Passes straight through to the superclass and adds none of this class's fields.
     */
    override fun toConvention(): Map<String, Any?>? {
        return super.toConvention()
    }

    companion object {

        const val FROM = "APP_ACCESS_APPLICATION_HELPER"
        const val APPROVE_FROM = "SYSTEM"

        /**
         * Builds a message from one decoded JSON map; the common post fields come from the top
         * level and the app fields from "body".
         */
        fun getAppAccessApplyNotifyMessageFromJson(jsonMap: Map<String, Any>): AppAccessApplyNotifyMessage {
            val appAccessApplyNotifyMessage = AppAccessApplyNotifyMessage().apply {
                initPostTypeMessageValue(jsonMap)
                originalRawMessageData = jsonMap
            }

            // let, not ?.let, is used here, so a missing "body" still runs the block with null and
            // every getString call receives null.
            @Suppress("UNCHECKED_CAST")
            (jsonMap["body"] as Map<String, Any>?).let { jsonObjectBody ->
                appAccessApplyNotifyMessage.appName = NotifyPostMessage.getString(jsonObjectBody, "app_name")
                appAccessApplyNotifyMessage.appEnName = NotifyPostMessage.getString(jsonObjectBody, "app_en_name")
                appAccessApplyNotifyMessage.appTwName = NotifyPostMessage.getString(jsonObjectBody, "app_tw_name")
                appAccessApplyNotifyMessage.appId = NotifyPostMessage.getString(jsonObjectBody, "app_id")
                appAccessApplyNotifyMessage.appAvatar = NotifyPostMessage.getString(jsonObjectBody, "applicant_avatar")
                appAccessApplyNotifyMessage.ownerId = NotifyPostMessage.getString(jsonObjectBody, "owner_id")
                appAccessApplyNotifyMessage.operation = NotifyPostMessage.getString(jsonObjectBody, "operation")
                appAccessApplyNotifyMessage.applicationStatus = NotifyPostMessage.getString(jsonObjectBody, "application_status")
                appAccessApplyNotifyMessage.applicantName = NotifyPostMessage.getString(jsonObjectBody, "applicant_name")
                // applicantId is filled from "application_id", not from an applicant key.
                appAccessApplyNotifyMessage.applicantId = NotifyPostMessage.getString(jsonObjectBody, "application_id")
                appAccessApplyNotifyMessage.status = NotifyPostMessage.getString(jsonObjectBody, "application_status")
                // reason holds the approver's "approval_remark".
                appAccessApplyNotifyMessage.reason = NotifyPostMessage.getString(jsonObjectBody, "approval_remark")
            }

            return appAccessApplyNotifyMessage
        }
    }
}
