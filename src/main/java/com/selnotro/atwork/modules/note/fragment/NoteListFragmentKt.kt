/*
 * Pager page and tab indices for the note list, in display order.
 */
@file:JvmName("NoteListFragmentKt")

package com.selnotro.atwork.modules.note.fragment

internal const val MyNote = 0
internal const val NoteStar = 1
