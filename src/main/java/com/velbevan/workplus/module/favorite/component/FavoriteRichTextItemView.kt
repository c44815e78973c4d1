/*
 * Renders a favorited rich-text item by passing the JSON "content" string to JsonToRichTextUtil,
 * which builds the text and image views inside ll_container, and turns every tap or long press on
 * that text or those images into a local broadcast carrying the favorite. findOtherView must have
 * run before showContent, because showContent dereferences llContainer with !! and throws if it is
 * still null. Taps and long presses put the favorite under the same extra key and differ only in
 * the broadcast action.
 */
package com.velbevan.workplus.module.favorite.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velrolor.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil
import com.w6s.model.favorite.Favorite

import org.json.JSONObject

/**
 * The favorite passed at construction is captured by all four callbacks and sent as the broadcast
 * payload, so each instance stays tied to that one favorite.
 */
@SuppressLint("ViewConstructor")
class FavoriteRichTextItemView(val activity: Activity, favorite: Favorite) : FavoriteBaseItemView(activity) {

    /**
     * Null until findOtherView runs, and still null if the inflated layout has no ll_container.
     */
    var llContainer: LinearLayout? = null

    override fun findOtherView(parentView: View?) {
        llContainer = parentView?.findViewById(R.id.ll_container)
    }

    override fun registerListener() {

    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        // A missing "content" field reaches the builder as an empty string, because optString
        // never returns null.
        JsonToRichTextUtil.showContentView(activity, llContainer!!, data.optString("content"), false, object : JsonToRichTextUtil.TextAndImgOnLongClickLister {

            override fun onLongClickText() {
                val clickIntent = Intent("ACTION_RICH_TEXT_LONG_CLICK")
                // Favorite must implement Parcelable, or this cast throws ClassCastException when
                // the user long-presses.
                clickIntent.putExtra("DATA_RICH_TEXT_CLICK", favorite as Parcelable?)
                LocalBroadcastManager.getInstance(context).sendBroadcast(clickIntent)
            }

            override fun onLongClickImg() {
                val clickIntent = Intent("ACTION_RICH_TEXT_LONG_CLICK")
                clickIntent.putExtra("DATA_RICH_TEXT_CLICK", favorite as Parcelable?)
                LocalBroadcastManager.getInstance(context).sendBroadcast(clickIntent)
            }

            // Taps on text and on images send the same action and payload, so a receiver cannot
            // tell which of the two was tapped.
            override fun onClickText() {
                val clickIntent = Intent("ACTION_RICH_TEXT_CLICK")
                clickIntent.putExtra("DATA_RICH_TEXT_CLICK", favorite as Parcelable?)
                LocalBroadcastManager.getInstance(context).sendBroadcast(clickIntent)
            }

            override fun onClickImg() {
                val clickIntent = Intent("ACTION_RICH_TEXT_CLICK")
                clickIntent.putExtra("DATA_RICH_TEXT_CLICK", favorite as Parcelable?)
                LocalBroadcastManager.getInstance(context).sendBroadcast(clickIntent)
            }
        })
    }

    /**
     * The layout comes from the com.selnotro.atwork R class, while the imported com.velrolor R
     * is used only for the ll_container id.
     */
    override fun getFavoriteLayout(): Int {
        return com.selnotro.atwork.R.layout.item_favorite_rich_text
    }

}
