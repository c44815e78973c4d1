/*
 * Handles a notification that carries an app identifier. It records itself in the shared
 * ActivityStack, looks the app up locally, and finishes at once if the identifier is empty or the
 * app or its main bundle is missing. Otherwise it copies the bundle's conversation-protection flag
 * into its general settings. It then hands control to BiometricAuthenticationRouter with a tagged
 * entry for ChatDetailActivity, and the router's callback runs doRoute, which opens that chat and
 * closes this activity.
 */
package com.selnotro.atwork.modules.route.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.route.manager.ActivityStack
import com.selnotro.atwork.modules.route.model.ActivityInfo
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.ResultApi

class NotificationRouteActivity : BaseActivity() {
    lateinit var resultApi: ResultApi<BaseActivity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val identifier = intent.getStringExtra("Identifier")
        resultApi = ResultApi(this)
        resultApi.initial()

        // The entry is added before the checks below, so it is recorded even when the activity
        // finishes straight away.
        ActivityStack.activityInfoStack.add(ActivityInfo(this.hashCode(), localClassName, ArrayList(), "default"))

        if (TextUtils.isEmpty(identifier)) {
            finish()
            return
        }

        val app = AppManager.getInstance().queryAppLocalSync(identifier)
        if (app == null || app.mainBundle == null) {
            finish()
            return
        }

        // Registered only once the app lookup succeeds; the early exits above skip this.
        AtworkApplicationLike.addFinishActivity(this)

        app.mainBundle!!.mGeneralSettings.biologicalIdentification = app.mainBundle!!.isNeedBioConversationProtect
        val activityName = ChatDetailActivity::class.java.name
        // A single FORCE tag marks the ChatDetailActivity entry that the router receives.
        val tags = ListUtil.makeSingleList(BiometricAuthenticationProtectItemType.FORCE.transferToActivityTag())
        val activityInfo = ActivityInfo(null, activityName, tags)
        // doRoute is not called directly here; it runs only when the router invokes the action
        // callback.
        BiometricAuthenticationRouter.route(this, true, object : BiometricAuthenticationRouteAction(activityInfo, null, app) {
            override fun action(context: Activity) {
                doRoute(app)
            }
        })
    }

    private fun doRoute(app: App) {
        val intent = Intent()
        intent.setClass(this, ChatDetailActivity::class.java)
        intent.putExtra("Identifier", app.id)
        intent.putExtra("return_back", true)
        intent.putExtra("SESSION_LEGAL_CHECK", false)
        startActivity(intent)
        // Finishing after startActivity keeps this routing screen from staying in the back stack
        // behind the chat.
        finish()
    }

    override fun afterAgreement() {

    }
}
