/*
 * A section title inside a contact list; a title of -1 shows none.
 */
package com.selnotro.atwork.modules.contact.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentContactTitleBinding

class ContactTitleView(context: Context, titleRes: Int) : LinearLayout(context) {

    private val binding: ComponentContactTitleBinding = inflate(ComponentContactTitleBinding::inflate)

    init {
        // A title of -1 hides the text view instead of being passed to setText, because
        // setText(int) would look up -1 as a string resource.
        if (-1 == titleRes) {
            binding.contactTitle.visibility = View.GONE
        } else {
            binding.contactTitle.setText(titleRes)
        }
    }
}
