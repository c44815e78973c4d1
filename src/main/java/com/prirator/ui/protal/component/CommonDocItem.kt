/*
 * Renders one document or folder row in a list. The constructor inflates the row layout into this
 * RelativeLayout and caches its child views, then setDocData is called on each bind to set
 * visibility, icons, name, deadline, path and description from a DocShower. The favorite checkbox
 * and the more icon forward clicks to the optional listener, which is rebound on every call so
 * callbacks receive the document bound last. DocItemParams is fixed per item, and its moveMode and
 * showDocPath values decide which controls appear.
 */
package com.prirator.ui.protal.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.prirator.DocOpsNormalMode
import com.prirator.DocOpsSelectMode
import com.prirator.R
import com.prirator.api.request.DocItemParams
import com.prirator.model.DocShower
import com.prirator.ui.inter.IDocItemFunctionListener
import com.prirator.utli.docDirShowMore
import com.prirator.utli.getDeadlineText
import com.prirator.utli.getDocCreateDateViewTime
import com.prirator.utli.getDocRemotePath

import utils.FileMediaTypeUtil

class CommonDocItem(context: Context,
                    var listener: IDocItemFunctionListener?,
                    val docItemParams: DocItemParams): RelativeLayout(context) {

    /**
     * These views are lateinit, so initView must assign them from init before setDocData touches
     * them.
     */
    private lateinit var viewSelectMode: View
    private lateinit var cbSelectIcon: CheckBox
    private lateinit var cbFlagIcon: CheckBox
    private lateinit var ivDocType: ImageView
    private lateinit var ivSharedIndicator: ImageView
    private lateinit var ivMore: ImageView
    private lateinit var tvDocName: TextView
    private lateinit var tvDocDesc: TextView
    private lateinit var viewOverdue: View
    private lateinit var tvOverdueDate: TextView
    private lateinit var tvDocPath: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_docs_item, this)
        initView(view)
    }

    /**
     * selectMode or moveMode DocOpsSelectMode reveals the select area. The more icon shows only outside select
     * mode with moveMode DocOpsNormalMode, and for folders only when docDirShowMore accepts the acl; otherwise it
     * is INVISIBLE, so it keeps its space. A single-select list never shows the checkbox.
     */
    fun setDocData(shower: DocShower, selectMode: Boolean, isSelected: Boolean, singleSelect: Boolean) {
        // 选择模式
        viewSelectMode.visibility = if (selectMode || docItemParams.moveMode == DocOpsSelectMode) View.VISIBLE else View.GONE
        // 已收藏
        cbFlagIcon.visibility = if (!selectMode && "favorite" == shower.collectionType()) View.VISIBLE else View.GONE
        // 默认更多 隐藏
        ivMore.visibility = if (!selectMode && docItemParams.moveMode == DocOpsNormalMode && (docDirShowMore(shower.acl()) || !shower.docType().equals(DocTypeDir, true))) View.VISIBLE else View.INVISIBLE
        // 文件图标
        if (shower.docType().equals(DocTypeFile, true)) ivDocType.setImageResource(FileMediaTypeUtil.getFileTypeByExtension(shower.fileExtension()))
        // 文件夹图标
        if (shower.docType().equals(DocTypeDir, true)) {
            // 文件夹
            ivDocType.setImageResource(R.mipmap.icon_doc_folder)
            // 目录的单选
            cbSelectIcon.visibility = if (!singleSelect && selectMode) View.VISIBLE else View.GONE
        } else {
            // Non-folder rows also show the checkbox in moveMode DocOpsSelectMode even when selectMode is false,
            // while folders show it only in select mode.
            cbSelectIcon.visibility = if (!singleSelect && (selectMode || docItemParams.moveMode == DocOpsSelectMode)) View.VISIBLE else View.GONE
        }
        // 共享图标
        ivSharedIndicator.visibility = View.GONE
        tvDocName.text = StringUtils.middleEllipse(shower.docDisplayName(), 35, 8, 8, 8)
        // 文档过期时间
        if (shower.expireTime() < 9999999999999L) {
            // Only expire times below 9999999999999L show the overdue tip and its deadline text;
            // any value at or above that hides both views.
            viewOverdue.visibility = View.VISIBLE
            tvOverdueDate.apply {
                visibility = View.VISIBLE
                text = getDeadlineText(shower.expireTime())
            }
        } else {
            viewOverdue.visibility = View.GONE
            tvOverdueDate.visibility = View.GONE
        }

        // 显示文档路径
        if (docItemParams.showDocPath) {
            tvDocPath.visibility =  View.VISIBLE
            tvDocPath.text = getDocRemotePath(shower.docRemotePath())
        }

        // 创建时间、创建者
        tvDocDesc.text = getDocDesc(shower)

        // isSelected is applied whether or not the checkbox is visible.
        cbSelectIcon.isChecked = isSelected

        // Listeners are reattached on every bind so they capture this shower rather than one from
        // an earlier bind.
        initListener(shower)
    }

    /**
     * Builds "size · owner time label". For example, a file with createTime 1000 and modifyTime
     * 2000 gets its size, the owner, the formatted creation time and the update string, while
     * equal times give the create string. Folders skip the size part, and unreachable documents
     * get only the not-authorized-or-deleted message.
     */
    private fun getDocDesc(doc: DocShower): String {
        if (!doc.reachable()) {
            return context.getString(R.string.doc_not_auth_or_deleted)
        }

        val stringBuilder = StringBuilder()
        // This comparison is case-sensitive, so only an exact "file" type adds the size prefix.
        if (doc.docType() == DocTypeFile) {
            stringBuilder.append(FileUtil.formatFromSize(doc.fileSize()))
            stringBuilder.append(" · ")
        }
        stringBuilder.append(doc.ownerName()).append(" ")
        stringBuilder.append(getDocCreateDateViewTime(doc.createTime(), "yyyy-MM-dd HH:mm")).append(" ")
        if (doc.modifyTime() > doc.createTime()) {
            stringBuilder.append(context.getString(R.string.doc_updated))
        } else {
            stringBuilder.append(context.getString(R.string.doc_create))
        }

        return stringBuilder.toString()
    }

    private fun initView(view: View) {
        viewSelectMode = view.findViewById(R.id.fl_select_mode_layout)
        cbSelectIcon = view.findViewById(R.id.ck_docs_select)
        cbFlagIcon = view.findViewById(R.id.ck_docs_flag)
        ivDocType = view.findViewById(R.id.iv_docs_type)
        ivSharedIndicator = view.findViewById(R.id.iv_docs_shared_indicate)
        ivMore = view.findViewById(R.id.iv_docs_more)
        tvDocName = view.findViewById(R.id.tv_docs_name)
        tvDocDesc = view.findViewById(R.id.tv_desc)
        viewOverdue = view.findViewById(R.id.fl_doc_other_tip_layout)
        tvOverdueDate = view.findViewById(R.id.tv_overdue_tip)
        tvDocPath = view.findViewById(R.id.tv_docs_path)
    }

    /**
     * Both clicks call the listener only if it is set; the more click also passes
     * docItemParams.isFavorite.
     */
    private fun initListener(doc: DocShower) {
        cbFlagIcon.setOnClickListener { listener?.onDocFavoriteClick(doc) }
        ivMore.setOnClickListener { listener?.onDocItemMoreClick(doc,docItemParams.isFavorite) }
    }
}
