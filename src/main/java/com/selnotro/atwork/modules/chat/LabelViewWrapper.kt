/*
 * Bundles the views of one label: its container, one or two icons and a text.
 */
package com.selnotro.atwork.modules.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView

data class LabelViewWrapper(
        val parentLabel: View,
        val ivLabel0: ImageView,
        val ivLabel1: ImageView? = null,
        val tvLabel: TextView
) {

    /**
     * Delegates with ivLabel1 left null, for single-icon labels.
     */
    constructor(parentLabel: View,
                ivLabel0: ImageView,
                tvLabel: TextView): this(parentLabel, ivLabel0, null, tvLabel) {

    }
}
