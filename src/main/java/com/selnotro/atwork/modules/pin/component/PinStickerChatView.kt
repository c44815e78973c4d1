/*
 * Shows a pinned sticker message as an image and opens the sticker viewer for it on tap. setData
 * stores the message and loads the image: built-in stickers resolve to an asset URI from their
 * theme and base name, and other stickers to a URL derived from the message and the server's
 * sticker image URL. Only the context-only constructor inflates the layout and wires the click.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils

class PinStickerChatView : RelativeLayout {
    private var message: StickerChatMessage? = null

    private var mIvContent: ImageView? = null

    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context

        findView()
        registerListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_pin_sticker_chat, this)
        mIvContent = view.findViewById(R.id.sticker_content)
    }

    private fun registerListener() {

        // The handler reads the message at click time, so a tap before setData is ignored.
        mIvContent!!.setOnClickListener {
            if (message == null) {
                return@setOnClickListener
            }
            mContext!!.startActivity(StickerViewActivity.getIntent(mContext!!, message!!))
        }
    }

    fun setData(message: StickerChatMessage) {
        this.message = message
        refreshGif()
    }


    /**
     * Options are rebuilt on each call: memory cache on, only the decoded resource cached on disk,
     * and a grey placeholder for a null URL or a failed load.
     */
    private fun refreshGif() {
        val options = RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fallback(R.mipmap.loading_gray_holding)
                .error(R.mipmap.loading_gray_holding)



        // The body type picks the source: Sticker goes to an asset URI from AtWorkDirUtils, any
        // other type to a URL from the message.
        val stickerUrl = if (BodyType.Sticker == message!!.mBodyType) {
            // Only the text before the first dot is kept: "smile.gif" becomes "smile" and
            // "a.b.png" becomes "a", while a name with no dot is used unchanged.
            val stickerFullName = message!!.stickerName
            // Built-in stickers are looked up by name without the file extension
            val stickerName = if (stickerFullName.contains(".")) stickerFullName.split("\\.".toRegex())[0] else stickerFullName

            AtWorkDirUtils.getInstance().getAssetStickerUri(message!!.getThemeName(), stickerName)
        } else {
            message!!.getChatStickerUrl(mContext, UrlConstantManager.getInstance().stickerImageUrl)
        }

        Log.e("loadurl ", "left load url = $stickerUrl")
        // One Glide request serves both branches, whether the result is an asset URI or a remote
        // URL.
        val thumbnail = Glide.with(context)
                .load(stickerUrl)
                .apply(options)
        thumbnail.into(mIvContent!!)
    }

}
