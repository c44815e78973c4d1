/*
 * Top-level helpers for the bing compose and detail screens. They set the send-type tiles, the
 * send-to label, the text or voice input mode and the tab colours on a FragmentNewBingV2Binding.
 * They drive recording and playback from the record view's current status, and fill an attachment
 * LinearLayout with an image gallery, file rows and link rows. Opening an image first rebuilds the
 * shared static ImageSwitchInChatActivity.sImageChatMessageList, then passes the tapped image's
 * position in that list, so the rebuild must come before the index search. Strings and colours are
 * read through appContext or ctxApp, so the application context must be ready.
 */
package com.selnotro.atwork.modules.bing.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentNewBingV2Binding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.component.BingImageGallery
import com.selnotro.atwork.modules.bing.component.BingNewVoiceRecordView
import com.selnotro.atwork.modules.bing.component.BingReplyImageItem
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingHyperlink
import com.yanzhenjie.permission.AndPermission
import java.io.File

// type: 0 internal, 1 sms, anything else tel
fun onNewBingTypeStatusChange(type: Int, isEditMode: Boolean, bind: FragmentNewBingV2Binding) {
    // These disable icons are used only in edit mode, and only for the two tiles that are not
    // selected.
    val telDisableIcon = R.mipmap.icon_send_bing_tel_disable
    val smsDisableIcon = R.mipmap.icon_send_bing_sms_disable
    val internalDisableIcon = R.mipmap.icon_send_bing_internal_disable
    // Each branch gives exactly one tile the selected background, the selected icon and white
    // text. The other two get unselected art, or disabled art and grey text in edit mode. For
    // example, type 1 with isEditMode true selects SMS, while internal and tel show disable icons.
    when (type) {
        0 -> {
            bind.vNewBingInternal.setBackgroundResource(R.mipmap.icon_send_bing_selected_bg)
            bind.vNewBingSms.setBackgroundResource(R.mipmap.icon_send_bing_unselected_bg)
            bind.vNewBingTel.setBackgroundResource(R.mipmap.icon_send_bing_unselected_bg)
            bind.ivBingInternalIcon.setImageResource(R.mipmap.icon_send_bing_internal_selected)
            bind.ivBingSmsIcon.setImageResource(if (isEditMode) smsDisableIcon else R.mipmap.icon_send_bing_sms_unselected)
            bind.ivBingTelIcon.setImageResource(if (isEditMode) telDisableIcon else R.mipmap.icon_send_bing_tel_unselected)
            // The bottom tip is hidden only for internal sends and shown for sms and tel.
            bind.tvBottomTip.visibility = View.GONE
            bind.tvSendInternal.setTextColor(ContextCompat.getColor(appContext, R.color.white))
            bind.tvSendSms.setTextColor(getBingTypeStatusTextColor(isEditMode))
            bind.tvTelNotify.setTextColor(getBingTypeStatusTextColor(isEditMode))
            // The voice entry shows only for internal sends. The other branches use INVISIBLE
            // rather than GONE, so the layout keeps its space.
            bind.tvAddVoice.visibility = View.VISIBLE
        }
        1 -> {
            bind.vNewBingInternal.setBackgroundResource(R.mipmap.icon_send_bing_unselected_bg)
            bind.vNewBingSms.setBackgroundResource(R.mipmap.icon_send_bing_selected_bg)
            bind.vNewBingTel.setBackgroundResource(R.mipmap.icon_send_bing_unselected_bg)
            bind.ivBingInternalIcon.setImageResource(if (isEditMode) internalDisableIcon else R.mipmap.icon_send_bing_internal_unselected)
            bind.ivBingSmsIcon.setImageResource(R.mipmap.icon_send_bing_sms_selected)
            bind.ivBingTelIcon.setImageResource(if (isEditMode) telDisableIcon else R.mipmap.icon_send_bing_tel_unselected)
            bind.tvBottomTip.visibility = View.VISIBLE
            bind.tvSendInternal.setTextColor(getBingTypeStatusTextColor(isEditMode))
            bind.tvSendSms.setTextColor(ContextCompat.getColor(appContext, R.color.white))
            bind.tvTelNotify.setTextColor(getBingTypeStatusTextColor(isEditMode))
            bind.tvAddVoice.visibility = View.INVISIBLE
        }
        else -> {
            // Any type other than 0 or 1, including negative values, is treated as tel.
            bind.vNewBingInternal.setBackgroundResource(R.mipmap.icon_send_bing_unselected_bg)
            bind.vNewBingSms.setBackgroundResource(R.mipmap.icon_send_bing_unselected_bg)
            bind.vNewBingTel.setBackgroundResource(R.mipmap.icon_send_bing_selected_bg)
            bind.ivBingInternalIcon.setImageResource(if (isEditMode) internalDisableIcon else R.mipmap.icon_send_bing_internal_unselected)
            bind.ivBingSmsIcon.setImageResource(if (isEditMode) smsDisableIcon else R.mipmap.icon_send_bing_sms_unselected)
            bind.ivBingTelIcon.setImageResource(R.mipmap.icon_send_bing_tel_selected)
            bind.tvBottomTip.visibility = View.VISIBLE
            bind.tvSendInternal.setTextColor(getBingTypeStatusTextColor(isEditMode))
            bind.tvSendSms.setTextColor(getBingTypeStatusTextColor(isEditMode))
            bind.tvTelNotify.setTextColor(ContextCompat.getColor(appContext, R.color.white))
            bind.tvAddVoice.visibility = View.INVISIBLE
        }
    }
}
/**
 * Only the first contact's participantTitle is ever shown. The count suffix appears only when two
 * or more contacts are selected, and it adds both lists: 3 selected plus 2 edit contacts gives 5.
 * With no selected contacts the placeholder is shown, whatever editSelectedContacts holds.
 */
