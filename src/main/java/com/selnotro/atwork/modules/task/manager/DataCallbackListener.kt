/*
 * Single-method callback interface that hands one value of type T to its listener.
 */
package com.selnotro.atwork.modules.task.manager

/**
 * 描述：数据回调
 */
interface DataCallbackListener<T> {

    fun onResult(data: T)

}
