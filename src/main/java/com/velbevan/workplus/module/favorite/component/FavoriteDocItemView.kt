/*
 * Shows a favorited document as a row with its name and a summary line naming the sender, both
 * read from the attached DocChatMessage rather than the JSON payload.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.manager.UserManager
import org.json.JSONObject

class FavoriteDocItemView(context: Context) : FavoriteBaseItemView(context) {
    var mTvFileName: TextView? = null
    var mTvSummary: TextView? = null
    val padding = DensityUtil.dip2px(8f)

    override fun findOtherView(parentView: View?) {
        mTvFileName = parentView?.findViewById(R.id.tv_file_name)
        mTvSummary = parentView?.findViewById(R.id.tv_note_summary)
    }

    override fun registerListener() {
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_doc
    }

    /**
     * dataMessage must be a DocChatMessage or the cast throws. Because super is not called, no
     * presenter refresh happens for these rows.
     */
    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        val docChatMessage = dataMessage as DocChatMessage
        mTvFileName?.text = docChatMessage.name
        // The summary is set only when the sender is found by user id and domain; otherwise it
        // is left empty.
        mTvSummary?.text = ""
        UserManager.getInstance().queryUserInSyncByUserId(context, docChatMessage.from, docChatMessage.mFromDomain)?.run {
            mTvSummary?.text = context.getString(com.prirator.R.string.send_doc_note_summary, showName, docChatMessage.name)
        }
    }
}
