/*
 * Chooses, unpacks and activates a skin theme, then loads its fonts and icon font definitions into
 * the handlers created in init. The active theme is resolved in a fixed order. An org-specific
 * remote theme comes first. Otherwise the code takes whichever default, remote or bundled in
 * assets, has the higher version, and swaps in a dark counterpart when dark mode is triggered and
 * the light theme enables it. Resolved themes are cached in nullable fields and only re-resolved
 * when skinThemeTriggeredUpdate is set or the cached directory is gone. Update checks download
 * theme zips in the background, record them through PersonalShareInfo or OrgPersonalShareInfo, and
 * reload when the recorded md5 differs from the current one.
 */
package com.velbevan.workplus.skin.theme

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask

import androidx.core.content.res.ResourcesCompat

import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.workplus.skin.theme.core.dark.isDarkThemeTrigger
import com.velbevan.workplus.skin.theme.core.font.ISkinFontCoreHandler
import com.velbevan.workplus.skin.theme.core.font.SkinFontCoreHandler
import com.velbevan.workplus.skin.theme.core.iconfont.ISkinIconfontCoreHandler
import com.velbevan.workplus.skin.theme.core.iconfont.SkinIconfontCoreHandler
import com.velbevan.workplus.skin.theme.core.skin.ISkinCoreHandler
import com.velbevan.workplus.skin.theme.core.skin.SkinCoreHandler
import com.velbevan.workplus.skin.theme.domain.SkinTheme
import com.velbevan.workplus.skin.theme.domain.iconfont.IconfontDefinition
import com.velbevan.workplus.skin.theme.web.ISkinThemeWebHandler
import com.velbevan.workplus.skin.theme.web.SkinThemeWebHandler
import com.selnotro.atwork.api.sdk.skinTheme.checkUpdateSkinThemeSync
import com.selnotro.atwork.api.sdk.skinTheme.model.SkinThemeRemoteDataResponse
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.infrastructure.model.skinTheme.ISkinThemeData
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteData
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteDataItem
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.randomStr
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.ZipUtil
import com.mikepenz.iconics.typeface.IconicsHolder
import com.w6s.ctxApp
import com.yanzhenjie.permission.AndPermission

/**
 * One instance holds all theme state for the process. Loads and updates run on the shared
 * high-priority executor and read and write these fields from there.
 */
object SkinThemeManager: ISkinThemeManager {

    private const val TAG = "[skin]"

    /**
     * Compared only with mode, to pick how the bundled default theme is put on disk.
     */
    private const val MODE_DEBUG = "DEBUG"
    private const val MODE_RELEASE = "RELEASE"

    private lateinit var skinThemeWebHandler: ISkinThemeWebHandler
    private lateinit var skinCoreHandler: ISkinCoreHandler
    private lateinit var skinFontCoreHandlerSkin: ISkinFontCoreHandler
    private lateinit var skinIconfontCoreHandler: ISkinIconfontCoreHandler
    /**
     * Prefix of every theme path. setSkinRootPath must be called before anything builds a path, or
     * this lateinit field throws.
     */
    private lateinit var skinRootDirPath: String


    /**
     * The theme whose files are loaded and reported. It is set by checkInitCurrentSkinTheme or by
     * a background changeCurrentSkinTheme task.
     */
    private var currentSkinTheme: SkinTheme? = null


    /**
     * Default and default-dark themes come from the remote item flagged system. The specific ones
     * come from an org's first remote item. The inner ones come from assets. clean clears five of
     * these caches, but defaultInnerDarkSkinTheme survives it.
     */
    private var defaultSkinTheme: SkinTheme? = null
    private var defaultSkinDarkTheme: SkinTheme? = null
    private var specificSkinTheme: SkinTheme? = null
    private var specificSkinDarkTheme: SkinTheme? = null
    private var defaultInnerSkinTheme: SkinTheme? = null
    private var defaultInnerDarkSkinTheme: SkinTheme? = null

    private var isInitialized = false

    /**
     * Digest of the latest change request. A background change applies only if its theme's
     * displayTheme equals this value, so a request that a newer one has overtaken is dropped.
     */
    private var skinThemeChanging: String? = null

    /**
     * Each is built once on first load and then reused for the life of the process.
     */
    private var appUiTypeFace: Typeface? = null
    private var appUiIcfDefinition: IconfontDefinition? = null


    /**
     * DEBUG copies the asset folder skin-theme/<theme>/theme. Any other value unzips a theme.zip,
     * either one already on disk or one copied from assets first.
     */
    private var mode = MODE_DEBUG

    private lateinit var context: Context

    /**
     * Set by an org switch in checkSwitchSkinThemeAndUpdate. From then on, orgCode returns it
     * ahead of the org stored by PersonalShareInfo.
     */
    private var orgCodeTriggeredUpdate: String? = null
    /**
     * When true, checkInitCurrentSkinTheme re-resolves the theme even if a valid one is cached. It
     * starts true, so the first lookup always resolves.
     */
    private var skinThemeTriggeredUpdate = true
    /**
     * Org whose specific theme was cached. A later switch to a different org uses it to discard
     * the specific light and dark themes.
     */
    private var specificSkinDarkThemeOrgCode: String? = null


