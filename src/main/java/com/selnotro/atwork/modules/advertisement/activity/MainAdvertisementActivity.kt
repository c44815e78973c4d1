/*
 * Plays the main advertisements full screen one at a time, in list order, and finishes the
 * activity once the list runs out. currentIndex is the shared cursor. Each item's skip callback
 * goes through onAdSkip, which advances the cursor, moves the indicator and calls playAds again.
 * playAds then picks an image or video item, and that item replaces the previous one in the play
 * zone. The time of this view is recorded per current organization as soon as the activity is
 * created.
 */
package com.selnotro.atwork.modules.advertisement.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.velbevan.workplus.ui.component.BannerIndicatorView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.model.advertisement.adEnum.AdvertisementType
import com.selnotro.atwork.infrastructure.shared.AdvertisementInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.modules.advertisement.adapter.MainAdvertisePagerAdapter
import com.selnotro.atwork.modules.advertisement.component.BasicAdvertiseItem
import com.selnotro.atwork.modules.advertisement.component.ImageAdvertiseItem
import com.selnotro.atwork.modules.advertisement.component.VideoAdvertiseItem
import com.selnotro.atwork.modules.advertisement.manager.AdvertisementManager
import com.selnotro.atwork.support.AtworkBaseActivity

class MainAdvertisementActivity : AtworkBaseActivity() {

    /**
     * Position in the legal ad list of the ad on screen; it only ever increases, one step per
     * skip.
     */
    private var currentIndex = 0
    private var ads = arrayListOf<AdvertisementConfig>()

    /**
     * One params instance shared by every ad item so each fills the whole play zone.
     */
    private val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    private var vIndicatorView: BannerIndicatorView? = null
    private var vAdPlayZone: LinearLayout? = null

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MainAdvertisementActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_main_advertisement)


        val currentOrg = PersonalShareInfo.getInstance().getCurrentOrg(this)
        AdvertisementInfo.getInstance().setLastViewMainAdTime(this, currentOrg, TimeUtil.getCurrentTimeInMillis())

        // Must run before initData, which uses the indicator and play zone views looked up here.
        initView()

        initData()
        registerListener()
    }

    private fun initView() {
        vIndicatorView = findViewById(R.id.vIndicator)

        vAdPlayZone = findViewById(R.id.vAdPlayZone)
    }


    private fun initData() {
        val legalAds = AdvertisementManager.currentMainAdvertisementsLegal

        // One ad hides the indicator. An empty list takes the else branch with a count of zero,
        // and playAds then finishes at once because 0 >= 0.
        if (legalAds.size == 1) {
            vIndicatorView?.visibility = View.GONE

        } else {
            vIndicatorView?.initIndicatorCount(legalAds.size)
            vIndicatorView?.changeIndicator(currentIndex)
        }

        playAds(legalAds)
    }

    private fun playAds(ads: List<AdvertisementConfig>) {
        // With three ads, the third skip raises currentIndex to 3, which ends the activity here.
        if (currentIndex >= ads.size) {
            finish()
            return
        }

        val adConfig = ads[currentIndex]

        // Types are matched case-insensitively; image and animation share the image item, and
        // every other type, including a null one, is played as video.
        when {
            AdvertisementType.IMAGE.valueOfString().equals(adConfig.mType, true) or
                    (AdvertisementType.ANIMATION.valueOfString()).equals(adConfig.mType, true) -> {

                playImageAd(ads)
            }

            else -> {

                playVideoAd(ads)
            }
        }
    }

    private fun playImageAd(ads: List<AdvertisementConfig>) {

        // Clearing first keeps exactly one ad item in the play zone.
        vAdPlayZone?.removeAllViews()


        val imageAdItem = ImageAdvertiseItem(this, object : MainAdvertisePagerAdapter.OnAdSkipListener {
            override fun onSkip(adItem: BasicAdvertiseItem) {


                onAdSkip(ads)
            }
        })

        imageAdItem.layoutParams = layoutParams
        imageAdItem.setData(ads[currentIndex])
        imageAdItem.startShowView()

        vAdPlayZone?.addView(imageAdItem)
    }

    private fun playVideoAd(ads: List<AdvertisementConfig>) {
        vAdPlayZone?.removeAllViews()


        val videoAdItem = VideoAdvertiseItem(this, object : MainAdvertisePagerAdapter.OnAdSkipListener {
            override fun onSkip(adItem: BasicAdvertiseItem) {
                // The video item is released before the next ad replaces it in the play zone.
                if (adItem is VideoAdvertiseItem) {
                    adItem.release()
                }


                onAdSkip(ads)
            }
        })

        videoAdItem.layoutParams = layoutParams
        videoAdItem.setData(ads[currentIndex])
        videoAdItem.startShowView()

        vAdPlayZone?.addView(videoAdItem)
    }


    private fun onAdSkip(ads: List<AdvertisementConfig>) {
        // The indicator is moved even when the new index is past the last ad, just before playAds
        // finishes the activity.
        currentIndex++
        vIndicatorView?.changeIndicator(currentIndex)
        playAds(ads)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onBackFromHome() {
        super.onBackFromHome()

    }


    override fun changeStatusBar() {
        // Full-screen transparent status bar so the ad covers the whole display.
        StatusBarUtil.setFullScreenTransparent(this);
    }


    private fun registerListener() {


    }
}
