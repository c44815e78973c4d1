/*
 * Shows an advertisement as a looping PAG animation inside this item's layout. When shown, it
 * looks for the banner file at the config's local path for the current organization and plays it
 * at once if it exists. Otherwise it downloads the file on the IO dispatcher and plays it on the
 * main dispatcher once the network download succeeds. setData must run before startShowView,
 * because the config is a lateinit field.
 */
package com.selnotro.atwork.modules.advertisement.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.scope
import com.selnotro.atwork.databinding.ItemPagAdvertiseBinding
import com.selnotro.atwork.infrastructure.model.advertisement.AdvertisementConfig
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.modules.advertisement.adapter.MainAdvertisePagerAdapter
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher

import kotlinx.coroutines.launch

import org.libpag.PAGFile
import org.libpag.PAGView

class PagAdvertiseItem(ctx: Context, listener: MainAdvertisePagerAdapter.OnAdSkipListener?) : BasicAdvertiseItem(ctx, listener) {

    /**
     * Inflated when the item is constructed; it supplies the countdown text, the close icon and
     * the root view to the base class.
     */
    val binding: ItemPagAdvertiseBinding = inflate(ItemPagAdvertiseBinding::inflate)

    /**
     * Reading this before setData throws UninitializedPropertyAccessException.
     */
    private lateinit var advertisementConfig: AdvertisementConfig


    /**
     * Stores the config for startShowView and registers the skip listener for it through the base
     * class.
     */
    override fun setData(advertisementConfig: AdvertisementConfig) {
        this.advertisementConfig = advertisementConfig
        registerListener(advertisementConfig)
    }

    override val tvCounter: TextView
        get() = binding.tvSkipCountdown

    override val ivClose: ImageView
        get() = binding.ivSkipClose

    /**
     * 不做任何处理
     */
    override fun onStop() {

    }

    override fun startShowView() {
        val currentOrg = PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)

        // The path depends on the current organization, so the cached file is looked up per
        // organization.
        if(FileUtil.isExist(advertisementConfig.getLocalBannerPath(ctxApp, currentOrg))) {
            showTopSkipStatus(advertisementConfig)
            startShowPag(advertisementConfig.getLocalBannerPath(ctxApp, currentOrg))
            return
        }

        downloadPagFile(advertisementConfig)
    }

    private fun downloadPagFile(advertisementConfig: AdvertisementConfig) {
        scope.launch(ioDispatcher) {

            val currentOrg = PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)

            // When a download with this showMediaId is already running, this call starts nothing
            // and does not play the animation.
            if (!MediaCenterHttpURLConnectionUtil.getInstance().isDownloading(advertisementConfig.showMediaId)) {

                val downloadPath = UrlConstantManager.getInstance().V2_getDownloadUrl(true)
                // The URL template is filled with the media id first and the access token second.
                val downloadUrl =  String.format(downloadPath, advertisementConfig.showMediaId, LoginUserInfo.getInstance().getLoginUserAccessToken(ctx))

                val result = MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(DownloadFileParamsMaker
                    .newRequest()
                    .setDownloadId(advertisementConfig.showMediaId)
                    .setDownloadUrl(downloadUrl)
                    .setDownloadPath(advertisementConfig.getLocalBannerPath(ctx, currentOrg))
                    .setEncrypt(AtworkConfig.OPEN_DISK_ENCRYPTION))


                // Only a network success plays the file; on failure the item stays empty but the
                // skip status is still shown.
                if(result.isNetSuccess) {
                    // View work is moved back to the main dispatcher.
                    scope.launch(mainDispatcher) {
                        showTopSkipStatus(advertisementConfig)
                        startShowPag(advertisementConfig.getLocalBannerPath(ctx, currentOrg))
                    }
                } else {
                    scope.launch(mainDispatcher) {
                        showTopSkipStatus(advertisementConfig)
                    }
                }
            }
        }
    }

    /**
     * 开始播放pag资源
     */
    fun startShowPag(filePath: String) {
        // Each call creates and adds a new PAGView, so calling it twice puts two views in the
        // container.
        val pagView = PAGView(ctx)
        //设置布局充满全屏
        pagView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //将视图添加到布局中
        binding.vPagView.addView(pagView)

        //加载PAG资源
        pagView.composition = PAGFile.Load(filePath)

        //设置重复播放次数
        pagView.setRepeatCount(Int.MAX_VALUE)
        //开启PAG动画
        pagView.play()
    }


    /**
     * The PAG container is the root view handed to the base class.
     */
    override fun getmRootView(): View {
        return binding.vPagView
    }



}
