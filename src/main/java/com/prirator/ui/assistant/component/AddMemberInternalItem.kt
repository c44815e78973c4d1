/*
 * Displays one internal person or organization picked as a role member, with a circular avatar, a
 * name, a path line and a delete button. The layout is inflated and the views bound in init.
 * setData fills them for one node and may run again for another node, replacing the delete click
 * handler so that taps report the new node's id to the supplied listener.
 */
package com.prirator.ui.assistant.component

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.R
import com.prirator.api.DocsCenterUrlConstantManager
import com.prirator.api.resp.RoleViewsResp
import com.prirator.ui.inter.IRoleItemDeleteListener
import com.prirator.utli.convertFullNamePath

class AddMemberInternalItem(context: Context, val listener: IRoleItemDeleteListener): LinearLayout(context) {

    private lateinit var ivAvatar: ImageView

    private lateinit var tvMemberName: TextView

    private lateinit var ivMemberPath: TextView

    private lateinit var ivDeleteMember: ImageView

    private lateinit var tvExtend: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_add_internal_member_item, this)
        initViews(view)
    }

    fun setData(node: RoleViewsResp.DocRoleNode) {
        // Nodes of type org, matched ignoring case, fall back to the organization icon, and every
        // other type uses the default photo. The same image shows while loading, on error and when
        // the model is null.
        val defaultResId = if ("org".equals(node.type, true)) R.mipmap.icon_default_org else R.mipmap.default_photo
        val options =
            RequestOptions().circleCrop().skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(defaultResId).error(defaultResId).placeholder(defaultResId)
        // The url manager turns the avatar media id into an image address. The options crop the
        // image to a circle and keep decoded resources in the disk cache.
        Glide.with(context).load(
            DocsCenterUrlConstantManager.getInstance()
                .getImageByMediaId(node.avatar)
        ).apply(options).into(ivAvatar)
        tvMemberName.text = node.name
        // For an employee with at least one position, the first position's path is used with its
        // job title appended directly. For example, path P and title T give PT before
        // convertFullNamePath formats the result.
        val fullNamePath = if ("employee".equals(node.type, true) && !ListUtil.isEmpty(node.positions)) {
            var fullNamePath = node.positions[0].fullNamePath
            if(!TextUtils.isEmpty(node.positions[0].jobTitle)) {
                fullNamePath += node.positions[0].jobTitle
            }
            fullNamePath
        } else {
            node.fullNamePath
        }
        ivMemberPath.text = convertFullNamePath(fullNamePath)
        // The system label is set after the extension label, so a node flagged both ways shows the
        // default-role text.
        if (node.extended) tvExtend.text = context.getString(R.string.doc_role_extension)
        if (node.system) tvExtend.text = context.getString(R.string.doc_role_default)

        ivDeleteMember.setOnClickListener {
            listener.onInternalItemDelete(node.id)
        }
    }

    private fun initViews(view: View) {
        ivAvatar = view.findViewById(R.id.iv_member_avatar)
        tvMemberName = view.findViewById(R.id.tv_member_name)
        ivMemberPath = view.findViewById(R.id.iv_member_path)
        ivDeleteMember = view.findViewById(R.id.iv_delete_member)
        tvExtend = view.findViewById(R.id.tv_memeber_extend)
    }

}
