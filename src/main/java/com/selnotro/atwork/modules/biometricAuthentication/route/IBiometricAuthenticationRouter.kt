/*
 * Contract for a router that puts biometric checks (face, fingerprint, gesture) in front of
 * activities. A caller passes an activity to route, optionally with a follow-up
 * BiometricAuthenticationRouteAction, and the router then acts on it, cancels it or clears its
 * state. Class names in a blacklist skip the check. Identifiers can also be marked and unmarked as
 * temporarily protected, and queried by isBioAuthContactProtecting.
 */
package com.selnotro.atwork.modules.biometricAuthentication.route

import android.app.Activity

/**
 * 生物认证(人脸\指纹\手势) 相关路由方法
 * */
interface IBiometricAuthenticationRouter {



    /**
     * 当前activity 已作为候选路由进入 route 方法
     * */
    fun shouldAction(): Boolean

    /**
     * 路由行为
     * */
    fun action(activity: Activity)

    /**
     * 停止行为
     * */
    fun cancel(activity: Activity)

    /**
     * 清除行为
     * */
    fun clear() {
        // Passes -1 as lastBioAuthLockTime to the overload.
        clear(-1)
    }

    /**
     * 清除行为
     * */
    fun clear(lastBioAuthLockTime: Long = -1)

    /**
     * 路由方法
     * */
    fun route(activity: Activity, canBack: Boolean) {
        // Forwards with no follow-up route action.
        route(activity, canBack, null)
    }

    /**
     * 路由方法
     * */
    fun route(activity: Activity, canBack: Boolean, nextRouteAction: BiometricAuthenticationRouteAction? = null)

    /**
     * 注册黑名单, 对于不想经由生物认证的界面, 可事先配置好, 不走生物认证环节
     * */
    fun registerBlackList(className: String)


    /**
     * 设置临时过度保护锁
     * */
    fun refreshTempOverProtectTime()


    /**
     * 增加临时single appId远程限制
     * */
    fun setBioAuthContactProtecting(identifier: String)

    /**
     * 删除临时single appId远程限制
     * */
    fun removeBioAuthContactProtecting(identifier: String)

    /**
     *  判断是否是远程临时限制的single appId
     *  */
    fun isBioAuthContactProtecting(identifier: String): Boolean

}
