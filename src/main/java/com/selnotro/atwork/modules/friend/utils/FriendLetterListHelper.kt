/*
 * The first letters of contacts' names (by pinyin), for a letter side bar; names not starting
 * with a letter count as "#".
 */
package com.selnotro.atwork.modules.friend.utils

import com.selnotro.atwork.infrastructure.model.ShowListItem
import java.util.Locale

object FriendLetterListHelper {

    const val OTHER_LETTER = "#"

    @JvmStatic
    fun getFirstLetter(item: ShowListItem): String {
        val first = (item.titlePinyin?.takeIf { it.isNotEmpty() } ?: item.title)?.firstOrNull() ?: return OTHER_LETTER
        return if (first in 'a'..'z' || first in 'A'..'Z') first.toString().uppercase(Locale.ROOT) else OTHER_LETTER
    }

    /** The letters in the order the contacts are listed. */
    @JvmStatic
    fun getFirstLetterLinkedSet(items: List<ShowListItem>): LinkedHashSet<String> = items.mapTo(LinkedHashSet()) { getFirstLetter(it) }
}
