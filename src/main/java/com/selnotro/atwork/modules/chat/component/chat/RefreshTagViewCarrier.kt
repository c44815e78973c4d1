/*
 * Holds a tag key, its tag text views, the remaining width, and an optional per-view refresh
 * handler.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.widget.TextView

open class RefreshTagViewCarrier @JvmOverloads constructor(open val keyId: String, open val tvTagList: List<TextView>, open val widthRemain: Int = -1) {
    var tagViewRefreshHandler: ((view: TextView) -> Boolean)? = null
}
