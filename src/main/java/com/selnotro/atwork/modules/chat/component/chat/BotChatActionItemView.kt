/*
 * Renders one tappable bot action button for a chat message and decides what a tap does.
 * refreshView reads the login user and checks the action's visibility and authorization against
 * the message's actionBearer, then styles the button. A tap shows a deny toast when the user is
 * not authorized, opens the route URL when the action has one, and otherwise sends the action
 * request to the bot. The view sizes itself for a horizontal LinearLayout parent, sharing width
 * equally with its siblings.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.app.Activity
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.velbevan.ktx.string.isNotNullAndEmpty
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.extension.setSkinBackground
import com.velbevan.workplus.skin.theme.core.skin.extension.setSkinTextColor
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewBotMessageActionItemBinding
import com.selnotro.atwork.infrastructure.newmessage.model.BotAction
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.bot.service.BotManager

// this view is used in LinearLayout(Horizontal)
class BotChatActionItemView(val activity: Activity, attrs: AttributeSet? = null) : RelativeLayout(activity, attrs) {

    private val binding = inflate(ViewBotMessageActionItemBinding::inflate)

    init {
        // A width of MATCH_PARENT with weight 1 makes the row's items split its width; three items
        // in a row each get about a third.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        // The minimum width of 100dp stops many items in one row from being squeezed to nothing.
        minimumWidth = getDp2px(100f)
        this.setSkinBackground(R.drawable.skin_shape_common_background0)

        setLayoutParams(layoutParams)
    }

    /**
     * This can be called again on a reused view, so every visual state and the click listener are
     * set on each call rather than once.
     */
    fun refreshView(chatPostMessage: ChatPostMessage, botAction: BotAction) {
        val loginId = LoginUserInfo.getInstance().getLoginUserId(context)
        val domainId = LoginUserInfo.getInstance().getLoginUserName(context)
        // A hidden action is still styled and wired below, but while GONE it can take no taps.
        visibility = if (botAction.visible(chatPostMessage.actionBearer, loginId, domainId)) View.VISIBLE else View.GONE

        binding.tvActionContent.text = botAction.name

        // Authorization is computed once and captured by the click listener, so a tap acts on the
        // state as of the last refresh.
        val authorized = botAction.authorized(chatPostMessage.actionBearer, loginId, domainId)
        if (authorized) {
            binding.tvActionContent.setSkinTextColor(R.color.skin_primary_text)
            binding.tvActionContent.setSkinBackground(R.drawable.skin_shape_common_background0)
        } else {
            // Unauthorized actions get fixed grey text and background instead of skin colors, so
            // they look disabled under any theme.
            binding.tvActionContent.setTextColor(Color.parseColor("#B2B2B2"))
            binding.tvActionContent.setBackgroundColor(Color.parseColor("#E0E0E0"))
        }

        val routeUrl = botAction.getRouteUrl(chatPostMessage)

        // The link icon appears only when there is a non-empty route URL, which is also the case
        // the tap handler routes instead of calling the bot.
        binding.ivActionUrl.visibility = if (routeUrl.isNotNullAndEmpty()) View.VISIBLE else View.GONE
        // Setting the listener replaces the one from an earlier refresh, so only the current
        // action's behavior stays attached.
        setOnClickListener {
            if (!authorized) {
                // When the bearer gives no deny alert for this action, a generic string resource
                // is shown instead.
                AtworkToast.showToast(botAction.getDenyAlert(chatPostMessage.actionBearer) ?: context.getString(R.string.bot_action_click))
                return@setOnClickListener
            }

            if (routeUrl.isNotNullAndEmpty()) {
                UrlRouteHelper.routeUrl(activity, routeUrl!!)
                return@setOnClickListener
            }

            // Reached only for an authorized action with no route URL.
            BotManager.requestBotAction(context, chatPostMessage, botAction)

        }
    }

}
