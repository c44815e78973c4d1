/*
 * Decides, before each navigation, whether the next screen must sit behind a gesture or
 * fingerprint lock, and guides the user to set up biometric protection when the domain setting
 * asks for it. route() first asks mustLockProtectInNextPage(). That call either forces a lock
 * (commandRouteLock), starts the web-based secondary check (bmwAuthRouteLock), or falls back to
 * shouldLockInNextPage() when isLockActivate is set. The deferred navigation is kept in
 * routeAction, or in authRouteAction for the web flow, and run or cancelled once the lock or
 * dialog finishes. Process-wide state (lock activation, last unlock time, a 30-second grace stamp,
 * open dialogs) is shared by all callers through this single object.
 */
package com.selnotro.atwork.modules.biometricAuthentication.route

import java.lang.ref.WeakReference
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.webview.WebkitSdkUtil
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.model.domain.CommonUsingSetting
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.manager.listener.BaseQueryListener
import com.selnotro.atwork.modules.aboutatwork.activity.AppUpgradeActivity
import com.selnotro.atwork.modules.advertisement.activity.MainAdvertisementActivity
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.biometricAuthentication.getBiometricAuthenticationProtectSetting
import com.selnotro.atwork.modules.biometricAuthentication.havingBiometricAuthenticationProtectContent
import com.selnotro.atwork.modules.biometricAuthentication.isAnyBioProtectOpen
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFallbackLoginActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFingerPrintLockActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationSettingsActivity
import com.selnotro.atwork.modules.biometricAuthentication.model.BiometricAuthenticationProtectSettingType
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeLockActivity
import com.selnotro.atwork.modules.login.listener.ILoginFlowListener
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.activity.NotificationRouteActivity
import com.selnotro.atwork.modules.route.manager.ActivityStack
import com.selnotro.atwork.modules.route.model.ActivityInfo
import com.selnotro.atwork.modules.route.model.IntentRouteAction
import com.selnotro.atwork.modules.voip.activity.agora.AgoraCallActivity
import com.selnotro.atwork.services.support.KeepAliveActivity
import com.selnotro.atwork.utils.AtworkUtil

object BiometricAuthenticationRouter: IBiometricAuthenticationRouter {

    /**
     * Guards mBmwEamReceiver so only the first broadcast after bmwAuthRouteLock() is processed;
     * bmwAuthRouteLock() resets it to false.
     */
    private var isAuthing = false

    /**
     * Navigation waiting behind a lock or settings dialog; action() runs it once and then nulls
     * it, and dismissing an ask dialog also nulls it.
     */
    var routeAction: RouteAction? = null

    /**
     * Hash codes of contexts that already show an ask dialog, so one context never gets two
     * stacked dialogs; the entry is removed on dismiss.
     */
    private val bioAuthAlertAskingList = HashSet<Int>()

    /**
     * -1 means no unlock recorded, which isBioAuthLockInIlLegalTime() treats as "lock may
     * activate".
     */
    var lastBioAuthLockTime = -1L // 当前解锁时间
    var isLockActivate = false // 是否锁 为 true 已经激活锁(进入锁显示态), 从后台回到前台进行压屏解锁/完全由锁态进入正常使用状态 为 false
    var hadCheckBioAuthSettingBefore = false // 上一次的登录流程中是否已经检查过指纹/人脸设定

    /**
     * Class names of target activities that never trigger a lock in shouldLockInNextPage(); only
     * the top of the stack is compared.
     */
    private var bioAuthProtectBlackList = HashSet<String>()
    /**
     * Keys are contact ids added in commandRouteLock(); nothing here removes them except
     * removeBioAuthContactProtecting().
     */
    private var bioAuthContactsProtecting = HashSet<String>()// 包含“从后台回到前台，检测是否需要进行指纹/人脸解锁”时, 进行当前页面是否需要显示指纹/人脸保护遮罩的项

