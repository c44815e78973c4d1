/*
 * Describes a single badge: its owner and category ids, Chinese and English names, avatar, gained
 * and wearing flags, icon, sort order and creation time. writeToParcel writes these in a fixed
 * order, with the EmblemIcon embedded inline, and the Creator rebuilds them positionally. As an
 * EmblemShowItem it lets display code ask for an id, a localized name, an icon chosen by gained
 * state, a type tag and wear flags without knowing the concrete class.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName

/**
 * @Package: com.w6s.module.emblem
 * @ClassName: EmblemAttr
 * @Description: 勋章属性
 */
class EmblemAttr(
    @SerializedName("domain_id")
    var domainId:String = "",
    @SerializedName("owner_id")
    var ownerId:String = "",
    @SerializedName("catalog_id")
    var categoryId:String = "",
    @SerializedName("badge_id")
    var emblemId:String = "",
    @SerializedName("badge_name")
    var emblemName:String = "",
    @SerializedName("badge_en_name")
    var emblemEnName:String = "",
    @SerializedName("enabled_avatar")
    var enableAvatar:Boolean = false,
    @SerializedName("gained")
    var gained:Boolean = false,
    @SerializedName("wear_status")
    var wearStatus:Boolean = false,
    @SerializedName("badge_icon")
    var emblemIcon:EmblemIcon = EmblemIcon(),
    @SerializedName("sort_order")
    var sortOrder:Int = 0,
    @SerializedName("create_time")
    var createTime:Long = -1L
) : Parcelable, EmblemShowItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmblemAttr> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domainId)
        dest.writeString(ownerId)
        dest.writeString(categoryId)
        dest.writeString(emblemId)
        dest.writeString(emblemName)
        dest.writeString(emblemEnName)
        dest.writeInt(if (enableAvatar) 1 else 0)
        dest.writeInt(if (gained) 1 else 0)
        dest.writeInt(if (wearStatus) 1 else 0)
        // The icon writes itself inline, so EmblemIcon.CREATOR must consume exactly what it wrote
        // for the later sortOrder and createTime reads to line up.
        emblemIcon.writeToParcel(dest, flags)
        dest.writeInt(sortOrder)
        dest.writeLong(createTime)
    }

    class Creator : Parcelable.Creator<EmblemAttr> {
        override fun createFromParcel(parcel: Parcel): EmblemAttr {
            // Arguments are read positionally in the constructor's order, which must match
            // writeToParcel: six strings, three int-encoded booleans, the icon, an int and a long.
            return EmblemAttr(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                EmblemIcon.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EmblemAttr?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override val id: String get() {
        return emblemId
    }

    /**
     * A Chinese locale always gives emblemName; otherwise emblemEnName is used, falling back to
     * emblemName when it is empty.
     */
    override val showName: String get() {
        if(LanguageUtil.isZhLocal(getAppContext())){
            return emblemName
        }
        return if (emblemEnName.isEmpty()) emblemName else emblemEnName
    }

    override val showAvatar: String? get() {
        // Chooses the gained or ungained entry of the small icon by the gained flag; the result
        // may be null.
        return if (gained) emblemIcon.emblemSmallIconStatus.gainedStatus else emblemIcon.emblemSmallIconStatus.unGainedStatus
    }

    override val showType: String get() {
        // Constant tag that lets EmblemShowItem consumers tell this kind of item from others.
        return "EMBLEM"
    }

    override val isGained: Boolean get() {
        return gained
    }

    /**
     * wearStatus backs both isEmblemWear and setEmblemWear; setting it changes only this object in
     * memory.
     */
    override var isEmblemWear: Boolean get() {
        return wearStatus
    }

    set(wear) {
        wearStatus = wear
    }

    /**
     * Always reports false, and setPortraitWear ignores its argument, so this type never tracks
     * portrait wear.
     */
    override var isPortraitWear: Boolean get() {
        return false
    }

    set(wear) {

    }

}
