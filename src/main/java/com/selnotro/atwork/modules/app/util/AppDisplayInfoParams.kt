/*
 * Holds the views to fill and the ways to find the app. Every field is optional and mutable, and
 * the display helper never reads domainId.
 */
package com.selnotro.atwork.modules.app.util

import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.infrastructure.model.app.App

class AppDisplayInfoParams(
        var tvNameView: TextView? = null,
        var ivAvatarView: ImageView? = null,
        var app: App? = null,
        var appId: String? = null,
        var bundleId: String? = null,
        var domainId: String? = null,
        var orgCode: String? = null,
        var fallbackName: String? = null
)
