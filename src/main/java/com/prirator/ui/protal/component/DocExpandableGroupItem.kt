/*
 * Header row for an expandable group. init inflates the group layout into this view and caches its
 * title TextView, which setTitle then fills; because the lateinit field is assigned in init, it is
 * always set before setTitle can run.
 */
package com.prirator.ui.protal.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.prirator.R

class DocExpandableGroupItem(context: Context): RelativeLayout(context) {

    private lateinit var tvTitle: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_doc_expandable_group, this)
        initView(view)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    private fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_group_title)
    }
}
