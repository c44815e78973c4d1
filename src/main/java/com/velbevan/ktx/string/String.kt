/*
 * Helpers that never throw: the substring yields null for invalid indices, and null counts as
 * empty.
 */
package com.velbevan.ktx.string

fun String.subStringSafely(startIndex: Int, endIndex: Int): String? {
    return runCatching {
        substring(startIndex, endIndex)
    }.getOrNull()
}

fun CharSequence?.isNotNullAndEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}
