/*
 * Extension readers that fetch a Cursor column by name and return Kotlin null for SQL NULL,
 * otherwise the typed value; each one resolves the index through getColumnIndexSafely first.
 */
package com.velbevan.db.service

import android.database.Cursor

fun Cursor.getStringOrNull(columnName: String): String? {
    val index = getColumnIndexSafely(columnName)
    return if (isNull(index)) null else getString(index)
}

fun Cursor.getIntOrNull(columnName: String): Int? {
    val index = getColumnIndexSafely(columnName)
    return if (isNull(index)) null else getInt(index)
}

fun Cursor.getLongOrNull(columnName: String): Long? {
    val index = getColumnIndexSafely(columnName)
    return if (isNull(index)) null else getLong(index)
}

fun Cursor.getBlobOrNull(columnName: String): ByteArray? {
    val index = getColumnIndexSafely(columnName)
    return if (isNull(index)) null else getBlob(index)
}


/**
 * Any exception thrown by the name lookup becomes -1, the same value getColumnIndex gives for an
 * unknown name.
 */
fun Cursor.getColumnIndexSafely(columnName: String): Int {
    return runCatching { getColumnIndex(columnName) }.getOrDefault(-1)
}
