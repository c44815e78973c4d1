/*
 * Shared keys and page values read from route extra data and URIs.
 */
@file:JvmName("NavigatorRouteActionKt")

package com.selnotro.atwork.modules.route.action

const val PageName = "pageName"
const val Route2About = "about"

const val Route2ServiceMain = "serverAppHomepage"
const val AppId = "appId"
