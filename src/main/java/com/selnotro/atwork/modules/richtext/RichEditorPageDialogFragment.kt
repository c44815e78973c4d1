/*
 * Runs a bottom-anchored, full-screen dialog for writing a titled rich-text chat message with
 * bold, italic, strikethrough, five text colors, emoji, images and @-mentions, then broadcasts the
 * result locally. The host must call setSession first, and may also call setInputContent,
 * setAtBotInputFromChatDetail, setUndoMessageText and setRichTextDraftListener, all before the
 * view exists, because onViewCreated reads mSession, mInputStr and undoMessageContent to choose
 * what to restore. Typing "@" in a non-user session, or tapping the @ button, opens the member
 * picker, and onActivityResult inserts the picks as colored mention text. Picked images go through
 * a background task that calls back into doAddBlockImageSpan. On send, editor blocks become
 * DraftEditorBlock lists and then JSON; on dismiss, the same conversion is saved into the
 * session's richDraft.
 */
package com.selnotro.atwork.modules.richtext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.db.service.repository.SessionRepository
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.sticker.responseJson.StickerData
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.component.BasicDialogFragment
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMember
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.file.SelectMediaType
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.layout.KeyboardRelativeLayout
import com.selnotro.atwork.modules.chat.util.BurnModeHelper
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.richtext.helper.RichFuncHelper
import com.selnotro.atwork.modules.richtext.helper.RichUIHelper
import com.selnotro.atwork.modules.richtext.listener.RichTextInputListener
import com.selnotro.atwork.modules.richtext.model.DraftEditorBlock
import com.selnotro.atwork.modules.richtext.model.ImageVm
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.ImageCacheHelper
import com.google.gson.Gson
import com.rockerhieu.emojicon.EmojiconGridFragment
import com.rockerhieu.emojicon.EmojiconsFragment
import com.rockerhieu.emojicon.emoji.Emojicon
import com.yanzhenjie.permission.AndPermission
import com.yuruiyin.richeditor.RichEditText
import com.yuruiyin.richeditor.model.BlockImageSpanVm
import com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject
import com.yuruiyin.richeditor.model.RichEditorBlock
import com.yuruiyin.richeditor.model.StyleBtnVm

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

class RichEditorPageDialogFragment : BasicDialogFragment() {

    /**
     * Styles the dialog's own window rather than the activity's, so the full-screen transparent
     * status bar applies only while this dialog is shown.
     */
    override fun changeStatusBar(view: View) {
        val window = dialog?.window
        StatusBarUtil.setFullScreenTransparent(window)
    }

    /**
     * Index into ivFontColors of the active text color. Index 0 is what hadDelAllChar resets to,
     * and index 1 is the color every inserted mention uses.
     */
    private var currentTextColorPos = 0
    private var discussion: Discussion? = null
    var discussionMemberCount = 0

    private lateinit var etTitle : EditText
    /**
     * Raised by the title's editor action and consumed once by the title TextWatcher, which strips
     * whitespace and then moves focus to the body.
     */
    var etTitleChangeLine = false
    private lateinit var ivClose : ImageView
    lateinit var richEditText : RichEditText
    private lateinit var richContentFromChatView: FrameLayout
    private lateinit var ivEmoticons : W6sIconicImageView
    private lateinit var ivAt : ImageView
    private lateinit var ivAtDisable : ImageView
    private lateinit var ivFontStyle : ImageView
    private lateinit var ivFontColor : ImageView
    private lateinit var ivPicture : ImageView
    private lateinit var llBottom : LinearLayout
    private lateinit var llBottomEnable : LinearLayout
    private lateinit var llBottomDisable : LinearLayout
    private lateinit var ivBold : ImageView
    private lateinit var ivItalic : ImageView
    private lateinit var ivStrikeThrough : ImageView

    private lateinit var ivFontColor1 : ImageView
    private lateinit var ivFontColor2 : ImageView
    private lateinit var ivFontColor3 : ImageView
    private lateinit var ivFontColor4 : ImageView
    private lateinit var ivFontColor5 : ImageView
    private lateinit var llRichFontStyle : LinearLayout
    private lateinit var llRichFontColorStyle : LinearLayout
    lateinit var richInputSend : TextView

    private lateinit var mEmojiView : LinearLayout
    private lateinit var emojisFragment: EmojiconsFragment
    private lateinit var llRoot : LinearLayout
    private var mKeyboardRelativeLayout: KeyboardRelativeLayout? = null
    /**
     * handleAtInput ignores a typed "@" while this is true. It is only raised during the
     * synchronous part of the contact-result branch, before the delayed insertion runs.
     */
    private var isBackForAT = false
    /**
     * True when the picker was opened from the @ button, so there is no typed "@" to remove when
     * the result arrives. Every text change in a non-user session resets it to false.
     */
    var isAppendAtMembersDirectly = false
    /**
     * Records that the user dismissed the prompt to import the chat input text; it is sent as an
     * extra with the rich-text broadcast.
     */
    private var hasClickCancel = false
    private var mSession: Session? = null
    /**
     * Plain text carried over from the chat input box. When it is non-empty, the keyboard is not
     * auto-shown and an import prompt is displayed instead.
     */
    var mInputStr = ""
    private var richTextDraftListener: RichTextDraftListener? = null
    private val ivFontColors = ArrayList<ImageView>()
    var contactListSelectedData = ArrayList<ShowListItem>()
    var contactListAfterDelData = ArrayList<ShowListItem>()
    /**
     * Optional bot mention taken over from the chat screen and handed to JsonToRichTextUtil when
     * the message is sent.
     */
    private var mAtBotInputFromChatDetail: Bot? = null
    /**
     * Updated from the photo picker's DATA_SELECT_FULL_MODE extra and forwarded to the image
     * insertion task.
     */
    private var mSelectOriginalMode = false
    var hasInit = false
    /**
     * Created with the thread that builds the fragment. All delayed keyboard, cursor and mention
     * steps are posted through it.
     */
    val mHandler = Handler()
    /**
     * Rich-text JSON of a recalled message. When it is non-empty, handleRestoreDraft restores only
     * this and skips the chat-input prompt and the saved draft.
     */
    var undoMessageContent = ""

