/*
 * Gates the floating Ics window on the overlay permission, starts or stops its service, and keeps
 * the Ics cache filled. Callers use the shared instance in the companion object. Every lookup
 * reads the cache synchronously and then fires a background refresh. The refreshed list only
 * serves later lookups, so a lookup on a cache that has not yet been filled can return null.
 */
package com.selnotro.atwork.modules.ics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertInterface
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.ics.component.IcsFloatWindowService
import com.selnotro.atwork.modules.ics.model.IcsCache
import com.selnotro.atwork.modules.ics.repository.IcsRepository
import com.w6s.ctxApp
import com.w6s.module.ics.Ics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IcsManager {

    /**
     * Kept so that repeated permission checks reuse one visible dialog instead of stacking new
     * ones.
     */
    private var floatAlertDialog: AtworkAlertDialog? = null

    /**
     * With the overlay permission the service is started at once; without it only the dialog is
     * shown, and granting the permission in Settings does not start the service from this path.
     */
    fun checkIcsFloatPermission(context: Activity, icsId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                //若没有权限，提示获取
                if (floatAlertDialog != null && floatAlertDialog!!.isShowing) {
                    // A dialog is already on screen, so a second one is not created.
                    return
                }
                floatAlertDialog = AtworkAlertDialog(context)
                floatAlertDialog!!.setTitleText(appContext.getString(R.string.float_permission_title))
                floatAlertDialog!!.setContent(ctxApp.getString(R.string.float_permission_content))
                floatAlertDialog!!.setBrightBtnText(appContext.getString(R.string.ok))
                // The dialog cannot be cancelled, so only the button closes it.
                floatAlertDialog!!.setCancelable(false)
                // Opens the system overlay-permission screen for this app's package, with the
                // result going back to the given activity's onActivityResult.
                floatAlertDialog!!.setClickBrightColorListener { aai: AtworkAlertInterface? ->
                    context.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + AppUtil.getPackageName(context))
                        ), 333
                    )
                    floatAlertDialog?.dismiss()
                }
                floatAlertDialog!!.show()

            } else {
                startIcsFloatService(context, icsId)
            }
        } else {
            startIcsFloatService(context, icsId)
        }
    }

    fun closeIcsFloatService(context: Activity) {
        IcsFloatWindowService.stopService(context)
    }

    /**
     * The service is started only when the id is found in the cache; an unknown id does nothing
     * here, apart from the refresh that getIcsById triggers.
     */
    fun startIcsFloatService(context: Activity, icsId: String) {
        instance.getIcsById(icsId)?.also {
            IcsFloatWindowService.startService(context, icsId)
        }
    }

    companion object {
        val instance = IcsManager()
    }

    fun getIcsById(icsId: String?): Ics? {
        val ics = IcsCache.sInstance.getIcsCache(icsId)

        // This refresh does not change the value returned by this call.
        asyncFetchNewIcsList()

        return ics

    }


    /**
     * Fetches on the IO dispatcher and runs in GlobalScope, so it is not tied to any screen's
     * lifecycle and returns before the data arrives.
     */
    fun asyncFetchNewIcsList() {
        IcsRepository()
            .loadCsatListRemote()
            .flowOn(Dispatchers.IO)
            .onEach { icsList ->
                if (ListUtil.isEmpty(icsList)) {
                    // An empty or null result is ignored, so the existing cache is not wiped.
                    return@onEach
                }
                // Errors from the fetch are caught in the next step, so a failed refresh leaves
                // the previous cache in place.
                IcsCache.sInstance.setIcsListCache(icsList)
            }.catch {
            }
            .launchIn(GlobalScope)
    }


}
