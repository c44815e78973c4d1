/*
 * Shows a single department node name. The constructor inflates item_department_node into this
 * view, and setNodeName replaces the text each time it is called.
 */
package com.velbevan.workplus.module.contact.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R

class NodePathItemView (context: Context): RelativeLayout(context){

    private var nodeName: TextView

    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = mInflater.inflate(R.layout.item_department_node, this)
        nodeName = view.findViewById(R.id.department_node_name)
    }

    fun setNodeName(name: String){
        nodeName.text = name
    }
}
