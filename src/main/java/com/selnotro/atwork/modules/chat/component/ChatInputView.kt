/*
 * A chat composer view that inflates its layout through view binding, reacts to typing, taps and
 * touches, and passes user requests to the ChatDetailInputListener held in
 * chatDetailInputListener. Every text change goes through one TextWatcher. It toggles the send and
 * more buttons, checks for links, detects a typed "@", refreshes the live writing translation and
 * reports the discussion-note keyword. Panel state lives in the isAiShow, isEmojiShow,
 * isVoiceShow, isMoreFunctionShow and isTranslateShow flags, which the change*Status helpers keep
 * in step with icon tints, and toolbar handlers reset sibling flags when one panel opens. The
 * translation zone can swap the typed text with its translation and back, holding the original in
 * cacheData while isCacheMode is set. Quoted messages, files and media are handled by the embedded
 * quote-reference view.
 */
package com.selnotro.atwork.modules.chat.component

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.aibecon.AIBeconVM
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.skin.theme.core.skin.support.SkinThemeCompatSupportable
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewChatInputBinding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.component.chat.extension.getWriteTranslationShortName
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener
import com.selnotro.atwork.modules.chat.util.LinkTranslatingHelper
import com.selnotro.atwork.modules.richtext.helper.RichFuncHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.translate.Translator
import com.selnotro.translate.youdao.TranslateLanguageType
import com.rockerhieu.emojicon.EmojiconEditText
import com.w6s.getCtxApp
import com.w6s.analyticslib.AnalyticsManager
import com.yanzhenjie.permission.AndPermission

import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * A RelativeLayout whose child views all come from ViewChatInputBinding; the constructor context
 * is kept for permission requests, strings and skin colors.
 */
class ChatInputView(private val context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), SkinThemeCompatSupportable {

    /**
     * Inflated and attached during construction; property initializers run in declaration order
     * before the init block below, so registerListener can already reach every child view.
     */
    val binding = inflate(ViewChatInputBinding::inflate)

    /**
     * Selects the multi-insert path of appendAtMemberText, where consecutive mentions are placed
     * one after another; clearData resets it to false.
     */
    var isMore = false

    /**
     * 为 true 时，@成员直接插入到当前光标处
     */
    var isAppendAtMembersDirectly = false
    /**
     * While true, handleAtInput ignores a typed "@" so the mention picker is not requested;
     * clearData resets it.
     */
    var isBackForAT = false


    /**
     * In multi-insert mode, marks that the next mention goes at currentIndex rather than
     * nextIndex; set false after the first insert and restored by clearData.
     */
    private var isFirstInsert = true

    /**
     * Start offset of the latest edit, recorded by beforeTextChanged unless it is a replacement
     * starting at zero, and reset to zero when the text becomes empty; mentions are inserted here.
     */
    private var currentIndex = 0
    /**
     * Offset of the single character appendAtMemberText removes after inserting a mention; -1
     * means the removal already happened in the current multi-insert run.
     */
    private var deleteIndex = 0
    /**
     * Where the following mention goes in multi-insert mode, advanced by each mention's length.
     */
    private var nextIndex = 0

    /**
     * Panel flags, each paired with an icon tint by its change*Status helper; handleBackAction
     * clears them one at a time in the order AI, emoji, voice, more-functions.
     */
    private var isAiShow = false
    private var isEmojiShow = false
    private var isVoiceShow = false
    private var isMoreFunctionShow = false

    /**
     * Its identifier keys the per-session writing-translation language that is read by
     * getWriteTranslationShortName and saved by onChatTranslateLanguageSelected; a null session
     * passes a null identifier through.
     */
    var session: Session?= null

    /**
     * While false, handleWritingTranslate returns at once, so no translation request is made while
     * the zone is hidden.
     */
    private var isTranslateShow = false

    /**
     * Set to Text by showTextMode; nothing else in this class changes it.
     */
    var chatInputType = ChatInputType.Text

    /**
     * Called when the service-menu icon is tapped, after which that icon is hidden.
     */
    var toServiceModeListener: ChatDetailInputView.ToServiceModeListener? = null

    private var aiBeconVM: AIBeconVM

