/*
 * Handles the server reply after an app removal request. It closes the progress dialog and, if a
 * home-screen shortcut exists for the bundle, disables it and shows an alert. It then removes the
 * app locally and reports success. The optional block runs only in that completion step, before
 * the app-list refresh is dispatched.
 */
package com.selnotro.atwork.modules.app.service

import android.app.Activity

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.model.InstallOrRemoveAppResponseJson
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.ctxApp

//专门提供给 doRemoveApp 使用的回调
internal class RemoveAppResponseCallback(
    private val progress: ProgressDialogHelper,
    private val appBundles: AppBundles,
    private val activity: Activity,
    private val app: App,
    private val block: (()-> Unit)?): Function1<InstallOrRemoveAppResponseJson, Unit> {

    /**
     * The response body is never read; reaching this callback is treated as a successful removal.
     */
    override fun invoke(it: InstallOrRemoveAppResponseJson) {
        progress.dismiss()
        if(AtworkUtil.isShortcutExist(appBundles.mBundleId)) {
            AtworkUtil.disableShortcut(appBundles.mBundleId)

            // The dialog keeps only its confirm button, which just dismisses it.
            AtworkAlertDialog(activity)
                .setTitleText(R.string.app_shortcat_after_app_delete_title)
                .setContent(ctxApp.getString(R.string.app_shortcat_after_app_delete_content, appBundles.getTitleI18n(ctxApp)))
                .hideDeadBtn()
                .setClickBrightColorListener {
                    it.dismiss()
                }
                .show()
        }

        // The toast, block and refresh are passed to removeAppDb as its completion lambda rather
        // than run directly.
        removeAppDb(app) {
            AtworkToast.showToast(activity.getString(R.string.remove_app_success))
            block?.invoke()
            AppEventDispatcher.dispatchAndRefreshAppHeavily()
        }
    }

}
