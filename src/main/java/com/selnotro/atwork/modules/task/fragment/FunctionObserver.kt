/*
 * Lets a plain Kotlin function act as a LiveData observer by passing each new value to that
 * function.
 */
package com.selnotro.atwork.modules.task.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any observer that is also a FunctionAdapter compares by delegate, so a fresh wrapper around
     * the same function matches one already registered.
     */
    override fun equals(other: Any?) = when {
        other is Observer<*> && other is FunctionAdapter ->
            functionDelegate == other.functionDelegate
        else -> false
    }

    /**
     * Hashing the delegate keeps this consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()

}
