/*
 * Small extensions the screens share: the application context, dp to px, colours from resources
 * or "#RRGGBB" text, text-field helpers, safe sub lists, JSON array mapping, fragment arguments
 * and the service lookup of the component framework.
 */
package com.selnotro.atwork.infrastructure.utils.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.xiaojinzi.component.impl.service.ServiceManager

import org.json.JSONArray
import org.json.JSONObject

import kotlin.reflect.KClass

val appContext: Context
    @JvmName("appContextOf") get() = BaseApplicationLike.baseContext

fun getAppContext(): Context = BaseApplicationLike.baseContext

private fun dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplicationLike.baseContext.resources.displayMetrics).toInt()

val Int.dp2px: Int
    @JvmName("dp2pxOf") get() = dpToPx(this.toFloat())

val Float.dp2px: Int
    @JvmName("dp2pxOf") get() = dpToPx(this)

fun Int.getDp2px(): Int = dpToPx(this.toFloat())

fun Float.getDp2px(): Int = dpToPx(this)

@JvmName("dpToPxInt")
fun getDp2px(dp: Int): Int = dpToPx(dp.toFloat())

@JvmName("dpToPxFloat")
fun getDp2px(dp: Float): Int = dpToPx(dp)

fun @receiver:ColorRes Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

fun Context.getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/** "#3366FF" as a colour int. */
fun String.toColorIntCompat(): Int = Color.parseColor(this)

fun String.toColorDrawable(): ColorDrawable = ColorDrawable(toColorIntCompat())

fun @receiver:ColorInt Int.toColorDrawable(): ColorDrawable = ColorDrawable(this)

fun String.toColorStateListCompat(): ColorStateList = ColorStateList.valueOf(toColorIntCompat())

fun TextView.hasText(): Boolean = !text.isNullOrEmpty()

fun EditText.clearText() = setText("")

/** Puts the cursor after the last character. */
fun EditText.lastSelection() = setSelection(text?.length ?: 0)

/**
 * Prefixes "#" to a colour typed without it, and clears a text that is no colour.
 */
fun EditText.setLegalColorValue() {
    val value = text?.toString()?.trim() ?: ""
    if (value.isEmpty()) {
        return
    }
    val color = if (value.startsWith("#")) value else "#$value"
    if (runCatching { Color.parseColor(color) }.isSuccess) {
        setText(color)
        lastSelection()
    } else {
        clearText()
    }
}

fun View.getAbsoluteX(): Int = absoluteX

fun View.getAbsoluteY(): Int = absoluteY

/** The part from fromIndex to toIndex, both clamped to the list; null for an empty list. */
fun <T> List<T>.subListSafely(fromIndex: Int, toIndex: Int): List<T>? {
    if (isEmpty()) {
        return null
    }
    val from = fromIndex.coerceIn(0, size)
    val to = toIndex.coerceIn(from, size)
    return subList(from, to)
}

fun JSONArray.mapStringList(): List<String>? = (0 until length()).mapNotNull { optString(it, null) }

fun JSONArray.mapJsonObjectList(): List<JSONObject>? = (0 until length()).mapNotNull { optJSONObject(it) }

/** The fragment's arguments, first set to the given bundle when it has none. */
fun Fragment.getArgumentsOrPut(defaultValue: () -> Bundle): Bundle =
    arguments ?: defaultValue().also { arguments = it }

/** The service registered for the interface, under name when given; null if none is. */
fun <T : Any> fetch(clazz: KClass<T>, name: String? = null): T? =
    if (null == name) ServiceManager.get(clazz.java) else ServiceManager.get(clazz.java, name)
