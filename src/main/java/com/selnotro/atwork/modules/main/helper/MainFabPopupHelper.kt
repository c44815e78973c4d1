/*
 * The "more" menus of the chat list and contact list pages, built from the entries
 * MainLayoutFlowEntryFactory picks for them, and what their items do.
 */
package com.selnotro.atwork.modules.main.helper

import android.app.Activity
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.manager.MainLayoutFlowEntryFactory
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem.MainFabAction
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.helper.handleItemClick as handleFlowEntryClick
import com.selnotro.atwork.modules.robot.route.OpenQRCodeRouteAction
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.ErrorHandleUtil

object MainFabPopupHelper {

    @JvmStatic
    fun createChatListPopupData(): List<MainFabPopUpItem> = fromFactory { MainLayoutFlowEntryFactory.createMainFlowInChatListPopMore() }

    @JvmStatic
    fun createContactListPopupData(): List<MainFabPopUpItem> = fromFactory { MainLayoutFlowEntryFactory.createMainFlowInContactListPopMore() }

    /** The factory's items as popup items of the menu action of the same name. */
    private fun fromFactory(actions: () -> List<MainFlowEntryAction>?): List<MainFabPopUpItem> =
        MainLayoutFlowEntryFactory.createMainFlowEntryItemData(actions).orEmpty().mapNotNull { entry ->
            val action = MainFabAction.values().firstOrNull { it.name == entry.mainFlowEntryAction.name } ?: return@mapNotNull null
            MainFabPopUpItem.newInstance().setMainFabBottomAction(action).apply {
                mTitle = entry.title.orEmpty()
                mIconfont = entry.iconfont
                mResTopId = if (-1 != entry.resTopId) entry.resTopId else entry.resBottomId
            }
        }

    /**
     * The main menu actions run as the main screen's entry actions of the same name; others do
     * nothing here.
     */
    @JvmStatic
    fun handleItemClick(activity: Activity, action: MainFabAction?) {
        val entryAction = MainFlowEntryAction.values().firstOrNull { it.name == action?.name } ?: return
        handleFlowEntryClick(activity, entryAction)
    }

    /**
     * Picks the members of a voice or video meeting, the logged-in user among them; no new
     * meeting starts while one is going on.
     */
    @JvmStatic
    fun handleMorePopClickStartVoip(activity: Activity) {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(loginUser: User) {
                val action = UserSelectControlAction().apply {
                    selectMode = UserSelectActivity.SelectMode.SELECT
                    selectAction = UserSelectActivity.SelectAction.VOIP
                    selectedContacts = arrayListOf<ShowListItem>(loginUser)
                    fromTag = MainActivity.TAG
                }
                activity.startActivity(UserSelectActivity.getIntent(activity, action))
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
            }
        })
    }

    /**
     * Opens the QR code scanner once the camera may be used.
     */
    @JvmStatic
    fun onQRClick(activity: Activity) {
        OpenQRCodeRouteAction().action(activity)
    }
}
