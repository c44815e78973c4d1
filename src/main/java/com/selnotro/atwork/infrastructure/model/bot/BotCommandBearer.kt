/*
 * Groups the commands of one app and selects the ones whose scopes fit a given conversation
 * participant type. For parceling, it writes the command count and then each command's own parcel
 * form, and reads them back in the same order.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.google.gson.annotations.SerializedName

data class BotCommandBearer(
    @SerializedName("app_id") var appId: String = "",
    @SerializedName("commands") var commands: MutableList<BotCommand> = arrayListOf(),
): Parcelable {

    /**
     * A command is kept when at least one of its scopes passes checkScope. A null or empty scope
     * list keeps nothing, and the filtered list is logged before it is returned.
     */
    fun getConversationCommands(participantType: ParticipantType): List<BotCommand> {
        return commands.filter { command ->
            command.scopes?.any { containScopeItem -> checkScope(containScopeItem, participantType)} ?: false
        }.also {
            LogUtil.d("[bot] getConversationCommands participantType: $participantType result: $it ")
        }
    }

    /**
     * The comparison ignores case, so the scope "bot" matches an App participant. A scope such as
     * "user" matches only when it equals the participant type's stringValue.
     */
    fun checkScope(scope: String, participantType: ParticipantType): Boolean {
        // "BOT" and "APP" scopes both match app and bot participants
        if ("BOT".equals(scope, true) || "APP".equals(scope, true)) {
            return ParticipantType.App == participantType || ParticipantType.Bot == participantType
        }

        return scope.equals(participantType.stringValue(), true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        // The count is written first because a BotCommand parcel has no end marker, and the reader
        // needs the count to know how many commands to read.
        parcel.writeInt(commands.size)
        commands.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BotCommandBearer> {
        override fun createFromParcel(parcel: Parcel): BotCommandBearer {
            return BotCommandBearer(
                appId = parcel.readString()!!,
                commands = arrayListOf<BotCommand>().apply {
                    // The loop reads exactly the count written earlier. A count of zero gives an
                    // empty, mutable list.
                    repeat(parcel.readInt()) {
                        this.add(BotCommand.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<BotCommandBearer?> {
            return arrayOfNulls(size)
        }
    }

}
