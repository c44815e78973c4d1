/*
 * Names the four login lifecycle events: logout, login in progress, login success and login
 * failure.
 */
package com.velbevan.workplus.api.login.lifecycle

enum class LoginLifecycleEvent {

    /**
     * 退出登录事件
     */
    LOGOUT,

    /**
     * 登录中事件
     */
    LOGINING,
    /**
     * 登录成功事件
     */
    LOGIN_SUCCESSFUL,

    /**
     * 登录失败
     */
    LOGIN_FAIL

}
