/*
 * Answers what the server's domain settings allow, from the settings last received (kept in
 * BaseApplicationLike.sDomainSettings and restored at start), with each setting's default while
 * the server has sent none.
 */
package com.selnotro.atwork.infrastructure.manager

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.domain.AssetSettings
import com.selnotro.atwork.infrastructure.model.domain.BingSettings
import com.selnotro.atwork.infrastructure.model.domain.ChatFileSettings
import com.selnotro.atwork.infrastructure.model.domain.CommonUsingSetting
import com.selnotro.atwork.infrastructure.model.domain.DomainSettings
import com.selnotro.atwork.infrastructure.model.domain.EmblemSettings
import com.selnotro.atwork.infrastructure.model.domain.EphemeronSettings
import com.selnotro.atwork.infrastructure.model.domain.FeatureSettings
import com.selnotro.atwork.infrastructure.model.domain.UpgradeRemindMode
import com.selnotro.atwork.infrastructure.model.domain.UpgradeSettings
import com.selnotro.atwork.infrastructure.model.domain.WatermarkSettings

/**
 * A single shared instance answers every question and keeps no state of its own. Each getter reads
 * BaseApplicationLike.sDomainSettings afresh, so settings replaced there are seen on the next call
 * without any reset here.
 */
class DomainSettingsManager private constructor() {

    /**
     * What a burn-after-reading message holds, which decides how long it stays once read.
     */
    enum class TextReadTimeWords {
        /**
         * This is the only kind so far. getEmphemeronReadTime switches over this enum with an
         * exhaustive when, so a new entry needs its own branch there before the code compiles.
         */
        ImageRead
    }

    /**
     * This is a getter, not a stored field, so it is read again on every access.
     */
    private val settings: DomainSettings
        get() = BaseApplicationLike.sDomainSettings

    /**
     * Each section getter falls back to a new default instance when the server left that section
     * out. The accessors below therefore never see null and report that class's defaults, and the
     * fallback is built anew on each access.
     */
    private val bing: BingSettings get() = settings.bingSettings ?: BingSettings()
    private val chatFile: ChatFileSettings get() = settings.chatFileSettings ?: ChatFileSettings()
    private val watermark: WatermarkSettings get() = settings.watermarkSettings ?: WatermarkSettings()
    private val ephemeron: EphemeronSettings get() = settings.ephemeronSettings ?: EphemeronSettings()
    private val upgrade: UpgradeSettings get() = settings.upgradeSettings ?: UpgradeSettings()
    private val asset: AssetSettings get() = settings.assetSettings ?: AssetSettings()
    private val features: FeatureSettings get() = settings.features ?: FeatureSettings()

    /**
     * Null both when the settings carry no env map and when the key is absent from it.
     */
    fun getEnvValue(key: String): String? = settings.env?.get(key)

    /**
     * Public form of the same fallback: callers get a fresh default EmblemSettings when none was
     * sent.
     */
    val emblemSettings: EmblemSettings
        get() = settings.emblemSettings ?: EmblemSettings()

    val isEmblemAllDisabled: Boolean
        get() = emblemSettings.emblemAllDisabled

    val isPortraitAllDisabled: Boolean
        get() = emblemSettings.portraitAllDisabled

    val bingMaxAttachments: Int
        get() = bing.attachments

    val bingMaxHyperlinks: Int
        get() = bing.hyperlinks

    /**
     * The latest a bing may be set to ring, in whole days from now.
     */
    val bingMaxTriggerDay: Int
        get() = (bing.triggerMaxPeriod / DAY_MILLIS).toInt()

    fun isDisableBing(): Boolean = features.bingDisabled

    fun handleChatFileTransferEnabled(): Boolean = chatFile.transferEnabled

    fun handleChatFileExternalOpenEnabled(): Boolean = chatFile.externalOpenEnabled

    fun handleChatFileDownloadEnabled(): Boolean = chatFile.downloadEnabled

    fun handleChatFileWatermarkFeature(): Boolean = chatFile.watermarkEnabled

    fun handleChatFileExpiredFeature(): Boolean = chatFile.expiredEnabled

    val chatFileExpiredDay: Int
        get() = chatFile.expiredDays

