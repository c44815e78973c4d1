/*
 * Opens the app bundle that a home-screen shortcut points to. The screen shows a progress dialog
 * as soon as its view exists. It then reads the shortcut's app, bundle and org ids from the
 * arguments and queries the app. Each query callback dismisses the progress dialog before doing
 * anything else. The matching bundle is launched and the fragment finishes, or an alert is shown
 * whose confirm button may disable the shortcut before leaving.
 */
package com.selnotro.atwork.modules.shortcut.fragment

import android.os.Bundle
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAppShortcutBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.IntentUtil

class AppShortcutFragment : BackHandledFragment(R.layout.fragment_app_shortcut) {

    val binding: FragmentAppShortcutBinding by binding(FragmentAppShortcutBinding::bind)

    var progress: ProgressDialogHelper? = null

    /**
     * These are filled from the arguments in startLoadApp, and a missing key leaves them empty.
     * bundleId is read again later by showErrorDialog to disable the shortcut.
     */
    private var appId = ""
    private var bundleId = ""
    private var bundleName = ""
    private var orgId = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog is kept in a field so that every callback path in startLoadApp can dismiss
        // it.
        progress = ProgressDialogHelper(requireContext()).apply { show() }
        startLoadApp()
    }

    private fun startLoadApp() {
        if (arguments == null) {
            progress?.dismiss()
            finish()
        }
        appId = arguments?.getString("SHORTCUT_APP_ID") ?: ""
        bundleId = arguments?.getString("SHORTCUT_BUNDLE_ID") ?: ""
        orgId = arguments?.getString("SHORTCUT_APP_ORG_ID") ?: ""
        bundleName = arguments?.getString("SHORTCUT_NAME") ?: ""

        // The fourth argument is passed as true.
        AppManager.getInstance().queryApp(
            requireContext(), appId, orgId, true, object : AppManager.GetAppFromMultiListener {
                override fun onSuccess(app: App) {
                    progress?.dismiss()

                    // beta bundles are searched before the released ones
                    val appBundle = app.mBetaBundles.find { it.mBundleId.equals(bundleId, true) } ?: app.mBundles.find { it.mBundleId.equals(bundleId, true) }

                    // If the bundle id appears in neither list, the user sees the denial message
                    // with bundleName filled in twice, and confirming disables the shortcut.
                    if (appBundle == null) {
                        val errorContent = getString(R.string.app_shortcut_app_denial_content, bundleName, bundleName)
                        showErrorDialog(getString(R.string.tip), errorContent, true)
                        return
                    }

                    // The bundle is handed over with an empty keyword and no extra data. The
                    // fragment then finishes, so it never stays on screen behind the launched
                    // bundle.
                    SearchHelper.handleSearchResultCommonClick(requireActivity(), "", appBundle, SearchAction.DEFAULT, null, IntentUtil.LOADING_RHYTHM_LOADING_DIALOG)
                    finish()
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    progress?.dismiss()

                    // Code -1 shows a generic failure and keeps the shortcut. A code such as 10012
                    // falls in 10009..10019 and closes the screen silently. Any other code, e.g.
                    // 500, shows the denial message and disables the shortcut on confirm.
                    if (errorCode == -1) {
                        val errorTile = getString(R.string.tip)
                        val errorMessage = getString(R.string.app_info_fail)
                        showErrorDialog(errorTile, errorMessage, false)
                    } else if (errorCode in 10009..10019) {
                        finish()
                    } else {
                        val errorTile = getString(R.string.tip)
                        val errorMessage = getString(R.string.app_shortcut_app_denial_content, bundleName, bundleName)
                        showErrorDialog(errorTile, errorMessage, true)
                    }
                }
            })
    }

    private fun showErrorDialog(title: String, content: String, deleteShortcut: Boolean) {
        AtworkAlertDialog(requireContext()).apply {
            setTitleText(title)
            setContent(content)
            hideDeadBtn()

            // The shortcut is disabled before the dialog is dismissed. onBackPressed then leaves
            // the screen.
            setClickBrightColorListener { aai ->
                if (deleteShortcut) {
                    AtworkUtil.disableShortcut(bundleId)
                }
                aai.dismiss()

                onBackPressed()
            }
        }.show()

    }
}