    /**
     * -1 makes isInOverProtectDuration() false: now - (-1) is far above 30000.
     */
    private var tempOverProtectTime = -1L // 当连续打开列表内的 APP 时, 避免连续打开 APP 重复验证的时间戳

    /**
     * Lock, call, fallback-login, advertisement and upgrade screens are blacklisted, so opening a
     * lock screen can never request another lock on top of itself.
     */
    init {
        registerBlackList(AgoraCallActivity::class.java.name)
        registerBlackList(BiometricAuthenticationFingerPrintLockActivity::class.java.name)
        registerBlackList(GestureCodeLockActivity::class.java.name)
        registerBlackList(GestureCodeInputActivity::class.java.name)
        registerBlackList(KeepAliveActivity::class.java.name)
        registerBlackList(BiometricAuthenticationFallbackLoginActivity::class.java.name)
        registerBlackList(MainAdvertisementActivity::class.java.name)
        registerBlackList(AppUpgradeActivity::class.java.name)
    }


    override fun clear() {
        super.clear()
    }

    override fun route(activity: Activity, canBack: Boolean) {
        super.route(activity, canBack)
    }

    override fun isBioAuthContactProtecting(identifier: String): Boolean {
        return bioAuthContactsProtecting.contains(identifier)
    }

    override fun setBioAuthContactProtecting(identifier: String) {
        bioAuthContactsProtecting.add(identifier)
    }

    override fun removeBioAuthContactProtecting(identifier: String) {
        bioAuthContactsProtecting.remove(identifier)
    }

    /**
     * A non-positive time also drops the pending routeAction. The gesture failure count goes back
     * to 0, which lifts isGestureCodeForbidden(), and the lock is deactivated. Example: clear(0)
     * stores 0, so isBioAuthLockInIlLegalTime() sees 0 + duration <= now and allows the next
     * activation; the grace window is also reset.
     */
    override fun clear(lastBioAuthLockTime: Long) {
        if (0 >= lastBioAuthLockTime) {
            clearRouteAction()
        }

        PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(AtworkApplicationLike.baseContext, 0)

        clearLockActiveStatus()
        this.lastBioAuthLockTime = lastBioAuthLockTime

        tempOverProtectTime = -1L
    }

    override fun shouldAction(): Boolean {
        return routeAction != null
    }

    fun clearRouteAction() {
        routeAction = null
    }

    private fun clearLockActiveStatus() {
        isLockActivate = false
    }

    /**
     * The action is cleared after running, so a second call does nothing.
     */
    override fun action(activity: Activity) {
        routeAction?.action(activity)
        clearRouteAction()
    }

    /**
     * Only a BiometricAuthenticationRouteAction can be cancelled, and routeAction is left in place
     * afterwards.
     */
    override fun cancel(activity: Activity) {
        (routeAction as? BiometricAuthenticationRouteAction)?.cancel(activity)
    }

    /**
     * Called at the start of every route(), so for 30 seconds after a protected open
     * shouldActivateBioAuthLock() returns false and back-to-back opens are not checked again.
     */
    override fun refreshTempOverProtectTime() {
        tempOverProtectTime = System.currentTimeMillis()
    }

    /**
     * Three or more consecutive gesture failures count as forbidden; clear() resets the counter.
     */
    fun isGestureCodeForbidden(): Boolean {
        return 3 <= PersonalShareInfo.getInstance().getGestureCodeLockFailContinuousCount(AtworkApplicationLike.baseContext)
    }

    /**
     * True when the lock may activate, either because no unlock is recorded or because the
     * configured duration has elapsed. Example: last unlock at 1000 with duration 60000 gives true
     * once now >= 61000.
     */
    private fun isBioAuthLockInIlLegalTime(): Boolean {
        if (-1L == lastBioAuthLockTime) {
            return true
        }

        val duration = PersonalShareInfo.getInstance().getBiometricAuthenticationDuration(AtworkApplicationLike.baseContext)

        return (lastBioAuthLockTime + duration) <= System.currentTimeMillis()
    }