fun isAlsoSendBingToIm(bind: FragmentNewBingV2Binding, selectedContacts: ArrayList<ShowListItem>, editSelectedContacts: ArrayList<ShowListItem>) {
    bind.tvSendTo.text = if (selectedContacts.isEmpty()) {
        appContext.getString(R.string.bing_select_member)
    } else if (1 == selectedContacts.size) {
        appContext.getString(R.string.bing_send_to) + " " + selectedContacts[0].participantTitle
    } else {
        appContext.getString(R.string.bing_send_to) + " " + selectedContacts[0].participantTitle + " " +
                appContext.getString(R.string.bing_select_contact_suffix, selectedContacts.size + editSelectedContacts.size)
    }
    // The secondary (grey) colour marks the placeholder state; the primary colour is used once
    // someone is chosen.
    bind.tvSendTo.setTextColor(ContextCompat
        .getColor(appContext, if (selectedContacts.isEmpty()) R.color.skin_secondary_text else R.color.skin_primary_text))
}

fun alarmAgain(bind: FragmentNewBingV2Binding) {
    // Both views read the switcher's current checked state, so call this after the switch changes.
    bind.vSplit.visibility = if (bind.notifyAgainSwitcher.isChecked) View.VISIBLE else View.GONE
    bind.tvRemindTip.visibility = if (bind.notifyAgainSwitcher.isChecked) View.VISIBLE else View.GONE
}

/**
 * A source name exists only for discussion conversations. Any other type yields an empty string,
 * which showBingSource uses to hide the source row.
 */
fun getSourceName(bing: Bing): String {
    return if ("DISCUSSION" == bing.conversation.type) bing.getDiscussionName() else ""
}
/**
 * Voice mode swaps the text editor for the record view, and the tvAddVoice drawable flips between
 * the key and voice icons. INVISIBLE keeps the hidden views' space so the layout does not jump.
 */
