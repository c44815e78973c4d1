/*
 * Base class for WeChat Cordova plugins, whose companion holds one callback context and app id
 * shared by every subclass instance until release clears both.
 */
package com.selnotro.atwork.cordova.plugin

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

/**
 * wx定制化cordova插件
 */
@Suppress("INACCESSIBLE_TYPE")
abstract class WxPlugin: CordovaPlugin() {

  companion object {

    var currentCallbackContext: CallbackContext? = null

    var appId: String? = null

    fun release() {
      currentCallbackContext = null
      appId = null
    }
  }

}
