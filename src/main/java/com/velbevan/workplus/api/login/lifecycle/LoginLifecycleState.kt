/*
 * Two login lifecycle states: not yet logged in, and logged in.
 */
package com.velbevan.workplus.api.login.lifecycle

enum class LoginLifecycleState {

    NOT_LOGIN,

    LOGINED
}
