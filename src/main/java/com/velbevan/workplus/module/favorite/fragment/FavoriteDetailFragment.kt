/*
 * Shows one saved favorite full-screen and lets the user open, play or view it according to its
 * kind. The favorite arrives as a fragment argument in onViewCreated, which sets the login-user
 * watermark, hands the favorite's JSON data to a per-type display method that reveals only the
 * matching view, and then wires click handlers. Image and video clicks build a one-item chat
 * message list in ImageSwitchInChatActivity's shared static list and launch that viewer. Voice
 * clicks fill the reused voiceChatMessage and toggle playback through AudioRecord, which calls
 * back into playingAnimation and stopPlayingAnimation.
 */
package com.velbevan.workplus.module.favorite.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.velbevan.workplus.module.favorite.component.detail.FavoriteAnnoImageDetailView
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.modules.chat.inter.PlayAudioListener
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener
import com.selnotro.atwork.modules.chat.model.PlayAudioInChatDetailViewParams
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.TimeViewUtil
import com.selnotro.watermark.core.WaterMarkUtil
import com.w6s.FavoriteType
import com.w6s.model.favorite.Favorite

import java.io.File
import java.text.SimpleDateFormat

import org.json.JSONObject

class FavoriteDetailFragment : BackHandledFragment(), PlayAudioListener, VoicePlayingListener {
    /**
     * Reused across voice clicks, so its playing flag carries the play/stop state between taps;
     * playAudio reads and flips it.
     */
    var voiceChatMessage = VoiceChatMessage()
    /**
     * Captured in onAttach so onBackPressed can finish the hosting activity.
     */
    var activity: Activity? = null
    var favorite: Favorite? = null
    var backBtn: ImageView? = null
    var title: TextView? = null
    var favoriteSource: TextView? = null
    var favoriteDate: TextView? = null
    var favoriteTag: ImageView? = null
    var favoriteVoice: View? = null
    var voicePlaying: ImageView? = null
    var favoriteText: TextView? = null
    var llRichTextContainer: LinearLayout? = null
    var favoriteImage: ImageView? = null
    var favoriteVideo: View? = null
    var favoriteVideoThumb: ImageView? = null
    var watermarkView: View? = null
    var flCarrier: FrameLayout? = null
    var voiceTime: TextView? = null

    /**
     * Stores the host activity before any click can reach onBackPressed.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_favorite_detail, container, false)
    }

    /**
     * Looks up every content view once; all start hidden or unused and are revealed later by the
     * matching display method. The back button and title come from the shared title bar layout,
     * whose ids live in another module's resources.
     */
    override fun findViews(view: View?) {
        val titleBar = view?.findViewById<View>(R.id.favorite_detail_titlebar)
        backBtn = titleBar?.findViewById<View>(com.velbevan.webview.R.id.title_bar_common_back) as ImageView?
        title = titleBar?.findViewById<View>(com.velbevan.webview.R.id.title_bar_common_title) as TextView?
        title?.setText(R.string.detail)

        favoriteText =  view?.findViewById(R.id.favorite_detail_text)
        favoriteVoice = view?.findViewById(R.id.favorite_detail_voice)
        favoriteImage = view?.findViewById(R.id.favorite_detail_image)
        favoriteVideo = view?.findViewById(R.id.favorite_detail_video)
        favoriteVideoThumb = view?.findViewById(R.id.favorite_video_thumbnail)

        favoriteSource = view?.findViewById(R.id.favorite_srouce)
        favoriteDate = view?.findViewById(R.id.favorite_date)
        favoriteTag = view?.findViewById(R.id.favorite_tag_icon)
        voiceTime = favoriteVoice?.findViewById(R.id.favorite_voice_time)
        voicePlaying = favoriteVoice?.findViewById(R.id.favorite_voice_playing)
        watermarkView = view?.findViewById(R.id.watermark_bg)
        flCarrier = view?.findViewById(R.id.fl_carrier)
        llRichTextContainer = view?.findViewById(R.id.ll_rich_text_container)

    }

