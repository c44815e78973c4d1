/*
 * String tags for analytics. Categories and actions are joined with an underscore into event names
 * and are also stored in the JSON body. The screen ids and titles feed screen tracking.
 */
package com.w6s.analyticslib

/**
 * Categories form the first half of an event name; CATEGORY_CHAT_LIST with ACTION_MENU gives
 * "chat-list_menu".
 */
const val CATEGORY_AI_BEACON = "ai_beacon"
const val CATEGORY_CORDOVA = "cordova"
const val CATEGORY_BING = "bing"
const val CATEGORY_CHAT_LIST = "chat-list"
const val CATEGORY_CHAT_MESSAGE = "chat-message"
const val CATEGORY_CHAT_SETTING = "chat-setting"
const val CATEGORY_BADGE = "badge"
const val CATEGORY_ABOUT = "about"
const val CATEGORY_ME = "me"
const val CATEGORY_GROUP_QRCODE = "group-qrcode"
const val CATEGORY_FEDERAL = "federal"
const val CATEGORY_MAIN_TAB = "main-tab"
const val CATEGORY_SCAN = "scan"
const val CATEGORY_TASK = "task"
const val CATEGORY_NOTE = "note"
const val CATEGORY_NEWS_SUMMARY = "chat-informationAccount"
const val CATEGORY_APP = "app"
const val CATEGORY_CHAT_MORE = "chat_more"
const val CATEGORY_WEB_MENU = "webviewMenu"
const val CATEGORY_CHAT_SESSION = "chat-session"
const val CATEGORY_SEARCH_CONTENT = "chat-contentSearch"
const val CATEGORY_WORKBENCH = "workbench"
const val CATEGORY_ELECTRONIC_CARD = "electronic_card"


/**
 * Actions form the second half of the event name and fill the action field of the body.
 */
const val ACTION_ORC = "ocr"
const val ACTION_NLP = "nlp"
const val ACTION_BING = "bing"

/**
 * The value is sent exactly as written, so changing the value changes the reported event name,
 * while renaming the constant does not.
 */
const val ACTION_CANNARY_RELEASE = "serve-cannary-release"

const val ACTION_MENU = "menu"
const val ACTION_SUB_MENU = "sub_menu"
const val ACTION_ADD_MEMBER = "addMember"
const val ACTION_WORKFLOW = "workflow"
const val ACTION_ASSISTANT = "assistant"
const val ACTION_CHAT_ASSISTANT = "bots"
const val ACTION_ASSISTANT_WEBHOOK = "custom-assistant"
const val ACTION_WIDGET = "widget_action"
const val ACTION_VOTE = "vote"
const val ACTION_MY_VOTE = "my-vote"
const val ACTION_INVITE_APPROVAL = "invite_approval"

/**
 * Some action values repeat across constants: ACTION_TASK and ACTION_WEB_TASK are both "task", so
 * only the category tells their events apart.
 */
const val ACTION_ALBUM = "album"
const val ACTION_VIDEO = "video"
const val ACTION_OPEN = "open"
const val ACTION_OPEN_EVENT = "open-event"
const val ACTION_CREATE_EVENT = "create-event"
const val ACTION_AUTO_PLAY_MESSAGE_CONTENT = "auto_play_message_content"
const val ACTION_PHOTO = "photo"
const val ACTION_AIBOT = "aibot"
const val ACTION_DOC_TRANSLATE = "docTranslate"
const val ACTION_FILE = "file"
const val ACTION_LOCATION = "location"
const val ACTION_DOC_SUMMARY = "docSummarize"
const val ACTION_MY_FAVORITE = "my-favorite"
const val ACTION_NOTE = "note"
const val ACTION_TASK = "task"
const val ACTION_DOC = "doc"
const val ACTION_MY_DOWNLOAD = "my-download"
const val ACTION_MY_DOC = "my-doc"
const val ACTION_BANNER = "banner"
const val ACTION_BADGE_WALL = "badge-wall"
const val ACTION_CARD = "card"
const val ACTION_KEEP_SCREEN_ON = "keep_screen_on"
const val ACTION_TEXT_AUTO_PLAY = "textMsgAutoPlay"
const val ACTION_VOICE_TO_TEXT = "voice_to_text"
const val ACTION_APPLY_TO_JOIN_DISCUSSION = "applicationToJoinGroup"


/**
 * Values mix camelCase, hyphens and underscores and are sent as written, since nothing changes
 * their case or separators.
 */
