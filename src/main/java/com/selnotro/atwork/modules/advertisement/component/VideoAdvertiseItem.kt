/*
 * Shows a video advertisement inside the ad pager. setData stores the config and registers the
 * skip listener. startShowView then plays the video from the org's local file if it exists, or
 * else downloads it on the IO dispatcher and plays it on the main thread. Playback loops, is
 * center-cropped and shows the skip countdown once prepared, while IO or player errors hand the
 * item to the skip listener. setData must run before startShowView because the config is lateinit.
 */
package com.selnotro.atwork.modules.advertisement.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.databinding.ItemVideoAdvertiseBinding
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.modules.advertisement.adapter.MainAdvertisePagerAdapter
import com.selnotro.atwork.scope
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.yqritc.scalablevideoview.ScalableType

import java.io.IOException

import kotlinx.coroutines.launch

class VideoAdvertiseItem(ctx : Context, listener : MainAdvertisePagerAdapter.OnAdSkipListener?): BasicAdvertiseItem(ctx, listener) {

    val binding: ItemVideoAdvertiseBinding = this.inflate(ItemVideoAdvertiseBinding::inflate)

    /**
     * Set only by setData; startShowView or startPlayVideo throw if they read it before then.
     */
    private lateinit var advertisementConfig : AdvertisementConfig;


    // Downloads the ad video in the background, then plays it from the local path once saved
    private fun downloadVideoFile(advertisementConfig: AdvertisementConfig){

        scope.launch(ioDispatcher) {

            val domainId =  PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)
            // If a download for this media id is already running, this coroutine returns and plays
            // nothing itself.
            if (MediaCenterHttpURLConnectionUtil.getInstance().isDownloading(advertisementConfig.getShowMediaId())) {
                return@launch
            }

            var url: String = UrlConstantManager.getInstance().V2_getDownloadUrl(true)

            // The template is filled by String.format with the media id first and the user's
            // access token second.
            url = String.format(url, advertisementConfig.getShowMediaId(), LoginUserInfo.getInstance().getLoginUserAccessToken(ctx))


            var maker = DownloadFileParamsMaker.newRequest().setDownloadId(advertisementConfig.getShowMediaId()).setDownloadUrl(url).setDownloadPath(advertisementConfig.getLocalBannerPath(ctx, domainId)).setEncrypt(AtworkConfig.OPEN_DISK_ENCRYPTION)

            var response = MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(maker)

            // When the download fails, nothing is played and the item is handed to the skip listener.
            if(response.isNetSuccess) {
                // Playback touches views, so it is posted to the main thread; the path reuses the
                // domain id captured before the download.
                AtworkApplicationLike.runOnMainThread {

                    val localBannerPath = advertisementConfig.getLocalBannerPath(ctx, domainId)
                    startPlayVideo(localBannerPath)
                }
            } else {
                AtworkApplicationLike.runOnMainThread {
                    playVideoFail()
                }
            }
        }

    }

    private fun startPlayVideo(videoPath: String) {
        try {
            binding.vVideoView.dataSource = videoPath
            binding.vVideoView.scalableType = ScalableType.CENTER_CROP
            binding.vVideoView.invalidate()
            binding.vVideoView.isLooping = true

            binding.vVideoView.setOnErrorListener { _, _, _ ->
                playVideoFail()
                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call its completion listener.
                return@setOnErrorListener false

            }
            // The skip countdown starts only after the player is prepared and started, so it never
            // runs over an unprepared view.
            binding.vVideoView.prepare {mediaPlayer ->
                mediaPlayer.start()
                showTopSkipStatus(advertisementConfig)
            }

        } catch (e: IOException) {
            e.printStackTrace()
            playVideoFail()
        }

    }

    private fun playVideoFail() {
        // A null listener means a failed video stays on screen with nothing advancing past it.
        listener?.onSkip(this)
    }

    override val tvCounter: TextView get() {
        return binding.tvSkipCountdown
    }
    override val ivClose: ImageView get() {
        return binding.ivSkipClose
    }

    override fun getmRootView(): View {
        return binding.vVideoView
    }

    override fun setData(advertisementConfig: AdvertisementConfig) {
        this.advertisementConfig = advertisementConfig
        registerListener(advertisementConfig)
    }

    override fun startShowView() {
        val domainId =  PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)
        // The local path depends on the current org, so each org has its own cached copy of the
        // video.
        if (FileUtil.isExist(advertisementConfig.getLocalBannerPath(ctxApp, domainId))) {
            val localBannerPath = advertisementConfig.getLocalBannerPath(ctxApp, domainId)
            startPlayVideo(localBannerPath)
        } else {
            downloadVideoFile(advertisementConfig)
        }
    }

    /**
     * This only stops playback; release must be called separately to free the player.
     */
    override fun onStop() {
        binding.vVideoView.stop()
    }

    fun release() {
        binding.vVideoView.release()
    }
}
