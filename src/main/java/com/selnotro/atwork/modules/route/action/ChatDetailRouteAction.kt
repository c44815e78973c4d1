/*
 * Turns route parameters into an incoming chat message, finds the chat session for it and opens
 * that chat's detail screen. The IM socket service is started and its connection checked first. A
 * placeholder message is then built from the params and passed to Session.buildSession. When no
 * session results, the user goes back to the main screen instead, with a federation domain id
 * guessed from the same message.
 */
package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Intent

import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.EmptyChatMessage
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.main.MainRouter
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.utils.ChatMessageHelper

class ChatDetailRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        activity.run {

            // The socket service is requested before the session lookup, so the chat screen and
            // the fallback main screen both open with the IM connection already asked for.
            startService(Intent(this, ImSocketService::class.java))
            ImSocketService.checkConnection(this)

            // Built as a received message with sender and receiver fields copied from the params;
            // a missing delivery time becomes -1, and any other missing field passes through as
            // null.
            val chatMessage = EmptyChatMessage.newBuilder().setChatSendType(ChatSendType.RECEIVER)
                    .setDeliveryId(routeParams?.deliveryId)
                    .setDeliveryTime(routeParams?.deliveryTime?: -1)
                    .setFrom(routeParams?.from)
                    .setFromDomainId(routeParams?.fromDomain)
                    .setFromType(ParticipantType.toParticipantType(routeParams?.fromType))
                    .setMyName(routeParams?.myName)
                    .setMyAvatar(routeParams?.myAvatar)
                    .setTo(routeParams?.to)
                    .setToDomainId(routeParams?.toDomain)
                    .setToType(ParticipantType.toParticipantType(routeParams?.toType))
                    .setDisplayName(routeParams?.displayName)
                    .setDisplayAvatar(routeParams?.displayAvatar)
                    .build() as ChatPostMessage

            val session = com.selnotro.atwork.modules.chat.Session.buildSession(chatMessage, false)

            if(session == null) {
                MainRouter.back2Main(this, true, guessFederationSerialNo(chatMessage))
                return
            }

            val intent = ChatDetailActivity.getIntent(this, session.identifier)
            // Marks the opened chat screen as not returning back, since it was reached from a
            // route rather than from a list inside the app.
            intent.putExtra("return_back", false)

            startActivity(intent)
        }
    }

    /**
     * 猜测 联邦号
     *      尝试去拿联盟 id
     */
    fun guessFederationSerialNo(chatMessage: ChatPostMessage): String? {
        // Only a message in federation context yields an id, the domain id of its chat target; any
        // other message gives null, and back2Main receives no id.
        if(chatMessage.isContextFederation){

            // 先尝试去拿联盟 id
            return ChatMessageHelper.getChatTarget(chatMessage).mDomainId
        }

        return null
    }

}
