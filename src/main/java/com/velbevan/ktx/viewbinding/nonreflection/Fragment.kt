package com.velbevan.ktx.viewbinding.nonreflection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps that binding while the view stays the same,
 * so a fragment whose view is made anew binds the new one.
 */
fun <VB : ViewBinding> Fragment.binding(bind: (View) -> VB): ReadOnlyProperty<Fragment, VB> =
    object : ReadOnlyProperty<Fragment, VB> {

        private var binding: VB? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
            val view = thisRef.requireView()
            binding?.takeIf { it.root === view }?.let { return it }
            return bind(view).also { binding = it }
        }
    }
