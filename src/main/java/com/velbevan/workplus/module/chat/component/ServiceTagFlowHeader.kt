/*
 * Header view that shows a service account's message tags in a collapsible flow layout, with at
 * most one tag checked at a time. updateServiceTagList builds a FastFlowAdapter over the given
 * list, binding each tag's label and checked style and handling clicks. A click updates isChecked
 * on the shared list items, redraws the tags, then notifies OnMessageTagClickListener.
 */
package com.velbevan.workplus.module.chat.component

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.flowlayout.FastFlowAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.HeaderServiceTagFlowBinding
import com.w6s.ctxApp
import com.w6s.module.MessageTags

@SuppressLint("ViewConstructor")
class ServiceTagFlowHeader(val ctx: Context, val listener: OnMessageTagClickListener?) : LinearLayout(ctx) {

    val binding = inflate(HeaderServiceTagFlowBinding::inflate)

    private var tagAdapater: FastFlowAdapter<MessageTags>? = null

    fun updateServiceTagList(messageTagList: ArrayList<MessageTags>) {
        tagAdapater = FastFlowAdapter(
            R.layout.view_message_tag_item2,
            messageTagList,
            { view, item, position ->
                val flVMsgTagItem: TextView = view.findViewById(R.id.tvTagName)
                // The label gets a '#' prefix, for example a tag named News shows as #News.
                flVMsgTagItem.text = "#${item.getShowName(ctx)}"
                refreshTagBg(flVMsgTagItem, item.isChecked)
            },
            { view, item, position ->
                messageTagList.forEach {
                    if (it.tagId == item.tagId) {
                        it.isChecked = !it.isChecked
                    } else {
                        it.isChecked = false
                    }
                }

                tagAdapater?.notifyDataSetChanged()

                // The listener runs after the redraw and receives the clicked item, whose
                // isChecked already holds the new state.
                listener?.clickMessageTag(item)
            },
            R.layout.view_message_tag_expand
        ) { expand, isExpand ->
            val ivExpand: ImageView = expand.findViewById(R.id.ivExpand)
            // The icon shows the collapse image while expanded and the expand image otherwise; the
            // lambda then returns false.
            ivExpand.setImageResource(if(isExpand) R.mipmap.icon_service_tag_collapse else R.mipmap.icon_service_tag_expand)
            false
        }

        binding.tfServiceTagFlow.adapter = tagAdapater
    }

    private fun refreshTagBg(view: TextView, isCheck: Boolean) {
        // A checked tag gets the tag background and white text, while an unchecked tag has no
        // background and uses the skin colour.
        view.background = if(isCheck) ContextCompat.getDrawable(ctxApp, R.drawable.bg_service_msg_tag) else null
        view.setTextColor(ContextCompat.getColor(ctxApp, if (isCheck) com.velrolor.R.color.white else R.color.skin_color_1b3c74))
    }

    interface OnMessageTagClickListener {
        fun clickMessageTag(messageTag: MessageTags)
    }

}
