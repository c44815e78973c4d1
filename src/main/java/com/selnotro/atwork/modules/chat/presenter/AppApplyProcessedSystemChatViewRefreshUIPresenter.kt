/*
 * Renders a processed app access request notice as system chat text, with the app name coloured
 * and tappable. refreshItemView finds the app name in the localized notice and attaches a colour
 * span and a click span to it. A tap queries the app through AppManager and opens either the
 * service screen or the app detail screen. The click span reads the context from the same content
 * view that the refresh step filled.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.NoUnderClickableSpan
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.AppAccessApplyNotifyMessage
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.selnotro.atwork.modules.chat.component.chat.definition.ISystemChaatView
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener
import com.selnotro.atwork.utils.AtworkUtil

class AppApplyProcessedSystemChatViewRefreshUIPresenter(val appChatView: ISystemChaatView) : IChatViewRefreshUIPresenter<SystemChatMessage>(appChatView) {

    var chatItemClickListener: ChatItemClickListener? = null
    override fun refreshItemView(systemChatMessage: SystemChatMessage) {
        // The cast assumes the original message is an AppAccessApplyNotifyMessage; any other type
        // throws here.
        val applyNotifyMessage = systemChatMessage.originalMessage as AppAccessApplyNotifyMessage
        val contentTextView = appChatView.contentView()
        val context: Context = contentTextView.context
        contentTextView.setTag(R.id.key_todo_loading, systemChatMessage.deliveryId)
        val appNameI18n = applyNotifyMessage.appNameI18n
        val systemNoticeContent = AtworkUtil.getSystemNoticeContentI18n(systemChatMessage)
        // The last match is used, so for "Apply for Mail approved" with app name "Mail", begin is
        // 10 and the spans cover 10 to 14.
        val begin = systemNoticeContent.lastIndexOf(appNameI18n)
        // If the name is not in the notice, the method returns early and leaves the view's text as
        // it was.
        if (-1 == begin) {
            return
        }
        val sp = SpannableString(systemNoticeContent)
        val color = SkinThemeResource.getColor(context, R.color.skin_secondary)
        // The colour span and the click span cover the same range, so the coloured name is exactly
        // the area that reacts to taps.
        sp.setSpan(ForegroundColorSpan(color), begin, begin + appNameI18n.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            getAppApplyClickableSpan(applyNotifyMessage),
            begin,
            begin + appNameI18n.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contentTextView.text = sp
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
    }



    private fun getAppApplyClickableSpan(applyNotifyMessage: AppAccessApplyNotifyMessage): ClickableSpan {
        return object : NoUnderClickableSpan() {
            override fun onClick(widget: View) {
                // Both IDs come from the notice message captured when the span was built, not from
                // the current view tag.
                AppManager.getInstance().queryApplyingApp(appChatView.contentView().context, applyNotifyMessage.appId, applyNotifyMessage.ownerId, true, object : AppManager.GetAppFromMultiListener {
                    override fun onSuccess(app: App) {

                        // When the app is not accessible, the app and all its normal and beta
                        // bundles get the same access type, -1, before a screen opens.
                        if (!app.mAccessable) {
                            app.mAppAccessType = -1
                            for (bundle in app.mBundles) {
                                bundle.mAppAccessType = app.mAppAccessType
                            }
                            for (bundle in app.mBetaBundles) {
                                bundle.mAppAccessType = app.mAppAccessType
                            }
                        }
                        // Service apps open the service main screen, and others open the detail
                        // screen; both use the main bundle, or the first bundle if there is none.
                        if (app.isServiceApp) {
                            ServiceMainActivity.startActivity(appChatView.contentView().context, app.mainBundle ?: app.mBundles[0], "", "", 0)
                        } else {
                            AppDetailActivity.startActivity(appChatView.contentView().context, app.mainBundle ?: app.mBundles[0])
                        }


                    }

                    override fun networkFail(errorCode: Int, errorMsg: String?) {
                    }

                })

            }
        }
    }
}
