package com.velbevan.workplus.api.login

import android.content.Context
import com.velbevan.workplus.api.login.lifecycle.ILoginLifecycleObserver
import com.velbevan.workplus.api.login.spi.ILoginFlowProvider

/**
 * 登录流程事件
 */
interface ILoginFlowApi {

    /**
     * 注册登录流程提供者
     */
    fun registerLoginFlowProvider(name: String, loginFlowProvider: ILoginFlowProvider)

    /**
     * 注册登录生命周期监听
     */
    fun registerLoginLifecycleObserver(
        lifecycleOwner: Context? = null,
        key: String,
        loginLifecycleObserver: ILoginLifecycleObserver
    )

    /**
     * 处理 token 错误
     */
    fun handleTokenError(): Boolean

    /**
     * 按错误码和信息处理 token 错误
     */
    fun handleTokenError(errorCode: Int, msg: String): Boolean
}