fun onChangeToSendVoiceMode(bind: FragmentNewBingV2Binding, isVoiceMode: Boolean) {
    if (isVoiceMode) {
        // Clears the record view's tip before it is shown.
        bind.ivAddVoice.setTip("")
        bind.ivAddVoice.visibility = View.VISIBLE
        bind.ivContentIcon.visibility = View.INVISIBLE
        bind.etNewBingContent.visibility = View.INVISIBLE
        bind.tvAddVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.mipmap.icon_new_bing_key), null, null, null)
    } else {
        bind.tvAddVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.mipmap.icon_new_bing_voice), null, null, null)
        bind.ivAddVoice.visibility = View.GONE
        bind.ivContentIcon.visibility = View.VISIBLE
        bind.etNewBingContent.visibility = View.VISIBLE
    }
}

fun onChangeToSendOther(bind: FragmentNewBingV2Binding, isActive: Boolean) {
    val textView =  bind.textSendBy
    // textSendBy is nullable in this binding. When the view is absent, nothing changes.
    textView?.let {
        it.text = if (isActive) {
            appContext.getString(R.string.bing_switch_on)
        } else {
            appContext.getString(R.string.bing_send_by_condition)
        }
        it.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, if (isActive) R.mipmap.icon_new_bing_send_other_actived else R.mipmap.icon_new_bing_send_other), null, null, null)
        it.setTextColor(ContextCompat.getColor(appContext, if (isActive) R.color.skin_secondary else R.color.skin_primary_text))
    }
}

/**
 * One button cycles through the recorder states, and the action depends on the record view's
 * status. STILL asks for permissions and then records. RECORDING stops recording. DONE plays the
 * file at audioRecordPath. PLAYING stops playback. Any other status does nothing.
 */
fun startRecordBingAudio(activity: Activity, bind: FragmentNewBingV2Binding, audioRecord: AudioRecord?, audioRecordPath : String) {
    val status = bind.ivAddVoice.status
    when (status) {
        // The record-audio request runs only inside the storage grant callback, so recording
        // starts only after both grants. A denial at either step shows the settings alert for that
        // permission.
        BingNewVoiceRecordView.Status.STILL -> AndPermission.with(activity)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .onGranted { permissions -> AndPermission
                .with(activity)
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted { permissions -> startRecord(bind, audioRecord) }
                .onDenied { permissions ->
                    AtworkUtil.popAuthSettingAlert(activity, "android.permission.RECORD_AUDIO") }
                .start()
            }
            .onDenied { permissions -> AtworkUtil.popAuthSettingAlert(activity, "android.permission.WRITE_EXTERNAL_STORAGE") }
            .start()

        BingNewVoiceRecordView.Status.RECORDING -> {
            // With a null recorder this branch does nothing, and the view stays in its recording
            // status.
            if (null != audioRecord) { //停止录音
                audioRecord.stopRecord(true, null)
            }
        }
        BingNewVoiceRecordView.Status.DONE -> startPlayRecord(activity, bind,audioRecordPath)
        BingNewVoiceRecordView.Status.PLAYING -> {  //停止播放
            // Resets the view to its end-of-play state before stopping the shared player.
            bind.ivAddVoice.playEnd()
            AudioRecord.stopPlaying()
        }
        else -> {
        }
    }
}

/**
 * The recorder starts before the view switches to recording. The view switches even when
 * audioRecord is null.
 */
private fun startRecord(bind: FragmentNewBingV2Binding, audioRecord: AudioRecord?) {
    if (null != audioRecord) {
        audioRecord.startRecord()
    }
    bind.ivAddVoice.startRecord()
}

