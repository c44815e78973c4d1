/*
 * Refreshes the image loader through ImageCacheHelper as a startup task that blocks splash and
 * Application init and is flagged as needing the privacy-policy check.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context

import com.velbevan.workplus.init.IInitTask
import com.selnotro.atwork.utils.ImageCacheHelper

class ImageLoaderInitTask : IInitTask {

    override var name: String = "[image] image loader 组件"
    override var blockSplashInit: Boolean = true
    override var blockApplicationAttachBaseContext: Boolean = false
    override var blockApplicationInit: Boolean = true
    override var needCheckPrivacyPolicy: Boolean = true
    /**
     * Ranks one below DefaultNoNeedCheckPrivacyPolicyTask.
     */
    override var priority: Int = 2147483645

    override fun action(context: Context) {
        ImageCacheHelper.refreshLoader(context)
    }

}
