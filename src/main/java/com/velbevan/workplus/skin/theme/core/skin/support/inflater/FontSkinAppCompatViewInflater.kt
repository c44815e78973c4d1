package com.velbevan.workplus.skin.theme.core.skin.support.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import skin.support.app.SkinLayoutInflater

/**
 * The first inflater asked under the skin: it hands each tag to the registered modules in turn
 * and returns the first view one of them makes.
 */
class FontSkinAppCompatViewInflater(private val registers: HashSet<ISkinAppCompatViewInflaterRegister>) : SkinLayoutInflater {

    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        registers.forEach { register ->
            register.createView(context, name, attrs)?.let { return it }
        }
        return null
    }
}
