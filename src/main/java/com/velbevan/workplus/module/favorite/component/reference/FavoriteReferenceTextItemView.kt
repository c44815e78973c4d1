/*
 * Shows a referenced plain text message inside a favorite item. It binds the shared text layout
 * and hands its content, author and reply views to a text refresh presenter built from the
 * activity and this view.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemFavoriteReferenceTextBinding
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter

class FavoriteReferenceTextItemView(activity: Activity): FavoriteReferenceBasicItemView(activity), ITextChatView {

    private val binding = ItemFavoriteReferenceTextBinding.bind(this)

    override fun registerListener() {

    }

    override fun findOtherView(parentView: View?) {

    }

    override fun getFavoriteLayout(): Int = R.layout.item_favorite_reference_text

    override fun contentView(): TextView = binding.tvContent

    override fun authorNameView(): TextView = binding.tvTitle

    override fun replyView(): TextView = binding.tvReply

    /**
     * This comes after the binding field, so contentView already returns a bound view when the
     * presenter is created.
     */
    init {
        TextChatViewRefreshUIPresenter(activity, this).also {
            chatViewRefreshUIPresenter = it
        }
    }
}
