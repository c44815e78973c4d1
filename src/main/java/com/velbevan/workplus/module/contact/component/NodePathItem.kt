/*
 * Draws one breadcrumb segment: a department name followed by an arrow. The init block inflates
 * the layout into this view and keeps the two child views. showPath then sets the text and the
 * style for the segment's place in the path.
 */
package com.velbevan.workplus.module.contact.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.R

@SuppressLint("ViewConstructor")
class NodePathItem(context: Context) : LinearLayout(context) {
    private var pathName: TextView
    private var pathArrow: ImageView

    init {//LayoutInflater的实例
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing this as root attaches the inflated layout to this LinearLayout, so both lookups
        // search the attached children.
        val view = mInflater.inflate(R.layout.item_department_path, this)
        pathName = view.findViewById(R.id.department_path_name)
        pathArrow = view.findViewById(R.id.department_path_arrow)
    }

    fun showPath(path: String, isLastChild: Boolean){
        pathName.text = path
        // The last segment uses the primary text colour. Its arrow becomes INVISIBLE rather than
        // GONE, so it keeps its space.
        if (isLastChild) {
            pathName.setTextColor(resources.getColor(com.velrolor.R.color.skin_primary_text))
            pathArrow.visibility = View.INVISIBLE
        } else {
            pathName.setTextColor(resources.getColor(com.velrolor.R.color.skin_secondary))
            pathArrow.visibility = View.VISIBLE
        }
    }
}
