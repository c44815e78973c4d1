package com.velbevan.workplus.skin.theme.web

import android.content.Context

/**
 * Serves a web page's skin resources (such as the skin stylesheet) from the current skin's files.
 */
interface ISkinThemeWebHandler {
    fun init(context: Context)

    fun replaceLocalResourcesUrl(url: String): String

    fun resourceNameMatch(resourceUrl: String): Boolean
}
