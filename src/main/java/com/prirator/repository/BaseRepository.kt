/*
 * Base of the docs-center repositories, which RepositoryManager keeps by tag. It shows one loading
 * dialog around a blocking call; both calls switch to the main thread, so a repository may make
 * them from the IO dispatcher.
 */
package com.prirator.repository

import android.app.Activity

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseRepository {

    private var progressDialogHelper: ProgressDialogHelper? = null

    /**
     * Does nothing without an activity or while the activity is finishing.
     */
    suspend fun showLoadingDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        withContext(Dispatchers.Main) {
            progressDialogHelper?.dismiss()
            progressDialogHelper = ProgressDialogHelper(activity).apply { show() }
        }
    }

    /**
     * Does nothing when no dialog is showing.
     */
    suspend fun dismissLoadingDialog() {
        val helper = progressDialogHelper ?: return
        progressDialogHelper = null
        withContext(Dispatchers.Main) {
            helper.dismiss()
        }
    }
}
