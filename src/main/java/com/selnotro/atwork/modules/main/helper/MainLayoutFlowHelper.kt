/*
 * Routes a tap on a main-screen entry action to where it leads: each MainFlowEntryAction value
 * starts an activity, opens a popup or dialog, or builds a search scope. handleItemClick is the
 * single entry point, and the layout the tap came from, plus an optional federation serial number,
 * choose between the workspace and federation versions of search and new-discussion handling.
 * Search routing builds a list of SearchContent values in a fixed order and passes it either to
 * MainActivity.search or to NewSearchActivity. Joining an uninitialized federation runs a one-shot
 * flow that initializes the user on IO behind a loading dialog, then opens the federation screen.
 */
@file:JvmName("MainLayoutFlowHelper")

package com.selnotro.atwork.modules.main.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.velbevan.workplus.module.ewc.ElectronicWorkCardActivity
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.manager.BingManager
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.bing.activity.BingListActivity
import com.selnotro.atwork.modules.bing.activity.BingMainActivity
import com.selnotro.atwork.modules.bot.ui.activity.HomeBotListActivity
import com.selnotro.atwork.modules.contact.activity.ContactActivity
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.fragment.FederationSwitchPopDialogFragment
import com.selnotro.atwork.modules.federation.isInitialized
import com.selnotro.atwork.modules.federation.isNotInitialized
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.friend.activity.AddNewFriendsActivity
import com.selnotro.atwork.modules.ics.activity.IcsActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.helper.extension.handleNewDiscussionChat
import com.selnotro.atwork.modules.main.helper.extension.handleNewDiscussionChatCommonInFederationContext
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.modules.note.activity.NoteListActivity
import com.selnotro.atwork.modules.robot.activity.RobotActivity
import com.selnotro.atwork.modules.route.action.ApplyRouteAction
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.modules.search.model.NewSearchControlAction
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.modules.task.activity.TaskMainActivity
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.coroutineScope
import com.w6s.analyticslib.AnalyticsManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart


/**
 * Generates Java overloads so Java callers can leave out the trailing layout, anchor view and
 * serial number, which then default to null.
 */
