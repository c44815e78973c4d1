/*
 * Stands in for favorites with no dedicated view. It inflates item_favorite_unknown and looks up
 * favorite_text, but showContent leaves the layout exactly as inflated, whatever data it receives.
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
class FavoriteUnknownItemView(context: Context) : FavoriteBaseItemView(context) {

    var ivText: TextView? = null

    override fun findOtherView(parentView: View?) {
        ivText = parentView?.findViewById(R.id.favorite_text)
    }

    override fun registerListener() {
    }

    /**
     * Nothing from data, favId or key is displayed, so every unknown item looks the same.
     */
    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {

    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_unknown
    }



}
