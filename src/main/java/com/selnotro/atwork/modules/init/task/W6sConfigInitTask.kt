/*
 * Reloads the BeeWorks configuration at startup and passes the loaded result to
 * LiteManager.processBeeWork. The task skips the privacy check and sets the application and splash
 * block flags.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context
import com.velbevan.workplus.init.IInitTask
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.lite.manager.LiteManager

class W6sConfigInitTask: IInitTask {

    override var needCheckPrivacyPolicy = false
    override var name: String = "W6sConfigInitTask"
    override var blockApplicationInit: Boolean = true
    override var blockSplashInit: Boolean = true
    override var priority: Int = Int.MAX_VALUE


    override fun action(context: Context) {
        // The callback requires a non-null result, because works!! throws NullPointerException on
        // null. The second argument to processBeeWork is always null here.
        BeeWorks.getInstance().reInitBeeWorks(context){works ->
            LiteManager.processBeeWork(works!!, null)
        }
    }

    override var blockApplicationAttachBaseContext: Boolean = false
}
