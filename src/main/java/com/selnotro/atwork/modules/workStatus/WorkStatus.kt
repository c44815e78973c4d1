/*
 * Extension functions on the work status models that pick the auto-reply text to show, build the
 * list of replies offered for selection, and decide whether a status may be set or edited by hand.
 * Reply text prefers the original system status, found in WorkStatusManager's cached list by
 * sourceStatusId, over the copy stored on the user status. All manual-setting checks go through
 * forbiddenManual, which matches the source system status id against an environment value held by
 * WorkStatusManager.
 */
package com.selnotro.atwork.modules.workStatus

import android.content.Context
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusReply
import com.selnotro.atwork.infrastructure.model.workStatus.isFromSystem
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatusReply
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplayCanSelectWorkStatus
import com.w6s.getCtxApp

fun WorkStatus.havingDisplayReply() = !this.getDisplayReplyContent().isNullOrEmpty()

/**
 * 寻找最原始的状态id, 之后再读取相关的环境变量, 环境变量中包含该id时禁止手动设置
 */
fun WorkStatus.forbiddenManual(): Boolean {
    // A status with no source id is never forbidden.
    val sourceStatusId = this.getSourceSystemStatusId()
        ?: return false
    // When the environment value is null, the comparison with true fails, so the result is false.
    return WorkStatusManager.getWorkStatusIdSourceExternalEnvValueOrNull()?.contains(sourceStatusId, ignoreCase = true) == true
}

/**
 * A user status points back to its system status through sourceStatusId; any other status is its
 * own source.
 */
fun WorkStatus.getSourceSystemStatusId(): String? {
    return when(this) {
        is UserWorkStatus -> this.sourceStatusId
        else -> this.statusId
    }
}

fun WorkStatus.getDisplayReplyContent() =
    when(this) {
        is UserWorkStatus -> this.getDisplayReplyCheckOriginalData()
        is SystemWorkStatus -> this.i18nReply
        else -> null
    }

/**
 * A reply "In a meeting" becomes the auto_reply string in brackets followed by "In a meeting";
 * with no reply the result is null.
 */
fun WorkStatus.getDisplayReplyWithPrefix(context: Context = getCtxApp()) =
    this.getDisplayReplyContent()?.let {
        "[${context.getString(R.string.auto_reply)}]${it}"
    }

fun WorkStatus?.getOptionalAllReplies(): List<DisplayWorkStatusReply> {
    return when(this) {
        is UserWorkStatus -> this.getOptionalAllReplies()
        is SystemWorkStatus -> {
            // With a reply, the "no reply" entry at position 0 is unselected and the reply at
            // position 1 is selected. Without a reply, only the selected "no reply" entry is
            // returned.
            this.i18nReply?.let {
                arrayListOf(
                    DisplayWorkStatusReply(null, null, selected = false, position = 0),
                    DisplayWorkStatusReply(it, this.statusReply?.agents, true, true, position = 1)
                )
            } ?: arrayListOf(DisplayWorkStatusReply(null, null, selected = true, position = 0))
        }

        else -> {
            arrayListOf(DisplayWorkStatusReply(null, null, selected = true, position = 0))
        }
    }
}

/**
 * 依次为: 不回复, 系统回复, 自定义回复, 其余可选回复
 */
fun UserWorkStatus.getOptionalAllReplies(): List<DisplayWorkStatusReply> {
    // replyMode "none", "system" and "custom" select the first three entries. Each entry takes
    // res.size when added, so its position equals its index in the list.
    val allIndex = DisplayWorkStatusReply(null, null, selected = this.replyMode == "none", position = 0)
    val res = arrayListOf(allIndex)

    //系统
    val sysReplyI18nCheck = this.getSystemReplyI18nCheckOriginalData()

    if (sysReplyI18nCheck != null) {
        res.add(DisplayWorkStatusReply(sysReplyI18nCheck, systemStatusReply?.agents, true, this.replyMode == "system", position = res.size))
    }

    val customReplyI18ntext = this.i18nReply

    customReplyI18ntext?.let {
        res.add(DisplayWorkStatusReply(it, statusReply?.agents, selected = this.replyMode == "custom", position = res.size))
    }

    // Replies with the same text as the custom reply are dropped so it is not listed twice.
    // Positions continue after the entries already added: with three entries in res, two extra
    // replies get positions 3 and 4.
    val anotherRepliesI18ntexts = this.statusReplies?.toMutableList()?.apply {
        removeIf { it.i18nReply == this@getOptionalAllReplies.i18nReply }
    }?.mapIndexed { index, it ->
        DisplayWorkStatusReply(it.i18nReply, it.agents, position = index + res.size)
    }

    if (anotherRepliesI18ntexts?.isNotEmpty() == true) {
        res.addAll(anotherRepliesI18ntexts)
    }

    return res
}

private fun UserWorkStatus.getSystemReplyI18nCheckOriginalData(): String? =
    I18nInfo.getNameI18nOrNull(getCtxApp(), object : I18nInfo {
        override fun getStringName(): String? {
            return findOriginalSystemWorkStatusStatusReply()?.reply
                ?: systemStatusReply?.reply
        }

        override fun getStringEnName(): String? {
            return findOriginalSystemWorkStatusStatusReply()?.enReply
                ?: systemStatusReply?.enReply
        }

        override fun getStringTwName(): String? {
            return findOriginalSystemWorkStatusStatusReply()?.twReply
                ?: systemStatusReply?.twReply
        }

        private fun findOriginalSystemWorkStatusStatusReply(): WorkStatusReply? {
            val targetWorkStatus = findOriginalSystemWorkStatus()
            return targetWorkStatus?.statusReply
        }

        //尝试获取最原始的系统WorkStatus数据, 对应的是sourceStatusId
        private fun findOriginalSystemWorkStatus(): SystemWorkStatus? {
            // Returns null when the list is not loaded or no system status has the matching
            // statusId.
            WorkStatusManager.getWorkStatusListData()?.second?.apply {

                return firstOrNull {
                    it.statusId == this@getSystemReplyI18nCheckOriginalData.sourceStatusId
                }
            }

            return null
        }
    })

/**
 * 系统回复模式下返回最原始的系统状态对应语言的回复内容, 否则返回displayReply
 */
fun UserWorkStatus.getDisplayReplyCheckOriginalData(): String? {

    // Outside system mode, the stored displayReply is returned unchanged.
    return if (replyMode != "system") {
        return displayReply

    } else {
        getSystemReplyI18nCheckOriginalData()

    }
}

fun IDisplayCanSelectWorkStatus.canSubmitSelectWorkStatus(): Boolean {
    // If the logged-in user's current status is forbidden from manual setting, no selection can be
    // submitted.
    if (WorkStatusManager.isCurrentLoginUserWorkStatusLegalAndForbiddenManual()) {
        return false
    }

    if (this is DisplayWorkStatus) {
        // A null workStatus also yields false here.
        return this.workStatus?.forbiddenManual() == false
    }
    return true
}

fun WorkStatus.canModifyMeta() =
    if (this.isFromSystem()) {
        false
    } else {
        !this.forbiddenManual()
    }

/**
 * 禁止手动设置的状态沿用其disabled值, 否则看当前登录用户的状态是否禁止手动设置
 */
fun WorkStatus?.getDefaultSetWorkStatusRequestDisableValue(): Boolean {
    // A null receiver skips this branch and falls through to the logged-in user check.
    if (this != null && this.forbiddenManual()) {
        return this.disabled
    }

    return WorkStatusManager.isCurrentLoginUserWorkStatusLegalAndForbiddenManual()
}
