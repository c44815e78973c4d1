/*
 * Base of every screen. It records the screen in ActivityStack with its biometric protect tags,
 * so BiometricAuthenticationRouter can tell whether the screens on the stack need the lock. On
 * start it opens the lock when the lock is active and the stack is protected, and on resume it
 * runs the post-agreement checks (by default the one-time biometric setting check of the login).
 * A screen carrying a finishChainTag is closed by triggerFinishChain(tag) from anywhere.
 */
package com.selnotro.atwork.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velbevan.workplus.ui.component.skin.SkinWorkplusStatusBarHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.route.manager.ActivityStack
import com.selnotro.atwork.modules.route.model.ActivityInfo
import java.lang.ref.WeakReference

open class BaseActivity : AppCompatActivity() {

    /**
     * Screens sharing a tag are closed together by triggerFinishChain.
     */
    var finishChainTag: String? = null

    /**
     * True between onResume and onPause.
     */
    var isVisible = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        synchronized(liveActivities) {
            liveActivities.add(WeakReference(this))
        }
        ActivityStack.updateActivityInfo(ActivityInfo(hashCode(), javaClass.name, getActivityTags(), "default"))
        changeStatusBar()
    }

    override fun onStart() {
        super.onStart()
        if (shouldInterceptOnStart() && BiometricAuthenticationRouter.isLockActivate
            && BiometricAuthenticationRouter.shouldLockInNextPage(null)) {
            BiometricAuthenticationRouter.doRouteBioAuthLock(this, false)
        }
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
        afterAgreement()
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.removeActivityInfo(hashCode())
        synchronized(liveActivities) {
            liveActivities.removeAll { it.get() == null || it.get() === this }
        }
    }

    /**
     * Tags handed over by a biometric route action, plus this screen's own protect tag.
     */
    private fun getActivityTags(): ArrayList<String> {
        val tags = intent?.getStringArrayListExtra("activity_tags") ?: ArrayList()
        getBiometricAuthenticationProtectItemTag()?.let {
            val tag = it.transferToActivityTag()
            if (!tags.contains(tag)) {
                tags.add(tag)
            }
        }
        return tags
    }

    /**
     * The protect item this screen shows content of, or null for an unprotected screen.
     */
    open fun getBiometricAuthenticationProtectItemTag(): BiometricAuthenticationProtectItemType? = null

    /**
     * Whether starting this screen opens the biometric lock while the lock is active.
     */
    open fun shouldInterceptOnStart(): Boolean = true

    /**
     * Whether this screen runs the one-time check of the biometric setting after login.
     */
    open fun shouldCheckBioAuthSetting(): Boolean = true

    /**
     * Runs on every resume once the user agreement no longer blocks the screen.
     */
    open fun afterAgreement() {
        if (!shouldCheckBioAuthSetting() || BiometricAuthenticationRouter.hadCheckBioAuthSettingBefore) {
            return
        }
        if (!LoginUserInfo.getInstance().isLogin(AtworkApplicationLike.baseContext)) {
            return
        }
        BiometricAuthenticationRouter.hadCheckBioAuthSettingBefore = true
        BiometricAuthenticationRouter.checkBioAuthSetting(this)
    }

    /**
     * Called when the app comes back to the foreground on this screen.
     */
    open fun onBackFromHome() {
    }

    open fun changeStatusBar() {
        SkinWorkplusStatusBarHelper.setCommonFullScreenStatusBar(this)
    }

    open fun applySkin() {
        changeStatusBar()
    }

    /**
     * Drops the route carried by the launching intent, so it is not routed again.
     */
    fun clearActionIntent() {
        intent?.action = null
        intent?.data = null
    }

    companion object {

        private val liveActivities = ArrayList<WeakReference<BaseActivity>>()

        /**
         * Finishes every live screen whose finishChainTag is tag, reporting resultCode when given.
         */
        @JvmStatic
        @JvmOverloads
        fun triggerFinishChain(tag: String, resultCode: Int? = null) {
            val targets = synchronized(liveActivities) {
                liveActivities.mapNotNull { it.get() }.filter { tag == it.finishChainTag }
            }
            targets.forEach { activity ->
                resultCode?.let { activity.setResult(it) }
                activity.finish()
            }
        }
    }
}