@JvmOverloads
fun handleItemClick(activity: Activity, flowEntryAction: MainFlowEntryAction?, handleFlowLayout: MainParentLayout? = null, anchorView: View? = null, federationSerialNo: String? = null) {
    // A null action, or any value not listed here (CREATE_NEW_ORG, CALENDAR, ...), reaches the
    // empty else branch and does nothing.
    when (flowEntryAction) {
        MainFlowEntryAction.WORK_STATUS -> WorkStatusActivity.startActivity(activity)

        MainFlowEntryAction.NEW_DISCUSSION_CHAT, MainFlowEntryAction.NEW_FEDER_DISCUSSION_CHAT -> {
            // A tap that CommonUtil.isFastTrigger(2000) reports as too quick returns early, so a
            // burst of taps creates at most one discussion.
            if (CommonUtil.isFastTrigger(2000)) {
                return
            }
            // A non-null serial number wins over the action value: even NEW_DISCUSSION_CHAT takes
            // the federation path, and the shared selection is then left untouched.
            if (federationSerialNo != null) {
                handleNewDiscussionChatCommonInFederationContext(activity, federationSerialNo)
                return
            }
            // Clears the shared selection first so contacts picked in an earlier flow are not
            // carried into the new discussion.
            SelectedContactList.clear()
            handleNewDiscussionChat(activity)
        }

        MainFlowEntryAction.VOIP_CALL -> MainFabPopupHelper.handleMorePopClickStartVoip(activity)

        MainFlowEntryAction.SCAN_QR_CODE -> MainFabPopupHelper.onQRClick(activity)
        MainFlowEntryAction.ADD_FRIEND -> AddNewFriendsActivity.startActivity(activity)
        MainFlowEntryAction.NEW_BING -> BingMainActivity.startActivity(activity)
        MainFlowEntryAction.CONTACT -> activity.startActivity(ContactActivity.getIntent(activity))
        MainFlowEntryAction.ROBOT -> {
            val intent = Intent()
            intent.setClass(activity, RobotActivity::class.java)
            activity.startActivity(intent)
        }
        MainFlowEntryAction.BOT -> HomeBotListActivity.startActivity(activity)
        MainFlowEntryAction.TASK -> TaskMainActivity.startActivity(activity)
        MainFlowEntryAction.NOTE -> NoteListActivity.startActivity(activity)
        MainFlowEntryAction.ICS -> IcsActivity.startActivity(activity)
        MainFlowEntryAction.SEARCH -> {
            // Only these four layouts route a search; a null or any other layout makes SEARCH a
            // no-op.
            if (handleFlowLayout == MainParentLayout.IN_CHAT_LIST_W6S) {
                AnalyticsManager.INSTANCE.traceEvent("chat-list", "search")
                routeSearchInChatList(activity)
            } else if (handleFlowLayout == MainParentLayout.IN_CONTACT_LIST_W6S) {
                routeSearchInContactList(activity)
            } else if (handleFlowLayout == MainParentLayout.IN_CHAT_LIST_FEDERATION || handleFlowLayout == MainParentLayout.IN_CONTACT_LIST_FEDERATION){
                // checkNotNull throws IllegalStateException when a federation layout arrives
                // without a serial number.
                routeSearchInFederation(activity, checkNotNull(federationSerialNo), handleFlowLayout)
            }
        }

        MainFlowEntryAction.AI -> WidgetManager.entryWebViewPage("aibot")

        MainFlowEntryAction.ELECTRONIC_CARD -> {
            ElectronicWorkCardActivity.startActivity(activity)
        }

        MainFlowEntryAction.APPLY_TO_JOIN_ORG -> ApplyRouteAction(null).action(activity)

        // the meeting entry is the meeting web app the Zoom config names
        MainFlowEntryAction.MEETING_CALL -> activity.startActivity(WebViewActivity.getIntent(activity,
            WebViewControlAction.newAction().setUrl(AtworkConfig.ZOOM_CONFIG.url).setNeedShare(false)))

        // The popup needs an anchor, and only the two workspace layouts build one; federation
        // layouts or a missing anchor do nothing.
        MainFlowEntryAction.POP_MORE -> {
            if (anchorView != null) {
                if (handleFlowLayout == MainParentLayout.IN_CHAT_LIST_W6S) {
                    createChatListPopup(anchorView)
                } else if (handleFlowLayout == MainParentLayout.IN_CONTACT_LIST_W6S) {
                    createContactListPopup(anchorView)
                }
            }
        }

        MainFlowEntryAction.ORG_INTER -> {
            // When the query returns null, the tap is dropped without feedback.
            val federations = FederationManager.queryDisplayAllFederationsOrNull(activity) ?: return
            // Exactly one federation that is initialized opens directly, and exactly one that is
            // not asks the user to join; zero or two or more federations fall through to the
            // switch dialog.
            if (federations.size == 1 && federations.single().isInitialized(activity)) {
                FederationMainActivity.startActivityByPushAnimation(activity, federations.single())
            } else if (federations.size == 1 && federations.single().isNotInitialized(activity)) {
                AtworkAlertDialog(activity, AtworkAlertDialog.Type.SIMPLE)
                    .setContent(
                        activity.getString(
                            R.string.invite_to_join_cross_enterprise_chat_channel,
                            federations.single().showName
                        )
                    )
                    .setBrightBtnTextColor(R.color.skin_secondary.toSkinColor(activity))
                    .setBrightBtnText(R.string.common_join)
                    .setClickBrightColorListener {
                        // Joining starts initialization and the federation screen opens only once
                        // it succeeds.
                        initializedLoginFederationUser(activity, federations.single())
                    }.show()

            } else {
                (activity as? FragmentActivity)?.supportFragmentManager?.apply {
                    FederationSwitchPopDialogFragment().show(this, "FederationSwitchDialogFragment")
                }
            }


        }

        else -> {

        }

    }


}

/**
 * Initializes the login user for the federation, showing a loading dialog until that finishes and
 * opening the federation screen on success.
 */