    init {
        // factory.create builds a new instance directly rather than fetching one from a
        // ViewModelStore, so each ChatInputView holds its own.
        aiBeconVM = ViewModelProvider.AndroidViewModelFactory.getInstance(AtworkApplicationLike.sApp).create(AIBeconVM::class.java)

        registerListener()
        changeMoreFunctionStatus()
        // Lets a long translation result scroll inside its TextView instead of being cut off.
        binding.tvTranslateResult.movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun getEdView(): EmojiconEditText {
        return binding.edChatInput
    }

    fun getTranslateResultView(): TextView {
        return binding.tvTranslateResult
    }

    fun getFunctionRootView(): FrameLayout {
        return binding.vFunctionRoot
    }

    /**
     * Replaces the whole content with text rather than adding to it, then puts the cursor after
     * its last character.
     */
    fun appendText(text: String) {
        binding.edChatInput.setText(text)
        setEdSelection(text.length)
    }

    /**
     * Copies the current text into a builder, inserts the mention span, and writes the result back
     * with setText. The mention goes at the cursor when isAppendAtMembersDirectly is set, at
     * currentIndex and then nextIndex in multi-insert mode, and otherwise at currentIndex. Any
     * exception is caught before setText runs, so a bad offset leaves the text unchanged.
     */
    fun appendAtMemberText(stringText: SpannableString) {
        try {
            val ed = binding.edChatInput.text
            var spanStr = ed as Spannable
            // Once deleteIndex is -1 it stays so until clearData; otherwise it points just past
            // the mention. Example: "@" typed at offset 5 gives currentIndex 5, and inserting a
            // 6-character mention there moves that "@" to 11, which becomes deleteIndex.
            if (deleteIndex != -1) {
                deleteIndex = currentIndex + stringText.toString().length
            }
            val editable: SpannableStringBuilder = SpannableStringBuilder()
            editable.append(spanStr)
            if (isAppendAtMembersDirectly) {
                editable.insert(binding.edChatInput.selectionStart, stringText)
            } else {
                if (isMore) {
                    if (isFirstInsert) {
                        editable.insert(currentIndex, stringText)
                        // Example: currentIndex 5 and a 6-character mention give nextIndex 11,
                        // right after the first mention.
                        nextIndex = currentIndex + stringText.toString().length
                        isFirstInsert = false
                    } else {
                        editable.insert(nextIndex, stringText)
                        // Each later mention advances nextIndex by its own length so the next one
                        // lands directly after it.
                        nextIndex += stringText.toString().length
                    }
                    // The one-character removal happens only once per multi-insert run; it lies
                    // after nextIndex, so nextIndex needs no adjustment.
                    if (deleteIndex != -1) {
                        editable.delete(deleteIndex, deleteIndex + 1)
                        deleteIndex = -1
                    }
                } else {
                    editable.insert(currentIndex, stringText)
                    // runCatching swallows an out-of-range delete, so the inserted mention is kept
                    // even when deleteIndex lies past the end.
                    kotlin.runCatching {
                        editable.delete(deleteIndex, deleteIndex + 1)
                    }

                }
            }
            // setText fires the TextWatcher again; its beforeTextChanged sees start 0, so
            // currentIndex keeps its value.
            binding.edChatInput.setText(editable)
        } catch (e: Exception) {
            Log.e("ChatInputView", Log.getStackTraceString(e))
        }
    }

    /**
     * True only when the whole text is exactly one slash; isStartBotCommandSlash below accepts any
     * text that begins with one.
     */
    val isBotCommandSlash: Boolean
        get() = binding.edChatInput.getText().toString() == "/"

    val isStartBotCommandSlash: Boolean
        get() = binding.edChatInput.getText().toString().startsWith("/")


    /**
     * A null or empty draft shows the plain rich-text icon; a non-empty one shows the draft icon
     * and label instead, while INVISIBLE keeps the plain icon's space in the layout.
     */
    fun showRichTextStatus(draft: String?) {
        binding.ivChatRichtext.visibility = if (TextUtils.isEmpty(draft)) View.VISIBLE else View.INVISIBLE
        binding.ivChatRichtextDraft.visibility = if (TextUtils.isEmpty(draft)) View.GONE else View.VISIBLE
        binding.tvRichDraft.visibility = if (TextUtils.isEmpty(draft)) View.GONE else View.VISIBLE
    }

    fun hideRichTextEntry() {
        binding.vChatRichtextZone.visibility = View.GONE
    }

    /**
     * Resets mention-insertion state only; deleteIndex returns to 0 rather than -1, so the next
     * multi-insert run deletes again. Text and cursor are untouched.
     */
    fun clearData() {
        isMore = false
        isFirstInsert = true
        deleteIndex = 0
        nextIndex = 0
        isBackForAT = false
        isAppendAtMembersDirectly = false
    }

    fun clearText() {
        binding.edChatInput.setText("")
    }

    /**
     * Leaves translation swap mode: the cached original goes back into the input and the shown
     * text returns to the result view.
     */
    fun resetCacheMore() {
        handleCacheEditMode(false)
    }

    fun showServiceMenu(show: Boolean) {
        binding.ivServiceMenu.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Re-enables every control first, so it also undoes chatBanMode. Focus is requested at once,
     * but inputShow runs 300 ms later and only when showInput is true.
     */
    fun showTextMode(showInput: Boolean) {
        enableOrDisableAll(true)
        chatInputType = ChatInputType.Text
        binding.edChatInput.visibility = View.VISIBLE
        binding.edChatInput.requestFocus()
        if (showInput) {
            binding.tvBanTip.visibility = View.GONE
            binding.edChatInput.postDelayed({
                chatDetailInputListener?.inputShow()
            }, 300)
        }
    }

    fun getEdSelectionStart(): Int {
        return binding.edChatInput.selectionStart
    }

    fun setEdSelection(selection: Int) {
        binding.edChatInput.setSelection(selection)
    }

    /**
     * Attaches the file to the quote view and opens text mode; checkInputStatus picks send or more
     * from the text, but the last two lines then force send visible and more hidden even when the
     * text is empty.
     */
    fun popAnnoFileCommentView(fileData: FileData) {
        binding.vPopChatDetailTextMessageQuoteReference.refreshFileData(fileData)
        showTextMode(true)
        checkInputStatus()
        isMoreFunctionShow = false
        changeMoreFunctionStatus()
        binding.tvChatSend.visibility = View.VISIBLE
        binding.ivChatMore.visibility = View.GONE
    }

    /**
     * Same sequence as popAnnoFileCommentView, for a list of media items instead of a file.
     */
    fun popAnnoImageCommentView(mediaItems: List<MediaItem>) {
        binding.vPopChatDetailTextMessageQuoteReference.refreshMediaData(mediaItems)
        showTextMode(true)
        checkInputStatus()
        isMoreFunctionShow = false
        changeMoreFunctionStatus()
        binding.tvChatSend.visibility = View.VISIBLE
        binding.ivChatMore.visibility = View.GONE
    }

    fun isMessageReferencing(): Boolean {
        return binding.vPopChatDetailTextMessageQuoteReference.messageReferencing()
    }

    fun getReferencingMessage(): ChatPostMessage? {
        return binding.vPopChatDetailTextMessageQuoteReference.dataHolding?.message
    }

    fun isFileDataHolding(): Boolean {
        return binding.vPopChatDetailTextMessageQuoteReference.fileDataHolding()
    }

    fun getHoldingFileData(): FileData? {
        // Returns only the first held file, or null when nothing is held.
        return binding.vPopChatDetailTextMessageQuoteReference?.dataHolding?.fileData?.get(0)
    }

    fun isMediaDataHolding(): Boolean {
        return binding.vPopChatDetailTextMessageQuoteReference.mediaDataHolding()
    }

    fun getHoldingMediaData(): List<MediaItem>? {
        return binding.vPopChatDetailTextMessageQuoteReference?.dataHolding?.mediaData
    }

    fun cancelDataHolding() {
        binding.vPopChatDetailTextMessageQuoteReference.cancelDataHolding()
    }

    fun doRefreshDataHolding() {
        binding.vPopChatDetailTextMessageQuoteReference.doRefreshDataHolding()
    }

    fun initDataHolding(session: Session) {
        binding.vPopChatDetailTextMessageQuoteReference.initCurrentSession(session)
    }

    fun refreshMessageReference(message: ChatPostMessage) {
        binding.vPopChatDetailTextMessageQuoteReference.refreshMessageReference(message)
    }

    fun hideChatAi() {
        binding.ivChatAi.visibility = View.GONE
    }

    private var isCacheMode = false

    private var isUseTranslate = false

    /**
     * Disabled icons are dimmed to half opacity and stop taking taps; the edit field is removed
     * from the layout and the ban tip takes its place. The service-menu icon is not affected.
     */
    private fun enableOrDisableAll(isEnable: Boolean) {
        binding.ivChatAi.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatAi.isEnabled = isEnable
        binding.ivChatEmoji.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatEmoji.isEnabled = isEnable
        binding.ivChatMore.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatMore.isEnabled = isEnable
        binding.ivChatRichtext.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatRichtext.isEnabled = isEnable
        binding.vChatRichtextZone.isEnabled = isEnable
        binding.ivChatTranslate.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatTranslate.isEnabled = isEnable
        binding.tvChatSend.isEnabled = isEnable
        binding.tvChatSend.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatVoice.alpha = if (isEnable) 1f else 0.5f
        binding.ivChatVoice.isEnabled = isEnable
        binding.edChatInput.visibility = if (isEnable) View.VISIBLE else View.GONE
        binding.tvBanTip.visibility = if (isEnable) View.GONE else View.VISIBLE

    }

    /**
     * Installs every listener once from init; most toolbar handlers reset the other panel flags as
     * well as reporting to chatDetailInputListener.
     */
    private fun registerListener() {
        binding.edChatInput.addTextChangedListener(object : TextWatcher {
            // A replacement at offset 0, such as a setText replacing everything, leaves
            // currentIndex at its last value; a plain insertion at the very start is recorded.
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                if (start != 0 || count == 0) {
                    currentIndex = start
                }
            }

            // Runs the per-change pipeline in a fixed order: button state, link detection, "@"
            // detection, live translation, then typing and discussion-note notices.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkInputStatus(s)
                LinkTranslatingHelper.handleLinkMatch(context, s.toString(), linkMatchListener)
                handleAtInput(s, start, count)
                handleWritingTranslate(s)
                handleDiscussionNote(s)
            }

            override fun afterTextChanged(editable: Editable) {
                // Empty text resets currentIndex, because beforeTextChanged skips replacements at
                // offset 0.
                if (TextUtils.isEmpty(editable)) {
                    chatDetailInputListener?.onEditTextEmpty()
                    currentIndex = 0
                }
            }
        })

        binding.ivServiceMenu.setOnClickListener {
            toServiceModeListener?.toServiceMenu()
            showServiceMenu(false)
        }

        // Counts touch events and acts on every second one, so for a plain down-up tap it fires on
        // the up; returning false lets the edit text still handle the touch for cursor and focus.
        binding.edChatInput.setOnTouchListener(object : OnTouchListener {
            private var flag = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                flag++
                if (flag == 2) {
                    flag = 0
                    chatDetailInputListener?.inputShow()
                    hideAll()
                }
                return false
            }
        })

