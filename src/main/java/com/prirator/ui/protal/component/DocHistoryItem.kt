/*
 * Shows one row of a document's edit history. init inflates the layout and caches the views, and
 * setHistoryData binds an entry together with its list position and the list size. Position 0 is
 * labelled as the latest version, and other rows get a version number counted down from the size.
 * Click, long click and the more icon forward the entry and its position to the optional listener.
 */
package com.prirator.ui.protal.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.w6s.model.doc.DocEditHistory
import com.prirator.R
import com.prirator.ui.inter.IDocHistoryItemListener
import com.prirator.utli.getDocCreateDateViewTime

class DocHistoryItem(context: Context,var listener: IDocHistoryItemListener?): RelativeLayout(context) {

    private lateinit var rootView: View
    private lateinit var tvHistoryVersion: TextView
    private lateinit var tvDocName: TextView
    private lateinit var tvDocSize: TextView
    private lateinit var ivMore: W6sIconicImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_doc_edit_history_item, this)
        initView(view)
    }

    /**
     * For example, with size 5, pos 1 shows version 4 and pos 4 shows version 1. Both branches set
     * colour and text, so a reused row never keeps the other row's style.
     */
    fun setHistoryData(item: DocEditHistory, pos: Int, size: Int) {
        if (pos == 0) {
            tvHistoryVersion.setTextColor(ContextCompat.getColor(tvHistoryVersion.context, R.color.skin_secondary))
            tvHistoryVersion.text = tvHistoryVersion.context.getString(R.string.doc_history_latest_version)

        } else {
            tvHistoryVersion.setTextColor(ContextCompat.getColor(tvHistoryVersion.context, R.color.skin_secondary_text))
            tvHistoryVersion.text = tvHistoryVersion.context.getString(R.string.doc_history_in_version, size - pos)
        }

        tvDocName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_c_note), null, null, null)
        tvDocName.text = item.docDisplayName
        tvDocSize.text = "${getDocCreateDateViewTime(item.modifyTime, "yyyy.MM.dd HH:mm")} | ${FileUtil.formatFromSize(item.size)}"

        initListener(item, pos)
    }

    private fun initView(view: View) {
        tvHistoryVersion = view.findViewById(R.id.tv_doc_version)
        tvDocName = view.findViewById(R.id.tv_docs_name)
        tvDocSize = view.findViewById(R.id.tv_docs_size)
        rootView = view.findViewById(R.id.root_view)
        ivMore = view.findViewById(R.id.iv_note_more)
    }

    private fun initListener(item: DocEditHistory, pos: Int) {
        // Returning true consumes the long press, so the click listener does not also fire.
        rootView.setOnLongClickListener {
            listener?.onDocItemLongClick(item, pos)
            return@setOnLongClickListener true
        }

        rootView.setOnClickListener { listener?.onDocItemClick(item, pos) }
        ivMore.setOnClickListener { listener?.onDocItemMoreClick(item, pos) }

    }
}
