/*
 * Shows one selectable role row: the role name plus a check indicator that is visible only for the
 * currently selected role.
 */
package com.prirator.ui.assistant.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirator.R
import com.prirator.model.DocRole

class CommonRoleItem(context: Context): ConstraintLayout(context) {

    private lateinit var tvRoleName: TextView

    private lateinit var ivRoleSelectIndicate: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_common_role_item, this)
        initViews(view)
    }

    fun setItem(docRole: DocRole, selectedId: String) {
        tvRoleName.text = docRole.name
        // Ids are compared ignoring case, so a selectedId of "ABC" marks a role whose id is "abc".
        // Any other role hides the indicator with GONE, which frees its space.
        ivRoleSelectIndicate.visibility = if (selectedId.equals(docRole.roleId.id, true)) View.VISIBLE else View.GONE
    }

    private fun initViews(view: View) {
        tvRoleName = view.findViewById(R.id.tv_role_name)
        ivRoleSelectIndicate = view.findViewById(R.id.iv_select_indicate)
    }
}
