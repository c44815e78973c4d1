/*
 * Marks a screen of the login flow; while isInLoginFlow is true the app-lock setting check leaves
 * the screen alone.
 */
package com.selnotro.atwork.modules.login.listener

interface ILoginFlowListener {

    val isInLoginFlow: Boolean
}
