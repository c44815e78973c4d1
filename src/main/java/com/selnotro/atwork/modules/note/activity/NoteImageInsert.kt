/*
 * Hands a compressed image, picked from the album or just taken with the camera, to the note
 * editor of the given screen through the func-value broadcast that carries the editor's inputs.
 */
package com.selnotro.atwork.modules.note.activity

import com.selnotro.atwork.modules.note.bean.NoteImageData
import com.selnotro.atwork.modules.note.bean.NoteSendType
import com.selnotro.atwork.modules.note.helper.NoteHelper

internal fun NoteImageData.applySelectedImage(activity: NoteActivity) {
    NoteHelper.setFuncImageValue(this, NoteSendType.IMAGE)
}

internal fun NoteImageData.showTakenPhoto(activity: NoteActivity) = applySelectedImage(activity)
