/*
 * Binds NoteFuncEntity items to NoteFuncItemView rows built in code. A row click is forwarded to
 * the NoteFuncViewListener set through setNoteFuncListener or mListener.
 */
package com.selnotro.atwork.modules.note.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.note.bean.NoteFuncEntity
import com.selnotro.atwork.modules.note.component.NoteFuncItemView
import java.util.ArrayList

class NoteFuncPagerItemGroupAdapter(val context: Context, dataList: ArrayList<NoteFuncEntity>) :
    BaseQuickAdapter<NoteFuncEntity, NoteFuncItemVH>(
        dataList
    ) {

    var mListener: NoteFuncPagerAdapter.NoteFuncViewListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteFuncItemVH {
        return NoteFuncItemVH(NoteFuncItemView(context))
    }

    override fun convert(helper: NoteFuncItemVH?, item: NoteFuncEntity?) {
        item?.let {
            helper?.run {
                noteFuncItem.setData(item)
            }
        }

        // mListener is read only when the row is clicked, so a listener set after binding still
        // receives clicks. If no listener is set, the click does nothing.
        helper?.run {
            noteFuncItem.setOnClickListener {
                // item!! throws on click if the row was bound with a null item.
                mListener?.itemClick(item!!)
            }
        }
    }

    fun setNoteFuncListener(l: NoteFuncPagerAdapter.NoteFuncViewListener){
        mListener = l
    }
}
