/*
 * Builds the server API URLs from the BeeWorks config apiUrl. Each getter returns a template whose
 * %s slots the caller fills with String.format in the order the path names them; the templates
 * made by setupApiWithAccessToken and appendApiWithAccessToken end in "access_token=%s", so the
 * caller's last argument is always the login access token.
 */
package com.selnotro.atwork.api.sdk

import android.content.Context
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks

open class UrlConstantManager {

    companion object {
        private val sInstance = UrlConstantManager()

        @JvmStatic
        fun getInstance(): UrlConstantManager = sInstance
    }

    /** The configured API root, always ending in "/". */
    val apiUrl: String
        get() {
            val url = BeeWorks.getInstance().config?.apiUrl ?: ""
            return if (url.isEmpty() || url.endsWith("/")) url else "$url/"
        }

    /** The API root without its trailing version segment: "https://h/v1/" gives "https://h/". */
    val w6sApiWithoutVersionUrl: String
        get() = apiUrl.replace(Regex("v\\d+/$"), "")

    fun setupApi(path: String): String = apiUrl + path

    fun setupApiWithAccessToken(path: String): String = "${setupApi(path)}?access_token=%s"

    fun appendApiWithAccessToken(path: String): String = "${setupApi(path)}&access_token=%s"

    /** Adds the duplicate_removal flag to an already formatted URL that has a query. */
    fun appendApiWithduplicate_removal(url: String, duplicateRemoval: Boolean): String =
        "$url&duplicate_removal=$duplicateRemoval"

    // ---- media
    /** media id, token; original asks for the file as uploaded. */
    fun V2_getDownloadUrl(original: Boolean = false): String =
        if (original) appendApiWithAccessToken("medias/%s?quality=original") else setupApiWithAccessToken("medias/%s")

    /** message id, url-encoded file name, file size, file digest, expire limit, token */
    fun V2_getUploadUrl(): String = appendApiWithAccessToken("medias/%s?type=id&file_name=%s&file_size=%s&file_digest=%s&expire_limit=%s")

    /** media id or digest, lookup type ("id" or "digest"), token */
    fun V2_getMediaInfoUrl(): String = appendApiWithAccessToken("medias/%s/info?type=%s")

    /** media id, expire limit in seconds (-1 for good), token */
    fun V2_linkMediaUrl(): String = appendApiWithAccessToken("medias/%s?ops=link&expire_limit=%s")

    /** token */
    fun composeAvatarsUrl(): String = setupApiWithAccessToken("medias/compose-avatars")

    /** album id, sticker id, token */
    val stickerImageUrl: String get() = setupApiWithAccessToken("sticker-albums/%s/stickers/%s")

    /** the sticker albums with their stickers: token */
    val stickerAlbumsUrl: String get() = setupApiWithAccessToken("sticker-albums")

    /** center "lng,lat", map key */
    val staticMapUrl: String get() = "https://restapi.amap.com/v3/staticmap?location=%s&zoom=15&size=600*300&key=%s"

    // ---- messages
    /** client id, begin, limit, token */
    fun V2_queryOfflineMessages(): String = appendApiWithAccessToken("users/%s/messages?begin=%s&limit=%s")

    /** user id, session id, participant type, domain id, sync type, begin, end, limit, token */
    fun roamingMessagesUrl(): String = appendApiWithAccessToken("users/%s/sessions/%s/messages?type=%s&domain_id=%s&sync_type=%s&begin=%s&end=%s&limit=%s")
    /** user id, message id, ops ("undo" or "remove"), token */
    fun messageOpsUrl(): String = appendApiWithAccessToken("users/%s/messages/%s?ops=%s")
    /** user id, message id, token */
    fun messageActionsUrl(): String = setupApiWithAccessToken("users/%s/messages/%s/reactions")
    /** app id, org id, token */
    fun appMessageTagsUrl(): String = appendApiWithAccessToken("apps/%s/message-tags?org_id=%s")
    /** app id, org id, tag id, message type, url-encoded keyword, end time, limit, token */
    fun appMessageHistoryUrl(): String = appendApiWithAccessToken("apps/%s/messages?org_id=%s&tag_id=%s&type=%s&kw=%s&end=%s&limit=%s")
    /** url-encoded link, token */
    fun parseUrlForShareUrl(): String = appendApiWithAccessToken("links/parse?url=%s")

