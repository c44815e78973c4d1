/*
 * Holds a live room as parsed from JSON, using the Gson SerializedName keys, and passes it between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order. Nested Creater, Functions, Host, Anchor and LiveArticle
 * objects are written inline by their own writeToParcel and read back by their CREATORs. The small
 * helper methods turn the noSpeaking, state and streamState strings into yes/no answers.
 */
package com.w6s.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * onlineMember and popularityNum have no SerializedName, so Gson matches them by their property
 * names. Each starts as "1" when the constructor default applies.
 */
data class Room constructor(
  @SerializedName("clients") var clients: List<String> = mutableListOf(),
  @SerializedName("streamState") var streamState: String? = "inactive",
  @SerializedName("cover") val cover: String = "",
  @SerializedName("endCover") val endCover: String = "",
  @SerializedName("createdAt") val createdAt: Int = -1,
  @SerializedName("creator") val creator: Creater = Creater(),
  @SerializedName("description") val description: String = "",
  @SerializedName("functions") val functions: Functions = Functions(),
  @SerializedName("hosts") val hosts: List<Host> = mutableListOf(),
  @SerializedName("noSpeaking") val noSpeaking: ArrayList<String>? = ArrayList(),
  @SerializedName("anchor") val anchor: Anchor = Anchor(),
  @SerializedName("quality") val quality: String = "",
  @SerializedName("id") var id: String = "",
  @SerializedName("imRoom") val imRoom: String = "",
  @SerializedName("logo") val logo: String = "",
  @SerializedName("name") val name: String = "",
  @SerializedName("pullStream") val pullStream: String = "",
  @SerializedName("pushStream") val pushStream: String = "",
  @SerializedName("accelerateURL") val accelerateURL: String = "",
  @SerializedName("screenType") var screenType: Int = 0,
  @SerializedName("subject") val subject: String = "",
  @SerializedName("updatedAt") val updatedAt: Int = -1,
  @SerializedName("userSig") val userSig: String = "",
  @SerializedName("welcome") val welcome: String = "",
  @SerializedName("token") var token: String = "",
  @SerializedName("roomId") var roomId: String? = "",
  @SerializedName("state") var state: String? = "",
  @SerializedName("label") var label: List<String> = ArrayList(),
  @SerializedName("collection") var collection: Boolean = false,
  @SerializedName("article") var article: LiveArticle? = null,
  @SerializedName("jumpUrl") var jumpUrl: String = "",
  @SerializedName("subjectRepost") var subjectRepost: String = "",
  @SerializedName("repostImage") var repostImage: String = "",
  var onlineMember: String = "1",
  var popularityNum: String = "1"
) : Parcelable {

  // A null noSpeaking list, or one without "chat", gives true. Only an explicit "chat" entry
  // blocks chatting, because null != true.
  fun canChat(): Boolean {
    return noSpeaking?.contains("chat") != true
  }

  // Follows the same rule as canChat, keyed on "question". For example, noSpeaking = ["question"]
  // gives false here, while canChat still returns true.
  fun canQA(): Boolean {
    return noSpeaking?.contains("question") != true
  }

  // Follows the same rule as canChat, keyed on "barrage".
  fun canPop(): Boolean {
    return noSpeaking?.contains("barrage") != true
  }

  // A null state or any value other than "closed" counts as open.
  fun isRoomClosed() = "closed" == state

  // Because streamState defaults to "inactive", a newly built Room counts as preparing. Any value
  // other than "inactive" or "active" makes both isPrepare and isPlaying false.
  fun isPrepare() = "inactive" == streamState

  fun isPlaying() = "active" == streamState

  // Reads values in the order writeToParcel wrote them. The !! marks strings and lists that were
  // written from non-null properties. streamState, noSpeaking, roomId and state are read without
  // !! because those properties accept null.
  class Creator : Parcelable.Creator<Room> {
    override fun createFromParcel(parcel: Parcel): Room {
      return Room(
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcelableCreator<Creater>().createFromParcel(parcel),
        parcel.readString()!!,
        Functions.CREATOR.createFromParcel(parcel),
        mutableListOf<Host>().apply {
          // The host count written before the list tells the loop how many Host objects follow.
          // For example, a count of 2 reads exactly two Hosts.
          repeat(parcel.readInt()) {
            add(parcelableCreator<Host>().createFromParcel(parcel))
          }
        },
        parcel.createStringArrayList(),
        parcelableCreator<Anchor>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<LiveArticle>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    /**
     * Returns an array of nulls, which the caller fills.
     */
    override fun newArray(size: Int): Array<Room?> {
      return arrayOfNulls(size)
    }
  }

  // Zero means the Parcel carries no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(clients)
    parcel.writeString(streamState)
    parcel.writeString(cover)
    parcel.writeString(endCover)
    parcel.writeInt(createdAt)
    creator.writeToParcel(parcel, flags)
    parcel.writeString(description)
    functions.writeToParcel(parcel, flags)
    // The size prefix is needed because Hosts are written one by one, not as a typed list.
    parcel.writeInt(hosts.size)
    for (host in hosts) {
      host.writeToParcel(parcel, flags)
    }
    parcel.writeStringList(noSpeaking)
    anchor.writeToParcel(parcel, flags)
    parcel.writeString(quality)
    parcel.writeString(id)
    parcel.writeString(imRoom)
    parcel.writeString(logo)
    parcel.writeString(name)
    parcel.writeString(pullStream)
    parcel.writeString(pushStream)
    parcel.writeString(accelerateURL)
    parcel.writeInt(screenType)
    parcel.writeString(subject)
    parcel.writeInt(updatedAt)
    parcel.writeString(userSig)
    parcel.writeString(welcome)
    parcel.writeString(token)
    parcel.writeString(roomId)
    parcel.writeString(state)
    parcel.writeStringList(label)
    // The Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
    parcel.writeInt(if (collection) 1 else 0)
    // A 0 or 1 flag comes before the article so that the reader knows whether a LiveArticle
    // follows. It checks this flag at the same position in the read order.
    if (article == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      article?.writeToParcel(parcel, flags)
    }
    parcel.writeString(jumpUrl)
    parcel.writeString(subjectRepost)
    parcel.writeString(repostImage)
    // These two fields are written last, so they must also be read last. Any new field has to be
    // added at the same position on both sides.
    parcel.writeString(onlineMember)
    parcel.writeString(popularityNum)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Room> = Creator()
  }
}
