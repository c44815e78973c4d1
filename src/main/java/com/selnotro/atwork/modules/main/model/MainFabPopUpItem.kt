/*
 * One item of a "more" popup menu: the action it triggers, its title and its icon (an icon font
 * or an image resource).
 */
package com.selnotro.atwork.modules.main.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.w6s.ctxApp

/**
 * Built only through newInstance() and then the chained setters. Each setter returns the same
 * item, so calls can be chained.
 */
class MainFabPopUpItem private constructor() {

    enum class MainFabAction {
        NEW_DISCUSSION_CHAT, ADD_FRIEND, SCAN_QR_CODE, VOIP_CALL,
        ORG_INTER, TASK, NEW_BING, NOTE, CALENDAR, ASSIGNMENT, MEETING_CALL, ROBOT, WORK_STATUS, CONTACT, ICS,
        APPLY_TO_JOIN_ORG, CREATE_NEW_ORG,
        BING_SEARCH, BING_RECYCLE, BING_SETTING, BING_BATCH_OPS, BING_URGE, BING_RECALL, BING_EDIT, BING_DELETE,
        TASK_ADD_FIELD, TASK_TRANSFER, TASK_DELETE
    }

    @JvmField
    var mMainFabAction: MainFabAction? = null

    @JvmField
    var mTitle: String = ""

    /**
     * None of the setters here assign mIconfont, so it stays -1 unless a caller writes the field
     * directly. mResTopId is also -1 until setResTopId is called.
     */
    @JvmField
    var mIconfont: Int = -1

    @JvmField
    var mResTopId: Int = -1

    fun setMainFabBottomAction(action: MainFabAction): MainFabPopUpItem = apply { mMainFabAction = action }

    /**
     * The string resource is resolved at once through the application context. mTitle therefore
     * holds the text, not the id, and does not follow a later language change.
     */
    fun setTitle(@StringRes titleRes: Int): MainFabPopUpItem = apply { mTitle = ctxApp.getString(titleRes) }

    fun setResTopId(@DrawableRes resTopId: Int): MainFabPopUpItem = apply { mResTopId = resTopId }

    companion object {
        @JvmStatic
        fun newInstance(): MainFabPopUpItem = MainFabPopUpItem()
    }
}