    /**
     * The favorite argument must be present, because the non-null cast throws otherwise. The
     * watermark uses black at alpha 30 out of 255, and the watermark view stays visible unless the
     * domain setting returns exactly "none". Display runs before listeners are registered, so the
     * views are already filled when clicks become possible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favorite = arguments?.get("ARGUMENT_FAVORITE") as Favorite
        WaterMarkUtil.setLoginUserWatermark(
                lifecycleActivity, watermarkView, -1,
                ColorUtils.setAlphaComponent(ContextCompat.getColor(requireActivity(), com.velrolor.R.color.black), 30), ""
        )
        watermarkView?.visibility = if (DomainSettingsManager.getInstance().handleFavoriteWaterFeater().equals("none")) View.GONE else View.VISIBLE
        showFavoriteByType()
        registenerListener()
    }

    /**
     * Each handler re-parses the favorite's JSON data on click instead of caching it, so it reads
     * whatever favorite is set at that moment.
     */
    private fun registenerListener() {
        backBtn?.setOnClickListener { onBackPressed() }
        favoriteImage?.setOnClickListener {
            // The viewer reads this static shared list, so it is cleared first to stop items from
            // an earlier launch from showing next to this image.
            ImageSwitchInChatActivity.sImageChatMessageList.clear()
            val data = JSONObject(favorite?.data)
            val mediaId = data.optString("media_id", "")
            val originMediaId = data.optString("original_media_id", "")
            val isGif = data.optInt("is_gif", 0) == 1
            val size = data.optLong("size", 0)
            val imageChatMessage = ImageChatMessage()
            imageChatMessage.mBodyType = BodyType.Image
            // The delivery id is the message id when one exists, otherwise the source id; a
            // message id of the literal "[]" is also replaced by the source id below.
            imageChatMessage.deliveryId = if (favorite?.messageId != null) favorite?.messageId else favorite?.sourceId
            if ("[]" == imageChatMessage.deliveryId) {
                imageChatMessage.deliveryId = favorite?.sourceId
            }
            imageChatMessage.mediaId = mediaId
            imageChatMessage.fullMediaId = originMediaId
            imageChatMessage.isGif = isGif
            val info = ImageChatMessage.ImageInfo()
            info.size = size
            imageChatMessage.info = info
            ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
            val intent = Intent()
            // Index 0 selects the single message just added to the shared list.
            intent.putExtra("image_count", 0)
            intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
            // A user-type session keyed by the favorite's source id gives the viewer a
            // conversation context for the media.
            val session = Session()
            session.identifier = favorite?.sourceId
            session.type = SessionType.User
            intent.putExtra("session", session as Parcelable)
            startActivity(intent, false)
        }
        favoriteVideo?.setOnClickListener {
            // Same static-list setup as the image click, but with a video message whose thumbnail
            // is decoded from the Base64 "content" field.
            ImageSwitchInChatActivity.sImageChatMessageList.clear()
            val data = JSONObject(favorite?.data)
            val mediaId = data.optString("media_id", "")
            val thumnail = Base64Util.decode(data.optString("content"))
            val microVideoChatMessage = MicroVideoChatMessage()
            microVideoChatMessage.mediaId = mediaId
            microVideoChatMessage.thumbnails = thumnail
            microVideoChatMessage.mBodyType = BodyType.Video
            microVideoChatMessage.deliveryId =
                    if (favorite?.messageId != null) favorite?.messageId else favorite?.sourceId
            ImageSwitchInChatActivity.sImageChatMessageList.add(microVideoChatMessage)
            val intent = Intent()
            intent.putExtra("image_count", 0)
            intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
            val session = Session()
            session.identifier = favorite?.sourceId
            session.type = SessionType.User
            intent.putExtra("session", session as Parcelable)
            // Unlike the image click, the video viewer also gets the favorite id under this key.
            intent.putExtra("DATA_BING_ID", favorite?.favoriteId)
            startActivity(intent, false)
        }
        // Only the media and delivery ids are refreshed on each tap; the playing flag on
        // voiceChatMessage is left as is so playAudio can tell start from stop.
        favoriteVoice?.setOnClickListener{
            val data = JSONObject(favorite?.data)
            val mediaId = data.optString("media_id", "")
            voiceChatMessage.deliveryId =
                    if (favorite?.messageId != null) favorite?.messageId else favorite?.sourceId
            voiceChatMessage.mBodyType = BodyType.Voice
            voiceChatMessage.mediaId = mediaId
            voiceChatMessage.isPlayAlone = true
            playAudio()
        }
    }

