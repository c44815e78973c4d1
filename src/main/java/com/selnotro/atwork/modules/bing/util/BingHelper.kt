/*
 * Small bing helpers shared by the bing screens, the chat's bing items, search and the bing
 * notification: the bing id a message belongs to, the text shown for a reply or a search hit,
 * keyword highlighting, the bing watermark, and a stand-in chat session for a bing (what the image
 * viewer needs to know about where the pictures come from).
 */
package com.selnotro.atwork.modules.bing.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.SourceType
import com.selnotro.atwork.infrastructure.model.bing.SearchBingItem
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage
import com.selnotro.atwork.modules.bing.model.BingRoom
import com.selnotro.watermark.core.WaterMarkUtil

object BingHelper {

    /** A bing's own id, or for a reply the bing it is sent to. */
    @JvmStatic
    fun getBingId(message: ChatPostMessage): String =
        (message as? BingPostMessage)?.mBingId ?: message.to.orEmpty()

    /** What a notification shows for a reply: its kind ("[Image]" ...) or its text. */
    @JvmStatic
    fun getChatMsgContent(message: ChatPostMessage): String =
        message.sessionShowTitle ?: message.searchAbleString.orEmpty()

    /** The text of a search hit: the bing's own text, or the reply that matched. */
    @JvmStatic
    fun getQueryBingShowText(item: SearchBingItem): String = item.title.orEmpty()

    /** Colours the first occurrence of key in the text view's text; no key or no match leaves it as it is. */
    @JvmStatic
    fun highlightKey(textView: TextView, key: String?) {
        val text = textView.text?.toString()
        if (key.isNullOrEmpty() || text.isNullOrEmpty()) {
            return
        }
        val start = text.indexOf(key, ignoreCase = true)
        if (-1 == start) {
            return
        }
        val color = SkinThemeResource.getColor(textView.context, R.color.skin_secondary)
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /** Lays the login user's watermark over the view when the domain shows one on bings. */
    @JvmStatic
    fun setWaterMark(context: Context, view: View?) {
        view ?: return
        if ("show".equals(DomainSettingsManager.getInstance().handleBingWatermarkFeature(), ignoreCase = true)) {
            view.visibility = View.VISIBLE
            WaterMarkUtil.setLoginUserWatermark(context, view, -1, -1, "")
        } else {
            view.visibility = View.GONE
        }
    }

    /** A session standing for the bing: its discussion, or its sponsor for a bing to users. */
    @JvmStatic
    fun makeFakeSession(bingRoom: BingRoom): Session {
        val session = Session()
        if (SourceType.DISCUSSION == bingRoom.mSourceType) {
            session.identifier = bingRoom.mDiscussionId
            session.type = SessionType.Discussion
            session.orgId = bingRoom.mOrgCode
        } else {
            session.identifier = bingRoom.mSponsorUserId
            session.type = SessionType.User
        }
        session.mDomainId = bingRoom.mBingDomainId
        return session
    }
}
