/*
 * The settings the server gives a domain (parsed by Gson from the domain settings response and
 * cached as JSON). Compared with == to tell whether they changed.
 */
package com.selnotro.atwork.infrastructure.model.domain

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.beeworks.security.BeeworkSsslPinning

data class DomainSettings(
    @SerializedName("todo_settings")
    var todoSettings: TodoSettings? = null,

    /** Named values for the client (URLs, keys, Base64 configs), read by DomainSettingsManager.getEnvValue. */
    @SerializedName("env")
    var env: Map<String, String>? = null,

    @SerializedName("bing_settings")
    var bingSettings: BingSettings? = null,

    @SerializedName("chat_file_settings")
    var chatFileSettings: ChatFileSettings? = null,

    @SerializedName("watermark_settings")
    var watermarkSettings: WatermarkSettings? = null,

    @SerializedName("emblem_settings")
    var emblemSettings: EmblemSettings? = null,

    @SerializedName("ephemeron_settings")
    var ephemeronSettings: EphemeronSettings? = null,

    @SerializedName("upgrade_settings")
    var upgradeSettings: UpgradeSettings? = null,

    @SerializedName("asset_settings")
    var assetSettings: AssetSettings? = null,

    /** DISABLED, ENABLED or FORCE. */
    @SerializedName("biometric_authentication")
    var biometricAuthentication: String? = null,

    @SerializedName("features")
    var features: FeatureSettings? = null,

    /** More pinned public keys of the app's HTTPS servers, see HttpsSslPinning. */
    @SerializedName("ssl_pinning")
    var sslPinning: List<BeeworkSsslPinning>? = null,

    @SerializedName("vote_basic_api_url")
    var voteBasicApiUrl: String? = null,

    @SerializedName("x5_core_check_strategy")
    var x5CoreCheckStrategy: String? = null,

    /** A ScopeSyntax scope; all when not given. */
    @SerializedName("x5_core_check_strategy_scope")
    var x5CoreCheckStrategyScope: String? = null,

    /** Messages delivered before this time (ms) are not pulled; 0 for no limit. */
    @SerializedName("message_pull_latest_time")
    var messagePullLatestTime: Long = 0,

    /** How many days back chat history roams; -1 for no limit. */
    @SerializedName("message_roaming_limit_days")
    var messageRoamingLimitDays: Int = -1,

    /** Bytes a user may keep in favorites. */
    @SerializedName("user_favorite_limit")
    var userFavoriteLimit: Long = 1024L * 1024 * 1024,

    /** Above this many members a group shows who has read a message no more. */
    @SerializedName("discussion_read_feature_threshold")
    var discussionReadFeatureThreshold: Int = 500
)

/**
 * What may be done with files sent in chats, and for how many days they are kept.
 */
data class ChatFileSettings(
    @SerializedName("transfer_enabled")
    var transferEnabled: Boolean = true,
    @SerializedName("external_open_enabled")
    var externalOpenEnabled: Boolean = true,
    @SerializedName("download_enabled")
    var downloadEnabled: Boolean = true,
    @SerializedName("watermark_enabled")
    var watermarkEnabled: Boolean = false,
    @SerializedName("expired_enabled")
    var expiredEnabled: Boolean = false,
    @SerializedName("expired_days")
    var expiredDays: Int = 7,
    @SerializedName("save_to_doc_center")
    var saveToDocCenter: Boolean = false
)

/**
 * Where a watermark is drawn: "show" or "none" (a group's may also be "customer", set by its owner).
 */
data class WatermarkSettings(
    @SerializedName("user")
    var user: String = "none",
    @SerializedName("bing")
    var bing: String = "none",
    @SerializedName("discussion")
    var discussion: String = "none",
    @SerializedName("favorite")
    var favorite: String = "none",
    @SerializedName("email")
    var email: String = "none"
)

/**
 * Where emblems and portraits are shown, or neither at all.
 */
data class EmblemSettings(
    @SerializedName("emblem_disabled")
    var emblemAllDisabled: Boolean = false,
    @SerializedName("portrait_disabled")
    var portraitAllDisabled: Boolean = false,
    @SerializedName("emblem_in_chat_list")
    var emblemInChatList: Boolean = true,
    @SerializedName("emblem_in_discussion")
    var emblemInDiscussion: Boolean = true,
    @SerializedName("emblem_in_my_account")
    var emblemInMyAccount: Boolean = true,
    @SerializedName("emblem_in_title_bar")
    var emblemInTitleBar: Boolean = true,
    @SerializedName("portrait_in_chat_list")
    var portraitInChatList: Boolean = true,
    @SerializedName("portrait_in_discussion")
    var portraitInDiscussion: Boolean = true,
    @SerializedName("portrait_in_my_account")
    var portraitInMyAccount: Boolean = true,
    @SerializedName("portrait_in_title_bar")
    var portraitInTitleBar: Boolean = true
)

/**
 * Burn-after-reading messages: how long a read image stays (seconds) and when a read message is
 * deleted (ms).
 */
data class EphemeronSettings(
    @SerializedName("image_read_time")
    var imageReadTime: Int = 10,
    @SerializedName("deletion_on_time")
    var deletionOnTime: Long = 30 * 1000L
)

/**
 * How often an available upgrade is offered: mode, and for the interval mode the hours between
 * two offers.
 */
data class UpgradeSettings(
    @SerializedName("remind_mode")
    var remindMode: UpgradeRemindMode? = UpgradeRemindMode.INTERVAL,
    @SerializedName("remind_interval")
    var remindInterval: Int = 24
)

/**
 * The wallet's coin, if the domain has one, and its name in each language.
 */
data class AssetSettings(
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("coin_cn_name")
    var coinCnName: String = "",
    @SerializedName("coin_en_name")
    var coinEnName: String = "",
    @SerializedName("coin_tw_name")
    var coinTwName: String = ""
)

/**
 * Features the domain switches on or off.
 */
data class FeatureSettings(
    @SerializedName("friends_relationships")
    var friendsRelationships: Boolean = true,
    @SerializedName("user_online")
    var userOnline: Boolean = false,
    @SerializedName("voice_assistant")
    var voiceAssistant: Boolean = false,
    @SerializedName("file_assistant")
    var fileAssistant: Boolean = true,
    @SerializedName("sync_wechat_message")
    var syncWeChatMessage: Boolean = false,
    @SerializedName("org_create")
    var orgCreate: Boolean = true,
    @SerializedName("org_apply")
    var orgApply: Boolean = true,
    @SerializedName("email")
    var email: Boolean = false,
    @SerializedName("bing_disabled")
    var bingDisabled: Boolean = false,
    @SerializedName("volume_disabled")
    var volumeDisabled: Boolean = false,
    @SerializedName("custom_popup")
    var customPopup: Boolean = false
)

/**
 * Which tabs the task screen shows and what they are called.
 */
data class TodoSettings(
    @SerializedName("tabs")
    var tabs: List<TodoTab>? = null
)

data class TodoTab(
    @SerializedName("property")
    var property: String = "",
    @SerializedName("display")
    var display: Boolean = true,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("en_alias")
    var enAlias: String = ""
)
