/*
 * Shared app-wide helpers: the application context, a coroutine scope chosen by context type, a
 * night-mode check on the current configuration, and shorthand dispatchers.
 */
@file:JvmName("W6sKt")

package com.w6s

import android.content.Context
import android.content.res.Configuration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.selnotro.atwork.infrastructure.BaseApplicationLike

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Throws a NullPointerException if the application context has not been set yet.
 */
fun getCtxApp(): Context{
    return BaseApplicationLike.baseContext!!
}

/**
 * Lifecycle owners get a scope that is cancelled with their lifecycle; any other context falls
 * back to GlobalScope, which is never cancelled.
 */
fun Context.getCoroutineScope(): CoroutineScope {
    return if (this is LifecycleOwner) {
        lifecycleScope
    } else {
        GlobalScope
    }
}

fun isSystemDarkThemeOn(): Boolean {
    val nightModeFlags = getCtxApp().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK

    return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}

val ioDispatcher: CoroutineDispatcher
    get() = Dispatchers.IO

val mainDispatcher: CoroutineDispatcher
    get() = Dispatchers.Main

/**
 * Function forms of the dispatchers above, for callers that import them by these names.
 */
@JvmName("ioDispatcherOf")
fun getIoDispatcher(): CoroutineDispatcher = ioDispatcher

@JvmName("mainDispatcherOf")
fun getMainDispatcher(): CoroutineDispatcher = mainDispatcher

/**
 * Property forms of getCtxApp(), with the same failure when the application context is not set.
 */
val ctxApp: Context
    @JvmName("ctxApp") get() = getCtxApp()

val CtxApp: Context
    @JvmName("CtxAppOf") get() = getCtxApp()

val Context.coroutineScope: CoroutineScope
    @JvmName("coroutineScopeOf") get() = getCoroutineScope()

@JvmName("getCoroutineScopeOf")
fun getCoroutineScope(context: Context): CoroutineScope = context.getCoroutineScope()

const val START_ITSELF = "START_ITSELF"

fun isDebug() = false