    override fun registerBlackList(className: String) {
        bioAuthProtectBlackList.add(className)
    }

    /**
     * The decision callback may arrive later on the main thread for app sessions, because the
     * bundle is then loaded asynchronously. A mandatory lock goes to the web check or the local
     * lock. Otherwise the navigation runs directly unless an already activated lock covers the
     * next page.
     */
    override fun route(activity: Activity, canBack: Boolean, nextRouteAction: BiometricAuthenticationRouteAction?) {
        mustLockProtectInNextPage(nextRouteAction) { mustProtect, isEma ->
            if (mustProtect) {
                if (isEma) {
                    bmwAuthRouteLock(activity, nextRouteAction)
                } else {
                    commandRouteLock(activity, canBack, nextRouteAction)
                }
            } else {
                // Stores the action before opening the lock so that action() can continue the
                // navigation after a successful unlock.
                if (isLockActivate && shouldLockInNextPage(nextRouteAction)) {
                    LogUtil.e("shouldRoute bio lock~~~~")
                    routeAction = nextRouteAction
                    doRouteBioAuthLock(activity, canBack)
                } else {
                    nextRouteAction?.action(activity)
                }
            }
        }
    }

    /**
     * Uses the domain's LOGIN_AUTHORIZE_URL value, and falls back to the configured URL when it is
     * null or empty.
     */
    private fun getRequestUrl(): String? {
        val loginAuthorizeUrl = DomainSettingsManager.getInstance().getEnvValue("LOGIN_AUTHORIZE_URL")
        return if (TextUtils.isEmpty(loginAuthorizeUrl)) AtworkConfig.emaConfig.emaAuthUrl else loginAuthorizeUrl
    }

    /**
     * authRouteAction is stored before the null check, so even with no context the later broadcast
     * result uses this action. isAuthing is reset so the next broadcast is handled.
     */
    @JvmOverloads
    fun bmwAuthRouteLock(context: Context?, nextRouteAction: BiometricAuthenticationRouteAction? = null) {
        isAuthing = false
        authRouteAction = nextRouteAction
        bmwAuthActivity = (context as? Activity)?.let { WeakReference(it) }
        if (context == null) {
            return
        }

        // The receiver waits for a local broadcast carrying the code. The web page opened next,
        // with the bwm-auth flag, is where that flow continues.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mBmwEamReceiver)
        LocalBroadcastManager.getInstance(context).registerReceiver(mBmwEamReceiver, IntentFilter("ACTION_KEY_EMA_ACTION"))
        context.startActivity(WebViewActivity.getIntent(context, WebViewControlAction.newAction().setUrl(getRequestUrl()).setNeedShare(false).setHideTitle(false).setIsBwmAuth(true)))
    }

    /**
     * Always stores the action and marks the contact as protected. With any biometric protection
     * on, it goes straight to the lock. Otherwise it asks the user to set protection up in mode 2,
     * and the dead button cancels the navigation.
     */
    @JvmOverloads
    fun commandRouteLock(activity: Activity, canBack: Boolean, nextRouteAction: BiometricAuthenticationRouteAction? = null) {
        routeAction = nextRouteAction

        //应用保护
        nextRouteAction?.contact?.id?.let { setBioAuthContactProtecting(it) }

        if (isAnyBioProtectOpen) {
            LogUtil.e("must Route bio lock~~~~")
            doRouteBioAuthLock(activity, canBack)
        } else {
            getBioAuthAskAlertDialog(activity, 2) { dialog ->
                dialog
                        .setClickDeadColorListener {
                            nextRouteAction?.cancel(activity)
                        }
                        .show()
            }
        }
    }

