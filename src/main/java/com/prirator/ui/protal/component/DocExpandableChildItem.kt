/*
 * One volume row in the lists of spaces: the volume's icon and name, and a more button that hands
 * the volume to the listener. In the move, copy, save and send modes the more button is hidden.
 */
package com.prirator.ui.protal.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.prirator.DocOpsNormalMode
import com.prirator.R
import com.prirator.model.Volume
import com.prirator.ui.inter.IVolumeItemListener

class DocExpandableChildItem(
    context: Context,
    private val listener: IVolumeItemListener?,
    private val moveMode: Int
) : RelativeLayout(context) {

    private lateinit var ivDocExpandType: ImageView
    private lateinit var ivMore: ImageView
    private lateinit var tvChildName: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_doc_expandable_child, this)
        initView(view)
    }

    fun setTitle(volume: Volume?) {
        tvChildName.text = volume?.name ?: ""
        ivDocExpandType.setImageResource(
            when (volume?.volumeType) {
                "org" -> R.mipmap.icon_default_org
                "discussion", "org_discussion", "template_discussion" -> R.mipmap.icon_groupchat
                else -> R.mipmap.icon_doc_folder
            }
        )
        ivMore.visibility = if (moveMode == DocOpsNormalMode && volume != null) View.VISIBLE else View.GONE
        ivMore.setOnClickListener {
            listener?.onVolumeMoreClick(volume)
        }
    }

    private fun initView(view: View) {
        ivDocExpandType = view.findViewById(R.id.iv_doc_expand_type)
        ivMore = view.findViewById(R.id.iv_more)
        ivMore.setImageResource(R.mipmap.icon_more_dark_horizontal)
        tvChildName = view.findViewById(R.id.tv_child_name)
    }
}
