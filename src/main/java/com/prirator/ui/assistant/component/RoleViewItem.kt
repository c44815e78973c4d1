/*
 * Renders one member of a role view: an avatar or organization logo, a name, a department path,
 * the role's localized name and an extension or default label. The constructor inflates the layout
 * and binds the views. setData then fills them from a DocRoleNode and can run again when the row
 * is reused, because it resets the label and rebinds the delete handler. The listener may be null,
 * in which case delete taps do nothing.
 */
package com.prirator.ui.assistant.component

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.R
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.api.resp.RoleViewsResp
import com.prirator.model.RoleId
import com.prirator.ui.inter.IDeleteDocRoleViewItemListener
import com.prirator.utli.canManagerUser
import com.prirator.utli.convertFullNamePath

class RoleViewItem(
    context: Context,
    val acl: Int,
    val listener: IDeleteDocRoleViewItemListener?
): RelativeLayout(context) {

    private lateinit var ivAvatar: ImageView

    private lateinit var tvUsername: TextView

    private lateinit var tvDeptName: TextView

    private lateinit var tvRoleExtend: TextView

    private lateinit var tvRoleName: TextView

    private lateinit var ivDeleteNode: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_role_view_item, this)
        initViews(view)
    }

    fun setData(docRoles: List<RoleId>, node: RoleViewsResp.DocRoleNode, showExpand: Boolean) {
        // The org type, matched ignoring case, picks the organization icon as fallback, error and
        // placeholder image. Every other type gets the default photo.
        val defaultResId = if ("org".equals(node.type, true)) R.mipmap.icon_default_org else R.mipmap.default_photo
        val options =
            RequestOptions().circleCrop().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(defaultResId).error(defaultResId).placeholder(defaultResId)
        Glide.with(context).load(
            DocsCenterUrlConstantManager.getInstance()
                .getImageByMediaId(node.avatar)
        ).apply(options).into(ivAvatar)
        // 设置组织的logo
        if (!TextUtils.isEmpty(node.logo)) {
            // A non-empty logo starts a second request into the same ImageView, which replaces the
            // avatar request. Organizations with a logo therefore end up showing the logo.
            Glide.with(context).load(
                DocsCenterUrlConstantManager.getInstance()
                    .getImageByMediaId(node.logo)
            ).apply(options).into(ivAvatar)
        }

        tvUsername.text = node.name
        // For an employee with at least one position, the first position's path is joined directly
        // to its job title. For example, path P and title T give PT before convertFullNamePath
        // formats it for display.
        val fullNamePath = if ("employee".equals(node.type, true) && !ListUtil.isEmpty(node.positions)) {
            var fullNamePath = node.positions[0].fullNamePath
            if(!TextUtils.isEmpty(node.positions[0].jobTitle)) {
                fullNamePath += node.positions[0].jobTitle
            }
            fullNamePath
        } else {
            node.fullNamePath
        }
        tvDeptName.text = convertFullNamePath(fullNamePath)
        tvRoleName.text = node.getNameI18n(context)
        // The label is cleared first so that a reused row does not keep text from an earlier node.
        // A label appears only when showExpand is true, and the system label wins over the
        // extension label when both flags are set.
        tvRoleExtend.text = ""
        if (node.extended && showExpand) {
                tvRoleExtend.text = context.getString(R.string.doc_role_extension)
            }
            if (node.system && showExpand) {
                tvRoleExtend.text = context.getString(R.string.doc_role_default)
            }
        ivDeleteNode.visibility = if (canManagerUser(acl)) View.VISIBLE else View.GONE
        // Tapping passes the whole node, not just its id, to the listener. A null listener makes
        // the tap a no-op.
        ivDeleteNode.setOnClickListener {
            listener?.onDelete(node)
        }
    }

    private fun initViews(view: View) {
        ivAvatar = view.findViewById(R.id.iv_avatar)
        tvUsername = view.findViewById(R.id.tv_username)
        tvDeptName = view.findViewById(R.id.tv_dept_name)
        tvRoleExtend = view.findViewById(R.id.tv_role_extend)
        tvRoleName = view.findViewById(R.id.tv_role_name)
        ivDeleteNode = view.findViewById(R.id.iv_delete_node)
    }
}
