/*
 * Supplies tag text views for a flow layout and tracks which tags the user has picked. Selection
 * is stored as strings in selectedList, so tags with equal text share one state, and getView reads
 * that list each time it builds a view to pick highlighted or plain styling.
 */
package com.velbevan.workplus.module.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class FavoriteTagAdapter : TagAdapter<String> {

    var context : Context?
    var inflater: LayoutInflater?
    var tagFlowLayout: TagFlowLayout?
    var selectedList: MutableList<String> = ArrayList()

    constructor(context: Context, inflater: LayoutInflater,
                datas: List<String>?, tagFlowLayout: TagFlowLayout?) : super(datas) {
        this.context = context
        this.inflater = inflater
        this.tagFlowLayout = tagFlowLayout

    }

    /**
     * 切换标签的选中状态
     */
    fun setTagSelected(tagStr: String) {
        // This only toggles membership and refreshes no view, so the new style appears once the
        // flow layout rebuilds its views.
        if (selectedList.contains(tagStr)) {
            selectedList.remove(tagStr)
        } else {
            selectedList.add(tagStr)
        }
    }

    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // Inflating against tagFlowLayout with attach set to false takes layout params from the
        // parent while the flow layout adds the view itself; the layout root must be a TextView or
        // the cast fails.
        val view: TextView = inflater?.inflate(R.layout.flag_adapter, tagFlowLayout,false) as TextView;
        view.text = t
        view.paint.setFakeBoldText(true)
        if (selectedList.contains(t)){
            view.background = SkinThemeResource.getDrawable(appContext, com.velrolor.R.drawable.skin_shape_secondary_radius_4)
            view.setTextColor(SkinThemeResource.getColor(appContext, com.velrolor.R.color.skin_common_background0))
        }else{
            view.background = SkinThemeResource.getDrawable(appContext, com.velrolor.R.drawable.skin_shape_common_background0_diver0_stroke)
            view.setTextColor(SkinThemeResource.getColor(appContext, com.velrolor.R.color.skin_primary))
        }
        return view
    }
}
