/*
 * A single-fragment screen that the biometric lock leaves alone: starting it never opens the lock
 * and it runs no biometric setting check. The lock and fallback-login screens use it.
 */
package com.selnotro.atwork.support

abstract class NoFilterSingleFragmentActivity : SingleFragmentActivity() {

    override fun shouldInterceptOnStart(): Boolean = false

    override fun shouldCheckBioAuthSetting(): Boolean = false
}