    // ---- organization
    /** org code, org id, level code filter, recursion, with employees, emp limit, emp skip, org limit, org skip, filter senior, token */
    fun V2_queryRecursionEmployeeByOrgIdUrl(): String =
        appendApiWithAccessToken("organizations/%s/employees/%s/recursion?level_code_filter=%s&recursion=%s&with_employees=%s&employee_limit=%s&employee_skip=%s&org_limit=%s&org_skip=%s&filter_senior=%s")

    /** org code, query, token */
    fun organizationViewUrl(): String = appendApiWithAccessToken("organizations/%s/view?%s")
    /** org code, org id, query, token */
    fun organizationNodeViewUrl(): String = appendApiWithAccessToken("organizations/%s/nodes/%s/view?%s")
    /** exact match, token; the orgs and filters travel in the body */
    fun searchEmployeesUrl(): String = appendApiWithAccessToken("employees/search?exact=%s")

    /** org code, domain id */
    val applyOrgsUrl: String get() = setupApi("organizations/%s/applications?domain_id=%s")

    /** org code, token */
    fun skinThemesUrl(): String = setupApiWithAccessToken("organizations/%s/skin-themes")

    /** org code */
    val orgManagerUrl: String get() = setupApi("organizations/%s/admin")

    /** user id, token: the organisations the user belongs to */
    fun userOrganizationsUrl(): String = setupApiWithAccessToken("users/%s/organizations")

    /** org code */
    fun getColleagueCircleUrl(orgCode: String?): String = setupApi("organizations/$orgCode/colleague-circle")

    /** user id, app key, signature, nonce, timestamp, source id, type */
    fun getMemberDetailedInfo(orgCode: String?): String =
        setupApi("organizations/$orgCode/members/%s/integral?app_key=%s&signature=%s&nonce=%s&timestamp=%s&source_id=%s&type=%s")

    fun getProtocolPrivacyUrl(context: Context?): String = setupApi("protocols/privacy")

    val protocolProtocolUrl: String get() = setupApi("protocols/user-agreement")

    // ---- bing
    /** scope id, limit, denoise time, token */
    fun fetchBing(): String = appendApiWithAccessToken("bings?scope=%s&limit=%s&denoise_time=%s")
    /** end, limit, token */
    fun getLoadMoreBingUrl(): String = appendApiWithAccessToken("bings?end=%s&limit=%s")
    /** bing id, skip, limit, token */
    fun fetchBingReplies(): String = appendApiWithAccessToken("bings/%s/replies?skip=%s&limit=%s")
    fun fetchBingDetailRemote(): String = setupApiWithAccessToken("bings/%s")
    fun newBing(): String = setupApiWithAccessToken("bings")
    fun getPostBingUrl(): String = setupApiWithAccessToken("bings/posts")
    /** bing id, reply id, token */
    fun replyBing(): String = setupApiWithAccessToken("bings/%s/replies/%s")
    fun editBing(): String = appendApiWithAccessToken("bings/%s?ops=edit")
    fun starBing(): String = appendApiWithAccessToken("bings/%s?ops=star")
    fun unStarBing(): String = appendApiWithAccessToken("bings/%s?ops=unstar")
    fun confirmBing(): String = appendApiWithAccessToken("bings/%s?ops=confirm")
    fun readBing(): String = appendApiWithAccessToken("bings/%s?ops=read")
    fun recallBing(): String = appendApiWithAccessToken("bings/%s?ops=recall")
    fun urgeBing(): String = appendApiWithAccessToken("bings/%s?ops=urge")
    fun addBingMembers(): String = appendApiWithAccessToken("bings/%s?ops=add_members")
    fun getHandleBingUrl(): String = appendApiWithAccessToken("bings/%s?ops=handle")
    fun recycleBing(): String = appendApiWithAccessToken("bings?ops=recycle")
    fun unRecycleBing(): String = appendApiWithAccessToken("bings?ops=unrecycle")
    fun emptyBing(): String = appendApiWithAccessToken("bings?ops=empty")
    /** keyword, token */
    fun searchBing(): String = appendApiWithAccessToken("bings?kw=%s")
    /** denoise time, token */
    fun bingUnreadCount(): String = appendApiWithAccessToken("bings/count?type=unread&denoise_time=%s")
    fun bingUnconfirmCount(): String = appendApiWithAccessToken("bings/count?type=unconfirmed&denoise_time=%s")
    /** domain id, token */
    fun bingScope(): String = appendApiWithAccessToken("bings/scopes?domain_id=%s")
    fun bingDiscussionMemberDeny(): String = appendApiWithAccessToken("bings/discussion-member-deny?domain_id=%s")

