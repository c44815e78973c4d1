/*
 * Custom layout that inflates the pin banner into itself, tints its pin icon with the skin theme's
 * grey and shows a pin label built from a user name. Both constructors inflate at once, so the
 * label can be set any time after construction.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R

class PinChatView : RelativeLayout {
    constructor(context: Context) : super(context) {
        findView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        findView()
        initListener()
    }

    private lateinit var tvPinFlag: TextView
    private lateinit var ivIconPin: ImageView
    /**
     * Inflates with this view as the root, so the returned view is this layout and both children
     * are found inside it.
     */
    private fun findView() {
        (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_chat, this).also {
            tvPinFlag = it.findViewById(R.id.pin_flag)
            ivIconPin = it.findViewById(R.id.iv_icon_pin)
            ivIconPin.setColorFilter(SkinThemeResource.getColor(context, R.color.color_666B71))
        }
    }

    /**
     * A null isDiscussion counts as false and picks the private owner text; username fills the
     * format placeholder.
     */
    fun setPinFlagText(isDiscussion: Boolean?, username: String) {
        //is discussion
        if (isDiscussion == true) {
            //pin other
            tvPinFlag.text = String.format(context.getString(R.string.pin_other_public), username)
        } else {
            //pin owner
            tvPinFlag.text = String.format(context.getString(R.string.pin_owner_private), username)

        }
    }

    private fun initListener() {

    }

    companion object {
         const val PIN_OTHER_PUBLIC = 0
         const val PIN_ME_PRIVATE = 1
         const val PIN_ME_PUBLIC = 2
    }


}
