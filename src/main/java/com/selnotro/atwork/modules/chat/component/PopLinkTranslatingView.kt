/*
 * Over the chat input, the card a typed link would become: while the page is read, a spinner;
 * then its title, summary and cover, which a tap sends as a shared link; or "no preview" when the
 * page could not be read.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentPopLinkTranslatingWindowBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class PopLinkTranslatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = inflate(ComponentPopLinkTranslatingWindowBinding::inflate)

    private var articleItem: ArticleItem? = null

    /**
     * Gets the card when it is tapped.
     */
    var onCardClickListener: ((ArticleItem) -> Unit)? = null

    init {
        visibility = GONE
        binding.rlUrlCard.setOnClickListener {
            articleItem?.let { onCardClickListener?.invoke(it) }
        }
    }

    fun showLoading() {
        visibility = VISIBLE
        articleItem = null
        binding.pbLoading.visibility = View.VISIBLE
        binding.rlUrlCard.visibility = View.GONE
        binding.notMatchView.visibility = View.GONE
    }

    fun showArticle(item: ArticleItem) {
        visibility = VISIBLE
        articleItem = item
        binding.pbLoading.visibility = View.GONE
        binding.notMatchView.visibility = View.GONE
        binding.rlUrlCard.visibility = View.VISIBLE
        binding.tvTitle.text = if (item.title.isNullOrEmpty()) item.url else item.title
        binding.tvContent.text = item.summary
        ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(item), binding.ivCover, ImageCacheHelper.getRectOptions(R.mipmap.default_link))
    }

    fun showNotMatch() {
        visibility = VISIBLE
        articleItem = null
        binding.pbLoading.visibility = View.GONE
        binding.rlUrlCard.visibility = View.GONE
        binding.notMatchView.visibility = View.VISIBLE
    }

    fun hide() {
        articleItem = null
        visibility = GONE
    }
}