private fun startPlayRecord(activity: Activity, bind: FragmentNewBingV2Binding, audioRecordPath: String) {
    // The view enters its playing state at once. The listener below returns it to the end state
    // when playback stops.
    bind.ivAddVoice.play()

    AudioRecord.playAudio(activity, audioRecordPath, object : VoicePlayingListener {
        override fun stopPlayingAnimation() {
            // post queues playEnd on the view's UI thread, so the view is updated there whichever
            // thread runs the callback.
            bind.ivAddVoice.post {
                // playEnd is skipped when the path is empty.
                if (!StringUtils.isEmpty(audioRecordPath)) {
                    bind.ivAddVoice.playEnd()
                }
            }
        }

        // Left empty because the view already entered its playing state in play().
        override fun playingAnimation() {

        }

    })
}

fun showBingContent(tvBingTitle : TextView, vBingVoice: View, tvVoiceDuration : TextView, bing: Bing) {
    // Text bings show the scrollable title and hide the voice row. Otherwise the duration gets a
    // double-quote suffix, for example 12 becomes 12".
    if (bing.isTextBing()) {
        // ScrollingMovementMethod lets long content scroll inside the fixed-height TextView.
        tvBingTitle.movementMethod = ScrollingMovementMethod.getInstance()
        tvBingTitle.visibility = View.VISIBLE
        vBingVoice.visibility = View.GONE
        tvBingTitle.text = bing.content.content
    } else {
        tvBingTitle.visibility = View.GONE
        vBingVoice.visibility = View.VISIBLE
        tvVoiceDuration.text = bing.content.duration.toString() + "\""
    }
}

fun showBingSource(context: Context,tvBingSource : TextView, bing: Bing) {
    // When there is no source name the row is hidden, but its text and click listener are still
    // set.
    tvBingSource.visibility = if (getSourceName(bing).isNotEmpty()) View.VISIBLE else View.GONE
    tvBingSource.text = appContext.getString(R.string.bing_source_from) + " " + getSourceName(bing)
    tvBingSource.setOnClickListener {
        val intent = ChatDetailActivity.getIntent(context, bing.conversation.id)
        // The message id extra is added only when it is non-empty, so chat can open at that
        // message; otherwise it opens on the conversation alone.
        if (!TextUtils.isEmpty(bing.getMessageId())) {
            intent.putExtra("to_fixed_message_id", bing.getMessageId())
        }
        intent.putExtra("type", "discussion")
        context.startActivity(intent)
    }
}


/**
 * Clears the layout and rebuilds it in a fixed order: one image gallery, then file rows, then link
 * rows. Attachments that are neither image nor common file are not drawn. The layout stays visible
 * while any attachment or hyperlink exists.
 */
fun showBingAttachments(context: Context, vAttachmentLayout: LinearLayout, bing: Bing, listener: OnBingAttachmentItemClickListener?) {
    vAttachmentLayout.visibility = if (bing.attachments.isEmpty() && bing.hyperlinks.isEmpty()) View.GONE else View.VISIBLE
    vAttachmentLayout.removeAllViews()
    val imageAttachments: MutableList<BingAttachment> = bing.attachments.filter { it.isImgType() }.toMutableList()
    val fileAttachments: MutableList<BingAttachment> = bing.attachments.filter { it.isCommonFileType() }.toMutableList()
    if (!ListUtil.isEmpty(imageAttachments)) showImageAttachments(context, vAttachmentLayout, imageAttachments, listener)
    if (!ListUtil.isEmpty(fileAttachments)) showFileAttachments(context, vAttachmentLayout, fileAttachments, null,listener)
    if (bing.hyperlinks.isNotEmpty()) showLinkAttachments(context, vAttachmentLayout, bing.hyperlinks, listener)
}

private fun showLinkAttachments(context: Context, vAttachmentLayout: LinearLayout?, linkList: List<BingHyperlink>, listener: OnBingAttachmentItemClickListener?) {
    // The last-item flag is true only for the final row: with 3 links, only index 2 gets true.
    for (i in linkList.indices) {
        val bingAttachmentView = BingAttachmentView(context,null, listener)
        val bingMediaFollow = linkList[i]
        bingAttachmentView.setBingAttachmentView(bingMediaFollow, arrayOf(), i == linkList.size - 1)
        vAttachmentLayout?.addView(bingAttachmentView)
    }
}

