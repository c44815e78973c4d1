/*
 * Forwards every Zebra scanner call to a plugin loaded by reflection on first use. Each method
 * calls checkPlugin first, which registers the presenter class and fetches the IZebraPlugin
 * instance only while none is cached. If loading fails, calls do nothing and the String methods
 * return null, and the next call tries loading again.
 */
package com.selnotro.atwork.modules.zebra.manager

import android.content.Context

import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.plugin.zebra.IZebraPlugin
import com.selnotro.atwork.infrastructure.plugin.zebra.OnZebraEventListener
import com.selnotro.atwork.infrastructure.plugin.zebra.OnZebraGetScannerListListener
import com.selnotro.atwork.infrastructure.utils.reflect.ReflectException

object ZebraManager: IZebraPlugin {
    /**
     * Never reset to null here, so a successful load is reused for all later calls.
     */
    private var zebraPlugin: IZebraPlugin? = null

    private fun checkPlugin() {

        if(zebraPlugin == null) {
            try {

                WorkplusPluginCore.registerPresenterPlugin("com.velbevan.workplus.zebra.ZebraPresenter")

                zebraPlugin = WorkplusPluginCore.getPlugin(IZebraPlugin::class.java)

            } catch (e: ReflectException) {
                // Only printed, so callers see no error and zebraPlugin stays null.
                e.printStackTrace()
            }
        }
    }

    override fun init(context: Context) {

        checkPlugin()

        zebraPlugin?.init(context)
    }

    override fun initSetting(context: Context) {

        checkPlugin()

        zebraPlugin?.initSetting(context)
    }

    override fun generatePairBarcode(context: Context, bluetoothAddress: String): String? {

        checkPlugin()

        // Null either from the plugin itself or because it could not be loaded.
        return zebraPlugin?.generatePairBarcode(context, bluetoothAddress)
    }

    override fun generatePairBarImage(context: Context, barCode: String): String? {

        checkPlugin()

        return zebraPlugin?.generatePairBarImage(context, barCode)
    }

    override fun disconnect(scannerId: Int) {

        checkPlugin()

        zebraPlugin?.disconnect(scannerId)
    }

    override fun connect(scannerId: Int) {

        checkPlugin()

        zebraPlugin?.connect(scannerId)
    }

    override fun getScannerList(listener: OnZebraGetScannerListListener) {

        checkPlugin()

        zebraPlugin?.getScannerList(listener)
    }

    override fun bindEventListener(onZebraEventListener: OnZebraEventListener) {

        checkPlugin()

        zebraPlugin?.bindEventListener(onZebraEventListener)
    }

    override fun release() {

        checkPlugin()

        // zebraPlugin stays cached after release, so later calls reuse the same instance.
        zebraPlugin?.release()
    }
}
