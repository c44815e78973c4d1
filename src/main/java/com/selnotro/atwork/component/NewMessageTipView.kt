/*
 * The count badge shown on a chat list item for its new messages.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet

class NewMessageTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NewMessageView(context, attrs)
