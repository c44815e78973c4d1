package com.velbevan.workplus.skin.theme.core.skin.support.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A module's contribution to inflation under the skin: it creates the views (by layout tag name)
 * that it wants skinned, and returns null for the others.
 */
interface ISkinAppCompatViewInflaterRegister {
    fun createView(context: Context, name: String, attrs: AttributeSet): View?
}
