/*
 * Row view for one goods entry: it inflates item_good_info into itself and fills a name line and a
 * quantity line from a PayGoodsInfo.
 */
package com.velrolor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.velrolor.model.PayGoodsInfo

class GoodInfoItemView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        findViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        findViews()
    }

    lateinit var tvGoodsName: TextView
    lateinit var tvGoodsNum: TextView

    private var payGoodsInfo: PayGoodsInfo? = null

    /**
     * Both constructors call this, so the lateinit TextViews are bound before setData can run.
     * Inflating with this as the root attaches the layout's children to this RelativeLayout.
     */
    private fun findViews() {
        val inflater = LayoutInflater.from(context).inflate(R.layout.item_good_info, this)
        tvGoodsName = inflater.findViewById(R.id.tv_goods_name)
        tvGoodsNum = inflater.findViewById(R.id.tv_goods_num)
    }

    fun setData(payGoodsInfo: PayGoodsInfo) {
        this.payGoodsInfo = payGoodsInfo
        tvGoodsName.text = payGoodsInfo.goodsName
        // The quantity is converted to a string and substituted into the goods_quantity resource
        // template, so that template's placeholder must accept a string.
        tvGoodsNum.text = String.format(context.getString(R.string.goods_quantity), payGoodsInfo.quantity.toString())
    }
}