    // ---- tasks
    /** begin time, token */
    val taskList: String get() = appendApiWithAccessToken("todos?refresh_time=%s")
    fun newTask(): String = setupApiWithAccessToken("todos")
    fun taskDetail(): String = setupApiWithAccessToken("todos/%s")
    fun updateTask(): String = appendApiWithAccessToken("todos/%s?ops=update")
    fun completeTask(): String = appendApiWithAccessToken("todos/%s?ops=complete")
    fun completeAssigneeTask(): String = appendApiWithAccessToken("todos/%s?ops=assignee_complete")
    fun restartAssigneeTask(): String = appendApiWithAccessToken("todos/%s?ops=assignee_restart")
    fun assigneeUnComplete(): String = appendApiWithAccessToken("todos/%s?ops=assignee_uncomplete")
    fun assignerUnComplete(): String = appendApiWithAccessToken("todos/%s?ops=assigner_uncomplete")
    fun forceDoneTask(): String = appendApiWithAccessToken("todos/%s?ops=force_done")
    fun reCallTask(): String = appendApiWithAccessToken("todos/%s?ops=recall")
    fun starTask(): String = appendApiWithAccessToken("todos/%s?ops=star")
    fun unStarTask(): String = appendApiWithAccessToken("todos/%s?ops=unstar")
    fun taskAddExecutor(): String = appendApiWithAccessToken("todos/%s/members?ops=add&type=executor")
    fun taskRemoveExecutor(): String = appendApiWithAccessToken("todos/%s/members?ops=remove&type=executor")
    fun taskAddFollowers(): String = appendApiWithAccessToken("todos/%s/members?ops=add&type=follower")
    fun taskRemoveFollowers(): String = appendApiWithAccessToken("todos/%s/members?ops=remove&type=follower")
    fun taskAddCollaborators(): String = appendApiWithAccessToken("todos/%s/members?ops=add&type=collaborator")
    fun taskRemoveCollaborators(): String = appendApiWithAccessToken("todos/%s/members?ops=remove&type=collaborator")
    fun recycleTask(): String = appendApiWithAccessToken("todos?ops=recycle")
    fun unRecycleTask(): String = appendApiWithAccessToken("todos?ops=unrecycle")
    /** domain id, token */
    fun checkNewTaskPermission(): String = appendApiWithAccessToken("todos/permissions?domain_id=%s")
    fun taskScope(): String = appendApiWithAccessToken("todos/scopes?domain_id=%s")
    fun taskDiscussionMemberDeny(): String = appendApiWithAccessToken("todos/discussion-member-deny?domain_id=%s")

