/*
 * Lays the login user's watermark over a view, naming them as the employee they are in the given
 * organisation (their user name when they have no employee record there). The optional values
 * are passed to the watermark drawing: -1 keeps its default.
 */
package com.selnotro.atwork.utils.watermark

import android.content.Context
import android.view.View
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.watermark.core.DrawWaterMark
import com.selnotro.watermark.core.WaterMarkUtil

object WaterMarkHelper {

    @JvmStatic
    @JvmOverloads
    fun setEmployeeWatermarkByOrgId(
        context: Context,
        view: View?,
        orgCode: String?,
        textSize: Int = -1,
        textColor: Int = -1,
        backgroundColor: Int = -1,
        padding: Int = -1,
        alpha: Double = 0.2
    ) {
        view ?: return
        val loginUser = LoginUserInfo.getInstance().getLoginUserBasic(context)
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val employeeName = orgCode?.let { EmployeeManager.getInstance().queryEmpInSync(context, loginUser.mUserId, it)?.name }
            val name = if (employeeName.isNullOrEmpty()) loginUser.mName else employeeName
            BaseApplicationLike.runOnMainThread {
                val waterMark = DrawWaterMark(name, loginUser.mUsername, textSize, textColor, backgroundColor, padding, alpha, "")
                WaterMarkUtil.setWaterMark(context, view, waterMark)
            }
        }
    }
}
