/*
 * Picks a place in a dropbox: to save a chat file there, or (DisplayMode.Send) to pick dropbox
 * files that the opening screen sends.
 */
package com.selnotro.atwork.modules.dropbox.activity

import android.content.Context
import android.content.Intent
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class SaveToDropboxActivity : DropboxBaseActivity() {

    /**
     * These keys go into the same intent as the base class's dropbox and display-mode keys.
     */
    companion object {
        const val KEY_INTENT_CHAT_POST_MESSAGE = "KEY_INTENT_CHAT_POST_MESSAGE"
        const val KEY_INTENT_SINGLE_SELECT = "KEY_INTENT_SINGLE_SELECT"

        /**
         * Always opens in DisplayMode.Save and carries the chat message whose file is being saved.
         */
        @JvmStatic
        fun getIntent(context: Context, dropbox: Dropbox?, chatPostMessage: ChatPostMessage?): Intent =
            Intent(context, SaveToDropboxActivity::class.java)
                .putExtra(KEY_INTENT_DROPBOX, dropbox)
                .putExtra(KEY_INTENT_DISPLAY_MODE, DisplayMode.Save)
                .putExtra(KEY_INTENT_CHAT_POST_MESSAGE, chatPostMessage)

        /**
         * Here the caller chooses the display mode and no chat message is put; singleSelect
         * travels under KEY_INTENT_SINGLE_SELECT.
         */
        @JvmStatic
        fun getIntent(context: Context, dropbox: Dropbox?, displayMode: DisplayMode, singleSelect: Boolean): Intent =
            Intent(context, SaveToDropboxActivity::class.java)
                .putExtra(KEY_INTENT_DROPBOX, dropbox)
                .putExtra(KEY_INTENT_DISPLAY_MODE, displayMode)
                .putExtra(KEY_INTENT_SINGLE_SELECT, singleSelect)
    }
}
