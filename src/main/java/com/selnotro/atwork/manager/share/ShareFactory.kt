/*
 * Gives the sharer for an outside target. WeChat targets go through the WeChat SDK with the app id
 * from the BeeWorks share config (to a chat for WXSession, to Moments for WXTimeLine); the other
 * targets hand the content to their app with a system share intent.
 */
package com.selnotro.atwork.manager.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.model.share.ExternalShareType
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareFactory {

    /**
     * Each share type maps to one sharer. The when is an expression with no else branch, so a new
     * ShareType value has to be handled here before the code compiles. QQ and QZONE both go to the
     * same package, so they behave the same way.
     */
    @JvmStatic
    fun factory(activity: Activity, shareType: ExternalShareType.ShareType): ExternalShareType {
        return when (shareType) {
            ExternalShareType.ShareType.WXSession -> WxShare(activity, SendMessageToWX.Req.WXSceneSession)
            ExternalShareType.ShareType.WXTimeLine -> WxShare(activity, SendMessageToWX.Req.WXSceneTimeline)
            ExternalShareType.ShareType.QQ, ExternalShareType.ShareType.QZONE -> IntentShare(activity, "com.tencent.mobileqq")
            ExternalShareType.ShareType.WbShare -> IntentShare(activity, "com.sina.weibo")
        }
    }

    private class WxShare(private val activity: Activity, private val scene: Int) : ExternalShareType {

        private fun send(message: WXMediaMessage) {
            // The app id is read from the BeeWorks config on every send. A new API object is
            // created and registered before each request, so one share does not depend on another.
            val appId = BeeWorks.getInstance().config.beeWorksShare.mShareWX.appId
            val api = WXAPIFactory.createWXAPI(activity, appId, true)
            api.registerApp(appId)
            api.sendReq(SendMessageToWX.Req().apply {
                // The current time in milliseconds, as a string, is the request's transaction
                // value.
                transaction = System.currentTimeMillis().toString()
                this.message = message
                // The qualified name is needed because inside apply the bare scene is the
                // request's own field. Without it, the field would be assigned to itself instead
                // of the sharer's scene.
                this.scene = this@WxShare.scene
            })
        }

        override fun shareImage(imageLocalPath: String) {
            // decodeFile gives null when the file is missing or cannot be decoded. The share then
            // stops without telling the user.
            val bitmap = BitmapFactory.decodeFile(imageLocalPath) ?: return
            send(WXMediaMessage(WXImageObject(bitmap)))
        }

        override fun shareMessage(articleItem: ArticleItem) {
            send(WXMediaMessage(WXWebpageObject(articleItem.url)).apply {
                title = articleItem.title
                description = articleItem.summary
            })
        }

        override fun shareTxt(messageTxt: String) {
            // The same text is sent both as the text object and as the message description.
            send(WXMediaMessage(WXTextObject(messageTxt)).apply { description = messageTxt })
        }
    }

    private class IntentShare(private val activity: Activity, private val targetPackage: String) : ExternalShareType {

        private fun send(intent: Intent) {
            // The intent is first limited to the target app. If no activity in that package
            // handles it, ActivityNotFoundException is thrown. The same intent then has its
            // package cleared and goes through a chooser, so any app that accepts ACTION_SEND can
            // take it.
            intent.setPackage(targetPackage)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent.createChooser(intent.setPackage(null), null))
            }
        }

        override fun shareImage(imageLocalPath: String) {
            // The image is sent as a file Uri of the local path under EXTRA_STREAM, with a
            // wildcard image type.
            send(Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(java.io.File(imageLocalPath))))
        }

        override fun shareMessage(articleItem: ArticleItem) {
            // An article has no rich form here: it becomes plain text, with the title, a newline,
            // then the url.
            shareTxt("${articleItem.title}\n${articleItem.url}")
        }

        override fun shareTxt(messageTxt: String) {
            send(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, messageTxt))
        }
    }
}
