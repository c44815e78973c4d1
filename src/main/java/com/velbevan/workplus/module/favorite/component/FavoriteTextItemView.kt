/*
 * Shows a favorited text message. The JSON "content" is converted by TextMsgHelper.getShowText and
 * set on favorite_text, then given to AutoLinkHelper to set up links and to BingHelper to
 * highlight the search key. The activity is kept because the link helper takes it as an argument.
 */
package com.velbevan.workplus.module.favorite.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.modules.bing.util.BingHelper
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.util.TextMsgHelper

import org.json.JSONObject

@SuppressLint("ViewConstructor")
class FavoriteTextItemView(val activity: Activity) : FavoriteBaseItemView(activity) {


    var ivText: TextView? = null

    override fun findOtherView(parentView: View?) {
        ivText = parentView?.findViewById(R.id.favorite_text)
    }

    override fun registerListener() {

    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        ivText?.text = TextMsgHelper.getShowText(data.optString("content", ""))

        // The whole block is skipped when favorite_text was not found, so the text set above gets
        // neither links nor highlighting.
        ivText?.let {
            AutoLinkHelper.getInstance().setCommonLink(activity, it, TextMsgHelper.getShowText(data.optString("content", "")), false)
            // Highlighting runs after links are set up. key is passed through unchanged and may be
            // null.
            BingHelper.highlightKey(it, key)
        }
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_text
    }

}
