/*
 * A service account's menu in place of the input: up to three entries; a tap opens what the entry
 * points to. The keyboard button switches back to typing.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ChatDetailServiceMenuBinding

class ServiceMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /**
     * One entry: its name and what a tap does.
     */
    class ServiceMenu(val name: String, val onClick: () -> Unit)

    private val binding = inflate(ChatDetailServiceMenuBinding::inflate)

    var onKeyboardClickListener: (() -> Unit)? = null

    init {
        binding.chatDetailInputKeyboardService.setOnClickListener { onKeyboardClickListener?.invoke() }
    }

    fun refreshMenus(menus: List<ServiceMenu>) {
        val slots = listOf(binding.serviceMenuOneLayout to binding.serviceMenuOne, binding.serviceMenuTwoLayout to binding.serviceMenuTwo, binding.serviceMenuThreeLayout to binding.serviceMenuThree)
        slots.forEachIndexed { index, (layout, title) ->
            val menu = menus.getOrNull(index)
            if (null == menu) {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
                title.text = menu.name
                layout.setOnClickListener { menu.onClick() }
            }
        }
    }
}
