/*
 * Holds a bot's profile, filled by Gson from the JSON keys in the annotations and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle fields in the
 * same order. The nested owner and creator objects are each preceded by an int flag, so a null
 * reference can be rebuilt as null. showName picks the displayed name from the app locale.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

data class BotInfo(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("owner")
    var owner: BotOwner? = null,

    @SerializedName("name")
    var name: String ?= null,

    @SerializedName("en_name")
    var enName: String ?= null,

    @SerializedName("pinyin")
    var pinyin: String ?= null,

    @SerializedName("initial")
    var initial: String ?= null,

    @SerializedName("avatar")
    var avatar: String ?= null,

    @SerializedName("type")
    var type: String ?= null,

    @SerializedName("desc")
    var desc: String = "",

    @SerializedName("creator")
    var creator: BotCreator? = null
) : Parcelable {

    /**
     * In a Chinese locale this returns name, or "" if name is null. Otherwise it falls back from
     * enName to name to "". For example, with name "小助手" and enName null, an English locale still
     * shows "小助手".
     */
    val showName: String
        get() = if (LanguageUtil.isZhLocal(ctxApp)) name ?: "" else enName ?: name ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // A 0 marks an absent owner. createFromParcel reads this int first and treats any non-zero
        // value as present before it delegates to BotOwner's creator.
        if (this.owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.owner!!.writeToParcel(dest, flags)
        }
        // writeString accepts null, so the nullable strings come back as null and not as "".
        dest.writeString(this.name)
        dest.writeString(this.enName)
        dest.writeString(this.pinyin)
        dest.writeString(this.initial)
        dest.writeString(this.avatar)
        dest.writeString(this.type)
        dest.writeString(this.desc)
        // This uses the same 0/1 flag scheme as owner. The creator is the last item in the parcel.
        if (creator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.creator!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BotInfo> {
        override fun createFromParcel(parcel: Parcel): BotInfo {
            // id and desc are non-null in the class, so they are read with !!. A parcel holding
            // null in either slot throws NullPointerException.
            val id = parcel.readString()!!
            var owner: BotOwner? = null
            if (parcel.readInt() != 0) {
                owner = BotOwner.CREATOR.createFromParcel(parcel)
            }
            val name = parcel.readString()
            val enName = parcel.readString()
            val pinyin = parcel.readString()
            val initial = parcel.readString()
            val avatar = parcel.readString()
            val type = parcel.readString()
            val desc = parcel.readString()!!
            var creator: BotCreator? = null
            if (parcel.readInt() != 0) {
                creator = BotCreator.CREATOR.createFromParcel(parcel)
            }
            // The arguments follow the constructor's positional order, which matches the order the
            // fields were read in.
            return BotInfo(id, owner, name, enName, pinyin, initial, avatar, type, desc, creator)
        }

        override fun newArray(size: Int): Array<BotInfo?> {
            return arrayOfNulls(size)
        }
    }

}