    /**
     * 前往对应方式的解锁页面
     */
    internal fun doRouteBioAuthLock(activity: Activity, canBack: Boolean) {
        // An enabled lock-code setting selects the gesture lock, started for a result with request
        // code 2887; otherwise the fingerprint lock is used. Either way, a scan or
        // notification-route caller is then finished.
        if (PersonalShareInfo.getInstance().getLockCodeSetting(AtworkApplicationLike.baseContext)) {
            activity.startActivityForResult(GestureCodeLockActivity.getLockIntent(activity, canBack), 2887)
            closeSpecialActivity(activity)

        } else {
            BiometricAuthenticationFingerPrintLockActivity.routeBiometricAuthenticationFingerPrintLock(activity, canBack)
            closeSpecialActivity(activity)
        }
    }

    /**
     * Only a QrcodeScanActivity or NotificationRouteActivity is finished; any other context is
     * left untouched.
     */
    private fun closeSpecialActivity(context: Context) {
        if (context is QrcodeScanActivity) {
            context.finish()
        }

        if (context is NotificationRouteActivity) {
            context.finish()
        }
    }

    /**
     * A null intent becomes a null route action, so only the setup checks run.
     */
    @JvmOverloads
    fun checkBioAuthSetting(context: Activity, intent: Intent? = null) {
        checkBioAuthSetting(context, intent?.let { IntentRouteAction(it) })
    }


    /**
     * 检测指纹/人脸设置, 必要时提示引导设置
     */
    private fun checkBioAuthSetting(activity: Activity, routeAction: RouteAction? = null): Boolean {
        // A destroyed or finishing activity returns true without running the route action.
        if (activity.isDestroyed) {
            return true
        }

        if (activity.isFinishing) {
            return true
        }

        //非主页 且属于登录页中进行流程的不做处理
        if (null == routeAction && activity is ILoginFlowListener && activity.isInLoginFlow && activity !is MainActivity) {
            return true
        }

        // Order matters: protection already on, or the domain disabling biometrics, means the
        // action runs now. FORCE shows a non-cancelable dialog whose other button logs out.
        // ENABLED shows a one-time reminder. A false return means the action was stored in
        // routeAction rather than run.
        if (isAnyBioProtectOpen) {
            routeAction?.action(activity)
            return true
        }

        if (CommonUsingSetting.DISABLED == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
            routeAction?.action(activity)
            return true
        }

        //强制引导
        if (CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
            // Kept so that the navigation can resume after setup; dismissing the dialog nulls it
            // again.
            this.routeAction = routeAction

            getBioAuthAskAlertDialog(activity, null) {
                it
                        .setContent(R.string.force_to_set_biometric_authentication)
                        .setDialogCancelable(false)
                        .setBrightBtnText(R.string.go_to_setting)
                        .setClickBrightColorListener {
                            BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(activity, 1)
                            closeSpecialActivity(activity)
                        }
                        .setDeadBtnText(R.string.logout)
                        .setClickDeadColorListener { LoginHelper.logout(activity) }
                        .show()
            }
            return false
        }

        //提醒引导到设置指纹/人脸
        if (shouldNoticeToSetBioAuth()) {
            this.routeAction = routeAction

            // The notice flag is set even when getBioAuthAskAlertDialog() skips the dialog because
            // ignore-lock-code is set, so the reminder is never shown later either.
            getBioAuthAskAlertDialog(activity, 1) { it.show() }
            PersonalShareInfo.getInstance().setNoticedToSetBiometricAuthentication(AtworkApplicationLike.baseContext, true)
            return false
        }

        routeAction?.action(activity)
        return true
    }


