package com.selnotro.atwork.modules.route.action

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import java.io.File
import java.io.IOException
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.modules.widget.manager.WidgetManager

class WidgetRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        val webServiceUri = routeParams?.uri ?: return

        if (webServiceUri.toString().contains("local://")) {
            val widgetAppId = webServiceUri.host ?: ""
            val path = WidgetManager.getWidgetReleaseDataPath(widgetAppId)
            val webServiceUrl = "file://$path${webServiceUri.toString().substringAfterLast("local://")}"

            // Canonical paths resolve ".." segments, so a URL leading out of the release folder
            // fails here and nothing opens.
            if (!isInsideFolder(path.toString(), webServiceUrl)) {
                return
            }

            val action = WebViewControlAction.newAction()
                    .setNeedShare(true)
                    .setHideTitle(true)
                    .setUrl(webServiceUrl)

            val intent = WebViewActivity.getIntent(activity, action)
            // Assigning flags replaces any flags set by getIntent, leaving only NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            handleEntryWidget(activity, webServiceUri)
        }
    }

    /**
     * Returns true for a recognised host; action ignores the result, so unknown hosts open
     * nothing. Missing query parameters are passed as empty strings.
     */
    fun handleEntryWidget(activity: Activity, webUri: Uri): Boolean {
        when(webUri.host) {
            "note" -> {
                WidgetManager.entryNotePage(EnterNoteParam())
                return true
            }
            "channels" -> {
                WidgetManager.entryChannel(activity, webUri.getQueryParameter(AppId)?: "", webUri.getQueryParameter("videoId")?: "", webUri.getQueryParameter("entryType")?: "")
                return true
            }
            "aibot" -> {
                WidgetManager.entryWebViewPage(webUri.host.toString())
                return true
            }
        }

        return false
    }

    private fun isInsideFolder(baseFolder: String, fileUrl: String): Boolean {
        val filePath = Uri.parse(fileUrl).path ?: return false
        return try {
            val base = File(baseFolder).canonicalFile.path
            val target = File(filePath).canonicalFile.path
            // Requiring the separator after the base stops a sibling such as "/a/bc" from passing
            // as inside "/a/b"; canonicalisation errors count as outside.
            target == base || target.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

}
