/*
 * Keeps a locally stored list of widget releases in step with the server, unpacks their packages
 * and resolves the entry URLs that open each widget's web page. checkSyncWidgetData fetches the
 * list on an IO coroutine, rebuilds widgetAliasConfig from it, stores it through CommonShareInfo,
 * then downloads and unzips any package whose data folder is missing. The lookups read that stored
 * list again on every call, matching records through the alias map. The entry methods turn a
 * resolved entry into a URL and start a web page. Several of them start activities through
 * mContext, which is set only by checkSyncWidgetData, so a sync call must come first.
 */
package com.selnotro.atwork.modules.widget.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.velbevan.workplus.init.splash.SplashStartManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.api.sdk.widget.model.WidgetListResponse
import com.selnotro.atwork.api.sdk.widget.queryWidgetDataSync
import com.selnotro.atwork.component.UnreadImageView
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.widget.Widget
import com.selnotro.atwork.infrastructure.model.widget.WidgetData
import com.selnotro.atwork.infrastructure.model.widget.WidgetRelease
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.DeviceUtil
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.ZipUtil
import com.selnotro.atwork.modules.aibeacon.AiBeaconActivity
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.note.activity.NoteActivity
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.ctxApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A process-wide singleton, so the alias map, the sync flag, mContext and the registered image
 * views are shared by every caller.
 */
object WidgetManager : IWidgetManager {
    const val AIBOT = "aibot"
    const val NOTE = "note"
    const val EPASS = "epass"
    const val AIBEACON = "aibeacon"

    const val CHANNELS = "channels"

    /**
     * Request code that entryChannel passes to startActivityForResult, so the calling activity can
     * match the result.
     */
    const val REQ_ENTRY_VIDEO_CHANNEL = 5000

    /**
     * Set only in checkSyncWidgetData; entryWebViewPage does nothing while it is null, and
     * entryNotePage needs it to be non-null.
     */
    private var mContext: Context? = null

    /**
     * Filled by registerAiBeaconEntry; handleAiBeaconStatus sets the visibility of every view in
     * this list at once.
     */
    private val aiBeaconIvList: ArrayList<UnreadImageView> = ArrayList()
    //真实 widget 名称 -> widget 别名
    val widgetAliasConfig = hashMapOf(
        AIBOT to AIBOT,
        NOTE to NOTE,
        EPASS to EPASS,
        AIBEACON to AIBEACON
    )

    /**
     * Keyed by the real widget name, then by entry key; getEntryValueFallback uses "default" as
     * the key when no entry is given.
     */
    val widgetEntryConfig: HashMap<String, HashMap<String, String>> = HashMap()

    private var currentIndex = 0

    override fun init() {
        SplashStartManager.registerTask(WidgetSplashTask())
    }

    fun registerAiBeaconEntry(imageView: UnreadImageView) {
        aiBeaconIvList.add(imageView)
    }

    /**
     * True only when the alias matches a stored record that is not disabled and has a non-null
     * validWidgetRelease.
     */
    override fun isWidgetReleaseValid(realWidget: String): Boolean {
        val widget = getWidgetAlias(realWidget)
        val widgetRelease = getWidgetReleaseFromAlias(widget)
        return widgetRelease != null
    }

    override fun getWidgetEntry(realWidget: String, entry: String?, entryFallback: String?): String? {
        val widget = getWidgetAlias(realWidget)
        val widgetRelease = getWidgetReleaseFromAlias(widget)

        val entryValueFallback = getEntryValueFallback(realWidget, entry, entryFallback)

        if (widgetRelease != null) {
            val entryInRelease = widgetRelease.getWidgetEntry(widget, entry, entryValueFallback)
            if (entryInRelease != null) {
                return entryInRelease
            }
        }

        return entryValueFallback
    }

    /**
     * Unlike getWidgetEntry, the release's own value is asked first, and the fallback is worked
     * out only when that value is null.
     */
    override fun getWidgetEntryValue(realWidget: String, entry: String?, entryFallback: String?): String? {
        val widget = getWidgetAlias(realWidget)
        val widgetRelease = getWidgetReleaseFromAlias(widget)

        if (widgetRelease != null) {
            val entryValue = widgetRelease.getEntryValue(entry)

            if (entryValue != null) {
                return entryValue
            }
        }

        return getEntryValueFallback(realWidget, entry, entryFallback)
    }