    /**
     * 登录前检测指纹/人脸保护
     */
    fun checkBioAuthSettingBeforeLogin(activity: Activity, routeAction: RouteAction? = null, needAlertAsk: Boolean = true): Boolean {
        // Same decision order as checkBioAuthSetting(), but setup opens the settings screen in
        // mode 1 and finishes the current activity. With needAlertAsk false that happens
        // immediately, with no dialog.
        if (isAnyBioProtectOpen) {
            routeAction?.action(activity)
            return true
        }

        if (CommonUsingSetting.DISABLED == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
            routeAction?.action(activity)
            return true
        }

        //强制引导
        if (CommonUsingSetting.FORCE == DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
            PersonalShareInfo.getInstance().setResetMode(activity, 2)

            this.routeAction = routeAction

            if (needAlertAsk) {
                // Passing null as the mode means the ignore-lock-code check can never suppress
                // this forced dialog. The default bright handler opens no settings, so this
                // listener supplies the mode-1 settings screen.
                getBioAuthAskAlertDialog(activity, null) {
                    it
                            .setContent(R.string.force_to_set_biometric_authentication)
                            .setClickBrightColorListener {
                                BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(activity, 1)
                                activity.finish()
                            }
                            .show()
                }

            } else {
                BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(activity, 1)
                activity.finish()
            }
            return false
        }

        //提醒引导到设置指纹/人脸
        if (shouldNoticeToSetBioAuth()) {
            this.routeAction = routeAction

            if (needAlertAsk) {
                // Mode 1 here, so a user who already dismissed an ask dialog (ignore-lock-code
                // set) sees nothing, and the action stays stored until cleared.
                getBioAuthAskAlertDialog(activity, 1) {
                    it.setClickBrightColorListener {
                        BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(activity, 1)
                        activity.finish()
                    }.show()
                }
            } else {
                BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(activity, 1)
                activity.finish()
            }

            PersonalShareInfo.getInstance().setNoticedToSetBiometricAuthentication(AtworkApplicationLike.baseContext, true)

            return false
        }
        routeAction?.action(activity)
        return true
    }

    /**
     * 当前流程是否应该提示去设置指纹/人脸的需求
     */
    private fun shouldNoticeToSetBioAuth(): Boolean {
        // True only when the domain setting is exactly ENABLED and the user has not been reminded
        // yet; FORCE and DISABLED are handled by the callers.
        if (CommonUsingSetting.ENABLED != DomainSettingsManager.getInstance().handleBiometricAuthenticationSetting()) {
            return false
        }

        if (PersonalShareInfo.getInstance().isNoticedToSetBiometricAuthentication(AtworkApplicationLike.baseContext)) {
            return false
        }
        return true
    }

    /**
     * Only ever sets the flag to true; clear() is what turns it off.
     */
    fun checkBioAuthLockActivate() {
        if (shouldActivateBioAuthLock()) {
            isLockActivate = true
        }
    }

    /**
     * Every condition must hold: base permissions, logged in, a protect setting other than NONE,
     * biometric protection switched on, the unlock duration elapsed, and the grace window over.
     */
    private fun shouldActivateBioAuthLock(): Boolean {
        //未获取权限无法使用指纹模块
        if (!AtworkUtil.hasBasePermissions(AtworkApplicationLike.baseContext)) {
            return false
        }

        //未登录状态不存在解锁概念
        if (!LoginUserInfo.getInstance().isLogin(AtworkApplicationLike.baseContext)) {
            return false
        }

        //未设置任何保护项
        if (BiometricAuthenticationProtectSettingType.NONE == getBiometricAuthenticationProtectSetting()) {
            return false
        }

        //指纹/人脸触发未启用
        if (!isAnyBioProtectOpen) {
            return false
        }

        //压屏/app首次启动 解锁后保护未超过设置的最大时限
        if (!isBioAuthLockInIlLegalTime()) {
            return false
        }

        //当前处在免验证的临时状态下
        if (isInOverProtectDuration()) {
            return false
        }

        return true
    }


    /**
     * Example: a stamp taken 10000 ms ago gives 30000 >= 10000, so the user is still inside the
     * window and no lock activates.
     */
    fun isInOverProtectDuration(): Boolean {
        return TEMP_OVER_PROTECT_DURATION >= System.currentTimeMillis() - tempOverProtectTime
    }


    fun clearProtectTime() {
        tempOverProtectTime = -1L
    }