    /**
     * May be null when there is no override and no current org is stored.
     * checkInitCurrentSkinTheme then throws on its non-null assertion.
     */
    private val orgCode: String? get() {
        if (orgCodeTriggeredUpdate != null) {
            return orgCodeTriggeredUpdate
        }
        return PersonalShareInfo.getInstance().getCurrentOrg(context)
    }

    /**
     * The application context is kept so the singleton holds no activity. The handlers must be
     * created and initialized before loadSkin, because loading pushes typefaces and definitions
     * into them. notifyUpdateSkin at the end runs at once, not after the asynchronous load.
     */
    override fun init(context: Context) {
        this.context = context.applicationContext
        skinThemeWebHandler = SkinThemeWebHandler()
        skinCoreHandler = SkinCoreHandler()
        skinFontCoreHandlerSkin = SkinFontCoreHandler()
        skinIconfontCoreHandler = SkinIconfontCoreHandler()

        skinThemeWebHandler.init(this.context)
        skinCoreHandler.init(this.context)
        skinFontCoreHandlerSkin.init(this.context)
        skinIconfontCoreHandler.init(this.context)

        loadSkin()
        skinCoreHandler.notifyUpdateSkin()
    }

    override fun isInitialized(): Boolean {
        return isInitialized
    }


    /**
     * clean drops cached definitions so they are read from disk again. The flag forces a new
     * resolution, and listeners are notified only after the background load finishes.
     */
    override fun reload() {
        clean()
        skinThemeTriggeredUpdate = true
        loadSkin {
            skinCoreHandler.notifyUpdateSkin()
        }
    }

    /**
     * Runs on the caller's thread without clean or setting the flag. The theme is resolved again
     * only if its directory has vanished.
     */
    override fun reloadSync() {
        loadSkinSync()
    }

    override fun getSkinThemeWebHandler(): ISkinThemeWebHandler {
        return skinThemeWebHandler
    }

    override fun getSkinCoreHandler(): ISkinCoreHandler {
        return skinCoreHandler
    }

    override fun getFontCoreHandler(): ISkinFontCoreHandler {
        return skinFontCoreHandlerSkin
    }

    override fun getSkinIconfontCoreHandler(): ISkinIconfontCoreHandler {
        return skinIconfontCoreHandler
    }

    /**
     * Resolves the theme if needed and returns its data/theme directory, or null when no theme can
     * be resolved.
     */
    override fun getCurrentSkinPathAndCheckData(): String? {
        checkInitCurrentSkinTheme()
        Logger.d(TAG,"\n  $TAG" + "\n  currentSkinTheme  is ? : $currentSkinTheme"
                        + "\n  specificSkinTheme ? : $specificSkinTheme"
                        + "\n  defaultSkinTheme ? : $defaultSkinTheme"
                        + "\n  defaultInnerSkinTheme ? : $defaultInnerSkinTheme")
        return currentSkinTheme?.let { getSkinThemePath(it) }
    }

    private fun checkInitCurrentSkinTheme() {
        Logger.d(TAG,"$TAG checkInitCurrentSkinTheme " +
                " skinThemeTriggeredUpdate is  : $skinThemeTriggeredUpdate" +
                "    isSkinThemeDataLegal :   ${isSkinThemeDataLegal(currentSkinTheme)}")

        // The cached theme is kept when no update was requested and its data/theme directory still
        // exists.
        if (!skinThemeTriggeredUpdate && isSkinThemeDataLegal(currentSkinTheme)) {
            return
        }
        Logger.d(TAG,"$TAG checkInitCurrentSkinTheme " +
                " orgCodeTriggeredUpdate is  : $orgCode")
        // Clearing the flag after resolving means later calls reuse the result until reload, an
        // org switch or a missing directory forces another pass.
        currentSkinTheme = getCurrentSkinThemeAndCheckData(orgCode!!)
        skinThemeTriggeredUpdate = false
    }

    fun getCurrentSkinThemeTabLottiePath(): String? {
        return currentSkinTheme?.let { getSkinThemeTabLottieDataPath(it) }
    }

    private fun getSkinThemeTabLottieDataPath(skinTheme: ISkinThemeData): String {
        return getSkinThemePath(skinTheme) + "tab_lottie/"
    }


    /**
     * Example: the light theme has dark.enable true, dark mode is triggered, and a specific dark
     * theme's directory exists. The specific dark theme is returned. If no dark candidate has a
     * directory, the light theme is returned.
     */
    private fun getCurrentSkinThemeAndCheckData(orgCode: String): SkinTheme? {
        val skinThemeLight = getCurrentLightSkinThemeAndCheckData(orgCode)
        if (isDarkThemeTrigger) {
            getCurrentDarkSkinTheme(skinThemeLight)?.let {
                return it
            }
        }
        return skinThemeLight
    }

    /**
     * An org-specific theme always wins over the defaults when its files can be prepared.
     */
    private fun getCurrentLightSkinThemeAndCheckData(orgCode: String): SkinTheme? {
        getSpecificSkinThemeAndCheckData(orgCode)?.let {
            return it
        }
        return getDefaultSkinThemeAndCheckData()
    }

    private fun getSpecificSkinThemeAndCheckData(orgCode: String): SkinTheme? {
        getSpecificRemoteSkinThemeDefinitionAndCheck(orgCode)?.let {
            if (!checkRemoteSkinPathData(it)) {
                return null
            }
            return it
        }
        return null
    }

