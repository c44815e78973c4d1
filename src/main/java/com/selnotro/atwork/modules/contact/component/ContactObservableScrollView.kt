/*
 * The scrolling body of the personal information screen.
 */
package com.selnotro.atwork.modules.contact.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ContactObservableScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs)
