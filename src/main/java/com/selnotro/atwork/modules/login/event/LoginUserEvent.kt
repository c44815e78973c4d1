/*
 * Holds the broadcast action name for login-user refresh events.
 */
package com.selnotro.atwork.modules.login.event

object LoginUserEvent {

    /**
     * 当前登录的User信息刷新事件action
     */
    const val EVENT_LOGIN_USER_REFRESH = "EVENT_LOGIN_USER_REFRESH"
}
