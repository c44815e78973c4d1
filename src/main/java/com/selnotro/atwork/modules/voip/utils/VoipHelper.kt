/*
 * The state of VoIP calls as the rest of the app sees it: whether a call is going on (other audio,
 * recording and new calls wait for it), whether calls are offered at all, and the notice shown when
 * too many people are picked for one call.
 */
package com.selnotro.atwork.modules.voip.utils

import android.content.Context
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.voip.activity.agora.AgoraCallActivity
import com.velbevan.workplus.ui.component.AtworkToast

object VoipHelper {

    @JvmStatic
    fun isHandlingVoipCall(): Boolean = AgoraCallActivity.sIsCalling

    @JvmStatic
    fun isVoipEnable(context: Context): Boolean = AtworkConfig.OPEN_VOIP

    @JvmStatic
    fun toastSelectMax(context: Context, maxLimit: Int) {
        AtworkToast.showToast(context.getString(R.string.voip_select_max, maxLimit))
    }
}