    fun needSaveToDocCenter(): Boolean = chatFile.saveToDocCenter

    fun handleUserWatermarkFeature(): String = watermark.user

    fun handleBingWatermarkFeature(): String = watermark.bing

    fun handleDiscussionWatermarkFeature(): String = watermark.discussion

    fun handleFavoriteWaterFeater(): String = watermark.favorite

    fun handleEmailWatermarkFeature(): String = watermark.email

    /**
     * The server sends this setting as a string, and CommonUsingSetting.valueOfStr turns it into
     * the enum.
     */
    fun handleBiometricAuthenticationSetting(): CommonUsingSetting =
        CommonUsingSetting.valueOfStr(settings.biometricAuthentication)

    fun handleFriendsRelationshipsFeature(): Boolean = features.friendsRelationships

    fun handleUserOnlineFeature(): Boolean = features.userOnline

    fun voiceAssistantEnabledEnable(): Boolean = features.voiceAssistant

    fun handleFileAssistantEnable(): Boolean = features.fileAssistant

    fun syncWeChatMessageFeature(): Boolean = features.syncWeChatMessage

    fun handleOrgCreatePermission(): Boolean = features.orgCreate

    fun handleOrgApplyFeature(): Boolean = features.orgApply

    fun handleEmailSettingsFeature(): Boolean = features.email

    fun disableVolume(): Boolean = features.volumeDisabled

    val isCustomPopupEnable: Boolean
        get() = features.customPopup

    fun handleAssetEnableFeature(): Boolean = asset.enabled

    fun getAssetCoinCnName(): String = asset.coinCnName

    fun getAssetCoinEnName(): String = asset.coinEnName

    fun getAssetCoinTwName(): String = asset.coinTwName

    /**
     * Passed through as sent, so it is null when the server gives no URL.
     */
    fun getVoteBasicApiUrl(): String? = settings.voteBasicApiUrl

    fun getX5CoreCheckStrategy(): String? = settings.x5CoreCheckStrategy

    /**
     * The scope of the X5 core check strategy, all when the server names none.
     */
    fun getX5CoreCheckStrategyScopeCompatible(): String =
        settings.x5CoreCheckStrategyScope?.takeIf { it.isNotBlank() } ?: "all"

    /**
     * These four read top-level fields of DomainSettings directly, with no section to fall back
     * from, so their defaults are whatever DomainSettings itself starts with.
     */
    val messagePullLatestTime: Long
        get() = settings.messagePullLatestTime

    val messageRoamingLimitDays: Int
        get() = settings.messageRoamingLimitDays

    val userFavoriteLimit: Long
        get() = settings.userFavoriteLimit

    val discussionReadFeatureThreshold: Int
        get() = settings.discussionReadFeatureThreshold

    /**
     * Interval mode applies when the upgrade section has no remind mode, so updateRemindInterval
     * is used by default.
     */
    val upgradeRemindMode: UpgradeRemindMode
        get() = upgrade.remindMode ?: UpgradeRemindMode.INTERVAL

    /**
     * Hours between two upgrade offers in the interval mode.
     */
    val updateRemindInterval: Int
        get() = upgrade.remindInterval

    /**
     * Milliseconds after which a read burn-after-reading message is deleted.
     */
    val deletionOnTime: Long
        get() = ephemeron.deletionOnTime

    /**
     * Seconds a read burn-after-reading message of this kind stays on screen.
     */
    fun getEmphemeronReadTime(words: TextReadTimeWords): Int = when (words) {
        // The image kind takes its seconds from the ephemeron section's imageReadTime.
        TextReadTimeWords.ImageRead -> ephemeron.imageReadTime
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, and the Long literal keeps the product a Long.
         * bingMaxTriggerDay divides by it and truncates: a triggerMaxPeriod of 604,800,000 gives
         * 7, and 129,600,000 (a day and a half) gives 1.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        /**
         * Created when the companion is first loaded; the private constructor keeps it the only
         * instance.
         */
        private val sInstance = DomainSettingsManager()

        /**
         * JvmStatic lets Java callers write DomainSettingsManager.getInstance().
         */
        @JvmStatic
        fun getInstance(): DomainSettingsManager = sInstance
    }
}
