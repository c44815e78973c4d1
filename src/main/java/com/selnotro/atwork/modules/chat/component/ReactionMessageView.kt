/*
 * Renders a message's reactions as nested flow layouts. An outer tag flow holds one row per
 * reaction, and each row has an inner tag flow whose first chip is the sticker and whose other
 * chips are the names of reacting users. Rows longer than MaxFlowItems are cut short and end with
 * an ellipse chip that carries the hidden count. Clicks on names and on the more-popup icon are
 * forwarded to the IReactionMessageView passed to updateMessageReaction.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewMessageActionBinding
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView
import com.w6s.ctxApp
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ReactionMessageView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val binding: ViewMessageActionBinding = inflate(ViewMessageActionBinding::inflate)

    fun updateMessageReaction(iMessageReactionView: IReactionMessageView, message: ChatPostMessage) {
        // The adapter wraps message.messageReactions directly. Each row is built by position from
        // that list, not from the t argument.
        binding.tfMessageReaction.adapter = object : TagAdapter<ReactionMessage>(message.messageReactions) {
            override fun getView(parent: FlowLayout, position: Int, t: ReactionMessage?): View {
                return inflateSubView(parent, iMessageReactionView, message.messageReactions[position], message)
            }
        }
    }

    private fun inflateSubView(parent: FlowLayout, iMessageReactionView: IReactionMessageView, item: ReactionMessage, message: ChatPostMessage): View {
        val view = inflater.inflate(R.layout.view_message_action_sub, parent, false)
        val tagFlow = view.findViewById<TagFlowLayout>(R.id.tfMessageReactionSub)
        view.findViewById<ImageView>(R.id.ivMorePopup).apply {
            // Only the marker reaction shows the more icon. The click listener is set on every row
            // but fires only where the icon is visible.
            visibility = if (item.sticker == IconMorePopup) View.VISIBLE else View.GONE

            setOnClickListener {
                iMessageReactionView.onReactionMessageMoreClicked()
            }
        }

        // Returns before the sticker chip is added, which also keeps handleAddStickerItem from
        // calling first() on an empty list.
        if (item.clients.isEmpty()) return view

        // This edits item.clients in place, so the sticker chip becomes part of the message's own
        // data and counts toward the truncation below.
        handleAddStickerItem(item)

        // The copy keeps the ellipse chip out of item.clients.
        val showList = ArrayList<ReactionMessageClient>()
        showList.addAll(item.clients)
        handleAddMaxFlowItemEllipse(item, showList)

        tagFlow.adapter = object : TagAdapter<ReactionMessageClient>(showList) {
            override fun getView(parent: FlowLayout, position: Int, t: ReactionMessageClient?): View {
                return inflateItemView(parent, iMessageReactionView, message, item, position, showList)
            }

        }

        return view
    }

    private fun inflateItemView(parent: FlowLayout, iMessageReactionView: IReactionMessageView, chatPostMessage: ChatPostMessage, item: ReactionMessage, position: Int, showList: ArrayList<ReactionMessageClient>): View {
        val reactionMessageClient = showList[position]

        // For the isLast flag below: with 15 clients, the row holds 11 entries plus the ellipse,
        // 12 in all, so the name at index 10 drops its trailing comma. With 5 clients, the entry
        // at index 4 drops it.
        val inflate = inflater.inflate(R.layout.view_message_action_item, parent, false)
        val tvMessageItem = inflate.findViewById<TextView>(R.id.tvMessageItem)
        val vSplitor = inflate.findViewById<View>(R.id.vSplitor)

        // when the list is truncated, the trailing ellipse item follows the last name
        tvMessageItem.text = getItemShowTitle(reactionMessageClient, vSplitor, if(showList.size >= MaxFlowItems + 1) position == showList.size - 2 else position == showList.size - 1)

        // A tap passes the message, the tapped client and the row's sticker. The sticker chip and
        // the ellipse chip trigger this too.
        tvMessageItem.setOnClickListener { iMessageReactionView.showReactionMessageItemClicked(chatPostMessage, reactionMessageClient, item.sticker) }

        return inflate
    }

    private fun getItemShowTitle(item: ReactionMessageClient, vSplitor: View, isLast: Boolean): String {
        // The splitter is reset first because every type except the sticker chip keeps it hidden.
        vSplitor.visibility = GONE

        // The sticker chip uses the sticker as its text and is followed by the splitter.
        if (item.type == "Emoji") {
            vSplitor.visibility = VISIBLE
            return item.myName
        }

        if (item.type == "Ellipse") {
            return item.myName
        }

        // For a name such as "Ann,Bob", only "Ann" is shown. A comma is appended unless this is
        // the last name, so "Ann" becomes "Ann," when it is not last.
        return "${if (item.myName.contains(",")) item.myName.split(",")[0] else item.myName}${if (isLast) "" else ","}"
    }

    // puts the sticker itself in front of the clients, once
    private fun handleAddStickerItem(item: ReactionMessage) {
        // The first client's id is compared, ignoring case, with the sticker's hashCode string,
        // which is the id given to the sticker chip. This way rebinding the same message does not
        // insert a second chip.
        if (!item.clients.first().userId.equals(item.sticker.hashCode().toString(), true)) {
            item.clients.add(0, ReactionMessageClient(item.sticker.hashCode().toString(), "", "Emoji", item.sticker, "", item.sticker))
        }
    }

    private fun handleAddMaxFlowItemEllipse(item: ReactionMessage, showList: ArrayList<ReactionMessageClient>) {
        // Keeps the first MaxFlowItems entries and appends an ellipse chip with the remaining
        // count. For example, 15 clients, sticker chip included, show 11 and pass 4 to the string.
        // Nothing changes when item.clients already holds a FlowItemExpand entry or has at most 11
        // entries.
        if (item.clients.firstOrNull { it.userId == FlowItemExpand } == null && item.clients.size > MaxFlowItems) {
            showList.clear()
            showList.addAll(item.clients.subList(0, MaxFlowItems))
            showList.add(ReactionMessageClient(FlowItemExpand, "", "Ellipse", ctxApp.getString(R.string.reaction_message_flow_item_expand, item.clients.size - MaxFlowItems), "", ctxApp.getString(R.string.reaction_message_flow_item_expand, item.clients.size - MaxFlowItems)))
        }
    }
}
