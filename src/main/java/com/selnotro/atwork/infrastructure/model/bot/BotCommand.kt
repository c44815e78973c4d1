/*
 * Holds one bot command, filled from JSON through the Gson field names, and returns its localized
 * name and description variants through the I18nInfo getters. It can be passed between Android
 * components as a Parcel. The parcel carries no field names, so writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.model.i18n.CommonI18nInfoData
import com.selnotro.atwork.infrastructure.model.i18n.I18nData
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo
import com.google.gson.annotations.SerializedName

data class BotCommand(
    @SerializedName("domain_id") var domainId: String = "",
    @SerializedName("app_id") var appId: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("pinyin") var pinyin: String = "",
    @SerializedName("initial") var initial: String = "",
    @SerializedName("command") var command: String = "",
    @SerializedName("en_name") var enName: String? = "",
    @SerializedName("tw_name") var twName: String? = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("desc") var desc: String? = "",
    @SerializedName("en_desc") var enDesc: String? = "",
    @SerializedName("tw_desc") var twDesc: String? = "",
    @SerializedName("scopes") var scopes: List<String>? = emptyList(),
):
    I18nInfo, Parcelable {
        /** The translated names and descriptions, as the bot command table stores them. */
        val i18nInfo: CommonI18nInfoData
            get() = CommonI18nInfoData(twName, enName, twDesc, enDesc)

        /**
         * These six getters return the stored fields unchanged, so a null enName, twName, desc,
         * enDesc or twDesc reaches I18nInfo callers as null.
         */
        override fun getStringName(): String? {
            return name
        }

        override fun getStringEnName(): String? {
            return enName
        }

        override fun getStringTwName(): String? {
            return twName
        }

        override fun getStringDesc(): String? {
            return desc
        }

        override fun getStringEnDesc(): String? {
            return enDesc
        }

        override fun getStringTwDesc(): String? {
            return twDesc
        }

        /** The name in the language the app shows, else the default name. */
        fun getNameI18n(context: Context): String = I18nInfo.getNameI18n(context, this)

        /** The description in the language the app shows, else the default description. */
        fun getDescI18n(context: Context): String = I18nInfo.getNameI18n(context, object : I18nData {
            override fun getStringName() = desc
            override fun getStringTwName() = twDesc
            override fun getStringEnName() = enDesc
        })

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the constructor argument order used in createFromParcel:
         * domainId first, twDesc twelfth and scopes last.
         */
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(domainId)
            parcel.writeString(appId)
            parcel.writeString(name)
            parcel.writeString(pinyin)
            parcel.writeString(initial)
            parcel.writeString(command)
            parcel.writeString(enName)
            parcel.writeString(twName)
            parcel.writeString(icon)
            parcel.writeString(desc)
            parcel.writeString(enDesc)
            parcel.writeString(twDesc)
            // A null scopes list is written as a null list marker, and createStringArrayList reads
            // that marker back as null rather than as an empty list.
            parcel.writeStringList(scopes)

        }

        companion object CREATOR : Parcelable.Creator<BotCommand> {
            override fun createFromParcel(parcel: Parcel): BotCommand {
                // Arguments are positional, so the seventh string read becomes enName and the
                // ninth becomes icon. The six leading strings and icon use !!, so a null in any of
                // those slots throws NullPointerException instead of falling back to the
                // empty-string default.
                return BotCommand(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<BotCommand?> {
                return arrayOfNulls(size)
            }
        }

    }
