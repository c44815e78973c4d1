/*
 * A skin theme whose files the app keeps on disk: localPathInfix is the theme's folder below the
 * skin root (e.g. "remote/blue/ab12/").
 */
package com.selnotro.atwork.infrastructure.model.skinTheme

interface ISkinThemeData {

    val localPathInfix: String
}