/**
 * All images share one gallery view instead of one row per image.
 */
fun showImageAttachments(context: Context, vAttachmentLayout: LinearLayout?, imageAttachments: MutableList<BingAttachment>, listener: OnBingAttachmentItemClickListener?) {
     val bingImageItem = BingImageGallery(context,listener)
    bingImageItem.setBingImageGallery(imageAttachments)
    if (null != vAttachmentLayout) {
        vAttachmentLayout.addView(bingImageItem)
    }
}

/**
 * actionListener goes to every row. showBingAttachments passes null here, so its rows get no
 * action listener.
 */
fun showFileAttachments(context: Context, vAttachmentLayout: LinearLayout?, fileAttachments: List<BingAttachment>, actionListener: OnBingAttachmentActionListener?, listener: OnBingAttachmentItemClickListener?) {
    for (i in fileAttachments.indices) {
        val bingAttachmentView = BingAttachmentView(context, actionListener,listener)
        val bingAttachment = fileAttachments[i]
        // As with links, only the last file row gets the last-item flag.
        bingAttachmentView.setBingAttachmentView(bingAttachment, arrayOf(), i == fileAttachments.size - 1)
        if (null != vAttachmentLayout) {
            vAttachmentLayout.addView(bingAttachmentView)
        }
    }
}

/**
 * Adds one reply-style image item for a single attachment, not a gallery.
 */
fun showOneImageAttachments(context: Context, vAttachmentLayout: LinearLayout?, imageAttachment: BingAttachment, listener: OnBingAttachmentItemClickListener?) {
    val bingImageItem = BingReplyImageItem(context, null, listener)
    bingImageItem.setBingAttachmentView(imageAttachment)
    vAttachmentLayout?.addView(bingImageItem)
}

/**
 * Grey text for tiles that cannot be chosen in edit mode, dark text otherwise.
 */
private fun getBingTypeStatusTextColor(isEditMode: Boolean): Int {
    return ContextCompat.getColor(appContext, if (isEditMode) R.color.skin_color_bbc2c5 else R.color.skin_color_191b1d)
}

fun showHyperLink(activity: Activity, bingHyperlink: BingHyperlink) {
    // The hyperlink's url, icon, title and summary are copied into an ArticleItem that travels in
    // the web-view action with the same url and title.
    val articleItem = ArticleItem()
    articleItem.url = bingHyperlink.linkUrl
    articleItem.mCoverUrl = bingHyperlink.linkIcon
    articleItem.title = bingHyperlink.linkTitle
    articleItem.summary = bingHyperlink.linkSummary
    val controlAction = WebViewControlAction.newAction().setUrl(bingHyperlink.linkUrl).setTitle(bingHyperlink.linkTitle).setArticleItem(articleItem)
    val intent = WebViewActivity.getIntent(activity, controlAction)
    activity.startActivity(intent)
}

fun showImageSwitchFragmentInAttach(activity: Activity, bing: Bing?, bingAttachment: BingAttachment) {
    // Refills the static list first, so the index found below matches the list the image activity
    // reads.
    refreshImageAttachList(bing)
    // Linear search for the message whose deliveryId equals the attachment keyId. For images a, b
    // and c with b tapped, the index is 1. If keyId is null or nothing matches, the index ends up
    // equal to the list size.
    var index = 0
    for (message in ImageSwitchInChatActivity.sImageChatMessageList) {
        if (null != bingAttachment.keyId && bingAttachment.keyId == message.deliveryId) {
            break
        }
        index++
    }
    val intent = Intent()
    intent.putExtra("image_count", index)
    // The class is resolved against the application base context, while the activity starts the
    // intent.
    intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
    intent.putExtra("DATA_BING_ID", bing?.bingId)
    activity.startActivity(intent)
    AtworkUtil.hideInput(activity)
}

