package com.rockerhieu.emojicon.emoji

import java.io.Serializable

/**
 * One emoji of the picker, kept as the text that it puts into the input box.
 */
class Emojicon(val emoji: String) : Serializable {

    companion object {
        /** The emoji of the picker's grid: the emoticons block of Unicode (U+1F600 to U+1F64F). */
        @JvmStatic
        fun people(): List<Emojicon> = (0x1F600..0x1F64F).map { Emojicon(String(Character.toChars(it))) }
    }
}
