/*
 * Search refresh action name; its value equals the constant's name.
 */
@file:JvmName("NoteSearchFragmentKt")

package com.selnotro.atwork.modules.note.fragment

internal const val ACTION_REFRESH_SEARCH = "ACTION_REFRESH_SEARCH"
