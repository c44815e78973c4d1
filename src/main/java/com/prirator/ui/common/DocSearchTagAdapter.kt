/*
 * Supplies one TextView tag for each string shown in a TagFlowLayout, inflated from
 * doc_search_tag_item and coloured black.
 */
package com.prirator.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.prirator.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class DocSearchTagAdapter(context: Context, inflater: LayoutInflater, datas: List<String>?, var tagFlowLayout: TagFlowLayout?) : TagAdapter<String>(datas) {
    //    データ
    var selectedList: MutableList<String> = arrayListOf()
    var inflater: LayoutInflater? = inflater
    var context: Context? = context

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // Passing tagFlowLayout with attachToRoot false gives the view layout params without
        // adding it; the layout's root must be a TextView or the cast throws.
        var view = inflater?.inflate(R.layout.doc_search_tag_item, tagFlowLayout, false) as TextView
        view.text = t;
        //        viewの色を変更
        view.setTextColor(context!!.resources!!.getColor(R.color.black))
        return view
    }
}