const val ACTION_SEARCH = "search"
const val ACTION_SEARCH_CONTENT = "contentSearch"
const val ACTION_SEARCH_FROM_USER = "fromUser"
const val ACTION_MUTE_NOTIFICATIONS = "mute_notifications"
const val ACTION_INPUT_TRANSLATE = "input_translate"
const val ACTION_CONTAINER_LIST = "container_list"
const val ACTION_CONTAINER_NINE_PATCH = "container_nine_patch"
const val ACTION_FILE_TRANSFER_ASSISTANT = "file_transfer_assistant"
const val ACTION_WEB_COPY = "copy"
const val ACTION_WEB_AI = "aisearch"
const val ACTION_WEB_NOTE = "saveAsNote"
const val ACTION_WEB_TRANSLATE = "translate"
const val ACTION_WEB_FAVORITE = "favorite"
const val ACTION_WEB_FORWARD = "forward"
const val ACTION_WEB_TASK = "task"

/**
 * An underscore inside a value also ends up in the joined name: CATEGORY_CHAT_MORE with
 * ACTION_VOICE_RECORD gives "chat_more_voice_record", which cannot be split back into its parts on
 * underscores alone.
 */
const val ACTION_MESSAGE_ARTICLE = "article"
const val ACTION_SHARE_TO_WX = "articleShareToWechat"
const val ACTION_VOIP = "voip"
const val ACTION_VOICE_RECORD = "voice_record"
const val ACTION_SESSION_SUBSCRIPTIONS = "subscription"
const val ACTION_SESSION_SERVICE = "service"
const val ACTION_SHORTCUT1 = "shortcut1"
const val ACTION_SHORTCUT2 = "shortcut2"
const val ACTION_NEWS1 = "news1"
const val ACTION_NEWS2 = "news2"
const val ACTION_NEWS3 = "news3"
const val ACTION_NEWS4 = "new4"
const val ACTION_LIST1 = "list1"
const val ACTION_LIST2 = "list2"


/**
 * Main tab actions. ACTION_TAB_ME has the same value as CATEGORY_ME ("me"), and
 * ACTION_TAB_WORKBENCH has the same value as CATEGORY_WORKBENCH.
 */
const val ACTION_TAB_MESSAGE = "message"
const val ACTION_TAB_CONTACT = "contact"
const val ACTION_TAB_ME = "me"
const val ACTION_TAB_WORKBENCH = "workbench"

const val ACTION_CUSTOM = "custom"
/**
 * Screen titles for traceScreen's title; each holds Chinese and English text separated by a slash.
 */
const val SCREEN_TITLE_MESSAGE = "消息/message"
const val SCREEN_TITLE_CONTACT = "通讯录/contact"
const val SCREEN_TITLE_APP = "应用/app"
const val SCREEN_TITLE_ME = "我/me"
const val SCREEN_TITLE_WORKBENCH = "工作台/workbench"


/**
 * Screen ids for traceScreen's id, matching the titles above by suffix.
 */
const val SCREEN_HOME_PAGE_MESSAGE = "homepage-message"
const val SCREEN_HOME_PAGE_CONTACT = "homepage-contact"
const val SCREEN_HOME_PAGE_ME = "homepage-me"
const val SCREEN_HOME_PAGE_WORKBENCH = "homepage-workbench"
const val SCREEN_HOME_PAGE_APP = "homepage-app"

// 获取app数据统计开始
const val ACTION_ENTRY = "entry"  // 进入某个APP
/**
 * ACTION_APP has the same value as CATEGORY_APP, so an event built from both is named "app_app".
 */
const val ACTION_APP = "app"
const val ACTION_MY_FEEDBACK = "my-feedback"               //我的反馈
const val ACTION_APP_STORE = "appStore"                                      //应用商店
const val ACTION_CATEGORY = "category"        // 分类
const val ACTION_APP_MESSAGES: String = "app_messages" // 消息
const val ACTION_SWITCH_TO_MY_APP: String = "switchToMyApp" // 我的应用
const val ACTION_SWITCH_TO_COMMON_APP: String = "switchToCommonApp" // 通用
const val ACTION_RECENTLY_UPDATE: String = "recentlyUpdate" // 更新必读
/**
 * Hyphenated values still join with an underscore before the action; with CATEGORY_APP, for
 * example, this gives "app_recentlyUpdate-oneClickUpdate".
 */
const val ACTION_RECENT_UPDATE_WIFI_DOWNLOAD: String = "recentlyUpdate-wifiAutoDownload" // WiFi自动下载
const val ACTION_ONE_CLICK_UPDATE: String = "recentlyUpdate-oneClickUpdate" // 一键更新
const val ACTION_RECENT_APP: String = "recent-app" // 最近打开
const val ACTION_QRSCAN: String = "qr-scan" // 扫一扫
/**
 * The topTab- prefix keeps these values apart from ACTION_TAB_MESSAGE's plain "message".
 */
const val ACTION_SERVICE_TAB_MESSAGE: String = "topTab-message" // 消息
const val ACTION_SERVICE_TAB_VIDEO: String = "topTab-video" // 视频
const val ACTION_SERVICE_TAB_TOPIC: String = "topTab-topic" // 话题
//获取app数据统计结束
