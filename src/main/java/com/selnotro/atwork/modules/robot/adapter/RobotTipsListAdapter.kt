/*
 * Shows the robot's suggested questions as rows of plain white text, one per RobotData, each
 * showing the item's key after its brace tokens are rewritten. Callers replace the backing list
 * through updateData or refreshResultData. refreshResultData also puts a fixed header row first,
 * so after it position 0 is always that header.
 */
package com.selnotro.atwork.modules.robot.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.modules.search.model.SearchAction

class RobotTipsListAdapter(var items: ArrayList<RobotData>, context: Context) : RecyclerView.Adapter<RobotTipsListAdapter.CommonItemViewHolder>() {
    private var mOnMainHandleClickListener: OnMainHandleClickListener? = null
    private var mKey = "searchKey"
    private var mSearchAction = SearchAction.DEFAULT
    var context: Context? = context

    fun setItemClickListener(itemClick: OnMainHandleClickListener) {
        mOnMainHandleClickListener = itemClick
    }

    fun updateData(items: ArrayList<RobotData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setKey(key: String) {
        mKey = key
    }




    fun setSearchAction(searchAction: SearchAction) {
        mSearchAction = searchAction
    }

    /**
     * Takes resultList itself as the backing list and inserts the header into it at index 0, so
     * three results become four rows.
     */
    fun refreshResultData(resultList: ArrayList<RobotData>) {
        items.clear()
        items = resultList
        val robotData = RobotData()
        robotData.key = "您可以问我："
        items.add(0,robotData)

        notifyDataSetChanged()
    }


    /**
     * An item with a null key shows an empty row. The order of
     * replacements matters: the two named tokens are swapped first, because the later
     * brace-to-quote step would otherwise change them too. For example, {用户} becomes the fixed
     * quoted name rather than “用户”.
     */
    override fun onBindViewHolder(holder: CommonItemViewHolder, position: Int) {

        holder.mTextView.text = ""
        items[position].key?.let { el ->
            var text = if(el.contains(YINGYONG)) el.replace(YINGYONG,"“移动考勤”") else el
            val text2 = if(text.contains(YONGHU)) text.replace(YONGHU,"“张三”") else text
            val text3 = if(text2.contains("""{""")) text2.replace("""{""","""“""") else text2
            val text4 = if(text3.contains("""}""")) text3.replace("""}""","""”""") else text3
            holder.mTextView.text = text4
        }

    }

    /**
     * Each row is a bare TextView built in code, which is why the holder can cast itemView
     * straight to TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonItemViewHolder {

        return CommonItemViewHolder(TextView(context).apply {
            setTextColor(AtworkApplicationLike.baseContext.getResources().getColor(R.color.white))
            setPadding(16,16,16,16)
        })
    }

    class CommonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTextView: TextView

        init {
            mTextView = itemView as TextView
        }


    }

    interface OnMainHandleClickListener {
        // 用户item 点击
        fun onItemClick(position: Int, result: ShowListItem)
    }

    companion object {
        const val YINGYONG = "{应用}"
        const val YONGHU = "{用户}"
    }


}
