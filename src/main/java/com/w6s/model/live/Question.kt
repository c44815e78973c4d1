/*
 * Holds one question from a live session, with its answer, the asker and answer details, and
 * integer timestamps, and passes it between Android components as a Parcelable. Fields are written
 * in a fixed order, and the private constructor reads them back in exactly that order. The nested
 * AnswerInfo and AskerInfo are written inline through their own writeToParcel and read back
 * through their own CREATOR.
 */
package com.w6s.model.live

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Question(
    val answer: String = "",
    val answerInfo: AnswerInfo = AnswerInfo(),
    val askerInfo: AskerInfo = AskerInfo(),
    val createdAt: Int = -1,
    val id: String = "",
    val question: String = "",
    val updatedAt: Int = -1
) : Parcelable {
    /**
     * Reads must match writeToParcel step for step. The !! on each string throws if a null was
     * parcelled.
     */
    private constructor(parcel: Parcel) : this(
            answer = parcel.readString()!!,
            answerInfo = parcelableCreator<AnswerInfo>().createFromParcel(parcel),
            askerInfo = parcelableCreator<AskerInfo>().createFromParcel(parcel),
            createdAt = parcel.readInt(),
            id = parcel.readString()!!,
            question = parcel.readString()!!,
            updatedAt = parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(answer)
            answerInfo.writeToParcel(this, flags)
            askerInfo.writeToParcel(this, flags)
            writeInt(createdAt)
            writeString(id)
            writeString(question)
            writeInt(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
