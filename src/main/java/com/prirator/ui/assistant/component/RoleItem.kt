/*
 * Inflates a role row and binds its name, a marker label and an arrow indicator. setRole fills the
 * row for one role, comparing it against a reference role to decide whether the marker shows.
 */
package com.prirator.ui.assistant.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.prirator.R
import com.prirator.model.DocRole

class RoleItem(context: Context): LinearLayout(context) {

    private lateinit var tvRoleName: TextView

    private lateinit var tvRoleAuth: TextView

    private lateinit var ivArrow: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_role_item, this)
        initViews(view)
    }

    fun setRole(docRole: DocRole, checkDocRole: DocRole) {
        tvRoleName.text = docRole.name
        // The marker shows only when both role ids are equal, compared case-sensitively with ==,
        // unlike the ignore-case match in CommonRoleItem. Otherwise it is GONE.
        tvRoleAuth.visibility = if(docRole.roleId.id == checkDocRole.roleId.id) View.VISIBLE else View.GONE
    }

    private fun initViews(view: View) {
        tvRoleName = view.findViewById(R.id.tv_role_name)
        tvRoleAuth = view.findViewById(R.id.tv_role_auth)
        ivArrow = view.findViewById(R.id.item_indicator)
    }
}