    companion object {
        const val TAG = "RichEditorPageDialogFragment"
        /**
         * DRAFT_TITLE and DRAFT_CONTENT are the keys of the JSON object stored in
         * Session.richDraft. The content value is itself a JSON string of the DraftEditorBlock
         * list, nested as a string.
         */
        const val DRAFT_TITLE = "title"
        const val DRAFT_CONTENT = "content"

        /**
         * 调用系统API获取图片返回requestCode
         */
        const val GET_PHOTO_REQUEST_CODE = 1

        /**
         * @ 成员 返回requestCode
         */
        const val DATA_REQUEST_SELECT_CONTACTS = 2


        /**
         * Non-breaking space placed after each mention. The mention text is inserted without its
         * last character, and this space is inserted separately right after it.
         */
        const val AT_SPACE_TAG = "\u00A0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.main_menu_animStyle)
    }

    /**
     * Reapplies the dialog window attributes on every start. This is skipped when the fragment has
     * no context.
     */
    override fun onStart() {
        super.onStart()

        context?.let {
            RichFuncHelper.setDialogAttributes(it, dialog)
        }
    }

    /**
     * Creates the dialog attached to the bottom of the screen, with the same animation style that
     * onCreate passes to setStyle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.RichTextDialogTheme)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.main_menu_animStyle)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent so the root view itself is the KeyboardRelativeLayout. The
        // cast on the next line depends on the layout's root being that type.
        val view = inflater.inflate(R.layout.component_rich_text_edit_page, null)
        mKeyboardRelativeLayout = view as KeyboardRelativeLayout
        etTitle = view.findViewById(R.id.et_title)
        ivClose = view.findViewById(R.id.iv_rich_text_close)
        richEditText = view.findViewById(R.id.rich_edit_text)
        richContentFromChatView = view.findViewById(R.id.view_rich_content_from_chat)
        ivEmoticons = view.findViewById(R.id.chat_detail_input_emoticons)

        ivAt = view.findViewById(R.id.iv_at)
        ivAtDisable = view.findViewById(R.id.iv_at_disable)
        ivFontStyle = view.findViewById(R.id.iv_font_style)
        ivFontColor = view.findViewById(R.id.iv_font_color)
        ivPicture = view.findViewById(R.id.iv_picture)
        llBottom = view.findViewById(R.id.ll_bottom)
        llBottomEnable = view.findViewById(R.id.ll_bottom_enable)
        llBottomDisable = view.findViewById(R.id.ll_bottom_disable)
        ivBold = view.findViewById(R.id.iv_bold)
        ivItalic = view.findViewById(R.id.iv_italic)
        ivStrikeThrough = view.findViewById(R.id.iv_strikethrough)
        ivFontColor1 = view.findViewById(R.id.iv_color1)
        ivFontColor2 = view.findViewById(R.id.iv_color2)
        ivFontColor3 = view.findViewById(R.id.iv_color3)
        ivFontColor4 = view.findViewById(R.id.iv_color4)
        ivFontColor5 = view.findViewById(R.id.iv_color5)
        llRichFontStyle = view.findViewById(R.id.ll_rich_font_style)
        llRichFontColorStyle = view.findViewById(R.id.ll_rich_font_color_style)
        richInputSend = view.findViewById(R.id.rich_input_send)
        mEmojiView = view.findViewById(R.id.rich_chat_emojicon)
        llRoot = view.findViewById(R.id.ll_root)


        // The emoji panel is a child fragment with SHOW_STICKER set to false, so only emoji
        // appear. The sticker callback below is therefore left empty.
        emojisFragment = EmojiconsFragment().also {
            val emojiBundle = Bundle()
            emojiBundle.putBoolean("SHOW_STICKER", false)
            it.arguments = emojiBundle
        }

        childFragmentManager.beginTransaction().add(R.id.rich_chat_emojicon, emojisFragment).commit()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The five color buttons must be in ivFontColors before registerListener runs, because the
        // color handlers and updateTextColorButtonUi index into that list by currentTextColorPos.
        RichUIHelper.initForegroundButtons(
            ivFontColors,
            ivFontColor1,
            ivFontColor2,
            ivFontColor3,
            ivFontColor4,
            ivFontColor5
        )

        registerEvents()
        registerListener()

        // The keyboard opens automatically only when there is no chat text to offer. The 300 ms
        // delay gives the dialog window time to attach before the input method is requested.
        if (mInputStr.isEmpty()) {
            Handler().postDelayed({
                AtworkUtil.showInput(getLifecycleActivity() as Activity, richEditText)
            }, 300)
        }

        RichFuncHelper.setTitleTypeface(requireContext(), etTitle)
        RichFuncHelper.setContentTypeface(requireContext(),richEditText)
        // Runs last, so any text it restores passes through the listeners already registered
        // above.
        handleRestoreDraft()
    }

    /**
     * Binds the style buttons and the foreground color set to the editor, so tapping a button
     * toggles that style at the current selection.
     */
    private fun registerEvents() {
        RichUIHelper.initBold(richEditText, ivBold)
        RichUIHelper.initItalic(richEditText, ivItalic)
        RichUIHelper.initStrikeThrough(richEditText, ivStrikeThrough)
        RichUIHelper.initForegroundColors(richEditText)
    }

