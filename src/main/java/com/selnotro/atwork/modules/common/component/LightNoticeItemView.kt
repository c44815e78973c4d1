/*
 * The unread badge of a light app or a "me" entry: a count, "99+" above 99, hidden at zero.
 */
package com.selnotro.atwork.modules.common.component

import android.content.Context
import android.util.AttributeSet
import com.selnotro.atwork.component.NewMessageView

class LightNoticeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NewMessageView(context, attrs)