    // ---- calendar
    /** skip, limit, refresh time, token */
    fun getCalendarListUrl(): String = appendApiWithAccessToken("calendars?skip=%s&limit=%s&refresh_time=%s")
    fun postNewCalendarUrl(): String = setupApiWithAccessToken("calendars")
    fun postUpdateCalendarUrl(): String = appendApiWithAccessToken("calendars/%s?ops=update")
    fun getCalendarDetailUrl(): String = setupApiWithAccessToken("calendars/%s")
    fun deleteCalendarUrl(): String = setupApiWithAccessToken("calendars/%s")
    fun quitCalendarUrl(): String = appendApiWithAccessToken("calendars/%s?ops=quit")
    /** skip, limit, refresh time, token */
    fun getSchedulesListUrl(): String = appendApiWithAccessToken("schedules?skip=%s&limit=%s&refresh_time=%s")
    /** skip, limit, refresh time, type, token */
    fun getSchedulesListTeamUrl(): String = appendApiWithAccessToken("schedules?skip=%s&limit=%s&refresh_time=%s&type=%s")
    /** calendar id, schedule id, token */
    fun getSchedulesDetailUrl(): String = setupApiWithAccessToken("calendars/%s/schedules/%s")
    fun postNewScheduleUrl(): String = setupApiWithAccessToken("schedules")
    fun postUpdateScheduleUrl(): String = appendApiWithAccessToken("calendars/%s/schedules/%s?ops=update")
    fun postRebuildScheduleUrl(): String = appendApiWithAccessToken("calendars/%s/schedules?ops=rebuild")
    fun postChangeScheduleStatusUrl(): String = appendApiWithAccessToken("calendars/%s/schedules/%s?ops=status")
    fun postChangeScheduleCalendarUrl(): String = appendApiWithAccessToken("calendars/%s/schedules?ops=move")
    fun deleteSchedulesUrl(): String = setupApiWithAccessToken("calendars/%s/schedules/%s")
    fun excludesSchedulesUrl(): String = appendApiWithAccessToken("calendars/%s/schedules/%s?ops=exclude")
    fun postScheduleConflictsUrl(): String = setupApiWithAccessToken("schedules/conflicts")
    /** schedule id, token */
    fun createdScheduleDiscussionUrl(): String = setupApiWithAccessToken("schedules/%s/discussions")
    fun scheduleTips(): String = setupApiWithAccessToken("schedules/tips")
    fun syncOutlookCalendarGroups(): String = setupApiWithAccessToken("outlook/calendar-groups")
    /** group id, token */
    fun syncOutlookCalendar(): String = setupApiWithAccessToken("outlook/calendar-groups/%s/calendars")
    /** calendar id, start, end, delta token, token */
    fun syncOutlookSchedules(): String = appendApiWithAccessToken("outlook/calendars/%s/schedules?start_time=%s&end_time=%s&delta_token=%s")
    fun outlookSchedulesDetail(): String = setupApiWithAccessToken("outlook/calendars/%s/schedules/%s")
    fun outlookSchedulesOperate(): String = appendApiWithAccessToken("outlook/calendars/%s/schedules/%s?ops=operate")
    /** schedule id, mailbox id, token */
    fun outlookDownloadAttachments(): String = appendApiWithAccessToken("outlook/schedules/%s/attachments?mailbox_id=%s")

    // ---- notes
    /** volume id, volume id, volume type, owner code, skip, limit, parent id, keyword, token */
    fun fetchNoteList(): String = appendApiWithAccessToken("volumes/%s/notes?volume_id=%s&volume_type=%s&owner_code=%s&skip=%s&limit=%s&parent_id=%s&kw=%s")
    /** owner code, skip, limit, parent id, keyword, token */
    fun fetchFavoriteNoteList(): String = appendApiWithAccessToken("volumes/favorites/notes?owner_code=%s&skip=%s&limit=%s&parent_id=%s&kw=%s")
    /** owner code, skip, limit, token */
    fun fetchNoteTrashList(): String = appendApiWithAccessToken("volumes/trashes/notes?owner_code=%s&skip=%s&limit=%s")
    /** note id, owner code, token */
    fun recoveryOrDeleteNote(): String = appendApiWithAccessToken("volumes/trashes/%s?owner_code=%s")
    /** volume id, volume type, owner code, token */
    fun getDocFileDetail(): String = appendApiWithAccessToken("volumes/%s/notes/detail?volume_type=%s&owner_code=%s")
    /** volume id, doc id, volume type, owner code, file id, token */
    fun loadNoteVersionList(): String = appendApiWithAccessToken("volumes/%s/%s/histories?volume_type=%s&owner_code=%s&file_id=%s")
    /** volume id, doc id, volume type, owner code, token */
    fun rollbackNoteVersion(): String = appendApiWithAccessToken("volumes/%s/%s/histories?ops=rollback&volume_type=%s&owner_code=%s")

