package com.velbevan.ktx.viewbinding.nonreflection

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the view the dialog shows through setContentView on first read, and keeps that binding.
 */
fun <VB : ViewBinding> Dialog.binding(bind: (View) -> VB): ReadOnlyProperty<Dialog, VB> =
    object : ReadOnlyProperty<Dialog, VB> {

        private var binding: VB? = null

        override fun getValue(thisRef: Dialog, property: KProperty<*>): VB {
            binding?.let { return it }
            val content = thisRef.findViewById<ViewGroup>(android.R.id.content)
            return bind(content.getChildAt(0)).also { binding = it }
        }
    }