    /**
     * Refreshes the grace stamp before deciding, so every call starts a new 30-second window. The
     * callback gets (mustProtect, isEma). A forced action yields (true, false), and missing
     * permissions always yield (false, false). App and AppBundles read isNeedBioAuthProtect, while
     * app-type sessions read isNeedBioConversationProtect from a bundle loaded in the background.
     */
    private fun mustLockProtectInNextPage(nextRouteAction: BiometricAuthenticationRouteAction?, mustLock: (mustProtect: Boolean, isEma:Boolean) -> Unit) {

        refreshTempOverProtectTime()

        val hasPermissions = AtworkUtil.hasBasePermissions(AtworkApplicationLike.baseContext)
        if (!hasPermissions) {
            mustLock(false, false)
            return
        }

        if (nextRouteAction?.must == true) {
            mustLock(true, false)
            return
        }

        val contact = nextRouteAction?.contact
        if (contact is App) {
            val appBundle = contact.mainBundle
            mustLock(if (appBundle?.isNeedBioAuthProtect == true) true else false, if (appBundle?.isNeedOauthConversationProtect == true) true else false)
        } else if (contact is AppBundles) {
            mustLock(contact.isNeedBioAuthProtect, contact.isNeedOauthConversationProtect)
        } else if (contact is Session && contact.isAppType) {
            getAppBundle(contact.identifier) {
                mustLock(if (it?.isNeedBioConversationProtect == true) true else false, if (it?.isNeedOauthConversationProtect == true) true else false)
            }
        } else {
            mustLock(false, false)
        }
    }

    /**
     * Blocking lookup, used from the AsyncTask background thread. It returns null for an empty id,
     * an unknown session or a session that is not an app.
     */
    private fun getLightAppSync(id: String?): App? {
        if (StringUtils.isEmpty(id)) {
            return null
        }

        val session = ChatSessionDataWrap.getInstance().getSession(id, null)
        return if (null != session && session!!.isAppType) {
            return AppManager.getInstance().queryAppOrNullSync(BaseApplicationLike.baseContext, id, session!!.orgId)
        } else {
            return null
        }
    }

    /**
     * Runs the blocking lookup on the high-priority pool and delivers the result, possibly null,
     * to the listener in onPostExecute.
     */
    private fun getAppBundle(id: String?, listener: BaseQueryListener<AppBundles>) {
        object : AsyncTask<Void, Void, AppBundles?>() {
            override fun doInBackground(vararg params: Void?): AppBundles? {
                return getAppBundleSync(id)
            }

            override fun onPostExecute(result: AppBundles?) {
                listener.onSuccess(result)
            }
        }.executeOnExecutor(HighPriorityCachedTreadPoolExecutor.getInstance())
    }

    internal fun getAppBundleSync(id: String?): AppBundles? {
        val app = getLightAppSync(id) ?: return null
        return app.mainBundle
    }

    /**
     * Works on a clone so the planned next activity can be appended without changing
     * ActivityStack. Returns false if the resulting top activity is blacklisted; otherwise true as
     * soon as any tag on any stacked activity maps to a protect type the user has content for.
     * Example: stack [Main] plus a next page tagged with a protected type gives true, unless that
     * page's class is blacklisted.
     */
    internal fun shouldLockInNextPage(nextRouteAction: BiometricAuthenticationRouteAction?): Boolean {
        if (BiometricAuthenticationProtectSettingType.NONE == getBiometricAuthenticationProtectSetting()) {
            return false
        }

        if (!AtworkUtil.hasBasePermissions(AtworkApplicationLike.baseContext)) {
            return false
        }

        if (!LoginUserInfo.getInstance().isLogin(AtworkApplicationLike.baseContext)) {
            return false
        }

        val activityInfoStack = ActivityStack.activityInfoStack.clone() as ArrayList<ActivityInfo>
        if (nextRouteAction != null) {
            val activityInfo = nextRouteAction.nextActivityInfo
            if (activityInfo != null) {
                activityInfoStack.add(activityInfo)
            }
        }

        val targetActivity = activityInfoStack.lastOrNull()
        if (bioAuthProtectBlackList.contains(targetActivity?.name)) {
            return false
        }

        for (activityInfo in activityInfoStack) {
            for (tag in activityInfo.tags) {
                val type = BiometricAuthenticationProtectItemType.transferToBioAuthProtectType(tag)
                if (type != null && havingBiometricAuthenticationProtectContent(type)) {
                    return true
                }
            }

        }

        return false
    }