    // ---- favorites
    /** user id, skip, limit, refresh time, token */
    fun favoritesUrl(): String = appendApiWithAccessToken("users/%s/favorites?skip=%s&limit=%s&refresh_time=%s")
    /** user id, token */
    fun addFavoriteUrl(): String = setupApiWithAccessToken("users/%s/favorites")
    fun favoriteUsageUrl(): String = setupApiWithAccessToken("users/%s/favorites/usage")
    /** user id, ops, token */
    fun favoritesOpsUrl(): String = appendApiWithAccessToken("users/%s/favorites?ops=%s")
    /** user id, favorite id or message delivery id, id type ("id" or "delivery_id"), token */
    fun favoriteUrl(): String = appendApiWithAccessToken("users/%s/favorites/%s?type=%s")

    // ---- pins
    /** pin id, owner id, domain id, pin type, token */
    fun deletePinMessage(): String = appendApiWithAccessToken("pins/%s?owner=%s&domain_id=%s&type=%s")
    /** owner id, domain id, pin type, begin time, skip, limit, token */
    fun getPinMessages(): String = appendApiWithAccessToken("pins?owner=%s&domain_id=%s&type=%s&begin=%s&skip=%s&limit=%s")
    fun pinMessage(): String = setupApiWithAccessToken("pins")

    // ---- bots
    /** participant id, participant type, token */
    val addConversationBotUrl: String get() = appendApiWithAccessToken("conversations/%s/bots?type=%s")
    val queryConversationBotListUrl: String get() = appendApiWithAccessToken("conversations/%s/bots?type=%s&ops=query")
    /** user id, token */
    val queryAllBotAppListUrl: String get() = setupApiWithAccessToken("users/%s/bots")
    /** bot id, participant id, participant type, token */
    fun getDeleteConversionBotUrl(): String = appendApiWithAccessToken("bots/%s/conversations/%s?type=%s&ops=delete")
    fun getResetConversationBotUrl(): String = appendApiWithAccessToken("bots/%s/conversations/%s?type=%s&ops=reset")
    /** user id, token */
    fun getQueryBotCommandUrl(): String = setupApiWithAccessToken("users/%s/bot-commands")
    /** user id, message id, token */
    fun getBotClickActionUrl(): String = setupApiWithAccessToken("users/%s/messages/%s/actions")
    /** token */
    fun getBotAssistantCompletionsUrl(): String = setupApiWithAccessToken("bots/assistant/completions")
    /** token */
    fun getBotAssistantsUrl(): String = setupApiWithAccessToken("bots/assistants")

    // ---- login
    /** the token endpoint; credentials travel in the posted body */
    val loginTokenUrl: String get() = setupApi("token")
    /** token */
    val bmwAuthUrl: String get() = setupApiWithAccessToken("bmw/auth")

    // ---- users
    /** user id, token */
    fun getCustomizationsUrl(): String = setupApiWithAccessToken("users/%s/customizations")
    /** user id, url-encoded keyword, skip, limit, token */
    fun searchFriendsUrl(): String = appendApiWithAccessToken("users/%s/friends/search?kw=%s&skip=%s&limit=%s")
    /** user id, token */
    fun friendApplicationsUrl(): String = setupApiWithAccessToken("users/%s/friend-applications")

