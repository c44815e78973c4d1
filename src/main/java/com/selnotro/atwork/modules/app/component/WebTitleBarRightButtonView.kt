/*
 * The buttons a web page puts into the web view's title bar: each item of the page's list
 * ({"title", "action"}) shows as its title, and a tap hands its action, a script, to be run in the page.
 */
package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONArray

class WebTitleBarRightButtonView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Shows the page's [items] in place of the buttons shown before (none for null); a tap gives [run] the item's action. */
    fun setButtons(items: JSONArray?, run: (String) -> Unit) {
        removeAllViews()
        for (i in 0 until (items?.length() ?: 0)) {
            val item = items!!.optJSONObject(i) ?: continue
            addView(TextView(context).apply {
                text = item.optString("title")
                setOnClickListener { run(item.optString("action")) }
            })
        }
    }
}
