/*
 * Redirects web requests for skin-theme stylesheets and local-theme resources to a content URI, so
 * a file already in the current skin directory is used in place of the network resource.
 * replaceLocalResourcesUrl runs the whole path. resourceNameMatch decides whether the URL
 * qualifies, the file name is guessed from the URL, and the file is checked on disk before the URI
 * is built. init must run first, because context is needed to build the URI.
 */
package com.velbevan.workplus.skin.theme.web

import android.content.Context
import android.webkit.URLUtil
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.skin.theme.core.dark.isDarkThemeTrigger
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import java.io.File

class SkinThemeWebHandler: ISkinThemeWebHandler {

    /**
     * Read only when a matching file exists, so a missing init call fails only on that path.
     */
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun replaceLocalResourcesUrl(url: String): String {
        return getUrlResourceMatchName(url)
    }

    private fun getUrlResourceMatchName(url: String): String {
        if (resourceNameMatch(url)) {
            var resourceName = URLUtil.guessFileName(url, null, null)

            // A request for the light stylesheet gets the dark file's name while dark mode is
            // triggered, and the dark name is then checked for on disk.
            if ("w6s_skin_theme.css" == resourceName && isDarkThemeTrigger) {
                resourceName = "w6s_skin_dark_theme.css"
            }

            val resourcePath: String = SkinThemeManager.getCurrentSkinPathAndCheckData() + resourceName
            Logger.e("WebCacheContentProvider", "getUrlResourceMatchName resourcePath : $resourcePath")
            if (FileUtil.isExist(resourcePath)) {
                val matchName =
                    "content://" + AppUtil.getPackageName(context) + ".skinThemeWebCacheProvider" + File.separator + resourceName
                Logger.e("WebCacheContentProvider", "getUrlResourceMatchName matchName : $matchName")
                return matchName
            }
        }
        // Returns the original URL when nothing matches or the skin file is absent, so the page
        // falls back to it.
        return url
    }

    override fun resourceNameMatch(resourceUrl: String): Boolean {
        URLUtil.guessFileName(resourceUrl, null, null)

        // The check is a case-insensitive substring test anywhere in the URL, so a query parameter
        // such as ?w6s_local_theme=1 is enough to match.
        arrayOf("w6s_skin_dark_theme.css", "w6s_skin_theme.css", "w6s_local_theme=1", "reslocal://").forEach {
            if (resourceUrl.contains(it, true)) {
                return true
            }
        }
        return false
    }
}
