/*
 * Shows the detail screen for a favorite whose payload is a reference (quoted) message.
 * onViewCreated reads the Favorite from the arguments and picks a detail view by the type of the
 * quoted chat message. It places that view in the carrier frame and has it render the reference,
 * then fills the shared header (title, source, date, tag icon) and wires the back arrow. The
 * lateinit views set in findViews and the favorite set in initData must be assigned before
 * refreshUI and registerListener read them, or Kotlin throws on the uninitialized property.
 */
package com.velbevan.workplus.module.favorite.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceAnnoFileDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceAnnoImageDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceDetailBasicView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceFileDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceGifDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceImageDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceLocationDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceMicroVideoDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceMultipartDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceRichTextDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceShareLinkDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceStickerDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceTextDetailView
import com.velbevan.workplus.module.favorite.component.detail.FavoriteReferenceVoiceDetailView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentFavoriteReferenceDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.model.favorite.Favorite

import java.text.SimpleDateFormat

class FavoriteReferenceDetailFragment : BackHandledFragment(R.layout.fragment_favorite_reference_detail)  {

    /**
     * Binds the views of the fragment's own layout, which holds the carrier frame and the included
     * favorite-source header.
     */
    private val binding by binding(FragmentFavoriteReferenceDetailBinding::bind)

    private var flCarrier: FrameLayout? = null

    private lateinit var ivBack: ImageView

    private lateinit var tvTitle: TextView
    private lateinit var tvFavoriteSource: TextView
    private lateinit var tvFavoriteDate: TextView
    private lateinit var ivFavoriteTag: ImageView

    /**
     * Assigned only by initData from the fragment arguments.
     */
    private lateinit var favorite: Favorite

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, since the favorite is read on the next line.
        initData()
        // The cast throws if the favorite's payload is not a ReferenceMessage, so only reference
        // favorites may be routed here.
        val refMessage = favorite.dataMessage as ReferenceMessage
        val msg = refMessage.referencingChatMessage

        // Yields null for any type without a matching detail view; in that case the carrier is
        // left as the layout defines it.
        val referenceDetailView : FavoriteReferenceDetailBasicView<*>? = when(msg) {
            is TextChatMessage -> {
                FavoriteReferenceTextDetailView(activity!!)
            }
            is ReferenceMessage -> {
                FavoriteReferenceTextDetailView(activity!!)
            }
            is StickerChatMessage -> {
                FavoriteReferenceStickerDetailView(activity!!)
            }
            is MicroVideoChatMessage -> {
                FavoriteReferenceMicroVideoDetailView(activity!!)
            }
            is AnnoFileTransferChatMessage -> {
                FavoriteReferenceAnnoFileDetailView(activity!!)
            }
            is AnnoImageChatMessage -> {
                FavoriteReferenceAnnoImageDetailView(activity!!)
            }
            is FileTransferChatMessage -> {
                FavoriteReferenceFileDetailView(activity!!)
            }
            is VoiceChatMessage -> {
                FavoriteReferenceVoiceDetailView(activity!!)
            }
            is MultipartChatMessage -> {
                FavoriteReferenceMultipartDetailView(activity!!)
            }
            is ImageChatMessage -> {
                // Animated images get their own view; all other images use the static image view.
                if(msg.isGif){
                    FavoriteReferenceGifDetailView(activity!!)
                }else{
                    FavoriteReferenceImageDetailView(activity!!)
                }
            }
            is ShareChatMessage -> {
                // The share type string is matched case-insensitively against the enum names, e.g.
                // "link" or "LINK" both pick the link view; any other share type falls through to
                // null.
                when {
                    ShareChatMessage.ShareType.Link.toString().equals(msg.shareType, ignoreCase = true) -> {
                        FavoriteReferenceShareLinkDetailView(mActivity)
                    }
                    ShareChatMessage.ShareType.Loc.toString().equals(msg.shareType, ignoreCase = true) -> {
                        FavoriteReferenceLocationDetailView(mActivity)
                    }
                    else -> {
                        null
                    }
                }
            }
            is RichTextChatMessage -> {
                FavoriteReferenceRichTextDetailView(mActivity)
            }
            else -> null
        }
        referenceDetailView?.let {
            // Clearing first keeps exactly one detail view in the carrier.
            binding.flCarrier.removeAllViews()
            binding.flCarrier.addView(referenceDetailView)

            // The view receives the whole reference message, not just the quoted message used to
            // choose it.
            val refMessage = favorite.dataMessage as ReferenceMessage
            it.refreshReferenceUI(refMessage)
        }
        refreshUI()
        registerListener()
    }

    override fun findViews(view: View) {
        // Title bar ids come from the webview module's resources and are looked up in the view
        // passed in, not through the binding.
        tvTitle = view.findViewById(com.velbevan.webview.R.id.title_bar_common_title)
        ivBack = view.findViewById(com.velbevan.webview.R.id.title_bar_common_back)

        // Source, date and tag views belong to the included header binding.
        tvFavoriteSource = binding.vFavoriteSource.favoriteSrouce
        tvFavoriteDate = binding.vFavoriteSource.favoriteDate
        ivFavoriteTag = binding.vFavoriteSource.favoriteTagIcon
    }

    private fun refreshUI() {

        tvTitle.setText(R.string.detail)

        tvFavoriteSource.setText(favorite.source)
        // Formats the favorite's date with the pattern returned by TimeUtil.getTimeFormat3 for the
        // application context.
        tvFavoriteDate.setText(SimpleDateFormat(
                TimeUtil.getTimeFormat3(AtworkApplicationLike.baseContext)).format(favorite.date))
        // The tag icon is hidden when the favorite has no tags and shown otherwise.
        ivFavoriteTag.visibility = if(ListUtil.isEmpty(favorite.tags)) View.GONE else View.VISIBLE
    }

    private fun initData() {
        // Throws if the arguments or the ARGUMENT_FAVORITE entry are missing, because null cannot
        // be cast to the non-null Favorite.
        favorite = arguments?.get("ARGUMENT_FAVORITE") as Favorite
    }

    private fun registerListener() {
        // The back arrow goes through onBackPressed, so both exits share the same finish path.
        ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Finishes the screen and reports false to its caller.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

}
