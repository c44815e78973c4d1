/*
 * Shows a referenced text message inside a favorite item, using the same text layout and binding
 * as the plain text reference view. A text refresh presenter is given the activity and this view,
 * then registered on the base view.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceTextBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter

class FavoriteReferenceRichTextItemView(activity: Activity): FavoriteReferenceBasicItemView(activity), ITextChatView {
    private val binding = ItemFavoriteReferenceTextBinding.bind(this)
    override fun findOtherView(parentView: View?) {

    }

    override fun registerListener() {

    }

    /**
     * Property initializers and init blocks run in declaration order, so binding is set before
     * this runs and the presenter can reach contentView through this view.
     */
    init {
        TextChatViewRefreshUIPresenter(activity, this).also {
            chatViewRefreshUIPresenter = it
        }


    }

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_text

    override fun contentView(): TextView  = binding.tvContent

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView  = binding.tvReply
}
