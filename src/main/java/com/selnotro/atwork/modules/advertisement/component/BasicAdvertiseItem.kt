/*
 * Base view for one ad page. Subclasses supply the root view, the counter text and the close icon,
 * then call registerListener when they get data and showTopSkipStatus when they start showing.
 * Clicks on the counter or the close icon post a SKIP event and call the skip listener. A click on
 * the root posts CLICK and, only when there is an action URL, routes to it and then skips. Display
 * posts DISPLAY, then either shows a close icon or runs a one-second countdown that respects
 * isPause and calls skip when it ends.
 */
package com.selnotro.atwork.modules.advertisement.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementEvent
import com.selnotro.atwork.infrastructure.model.advertisement.adEnum.AdvertisementOpsType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.modules.advertisement.adapter.MainAdvertisePagerAdapter
import com.selnotro.atwork.modules.advertisement.manager.AdvertisementManager
import com.selnotro.atwork.modules.chat.util.SchemaUrlJumpHelper
import com.w6s.ctxApp

abstract class BasicAdvertiseItem(val ctx: Context, val listener: MainAdvertisePagerAdapter.OnAdSkipListener?) :
    LinearLayout(ctx) {

    abstract fun getmRootView(): View
    abstract val tvCounter: TextView
    abstract val ivClose: ImageView

    /**
     * The countdown reads this on every tick, and while it is true each tick reschedules without
     * changing the count.
     */
    var isPause = false
    /**
     * Holds the number of seconds the counter will show on the next tick.
     */
    private var skipTime = 0
    abstract fun setData(advertisementConfig: AdvertisementConfig)

    fun registerListener(advertisementConfig: AdvertisementConfig) {
        tvCounter.setOnClickListener {
            postAdvertisementEvent(advertisementConfig, AdvertisementOpsType.SKIP)
            listener?.onSkip(this)
        }
        ivClose.setOnClickListener {
            postAdvertisementEvent(advertisementConfig, AdvertisementOpsType.SKIP)
            listener?.onSkip(this)
        }
        getmRootView().setOnClickListener {
            postAdvertisementEvent(advertisementConfig, AdvertisementOpsType.CLICK)
            // With a null or empty URL the CLICK event is still posted, but the page stays and no
            // skip happens.
            if (advertisementConfig.actionUrl.isNullOrEmpty()) return@setOnClickListener
            routeAction(advertisementConfig)
            listener?.onSkip(this)
        }
    }

    fun showTopSkipStatus(advertisementConfig: AdvertisementConfig) {
        postAdvertisementEvent(advertisementConfig, AdvertisementOpsType.DISPLAY)

        // A duration of zero or less shows only the close icon with no countdown, so the ad stays
        // until the user closes it.
        ivClose.visibility =
            if (advertisementConfig.mDisplaySeconds <= 0) View.VISIBLE else View.GONE
        tvCounter.visibility =
            if (advertisementConfig.mDisplaySeconds <= 0) View.GONE else View.VISIBLE
        // For example, with 3 seconds the counter shows "3" and skipTime becomes 2. Later ticks
        // show 2, 1 and 0. After 0, skipTime drops to -1 and onSkip fires, about three seconds
        // after display.
        if (advertisementConfig.mDisplaySeconds > 0) {
            skipTime = advertisementConfig.mDisplaySeconds
            tvCounter.text = "$skipTime ${ctx.getString(R.string.over_jump)}"
            skipTime -= 1
            startCountDown()
        }
    }

    private fun startCountDown() {
        // The delayed task runs on the counter view's handler, and each tick schedules the next,
        // so there is only one pending tick per chain.
        tvCounter.postDelayed({
            // while paused, keep polling without advancing the countdown
            if (isPause) {
                startCountDown()
                return@postDelayed
            }
            tvCounter.text = "$skipTime ${ctx.getString(R.string.over_jump)}"

            skipTime--
            if (skipTime <= -1) {
                // The counter is hidden before the listener is told to skip.
                tvCounter.visibility = View.GONE
                listener?.onSkip(this)
            } else {
                startCountDown()
            }
        }, 1000)
    }

    private fun routeAction(advertisementConfig: AdvertisementConfig) {
        SchemaUrlJumpHelper.handleUrl(
            AppUtil.getViewActivity(getmRootView()),
            advertisementConfig.actionUrl
        )
    }

    private fun postAdvertisementEvent(
        advertisementConfig: AdvertisementConfig,
        activity: AdvertisementOpsType
    ) {
        val event = AdvertisementEvent().apply {
            orgId = PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)
            advertisementId = advertisementConfig.mId
            advertisementName = advertisementConfig.mName
            type = advertisementConfig.mType
            opsType = activity.valueOfString()
        }
        // A null callback is passed, so the result of posting is not observed here.
        AdvertisementManager.postAdvertisementEvent(event, null)
    }

    abstract fun startShowView()

    abstract fun onStop()
}