    // ---- discussions
    /** discussion id, token */
    fun queryDiscussionUrl(): String = setupApiWithAccessToken("discussions/%s")
    /** user id, token: the groups the user is a member of */
    fun userDiscussionsUrl(): String = setupApiWithAccessToken("users/%s/discussions")
    fun joinDiscussionUrl(): String = appendApiWithAccessToken("discussions/%s/members?ops=join")
    /** discussion id, ops, token */
    fun discussionMembersOpsUrl(): String = appendApiWithAccessToken("discussions/%s/members?ops=%s")
    fun discussionOpsUrl(): String = appendApiWithAccessToken("discussions/%s?ops=%s")
    /** user id, message id, "read" or "unread", token */
    fun queryMessageReadUnreadUrl(): String = appendApiWithAccessToken("users/%s/messages/%s/receipts?type=%s")
    /** discussion id, token: the requests to join waiting for approval (the server stand-in's own address) */
    fun discussionJoinApplicationsUrl(): String = setupApiWithAccessToken("discussions/%s/applications")
    /** discussion id, pin code, inviter id, token */
    fun verifyDiscussionInviteUrl(): String = appendApiWithAccessToken("discussions/%s/pins/%s?inviter=%s")
    /** discussion id, token */
    fun createDiscussionInvitePinUrl(): String = setupApiWithAccessToken("discussions/%s/pins")
    /** the web login's code, token */
    fun confirmQrLoginUrl(): String = appendApiWithAccessToken("qr-login/%s?ops=confirm")
    /** discussion id, todo id, token */
    fun discussionTodoUrl(): String = setupApiWithAccessToken("discussions/%s/todos/%s")
    /** discussion id, token */
    fun discussionTodosUrl(): String = setupApiWithAccessToken("discussions/%s/todos")
    /** discussion id, todo id, ops, token */
    fun discussionTodoOpsUrl(): String = appendApiWithAccessToken("discussions/%s/todos/%s?ops=%s")
    /** token */
    fun discussionTemplatesUrl(): String = setupApiWithAccessToken("discussion-templates")
    /** template id, token */
    fun discussionTemplateFeaturesUrl(): String = setupApiWithAccessToken("discussion-templates/%s/features")
    /** discussion id, token */
    fun discussionTemplateUrl(): String = setupApiWithAccessToken("discussions/%s/template")
    fun discussionFeaturesUrl(): String = setupApiWithAccessToken("discussions/%s/features")
    fun discussionTagsUrl(): String = setupApiWithAccessToken("discussions/%s/tags")
    fun discussionMemberTagsUrl(): String = setupApiWithAccessToken("discussions/%s/member-tags")
    /** discussion id, feature id, token */
    fun discussionFeatureUrl(): String = setupApiWithAccessToken("discussions/%s/features/%s")
    /** discussion id, tag id, token */
    fun discussionTagUrl(): String = setupApiWithAccessToken("discussions/%s/tags/%s")

    // ---- conversations, settings
    /** user id, token */
    val conversationsSetting: String get() = setupApiWithAccessToken("users/%s/conversations/settings")
    /** user id, participant type, token */
    fun conversationSettingUrl(): String = appendApiWithAccessToken("users/%s/conversations/setting?type=%s")
    val batchModifyConversationNotifySettings: String get() = setupApiWithAccessToken("users/%s/conversations/settings/notify")
    /** participant id, participant type, federation user id, federation user type */
    fun getConversationIdTransferUrl(endpoint: String?): String = federationApi(endpoint,
        "conversations/transfer?participant_id=%s&participant_type=%s&user_id=%s&user_type=%s")

    /** path on a federation's own endpoint */
    fun federationApi(endpoint: String?, path: String): String =
        (if (endpoint.isNullOrEmpty() || endpoint.endsWith("/")) endpoint.orEmpty() else "$endpoint/") + path

    /** token */
    fun federationsUrl(): String = setupApiWithAccessToken("federations")
    fun federationSignatureUrl(): String = setupApiWithAccessToken("federations/signatures")

    // ---- work status
    /** user id, token */
    val queryWorkStatusListUrl: String get() = setupApiWithAccessToken("users/%s/work-status")
    val setWorkStatusUrl: String get() = appendApiWithAccessToken("users/%s/work-status?ops=set")
    val deleteWorkStatusUrl: String get() = appendApiWithAccessToken("users/%s/work-status?ops=delete")
    /** user ids joined by ",", token */
    val queryUserWorkStatusSnapshotListUrl: String get() = appendApiWithAccessToken("work-status/snapshots?user_ids=%s")

