/*
 * Sends a doc's share text: to a chat, to WeChat or to QQ.
 */
package com.prirator.ui.inter

interface IShareDocListener {

    fun onShareInternal(text: String)

    fun onShareWX(text: String)

    fun onShareQQ(text: String)
}
