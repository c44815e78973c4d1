/*
 * Decides which bundled remote launcher icon the app should switch to, if any, and applies it.
 * checkAppIconUpdate fetches the remote icon list on a background pool and refills updateIconList.
 * It picks the newest still-valid icon whose iconCode resolves to one of appRemoteLauncherIcons.
 * It then stores a status in updateStatus (0 no change, 1 switch, -1 revert to default) and the
 * candidate in updateIcon. showIconChangeDialog and startUpdateIcon apply an icon and persist its
 * start time, which later candidates are filtered against. getShowAppUpdateIcon reads the same
 * list and stored records to choose an icon to present.
 */
package com.selnotro.atwork.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.text.TextUtils
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.cordova.responseJson.AppUpdateIconResponseJSON
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.model.AppUpdateIcon
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.ServiceCompat
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.utils.LauncherIconHelper
import com.google.gson.Gson
import com.w6s.getCtxApp

/**
 *  使用缓存来记录当前应用展示的图标
 *  如果当前没有缓存，表示使用默认app图标
 *  如果当前已经使用更新后的图标，记录缓存
 *  1.如果更新图标存在，更新ui,生成新的缓存
 *  2.如果更新图标不存在，更新ui,删除缓存
 *  保证用户不会同时收到两个或以上的icon更新事件，逻辑是只展示当前最新时间的icon，只要此更新过期，当前结束提示覆盖原有提示
 *
 */
object AppIconUpdateManager {

  //接口返回UpdateIcon状态码
  var updateStatus = 0

  /**
   * 本地图标数量
   */
  const val MAX_LOCAL_ICONS = 1

  /**
   * 远端图标数量
   */

  const val MAX_REMOTE_ICONS = 12

  /**
   * 默认icon
   */
  val appLocalLauncherIcons = mutableListOf(R.mipmap.icon_logo)

  /**
   * 远端icon, 选择允许展示图标是用这个列表过滤
   */
  val appRemoteLauncherIcons = mutableListOf(
      R.mipmap.ic_launcher_remote1,
      R.mipmap.ic_launcher_remote2,
      R.mipmap.ic_launcher_remote3,
      R.mipmap.ic_launcher_remote4,
      R.mipmap.ic_launcher_remote5,
      R.mipmap.ic_launcher_remote6,
      R.mipmap.ic_launcher_remote7,
      R.mipmap.ic_launcher_remote8,
      R.mipmap.ic_launcher_remote9,
      R.mipmap.ic_launcher_remote10,
      R.mipmap.ic_launcher_remote11,
      R.mipmap.ic_launcher_remote12
  )

  /**
   * Candidate icon, set by checkNeedShowUpdate on status 1 or rebuilt as the default icon on
   * status -1; a status of 0 leaves the previous value in place.
   */
  var updateIcon: AppUpdateIcon? = null

  /**
   * UpdateIcon list
   */
  val updateIconList: MutableList<AppUpdateIcon> = mutableListOf()

  /**
   * Read once when the object initializes, then kept in step by startUpdateIcon.
   */
  var currentAppIconRes = CommonShareInfo.getCurrentAppIconResId(getCtxApp())

  fun getShowAppUpdateIcon(): AppUpdateIcon? {
    // Only icons that have not ended and that start strictly after the last applied update count;
    // findTheNearbyTime then keeps the latest start among those with a bundled mipmap.
    val nearbyIcon = updateIconList.filter {
      it.endTime > TimeUtil.getCurrentTimeInMillis() &&
          it.starttime > PersonalShareInfo.getInstance().getLatestAppIconUpdateTime(getCtxApp())
    }.findTheNearbyTime()

    val recordIcon = PersonalShareInfo.getInstance().getCurrentValidAppIcon(getCtxApp())
    if (recordIcon == null && nearbyIcon == null) {
      return null
    } else if (nearbyIcon != null && recordIcon != null) {
      // A differing iconCode means the candidate is newer than the stored record: stored A with
      // candidate B returns B, while stored A with candidate A returns the stored record.
      return if (nearbyIcon.iconCode != recordIcon.iconCode) {
        nearbyIcon
      } else {
        recordIcon
      }
    } else if (nearbyIcon != null) {
      return nearbyIcon
    } else {
      return recordIcon
    }
  }