    // ---- domain, device, security
    /** domain id, package name, profile */
    val encryptDomainSettings: String get() = setupApi("domains/%s/encrypt-settings?package=%s&profile=%s")
    val queryMultiDomainsUrl: String get() = setupApi("domains")
    /** domain id, token */
    val systemAbTestAllowSetting: String get() = setupApiWithAccessToken("domains/%s/ab-test-settings")
    /** user id, token */
    val deviceSecretInLogin: String get() = setupApiWithAccessToken("users/%s/device-secret")
    /** the device and domain ids travel in the posted body */
    val deviceSecretUnLogin: String get() = setupApi("devices/secret")
    /** apk md5 */
    val apkVerifyInfoUrl: String get() = setupApi("apk-verify-info?md5=%s")
    /** token */
    fun hikVisionBarCodeUrl(): String = setupApiWithAccessToken("hikvision/barcode")

    // ---- face bio
    val faceBioTokenUrl: String get() = setupApi("face-bio/token")
    /** ticket id */
    fun checkFaceBioTicketUrl(): String = setupApi("face-bio/tickets/%s")

    /** where the face-verification SDK (FaceVerifier, a stand-in) sends the face photo for a token's check */
    val faceBioVerifyUrl: String get() = setupApi("face-bio/verify")
    /** domain id, token */
    fun switchFaceCloudAuthUrl(): String = appendApiWithAccessToken("face-bio/cloud-auth?domain_id=%s")
    fun toggleFaceBioFilm(): String = appendApiWithAccessToken("face-bio/film?domain_id=%s")

    // ---- apps, widgets, misc
    /** user id, org id, ops type ("customize" or "recently"), token */
    fun myAppsUrl(): String = appendApiWithAccessToken("users/%s/my-apps?org_id=%s&ops_type=%s")
    /** user id, token */
    fun saveMyAppsUrl(): String = setupApiWithAccessToken("users/%s/my-apps")
    /** user id, org id, token */
    fun accessAppsUrl(): String = appendApiWithAccessToken("users/%s/access-apps?org_id=%s")
    /** user id, token */
    fun appSearchLogUrl(): String = setupApiWithAccessToken("users/%s/app-search-logs")
    /** user id, org id, url-encoded keyword, token */
    fun searchAppMenusUrl(): String = appendApiWithAccessToken("users/%s/app-menus?org_id=%s&kw=%s")
    /** user id, token; the apps and entries travel in the body */
    fun installOrRemoveAppsUrl(): String = setupApiWithAccessToken("users/%s/apps")
    /** app id, token */
    fun serviceTopTabUrl(): String = setupApiWithAccessToken("apps/%s/service-tabs")
    /** app id, org id, token */
    fun serviceColumnsUrl(): String = appendApiWithAccessToken("apps/%s/columns?org_id=%s")
    /** app id, org id, skip, limit, token */
    fun serviceVideosUrl(): String = appendApiWithAccessToken("apps/%s/videos?org_id=%s&skip=%s&limit=%s")
    /** user id, token */
    fun behaviorLogsUrl(): String = setupApiWithAccessToken("users/%s/behavior-logs")
    fun appBehaviorLogsUrl(): String = setupApiWithAccessToken("users/%s/app-logs")
    /** the device, domain and versions travel in the body */
    fun installLogUrl(): String = setupApi("devices/install-logs")
    /** user id, token */
    fun userTicketUrl(): String = setupApiWithAccessToken("users/%s/tickets")
    /** update time, skip, limit, token */
    fun robotInstructionsUrl(): String = appendApiWithAccessToken("robot/instructions?refresh_time=%s&skip=%s&limit=%s")
    /** token */
    fun appUpdateIcons(): String = setupApiWithAccessToken("apps/icons")
    /** user id, domain id, domain id, type, token */
    val widgetsList: String get() = appendApiWithAccessToken("users/%s/widgets?domain_id=%s&org_domain_id=%s&type=%s")
    /** org code, kind, token */
    fun getAdvertisements(): String = appendApiWithAccessToken("advertisements?org_code=%s&kind=%s")
    /** token */
    fun postAdvertisementsEvent(): String = setupApiWithAccessToken("advertisements/events")
    /** key, token */
    val icsListUrl: String get() = appendApiWithAccessToken("ics?key=%s")
    /** token */
    val octUrl: String get() = setupApiWithAccessToken("ocr")
    /** service type, function name, method, token */
    val ocrUrlV2: String get() = appendApiWithAccessToken("ocr/v2?service_type=%s&function=%s&method=%s")
}
