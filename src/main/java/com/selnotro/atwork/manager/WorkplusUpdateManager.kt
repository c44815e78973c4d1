/*
 * Decides when the app should surface a newer build, either as a floating tip on the "im" tab or
 * as an upgrade dialog. The floating-tip flag is kept in CommonShareInfo, and a change is
 * announced through a local broadcast that in-app receivers can react to. Both decisions depend on
 * the domain's upgrade reminder mode from DomainSettingsManager.
 */
package com.selnotro.atwork.manager

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.domain.UpgradeRemindMode
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.ctxApp

object WorkplusUpdateManager {

    const val ACTION_REFRESH_FLOAT_UPDATE_TIP_VIEW = "ACTION_REFRESH_FLOAT_UPDATE_TIP_VIEW"

    /**
     * The flag is stored before the broadcast is sent, so any receiver that reads it back sees the
     * new value.
     */
    fun setTipFloatStatusAndRefresh(isNeedShowUpdateTipFloat: Boolean) {
        CommonShareInfo.setShouldShowFloatUpdateWindow(ctxApp, isNeedShowUpdateTipFloat)
        refreshFloatUpdateTipView()
    }

    fun refreshFloatUpdateTipView() {
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(Intent(ACTION_REFRESH_FLOAT_UPDATE_TIP_VIEW))
    }

    /**
     * The check applies only to the "im" tab, compared case-insensitively. In ONCE mode the stored
     * flag is returned directly, and the NEVER check is never reached. For example, with a new
     * version found and the flag set: mode NEVER gives false, while any mode other than ONCE or
     * NEVER gives true. With no new version the result is always false.
     */
    fun shouldRefreshFloatUpdateTipView(tabId: String): Boolean {
        if (!"im".equals(tabId, true)) {
            return false
        }

        if (CommonShareInfo.getClickBottomCancelUpdate(ctxApp)) {
            return false
        }

        val isFindNewVersion = AtworkUtil.isFoundNewVersion(ctxApp)

        if (isFindNewVersion && UpgradeRemindMode.ONCE == DomainSettingsManager.getInstance().upgradeRemindMode) {
            return CommonShareInfo.getShouldShowFloatUpdateWindow(ctxApp)
        }

        if (isFindNewVersion && !CommonShareInfo.getShouldShowFloatUpdateWindow(ctxApp)) {
            return false
        }

        if (isFindNewVersion && UpgradeRemindMode.NEVER == DomainSettingsManager.getInstance().upgradeRemindMode) {
            return false
        }

        return isFindNewVersion
    }

    fun clear() {

    }
    /**
     * The checks run in a fixed order, so forcedUpdate wins even in silent mode, and a non-silent
     * check always prompts for a valid build. Only silent, non-forced checks consult the mode. For
     * example, with the current version 100, buildNo 105 and ONCE mode, the result is false if 105
     * was the version last cancelled and true if it was 104. Modes other than NEVER and ONCE defer
     * to the reminder interval.
     */
    fun shouldShowUpgradeDialog(buildNo: Int, forcedUpdate: Boolean, silentMode: Boolean): Boolean {
        if (buildNo <= AppUtil.getVersionCode(ctxApp)) {
            //新版版本号无效直接返回false
            return false
        }


        if (forcedUpdate) {
            return true
        }

        if (!silentMode) {
            return true
        }

        return when (DomainSettingsManager.getInstance().upgradeRemindMode) {
            UpgradeRemindMode.NEVER -> false
            UpgradeRemindMode.ONCE -> CommonShareInfo.getCancelUpdateVersionCode(ctxApp) != buildNo
            else -> CommonShareInfo.shouldAlertUpdate(ctxApp, DomainSettingsManager.getInstance().updateRemindInterval)
        }
    }
}
