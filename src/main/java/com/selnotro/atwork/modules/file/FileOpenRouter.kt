/*
 * Opens a file that is on the device in the app's file preview (OfficeViewActivity): pictures
 * zoomable, documents in the reader.
 */
package com.selnotro.atwork.modules.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selnotro.atwork.modules.file.activity.OfficeViewActivity
import com.selnotro.atwork.modules.file.model.OpenFileAction

object FileOpenRouter {

    @JvmStatic
    fun routePreviewLocal(context: Context, openFileAction: OpenFileAction) {
        val intent = OfficeViewActivity.getIntent(context, openFileAction)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
