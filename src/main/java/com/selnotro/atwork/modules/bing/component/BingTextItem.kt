/*
 * Shows one piece of plain text in an inflated label; each call to setTextContent replaces the
 * label's text, so the same view can be rebound to new content.
 */
package com.selnotro.atwork.modules.bing.component

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.TemBingTextBinding

@SuppressLint("ViewConstructor")
class BingTextItem(context: Context): LinearLayout(context)  {

    val binding = inflate(TemBingTextBinding::inflate)

    fun setTextContent(content: String) {
        binding.tvTextLabel.text = content
    }

}