  /**
   * 请求远端图标列表, 计算图标更新状态并记录到 updateStatus / updateIcon
   */
  fun checkAppIconUpdate(activity: Activity, checker: OnCheckAppUpdateCallback?) {
    object : AsyncTask<Void, Void, Int>() {

      override fun doInBackground(vararg void: Void?): Int {
        val url = String.format(
          UrlConstantManager.getInstance().appUpdateIcons(),
          LoginUserInfo.getInstance().getLoginUserAccessToken(getCtxApp())
        )
        val http = HttpURLConnectionComponent.getInstance().getHttp(url)
        // 获取当前图标
        val recordIcon = PersonalShareInfo.getInstance().getCurrentAppIcon(getCtxApp())

        // updateIconList is cleared only when the request succeeded with a body, so a network
        // failure keeps the previous list for getShowAppUpdateIcon.
        val useIcon = if (http.isNetSuccess && !TextUtils.isEmpty(http.result)) {
          var newIcon: AppUpdateIcon? = null
          updateIconList.clear()
          try {
            val gson = Gson()
            val updateIcons = gson.fromJson(http.result, AppUpdateIconResponseJSON::class.java).updateList
            updateIconList.addAll(updateIcons)
            // With no stored icon the default icon is showing, so any eligible remote icon is a
            // candidate.
            if (recordIcon == null) {
              newIcon = filterRemoteLedgeUpdateIcon()
            } else {
              val currentTime = TimeUtil.getCurrentTimeInMillis()
              // Returning -1 here skips checkNeedShowUpdate and asks for a revert to the default
              // icon: the stored icon has ended, the list is empty, or the server no longer lists
              // its id.
              if (currentTime > recordIcon.endTime) {
                return -1
              } else {
                if (ListUtil.isEmpty(updateIcons)) {
                  return -1
                }
                updateIcons.find {
                  it.id == recordIcon.id
                } ?: return -1

                newIcon = filterRemoteLedgeUpdateIcon()
              }
            }
          } catch (e: Throwable) {
          }
          // A parse failure reaches here with newIcon still null, which yields status 0.
          newIcon
        } else {
          null
        }

        return checkNeedShowUpdate(useIcon, recordIcon)
      }

      override fun onPostExecute(status: Int) {
        super.onPostExecute(status)
        // Runs on the main thread after doInBackground, so updateStatus is only written here.
        updateStatus = status
        if (updateStatus == 0) {
          checker?.afterCheckIconUpdate()
          return
        }
        val recordIcon = PersonalShareInfo.getInstance().getCurrentAppIcon(getCtxApp())
        // 恢复为系统默认icon
        if (updateStatus == -1) {
          // The default icon is named by its mipmap entry name, the same form the remote icons
          // carry in iconCode.
          val iconName = getCtxApp().resources.getResourceEntryName(appLocalLauncherIcons[0])
          // Falls back to a generic changed message that includes the app name when no icon is
          // stored.
          val desc = recordIcon?.getShowEndHint(getCtxApp())
              ?: getCtxApp().getString(R.string.app_icon_changed, AppUtil.getAppName(getCtxApp()))
          updateIcon = AppUpdateIcon("", "", iconName, TimeUtil.getCurrentTimeInMillis(), desc, "", "", 9999999999999L)
          // resourceIcon is set separately so that the dialog and startUpdateIcon show and apply
          // the default mipmap.
          updateIcon?.let {
            it.resourceIcon = R.mipmap.icon_logo
          }
        } else if (updateStatus == 1) {
          updateIcon?.let {
          }
        }
      }
    }.executeOnExecutor(AsyncTaskThreadPool.getInstance(), *arrayOf())

  }

  /**
   * Does nothing for a null icon. showCancel controls both whether the dialog can be cancelled and
   * whether the cancel button is shown; only the confirm button applies the icon.
   */
  fun showIconChangeDialog(context: Context, showCancel: Boolean, appUpdateIcon: AppUpdateIcon?, clearRecord: Boolean) {
    appUpdateIcon?.let {
      AtworkAlertDialog(context).hideTitle()
          .setAlertIcon(it.resourceIcon)
          .setBottomTip(R.string.app_icon_change_tip)
          .setContent(it.getShowStartHint(getCtxApp()))
          .setBrightBtnText(R.string.ok)
          .setClickBrightColorListener { aai ->
            startUpdateIcon(context, it, clearRecord)
            aai.dismiss()
          }
          .setDialogCancelable(showCancel)
          .setDeadBtnText(R.string.cancel)
          .apply {
            if (!showCancel) {
              hideDeadBtn()
            }
          }.show()
    }
  }

