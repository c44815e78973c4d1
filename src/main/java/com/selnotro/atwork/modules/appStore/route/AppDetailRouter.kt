/*
 * Opens the app detail screen for the app that a chat post message derives from. The lookup runs
 * in the context's coroutine scope, and nothing opens when no app or main bundle is found.
 */
package com.selnotro.atwork.modules.appstore.route

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.app.deriveApp
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.w6s.getCoroutineScope

import kotlinx.coroutines.launch

object AppDetailRouter {

    @JvmStatic
    fun checkRouteDetail(context: Context, sourceAppMessage: ChatPostMessage) {
        // Returns at once; the screen opens later, once the launched coroutine finishes deriving
        // the app.
        context.getCoroutineScope().launch {
            val app = sourceAppMessage.deriveApp(context)

            app?.mainBundle?.run {
                AppDetailActivity.startActivity(context, this)
            }
        }
    }

}
