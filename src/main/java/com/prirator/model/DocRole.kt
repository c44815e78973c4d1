/*
 * Describes a role group read from JSON, with its sort order, display flags and refresh interval,
 * and carries it through a Parcel. writeToParcel and CREATOR follow one fixed field order that
 * ends with the nested roleId. RoleId's own parcel code writes and reads roleId in the same
 * stream.
 */
package com.prirator.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

class DocRole(
        @SerializedName("name")
        var name: String = "",

        @SerializedName("property")
        var property: String = "",

        /**
         * 顺序
         */
        @SerializedName("sort")
        var sort: Int = 0,

        /**
         * 是否系统角色组
         */
        @SerializedName("system")
        var system: Boolean = true,

        /**
         * 是否置顶
         */
        @SerializedName("pinned")
        var pinned: Boolean = true,

        /**
         * 是否展开
         */
        @SerializedName("expanded")
        var expanded: Boolean = true,

        /**
         * 是否淘汰，淘汰意味拖拽失效并隐藏
         */
        @SerializedName("disabled")
        var disabled: Boolean = true,

        /**
         * 刷新间隔
         */
        @SerializedName("refresh_time")
        var refreshTime: Long = 0,

        @SerializedName("role_id")
        var roleId: RoleId = RoleId()) : Parcelable {

    /**
     * parentId is not a constructor parameter and is not written to the parcel, so a DocRole
     * rebuilt by CREATOR always has an empty parentId.
     */
    var parentId = ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.property)
        dest.writeInt(this.sort)
        dest.writeInt(if (this.system) 1 else 0)
        dest.writeInt(if (this.pinned) 1 else 0)
        dest.writeInt(if (this.expanded) 1 else 0)
        dest.writeInt(if (this.disabled) 1 else 0)
        dest.writeLong(this.refreshTime)
        this.roleId.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocRole> = object : Parcelable.Creator<DocRole> {

            override fun createFromParcel(parcel: Parcel): DocRole {
                // readString()!! throws if it reads a null string; writeToParcel writes only the
                // non-null name and property. RoleId is read last because it was written last.
                return DocRole(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcelableCreator<RoleId>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DocRole?> {
                return arrayOfNulls(size)
            }
        }
    }
}
