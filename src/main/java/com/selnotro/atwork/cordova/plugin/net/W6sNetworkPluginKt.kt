/*
 * Action names that the network plugin's execute accepts.
 */
@file:JvmName("W6sNetworkPluginKt")

package com.selnotro.atwork.cordova.plugin.net

const val ACTION_REQUEST: String = "request"

const val ACTION_AUTH_REQUEST: String = "authRequest"