    /**
     * Only the first stored item for the org is used. If theme.json is already unpacked, it is
     * parsed and cached. Otherwise theme.zip is unzipped into data/theme/ and parsed. An unzip
     * failure returns null and caches nothing. A missing zip leaves the cache as it was.
     */
    private fun getSpecificRemoteSkinThemeDefinitionAndCheck(orgCode: String): SkinTheme? {
        if (specificSkinTheme == null) {
            OrgPersonalShareInfo.getInstance().getSkinThemeInfo(context, orgCode)?.skinThemeRemoteDataItems?.getOrNull(0)?.let { skinThemeRemoteDataItem ->
                if (checkRemoteSkinThemeDataDefinition(orgCode, skinThemeRemoteDataItem)) {
                    return specificSkinTheme
                }
                val themeZipPath = getSkinThemeZipPath(skinThemeRemoteDataItem)
                if (FileUtil.isExist(themeZipPath)) {
                    kotlin.runCatching {
                        ZipUtil.upZipFile(themeZipPath, getSkinThemePath(skinThemeRemoteDataItem), true)
                    }.onFailure {
                        return null
                    }
                    if (checkRemoteSkinThemeDataDefinition(orgCode, skinThemeRemoteDataItem)) {
                        return specificSkinTheme
                    }
                }
            }
        }
        return specificSkinTheme
    }

    private fun getDefaultSkinThemeAndCheckData(): SkinTheme? {
        val remoteDefaultSkinTheme = getDefaultRemoteSkinThemeDefinitionAndCheck()
        val innerDefaultSkinTheme = getDefaultInnerSkinThemeDefinitionAndCheck()

        Logger.d(TAG, "$TAG remoteDefaultSkinTheme?.version : ${remoteDefaultSkinTheme?.version}")
        Logger.d(TAG, "$TAG innerDefaultSkinTheme?.version : ${innerDefaultSkinTheme?.version}")
        // Example: remote version 3 and inner version 2 pick the remote default. Equal versions,
        // or a missing remote definition counted as 0, pick the bundled inner default.
        return if ((remoteDefaultSkinTheme?.version ?: 0) > (innerDefaultSkinTheme?.version ?: 0)) {
            getDefaultRemoteSkinThemeAndCheckData()
        } else {
            getDefaultInnerSkinThemeAndCheckData()
        }
    }

    /**
     * Re-reads the cached definition and makes sure its data directory exists, unzipping if
     * needed. It returns null when neither works.
     */
    private fun getDefaultRemoteSkinThemeAndCheckData(): SkinTheme? {
        getDefaultRemoteSkinThemeDefinitionAndCheck()?.let {
            if (!checkRemoteSkinPathData(it)) {
                return null
            }
            return it
        }
        return null
    }

    private fun getDefaultRemoteSkinThemeDefinitionAndCheck(): SkinTheme? {
        if (defaultSkinTheme == null) {
            PersonalShareInfo.getInstance().getSkinThemeDefaultInfoItem(context)?.let { skinThemeRemoteDataItem ->
                if (checkRemoteSkinThemeDataDefinition(dataRemoteInfoItem = skinThemeRemoteDataItem)) {
                    return defaultSkinTheme
                }
                val themeZipPath = getSkinThemeZipPath(skinThemeRemoteDataItem)
                if (FileUtil.isExist(themeZipPath)) {
                    kotlin.runCatching {
                        ZipUtil.upZipFile(themeZipPath, getSkinThemePath(skinThemeRemoteDataItem), true)
                    }.onFailure {
                        return null
                    }
                    if (checkRemoteSkinThemeDataDefinition(dataRemoteInfoItem = skinThemeRemoteDataItem)) {
                        return defaultSkinTheme
                    }
                }
            }
        }
        return defaultSkinTheme
    }

    /**
     * Returns true whenever theme.json exists, whether or not a dark variant is present. The
     * item's system flag decides whether the result fills the default or the specific cache. The
     * dark file is read after the light one is stored, so the dark variant can copy it.
     */
    private fun checkRemoteSkinThemeDataDefinition(orgCode: String? = null, dataRemoteInfoItem: SkinThemeRemoteDataItem): Boolean {
        val skinThemeDefinitionPath = getSkinThemePath(dataRemoteInfoItem) + "theme.json"
        if (FileUtil.isExist(skinThemeDefinitionPath)) {
            val skinThemeRemote = JsonUtil.fromJson(String(FileUtil.readFile(skinThemeDefinitionPath)), SkinTheme::class.java)
            skinThemeRemote.remoteData = dataRemoteInfoItem
            if (dataRemoteInfoItem.system) {
                defaultSkinTheme = skinThemeRemote
            } else {
                specificSkinTheme = skinThemeRemote
                specificSkinDarkThemeOrgCode = orgCode
            }

            checkRemoteSkinThemeDataDarkDefinition(dataRemoteInfoItem)
            return true
        }
        return false
    }

