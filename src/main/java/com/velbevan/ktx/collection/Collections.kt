/*
 * Null-tolerant collection helpers: null inputs give new empty lists or sets, and set conversions
 * keep insertion order while dropping duplicates.
 */
package com.velbevan.ktx.collection

fun <T> T.singleList() = listOf(this)

fun <T> Collection<T>?.isNotNullAndEmpty() : Boolean {
    // False for both null and empty.
    return (null != this) && (true != isEmpty())
}

fun<T> Iterable<T>?.toMutableListOrCreate() : MutableList<T> {
    return this?.toMutableList() ?: mutableListOf()
}

fun<T> Collection<T>.toLinkedHashSet() : LinkedHashSet<T> {
    return LinkedHashSet(this)
}

fun<T> Collection<T>?.toLinkedHashSetOrCreate() : LinkedHashSet<T> {
    return if (this == null) LinkedHashSet() else LinkedHashSet(this)
}
