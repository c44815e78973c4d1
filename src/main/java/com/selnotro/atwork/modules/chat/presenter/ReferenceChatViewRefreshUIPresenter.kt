/*
 * Shows the quoted message inside a chat bubble, reusing one cached view holder per referencing UI
 * type. The holders live in a MessageReferencingHolderHolder stored as the parent LinearLayout's
 * tag, so a reused bubble finds the holders it built before. refreshUI picks or builds the holder
 * for the quoted message's type, fills it, shows it and hides the others. When there is no quoted
 * ChatPostMessage, it hides every holder.
 */
package com.selnotro.atwork.modules.chat.presenter

import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinDrawable
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.chat.component.chat.definition.IReferenceChatView
import com.selnotro.atwork.modules.chat.component.reference.IRefreshReferencingView
import com.selnotro.atwork.modules.chat.component.reference.MessageReferencingHolder
import com.selnotro.atwork.modules.chat.component.reference.MessageReferencingHolderHolder
import com.selnotro.atwork.modules.chat.component.reference.generateMessageReferencingViewHolder
import com.selnotro.atwork.modules.chat.component.reference.getMessageReferencingUIType
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener

class ReferenceChatViewRefreshUIPresenter (
    private val referenceChatView: IReferenceChatView
){

    // returns true when the click was consumed by selection handling
    var onSelectClickHandler: (()->Boolean) ?= null

    /**
     * Receives referenceClick for the outer message unless the selection handler consumes the
     * click.
     */
    var chatItemClickListener: ChatItemClickListener? = null

    /**
     * Must run on every bind because the parent and its cached holders are reused; does nothing if
     * the parent is not a LinearLayout.
     */
    fun refreshUI(activity: Activity, message: ChatPostMessage) {
        val referenceChatParentView = referenceChatView.getReferenceChatParentView() as? LinearLayout ?: return

        val refMessage = (message as? ReferenceMessage)?.referencingChatMessage

        // Covers a null or non-ChatPostMessage reference: holders are hidden, the width reverts
        // and clicks go to the view itself. With no cache yet, it returns before touching width or
        // listener.
        if (refMessage !is ChatPostMessage) {
            val cacheHolders = findCacheCoreRefreshReferencingViewHolders(referenceChatParentView) ?: return

            cacheHolders.forEach {
                it.vRoot.visibility = View.GONE
            }

            referenceChatParentView.apply {
                layoutParams = layoutParams.apply {
                    width = getRevertReferenceParentViewWidth(message)
                }

                setOnClickListener {
                    referenceChatView.onReferenceChatParentViewClick()
                }
            }

            return
        }

        val coreViewHolder = fetchCoreRefreshReferencingView(activity, referenceChatParentView, refMessage)

        // Fixed width of 250 dp minus 8 dp per side, so 234 dp in pixels.
        coreViewHolder.vRoot.layoutParams = coreViewHolder.vRoot.layoutParams.apply {
            width = 250f.dp2px - 8f.dp2px - 8f.dp2px
        }

        referenceChatParentView.setOnClickListener {
            // A null handler or a false result both let the reference click through; only an
            // explicit true stops it.
            val intercept = onSelectClickHandler?.invoke()

            if (true != intercept) {
                chatItemClickListener?.referenceClick(message)
            }
        }

        (coreViewHolder.vCore as? IRefreshReferencingView<ChatPostMessage>)?.refreshUI(refMessage)

        // Divider colour depends on the sender: bbc2c5 skin colour for own messages, secondary
        // skin colour otherwise.
        coreViewHolder.vDivider.background = if (message.isFromSelf) {
            R.color.skin_color_bbc2c5.toSkinDrawable(coreViewHolder.vDivider.context)
        }else {
            R.color.skin_secondary.toSkinDrawable(coreViewHolder.vDivider.context)
        }

        // Only the holder just filled stays visible, so a reused parent never shows a quote of
        // another type.
        findCacheCoreRefreshReferencingViewHolders(referenceChatParentView)?.forEach {
            it.vRoot.visibility = if (it == coreViewHolder) {
                View.VISIBLE
            }else {
                View.GONE
            }
        }

    }


    /**
     * Returns the cached holder for the message's UI type. Otherwise it builds one, inserts its
     * root at index 0 of the parent, creates the tag cache on first use and registers the holder
     * under that type.
     */
    private fun fetchCoreRefreshReferencingView(activity: Activity, referenceParentView: LinearLayout, message: ChatPostMessage): MessageReferencingHolder {
        val messageCacheHolder = findCacheCoreRefreshReferencingViewHolder(referenceParentView, message)

        if (null != messageCacheHolder) {
            return messageCacheHolder
        }

        val newMessageHolder = generateMessageReferencingViewHolder(activity, message)
        referenceParentView.addView(newMessageHolder.vRoot, 0)

        val holderHolderCache = referenceParentView.tag as? MessageReferencingHolderHolder
            ?: MessageReferencingHolderHolder().apply {
                referenceParentView.tag = this
            }

        val uiType = getMessageReferencingUIType(message)
        holderHolderCache.holderMap[uiType] = newMessageHolder

        return newMessageHolder
    }

    /**
     * Null when the parent's tag holds no cache yet; the list is a copy of the map's values.
     */
    private fun findCacheCoreRefreshReferencingViewHolders(referenceParentView: LinearLayout): List<MessageReferencingHolder>? {
        return (referenceParentView.tag as? MessageReferencingHolderHolder)?.holderMap?.values?.toList()
    }

    private fun findCacheCoreRefreshReferencingViewHolder(referenceParentView: LinearLayout, message: ChatPostMessage): MessageReferencingHolder? {
        val uiType = getMessageReferencingUIType(message)

        val holderHolder = (referenceParentView.tag as? MessageReferencingHolderHolder) ?: return null

        return holderHolder.holderMap[uiType]
    }

    /**
     * Ignores the message and always yields WRAP_CONTENT.
     */
    private fun getRevertReferenceParentViewWidth(message: ChatPostMessage) : Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
