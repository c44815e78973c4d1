/*
 * Top bar of the service main screen. Its view binding is inflated from the context at
 * construction and held in a nullable var that callers can reassign or clear.
 */
package com.velbevan.workplus.module.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnotro.atwork.databinding.ViewServiceMainTopBinding

class ServiceMainTopView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    var binding: ViewServiceMainTopBinding? = ViewServiceMainTopBinding.inflate(LayoutInflater.from(context), this, true)


}
