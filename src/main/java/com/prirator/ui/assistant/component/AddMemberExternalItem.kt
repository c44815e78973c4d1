/*
 * Inflates a row for typing an outside member's identifier and checks that identifier when the
 * user leaves the field. The views are bound in init before the listener is attached, so the
 * listener can rely on them.
 */
package com.prirator.ui.assistant.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.selnotro.atwork.infrastructure.utils.PatternUtils
import com.prirator.R

class AddMemberExternalItem(context: Context): LinearLayout(context) {

    private lateinit var ivDelete: ImageView

    private lateinit var edMemberId: EditText

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_add_external_member_item, this)
        initViews(view)
        initListener()
    }

    private fun initViews(view: View) {
        edMemberId = view.findViewById(R.id.ed_member_id)
        ivDelete = view.findViewById(R.id.iv_delete_member)
    }

    private fun initListener() {
        // Gaining focus returns at once, so the check runs only on focus loss. The text passes if
        // it looks like a mobile number or an email. Only when both checks fail is the field error
        // set; for example, "abc" fails both and gets the tip.
        edMemberId.setOnFocusChangeListener { view, focus ->
            if(focus) return@setOnFocusChangeListener
            with(edMemberId.text.toString()) {
                val isMobile = PatternUtils.isMobile(this)
                val isEmail = PatternUtils.isEmail(this)
                if(!isMobile && !isEmail){
                    edMemberId.error = context.getString(R.string.doc_email_or_mobile_error_tip)
                }
            }
        }
    }
}
