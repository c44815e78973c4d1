/*
 * A label placed behind an icon whose text carries an unread count after the title.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnreadTextBehindIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
