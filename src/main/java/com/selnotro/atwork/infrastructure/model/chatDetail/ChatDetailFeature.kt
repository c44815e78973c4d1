/*
 * An entry a discussion shows in its chat detail (the quick-entry bar, "1") and in its chat info
 * (the discussion page, "2"): an app, a custom link, a to-do, the pin list, the bot commands, or
 * one of the built-in chat functions (conference, file, VoIP, video, location). The server's raw
 * JSON of a feature is kept in rawFeatureData, so edits send back what the client does not model.
 * It travels between screens as a Parcelable, written as its Gson JSON.
 */
package com.selnotro.atwork.infrastructure.model.chatDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo

data class ChatDetailFeature(
    @SerializedName("key")
    var key: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    /**
     * Who provides the feature: "DomainApp", "OrgApp"...
     */
    @SerializedName("owner")
    var owner: String? = null,

    @SerializedName("disabled")
    var disabled: Boolean = false,

    /**
     * "1" marks a feature that can be an entry of the discussion.
     */
    @SerializedName("tags")
    var tags: MutableList<String> = mutableListOf(),

    @Transient
    private val definition: ChatDetailDefinition? = null,

    @SerializedName("sort")
    var sort: Int = -1
) : Parcelable, Comparable<ChatDetailFeature> {

    @SerializedName("id")
    var id: String = ""

    /**
     * The kind: "App", "Todo", "Pin", "BotCommand", "EntryList", or a built-in chat function.
     */
    @SerializedName("feature")
    var feature: String? = null

    /**
     * Where the entry shows: "1" the chat's quick-entry bar, "2" the discussion page.
     */
    @SerializedName("layouts")
    var layouts: MutableList<String> = mutableListOf()

    @SerializedName("definitions")
    var definitions: ChatDetailDefinition? = definition

    /**
     * The feature's JSON as the server sent it; null for features made on the device.
     */
    @Transient
    var rawFeatureData: String? = null

    /**
     * The object a feature made on the device was built from (e.g. its to-do).
     */
    @Transient
    var rawFeature: Any? = null

    val todoRaw: Todo?
        get() {
            (rawFeature as? Todo)?.let { return it }
            if (!isTodoFeature() || rawFeatureData.isNullOrEmpty()) {
                return null
            }
            return runCatching { Gson().fromJson(rawFeatureData, Todo::class.java) }.getOrNull()
        }

    @get:JvmName("isAppFeatureValue")
    val isAppFeature: Boolean
        get() = isAppFeature()

    fun isAppFeature(): Boolean = FEATURE_APP.equals(feature, true) || OWNER_DOMAIN_APP == owner || OWNER_ORG_APP == owner

    @get:JvmName("isTodoFeatureValue")
    val isTodoFeature: Boolean
        get() = isTodoFeature()

    fun isTodoFeature(): Boolean = FEATURE_TODO.equals(feature, true)

    @get:JvmName("isPinFeatureValue")
    val isPinFeature: Boolean
        get() = isPinFeature()

    fun isPinFeature(): Boolean = FEATURE_PIN.equals(feature, true)

    @get:JvmName("isBotCommandFeatureValue")
    val isBotCommandFeature: Boolean
        get() = isBotCommandFeature()

    fun isBotCommandFeature(): Boolean = FEATURE_BOT_COMMAND.equals(feature, true)

    val isEntryFeature: Boolean
        get() = tags.contains(LAYOUT_QUICK_ENTRY)

    /**
     * A built-in chat function, which only the chat detail's entry bar can show.
     */
    @get:JvmName("isOnlyChatDetailEntryFeaturesValue")
    val isOnlyChatDetailEntryFeatures: Boolean
        get() = isOnlyChatDetailEntryFeatures()

    fun isOnlyChatDetailEntryFeatures(): Boolean = CHAT_DETAIL_ONLY_FEATURES.any { it.equals(feature, true) }

    val isTodoReadyToDone: Boolean
        get() = todoRaw?.isReadyToDone() == true

    /**
     * Whether the feature can be shown as an entry in the given layout: an app feature only when
     * the app is among legalAppIds (e.g. installed), any other feature when it is enabled.
     */
    fun isLegalEntry(legalAppIds: List<String>, layout: String): Boolean {
        if (disabled || !layouts.contains(layout)) {
            return false
        }
        if (isAppFeature()) {
            val appId = definitions?.bundleId ?: key
            return legalAppIds.contains(appId)
        }
        return true
    }

    override fun compareTo(other: ChatDetailFeature): Int = sort.compareTo(other.sort)

    fun setRawFeatureData(rawFeatureData: String?) {
        this.rawFeatureData = rawFeatureData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
        parcel.writeString(rawFeatureData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatDetailFeature> {
        const val FEATURE_APP = "App"
        const val FEATURE_TODO = "Todo"
        const val FEATURE_PIN = "Pin"
        const val FEATURE_BOT_COMMAND = "BotCommand"
        const val OWNER_DOMAIN_APP = "DomainApp"
        const val OWNER_ORG_APP = "OrgApp"
        const val LAYOUT_QUICK_ENTRY = "1"
        const val LAYOUT_DISCUSSION = "2"

        private val CHAT_DETAIL_ONLY_FEATURES = listOf("Conference", "File", "VoIP", "Video", "Location")

        /**
         * The layouts a feature shows in, from the two switches of its settings.
         */
        @JvmStatic
        fun assembleLayouts(showInQuickEntryBar: Boolean, showInDiscussion: Boolean): MutableList<String> {
            val layouts = mutableListOf<String>()
            if (showInQuickEntryBar) {
                layouts.add(LAYOUT_QUICK_ENTRY)
            }
            if (showInDiscussion) {
                layouts.add(LAYOUT_DISCUSSION)
            }
            return layouts
        }

        override fun createFromParcel(parcel: Parcel): ChatDetailFeature {
            val feature = Gson().fromJson(parcel.readString(), ChatDetailFeature::class.java)
            feature.rawFeatureData = parcel.readString()
            return feature
        }

        override fun newArray(size: Int): Array<ChatDetailFeature?> = arrayOfNulls(size)
    }
}
