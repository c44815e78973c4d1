/*
 * Mutable holder for one login attempt's credentials and view state.
 */
package com.selnotro.atwork.modules.login.model

class LoginHandleBundle {

    var psw: String? = null
    var secureCode: String? = null
    var username: String? = null
    var isRefreshCode: Boolean = false

    /**
     * Must be assigned before it is first read, or Kotlin throws on access.
     */
    lateinit var loginControlViewBundle: LoginControlViewBundle

}
