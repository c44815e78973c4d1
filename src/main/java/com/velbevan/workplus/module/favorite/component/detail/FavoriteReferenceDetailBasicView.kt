/*
 * Base for favorite detail views of a reference message. refreshReferenceUI writes the reply,
 * casts the referenced message to T and calls refreshUI, which runs the IRefreshReferencingView
 * default and then the presenter that a subclass assigns in its init.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.reference.IRefreshReferencingView
import com.selnotro.atwork.modules.chat.presenter.IChatViewRefreshUIPresenter

abstract class FavoriteReferenceDetailBasicView<T: ChatPostMessage> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs), IRefreshReferencingView<T> {
    var presenter: IChatViewRefreshUIPresenter<T>? = null

    init {
        // Runs during this constructor, before any subclass property such as a binding is
        // initialized.
        findViews(context)
    }

    open fun findViews(context: Context) {

    }

    abstract fun replyView(): TextView

    fun refreshReferenceUI(referenceMessage: ReferenceMessage) {

        replyView().text = referenceMessage.reply

        val chatPostMessage = referenceMessage.referencingChatMessage

        // T is erased, so this cast is unchecked; the referenced message must match the view's
        // type.
        refreshUI(chatPostMessage as T)

    }


    override fun refreshUI(message: T) {
        super<IRefreshReferencingView>.refreshUI(message)

        presenter?.refreshItemView(message)
    }
}
