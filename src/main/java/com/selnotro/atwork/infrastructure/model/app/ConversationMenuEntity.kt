/*
 * Pairs menu text content with an optional Widget, null by default.
 */
package com.selnotro.atwork.infrastructure.model.app

import com.selnotro.atwork.infrastructure.model.widget.Widget

class ConversationMenuEntity {
    var content:String = ""
    var widget: Widget? = null
}
