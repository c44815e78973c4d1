/*
 * Works out the webview text size level and the zoom percentage it maps to. The level comes from
 * PersonalShareInfo, and the zoom is derived from that level.
 */
package com.selnotro.atwork.modules.setting.util

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo

object W6sTextSizeHelper {

    /**
     * 根据用户设置的缩放比获取原生应该设置的Webview字体缩放的值
     * 可传递给WebSettings.setTextZoom(Integer)使用
     *
     */
    @JvmStatic
    fun getWebviewTextSizeSetNative(): Int {
        // Each level step above 1 adds ten percent. Level 1 gives 100, level 3 gives 100 + 2 × 0.1
        // × 100 = 120, and level 0 gives 90. toInt truncates the double.
        return (100 + (getWebviewTextSizeLevel() - 1) * 0.1 * 100).toInt()
    }

    /**
     * 获取webview字号的等级
     */
    @JvmStatic
    fun getWebviewTextSizeLevel(): Int {
        // When the common text size is set to sync with webviews, the general text size level is
        // used. Otherwise the webview's own level is used.
        return AtworkApplicationLike.baseContext.run {
            if (PersonalShareInfo.getInstance().getCommonTextSizeSyncWebview(this)) {
                PersonalShareInfo.getInstance().getTextSizeLevel(this)
            } else {
                PersonalShareInfo.getInstance().getWebviewTextSizeLevel(this)
            }
        }
    }
}
