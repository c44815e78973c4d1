/*
 * The dropbox of a discussion or an org, titled with its kind and the owner's name.
 */
package com.selnotro.atwork.modules.dropbox.activity

import android.content.Context
import android.content.Intent
import com.selnotro.atwork.infrastructure.model.dropbox.Dropbox

/**
 * Adds no behaviour of its own and keeps the parent's screen; only the launch intent differs.
 */
class OrgDropboxActivity : DropboxActivity() {

    companion object {
        const val KEY_INTENT_TITLE = "KEY_INTENT_TITLE"
        const val KEY_INTENT_SOURCE_NAME = "KEY_INTENT_SOURCE_NAME"
        const val KEY_INTENT_CHANGE_API = "KEY_INTENT_CHANGE_API"

        /**
         * Starts from DropboxActivity's intent, which carries the dropbox built from sourceType,
         * sourceId and domainId and the Normal mode. setClass then points it here, and the title,
         * source name and change-API flag are added under this class's keys.
         */
        @JvmStatic
        fun getIntent(context: Context, sourceType: Dropbox.SourceType, sourceId: String?, domainId: String?,
                      title: String?, sourceName: String?, parentId: String?, parentName: String?, orgCode: String?,
                      isChangeAPI: Boolean, readOnly: Boolean): Intent =
            DropboxActivity.getIntent(context, sourceType, sourceId, domainId)
                .setClass(context, OrgDropboxActivity::class.java)
                .putExtra(KEY_INTENT_TITLE, title)
                .putExtra(KEY_INTENT_SOURCE_NAME, sourceName)
                .putExtra(KEY_INTENT_CHANGE_API, isChangeAPI)
    }
}
