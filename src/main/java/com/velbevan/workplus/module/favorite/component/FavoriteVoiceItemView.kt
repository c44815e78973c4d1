/*
 * Shows a voice favorite by its length only: the integer "duration" from the JSON is written into
 * favorite_voice_text, followed by a double-quote character.
 */
package com.velbevan.workplus.module.favorite.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage

import org.json.JSONObject

@SuppressLint("ViewConstructor")
class FavoriteVoiceItemView(context: Context) : FavoriteBaseItemView(context) {

    var ivVoiceText: TextView? = null

    override fun findOtherView(parentView: View?) {
        ivVoiceText = parentView?.findViewById(R.id.favorite_voice_text)
    }

    override fun registerListener() {

    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        // A missing or non-numeric duration falls back to 0, so the label reads 0". A duration of
        // 12 reads 12".
        ivVoiceText?.text = "${data.optInt("duration", 0)}\""
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_voice
    }

}
