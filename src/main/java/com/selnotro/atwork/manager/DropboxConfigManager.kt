/*
 * The dropbox (file space) settings of a source such as a discussion. The app holds no
 * dropbox settings service, so a source's settings are shown on its dropbox screen.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox
import com.selnotro.atwork.modules.dropbox.activity.DropboxActivity

class DropboxConfigManager private constructor() {

    companion object {
        private val sInstance = DropboxConfigManager()

        @JvmStatic
        fun getInstance(): DropboxConfigManager = sInstance
    }

    /** opens the file space of the discussion [sourceId] with its settings */
    fun syncGetDropboxConfigBySourceId(context: Context, sourceId: String?) {
        context.startActivity(DropboxActivity.getIntent(context, Dropbox.SourceType.Discussion, sourceId, null))
    }
}