        binding.edChatInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.edChatInput.selectionEnd
            }
        }

        // Logs an analytics event and asks the listener for the AI panel, then clears every flag
        // including isAiShow itself, so handleBackAction does not treat the AI panel as open.
        binding.ivChatAi.setOnClickListener {
            AnalyticsManager.INSTANCE.traceEvent("chat_more", "ai_beacon", HashMap())
            chatDetailInputListener?.showChatAI()
            changeAIStatus(false)
            changeEmojiIconStatus(false)
            changeVoiceRecordStatus(false)
            changeTranslateStatus(false)
            isMoreFunctionShow = false
            changeMoreFunctionStatus()
        }

        // Branches on the flag before it flips: a closed panel asks for emoticons and an open one
        // returns to the keyboard, then isEmojiShow is inverted. Translation is left as it is.
        binding.ivChatEmoji.setOnClickListener {
            if (!isEmojiShow) {
                chatDetailInputListener?.emoticonsShow()
            } else {
                chatDetailInputListener?.inputShow()
            }
            changeAIStatus(false)
            changeEmojiIconStatus(!isEmojiShow)
            changeVoiceRecordStatus(false)
            isMoreFunctionShow = false
            changeMoreFunctionStatus()
        }

        binding.vChatRichtextZone.setOnClickListener {
            chatDetailInputListener?.showRichText()
        }

        // Storage permissions are requested first and audio recording only after they are granted;
        // each denial shows the settings prompt for the permission that failed. The voice toggle
        // runs only after both grants.
        binding.ivChatVoice.setOnClickListener {
            AndPermission.with(context).runtime().permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).onGranted { data ->
                AndPermission.with(context).runtime().permission(
                    Manifest.permission.RECORD_AUDIO
                ).onGranted { t ->
                    if (!isVoiceShow) {
                        // A closed voice panel opens through showChatTranslatePagerView; an open
                        // one returns to the keyboard.
                        chatDetailInputListener?.showChatTranslatePagerView()
                    } else {
                        chatDetailInputListener?.inputShow()
                    }
                    changeAIStatus(false)
                    changeEmojiIconStatus(false)
                    changeVoiceRecordStatus(!isVoiceShow)
                    isMoreFunctionShow = false
                    changeMoreFunctionStatus()
                }.onDenied { t ->
                    AtworkUtil.popAuthSettingAlert(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    )
                }.start()
            }.onDenied { t -> AtworkUtil.popAuthSettingAlert(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) }.start()
        }

        // Flips the translation zone and closes AI, emoji and more-functions, but leaves the voice
        // flag as it is.
        binding.ivChatTranslate.setOnClickListener {
            AnalyticsManager.INSTANCE.traceEvent("chat_more", "input_translate", HashMap())
            changeTranslateStatus(!isTranslateShow)
            changeAIStatus(false)
            changeEmojiIconStatus(false)
            isMoreFunctionShow = false
            changeMoreFunctionStatus()
        }

        // isMoreFunctionShow is flipped before showMoreFun, so the icon and the listener call see
        // the new value.
        binding.ivChatMore.setOnClickListener {
            isMoreFunctionShow = !isMoreFunctionShow
            showMoreFun()
        }

        // Ends swap mode without restoring cacheData, resets the translation button label, and
        // hands the raw text to sendText; the input is not cleared here.
        binding.tvChatSend.setOnClickListener {
            isCacheMode = false
            binding.tvTranslateOpt.visibility = View.INVISIBLE
            binding.tvTranslateOpt.text = context.getString(R.string.use)
            isMoreFunctionShow = false
            changeMoreFunctionStatus()
            chatDetailInputListener?.sendText(binding.edChatInput.text.toString())
        }

        binding.tvTranslateIndicate.setOnClickListener {
            chatDetailInputListener?.showWritingLanguageSelect()
        }

        // Acts as a toggle: in swap mode it recalls the original text, otherwise it swaps in the
        // translation, but only when there is text to replace.
        binding.tvTranslateOpt.setOnClickListener {
            if (isCacheMode) {
                handleCacheEditMode(false)
            } else {
                if (TextUtils.isEmpty(binding.edChatInput.text.toString())) return@setOnClickListener
                handleCacheEditMode(true)
            }
        }

        // Hides the translation zone while leaving isCacheMode and cacheData as they are.
        binding.ivClose.setOnClickListener {
            isTranslateShow = false
            changeTranslateStatus(false)
        }

        // Opens the full translation only when a result exists; a tap on an empty result is
        // ignored.
        binding.tvTranslateResult.setOnClickListener {
            val result = binding.tvTranslateResult.text.toString()
            if (TextUtils.isEmpty(result)) {
                return@setOnClickListener
            }
            chatDetailInputListener?.showTranslateDetail(result)
        }
    }

    /**
     * Same swap as tapping the use button, but without that button's empty-text check.
     */
    fun useTranslate() {
        handleCacheEditMode(true)
    }

    /**
     * Expects isMoreFunctionShow to already hold the new value; redraws the more icon and asks the
     * listener for the more panel or for the keyboard.
     */
    private fun showMoreFun() {
        changeAIStatus(false)
        changeEmojiIconStatus(false)
        changeVoiceRecordStatus(false)
        changeMoreFunctionStatus()
        if (isMoreFunctionShow) {
            chatDetailInputListener?.moreFunctionShow()
        } else {
            chatDetailInputListener?.inputShow()
        }
    }

    /**
     * Reads the edit text without trimming, so text of only spaces shows send here, unlike the
     * overload below.
     */
    fun checkInputStatus() {
        binding.ivChatMore.visibility = if (TextUtils.isEmpty(binding.edChatInput.text.toString())) View.VISIBLE else View.GONE
        binding.tvChatSend.visibility = if (TextUtils.isEmpty(binding.edChatInput.text.toString())) View.GONE else View.VISIBLE
    }

    /**
     * Trimmed before testing, so "  " counts as empty and shows the more icon; null also counts as
     * empty.
     */
    fun checkInputStatus(s: CharSequence?) {
        binding.ivChatMore.visibility = if (TextUtils.isEmpty(s?.trim())) View.VISIBLE else View.GONE
        binding.tvChatSend.visibility = if (TextUtils.isEmpty(s?.trim())) View.GONE else View.VISIBLE
    }

    /**
     * A null choice is ignored; otherwise the language is stored for this session, shown on the
     * indicator, and the current text goes through handleWritingTranslate again.
     */
    fun onChatTranslateLanguageSelected(langShortName: String?) {
        if (langShortName != null) {
            CommonShareInfo.setTextToTextTranslateLanguageSettingBySession(getCtxApp(), session?.identifier, langShortName)
            binding.tvTranslateIndicate.text = langShortName
            handleWritingTranslate(binding.edChatInput.text.toString())
        }
    }

    /**
     * Closes only the first open panel, in the order AI, emoji, voice, more-functions, and returns
     * false; true only when none of those four flags was set. The translation zone is not checked.
     */
    fun handleBackAction(): Boolean {
        if (isAiShow) {
            isAiShow = false
            changeAIStatus(false)
            return false
        } else if (isEmojiShow) {
            isEmojiShow = false
            changeEmojiIconStatus(false)
            return false
        } else if (isVoiceShow) {
            isVoiceShow = false
            changeVoiceRecordStatus(false)
            return false
        } else if (isMoreFunctionShow) {
            isMoreFunctionShow = false
            changeMoreFunctionStatus()
            return false
        }
        return true
    }

    val isEmptyText: Boolean
        get() = TextUtils.isEmpty(binding.edChatInput.text.toString())

    /**
     * Chooses colors from the burn-mode flag of ChatDetailActivity and re-tints all toolbar icons
     * from the current flags; the rich-text icon is always drawn unselected.
     */
    fun refreshUI() {
        binding.vRootView.setBackgroundResource(if (ChatDetailActivity.sIsBurnMode) R.color.burn_mode_chat_input_bg else R.color.skin_main_background)
        binding.tvTranslateResult.setTextColor(
            ContextCompat.getColor(
                getCtxApp(),
                if (ChatDetailActivity.sIsBurnMode) R.color.tab_inactive_color else R.color.skin_secondary_text
            )
        )
        binding.tvTranslateResult.setHintTextColor(
            ContextCompat.getColor(
                getCtxApp(),
                if (ChatDetailActivity.sIsBurnMode) R.color.tab_inactive_color else R.color.skin_secondary_text
            )
        )
        binding.ivClose.setColor(
            ContextCompat.getColor(
                getCtxApp(),
                if (ChatDetailActivity.sIsBurnMode) R.color.white else R.color.skin_secondary_text
            )
        )

        setIconColor(binding.ivChatAi, isAiShow)
        setIconColor(binding.ivChatEmoji, isEmojiShow)
        setIconColor(binding.ivChatVoice, isVoiceShow)
        setIconColor(binding.ivChatTranslate, isTranslateShow)
        setIconColor(binding.ivChatRichtext, false)
        setIconColor(binding.ivChatMore, isMoreFunctionShow)

    }

    /**
     * Selected icons use the secondary skin color in both modes; unselected ones use the inactive
     * tab color in burn mode and the primary text color otherwise.
     */
    private fun setIconColor(iconicImageView: W6sIconicImageView, isSelect:Boolean){
        val colorResId = if (isSelect) {
            R.color.skin_secondary
        } else {
            if(ChatDetailActivity.sIsBurnMode) R.color.tab_inactive_color else R.color.skin_primary_text
        }
        iconicImageView.setColorFilter(SkinThemeResource.getColor(context, colorResId))
    }

    /**
     * enableOrDisableAll(false) already shows the ban tip; a later showTextMode call re-enables
     * everything.
     */
    fun chatBanMode() {
        enableOrDisableAll(false)
        binding.tvBanTip.visibility = View.VISIBLE
    }

    /**
     * Resets flags and icon tints only and makes no listener call.
     */
    fun hideAll() {
        changeAIStatus(false)
        changeEmojiIconStatus(false)
        changeVoiceRecordStatus(false)
        isMoreFunctionShow = false
        changeMoreFunctionStatus()
    }

    /**
     * Looks at the single character at start; inputAtCallBack fires only when it is "@", exactly
     * one character was added and isBackForAT is false. Example: typing "@" after "hi " gives
     * start 3, count 1 and substring "@".
     */
    private fun handleAtInput(s: CharSequence, start: Int, count: Int) {
        if (s.toString().contains("@") && !isAppendAtMembersDirectly) {
            val atNum = start + 1
            // Guards substring when start sits at the end, as after deleting the last character.
            if (atNum > s.toString().length) {
                return
            }
            val editContent = s.toString().substring(start, atNum)
            if (editContent == "@" && !isBackForAT && count == 1) {
                inputAtCallBack(start)
            }
        }
    }

    /**
     * Requests the mention picker unless the character before the "@" is a digit or passes
     * RichFuncHelper.isChar; in "12@" the "2" is a digit, so nothing opens. A lone "@" always
     * opens it.
     */
    private fun inputAtCallBack(cursorPosition: Int) {
        val content = binding.edChatInput.text.toString()
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (content.length <= 1) {
            chatDetailInputListener?.inputAt()
            return
        }
        var text: String
        // At offset 0 there is no preceding character, so the "@" itself is tested instead.
        if (cursorPosition == 0) {
            text = content[cursorPosition].toString()
        } else {
            text = content[cursorPosition - 1].toString()
        }
        if (!isNumeric(text) && !RichFuncHelper.isChar(text)) {
            chatDetailInputListener?.inputAt()
        }
    }

    /**
     * matches() with "[0-9]*" needs the whole string to be digits and also accepts an empty
     * string; null gives false.
     */
    private fun isNumeric(s: String?): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        return s?.let {
            pattern.matcher(it).matches()
        } ?: false

    }

    /**
     * Reports typing on every change, then whether the whole text equals "#" plus the localized
     * discussion-note label, compared without regard to case.
     */
    private fun handleDiscussionNote(s: CharSequence) {
        chatDetailInputListener?.onTyping()
        chatDetailInputListener?.showDiscussionNote(("#" + context.getString(R.string.discussion_note)).lowercase(Locale.getDefault()).equals(s.toString().lowercase(Locale.getDefault()), true))
    }

    /**
     * Runs only while the translation zone is shown. isUseTranslate skips exactly one call, the
     * one fired by the setText in handleCacheEditMode, so a swapped-in translation is not
     * translated again.
     */
    private fun handleWritingTranslate(s: CharSequence?) {
        if (!isTranslateShow) return
        if (isUseTranslate) {
            isUseTranslate = false
            return
        }
        // On empty text the result clears after 500 ms; in swap mode the button stays to allow
        // recalling the original, otherwise the close icon shows.
        if (TextUtils.isEmpty(s)) {
            if (isCacheMode) {
                binding.ivClose.visibility = View.GONE
                binding.tvTranslateOpt.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.VISIBLE
                binding.tvTranslateOpt.visibility = View.INVISIBLE
            }
            binding.tvTranslateResult.postDelayed({
                binding.tvTranslateResult.text = ""
            }, 500)

            return
        }
        binding.tvTranslateOpt.visibility = View.VISIBLE
        binding.ivClose.visibility = View.GONE
        // Any new typing in swap mode ends it and drops cacheData, so the original can no longer
        // be recalled.
        if (isCacheMode) {
            isCacheMode = false
            clearCacheData()
        }
        // Source language is passed as null and the target comes from the session's
        // write-translation setting. The result is posted 200 ms later and dropped if the input
        // was emptied meanwhile, so a late reply cannot refill a cleared box.
        Translator.getInstance().translate(s.toString(), null,
            TranslateLanguageType.TranslateLanguage.getTranslateLanguageValue(getWriteTranslationShortName(session?.identifier))
        ) {
            binding.tvTranslateResult.postDelayed({
                if (TextUtils.isEmpty(binding.edChatInput.text.toString())) {
                    return@postDelayed
                }
                binding.tvTranslateResult.text = it
            }, 200)
        }
    }

    /**
     * The change*Status helpers keep a flag and its icon tint in step and never notify the
     * listener.
     */
    private fun changeAIStatus(isSelect: Boolean) {
        isAiShow = isSelect
        setIconColor(binding.ivChatAi, isAiShow)
    }

    private fun changeEmojiIconStatus(isSelect: Boolean) {
        isEmojiShow = isSelect
        setIconColor(binding.ivChatEmoji, isEmojiShow)
    }

    /**
     * Draws the more icon from isMoreFunctionShow with fixed colors, blue when open and dark gray
     * otherwise, at 26 dp, ignoring skin and burn mode.
     */
    fun changeMoreFunctionStatus() {
        val displayInfo = DisplayInfo()

        displayInfo.iconfontRes = if (isMoreFunctionShow) R.string.w6s_skin_c_secondary_chat_toolbar_add_rotate else R.string.w6s_skin_icf_common_add
        displayInfo.tintColorInt = Color.parseColor(if (isMoreFunctionShow) "#3366FF" else "#444444")
        displayInfo.sizePx = DensityUtil.dip2px(26f)
        ImageDisplayHelper.displayImage(binding.ivChatMore, displayInfo)
    }

    /**
     * Opening loads the session's language label and, when there is text, translates it at once;
     * close shows only for empty text and the use button only for non-empty text. Closing only
     * hides the zone.
     */
    private fun changeTranslateStatus(isSelect: Boolean) {
        isTranslateShow = isSelect
        setIconColor(binding.ivChatTranslate, isTranslateShow)
        binding.vTranslationZone.visibility = if (isTranslateShow) View.VISIBLE else View.GONE
        if (isTranslateShow) {
            binding.tvTranslateIndicate.text = getWriteTranslationShortName(session?.identifier)
            var s: String = binding.edChatInput.text.toString()
            if (!TextUtils.isEmpty(s)) {
                binding.tvTranslateOpt.visibility = View.VISIBLE
            } else {
                binding.tvTranslateOpt.visibility = View.INVISIBLE
            }
            binding.ivClose.visibility = if (TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
            if (!TextUtils.isEmpty(s)) {
                handleWritingTranslate(s)
            }
        }
    }

    private fun changeVoiceRecordStatus(isSelect: Boolean) {
        isVoiceShow = isSelect
        setIconColor(binding.ivChatVoice, isVoiceShow)

    }

    /**
     * Receives every panel, send and typing request; all calls use ?. so a null listener drops
     * them without error.
     */
    var chatDetailInputListener: ChatDetailInputListener? = null

    /**
     * Passed to LinkTranslatingHelper.handleLinkMatch on every text change.
     */
    var linkMatchListener: LinkTranslatingHelper.LinkMatchListener? = null

    /**
     * Original text held while a translation sits in the input; empty outside swap mode.
     */
    private var cacheData = ""

    /**
     * isCacheMode is set first so the watcher fired by setText sees the new mode. Example: with
     * "hello" typed and result "bonjour", use puts "bonjour" in the input and keeps "hello";
     * recall restores "hello", shows "bonjour" as the result, and the watcher translates "hello"
     * afresh.
     */
    private fun handleCacheEditMode(isCache: Boolean) {
        isCacheMode = isCache

        if (isCache) {
            cacheData = binding.edChatInput.text.toString()
            isUseTranslate = true
            binding.edChatInput.setText(binding.tvTranslateResult.text)
            binding.edChatInput.setSelection(binding.edChatInput.text!!.length)
            binding.tvTranslateResult.text = ""
            binding.tvTranslateOpt.text = context.getString(R.string.recall)
            binding.tvTranslateOpt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.tvTranslateResult.text = binding.edChatInput.text.toString()
            binding.edChatInput.setText(cacheData)
            binding.edChatInput.setSelection(cacheData.length)
            clearCacheData()
        }

    }

    /**
     * Also restores the use label and its dropdown arrow, the look the button has outside swap
     * mode.
     */
    private fun clearCacheData() {
        cacheData = ""
        binding.tvTranslateOpt.text = context.getString(R.string.use)
        binding.tvTranslateOpt.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getCtxApp(), R.mipmap.icon_dropdown_arrow), null)
    }

    /**
     * Does nothing; colors reach this view through refreshUI and setIconColor.
     */
    override fun applySkin() {
    }
}
