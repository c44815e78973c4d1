/*
 * Tells in-process listeners that the logged-in user changed, by sending a local broadcast that
 * carries that user.
 */
package com.selnotro.atwork.modules.login.event

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.model.user.User

object LoginUserEventDispatcher {

    @JvmStatic
    fun dispatchLoginUserRefreshEvent(context: Context, user: User) {

        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(LoginUserEvent.EVENT_LOGIN_USER_REFRESH).apply {
            // Receivers must read the user back with this same key, which is the User class's
            // toString text.
            putExtra(User::class.java.toString(), user)
        })
    }

}
