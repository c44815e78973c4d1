/*
 * Action strings marking the login and logout trigger events.
 */
package com.selnotro.atwork.modules.login.event

const val EVENT_ACTION_LOGIN_STATUS = "trigger.login"
const val EVENT_ACTION_LOGOUT_STATUS = "trigger.logout"