    private fun getEntryValueFallback(realWidget: String, entry: String?, entryFallback: String?): String? {
        if (!entryFallback.isNullOrEmpty()) {
            return entryFallback
        }

        if (entry?.startsWith("local://") == true) {
            return entry
        }

        // The lookup uses the real name, not the alias, so it does not depend on the alias map.
        return widgetEntryConfig[realWidget]?.get(entry ?: "default")
    }

    override fun getWidgetReleaseDataPath(realWidget: String): String? {
        val widget = getWidgetAlias(realWidget)

        // Returns null when no widget data has been stored yet, or after an empty sync cleared it.
        val widgetDataLocal = CommonShareInfo.getWidgetData(ctxApp) ?: return null
        // This match is case-sensitive and does not skip disabled records, unlike
        // getWidgetReleaseFromAlias.
        return widgetDataLocal.records?.firstOrNull {
            widget == it.property
        }?.getValidWidgetRelease()?.getWidgetReleaseDataPath(widget)
    }

    override fun getWidgetRelease(realWidget: String): WidgetRelease? {
        val widget = getWidgetAlias(realWidget)
        return getWidgetReleaseFromAlias(widget)
    }

    private fun getWidgetReleaseFromAlias(widgetAlias: String): WidgetRelease? {
        val widgetDataLocal = CommonShareInfo.getWidgetData(ctxApp) ?: return null
        return widgetDataLocal.records?.firstOrNull {
            // The match ignores case and skips disabled records; when records repeat, the first
            // match in the stored order wins.
            widgetAlias.equals(it.property, true) && !it.disabled
        }?.getValidWidgetRelease()
    }

    private var checkSyncWidgetDataSyncing = false
    /**
     * Runs at most one sync at a time. The action runs on the main thread after the sync, whether
     * it succeeded or failed, but it is never called when the method returns early.
     */
    override fun checkSyncWidgetData(context: Context, action: (() -> Unit)?) {
        if (DeviceUtil.isVdmDevice()) return
        if (checkSyncWidgetDataSyncing) return
        mContext = context
        checkSyncWidgetDataSyncing = true
        // GlobalScope ties the work to no lifecycle, so it keeps running after the caller's screen
        // is gone.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // The remote query throws on any failed request; catching here lets the flag reset
                // and the action still run.
                kotlin.runCatching {
                    checkSyncWidgetDataSync()
                }.onFailure {
                    LogUtil.d("[入口模块] checkSyncWidgetDataSync() exception : ${it.localizedMessage}")
                }
            }
            checkSyncWidgetDataSyncing = false

