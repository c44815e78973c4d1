/*
 * Holds one emblem category parsed from JSON by Gson's serialized field names, together with its
 * badge attributes and nested child categories, and passes it between Android components as a
 * Parcelable. writeToParcel writes the scalar fields in a fixed order, then a count followed by
 * each EmblemAttr, then a count followed by each child Emblem written recursively. Creator reads
 * everything back positionally in exactly that order, so the two methods must always change
 * together. titleName chooses the display name for the current locale.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName

/**
 * @Package: com.w6s.module.emblem
 * @ClassName: Emblem
 * @Description: 勋章实体
 */
class Emblem(
    @SerializedName("catalog_id")
    var categoryId:String = "",
    @SerializedName("domain_id")
    var domainId:String = "",
    @SerializedName("owner_id")
    var ownerId:String = "",
    @SerializedName("name")
    var name:String = "",
    @SerializedName("level")
    var level:Int = 0,
    @SerializedName("sort_order")
    var sortOrder:Int = 0,
    @SerializedName("create_time")
    var createTime:Long = -1L,
    @SerializedName("en_name")
    var enName:String = "",
    @SerializedName("badges")
    var emblemAttrs:List<EmblemAttr> = ArrayList(),
    @SerializedName("children")
    var childEmblem:List<Emblem> = ArrayList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Emblem> = Creator()
    }

    /**
     * In a Chinese locale this always returns name; otherwise it returns enName, falling back to
     * name when enName is empty, so name "A" with enName "" gives "A".
     */
    val titleName: String
        get() {
            if(LanguageUtil.isZhLocal(getAppContext())){
                return name
            }
            return if (enName.isEmpty()) name else enName
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(domainId)
        dest.writeString(ownerId)
        dest.writeString(name)
        dest.writeInt(level)
        dest.writeInt(sortOrder)
        dest.writeLong(createTime)
        dest.writeString(enName)

        // The size prefix tells createFromParcel how many EmblemAttr records follow, because each
        // item is written inline with no marker of its own.
        dest.writeInt(emblemAttrs.size)
        for (item in emblemAttrs) {
            item.writeToParcel(dest, flags)
        }

        // Children are written by recursion, so a child's own attributes and children sit inside
        // the parent's record, depth-first.
        dest.writeInt(childEmblem.size)
        for (item in childEmblem) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Emblem> {
        override fun createFromParcel(parcel: Parcel): Emblem {
            // The !! asserts what writeToParcel guarantees: every string field is a non-null
            // Kotlin String, so a matching parcel never holds null at these positions.
            val categoryId = parcel.readString()!!
            val domainId = parcel.readString()!!
            val ownerId = parcel.readString()!!
            val name = parcel.readString()!!
            val level = parcel.readInt()
            val sortOrder = parcel.readInt()
            val createTime = parcel.readLong()
            val enName = parcel.readString()!!
            val emblemAttrsSize = parcel.readInt()
            // Exactly emblemAttrsSize records are read from the same parcel position, mirroring
            // the write loop; a size of 0 yields an empty list.
            val emblemAttrs = List<EmblemAttr>(emblemAttrsSize, {
                EmblemAttr.CREATOR.createFromParcel(parcel)
            })
            val childEmblemSize = parcel.readInt()
            // The recursive CREATOR call rebuilds nested children depth-first, consuming each
            // child's full record before the next one starts.
            val childEmblem = List<Emblem>(childEmblemSize, {
                Emblem.CREATOR.createFromParcel(parcel)
            })
            return Emblem(categoryId, domainId, ownerId, name, level, sortOrder, createTime, enName, emblemAttrs, childEmblem)
        }

        override fun newArray(size: Int): Array<Emblem?> {
            return arrayOfNulls(size)
        }
    }


}
