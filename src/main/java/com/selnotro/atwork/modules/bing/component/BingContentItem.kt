/*
 * Renders one Bing as a list row: a header showing either the sender or a read-status summary, the
 * content, clickable attachments, the source, and a footer with reply count and a labelled time.
 * setBingRoom is the entry point; it fills each section through private helpers and shared bing
 * util functions, all writing into the one inflated binding. Context and activity come from the
 * owning fragment through requireContext and requireActivity, so binding must happen while that
 * fragment is attached. Attachment clicks open an image switcher, a file status fragment or a
 * hyperlink, and the more button reports the bing id to the listener.
 */
package com.selnotro.atwork.modules.bing.component

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewBingContentItemBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.bing.fragment.BingRecycleFragment
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.bing.listener.OnBingItemMoreClickListener
import com.selnotro.atwork.modules.bing.util.showBingAttachments
import com.selnotro.atwork.modules.bing.util.showBingContent
import com.selnotro.atwork.modules.bing.util.showBingSource
import com.selnotro.atwork.modules.bing.util.showFileStatusFragmentInAttach
import com.selnotro.atwork.modules.bing.util.showHyperLink
import com.selnotro.atwork.modules.bing.util.showImageSwitchFragmentInAttach
import com.selnotro.atwork.utils.AppIconHelper
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingHyperlink
import com.w6s.module.bing.model.BingMediaFollow

/**
 * The view is built with the fragment's context, so the fragment must already be attached when a
 * row is constructed.
 */