            withContext(Dispatchers.Main) {
                action?.invoke()
            }
        }
    }

    /**
     * Reverse lookup that scans the whole map for the first entry whose value matches. Example:
     * after a sync maps "n1" to "note", getWidgetReal("note") gives "n1"; an unknown alias is
     * returned unchanged.
     */
    override fun getWidgetReal(widgetAlias: String): String {
        return synchronized(widgetAliasConfig) {
            widgetAliasConfig.entries.firstOrNull {
                widgetAlias == it.value
            }?.key
        } ?: widgetAlias
    }

    override fun getWidgetAlias(realWidget: String): String {
        // A name with no mapping is treated as its own alias.
        return synchronized(widgetAliasConfig) { widgetAliasConfig[realWidget] } ?: realWidget
    }

    /**
     * 同步远程入口模块数据, 并下载本地缺失的插件包
     */
    private fun checkSyncWidgetDataSync() {
        LogUtil.d("[入口模块] 开始请求远程接口")

        val widgetData = queryWidgetDataRemoteSync()
        LogUtil.d("[入口模块] queryWidgetDataRemoteSync 接口返回 -> $widgetData")

        // An empty list clears the stored data, so later lookups return null, while
        // widgetAliasConfig keeps its previous entries.
        if (widgetData.records.size == 0) {
            LogUtil.d("[入口模块] 数据为空")

            CommonShareInfo.setWidgetData(ctxApp, null)

            return
        }

        // The alias map is rebuilt before the data is stored, so later lookups pair the new names
        // with the new records.
        initWidgetAliasConfig(widgetData)

        CommonShareInfo.setWidgetData(AtworkApplicationLike.baseContext, widgetData)

        checkDownloadWidgetData(widgetData)
        checkUpdateLocalWidgetData(widgetData)

    }

    private fun initWidgetAliasConfig(widgetData: WidgetData) {
        // Clearing removes the four built-in entries as well, so after a sync only server names
        // resolve; when two records share a name, the later one wins.
        synchronized(widgetAliasConfig) {
            widgetAliasConfig.clear()
            widgetData.records.forEach {
                widgetAliasConfig[it.name] = it.property
            }
        }
    }

    private fun checkWidgetUpdateStatus(widgetData: WidgetData): WidgetData {
        if (!File(AtWorkDirUtils.getInstance().widgetFolder).exists()) {
            CommonShareInfo.setWidgetData(AtworkApplicationLike.baseContext, null)
            return widgetData
        }
        val diffWidgetData = WidgetData()
        diffWidgetData.records.addAll(widgetData.records)
        val localWidgetData = CommonShareInfo.getWidgetData(ctxApp) ?: return widgetData
        diffWidgetData.records.apply {
            localWidgetData.records?.forEach { local ->
                widgetData.records.forEach { net ->
                    if (local.modifyTime == net.modifyTime) {
                        this.remove(net)
                    }
                }
            }
        }
        return diffWidgetData
    }

    private fun checkDownloadWidgetData(widgetData: WidgetData) {
        // Only records that have a legal release able to run locally are candidates for download.
        val needDownloadList = widgetData.records.filter { it.hasLegalWidgetReleaseSupportLocal() }

        needDownloadList.forEach {
            LogUtil.d("[入口模块] 输出widget 路径 -> ${it.getLegalWidgetReleaseDataPath()}   是否存在 -> ${FileUtil.isExist(it.getLegalWidgetReleaseDataPath())}")
        }

        // 本地解压目录不存在或为空时才处理插件包
        needDownloadList.filterNot {
            // Records are handled one at a time on the sync's IO thread, so each download finishes
            // before the next begins.
            FileUtil.isExistOrHavingChildren(it.getLegalWidgetReleaseDataPath())
        }.forEach {
            checkWidgetData(it)
        }
    }

    private fun checkUpdateLocalWidgetData(widgetData: WidgetData) {
        // 保存最新的插件数据到本地
        CommonShareInfo.setWidgetData(ctxApp, widgetData)
    }

    /**
     * Reuses a package file already on disk and only unzips it; otherwise it downloads to the same
     * path first. The !! needs every record that passed the download filter to have a package
     * path.
     */
    private fun checkWidgetData(widget: Widget) {
        widget.getLegalWidgetReleasePackagePath()!!.let { widgetPackagePath ->
            LogUtil.d("[入口模块] legalWidgetReleasePackagePath -> $widgetPackagePath   isExist ${FileUtil.isExist(widgetPackagePath)}")

            if (FileUtil.isExist(widgetPackagePath)) {
                ZipUtil.upZipFile(widgetPackagePath, widget.getLegalWidgetReleaseDataPath(), true)
            } else {
                // Prefers widgetPkg as the media id and uses widgetNativePkg only when widgetPkg
                // is empty; with no local release the id is "".
                val mediaId = widget.getLegalWidgetReleaseSupportLocal()?.let {
                    if (TextUtils.isEmpty(it.widgetPkg)) {
                        it.widgetNativePkg
                    } else {
                        it.widgetPkg
                    }
                } ?: ""

                LogUtil.d("[入口模块] 触发下载 -> $widget mediaId -> $mediaId")

                val params = DownloadFileParamsMaker.newRequest()
                    .setDownloadId(mediaId)
                    .setDownloadUrl(MediaCenterNetManager.getDownloadUrl(ctxApp, mediaId))
                    .setDownloadPath(widgetPackagePath)
                    .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE)

                // A blocking download; when it fails nothing is unpacked, the data folder stays
                // missing, and the next sync tries again.
                val result = MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(params)

                if (result.isNetSuccess) {
                    LogUtil.d("[入口模块] 下载成功 -> $widget   下载地址为: $widgetPackagePath")

                    // Checked again because a successful network result alone does not prove the
                    // file was written.
                    if (FileUtil.isExist(widgetPackagePath)) {
                        ZipUtil.upZipFile(widgetPackagePath, widget.getLegalWidgetReleaseDataPath(), true)
                    }
                }
            }
        }
    }

    /**
     * Returns the result only when the request succeeded and the response is a WidgetListResponse
     * with a non-null result; every other case turns into a thrown exception.
     */
    private fun queryWidgetDataRemoteSync(): WidgetData {
        return queryWidgetDataSync(ctxApp).apply {
            if (isRequestSuccess) {
                (resultResponse as? WidgetListResponse)?.result?.let {
                    // Because apply is inline, this return leaves queryWidgetDataRemoteSync
                    // directly and skips the throw below.
                    return it
                }

            }
        }.let {
            throw NetworkHttpResultErrorHandler.toException(it)
        }
    }

    /**
     * Stores the tab index, then hands the image view to handleAiBotStatus, which hides it.
     */
    fun setCurrentTabIndex(index: Int, ivAiBot: ImageView) {
        currentIndex = index
        handleAiBotStatus(ivAiBot)
    }

    fun entryWebViewPage(widget: String) {
        val webViewUrl = getWidgetEntry(widget, null, null) ?: return
        if (webViewUrl.isEmpty()) {
            return
        }
        var url = webViewUrl
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = "file://$url"
        }

        if (widget.equals(AIBOT,true)) {
            AnalyticsManager.INSTANCE.traceEvent("chat-list", "aibot")
            val action = WebViewControlAction
                .newAction()
                .setNeedShare(false)
                .setUrl(url)
            // Does nothing while no sync has set mContext; the sync is given the application
            // context, so the page opens as a new task.
            mContext?.let {
                it.startActivity(WebViewActivity.getIntent(it, action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    fun entryAIBeaconByParams(activity: Activity, content: String, scene: String?, code: Int, mediaId: String, appId: String) {
        var url = getWidgetEntry(AIBOT, null, null) ?: ""
        if (url.isEmpty()) {
            return
        }
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = "file://$url"
        }

        if (!TextUtils.isEmpty(scene)) {
            if (url.contains("?")) {
                url += "&scene=${scene ?: "normal"}"
            } else {
                url += "?scene=${scene ?: "normal"}"
            }
        }

        url = if (url.contains("?")) {
                url + "&content=${Uri.encode(content)}"
            } else {
                url + "?content=${Uri.encode(content)}"
            }

        if (!TextUtils.isEmpty(appId)) {
            // When the entry already holds "appid=article", only the app id is swapped in and
            // mediaId is not added.
            url = if (url.contains("appid=article")) {
                url.replace("appid=article", "appid=${appId}")
            } else {
                url + "&mediaId=${mediaId}&appid=${appId}"
            }
        }
        AnalyticsManager.INSTANCE.traceEvent("chat-list", "aibot")


        val action = WebViewControlAction
            .newAction()
            .setNeedShare(false)
            .setHideTitle(true)
            .setUrl(url)
            .setFrom(5)
            .setCaptureScreen(false)


        // The intent is built from mContext, but the result returns to the given activity under
        // the caller's request code.
        activity.startActivityForResult(WebViewActivity.getIntent(mContext, action), code)
    }

    fun handleAiBotStatus(ivAiBot: ImageView?) {
        // Always hides the view, whatever the widget data says.
        ivAiBot?.visibility = View.GONE
    }

    fun handleAiBeaconStatus() {
        // Without the widget folder, the registered views keep whatever visibility they already
        // had.
        if (!File(AtWorkDirUtils.getInstance().widgetFolder).exists()) {
            return
        }
        val webViewUrl = getWidgetEntry(AIBEACON, null, null)
        for (iv in aiBeaconIvList) {
            iv.visibility = if (!TextUtils.isEmpty(webViewUrl)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun handleElectronicCard(cardView: View?) {
        cardView ?: return
        val widgetRelease = getWidgetRelease(EPASS)
        cardView.visibility = when {
            // INVISIBLE keeps the card's layout space, while handleAiBeaconStatus uses GONE.
            widgetRelease == null -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    fun entryNotePage(param: EnterNoteParam) {
        val webViewUrl = getWidgetEntry(NOTE, null, null)
        if (webViewUrl.isNullOrEmpty()) {
            return
        }

        AnalyticsManager.INSTANCE.traceEvent("note", "create-event")
        var url = webViewUrl
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = "file://$url"
        }

        // 带上chatType参数
        if (!TextUtils.isEmpty(param.chatType)) {
            // chatType and timestamp are added before the placeholders are replaced, so
            // replaceKeyParams appends param.params after them.
            url = "$url&chatType=${param.chatType}"
        }

        if (!TextUtils.isEmpty(param.timestamp)) {
            url = "$url&timestamp=${param.timestamp}"
        }

        url = replaceKeyParams(url, param)

        // Needs a prior checkSyncWidgetData call, because mContext is used without a null check.
        NoteActivity.startActivity(mContext!!, url)
    }

    /**
     * 进入视频号
     * @param appId 视频号Id
     * @param videoId 视频Id
     * @param entryType 入口
     */
    fun entryChannel(act: Activity, appId: String, videoId: String, entryType: String) {
        var url = getWidgetEntry(CHANNELS, null, null) ?: ""
        if (url.isEmpty()) {
            return
        }
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = "file://$url"
        }
        // Picks "?" or "&" by whether the entry already carries a query, so the three channel
        // parameters always end up in the query.
        url = if (url.contains("?")) {
            url + "&videoId=$videoId&appId=$appId&entryType=$entryType"
        } else {
            url + "?videoId=$videoId&appId=$appId&entryType=$entryType"
        }

        val action = WebViewControlAction
            .newAction()
            .setNeedShare(true)
            .setHideTitle(true)
            .setUrl(url)

        val intent = WebViewActivity.getIntent(mContext, action)
        // The intent is started without FLAG_ACTIVITY_NEW_TASK so the result for
        // REQ_ENTRY_VIDEO_CHANNEL returns to the calling activity.
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        act.startActivityForResult(intent, REQ_ENTRY_VIDEO_CHANNEL)
    }

    fun entryAiBeacon(context: Context) {
        // Only checks that an entry resolves; the URL itself is not passed to AiBeaconActivity.
        val webViewUrl = getWidgetEntry(AIBEACON, null, null)
        if (TextUtils.isEmpty(webViewUrl)) {
            return
        }
        AiBeaconActivity.startActivity(context)
    }

    private fun replaceKeyParams(srcUrl: String, param: EnterNoteParam): String {
        var dstUrl = srcUrl

        if (dstUrl.contains("{{volume_id}}")) {
            dstUrl = dstUrl.replace("{{volume_id}}", param.volumeId)
        }

        if (dstUrl.contains("{{volume_type}}")) {
            dstUrl = dstUrl.replace("{{volume_type}}", param.volumeType)
        }

        if (dstUrl.contains("{{owner_code}}")) {
            dstUrl = dstUrl.replace("{{owner_code}}", param.ownerCode)
        }

        if (dstUrl.contains("{{parent_id}}")) {
            dstUrl = dstUrl.replace("{{parent_id}}", param.parentId)
        }

        if (dstUrl.contains("{{file_id}}")) {
            dstUrl = dstUrl.replace("{{file_id}}", param.fileId)
        }

        if (dstUrl.contains("{{history_id}}")) {
            dstUrl = dstUrl.replace("{{history_id}}", param.historyId)
        }

        if (dstUrl.contains("{{media_id}}")) {
            dstUrl = dstUrl.replace("{{media_id}}", param.mediaId)
        }

        // The first extra param opens a query with "?" only when none exists; every later pair is
        // joined with "&".
        for ((key, value) in param.params) {
            dstUrl = if (dstUrl.contains("?")) {
                "$dstUrl&$key=$value"
            } else {
                "$dstUrl?$key=$value"
            }
        }

        return dstUrl
    }

    override fun registerWidgetEntryConfig(
        versionConfig: HashMap<String, Int>,
        entryConfig: HashMap<String, HashMap<String, String>>,
        aliasConfig: HashMap<String, String>
    ) {
    }

    override fun unregisterWidgetEntryConfig(realWidget: String) {
    }

}
