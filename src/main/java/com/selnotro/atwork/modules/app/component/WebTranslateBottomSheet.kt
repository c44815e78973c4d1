/*
 * Shows a bottom sheet with a piece of text and its translation between Simplified Chinese and
 * English, done by AiBotAssistantManager. The direction is picked from the share of English in the
 * text, and tapping the language zone flips it and asks for a new translation. The copy, forward
 * and send-to-AI buttons all act on the translated text and do nothing while it is empty.
 * Dismissing through dismiss() tells the caller's listener, if any, first. Every constructor
 * argument has a default so that the no-argument constructor the framework needs to recreate the
 * sheet exists; such a sheet has no text and no listener.
 */
package com.selnotro.atwork.modules.app.component

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.aibecon.AiBotAssistantManager
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.NoDismissBottomSheetBehavior
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.DialogWebTranslateSheetBottomBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.modules.chat.component.NoteOptionsBottomSheet
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WebTranslateBottomSheet(
        private val value: String = "",
        private val isAiEnable: Boolean = true,
        private val dismissLister: NoteOptionsBottomSheet.OnBottomSheetDismissListener? = null,
): BottomSheetDialogFragment(R.layout.dialog_web_translate_sheet_bottom) {
    val binding: DialogWebTranslateSheetBottomBinding by binding(DialogWebTranslateSheetBottomBinding::bind)

    /**
     * True means the target is English. initView, the language toggle and startTranslate all read
     * and write this shared direction.
     */
    var isEnglishTranslate = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must set the direction before initData, so the first request uses the detected
        // direction rather than the default.
        initView()
        initData()
        registerListener()
    }

    override fun dismiss() {
        // The listener runs before the fragment is actually dismissed.
        dismissLister?.onDismiss()
        super.dismiss()
    }

    private fun initView() {
        binding.tvOriginalText.setAppTypeFace()
        binding.tvOriginalText.text = value

        // The sheet's container view is forced fully expanded with the collapsed state skipped,
        // and its peek height is 800dp.
        val parent = NoDismissBottomSheetBehavior.from(view?.parent as View)
        parent.skipCollapsed = true
        parent.state = BottomSheetBehavior.STATE_EXPANDED
        parent.peekHeight = 800.dp2px

        //简体中文与英文之间，若英文占比<50%，翻译目标则为英文;否则为简体中文
        val englishPercentage = LanguageUtil.getEnglishPercentage(value)
        // With 30% English the target becomes English. With 50% or more the target becomes
        // Simplified Chinese.
        onChangeTranslateTarget(englishPercentage < 50)

        // The send-to-AI button appears only when AI is enabled.
        binding.ivToAi.visibility = if (isAiEnable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Long original or translated text scrolls inside its own TextView.
        binding.tvOriginalText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvTargetText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun onChangeTranslateTarget(isEnglishTranslate: Boolean) {
        this.isEnglishTranslate = isEnglishTranslate
        if (isEnglishTranslate) {
            binding.tvOriginalTextLabel.text = "简体中文   →"
            binding.tvTargetTextLabel.text = "English"
        } else {
            binding.tvOriginalTextLabel.text = "English   →"
            binding.tvTargetTextLabel.text = "简体中文"
        }
    }

    private fun initData() {
        binding.tvOriginalText.setOriginalText(value)
        startTranslate()
    }

    private fun startTranslate() {
        AiBotAssistantManager.INSTANCE.useBotToTranslate(value, isEnglishTranslate) {
            // The result may arrive after the sheet is gone, so the binding is only touched while
            // the fragment is still added, not hidden and not detached.
            if (!isDetached && !isHidden && isAdded) {
                binding.tvTargetText.setText(it)
            }
        }
    }

    private fun registerListener() {
        binding.vLanguageZone.setOnClickListener {
            // Flips the direction and updates the labels, then requests a fresh translation of the
            // same original text.
            onChangeTranslateTarget(!isEnglishTranslate)
            startTranslate()
        }

        binding.ivToCopy.setOnClickListener {
            val text = binding.tvTargetText.text
            // An empty translation, for example before the result arrives, copies nothing and
            // shows no toast.
            if (TextUtils.isEmpty(text)) {
                return@setOnClickListener
            }
            val clipboard = BaseApplicationLike.baseContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("newPlainTextLabel", text)
            clipboard.setPrimaryClip(clipData)
            AtworkToast.showResToast(R.string.copied)
        }

        binding.ivToAi.setOnClickListener {
            val text = binding.tvTargetText.text
            if (TextUtils.isEmpty(text)) {
                return@setOnClickListener
            }
            // The translated text goes to the AI entry only while an activity is attached. The
            // other arguments are passed as written.
            activity?.let {
                WidgetManager.entryAIBeaconByParams(it, text.toString(), "", 0,
                    "", "deepseek"
                )
            }
        }
        binding.ivToForward.setOnClickListener {
            val text = binding.tvTargetText.text
            if (TextUtils.isEmpty(text)) {
                return@setOnClickListener
            }
            // The translation is wrapped as a single text chat message and handed to the transfer
            // screen as a one-item list.
            val chatMessage = TextChatMessage.newBuilder().setText(text.toString()).build()
            val action = TransferMessageControlAction()
            action.sendMessageList = ListUtil.makeSingleList(chatMessage)
            startActivity(TransferMessageActivity.getIntent(BaseApplicationLike.baseContext, action))
        }
    }
}
