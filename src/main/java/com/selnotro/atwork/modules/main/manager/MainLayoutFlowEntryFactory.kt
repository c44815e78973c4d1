/*
 * Decides which quick-entry actions the main screen shows in each layout slot, then turns them
 * into display items. A fixed ordered map lists the candidate actions for each slot. Each create
 * method filters a slot's candidates through isLegal, which reads configuration, domain settings
 * and device state, then trims to the slot's item count and drops actions already shown elsewhere.
 * The chat-list popup is built from the other slots: it first computes the above-chat-list strip
 * and the W6s title bar, then leaves out whatever those already show. createMainFlowEntryItemData
 * maps a chosen action list through produce to get items with titles and icons.
 */
package com.selnotro.atwork.modules.main.manager

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.extension.subListSafely
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainFlowEntryItem
import com.selnotro.atwork.modules.main.model.MainFlowLayout
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.w6s.ctxApp
import java.io.File

object MainLayoutFlowEntryFactory {

    /**
     * Used by two slots. It is the ABOVE_CHAT_LIST candidate list and is also appended to the
     * chat-list popup candidates, so the popup can offer what the strip had no room for. It must
     * be declared before the map, because the object initialises its properties in order and the
     * map reads it.
     */
    @JvmStatic
    val layoutFlowAboveChatListList = arrayListOf(
            MainFlowEntryAction.ORG_INTER,
            MainFlowEntryAction.TASK,
            MainFlowEntryAction.NEW_BING,
            MainFlowEntryAction.NOTE,
            MainFlowEntryAction.CALENDAR,
            MainFlowEntryAction.ASSIGNMENT,
            MainFlowEntryAction.MEETING_CALL,
            MainFlowEntryAction.ROBOT,
            MainFlowEntryAction.VOIP_CALL,
            MainFlowEntryAction.ICS
    )

    /**
     * Candidate actions for each layout, in priority order, since trimming keeps the earliest
     * legal ones. A value may be null, as SEARCH_BAR's is when getFlowEntryActionSearchBar returns
     * null. The lists are built once at object init, so no legality is fixed here; every create
     * call checks it again.
     */
    @JvmStatic
    val mainLayoutFlowRelationShip = linkedMapOf<MainFlowLayout, List<MainFlowEntryAction>?>(
            MainFlowLayout.ABOVE_CHAT_LIST to layoutFlowAboveChatListList,
            MainFlowLayout.SEARCH_BAR to getFlowEntryActionSearchBar(),
            MainFlowLayout.IN_TITLE_BAR_W6S to arrayListOf(
                    MainFlowEntryAction.POP_MORE,
                    MainFlowEntryAction.SCAN_QR_CODE,
                    MainFlowEntryAction.AI,
                    MainFlowEntryAction.ELECTRONIC_CARD,
            ),
            MainFlowLayout.IN_TITLE_BAR_FEDERATION to arrayListOf(
                    MainFlowEntryAction.SEARCH,
                    MainFlowEntryAction.NEW_FEDER_DISCUSSION_CHAT
            ),
            MainFlowLayout.IN_CHAT_LIST_POPUP_MORE to arrayListOf<MainFlowEntryAction>(
                    MainFlowEntryAction.NEW_DISCUSSION_CHAT,
                    MainFlowEntryAction.ADD_FRIEND,
                    MainFlowEntryAction.SCAN_QR_CODE,
                    MainFlowEntryAction.WORK_STATUS
            ).apply {
                // The popup repeats the above-chat-list candidates after its own four.
                // createMainFlowInChatListPopMore later removes the ones the strip actually
                // displayed.
                addAll(layoutFlowAboveChatListList)
            },
            MainFlowLayout.IN_CONTACT_LIST_POPUP_MORE to arrayListOf(
                    MainFlowEntryAction.APPLY_TO_JOIN_ORG,
                    MainFlowEntryAction.CREATE_NEW_ORG,
                    MainFlowEntryAction.NEW_DISCUSSION_CHAT,
                    MainFlowEntryAction.ADD_FRIEND,
            )
    )


