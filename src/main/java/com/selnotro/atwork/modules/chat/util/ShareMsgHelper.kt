/*
 * Opens what a shared item in a chat points to: a shared link or video and an organisation or
 * schedule invitation open their page in the app's browser, a group invitation opens the
 * invitation screen.
 */
package com.selnotro.atwork.modules.chat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionInviteDetailActivity

object ShareMsgHelper {

    @JvmStatic
    fun jumpLinkShare(context: Context?, message: ShareChatMessage?) {
        val item = message?.content ?: return
        openUrl(context, item.url, item.title)
    }

    @JvmStatic
    fun jumpOrgInvite(context: Context?, message: ShareChatMessage?) {
        val item = message?.content ?: return
        openUrl(context, item.url, item.mOrgName)
    }

    @JvmStatic
    fun jumpScheduleShare(context: Context?, message: ShareChatMessage?) {
        val item = message?.content ?: return
        openUrl(context, item.url, item.title)
    }

    @JvmStatic
    fun jumpDiscussionInvite(context: Context?, message: ShareChatMessage?) {
        if (null == context || null == message) {
            return
        }
        DiscussionInviteDetailActivity.startActivity(context, message)
    }

    private fun openUrl(context: Context?, url: String?, title: String?) {
        if (null == context || url.isNullOrEmpty()) {
            return
        }
        val intent = WebViewActivity.getIntent(context, WebViewControlAction.newAction().setUrl(url).setTitle(title))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