    /**
     * Picks one display method by comparing the type string with each FavoriteType's string value;
     * an unmatched type goes to displayOther. Source, date and the tag icon are filled for every
     * type, and the icon shows only when the tag list is non-empty.
     */
    private fun showFavoriteByType() {
        val data = JSONObject(favorite?.data)
        val type = favorite?.type
        if (type == FavoriteType.IMAGE.StringValueOf()) {
            displayImage(data)
        } else if (type == FavoriteType.VIDEO.StringValueOf()) {
            displayVideo(data)
        } else if (type == FavoriteType.VOICE.StringValueOf()) {
            displayVoice(data)
        } else if (type == FavoriteType.TEXT.StringValueOf()) {
            displayText(data)
        } else if (type == FavoriteType.RICH_TEXT.StringValueOf()) {
            displayRichText(data)
        } else {
            displayOther(favorite)
        }
        favoriteSource?.text = favorite?.source
        val format = SimpleDateFormat(TimeUtil.getTimeFormat3(context))
        favoriteDate?.text = format.format(favorite?.date)
        favoriteTag?.visibility =
            if (ListUtil.isEmpty(favorite?.tags)) View.GONE else View.VISIBLE
    }

    /**
     * When width and height are both positive, the view is sized to the screen width minus 30dp
     * with the stored aspect ratio kept; for example a 990px maximum and a 2000x1000 image give
     * 990x495. Otherwise the layout's own size is kept.
     */
    private fun displayImage(data: JSONObject) {
        favoriteImage?.visibility = View.VISIBLE
        val mediaId = data.optString("media_id", "")
        val width = data.optLong("width").toFloat()
        val height = data.optLong("height").toFloat()
        if (0f < width && 0f < height) {
            val maxSize = ScreenUtils.getScreenWidth(mActivity) - DensityUtil.dip2px(30f)
            var viewWidth = maxSize
            var viewHeight = (maxSize * (height / width)).toInt()
            ViewUtil.setSize(favoriteImage, viewHeight, viewWidth)
        }
        val isGif = data.optInt("is_gif", 0) == 1
        // With an empty media id, a cache lookup is tried first and FavoriteManager's content
        // loader runs only if that load fails; a non-empty id goes straight to the favorite detail
        // loader.
        if (TextUtils.isEmpty(mediaId)) {
            ImageCacheHelper.displayImageByMediaId(
                    mediaId,
                    favoriteImage,
                    ImageCacheHelper.getDefaultImageOptions(false, true, true),
                    object : ImageCacheHelper.ImageLoadedListener {
                        override fun onImageLoadedComplete(bitmap: Bitmap?) {}
                        override fun onImageLoadedFail() {
                            FavoriteManager.getInstance().initFavoriteImageContent(
                                    context, favorite?.favoriteId,
                                    mediaId, "", null, isGif, favoriteImage
                            )
                        }
                    })
        } else {
            FavoriteManager.getInstance().displayFavoriteImageDetail(
                context, favorite?.favoriteId, mediaId, "", favoriteImage)
        }
    }

    /**
     * The thumbnail bytes come from the Base64 "content" field and are passed to the same content
     * loader used for images, drawn into the video thumbnail view with the gif flag off.
     */
    private fun displayVideo(data: JSONObject) {
        favoriteVideo?.visibility = View.VISIBLE
        val localFilePath = data.optString("local_file_path", "")
        val mediaId = data.optString("media_id", "")
        val thumbnail = Base64Util.decode(data.optString("content"))
        FavoriteManager.getInstance().initFavoriteImageContent(
            context,
            favorite?.favoriteId,
            mediaId,
            "",
            thumbnail,
            false,
            favoriteVideoThumb
        )
    }