    @JvmStatic
    fun createMainFlowEntryItemData(actionProvider: ()-> List<MainFlowEntryAction>?): List<MainFlowEntryItem>? {
        return actionProvider()?.map {
            produce(it)
        }?.filterNotNull()
    }

    // Shown only when more than one legal entry remains
    @JvmStatic
    fun createMainFlowAboveChatList(): List<MainFlowEntryAction>? {
        return mainLayoutFlowRelationShip[MainFlowLayout.ABOVE_CHAT_LIST]?.filter { isLegal(it) }
                ?.run {
                    // Keeps at most itemCount() of the legal actions, by position. If that leaves
                    // zero or one action, return@run makes the whole function return null instead
                    // of a list. For example, with only TASK left the strip gets null, and TASK
                    // stays available to the chat-list popup.
                    this.subListSafely(0, MainFlowLayout.ABOVE_CHAT_LIST.itemCount())?.apply {
                        if (1 >= size) {
                            return@run null
                        }
                    }
                }
    }

    @JvmStatic
    fun createMainFlowInTitleBarW6s(): List<MainFlowEntryAction>? {
        // The list built here serves only as the exclusion set: actions already placed in the
        // search bar must not be repeated in the title bar. It is filled before filterLegal reads
        // it.
        ArrayList<MainFlowEntryAction>().apply {
            getFlowEntryActionSearchBar()?.let {
                addAll(it)
            }
            // Keeps the legal, non-excluded W6s title-bar actions and cuts them to the slot's
            // itemCount(). If the map lookup or subListSafely gives null, the code falls through
            // to the null return below.
            mainLayoutFlowRelationShip[MainFlowLayout.IN_TITLE_BAR_W6S]?.filterLegal(this)?.subListSafely(0, MainFlowLayout.IN_TITLE_BAR_W6S.itemCount())?.let {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun createMainFlowInTitleBarFederation(): List<MainFlowEntryAction>? {
        // Follows the same pattern as the W6s title bar, but with an empty exclusion set, so only
        // isLegal and the item count decide. If the lookup chain yields null, the inner let never
        // returns and the outer let evaluates to null.
        return ArrayList<MainFlowEntryAction>().let { filterResult ->
            mainLayoutFlowRelationShip[MainFlowLayout.IN_TITLE_BAR_FEDERATION]?.filterLegal(filterResult)?.subListSafely(0, MainFlowLayout.IN_TITLE_BAR_FEDERATION.itemCount())?.let {
                return it
            }
        }
    }

    @JvmStatic
    fun createMainFlowInChatListPopMore(): List<MainFlowEntryAction>? {
        // The exclusion set is everything the above-chat-list strip and the W6s title bar
        // currently show. Both are recomputed here, so their legality checks run again rather than
        // reusing earlier results.
        return ArrayList<MainFlowEntryAction>().apply {
            createMainFlowAboveChatList()?.let {
                addAll(it)
            }
            createMainFlowInTitleBarW6s()?.let {
                addAll(it)
            }
        }.run {
            // No item-count cut is applied here, so the popup lists every remaining legal
            // candidate in map order. For example, SCAN_QR_CODE shown in the W6s title bar is left
            // out of the popup, while ORG_INTER is left out only if the strip displayed it.
            mainLayoutFlowRelationShip[MainFlowLayout.IN_CHAT_LIST_POPUP_MORE]?.filterLegal(this)
        }
    }

    @JvmStatic
    fun createMainFlowInContactListPopMore(): List<MainFlowEntryAction>? {
        // The exclusion set is empty: the contact popup is filtered by legality only and is never
        // trimmed.
        val filterResult = ArrayList<MainFlowEntryAction>()
        return mainLayoutFlowRelationShip[MainFlowLayout.IN_CONTACT_LIST_POPUP_MORE]?.filterLegal(filterResult)
    }

    @JvmStatic
    fun isLegal(action: MainFlowEntryAction): Boolean {
        // Each case reads the current configuration or settings on every call, so the same action
        // can change between calls. Actions with no case of their own, such as TASK, NOTE and
        // CALENDAR, are always legal.
        return when (action) {
            MainFlowEntryAction.VOIP_CALL -> VoipHelper.isVoipEnable(ctxApp)
            MainFlowEntryAction.MEETING_CALL -> AtworkConfig.ZOOM_CONFIG.isUrlEnabled
            MainFlowEntryAction.CONTACT -> AtworkConfig.MAIN_FAB_BOTTOM_POP_CONFIG.isContactItemInChat
            // Needs both the app-level config flag and the domain's friends feature.
            MainFlowEntryAction.ADD_FRIEND -> AtworkConfig.MAIN_FAB_BOTTOM_POP_CONFIG.isFriendItemInChat && DomainSettingsManager.getInstance().handleFriendsRelationshipsFeature()
            // Local and federation discussion entries share one switch, so they appear or
            // disappear together.
            MainFlowEntryAction.NEW_DISCUSSION_CHAT, MainFlowEntryAction.NEW_FEDER_DISCUSSION_CHAT -> AtworkConfig.DISSCUSSION_CONFIG.isNeedEntry
            MainFlowEntryAction.APPLY_TO_JOIN_ORG -> DomainSettingsManager.getInstance().handleOrgApplyFeature()
            MainFlowEntryAction.CREATE_NEW_ORG -> DomainSettingsManager.getInstance().handleOrgCreatePermission()
            MainFlowEntryAction.ROBOT -> isRobotLegal()
            MainFlowEntryAction.ICS -> isIcsEnable()
            MainFlowEntryAction.ASSIGNMENT -> false
            MainFlowEntryAction.ORG_INTER -> FederationManager.isFederationReady(ctxApp)
            // Bing is legal unless the domain disables it.
            MainFlowEntryAction.NEW_BING -> !DomainSettingsManager.getInstance().isDisableBing()
            MainFlowEntryAction.AI -> aiBeaconEnable()
            else -> true
        }
    }

    /**
     * Legal only when the widget folder exists on disk and WidgetManager finds an entry for the
     * "aibeacon" widget. A missing folder returns false without doing the lookup.
     */
    private fun aiBeaconEnable(): Boolean {
        val widgetFolderFile = File(AtWorkDirUtils.getInstance().widgetFolder)
        if (!widgetFolderFile.exists()) {
            return false
        }

        return WidgetManager.getWidgetEntry("aibeacon", null, null) != null
    }

    /**
     * Needs all three settings: the personal robot switch, the robot-click switch and the domain's
     * voice-assistant setting. The && chain stops at the first false.
     */
    private fun isRobotLegal(): Boolean {
        return PersonalShareInfo.getInstance().getOpenRobot(ctxApp) && PersonalShareInfo.getInstance().getOpenRobotClick(ctxApp) && DomainSettingsManager.getInstance().voiceAssistantEnabledEnable()
    }

    private fun isIcsEnable(): Boolean {
        return true
    }


    @JvmStatic
    fun produce(action: MainFlowEntryAction): MainFlowEntryItem? {
        return MainFlowEntryItem.newInstance().setMainFabBottomAction(action).run {
            when (action) {
                MainFlowEntryAction.CREATE_NEW_ORG -> setTitle(R.string.create_organization)
                        .setResBottomId(R.mipmap.icon_create_organization)
                        .setIconfont(R.string.w6s_skin_icf_nav_join_org)

                MainFlowEntryAction.APPLY_TO_JOIN_ORG -> setTitle(R.string.apply_organization)
                        .setResBottomId(R.mipmap.icon_apply_org)
                        .setIconfont(R.string.w6s_skin_icf_nav_create_org)

                MainFlowEntryAction.ADD_FRIEND -> setTitle(R.string.add_new_friend)
                        .setResBottomId(R.mipmap.icon_new_friend_pop)
                        .setIconfont(R.string.w6s_skin_icf_nav_add_friend)

                MainFlowEntryAction.CONTACT -> setTitle(R.string.item_contact)
                        .setResBottomId(R.mipmap.icon_contact_white)

                MainFlowEntryAction.NEW_DISCUSSION_CHAT -> setTitle(R.string.more_create_discussion_chat)
                        .setResBottomId(R.mipmap.icon_groupchat)
                        .setIconfont(R.string.w6s_skin_icf_nav_create_group)

                // Uses the same title as NEW_DISCUSSION_CHAT; only the image differs, and no icon
                // font is set.
                MainFlowEntryAction.NEW_FEDER_DISCUSSION_CHAT -> setTitle(R.string.more_create_discussion_chat)
                        .setResTopId(R.mipmap.icon_new_federal_discussion)

                MainFlowEntryAction.ROBOT -> setTitle(R.string.robot)
                        .setResTopId(R.mipmap.icon_robot_blue)
                        .setIconfont(R.string.w6s_skin_icf_robot)


                MainFlowEntryAction.VOIP_CALL -> setTitle(R.string.session_title_voip_meeting)
                        .setResBottomId(R.mipmap.icon_voip_conf)
                        .setIconfont(R.string.w6s_skin_icf_nav_av)

                MainFlowEntryAction.MEETING_CALL -> setTitle(R.string.video_meeting)
                        .setResBottomId(R.mipmap.icon_pop_more_start_meeting)
                        .setIconfont(R.string.w6s_skin_icf_nav_meeting)

                MainFlowEntryAction.WORK_STATUS -> setTitle(R.string.work_status)
                        .setIconfont(R.string.w6s_skin_icf_nav_work_status)

                MainFlowEntryAction.NEW_BING -> setTitle(R.string.message_bing)
                        .setIconfont(R.string.w6s_skin_icf_session_bing)
                        .setSizeDp(16)

                MainFlowEntryAction.TASK -> setTitle(R.string.task)
                        .setIconfont(R.string.w6s_skin_icf_session_task)
                        .setSizeDp(16)

                MainFlowEntryAction.ICS -> setTitle(R.string.csat_title)
                        .setSizeDp(16)

                MainFlowEntryAction.NOTE -> setTitle(R.string.note)
                        .setIconfont(R.string.w6s_skin_icf_me_dc)
                        .setSizeDp(16)

                MainFlowEntryAction.ORG_INTER -> setTitle(R.string.org_inter)
                        .setIconfont(R.string.w6s_skin_icf_nav_federation)
                        .setSizeDp(16)

                // AI and ELECTRONIC_CARD get only an icon font and a size, with no title.
                MainFlowEntryAction.AI -> setIconfont(R.string.w6s_skin_icf_session_nav_ai)
                        .setSizeDp(16)

                MainFlowEntryAction.BOT -> setTitle(R.string.bot)
                        .setResTopId(R.mipmap.icon_robot_blue)
                        .setIconfont(R.string.w6s_skin_icf_robot)

                MainFlowEntryAction.SCAN_QR_CODE -> setTitle(R.string.qrcode)
                        .setResBottomId(R.mipmap.icon_scan_qrcode_white)
                        .setIconfont(R.string.w6s_skin_icf_nav_scan)

                MainFlowEntryAction.ELECTRONIC_CARD -> setIconfont(R.string.w6s_skin_icf_me_gongka)
                        .setSizeDp(16)

                MainFlowEntryAction.SEARCH -> setTitle(R.string.action_search)
                        .setResTopId(R.mipmap.icon_ai_search)
                        .setIconfont(R.string.w6s_skin_c_secondary_text_icf_search)

                MainFlowEntryAction.POP_MORE -> setTitle(R.string.more)
                        .setResBottomId(R.mipmap.skin_icf_nav_popup_more)
                        .setIconfont(R.string.w6s_skin_icf_nav_popup_more)

                else -> null
            }
        }
    }

    @JvmStatic
    fun getFlowEntryActionSearchBar(): List<MainFlowEntryAction>? {
        return null
    }

    /**
     * Returns null when filterResult is null. Otherwise it keeps, in receiver order, the actions
     * that pass isLegal and are not in filterResult. filterResult is only read, never changed. The
     * !! runs only after takeIf has passed, so it cannot throw.
     */
    private fun List<MainFlowEntryAction>.filterLegal(filterResult: ArrayList<MainFlowEntryAction>?) = takeIf {
        filterResult != null
    }?.filter {
        MainLayoutFlowEntryFactory.isLegal(it) && !filterResult!!.contains(it)
    }

}
