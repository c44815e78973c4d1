/*
 * Shows the users who liked a message as a flow of tags, one inflated username view per user. Both
 * constructors cache a LayoutInflater and inflate the binding. Each setUsers call replaces the
 * flow's adapter with one built over the given list.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.MessageLikeFlowViewBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class MessageLikeFlowView : LinearLayout {

    /**
     * Taken from the context's layout inflater service and used later by the adapter's getView.
     */
    private var inflater: LayoutInflater

    constructor(context: Context) : super(context) {
        inflater = getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = inflate(MessageLikeFlowViewBinding::inflate)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflater = getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = inflate(MessageLikeFlowViewBinding::inflate)
    }

    /**
     * Declared after the constructors but assigned in both of them, so it is set before any method
     * can use it.
     */
    val binding: MessageLikeFlowViewBinding

    /**
     * An empty list gives an adapter with no tags.
     */
    fun setUsers(usersList: List<User>) {
        binding.tfMessageLikeUsers.adapter = object : TagAdapter<User>(usersList) {
            override fun getView(parent: FlowLayout, position: Int, t: User): View {
                // Passing the parent with attachToRoot false gives the view its layout params and
                // returns the new view itself, not the parent.
                val tvUser = inflater.inflate(R.layout.tv_message_like_username, parent, false)
                tvUser.findViewById<TextView>(R.id.tvUsername).text = t.showName
                return tvUser
            }
        }
    }


}
