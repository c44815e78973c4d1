package com.velbevan.workplus.ui.component

/**
 * A screen that shows a loading state while an app it opens starts, and ends it when the app
 * (id, bundleId) has opened or failed to.
 */
interface IProgressLoadingHandler {
    fun stopProgressDialogLoading(id: String?, bundleId: String?)
}