  fun startUpdateIcon(context: Context, appUpdateIcon: AppUpdateIcon?, clearRecord: Boolean) {
    appUpdateIcon?.let {
      LauncherIconHelper.refreshLauncherIcon(context.resources.getResourceEntryName(it.resourceIcon))
      // After this save, getShowAppUpdateIcon rejects candidates that do not start strictly later,
      // and filterRemoteLedgeUpdateIcon rejects candidates that start earlier.
      PersonalShareInfo.getInstance().setLatestAppIconUpdateTime(context, appUpdateIcon.starttime)
      PersonalShareInfo.getInstance().setCurrentAppIcon(context, it, clearRecord)
      PersonalShareInfo.getInstance().setCurrentValidAppIcon(getCtxApp(), it, clearRecord)
      CommonShareInfo.setCurrentAppIconResId(context, it.resourceIcon)
      currentAppIconRes = it.resourceIcon
      // Sends the stop_im action to ImSocketService and then closes its connection directly.
      val intent = Intent(context, ImSocketService::class.java)
      intent.action = "stop_im"
      ServiceCompat.startServiceCompat(context, intent)
      ImSocketService.closeConnection()
    }
  }

  /**
   * 检查是否需要展示图标更新
   * Notice: 仅判断有没有不代表最终的图标
   */
  private fun checkNeedShowUpdate(nearbyIcon: AppUpdateIcon?, recordIcon: AppUpdateIcon?): Int {
    // Null covers a network failure, a parse failure and the case of no eligible icon alike.
    if (nearbyIcon == null) {
      // 当前没有任何待更新图标
      return 0
    } else {
      if (recordIcon == null) {
        // 当前使用默认图标，但有更新
        updateIcon = nearbyIcon
        return 1
      } else {
        // 当前图标与最近的一条待更新图标相同
        if (nearbyIcon.iconCode == recordIcon.iconCode) {
          return 0
        } else if (nearbyIcon.starttime >= PersonalShareInfo.getInstance().getLatestAppIconUpdateTime(getCtxApp())) {
          // 待更新图标开始时间不早于最后一次更新时间
          updateIcon = nearbyIcon
          // The start-time check accepts equality, so with the last update at 1000 a candidate
          // starting at 1000 passes here, although getShowAppUpdateIcon would drop it.
          return 1
        } else {
          return 0
        }

      }
    }
  }

  /**
   * 从所有远程图标中过滤存在于本地的图标
   * 直接过滤掉已经过期的更新
   * 获取当前最近的一个远程图标
   */
  private fun filterRemoteLedgeUpdateIcon(): AppUpdateIcon? {
    // Both bounds are inclusive, unlike getShowAppUpdateIcon: an icon ending exactly now, or
    // starting exactly at the last update time, still qualifies.
    val ledgeList = updateIconList.filter {
      it.endTime >= TimeUtil.getCurrentTimeInMillis() && it.starttime >= PersonalShareInfo.getInstance()
          .getLatestAppIconUpdateTime(getCtxApp())
    }
    return ledgeList.findTheNearbyTime()
  }

  // 按开始时间倒序, 返回第一个在本地远端图标列表中存在的图标
  private fun List<AppUpdateIcon>.findTheNearbyTime() : AppUpdateIcon? {
    if (this.isEmpty()) {
      return null
    }
    // For starts 300, 200 and 100 the icon at 300 is tried first; an icon whose iconCode names no
    // listed remote mipmap (getIdentifier returns 0 when nothing matches) is skipped and the next
    // one is tried.
    this.sortedByDescending { it.starttime }.forEach {
      val id = getCtxApp().resources.getIdentifier(it.iconCode, "mipmap", getCtxApp().packageName)
      if (appRemoteLauncherIcons.contains(id)) {
        // Side effect: the resolved id is written onto the icon, and the dialog and
        // startUpdateIcon later rely on it.
        it.resourceIcon = id
        return it
      }
    }
    return null
  }
}
