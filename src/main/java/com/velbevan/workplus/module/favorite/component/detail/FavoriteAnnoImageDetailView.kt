/*
 * Shows an annotated image chat message inside a favorite detail screen. The view inflates its
 * binding and then hands itself to an AnnoImageChatViewRefreshUIPresenter as the
 * IAnnoImageChatView, so the presenter reaches the image list and the comment text through the
 * overrides below. refreshUI only forwards each message to that presenter.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentFavoriteAnnoImageDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter

class FavoriteAnnoImageDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IAnnoImageChatView {

    private lateinit var presenter: AnnoImageChatViewRefreshUIPresenter

    /**
     * Declared above the init block, so the binding already exists when the presenter receives
     * this view.
     */
    private val binding = inflate(ComponentFavoriteAnnoImageDetailBinding::inflate)

    init {
        presenter = AnnoImageChatViewRefreshUIPresenter(context, this)
    }


    /**
     * This layout has no comment-and-status area, so null is returned.
     */
    override fun commentAndSomeStatusInfoView(): View? {
        return null
    }

    override fun mediaContentView(): RecyclerView {
        return binding.rvImageContent
    }

    override fun commentView(): TextView {
        return binding.tvComment
    }

    fun refreshUI(message: AnnoImageChatMessage) {
        presenter.refreshItemView(message)
    }
}
