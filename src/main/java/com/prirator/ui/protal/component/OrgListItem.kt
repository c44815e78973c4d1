/*
 * Displays one organization row with a name and a checkbox. init inflates the layout and caches
 * both views, and setData overwrites both on each bind. No click listener is set here, so the
 * checkbox only shows the isSelected value that is passed in.
 */
package com.prirator.ui.protal.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import com.prirator.R

class OrgListItem(context: Context) : RelativeLayout(context) {

    private lateinit var selector: CheckBox
    private lateinit var orgName: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_org_item, this)
        initView(view)
    }

    fun setData(orgName: String, isSelected: Boolean) {
        this.orgName.text = orgName
        selector.isChecked = isSelected
    }

    private fun initView(view: View) {
        selector = view.findViewById(R.id.org_switch_img)
        orgName = view.findViewById(R.id.org_switch_item)
    }

}
