/*
 * Lists the actions that main-flow entries can trigger. The enum carries only names, with no data
 * or behaviour attached to any constant.
 */
package com.selnotro.atwork.modules.main.model

enum class MainFlowEntryAction {
    ORG_INTER, TASK, CALENDAR, ASSIGNMENT, ROBOT,
    ICS, SEARCH, NEW_DISCUSSION_CHAT, NEW_FEDER_DISCUSSION_CHAT,
    VOIP_CALL, MEETING_CALL, SCAN_QR_CODE,
    CREATE_NEW_ORG, APPLY_TO_JOIN_ORG, ADD_FRIEND, NEW_BING, CONTACT, WORK_STATUS, BOT, NOTE,
    POP_MORE,
    AI,
    ELECTRONIC_CARD,
}