/**
 * The file dialog reports updated file data, and the attachment row is marked downloaded only when
 * the reported path exists on disk. After the dialog is shown, any audio playback stops and the
 * keyboard hides.
 */
fun showFileStatusFragmentInAttach(activity: Activity, childFragmentManager: FragmentManager, sessionId : String, fileStatusInfo: FileStatusInfo, bingAttachmentView: BingAttachmentView?) {
    val commonFileStatusFragment = CommonFileStatusFragment()
    commonFileStatusFragment.initBundle(sessionId, fileStatusInfo)
    commonFileStatusFragment.setUpdateFileDataListener { info ->
        if (!File(info.path).exists()) {
            return@setUpdateFileDataListener
        }
        if (bingAttachmentView != null) {
            bingAttachmentView.setAsDownloaded()
        }
    }
    commonFileStatusFragment.show(childFragmentManager, "FILE_DIALOG")
    AudioRecord.stopPlaying()
    AtworkUtil.hideInput(activity)
}

/**
 * When the bing has no attachments the method returns early, and the static list keeps its earlier
 * contents.
 */
private fun refreshImageAttachList(bing: Bing?) {
    if (ListUtil.isEmpty(bing?.attachments)) {
        return
    }
    // Rebuilds the list from images only, in attachment order. deliveryId is set to the attachment
    // keyId, which is the value showImageSwitchFragmentInAttach matches on.
    ImageSwitchInChatActivity.sImageChatMessageList.clear()
    for (bingAttachment in bing!!.attachments) {
        if (!bingAttachment.isImgType()) {
            continue
        }
        val message = ImageChatMessage()
        message.mBodyType = BodyType.Image
        message.deliveryId = bingAttachment.keyId
        message.mediaId = bingAttachment.attachmentMediaId
        // GIF status is carried over so the viewer can tell GIF images from still images.
        message.isGif = bingAttachment.isGifType()
        ImageSwitchInChatActivity.sImageChatMessageList.add(message)
    }
}

fun tabSelected(tab: TabLayout.Tab) {
     // The tab's customView must exist and hold both ids, or the !! and the cast throw. The
     // selected tab's title and unread count both take the main colour.
     val tvNameZh: TextView = tab.customView!!.findViewById<View>(R.id.tvBingTabTitle) as TextView
     tvNameZh.setTextColor(getTabMainContentColor())
     // The app typeface is applied again each time the tab state changes.
     tvNameZh.setAppTypeFace()
     tab.customView!!.findViewById<TextView>(R.id.bingUnreadNum)
         .setTextColor(getTabMainContentColor())
}

fun tabUnSelect(tab: TabLayout.Tab) {
    // The mirror of tabSelected: title and unread count take the secondary colour.
    val tvName : TextView = tab.customView!!.findViewById<View>(R.id.tvBingTabTitle) as TextView
    tvName.setTextColor(getTabSecondaryContentColor())
     tvName.setAppTypeFace()
     tab.customView!!.findViewById<TextView>(R.id.bingUnreadNum)
         .setTextColor(getTabSecondaryContentColor())
}

@JvmName("tabSelectedExt")
fun TabLayout.Tab.tabSelected() = tabSelected(this)

@JvmName("tabUnSelectExt")
fun TabLayout.Tab.tabUnSelect() = tabUnSelect(this)

fun getTabMainContentColor(): Int {
    // Tab colours are resolved through SkinThemeResource with ctxApp, unlike the ContextCompat
    // lookups above.
    return SkinThemeResource.getColor(ctxApp, R.color.skin_color_3366ff)
}

fun getTabSecondaryContentColor(): Int {
    // Secondary tab colour, used for unselected tabs.
    return SkinThemeResource.getColor(ctxApp, R.color.skin_color_999da2)
}
