/*
 * The WebView of the plain web page screen.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class WorkPlusWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
