/*
 * Hands the link written in the note editor's link dialog to the editor page, as a LINK value.
 */
package com.selnotro.atwork.modules.note.activity

import com.selnotro.atwork.modules.note.bean.NoteLinkEntity
import com.selnotro.atwork.modules.note.bean.NoteSendType
import com.selnotro.atwork.modules.note.component.NoteEditLinkDialog
import com.selnotro.atwork.modules.note.helper.NoteHelper

class NoteEditLinkSaveListener : NoteEditLinkDialog.SaveNoteEditLinkListener {

    override fun saveNoteLink(desc: String, url: String) {
        NoteHelper.setFuncLinkValue(NoteLinkEntity(desc, url), NoteSendType.LINK)
    }
}