    /**
     * Mode 1 is skipped entirely once ignore-lock-code is set. Every dismiss sets that flag, so
     * later mode-1 reminders stop appearing. Dismiss also drops the pending routeAction and frees
     * the context's slot. The default bright handler opens settings only when a mode is given.
     */
    private fun getBioAuthAskAlertDialog(context: Context, targetMode: Int?, getDialog: (dialog: AtworkAlertDialog) -> Unit) {

        if (PersonalShareInfo.getInstance().getIgnoreLockCode(context) && 1 == targetMode) {
            return
        }

        bioAuthAlertAskingList.let {
            if (!it.contains(context.hashCode())) {
                it.add(context.hashCode())
                getDialog(
                    AtworkAlertDialog(context, AtworkAlertDialog.Type.SIMPLE)
                        .setContent(R.string.notice_to_set_biometric_authentication)
                        .setBrightBtnText(R.string.go_to_setting)
                        .setDialogCancelable(false)
                        .setDismissListener {
                            routeAction = null
                            bioAuthAlertAskingList.remove(context.hashCode())
                            PersonalShareInfo.getInstance().setIgnoreLockCode(context, true)
                            closeSpecialActivity(context)
                        }
                        .setClickBrightColorListener {
                            targetMode?.let {
                                BiometricAuthenticationSettingsActivity.startSetupBiometricAuthenticationSettingsActivity(context, it)
                            }
                            closeSpecialActivity(context)
                        }
                )
            }
        }
    }

    /**
     * The first broadcast sets isAuthing; if its code is empty it returns with isAuthing still
     * true, so later broadcasts are ignored until bmwAuthRouteLock() runs again. Success runs
     * authRouteAction and any failure cancels it; in every outcome the progress dialog is
     * dismissed and the activity is finished through the application.
     */
    private val mBmwEamReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isAuthing) return
            isAuthing = true
            WebkitSdkUtil.clearCookies()
            val emaCode = intent.getStringExtra("INTENT_KEY_EMA_CODE")
            if (TextUtils.isEmpty(emaCode)) return
            val mProgressDialogHelper = ProgressDialogHelper(context)
            mProgressDialogHelper.show()
            LoginAsyncNetService(context).bmwAuth(context,emaCode,object : LoginAsyncNetService.OnAuthListener {
                override fun onAuth(result: Boolean) {
                    mProgressDialogHelper.dismiss()
                    if (result) {
                        (bmwAuthActivity?.get() ?: context as? Activity)?.let { authRouteAction?.action(it) }
                        AtworkApplicationLike.actionFinishActivity()
                    } else {
                        authRouteAction?.cancel(context)
                        AtworkApplicationLike.actionFinishActivity()
                    }
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    mProgressDialogHelper.dismiss()
                    authRouteAction?.cancel(context)
                    AtworkToast.showToast(context.getString(R.string.secondary_auth_failed))
                    AtworkApplicationLike.actionFinishActivity()
                }
            })

        }
    }

    /**
     * 二次认证完成后执行的路由
     */
    var authRouteAction:BiometricAuthenticationRouteAction? = null

    /** The screen bmwAuthRouteLock was called from: the local broadcast's receiver only has the application. */
    private var bmwAuthActivity: WeakReference<Activity>? = null


    /**
     * The grace window in milliseconds, which is 30 seconds.
     */
    private const val TEMP_OVER_PROTECT_DURATION = 30000L

}
