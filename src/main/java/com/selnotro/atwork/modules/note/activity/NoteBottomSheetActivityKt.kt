/*
 * Holds the DOC_NOTE intent extra key shared by the note activities.
 */
@file:JvmName("NoteBottomSheetActivityKt")

package com.selnotro.atwork.modules.note.activity

const val DOC_NOTE = "DOC_NOTE"
