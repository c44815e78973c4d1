/*
 * Action name that WxMiniProgramPlugin matches ignoring case.
 */
@file:JvmName("WxMiniProgramPluginKt")

package com.selnotro.atwork.cordova.plugin

const val LaunchMiniProgram = "launchMiniProgram"
