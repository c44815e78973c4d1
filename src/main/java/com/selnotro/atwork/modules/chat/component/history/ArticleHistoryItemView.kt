/*
 * Shows an article or a shared link in a message-history list: its cover, title and send time; a
 * tap opens it in the app's browser.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selnotro.atwork.databinding.ItemMessageHsitoryArticleViewBinding
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.chat.util.ArticleItemHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * The activity is kept as a property because the row's tap handler starts the browser activity
 * from it.
 */
class ArticleHistoryItemView(private val activity: Activity) : BasicHistoryItemView(activity) {

    /**
     * Kotlin runs the superclass constructor before this initializer, so binding is still
     * unassigned when the base constructor calls findViews.
     */
    val binding: ItemMessageHsitoryArticleViewBinding = inflate(ItemMessageHsitoryArticleViewBinding::inflate)

    /**
     * The body is empty because binding already holds the views, and binding is not yet assigned
     * when this runs.
     */
    override fun findViews(context: android.content.Context) {
    }

    override fun getTimeView(): TextView = binding.tvTime

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)
        // Picks one ArticleItem. For an ArticleChatMessage it is the first of its articles, null
        // when the list is null or empty, so a message with three articles shows only the first.
        // For a ShareChatMessage it is its content. Any null result returns early, after the send
        // time is already set.
        val article: ArticleItem = when (message) {
            is ArticleChatMessage -> message.articles?.firstOrNull()
            is ShareChatMessage -> message.content
            else -> null
        } ?: return
        binding.tvContent.text = article.title
        ImageCacheHelper.displayImage(ArticleItemHelper.getCoverUrl(article), binding.ivCover, ImageCacheHelper.getImageOptions())
        // The listener is replaced on each refresh and holds this article. A null or empty url
        // makes the tap do nothing.
        binding.vRoot.setOnClickListener {
            if (!article.url.isNullOrEmpty()) {
                activity.startActivity(WebViewActivity.getIntent(activity, WebViewControlAction.newAction().setUrl(article.url).setTitle(article.title)))
            }
        }
    }
}
