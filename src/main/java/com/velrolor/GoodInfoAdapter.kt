/*
 * Shows a list of PayGoodsInfo entries in a RecyclerView, one GoodInfoItemView per row.
 * onCreateViewHolder builds a bare GoodInfoItemView for every view type, the holder keeps it, and
 * onBindViewHolder pushes the entry at that position into it. Row count and contents both come
 * from payGoodsList, which updateData replaces as a whole.
 */
package com.velrolor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrolor.model.PayGoodsInfo

class GoodInfoAdapter(var payGoodsList: MutableList<PayGoodsInfo> = mutableListOf(), var context: Context) : RecyclerView.Adapter<GoodInfoAdapter.CommonItemViewHolder>() {

    interface OnMainHandleClickListener {
        fun onItemClick(position: Int, result: PayGoodsInfo)
    }

    /** 点击的位置监听器  */
    private var mOnMainHandleClickListener: OnMainHandleClickListener? = null

    fun setItemClickListener(itemClick: OnMainHandleClickListener) {
        this.mOnMainHandleClickListener = itemClick
    }

    fun updateData(payGoodsList: MutableList<PayGoodsInfo>) {
        this.payGoodsList = payGoodsList
        // Every row is rebound, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    class CommonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only ever passes in a GoodInfoItemView.
         */
        var bioAuthListItemView = itemView as GoodInfoItemView
    }

    override fun getItemCount(): Int {
        return payGoodsList.size
    }

    override fun onBindViewHolder(holder: CommonItemViewHolder, position: Int) {
        val info = payGoodsList[position]
        holder.bioAuthListItemView.setData(info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonItemViewHolder {
        val view = GoodInfoItemView(context)
        return CommonItemViewHolder(view)
    }

}