private fun initializedLoginFederationUser(context: Context, federation: Federation) {

    // asFlow on a lambda gives a flow that calls it once per collection and emits its single
    // result.
    val willInitializedFederationUserSequence = {
        FederationUserManager.initializedLoginFederationUserSync(context, federation)
    }.asFlow()

    val loadingHelper = ProgressDialogHelper(context)

    // flowOn affects only what lies upstream, so the blocking sync call runs on IO while onStart,
    // onEach and onCompletion run in the context of context.coroutineScope.
    willInitializedFederationUserSequence.flowOn(Dispatchers.IO)
        .onStart {
            loadingHelper.show()
        }
        .onEach {
            // Reached only when initialization returned a value without throwing.
            FederationMainActivity.startActivityByPushAnimation(context, federation)
        }.onCompletion {
            // Runs on success, failure or cancellation, so the loading dialog is always dismissed;
            // it sits before catch so it still sees the error.
            loadingHelper.dismiss()
        }.catch {
            // Catches failures from both the init call and the activity start, and the flow then
            // ends without rethrowing.
            ErrorHandleUtil.handleError(it)
        }.launchIn(context.coroutineScope)

}

@SuppressLint("CheckResult")
private fun routeSearchInChatList(activity: Activity) {
    // search exists only on MainActivity; from any other activity the call silently does nothing.
    if (activity !is MainActivity) return

    // Contents are appended in a fixed order; optional ones appear only when their setting allows
    // them.
    val searchContents = mutableListOf<SearchContent>()

    searchContents.add(SearchContent.SEARCH_USER_W6S)

    if (AtworkConfig.DISSCUSSION_CONFIG.isNeedEntry()) {
        searchContents.add(SearchContent.SEARCH_DISCUSSION_W6S)
    }

    if (AtworkConfig.APP_CONFIG.isNeedAppInSearch) {
        searchContents.add(SearchContent.SEARCH_APP)
    }

    searchContents.add(SearchContent.SEARCH_MESSAGES_W6S)
    searchContents.add(SearchContent.SEARCH_BING)
    searchContents.add(SearchContent.SEARCH_NOTE)
    searchContents.add(SearchContent.SEARCH_BOT)
    searchContents.add(SearchContent.SEARCH_DEPARTMENT)
    // Device search is added only when the domain settings enable the file assistant.
    if (DomainSettingsManager.getInstance().handleFileAssistantEnable()) {
        searchContents.add(SearchContent.SEARCH_DEVICE)
    }
    // Spread operator passes the list as the vararg parameter of search.
    activity.search(*searchContents.toTypedArray())
}

@SuppressLint("CheckResult")
private fun routeSearchInContactList(activity: Activity) {
    // Same MainActivity guard as the chat-list route; the contact scope is narrower, leaving out
    // messages, apps, bing, notes and bots.
    if (activity !is MainActivity) return

    val searchContents = mutableListOf<SearchContent>()
    searchContents.add(SearchContent.SEARCH_USER_W6S)

    if (AtworkConfig.DISSCUSSION_CONFIG.isNeedEntry()) {
        searchContents.add(SearchContent.SEARCH_DISCUSSION_W6S)
    }

    searchContents.add(SearchContent.SEARCH_DEPARTMENT)
    if (DomainSettingsManager.getInstance().handleFileAssistantEnable()) {
        searchContents.add(SearchContent.SEARCH_DEVICE)
    }

    activity.search(*searchContents.toTypedArray())
}

/**
 * Unlike the workspace routes, this one does not require MainActivity and opens a separate search
 * screen limited to one federation.
 */
fun routeSearchInFederation(activity: Activity, federationSerialNo: String, layout: MainParentLayout) {

    val searchContents = mutableListOf<SearchContent>()
    searchContents.add(SearchContent.SEARCH_USER_FEDERATION)
    searchContents.add(SearchContent.SEARCH_DISCUSSION_FEDERATION)
    // Message search is added only for the federation chat list; the federation contact list
    // searches users and discussions only.
    if (MainParentLayout.IN_CHAT_LIST_FEDERATION == layout) {
        searchContents.add(SearchContent.SEARCH_MESSAGES_FEDERATION)
    }


    val searchControlAction = NewSearchControlAction().apply {
        searchContentList = searchContents.toTypedArray()
        isOrgShip = false
        // The property is reached through this because the parameter of the same name shadows it
        // inside apply.
        this.federationSerialNo = federationSerialNo
    }

    activity.startActivity(NewSearchActivity.getIntent(activity, searchControlAction))
}