    /**
     * The stored duration is scaled by 1000 before formatting, so a stored 5 is passed as 5000.
     */
    private fun displayVoice(data: JSONObject) {
        favoriteVoice?.visibility = View.VISIBLE
        val durationTime = data.optLong("duration")
        voiceTime?.text = TimeViewUtil.getShowDuration(durationTime * 1000.toLong(), false)
    }

    /**
     * Content is turned into a spannable with auto-detected links coloured with skin_secondary;
     * the resources access asserts the fragment is attached.
     */
    private fun displayText(data: JSONObject) {
        favoriteText?.apply {
            visibility = View.VISIBLE
            if (favoriteText != null) {
                text = AutoLinkHelper.getInstance()
                    .getSpannableString(lifecycleActivity, "", null, this,
                    data.optString("content", ""), this@FavoriteDetailFragment.context?.resources!!.getColor(
                        com.velrolor.R.color.skin_secondary),
                    true
                )
            }
        }
    }


    /**
     * The container lookup must have succeeded, since the non-null assertion throws otherwise; the
     * JSON "content" string is rendered into it as rich text views.
     */
    private fun displayRichText(data: JSONObject) {
        llRichTextContainer?.visibility = View.VISIBLE
        JsonToRichTextUtil.showContentView(requireActivity(), llRichTextContainer!!, data.optString("content"), false, null)
    }


    /**
     * Only anno-image messages get a view, added to the carrier frame; any other message type
     * shows just the source, date and tag header.
     */
    private fun displayOther(favorite: Favorite?) {
        val postTypeMessage = favorite?.dataMessage
        if (postTypeMessage is AnnoImageChatMessage) {
            val favoriteAnnoImageDetailView = FavoriteAnnoImageDetailView(mActivity)
            favoriteAnnoImageDetailView.refreshUI(postTypeMessage)
            flCarrier?.addView(favoriteAnnoImageDetailView)
        }
    }

    /**
     * Always finishes the whole host activity and returns true, so the back press is treated as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Refuses to play while a VoIP call is being handled. The cached audio file is looked up by
     * delivery id; when it is missing the playing flag is reset so the tap starts playback rather
     * than trying to stop it.
     */
    override fun playAudio() {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }
        val wavFileName = VoiceChatMessage.getAudioPath(lifecycleActivity, voiceChatMessage.deliveryId)
        val playFile = File(wavFileName)
        if (!playFile.exists()) {
            voiceChatMessage.playing = false
        }

        // Acts as a toggle: a tap during playback stops the audio and the animation, and any other
        // tap starts playback with this fragment as the listener for animation callbacks.
        if (voiceChatMessage.playing) {
            AudioRecord.stopPlaying()
            stopPlayingAnimation()
            voiceChatMessage.playing = false
        } else {
            val context = context ?: return
            val params = PlayAudioInChatDetailViewParams().apply {
                this.context = context
                this.voiceChatMessage = this@FavoriteDetailFragment.voiceChatMessage
                voicePlayingListener = this@FavoriteDetailFragment
            }
            AudioRecord.playAudioInChatDetailView(params)
            voiceChatMessage.play = true
            voiceChatMessage.playing = true
        }
    }

    /**
     * Posted to the UI thread so AudioRecord can call it from any thread; it sets the frame
     * animation as the background and starts it only if it is not already running.
     */
    override fun playingAnimation() {
        lifecycleActivity?.runOnUiThread {
            voicePlaying?.setBackgroundResource(R.drawable.left_voice_animation)
            val frameAnimation = voicePlaying?.background as AnimationDrawable
            if (!frameAnimation.isRunning) frameAnimation.start()
        }
    }

    /**
     * Does anything only while the background is still the frame animation; it then stops it and
     * puts back the static sound icon.
     */
    override fun stopPlayingAnimation() {
        lifecycleActivity?.runOnUiThread {
            val background = voicePlaying?.background
            if (background is AnimationDrawable) {
                background.stop()
                voicePlaying?.setBackgroundResource(R.mipmap.icon_sound_right_b)
            }
        }
    }

}