    /**
     * The dark variant takes the light theme's version and theme, so it compares and resolves like
     * its light theme. With no light theme cached, it keeps its own values.
     */
    private fun checkRemoteSkinThemeDataDarkDefinition(dataRemoteInfoItem: SkinThemeRemoteDataItem): Boolean {
        val skinThemeDefinitionPath = getSkinThemePath(dataRemoteInfoItem) + "dark_theme.json"

        if (FileUtil.isExist(skinThemeDefinitionPath)) {
            val skinThemeRemote = JsonUtil.fromJson(String(FileUtil.readFile(skinThemeDefinitionPath)), SkinTheme::class.java) ?: return false
            skinThemeRemote.isDarkTheme = true
            skinThemeRemote.remoteData = dataRemoteInfoItem
            if (dataRemoteInfoItem.system) {
                defaultSkinTheme?.let {
                    skinThemeRemote.version = it.version
                    skinThemeRemote.theme = it.theme
                }
                defaultSkinDarkTheme = skinThemeRemote
            } else {
                specificSkinTheme?.let {
                    skinThemeRemote.version = it.version
                    skinThemeRemote.theme = it.theme
                }
                specificSkinDarkTheme = skinThemeRemote
            }
            return true
        }
        return false
    }


    private fun getDefaultInnerSkinThemeDefinitionAndCheck(): SkinTheme? {
        checkDefaultInnerSkinThemeDefinitionValid()
        return defaultInnerSkinTheme
    }

    private fun getDefaultInnerSkinThemeAndCheckData(): SkinTheme? {
        getDefaultInnerSkinThemeDefinitionAndCheck()?.let {
            if (!checkInnerSkinPathData(it)) {
                return null
            }
            return it
        }
        return null
    }

    /**
     * The path returned always ends in data/theme/ and is never empty, so this is true exactly
     * when a path comes back.
     */
    private fun checkRemoteSkinPathData(skinThemeHandling: SkinTheme): Boolean {
        return getRemoteSkinPathAndCheckData(skinThemeHandling)?.let {
            it.isNotEmpty()
        } ?: false
    }

    /**
     * An existing directory is used as is. Otherwise the theme's zip is unpacked. The result is
     * null when there is no zip or unzipping throws.
     */
    private fun getRemoteSkinPathAndCheckData(skinThemeHandling: SkinTheme): String? {
        val currentSkinPath = getSkinThemePath(skinThemeHandling)
        if (isSkinThemeDataLegal(skinThemeHandling)) {
            return currentSkinPath
        }

        val themeZipPath = getSkinThemeZipPath(skinThemeHandling)
        if (FileUtil.isExist(themeZipPath)) {
            kotlin.runCatching {
                ZipUtil.upZipFile(themeZipPath, getSkinThemePath(skinThemeHandling), true)
            }.onFailure {
                return null
            }
            return currentSkinPath
        }
        return null
    }

    private fun checkInnerSkinPathData(skinThemeHandling: SkinTheme): Boolean {
        return getInnerSkinPathAndCheckData(skinThemeHandling)?.let {
            it.isNotEmpty()
        } ?: false
    }

    /**
     * The bundled default is prepared from assets rather than a download. How depends on mode once
     * its directory is found missing.
     */
    private fun getInnerSkinPathAndCheckData(skinThemeHandling: SkinTheme): String? {
        val skinThemePath = getSkinThemePath(skinThemeHandling)
        Logger.d(TAG,"$TAG getInnerSkinPathAndCheckData" +
                        "  " +
                        " skinThemePath  : $skinThemePath")
        if (isSkinThemeDataLegal(skinThemeHandling)) {
            return skinThemePath
        }

        return if (MODE_DEBUG != mode) {
            checkDataOnModeRelease(skinThemeHandling, skinThemePath)
        } else {
            Logger.d(TAG,"$TAG getInnerSkinPathAndCheckData" +
                            "  " +
                            " MODE_DEBUG")
            checkDataOnModeDebug(skinThemeHandling, skinThemePath)
        }
    }

    /**
     * Only checks that the data/theme directory exists. Its contents are not inspected.
     */
    private fun isSkinThemeDataLegal(skinTheme: ISkinThemeData?): Boolean {
        return if (skinTheme == null) {
            false
        } else if (FileUtil.isExist(getSkinThemePath(skinTheme))) {
            true
        } else {
            false
        }
    }

    /**
     * Example: theme "default" checks assets at skin-theme/default for a "theme" entry and copies
     * skin-theme/default/theme into the theme's data/theme/ directory. Returns null when the asset
     * entry is absent.
     */
    private fun checkDataOnModeDebug(currentSkinThemeHandling: SkinTheme, currentSkinThemePath: String): String? {
        val assetsDataParentPath = "skin-theme/" + currentSkinThemeHandling.theme
        Logger.d(TAG,"$TAG getInnerSkinPathAndCheckData" +
                        "  " +
                        " assetsDataParentPath " +
                        assetsDataParentPath +
                        "   isExist : " + FileUtil.isExistInAssets(context, assetsDataParentPath, "theme"))
        if (FileUtil.isExistInAssets(context, assetsDataParentPath, "theme")) {
            Logger.d(TAG,"$TAG getInnerSkinPathAndCheckData" +
                            "  " +
                            " start copyAssetsToSdCard  currentSkinThemePath : " + currentSkinThemePath +
                            "    getSkinThemePath(currentSkinThemeHandling) : "
                            + getSkinThemePath(currentSkinThemeHandling) + " " )
            FileUtil.copyAssetsToSdCard(context, "$assetsDataParentPath/theme", getSkinThemePath(currentSkinThemeHandling))
            return currentSkinThemePath
        }
        return null
    }