    private fun registerListener() {

        // Hides the keyboard before dismissing. The dismiss listener then saves the current title
        // and body as a draft.
        ivClose.setOnClickListener {
            AtworkUtil.hideInput(requireActivity() as Activity)

            dismiss()
        }

        // The emoji panel and the keyboard are never shown together. Closing the panel brings the
        // keyboard back; opening it hides the keyboard first and shows the panel 300 ms later.
        ivEmoticons.setOnClickListener {
            RichUIHelper.closeFontStyleAndColorView(llRichFontStyle, llRichFontColorStyle)
            if (mEmojiView.visibility == View.VISIBLE) {
                mEmojiView.visibility = View.GONE
                AtworkUtil.showInput(getLifecycleActivity() as Activity, richEditText)
                RichUIHelper.showIvEmojiOn(ivEmoticons)

            } else {
                AtworkUtil.hideInput(getLifecycleActivity() as Activity, richEditText)
                RichUIHelper.showIvEmojiClose(ivEmoticons)
                Handler().postDelayed({ mEmojiView.visibility = View.VISIBLE }, 300)

            }
        }

        // Marks this as a button-triggered pick, so the contact result does not delete the
        // character before the cursor as if it were a typed "@".
        ivAt.setOnClickListener {
            isAppendAtMembersDirectly = true
            RichUIHelper.closeFontStyleAndColorView(llRichFontStyle, llRichFontColorStyle)
            routeGroupSelectAts()
        }

        // The style panel and the color panel are mutually exclusive: opening either one always
        // hides the other.
        ivFontStyle.setOnClickListener {
            llRichFontColorStyle.visibility = View.GONE
            if (llRichFontStyle.visibility == View.VISIBLE) {
                llRichFontStyle.visibility = View.GONE
            } else {
                llRichFontStyle.visibility = View.VISIBLE
            }
        }

        ivFontColor.setOnClickListener {
            llRichFontStyle.visibility = View.GONE

            if (llRichFontColorStyle.visibility == View.VISIBLE) {
                llRichFontColorStyle.visibility = View.GONE
            } else {
                llRichFontColorStyle.visibility = View.VISIBLE

                RichUIHelper.updateTextColorButtonUi(
                    currentTextColorPos,
                    ivFontColors,
                    ivFontColor
                )

                // The button handlers are reattached each time the panel opens. Tapping button i
                // sets color i on the editor, updates the toolbar icon and closes the panel.
                ivFontColors.forEachIndexed { index, imageView ->
                    imageView.setOnClickListener {
                        currentTextColorPos = index
                        RichUIHelper.updateTextColorButtonUi(
                            currentTextColorPos,
                            ivFontColors,
                            ivFontColor
                        )
                        richEditText.modifyForegroundTextColor(currentTextColorPos)
                        llRichFontColorStyle.visibility = View.GONE

                    }
                }

            }
        }

        ivPicture.setOnClickListener {

            RichUIHelper.closeFontStyleAndColorView(llRichFontStyle, llRichFontColorStyle)

            // Waits 300 ms before hiding the keyboard and asking for storage permission, instead
            // of doing it inside the click.
            mHandler.postDelayed({
                AtworkUtil.hideInput(getLifecycleActivity() as Activity, richEditText)
                photoClick()
            }, 300)


        }

        richInputSend.setOnClickListener {
            llRichFontStyle.visibility = View.GONE
            llRichFontColorStyle.visibility = View.GONE

            // In burn mode, bodies longer than 500 characters, measured by richEditLength, are
            // refused with a toast and nothing is sent.
            if (BurnModeHelper.isBurnMode() && RichFuncHelper.richEditLength(richEditText) > 500) {
                AtworkToast.showToast(BaseApplicationLike.getResourceString(R.string.rich_content_length_in_burn_mode))
                return@setOnClickListener
            }

            // showJson dismisses the dialog only when the converted content is non-empty;
            // otherwise the dialog stays open.
            val result = convertEditorContent(richEditText.content)

            showJson(result)
        }

        emojisFragment.setOnEmojiconClickedListener(object : EmojiconGridFragment.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: Emojicon) {
                // Inserts the chosen emoji at the editor's cursor.
                EmojiconsFragment.input(richEditText, emojicon)
            }

            override fun onStickerClicked(categoryId: String, stickerData: StickerData) {

            }

        })

        richEditText.setTextChangeAndColorListener(object : RichEditText.TextChangeAndColorListener {
            override fun onTextChangedContent(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only non-User sessions look for a typed "@". Every change first clears
                // isAppendAtMembersDirectly so the change is treated as typed input, and a null
                // text is treated as empty.
                mSession?.apply {
                    if (!type.equals(SessionType.User)) {
                        isAppendAtMembersDirectly = false
                        handleAtInput(s ?: "", start, count)
                    }
                }
            }

            override fun hadDelAllChar() {
                // After the last character is deleted, the color is reset to index 0 and the style
                // buttons are reset. This is posted 250 ms later rather than run inside the editor
                // callback.
                mHandler.postDelayed({
                    currentTextColorPos = 0
                    RichUIHelper.updateTextColorButtonUi(
                        currentTextColorPos,
                        ivFontColors,
                        ivFontColor
                    )
                    RichUIHelper.resetStyleVm(richEditText)

                }, 250)
            }

            override fun hasEditTextContent(hasContent: Boolean) {
                llRichFontStyle.visibility = View.GONE
                llRichFontColorStyle.visibility = View.GONE

                // The send button is fully opaque with content and dimmed to 0.37 without it. In
                // burn mode the overflow just typed before the cursor is trimmed: with 503
                // characters and the cursor at 120, diff is 3, characters 117 to 120 are deleted
                // and the cursor moves to 117.
                if (hasContent) {
                    richInputSend.alpha = 1f
                    var start = richEditText.selectionEnd

                    var lengthBefore = RichFuncHelper.richEditLength(richEditText)

                    if (BurnModeHelper.isBurnMode() && RichFuncHelper.richEditLength(richEditText) > 500) {
                        val diff = lengthBefore - 500
                        richEditText.editableText.delete(start - diff, start)
                        start -= diff
                        richEditText.setSelection(start)
                    }
                } else {
                    richInputSend.alpha = 0.37f
                }

                // A body holding only spaces or blank lines is cleared entirely, so it counts as
                // empty.
                if (RichFuncHelper.isSpaceOrEmptyLine(richEditText.editableText.toString())) {
                    richEditText.editableText.clear()
                }
            }

            // Keeps the color buttons in step with the color the editor reports at the cursor.
            override fun textColorChange(position: Int) {
                currentTextColorPos = position
                RichUIHelper.updateTextColorButtonUi(position, ivFontColors, ivFontColor)
            }

            override fun richTypeChange(styleBtnVmMap: MutableMap<String, StyleBtnVm>?) {
                // Each style entry in the map updates its matching toolbar button through
                // richFontColorChange.
                styleBtnVmMap!!.keys.forEach {
                    val vm = styleBtnVmMap[it] ?: return@forEach
                    RichUIHelper.richFontColorChange(
                        vm,
                        ivBold,
                        ivItalic,
                        ivStrikeThrough,
                        ivFontStyle,
                        richEditText
                    )
                }
            }

            override fun richTypeChangeSingle(styleBtnVm: StyleBtnVm?) {
                RichUIHelper.richFontColorChange(
                    styleBtnVm!!,
                    ivBold,
                    ivItalic,
                    ivStrikeThrough,
                    ivFontStyle,
                    richEditText
                )
            }

            // The delete key is handled by RichFuncHelper.handleDelKey.
            override fun handleDeleteKey() {
               RichFuncHelper.handleDelKey(richEditText)
            }

        })

        // One LayoutParams instance is shared by both keyboard callbacks. The 60 dp bottom bar
        // gets a bottom margin equal to the keyboard height, which puts it above the keyboard, and
        // the margin returns to 0 when the keyboard closes.
        val linearLayout = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(60f))
        mKeyboardRelativeLayout?.setOnKeyboardCloseListener {
            linearLayout.bottomMargin = 0
            llBottom.layoutParams = linearLayout
        }
        // Opening the keyboard always hides the emoji panel and restores its icon, then enables or
        // disables the bottom buttons depending on whether the body has text.
        mKeyboardRelativeLayout?.setOnKeyBoardHeightListener { keyboardHeight ->
            if (mEmojiView.visibility == View.VISIBLE) {
                mEmojiView.visibility = View.GONE

                RichUIHelper.showIvEmojiOn(ivEmoticons)
            }

            linearLayout.bottomMargin = keyboardHeight
            llBottom.layoutParams = linearLayout
            val input = richEditText.text
            input?.apply {
                val hasContent = input.isNotEmpty()
                RichUIHelper.handleBottomBtnAvailable(
                    etTitle,
                    hasContent,
                    llBottomDisable,
                    llBottomEnable,
                    ivEmoticons
                )
            }
        }

        // Drops the keyboard layout reference and saves whatever is in the title and body as the
        // session's draft.
        this.setOnDismissListener {
            mKeyboardRelativeLayout = null
            handleSaveDraft()
        }

        // Returning false keeps the default handling, so the newline still reaches the title and
        // is then stripped in afterTextChanged.
        etTitle.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                etTitleChangeLine = true
            }

            false
        }

        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The flag is cleared before setText, so the setText call re-enters this watcher with
            // the flag already false and does not loop. The cursor is then moved to the end of the
            // body.
            override fun afterTextChanged(editable: Editable?) {
                val newString = editable.toString()
                val p = RichFuncHelper.removeWhiteSpace(newString)
                if (etTitleChangeLine) {
                    etTitleChangeLine = false
                    etTitle.setText(p)
                    richEditText.requestFocus()
                    try {
                        val length = richEditText.editableText.toString().length
                        richEditText.setSelection(length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches on the request codes defined in the companion object: image picks and mention
        // picks.
        when(requestCode) {
            GET_PHOTO_REQUEST_CODE -> {
                onActivityResultForPhoto(resultCode, data)
            }
            DATA_REQUEST_SELECT_CONTACTS -> {
                // Mentions are always inserted in color 1, so the user's color is kept here and
                // restored after each insertion.
                val preTextColor = currentTextColorPos

                var start = richEditText.selectionStart
                val dataList = SelectedContactList.getContactList()

                // An empty pick changes no text; it only brings back the keyboard and the cursor
                // after 300 ms.
                if (dataList.isEmpty()) {
                    mHandler.postDelayed({
                        AtworkUtil.showInput(getLifecycleActivity() as Activity, richEditText)
                        richEditText.setSelection(start)
                    }, 300)
                    return
                }

                isBackForAT = true
                // When the picker was opened by typing "@", that "@" just before the cursor is
                // removed, because each inserted mention carries its own "@".
                if (!isAppendAtMembersDirectly) {
                    richEditText.editableText.delete(start - 1, start)
                    start = richEditText.selectionStart
                }

                // The returned list holds the mention strings to insert. Each one is inserted
                // without its last character and is followed by AT_SPACE_TAG.
                val existsAtAll = RichFuncHelper.filterAtTextAndRefreshAtAgentList(dataList, richEditText)

                mHandler.postDelayed({
                    AtworkUtil.showInput(getLifecycleActivity() as Activity, richEditText)
                    // A pick that is one short of the member count becomes a single @all mention.
                    // For example, in a discussion with 8 members, 7 picks insert only "@" plus
                    // the at_all_group string instead of 7 names.
                    if (existsAtAll.size == discussionMemberCount - 1) {
                        val atText = "@" + BaseApplicationLike.getResourceString(R.string.at_all_group) + AT_SPACE_TAG
                        val atTextSpan = SpannableString(atText)

                        richEditText.setSelection(start)
                        richEditText.modifyForegroundTextColor(1)
                        val list = RichUIHelper.modifyStyleVm(richEditText)
                        richEditText.modifyFontStyle(list)

                        // 由控件监听到[image], 然后会影响下面的操作
                        val isPressInputImg: Boolean = if (start >= 7) {
                            richEditText.editableText.toString().substring(start - 7, start) == "[image]"
                        } else {
                            false
                        }

                        if (isPressInputImg) {
                            RichFuncHelper.setAtColorSpan(atTextSpan)
                            // The text passed to insertCallMember leaves out the trailing
                            // non-breaking space. For "@All" plus the space, which is 5
                            // characters, the editor gets "@All" and start later advances by 4.
                            richEditText.insertCallMember(atTextSpan.subSequence(0, atTextSpan.length - 1).toString(), start)
                        } else {
                            RichFuncHelper.setAtColorSpan(atTextSpan, false)
                            richEditText.insertCallMember(atTextSpan.subSequence(0, atTextSpan.length - 1).toString(), start)
                        }


                        // When the cursor follows an "[image]" placeholder (7 characters, hence
                        // the check on start >= 7), the mention lands one position further, so the
                        // selection and the trailing space use start + 1.
                        if (isPressInputImg) {
                            start += atText.length - 1
                            richEditText.setSelection(start + 1)
                        } else {
                            start += atText.length - 1
                            richEditText.setSelection(start)
                        }

                        if (isPressInputImg) {
                            RichFuncHelper.setAtColorSpan(richEditText)
                        }

                        // The user's color is restored before the trailing space is inserted, so
                        // the space and any further typing no longer use the mention color.
                        richEditText.modifyForegroundTextColor(preTextColor)
                        val cursorPos = if (isPressInputImg) {
                            start + 1
                        } else {
                            start
                        }
                        richEditText.editableText.insert(cursorPos, AT_SPACE_TAG)
                        richEditText.setSelection(cursorPos + 1)
                        // 切换回用户之前使用的颜色
                        currentTextColorPos = preTextColor
                        RichUIHelper.updateTextColorButtonUi(currentTextColorPos, ivFontColors, ivFontColor)
                        richEditText.modifyFontStyle(list)

                    } else {
                        // Mentions are inserted one after another, with start carried forward.
                        // Without an image before the cursor, a 5-character entry inserted at 10
                        // writes 4 characters, puts the space at 14, and leaves start at 15 for
                        // the next entry.
                        for (atText in existsAtAll) {
                            val atTextSpan = SpannableString(atText)
                            richEditText.setSelection(start)
                            richEditText.modifyForegroundTextColor(1)
                            val list = RichUIHelper.modifyStyleVm(richEditText)
                            richEditText.modifyFontStyle(list)

                            // 由控件监听到[image], 然后会影响下面的操作
                            val isPressInputImg: Boolean = if (start >= 7) {
                                richEditText.editableText.toString().substring(start - 7, start) == "[image]"
                            } else {
                                false
                            }
                            if (isPressInputImg) {
                                RichFuncHelper.setAtColorSpan(atTextSpan)
                                richEditText.insertCallMember(atTextSpan.subSequence(0, atTextSpan.length - 1).toString(), start)
                            } else {
                                RichFuncHelper.setAtColorSpan(atTextSpan, false)
                                richEditText.insertCallMember(atTextSpan.subSequence(0, atTextSpan.length - 1).toString(), start)
                            }

                            if (isPressInputImg) {
                                start += atText.length - 1
                                richEditText.setSelection(start + 1)
                            } else {
                                start += atText.length - 1
                                richEditText.setSelection(start)
                            }
                            if (isPressInputImg) {
                                RichFuncHelper.setAtColorSpan(richEditText)
                            }

                            richEditText.modifyForegroundTextColor(preTextColor)

                            if (isPressInputImg) {
                                start += 1
                            }

                            richEditText.editableText.insert(start, AT_SPACE_TAG)

                            start += 1
                            richEditText.setSelection(start)


                            // 切换回用户之前使用的颜色
                            currentTextColorPos = preTextColor
                            RichUIHelper.updateTextColorButtonUi(currentTextColorPos, ivFontColors, ivFontColor)
                            richEditText.modifyFontStyle(list)
                        }
                    }
                }, 300)

                // Both flags are reset at once, before the 300 ms insertion posted above has run.
                isBackForAT = false
                isAppendAtMembersDirectly = false
            }
        }
    }

    /**
     * The picker opens only when the single character just inserted at start is "@" (count == 1).
     * Pasting text that contains "@", or deleting text, does not trigger it, and the bounds check
     * keeps substring inside the text.
     */
    private fun handleAtInput(s: CharSequence, start: Int, count: Int) {
        // 输入@出现选人界面
        if (s.toString().contains("@") && !isAppendAtMembersDirectly) {
            if (start + 1 > s.toString().length) {
                return
            }
            val effete = s.toString().substring(start, start + 1)
            if ("@" == effete && !isBackForAT && count == 1) {
                inputAtCallBack(start)
            }
        }
    }

    private fun inputAtCallBack(cursor: Int) {
        val text = richEditText.text.toString()
        if (TextUtils.isEmpty(text)) {
            return
        }

        // A text of length 1, meaning only the "@", opens the picker directly.
        if (text.length <= 1) {
            richTextInputListener.inputAt()
            return
        }

        var preStr: String? = null
        preStr = if (cursor == 0) {
            "" + text[cursor]
        } else {
            "" + text[cursor - 1]
        }

        // An "@" directly after a digit or a letter, as in "mail@", does not open the picker;
        // after a space, as in "hi @", it does.
        if (RichFuncHelper.isNumeric(preStr) || RichFuncHelper.isChar(preStr)) {
            return
        } else {
            richTextInputListener.inputAt()
        }
    }

    /**
     * Listener used when "@" is typed. It clears the direct-append flag so the result handler
     * removes the typed "@".
     */
    private val richTextInputListener: RichTextInputListener = object : RichTextInputListener {
        override fun inputAt() {
            isAppendAtMembersDirectly = false
            RichUIHelper.closeFontStyleAndColorView(llRichFontStyle, llRichFontColorStyle)
            routeGroupSelectAts()
        }

        override fun onEditTextEmpty() {
            // no-op
        }
    }

    /**
     * Called back by the image tasks, which receive this fragment. The obtain object must be an
     * ImageVm, its width and height are scaled by richEditorImgSize, and its mediaId supplies the
     * cached image URL. isFromDraft is stored on the span.
     */
    fun doAddBlockImageSpan(
        realImagePath: String?,
        blockImageSpanObtainObject: IBlockImageSpanObtainObject?,
        bitmap: Bitmap?,
        isFromDraft: Boolean = false
    ) {
        val imageVm = blockImageSpanObtainObject as ImageVm

        val imageWidth = imageVm.width
        val imageHeight = imageVm.height

        val imageSize = RichFuncHelper.richEditorImgSize(imageWidth, imageHeight)
        val blockImageSpanVm = BlockImageSpanVm(
            blockImageSpanObtainObject,
            imageSize.first.toInt(),
            imageSize.second.toInt()
        )

        blockImageSpanVm.maxHeight
        blockImageSpanVm.setFromDraft(isFromDraft)

        val imgUrl = ImageCacheHelper.getMediaUrl(imageVm.mediaId)

        richEditText.insertBlockImage(realImagePath, imgUrl, blockImageSpanVm, bitmap) {
        }

        richEditText.requestFocus()
    }



    /**
     * 跳转群成员选择界面
     */
    private fun routeGroupSelectAts() {
        // Clears the shared SelectedContactList so onActivityResult reads only this pick. The
        // picker opens only after the login user is fetched, with no preselected contacts and
        // selectMode 0, and it requires mSession to be set.
        SelectedContactList.clear()

        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                val showListItems: List<ShowListItem> = mutableListOf()

                val configBuilder = DiscussionMemberSelectControlAction().apply {
                    selectedContacts = showListItems
                    discussionId = mSession!!.identifier
                    selectMode = 0
                }

                val intent = DiscussionMemberSelectActivity.getIntent(BaseApplicationLike.baseContext, configBuilder)
                startActivityForResult(intent, DATA_REQUEST_SELECT_CONTACTS)
            }

            // On a network failure the error is handled and no picker opens.
            override fun networkFail(errorCode: Int, errorMsg: String) {
                ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
            }
        })
    }

    private fun photoClick() {
        // Asks for storage read and write permission first. Only when it is granted does the media
        // picker open, and a denial shows the settings prompt instead.
        AndPermission.with(getLifecycleActivity() as Activity)
            .runtime()
            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .onGranted {
                val intent = MediaSelectActivity.getIntent(BaseApplicationLike.baseContext)

                // Multiple selection is allowed, using a default file limit.
                val chooseMediasRequest = ChooseMediasRequest().apply {
                    val fileLimit = ChooseFilesRequest.FileLimit()
                    mMultiple = true
                    mFileLimit = fileLimit

                }

                // The picker is limited to images, and it offers full-resolution selection only
                // outside burn mode.
                intent.putExtra("DATA_SELECT_MEDIA_TYPE_ADD", ListUtil.makeSingleList(SelectMediaType.IMG) as Serializable)
                intent.putExtra("data_choose_image_request", chooseMediasRequest)
                intent.putExtra(
                    "DATA_OPEN_FULL_MODE_SELECT",
                    !BurnModeHelper.isBurnMode()
                )
                intent.putExtra("DATA_FROM_VIEW", 0)
                intent.putExtra("FROM_RICH_TEXT_SELECT", true)
                intent.type = "image/*"
                startActivityForResult(intent, GET_PHOTO_REQUEST_CODE);
            }
            .onDenied {
                AtworkUtil.popAuthSettingAlert(getLifecycleActivity() as Context,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
            .start();
    }

    private fun onActivityResultForPhoto(resultCode: Int, data: Intent?) {
        // Any result other than a cancel is processed. A missing intent or an empty list ends it
        // without change, and only ImageItem entries are kept.
        if (resultCode != Activity.RESULT_CANCELED)  {
            data ?: return

            val selectedList = data.getSerializableExtra("GET_IMAGE_LIST_FLAG") as List<MediaItem>
            mSelectOriginalMode = data.getBooleanExtra("DATA_SELECT_FULL_MODE", false)
            if (selectedList.isEmpty()) {
                return
            }



            val imageDataResultList = mutableListOf<MediaItem>()
            selectedList.forEach {
                if (it is ImageItem) {
                    imageDataResultList.add(it)
                }
            }

            sendImgOnActivityResultForMediaDirectly(imageDataResultList, mSelectOriginalMode)
        } else {
            // On cancel, the cursor position is saved now and reapplied when the keyboard returns
            // 300 ms later.
            val selectionStart = richEditText.selectionStart
            mHandler.postDelayed({
                AtworkUtil.showInput(getLifecycleActivity() as Activity, richEditText)
                richEditText.setSelection(selectionStart)

            }, 300)
        }
    }

    private fun sendImgOnActivityResultForMediaDirectly(
        selectedList: List<MediaItem>,
        isOriginalMode: Boolean
    ) {
        // The task runs on the thread pool with a progress dialog. It receives this fragment so it
        // can call doAddBlockImageSpan, plus an empty list for its results.
        val richTextResult: List<ImageVm> = mutableListOf()
        SendImgOnActivityResultForMediaDirectlyTask(ProgressDialogHelper(context),
            this@RichEditorPageDialogFragment,
            selectedList,
            isOriginalMode,
            richTextResult
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }



    private fun handleSaveDraft() {
        val title = etTitle.text.toString()
        val content = richEditText.content
        // An empty title and an empty body clear any stored draft and report that there is no
        // draft.
        if (title.isEmpty() && content.isEmpty()) {
            mSession?.run {
                richDraft = null
                SessionRepository.getInstance().updateSession(mSession)
            }

            richTextDraftListener?.hasDraft(false)
            return
        }

        // Stores an object such as {"title":"Hi","content":"[...]"}, where content is the block
        // list's JSON kept as an escaped string.
        val draftContent = JSONObject()
        draftContent.put(DRAFT_TITLE, etTitle.text.toString())

        val editContent = richEditText.content
        val result = convertEditorContent(editContent)
        val contentJson = Gson().toJson(result)
        draftContent.put(DRAFT_CONTENT, contentJson)
        val str = draftContent.toString()
        mSession?.run {
            richDraft = str
            SessionRepository.getInstance().updateSession(mSession)
        }

        richTextDraftListener?.hasDraft(true)

    }

    private fun handleRestoreDraft() {

        // Without a session nothing is restored. The undo message has top priority, then the
        // chat-input prompt, then the saved draft.
        mSession?.apply {
            val isDiscussion = isDiscussionType()
            if (!isDiscussion) {
                ivAt.visibility = View.GONE
                ivAtDisable.visibility = View.GONE
            }

            // This return leaves handleRestoreDraft entirely, so the input prompt and the draft
            // are skipped. The undo text is applied after 500 ms.
            if (undoMessageContent.isNotEmpty()) {
                mHandler.postDelayed({
                    RichUIHelper.restoreRichTextByUndoMessage(undoMessageContent, etTitle, richEditText)
                }, 500)
                return
            }

            if (mInputStr.isNotEmpty()) {
                richContentFromChatView.visibility = View.VISIBLE
                val tvInputContent = richContentFromChatView.findViewById<TextView>(R.id.tv_input_content)
                val tvConfirm = richContentFromChatView.findViewById<TextView>(R.id.tv_confirm)
                // Confirming replaces the editor content with the chat text. In discussions,
                // mentions in that text are resolved against the member list, and a broadcast then
                // tells the chat screen to clear its input box.
                tvConfirm.setOnClickListener {
                    llBottomDisable.visibility = View.GONE
                    llBottomEnable.visibility = View.VISIBLE
                    richInputSend.alpha = 1f
                    richContentFromChatView.visibility = View.GONE
                    richEditText.clearContent()
                    if (discussion == null) {
                        richEditText.append(mInputStr)
                    } else {
                        val memberList = discussion!!.mMemberList
                        RichFuncHelper.insertInputStr(mInputStr, richEditText, memberList)
                    }

                    mHandler.postDelayed({
                        AtworkUtil.showInput(getLifecycleActivity() as Activity, richEditText)
                    }, 300)
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ACTION_RICH_TEXT_CLEAR_INPUT"))
                }

                val tvCancel = richContentFromChatView.findViewById<TextView>(R.id.tv_cancel)
                // Cancelling keeps the current editor content, and the send button's opacity
                // follows whether that content is empty.
                tvCancel.setOnClickListener {
                    hasClickCancel = true
                    richContentFromChatView.visibility = View.GONE
                    llBottomDisable.visibility = View.GONE
                    llBottomEnable.visibility = View.VISIBLE
                    if (richEditText.editableText.toString().isEmpty()) {
                        richInputSend.alpha = 0.37f
                    } else {
                        richInputSend.alpha = 1f
                    }
                }
                tvInputContent.text = mInputStr
            }

            // Restore the saved draft, if any
            if (richDraft != null) {
                // optString returns an empty string for a missing key. An empty content value
                // returns from handleRestoreDraft and so also skips the toolbar step at the end.
                val jsonObject = JSONObject(richDraft)
                val title = jsonObject.optString(DRAFT_TITLE)
                etTitle.setText(title)
                val contentList = jsonObject.optString(DRAFT_CONTENT)
                if (contentList.isEmpty()) {
                    return
                }


                val editorBlockList = RichFuncHelper.generateBlockList(contentList)

                /**
                 * After opening the input dialog, the status of bottom view
                 */
                RichUIHelper.handleBottomBtnAvailable(
                    etTitle,
                    true,
                    llBottomDisable,
                    llBottomEnable,
                    ivEmoticons
                )

                // Blocks are rebuilt 300 ms later, after the bottom buttons have already been
                // enabled.
                mHandler.postDelayed({
                    restoreDraft(editorBlockList)
                }, 300)
            }

            // When chat text is being offered, the disabled toolbar is shown, overriding the
            // enabled state set for a draft above.
            if (mInputStr.isNotEmpty()) {
                llBottomDisable.visibility = View.VISIBLE
                llBottomEnable.visibility = View.GONE
            }
        }


    }

    /**
     * Clears the editor first, then rebuilds the blocks on the shared thread pool, passing an
     * empty bitmap map for the task to fill.
     */
    private fun restoreDraft(draftEditorBlockList: List<DraftEditorBlock>) {
        richEditText.clearContent()

        val prefixMap = HashMap<Int, Bitmap>()
        RestoreDraftTask(draftEditorBlockList, prefixMap, this)
            .executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }

    /**
     * Produces one DraftEditorBlock per editor block, in the same order. An image is attached only
     * to "image" blocks whose object is an ImageVm; otherwise it stays null.
     */
    private fun convertEditorContent(editorBlockList: List<RichEditorBlock>): List<DraftEditorBlock> {
        val draftEditorBlockList = mutableListOf<DraftEditorBlock>()
        for (editorBlock in editorBlockList) {
            val draftEditorBlock = DraftEditorBlock()
            draftEditorBlock.blockType = editorBlock.blockType
            draftEditorBlock.text = editorBlock.text
            draftEditorBlock.inlineStyleEntities = editorBlock.inlineStyleEntityList
            if (editorBlock.blockType == "image") {
                draftEditorBlock.image = editorBlock.blockImageSpanObtainObject as? ImageVm
            }
            draftEditorBlockList.add(draftEditorBlock)
        }
        return draftEditorBlockList
    }

    private fun showJson(draftEditorBlockList: List<DraftEditorBlock>) {
        val editorBlockListString = Gson().toJson(draftEditorBlockList)

        // Non-discussion sessions pass an empty member list, so no mention can resolve to a
        // member.
        val copyOnWriteArrayList = if (discussion == null) {
            CopyOnWriteArrayList<DiscussionMember>()
        } else {
            discussion!!.mMemberList
        }

        val title = etTitle.text.toString()
        val (content, atUserIdList, isAtAll, atBotInfo) = JsonToRichTextUtil.jsonToRichTextJson(
            title,
            editorBlockListString,
            copyOnWriteArrayList,
            mAtBotInputFromChatDetail
        )
        val richTextList = JSONObject(content).optJSONArray("content")
        // When the converted payload has no "content" array, or an empty one, nothing is sent and
        // the dialog stays open.
        if (richTextList == null || richTextList.length() == 0) {
            return
        }
        dismiss()
        AtworkUtil.hideInput(getLifecycleActivity() as Activity)
        val intent = Intent("ACTION_RICH_TEXT")
        intent.putExtra("DATA_RICH_TEXT", content)
        intent.putExtra("DATA_HAS_CHAT_INPUT_CONTENT", mInputStr.isNotEmpty())
        intent.putExtra("DATA_RICH_HAS_CLICK_INPUTSTR_CANCEL", hasClickCancel)

        // Mention user ids, the @all flag and the bot are added as extras only for discussions.
        if (discussion != null) {
            intent.putExtra("DATA_RICH_TEXT_ATLIST", atUserIdList as Serializable)
            intent.putExtra("DATA_RICH_TEXT_ATALL", isAtAll)
            intent.putExtra("DATA_RICH_TEXT_ATBOT", atBotInfo as Parcelable?)
        }
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

        // A sent message clears the stored draft and tells the listener that there is no draft.
        mSession?.run {
            richDraft = null
            SessionRepository.getInstance().updateSession(this)
        }

        richTextDraftListener?.hasDraft(false)
    }

    fun setSession(session: Session) {
        this.mSession = session
        // For discussions, the detail is loaded synchronously from DiscussionRepository, and its
        // member count is cached for the @all check.
        if (session.type.equals(SessionType.Discussion)) {
            this.discussion = DiscussionRepository.getInstance().queryDiscussionDetailInfo(mSession!!.identifier)
            discussionMemberCount = this.discussion!!.mMemberList.size
        }
    }

    fun setInputContent(inputContent: String) {
        this.mInputStr = inputContent
    }

    fun setAtBotInputFromChatDetail(bot: Bot?) {
        this.mAtBotInputFromChatDetail = bot
    }

    /**
     * Must be called before the view is created, because handleRestoreDraft reads this value once.
     */
    fun setUndoMessageText(jsonStr: String) {
        this@RichEditorPageDialogFragment.undoMessageContent = jsonStr
    }

    fun setRichTextDraftListener(listener: RichTextDraftListener) {
        this.richTextDraftListener = listener
    }

    /**
     * Notified with true after a non-empty draft is saved, and with false after the draft is
     * cleared or the message is sent.
     */
    interface RichTextDraftListener {
        fun hasDraft(hasDraft: Boolean)
    }

}
