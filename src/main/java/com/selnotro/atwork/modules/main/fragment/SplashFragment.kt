/*
 * The splash page. In app store mode without a signed agreement it first asks for the user
 * agreement and privacy policy: agreeing records the signature and runs the start-up tasks that
 * waited for it, refusing closes the app. It then waits for SplashStartManager and opens the next
 * screen: for a logged-in user the main screen, through the app lock, with the current
 * organization's main advertisements (fetched off the main thread) over it when it has any,
 * while the domain's settings load apart from them; otherwise the login screen.
 */
package com.selnotro.atwork.modules.main.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.init.InitManager
import com.velbevan.workplus.init.splash.SplashStartManager
import com.velbevan.workplus.module.appstore.shouldSignAppStoreAgreementAndPrivacy
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.databinding.FragmentSplashBinding
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.manager.DomainSettingsHelper
import com.selnotro.atwork.modules.advertisement.activity.MainAdvertisementActivity
import com.selnotro.atwork.modules.advertisement.manager.AdvertisementManager
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.modules.route.action.MainRouteAction
import com.selnotro.atwork.modules.route.model.ActivityInfo
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.support.OnDialogCallback
import com.selnotro.atwork.support.showAgreementAndPrivacyDialog
import com.selnotro.atwork.scope
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * It decides the route after start-up and finishes its activity once it has routed.
 */
class SplashFragment : BackHandledFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSplashBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No agreement is needed, so it goes straight to waiting for start-up.
        if (!shouldSignAppStoreAgreementAndPrivacy()) {
            waitForStart()
            return
        }
        val context = requireContext()
        showAgreementAndPrivacyDialog(context, UrlConstantManager.getInstance().getProtocolPrivacyUrl(context),
            UrlConstantManager.getInstance().protocolProtocolUrl, object : OnDialogCallback {
                override fun onAgree() {
                    // The signature is stored first, then the start-up tasks held back for it are
                    // run, and only then does the splash wait for start-up.
                    CommonShareInfo.setSignPrivacyProtocol(context, true)
                    InitManager.runApplicationInitTasksSignedPrivacyPolicy(context) {}
                    waitForStart()
                }

                override fun onDenial() {
                    // Refusing finishes the activity without routing; a detached fragment does
                    // nothing.
                    lifecycleActivity?.finish()
                }
            })
    }

    private fun waitForStart() {
        // The next action is registered before run, so it is set when the start-up manager
        // completes.
        SplashStartManager.registerNextAction { routeNext() }
        SplashStartManager.run()
    }

    private fun routeNext() {
        // Start-up may finish after the fragment is detached or the activity is closing; then
        // nothing is routed.
        val activity = lifecycleActivity ?: return
        if (activity.isFinishing) {
            return
        }
        if (!LoginUserInfo.getInstance().isLogin(activity)) {
            HandleLoginService.toLoginHandle(activity, null, true)
            return
        }
        // Logged in: the main screen opens through the app lock route, with a FORCE protect tag,
        // and MainRouteAction runs once that route allows it.
        BiometricAuthenticationRouter.checkBioAuthLockActivate()
        val activityInfo = ActivityInfo(null, MainActivity::class.java.name,
            ListUtil.makeSingleList(BiometricAuthenticationProtectItemType.FORCE.transferToActivityTag()))
        BiometricAuthenticationRouter.route(activity, false, object : BiometricAuthenticationRouteAction(activityInfo) {
            override fun action(activity: Activity) {
                MainRouteAction().action(activity)
            }
        })
        // Domain settings load in the background on their own; the route above does not wait for
        // them.
        scope.launch(ioDispatcher) { DomainSettingsHelper.getInstance().getDomainSettingsAndUpdateDataSync(ctxApp) }
        // The organization code is read here, before the background fetch starts.
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(activity)
        scope.launch(ioDispatcher) {
            AdvertisementManager.fetchMainAdvertisements(ctxApp, orgCode)
            if (AdvertisementManager.currentMainAdvertisementsLegal.isNotEmpty()) {
                // The advertisement screen is started from the application context on the main
                // thread, only when the fetch leaves legal advertisements.
                withContext(mainDispatcher) { MainAdvertisementActivity.startActivity(ctxApp) }
            }
        }
        // The splash closes right away; the work above uses ctxApp rather than this activity.
        activity.finish()
    }
}
