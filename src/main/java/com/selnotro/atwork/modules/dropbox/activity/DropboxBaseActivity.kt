/*
 * The base of the dropbox screens: the dropbox whose files they show, what the screen is opened
 * for (DisplayMode) and the items picked so far, kept statically so that the screen that opened
 * the picker reads them back and clears them.
 */
package com.selnotro.atwork.modules.dropbox.activity

import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.support.AtworkBaseActivity

open class DropboxBaseActivity : AtworkBaseActivity() {

    enum class DisplayMode {
        Normal,
        Send,
        Save
    }

    companion object {
        const val KEY_INTENT_DROPBOX = "KEY_INTENT_DROPBOX"
        const val KEY_INTENT_DISPLAY_MODE = "KEY_INTENT_DISPLAY_MODE"
        const val KEY_INTENT_SELECT_DROPBOX_SEND = "KEY_INTENT_SELECT_DROPBOX_SEND"

        @JvmField
        val mSelectedDropbox = ArrayList<Dropbox>()
    }

}
