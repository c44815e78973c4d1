/*
 * Flashes a one-pixel window at the top-left corner and finishes immediately without animation. On
 * SDK above 29, if more than 2.5 seconds have passed since app start, it first checks the login
 * state. If no user is logged in, it opens LoginActivity before closing.
 */
package com.selnotro.atwork.modules.shortcut

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.fenbenex.schedule.extensions.getActivity

// 快捷方式跳板页，透明展示后立即关闭
class TrampolineActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 限定应用启动后2.5秒内快捷方式不生效
        if ((System.currentTimeMillis() - AtworkApplicationLike.sStartTime) > 2500) {
            if (Build.VERSION.SDK_INT > 29) {
                moveTaskToFront(this)
            }
        }

        window.apply {
            setGravity(Gravity.LEFT or Gravity.TOP)
            attributes = attributes.also {
                it.x = 0
                it.y = 0
                it.height = 1
                it.width = 1
            }
        }

        // Zero enter and exit animations keep this screen's opening and closing from being seen.
        overridePendingTransition(0, 0)

        finish()
    }

    /**
     * Starts LoginActivity with ACTION_MAIN only when no user is logged in; for a logged-in user
     * it does nothing. The context argument is used only for the login check.
     */
    fun moveTaskToFront(context: Context) {
        if(!LoginUserInfo.getInstance().isLogin(context)) {
            // This reassigns the activity's own intent property, replacing the intent it was
            // launched with.
            intent = Intent(getActivity(), LoginActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            startActivity(intent)
        }

    }

}