    /**
     * A theme.zip already on disk is preferred. Otherwise skin-theme/<theme>/theme.zip is copied
     * from assets to the zip path and unpacked from there. Both unzip failures return null.
     */
    private fun checkDataOnModeRelease(currentSkinThemeHandling: SkinTheme, currentSkinThemePath: String): String? {
        val themeZipPath = getSkinThemeZipPath(currentSkinThemeHandling)
        if (FileUtil.isExist(themeZipPath)) {
            kotlin.runCatching {
                ZipUtil.upZipFile(themeZipPath, getSkinThemePath(currentSkinThemeHandling), true)
            }.onFailure {
                return null
            }
            return currentSkinThemePath
        }

        val assetsDataParentPath = "skin-theme/" + currentSkinThemeHandling.theme + "/"
        if (FileUtil.isExistInAssets(context, assetsDataParentPath, "theme.zip")) {
            FileUtil.copyAssetsToSdCard(context, assetsDataParentPath + "theme.zip", getSkinThemeZipPath(currentSkinThemeHandling))
            kotlin.runCatching {
                ZipUtil.upZipFile(themeZipPath, getSkinThemePath(currentSkinThemeHandling), true)
            }.onFailure {
                return null
            }

            return currentSkinThemePath
        }
        return null
    }

    /**
     * Has side effects: it resolves, and may unpack, the current theme before answering.
     */
    override fun checkLocal(): Boolean {
        return getCurrentSkinPathAndCheckData()?.let {
            it.isNotEmpty()
        } ?: false
    }

    /**
     * True only when the current theme's theme value is exactly "dark".
     */
    override fun isCurrentDarkSkinTheme(): Boolean {
        return if (currentSkinTheme?.theme == "dark") true else false
    }

    /**
     * Passes the dark theme's own displayTheme as the digest, so the guard in
     * changeCurrentSkinTheme lets this change through.
     */
    override fun changeCurrentDarkSkinTheme() {
        getCurrentDarkSkinTheme(currentSkinTheme)?.let {
            changeCurrentSkinTheme(it.displayTheme) {
                it
            }
        }
    }

    /**
     * Nothing is returned unless the given theme has dark.enable set to true. Candidates are tried
     * in order: specific dark, remote default dark, inner default dark. Each counts only if its
     * data directory exists.
     */
    private fun getCurrentDarkSkinTheme(skinTheme: SkinTheme?): SkinTheme? {
        if (skinTheme?.dark?.enable != true) {
            return null
        }

        var currentDarkSkinTheme: SkinTheme? = null


        if (isSkinThemeDataLegal(specificSkinDarkTheme)) {
            currentDarkSkinTheme = specificSkinDarkTheme
        }

        if (currentDarkSkinTheme == null && isSkinThemeDataLegal(defaultSkinDarkTheme)) {
            currentDarkSkinTheme = defaultSkinDarkTheme
        }

        if (currentDarkSkinTheme == null && isSkinThemeDataLegal(defaultInnerDarkSkinTheme)) {
            currentDarkSkinTheme = defaultInnerDarkSkinTheme
        }

        return currentDarkSkinTheme
    }

