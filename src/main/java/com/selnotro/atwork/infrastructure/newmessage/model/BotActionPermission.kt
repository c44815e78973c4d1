/*
 * Decides whether a login user may see a bot action and whether they may use it, from four id
 * lists and an alert text read from JSON. visible() and authorized() each test the user id first
 * and then the username, so a match on either one is enough unless either one is on the block
 * list. The private checks give the block
 * list priority over the allow list, and they treat a null or empty allow list as open to
 * everyone. The class can also travel in a Parcel, with fields written and read in the same order.
 */
package com.selnotro.atwork.infrastructure.newmessage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BotActionPermission(
    @SerializedName("visible")
    @Expose
    val visible: ArrayList<String>? = null,
    @SerializedName("invisible")
    @Expose
    val invisible: ArrayList<String>? = null,
    @SerializedName("allows")
    @Expose
    val allows: ArrayList<String>? = null,
    @SerializedName("denies")
    @Expose
    val denies: ArrayList<String>? = null,
    @SerializedName("deny_alert")
    @Expose
    val denyAlert: String? = null
): Parcelable, Serializable {

    /**
     * Example: visible = ["alice"], user id "u7", username "alice": the id check fails, the
     * username check passes, so the result is true.
     */
    fun visible(loginUserId: String, loginUsername: String): Boolean {
        if (invisible?.contains(loginUserId) == true || invisible?.contains(loginUsername) == true) {
            return false
        }

        if (checkVisible(loginUserId)) {
            return true
        }

        if (checkVisible(loginUsername)) {
            return true
        }

        return false
    }

    fun authorized(loginUserId: String, loginUsername: String): Boolean {
        if (denies?.contains(loginUserId) == true || denies?.contains(loginUsername) == true) {
            return false
        }

        if (checkAuthorized(loginUserId)) {
            return true
        }

        if (checkAuthorized(loginUsername)) {
            return true
        }

        return false
    }


    /**
     * Order: a hit in invisible returns false first. Otherwise visible decides: null or empty lets
     * everyone through, and a non-empty list needs the id. checkAuthorized applies the same rule
     * to denies and allows.
     */
    private fun checkVisible(id: String): Boolean {
        invisible?.run {
            if (contains(id)) {
                return false
            }
        }

        visible?.run {
            if (isEmpty()) {
                return true
            }

            return contains(id)
        }

        return true
    }

    private fun checkAuthorized(id: String): Boolean {
        denies?.run {
            if (contains(id)) {
                return false
            }
        }

        allows?.run {
            if (isEmpty()) {
                return true
            }

            return contains(id)
        }

        return true
    }


    override fun describeContents() = 0

    /**
     * Null lists round-trip as null, because createStringArrayList reads back the marker that
     * writeStringList writes for null; the order must match the constructor arguments in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeStringList(visible)
        writeStringList(invisible)
        writeStringList(allows)
        writeStringList(denies)
        writeString(denyAlert)
    }

    companion object CREATOR : Parcelable.Creator<BotActionPermission> {
        override fun createFromParcel(parcel: Parcel): BotActionPermission {
            return BotActionPermission(parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BotActionPermission?> = arrayOfNulls(size)
    }

}
