/*
 * Clears what an interrupted run leaves behind: a download is written to "<file>.tmp" and renamed
 * only when complete, so a ".tmp" file found at start-up belongs to a download that never ended.
 */
package com.selnotro.atwork.modules.bugFix.manager

import android.content.Context
import java.io.File

object W6sBugFixCoreManager {

    private const val TEMP_SUFFIX = ".tmp"

    fun checkRemoveDirtyFiles(context: Context) {
        listOfNotNull(context.filesDir, context.getExternalFilesDir(null)).forEach { dir ->
            dir.walkTopDown().filter { it.isFile && it.name.endsWith(TEMP_SUFFIX) }.forEach(File::delete)
        }
    }
}