    /**
     * The provider runs on the executor. Example: a request with digest "blue" is followed by one
     * with "red". The "blue" task then sees "red" in skinThemeChanging and returns without
     * applying. loadSkinSync keeps the assigned theme only while skinThemeTriggeredUpdate is false
     * and its directory exists. Otherwise it resolves again and replaces it.
     */
    override fun changeCurrentSkinTheme(digest: String, skinThemeProvider: () -> SkinTheme?) {
        skinThemeChanging = digest
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val currentSkinThemeNew = skinThemeProvider.invoke()
            if (skinThemeChanging != currentSkinThemeNew?.displayTheme) {
                return@execute
            }
            this.currentSkinTheme = currentSkinThemeNew

            loadSkinSync()
            skinCoreHandler.notifyUpdateSkin()
            if (skinThemeChanging == digest) {
                skinThemeChanging = null
            }
        }
    }


    /**
     * Overwrites the current theme's color map in place, so getCurrentSkinThemeColor returns the
     * new values. A null or empty map changes nothing and sends no notification.
     */
    override fun changeCurrentSkinThemeColorRandom() {
        object : AsyncTask<Void?, Void?, Unit>() {
            override fun doInBackground(vararg params: Void?) {
                val currentSkinThemeColorInfo = currentSkinTheme?.colorData
                if (currentSkinThemeColorInfo?.isNotEmpty() == true) {
                    randomColor(currentSkinThemeColorInfo)
                    loadSkinSync()
                    skinCoreHandler.notifyUpdateSkin()
                }
            }
        }.executeOnExecutor(HighPriorityCachedTreadPoolExecutor.getInstance())
    }

    /**
     * The provider's result is applied only if its displayTheme equals "default".
     */
    override fun revertCurrentSkinTheme() {
        // will revert to default theme
        clean()
        changeCurrentSkinTheme("default") {
            getDefaultSkinThemeAndCheckData()
        }
    }

    private fun clean() {
        defaultInnerSkinTheme = null
        defaultSkinTheme = null
        defaultSkinDarkTheme = null
        specificSkinTheme = null
        specificSkinDarkTheme = null
    }

    override fun getCurrentSkinTheme(): SkinTheme? {
        return currentSkinTheme
    }

    /**
     * isInitialized becomes true even when nothing could be loaded. The callback runs on the
     * executor thread.
     */
    private fun loadSkin(loadFinished: (() -> Unit)? = null) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            loadSkinSync()
            isInitialized = true
            loadFinished?.invoke()
        }
    }

    /**
     * Nothing is loaded when no theme resolves. Definitions are loaded before typefaces, and the
     * current theme before the inner default. The app-level assets come last, and their one-time
     * load installs them into the handler only when storage permission is missing.
     */
    private fun loadSkinSync() {
        val resultLoadSkin = checkLocal()
        Logger.d(TAG,"$TAG loadSkin " +
                        " ~ result -> " + resultLoadSkin)
        if (!resultLoadSkin) {
            return
        }

        val currentSkinThemeHandling = currentSkinTheme ?: return

        loadAppFont(currentSkinThemeHandling)
        loadIconFontDefinition(currentSkinThemeHandling, false)
        loadIconFontDefinition(defaultInnerSkinTheme, true)
        loadAppIconfontDefinition()
        loadIconFont(currentSkinThemeHandling, false)
        loadIconFont(defaultInnerSkinTheme, true)
        loadAppIconfont()
    }

    /**
     * Requires the theme to want an app font, storage read permission and an existing font file.
     * If creating the typeface throws, the error is swallowed and the handler keeps its previous
     * typeface.
     */
    private fun loadAppFont(currentSkinThemeHandling: SkinTheme) {
        if (!currentSkinThemeHandling.needAppSkinFont()) {
            return
        }

        if (!checkStoragePermission()) {
            return
        }

        val currentSkinThemeAppFontPath = getSkinThemeAppTypefacePath(currentSkinThemeHandling)

        if (!FileUtil.isExist(currentSkinThemeAppFontPath)) {
            return
        }

        try {
            val typeface = Typeface.createFromFile(getSkinThemeAppTypefacePath(currentSkinThemeHandling))
            skinFontCoreHandlerSkin.setAppFontTypeface(typeface)
        } catch (ex: Throwable) {
        }

    }

    /**
     * The defaultInner flag routes the typeface either to the handler's inner-default slot or to
     * its current-theme slot. Themes that do not need a native icon font, or cases without
     * permission or a file, return early.
     */
    private fun loadIconFont(skinTheme: SkinTheme?, defaultInner: Boolean) {
        skinTheme ?: return

        if (!skinTheme.needNativeIconFont()) {
            return
        }

        if (!checkStoragePermission()) {
            return
        }

        val iconFontPath = getSkinThemeNativeIconfontPath(skinTheme)

        if (!FileUtil.isExist(iconFontPath)) {
            return
        }
        val typeFace = Typeface.createFromFile(iconFontPath)
        if (defaultInner) {
            skinIconfontCoreHandler.setDefaultInnerSkinThemeTypeFace(typeFace)
        } else {
            skinIconfontCoreHandler.setCurrentSkinThemeTypeFace(typeFace)
        }

    }


    /**
     * Parses the JSON definition and builds its glyph set before handing it over, so the handler
     * receives it ready to use. A null parse result is still passed on.
     */
    private fun loadIconFontDefinition(skinTheme: SkinTheme?, defaultInner: Boolean) {
        skinTheme ?: return
        if (!skinTheme.needNativeIconFontDefinition()) {
            return
        }

        if (!checkStoragePermission()) {
            return
        }

        val iconFontPath = getSkinThemeNativeIconfontDefinitionPath(skinTheme)
        if (!FileUtil.isExist(iconFontPath)) {
            return
        }
        val iconfontDefinition = JsonUtil.fromJson(String(FileUtil.readFile(iconFontPath)), IconfontDefinition::class.java)
        iconfontDefinition?.buildGlyphsSet()

        if (defaultInner) {
            skinIconfontCoreHandler.setDefaultInnerSkinThemeIcfDefinition(iconfontDefinition)
        } else {
            skinIconfontCoreHandler.setCurrentSkinThemeTypefaceDefinition(iconfontDefinition)
        }

    }

    /**
     * Read from the asset ui_iconfont.json only while the field is null. It replaces the current
     * theme's definition only when storage permission is missing, and only on that first load.
     */
    private fun loadAppIconfontDefinition() {
        if (appUiIcfDefinition == null) {
            appUiIcfDefinition = JsonUtil.fromJson(FileUtil.getFromAssets(context, "ui_iconfont.json"), IconfontDefinition::class.java)
            appUiIcfDefinition?.buildGlyphsSet()

            if (!checkStoragePermission()) {
                skinIconfontCoreHandler.setCurrentSkinThemeTypefaceDefinition(appUiIcfDefinition)
            }
        }
    }

    /**
     * A failure to load the bundled font resource leaves the field null, so the load is tried
     * again on the next pass.
     */
    private fun loadAppIconfont() {
        if (appUiTypeFace == null) {
            appUiTypeFace = kotlin.runCatching {
                ResourcesCompat.getFont(IconicsHolder.applicationContext, R.font.ui_iconfont)
            }.getOrNull()

            if (!checkStoragePermission()) {
                skinIconfontCoreHandler.setCurrentSkinThemeTypeFace(appUiTypeFace)
            }
        }
    }

    /**
     * Theme files live under skinRootDirPath and are read only with READ_EXTERNAL_STORAGE granted.
     * Without it, the bundled app icon font is used instead.
     */
    private fun checkStoragePermission(): Boolean {
        return AndPermission.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE")
    }


    /**
     * Plain concatenation with no separator added. Example: root "/r/" and infix "x/" give
     * "/r/x/theme.zip", "/r/x/data/theme/" and "/r/x/data/theme/img/".
     */
    private fun getSkinThemeBasicPath(skinTheme: ISkinThemeData): String {
        return "$skinRootDirPath${skinTheme.localPathInfix}"
    }

    internal fun getSkinThemeZipPath(skinTheme: ISkinThemeData): String {
        return "${getSkinThemeBasicPath(skinTheme)}theme.zip"
    }

    private fun getSkinThemePath(skinTheme: ISkinThemeData): String {
        return "${getSkinThemeBasicPath(skinTheme)}data/theme/"
    }

    private fun getSkinThemeImgDataPath(skinTheme: ISkinThemeData): String {
        return "${getSkinThemePath(skinTheme)}img/"
    }


    /**
     * A missing font or resource entry makes the template insert the text null. The existence
     * check in the caller then normally rejects that path.
     */
    private fun getSkinThemeAppTypefacePath(skinTheme: SkinTheme): String {
        return "${getSkinThemePath(skinTheme)}${skinTheme.font?.regularResource?.resource}"
    }

    private fun getSkinThemeNativeIconfontPath(skinTheme: SkinTheme): String {
        return "${getSkinThemePath(skinTheme)}${skinTheme.iconFont?.nativeSkinFontResource?.resource}"
    }

    private fun getSkinThemeNativeIconfontDefinitionPath(skinTheme: SkinTheme): String {
        return "${getSkinThemePath(skinTheme)}${skinTheme.iconFont?.nativeSkinFontResource?.definition}"
    }

    /**
     * Parsed from assets only while the fields are null. The dark variant inherits the light
     * version and theme, so it is compared and located like the light one.
     */
    private fun checkDefaultInnerSkinThemeDefinitionValid() {
        if (defaultInnerSkinTheme == null) {
            defaultInnerSkinTheme = JsonUtil.fromJson(FileUtil.getFromAssets(context, "skin-theme/default/theme/theme.json"), SkinTheme::class.java)
        }

        if (defaultInnerDarkSkinTheme == null) {
            defaultInnerDarkSkinTheme = JsonUtil.fromJson(FileUtil.getFromAssets(context, "skin-theme/default/theme/dark_theme.json"), SkinTheme::class.java)
            defaultInnerSkinTheme?.let { 
                defaultInnerDarkSkinTheme?.version = it.version
                defaultInnerDarkSkinTheme?.theme = it.theme
            }

        }
    }



    /**
     * Returns -1 when no theme is current.
     */
    override fun getCurrentSkinThemeVersion(): Int {
        return currentSkinTheme?.version ?: -1
    }

    override fun getCurrentSkinThemeColor(): HashMap<String, String>? {
        return currentSkinTheme?.colorData
    }

    override fun getCurrentSkinThemeImgDataPath(): String? {
        return currentSkinTheme?.let { getSkinThemeImgDataPath(it) }
    }

    /**
     * Only values are replaced, never keys, so iterating entries while writing to the same map
     * adds or removes nothing.
     */
    internal fun randomColor(colorInfo: HashMap<String, String>) {
        colorInfo.entries.forEach {
            colorInfo[it.key] = randomStr()
        }
    }

    /**
     * Must run before init, since init starts a load that builds paths from this root.
     */
    override fun setSkinRootPath(rootPath: String) {
        skinRootDirPath = rootPath
    }

    override fun getAppUiTypeFace(): Typeface? {
        return appUiTypeFace
    }

    override fun getAppUiIcfDefinition(): IconfontDefinition? {
        return appUiIcfDefinition
    }

    /**
     * Checks the org stored by PersonalShareInfo, not the override in orgCodeTriggeredUpdate.
     */
    override fun checkSkinThemeAndUpdate() {
        LogUtil.e(TAG, "checkSwitchSkinThemeAndUpdate ->  checkSwitchSkinThemeAndUpdate")
        val currentOrg = PersonalShareInfo.getInstance().getCurrentOrg(context)
        checkSwitchSkinThemeAndUpdate(currentOrg)
    }

    /**
     * will check the skin theme on the new org, inner default skin theme, remote default skin theme, specific remote skin theme
     */
    override fun checkSwitchSkinThemeAndUpdate(orgCode: String) {
        // A null previous org means no specific theme was cached, so no reload is forced and the
        // update check runs.
        val orgCodePreviousSpecificDarkSkinTheme = specificSkinDarkThemeOrgCode
        if (orgCodePreviousSpecificDarkSkinTheme != null && orgCodePreviousSpecificDarkSkinTheme != orgCode) {
            specificSkinDarkThemeOrgCode = null

            // Dropping the other org's specific themes and forcing a new resolution makes the next
            // load fall back to this org's theme or the defaults.
            specificSkinTheme = null
            specificSkinDarkTheme = null

            skinThemeTriggeredUpdate = true
            orgCodeTriggeredUpdate = orgCode

            // The update check for the new org runs only after the reload finishes, so any changes
            // it records are compared against the freshly resolved theme.
            loadSkin {
                skinCoreHandler.notifyUpdateSkin()
                checkUpdateSkinTheme(orgCode)
            }
        } else {
            if (orgCodeTriggeredUpdate != null) {
                orgCodeTriggeredUpdate = orgCode
            }
            checkUpdateSkinTheme(orgCode)
        }
    }

    /**
     * Network and file work run in doInBackground. Any stored-info removal, and any item recorded
     * from an existing or newly downloaded zip, marks the result as updated.
     */
    override fun checkUpdateSkinTheme(orgCode: String) {
        object : AsyncTask<Void?, Void?, Boolean>() {
            override fun doInBackground(vararg voids: Void?): Boolean {
                val result = checkUpdateSkinThemeSync(context, orgCode)
                var skinUpdatedResult = false

                // An empty response satisfies both none and all, so both the default item and the
                // org's specific item are removed.
                if (result.isRequestSuccess) {
                    (result.resultResponse as SkinThemeRemoteDataResponse).assembleResult().run {

                        // means reset default skin theme to invalid status
                        if (none { it.system }) {
                            PersonalShareInfo.getInstance().removeSkinThemeDefaultInfoItem(context)
                            skinUpdatedResult = true
                        }

                        // means reset specific skin theme to invalid status
                        if (all { it.system }) {
                            OrgPersonalShareInfo.getInstance().removeSkinThemeInfo(context, orgCode)
                            skinUpdatedResult = true
                        }

                        val orgCodeLocal = orgCode
                        forEach forEach@{ skinThemeRemoteDataItem ->
                            val themeZipPath = getSkinThemeZipPath(skinThemeRemoteDataItem)
                            val themeZipPathExist = FileUtil.isExist(themeZipPath)
                            // A zip already at the item's path counts as downloaded and is
                            // recorded without checking its content.
                            if (themeZipPathExist) {
                                updateSkinThemeLocalInfo(skinThemeRemoteDataItem, orgCodeLocal)
                            } else {
                                // skip items that are still downloading or failed to download
                                if (MediaCenterNetManager.isDownloading(skinThemeRemoteDataItem.mediaId)) {
                                    return@forEach
                                }
                                // Downloads straight to the zip path that later loads unpack. An
                                // item whose download fails is skipped and leaves the result flag
                                // as it was.
                                val netResult = MediaCenterNetManager.syncDownloadFile(ctxApp, skinThemeRemoteDataItem.mediaId, skinThemeRemoteDataItem.mediaId, themeZipPath)

                                if (!netResult.isNetSuccess) {
                                    return@forEach
                                }
                                updateSkinThemeLocalInfo(skinThemeRemoteDataItem, orgCodeLocal)
                            }

                            skinUpdatedResult = true
                        }
                    }
                }



                return skinUpdatedResult
            }

            /**
             * Reloads only when something was recorded and the stored item's md5 differs from the
             * current theme's.
             */
            override fun onPostExecute(skinUpdatedResult: Boolean) {
                val needSwitchSkinTheme = skinUpdatedResult && fastCheckSkinThemeCompareUpdate(orgCode)
                if (needSwitchSkinTheme) {
                    reload()
                }
            }
        }.executeOnExecutor(HighPriorityCachedTreadPoolExecutor.getInstance())
    }

    /**
     * The org's first specific item is preferred over the stored default item. Example: the
     * current theme is the inner default with no remote data, so its md5 is null, and the stored
     * item's md5 is "abc". That returns true. When both md5 values are null, it returns false.
     */
    internal fun fastCheckSkinThemeCompareUpdate(orgCode: String): Boolean {
        val skinThemeItem = OrgPersonalShareInfo.getInstance().getSkinThemeInfo(context, orgCode)
            ?.skinThemeRemoteDataItems?.getOrNull(0)
            ?: PersonalShareInfo.getInstance().getSkinThemeDefaultInfoItem(context)

        val currentSkinThemeMd5 = currentSkinTheme?.remoteData?.md5

        if (currentSkinThemeMd5 == skinThemeItem?.md5) {
            LogUtil.e(TAG, "fastCheckSkinThemeUpdate -> false")
            return false
        }

        LogUtil.e(TAG, "fastCheckSkinThemeUpdate -> true")
        return true
    }


    /**
     * A system item replaces the global default. Any other item replaces the org's stored list
     * with a one-item list.
     */
    internal fun updateSkinThemeLocalInfo(item: SkinThemeRemoteDataItem, orgCode: String) {
        if (item.system) {
            PersonalShareInfo.getInstance().updateSkinThemeDefaultInfoItem(context, item)
        } else {
            OrgPersonalShareInfo.getInstance().updateSkinThemeInfo(context, orgCode, SkinThemeRemoteData(arrayListOf(item)))
        }
    }





}
