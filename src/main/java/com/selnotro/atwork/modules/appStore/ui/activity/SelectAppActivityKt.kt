/*
 * Defines ReqSelectApp, the request code that SelectAppActivity is started under.
 */
@file:JvmName("SelectAppActivityKt")

package com.selnotro.atwork.modules.appStore.ui.activity

const val ReqSelectApp = 1