class BingContentItem(
    val fragment: Fragment,
    val listener: OnBingItemMoreClickListener?
) : LinearLayout(fragment.requireContext()) {

    /**
     * Inflated into this LinearLayout once; every helper reads and writes views only through this
     * binding.
     */
    val binding: ViewBingContentItemBinding = inflate(ViewBingContentItemBinding::inflate)

    /**
     * A null bing leaves every view as it was last bound, but the more-button listener is still
     * replaced, and it then does nothing on click.
     */
    fun setBingRoom(bing: Bing?, selectMode: Boolean) {
        bing?.also {
            showBingHeader(it)
            showBingContent(
                binding.tvBingTitle,
                binding.vBingVoice.root,
                binding.vBingVoice.tvVoiceDuration,
                it
            )
            showBingAttachments(
                fragment.requireContext(),
                binding.vAttachmentLayout,
                it,
                object : OnBingAttachmentItemClickListener {
                    override fun onItemClick(
                        bingMediaFollow: BingMediaFollow,
                        position: Int,
                        bingAttachmentView: BingAttachmentView?
                    ) {
                        // Image attachments open the image switcher with the whole bing; other
                        // attachments are cast to FileStatusInfo and opened in a file status
                        // fragment hosted by the fragment's child manager.
                        if (bingMediaFollow is BingAttachment) {
                            val bingAttachment: BingAttachment = bingMediaFollow
                            if (bingAttachment.isImgType()) {
                                showImageSwitchFragmentInAttach(
                                    fragment.requireActivity(),
                                    it,
                                    bingAttachment
                                )
                            } else {
                                showFileStatusFragmentInAttach(
                                    fragment.requireActivity(),
                                    fragment.childFragmentManager,
                                    "",
                                    bingMediaFollow as FileStatusInfo,
                                    bingAttachmentView
                                )
                            }
                        } else if (bingMediaFollow is BingHyperlink) {
                            // Hyperlink items are handed to showHyperLink with the hosting
                            // activity.
                            showHyperLink(fragment.requireActivity(), bingMediaFollow)
                        }
                    }
                })
            showBingSource(
                fragment.requireContext(),
                binding.tvBingSource,
                it
            )
            showBingFooter(it)

            // The icon is shown only in select mode; its checked state and background drawable
            // both follow bing.selected.
            binding.ivBingSelectIcon.apply {
                visibility = if (selectMode) VISIBLE else GONE
                isChecked = it.selected
                background = fragment.requireContext()
                    .getDrawable(if (it.selected) R.mipmap.icon_bing_item_selected else R.mipmap.icon_bing_item_unselected)
            }
        }
        // Set outside the null check; the click reads the bing captured at bind time, so rebinding
        // the row replaces it.
        binding.ivMore.setOnClickListener(OnClickListener {
            bing?.let {  listener?.onItemMoreClick(it.bingId) }
        })
    }

    /**
     * The creator sees the status title and divider; a receiver sees avatar, name and, while the
     * bing is unconfirmed, an unread dot.
     */
    private fun showBingHeader(bing: Bing) {
        val isCreator: Boolean = bing.isBingCreator();

        binding.vBingStatusTitleLayout.visibility =
            if (isCreator) VISIBLE else INVISIBLE
        binding.vDiver.visibility = if (isCreator) VISIBLE else GONE
        binding.ivAvatar.visibility = if (isCreator) GONE else VISIBLE
        binding.tvUserName.visibility = if (isCreator) GONE else VISIBLE
        binding.vUnreadDot.visibility = if (!bing.isConfirmed() && !isCreator) VISIBLE else GONE

        if (isCreator) {
            // With no members the early return leaves both status title lines holding whatever
            // text they had before.
            if (bing.members.isEmpty()) {
                return;
            }
            binding.tvBingStatusTitle2.text =
                bing.members[0].participantTitle

            // Counts members after the first; with 4 members this is 3 and the suffix is filled
            // with "3", while with 2 members it is 1 and no suffix is added.
            val otherParticipantSize: Int = bing.members.size - 1
            var otherParticipantExtra = ""
            if (otherParticipantSize > 1) {
                otherParticipantExtra =
                    fragment.requireContext().getString(R.string.bing_select_contact_suffix, otherParticipantSize.toString())
            }

            // Compares members minus one with the list sizes, unconfirmed first: with 5 members, 4
            // unconfirmed gives all unread, 4 confirmed gives all read, and 2 unconfirmed gives
            // the someone-unread text with "2". If both lists and the count are zero, all unread
            // wins.
            val readStatusStr: String =
                if (bing.members.size - 1 == bing.getUnConfirmList().size) {
                    fragment.requireContext().getString(R.string.bing_all_unread)

                } else if (bing.members.size - 1 == bing.getConfirmList().size) {
                    fragment.requireContext().getString(R.string.bing_all_read)

                } else {
                    fragment.requireContext().getString(
                        R.string.bing_someone_unread,
                        bing.getUnConfirmList().size.toString()
                    )
                }

            // Joined by three spaces, so with no suffix the text starts with spaces.
            val readStatus: String = "$otherParticipantExtra   $readStatusStr"
            binding.tvBingStatusTitle3.text = readStatus
        } else {

            if (bing.isAppType()) {

                // For app bings the owner id is an app id, looked up locally and synchronously; if
                // it is not found, avatar and name are left unchanged.
                val app: App? = AppManager.getInstance().queryAppLocalSync(bing.getOwnerId())
                if (app != null) {

                    // The main bundle's icon and localized title are used when present, otherwise
                    // the app's own.
                    if (app.mainBundle != null) {
                        AppIconHelper.setAppIcon(
                            context,
                            app.mainBundle!!, binding.ivAvatar, true
                        )
                        binding.tvUserName.text =
                            app.mainBundle!!.getTitleI18n(ctxApp)

                    } else {
                        AppIconHelper.setAppIcon(context, app, binding.ivAvatar, true)
                        binding.tvUserName.text =
                            app.getTitleI18n(ctxApp)
                    }
                }

            } else {
                // For user bings the avatar is loaded by owner id in the configured domain, and
                // the name is resolved through BingManagerV2 using the discussion id too.
                AvatarHelper.setUserAvatarById(
                    binding.ivAvatar, bing.getOwnerId(),
                    AtworkConfig.DOMAIN_ID,
                    true, true
                )

                val params: SetReadableNameParams =
                    SetReadableNameParams.newSetReadableNameParams().setTextView(binding.tvUserName)
                        .setUserId(bing.getOwnerId()).setDomainId(AtworkConfig.DOMAIN_ID)
                        .setDiscussionId(bing.getDiscussionId())

                BingManagerV2.INSTANCE.setReadableTitle(params)
            }
        }
    }

    private fun showBingFooter(bing: Bing) {
        binding.tvCommentNum.visibility = if (bing.isAppType()) GONE else VISIBLE
        // A reply count of zero shows empty text rather than "0".
        binding.tvCommentNum.text =
            if (bing.replyCount != 0) bing.replyCount.toString() else ""
        binding.tvNewReply.visibility = if (!bing.newReply()) GONE else VISIBLE

        setDateIndicator(bing)

        // Runs after the values above, so in the recycle fragment the comment count, more button
        // and new-reply mark are always hidden.
        if (fragment is BingRecycleFragment) {
            binding.tvCommentNum.visibility = GONE
            binding.ivMore.visibility = GONE
            binding.tvNewReply.visibility = GONE
        }
    }

    private fun setDateIndicator(bing: Bing) {
        // Each later check overrides the earlier label and icon; only a pending delay changes the
        // time shown from modifyTime.
        var trigger = bing.modifyTime
        var replyPolicy = ""
        var icon = -1
        if (bing.channel == "sms") {
            replyPolicy = context.getString(R.string.bing_sms_notify2) + ": "
            icon = R.mipmap.icon_bing_main_sms
        } else if (bing.channel == "vms") {
            replyPolicy = context.getString(R.string.bing_tel_notify2) + ": "
            icon = R.mipmap.icon_bing_main_tel
        }
        // A delayTrigger of -1 means no delay; a delay still in the future shows the scheduled
        // time with the send-on-time label, replacing any sms or vms label.
        if (bing.delayTrigger != -1L && TimeUtil.getCurrentTimeInMillis() < bing.delayTrigger) {
            trigger = bing.delayTrigger
            icon =
                R.mipmap.icon_bing_main_start_time
            replyPolicy = context.getString(R.string.bing_send_on_time) + ": "
        }
        // With delayTrigger -1 the time test always passes, so a unicast bing always gets the
        // conditional label; a pending delay keeps its own label and time.
        if ("unicast".equals(bing.replyPolicy, ignoreCase = true) && TimeUtil.getCurrentTimeInMillis() > bing.delayTrigger) {
            icon =
                R.mipmap.icon_bing_main_each
            replyPolicy = context.getString(R.string.bing_send_by_condition) + ": "
        }
        // An icon of -1 means no channel, delay or unicast match, so no drawable is set.
        binding.tvDateTime.setCompoundDrawablesWithIntrinsicBounds(
            if (icon == -1) null else ContextCompat.getDrawable(fragment.requireContext(), icon),
            null, null, null
        )
        // The chosen trigger time is formatted with the view's context and prefixed by the policy
        // label, which may be empty.
        val stringForTime: String =
            TimeUtil.getStringForMillis(
                trigger,
                TimeUtil.getTimeFormat8(binding.tvDateTime.context)
            )
        binding.tvDateTime.text = replyPolicy + stringForTime
    }
}
