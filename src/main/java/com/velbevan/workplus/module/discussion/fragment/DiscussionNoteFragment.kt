/*
 * Lets a user write a new discussion note or add entries to an existing one. A note has a topic, a
 * numbered list of entries and a remark, and each entry is a DiscussionNoteItem view held in
 * noteQueueArray and shown in llNoteQueue. Mode 0 (create) adds an "Example" item and one empty
 * entry. Other modes show the stored note with its topic and remark locked, and let the user
 * append entries. Focus listeners track the EditText in use, so picked dates and shared locations
 * are appended to it. makeNoteContent turns the screen into one string and fills the create or
 * append request. That string is compared with the originText taken at setup to enable submit and
 * to warn on back. Submitting calls DiscussionManager and finishes the activity on success.
 */
package com.velbevan.workplus.module.discussion.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.pickerview.builder.TimePickerBuilder
import com.velbevan.workplus.module.chat.activity.ShareLocationActivity
import com.velbevan.workplus.module.discussion.component.DiscussionNoteItem
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.discussion.requestJson.AppendDiscussionNoteReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.CreateDiscussionNoteReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionNoteContentReq
import com.selnotro.atwork.databinding.FragmentDiscussionNoteBinding
import com.selnotro.atwork.infrastructure.model.location.GetLocationInfo
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.ResultApi
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.atwork.utils.setEditTextMaxCharLengthInput
import com.w6s.model.discussion.DiscussionNote
import com.w6s.model.discussion.DiscussionNoteItemContent
import java.io.File
import java.util.Calendar
import java.util.LinkedList
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.modules.file.FileOpenRouter
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.utils.ErrorHandleUtil

class DiscussionNoteFragment : BackHandledFragment(R.layout.fragment_discussion_note) {

    /**
     * The generated binding for the fragment layout; its views are only reachable once the view
     * exists, so all setup runs from onViewCreated.
     */
    val discussionbinding by binding(FragmentDiscussionNoteBinding::bind)

    /**
     * ui relative
     */
    private var tvTitle: TextView? = null
    private var tvSubmit: TextView? = null
    private var ivBack: ImageView? = null

    /**
     * user = the discussion note show CreatorText
     */
    private var user: User? = null
    /**
     * Filled from the fragment arguments in initData; it stays "" if the key is missing.
     */
    var discussionId: String? = ""
    var discussionNote: DiscussionNote? = null
    private var messageId: String? = ""
    /**
     * 0 means create mode (see isCreateMode); any other value means the existing note is viewed
     * and appended to.
     */
    private var mode: Int = 0
    /**
     * Item views in display order, kept in step with the children of llNoteQueue; in create mode
     * index 0 is the example item.
     */
    private val noteQueueArray = LinkedList<DiscussionNoteItem>()

    /**
     * Lower and upper bounds for the date picker, set in setupTimePicker.
     */
    private val startDate: Calendar = Calendar.getInstance()
    private val endDate: Calendar = Calendar.getInstance()

    private var pvTime: TimePickerBuilder? = null

    private var resultApi: ResultApi<BaseActivity>? = null

    /**
     * Snapshot of makeNoteContent taken right after the views are filled; later content is
     * compared with it to detect unsaved edits.
     */
    private var originText: String = ""

    /**
     * Last vertical scroll offset of svRoot; only updated on API 23 and above, so it stays 0 on
     * older devices.
     */
    private var scrollLocationY = 0

    /**
     * The EditText that most recently gained focus; picked dates and locations are appended to it,
     * and it is never cleared.
     */
    private var focusedTextView: EditText? = null
    /**
     * Height of focusedTextView when last measured; the text watcher uses it to notice that the
     * field grew.
     */
    private var focusedTextViewHeight: Int = 0

    /**
     * Both request objects are reused: makeNoteContent clears their entry lists and fills them
     * again on every call.
     */
    var createDiscussionNoteReq = CreateDiscussionNoteReq()
    var appendDiscussionNoteReq = AppendDiscussionNoteReq()

    /**
     * Title bar views are looked up by id rather than through the binding.
     */
    override fun findViews(view: View?) {
        tvTitle = view?.findViewById(R.id.title_bar_common_title)
        tvSubmit = view?.findViewById(R.id.title_bar_common_right_text)
        ivBack = view?.findViewById(R.id.title_bar_common_back)
    }

    /**
     * initData builds the views before the listeners are attached, so setting the initial text
     * does not trigger the content watchers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
        setupResultApi()
        setupTimePicker()
        checkUpdateTodoReadyToDone()
    }

    private fun initData() {
        // The !! throws if there are no arguments; getInt returns 0 for a missing key, so a bundle
        // without the mode opens in create mode.
        mode = arguments?.getInt("DISCUSSION_NOTE_MODE")!!
        if (arguments?.containsKey("DISCUSSION_NOTE_CREATOR") == true) {
            user = arguments?.getParcelable("DISCUSSION_NOTE_CREATOR")
        }
        if (arguments?.containsKey("DISCUSSION_NOTE_DATA") == true) {
            discussionNote = arguments?.getParcelable("DISCUSSION_NOTE_DATA")
        }
        if (arguments?.containsKey("INTENT_KEY_DISCUSSION_ID") == true) {
            discussionId = arguments?.getString("INTENT_KEY_DISCUSSION_ID")
        }
        if (arguments?.containsKey("INTENT_KEY_MESSAGE_ID") == true) {
            messageId = arguments?.getString("INTENT_KEY_MESSAGE_ID")
        }

        setUpViewData()
    }

    /**
     * Runs only when both the discussion id and the note's id are present.
     */
    private fun checkUpdateTodoReadyToDone() {
        discussionId?.let { discussionId ->
            discussionNote?.discussionNoteId?.id?.let { discussionNoteId ->
                DiscussionTodoManager.checkUpdateTodoReadyToDone(discussionId, discussionNoteId)
            }
        }
    }

    private fun setUpViewData() {
        displayAddMore()
        tvTitle?.text = getString(R.string.discussion_note_result)
        tvSubmit?.text = getString(R.string.send)
        tvSubmit?.visibility = View.VISIBLE

        // Topic and remark are both capped at 2000 characters.
        discussionbinding.tvNoteDetail.setEditTextMaxCharLengthInput(2000)
        discussionbinding.tvNoteRemark.setEditTextMaxCharLengthInput(2000)
        // Export is only offered for an existing note.
        discussionbinding.tvExport.visibility = if (isCreateMode) View.GONE else View.VISIBLE



        // With FOCUS_BEFORE_DESCENDANTS the scroll view takes focus before its children, so no
        // EditText grabs focus on its own when the screen opens.
        discussionbinding.svRoot.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS


        // Create mode shows the creator passed in the arguments; otherwise it shows the creator
        // stored on the note.
        val avatar = if (isCreateMode) user?.mAvatar else discussionNote?.discussionCreator?.avatar
                ImageCacheHelper.displayImageByMediaId(
            avatar,
            discussionbinding.ivCreatorAvatar,
            ImageCacheHelper.getMyAccountAvatarOptions()
        )


        val creatorName = if (isCreateMode) user?.showName?.trim() else discussionNote?.discussionCreator?.username?.trim()
        // A new note always shows a participant count of "0".
        val participant = if (isCreateMode) "0" else discussionNote?.participant
        discussionbinding.tvGroupNoteTitle.text = String.format(getString(R.string.discussion_note_title), creatorName, participant)

        if (isCreateMode) showCreateModeView() else showCheckModeView()
        // Must run after the item views, topic and remark are filled, or every later comparison
        // would see a change.
        originText = makeNoteContent(false, true)
    }

    /**
     * Draws the add icon as a 26dp black icon-font glyph.
     */
    private fun displayAddMore() {
        ImageDisplayHelper.displayImage(
            discussionbinding.ivAddQueue,
            DisplayInfo().apply {
                iconfontRes = R.string.w6s_skin_icf_common_add
                sizePx = DensityUtil.dip2px(26f)
                tintColorInt = Color.parseColor("#000000")
            }
            )
    }

    /**
     * Item 0 is the example row with empty content and type "Example", and item 1 is the user's
     * first entry. The topic gets a "#" heading line and the keyboard opens on it.
     */
    private fun showCreateModeView() {
        if (context != null) {
            addItemView(0, setUpMyDiscussionNoteItemContent().apply {
                content = ""
                type = "Example"
            })
            addItemView(1, setUpMyDiscussionNoteItemContent())
        }
        discussionbinding.tvNoteDetail.setText("#" + getString(R.string.discussion_note) + "\n")
        AtworkUtil.showInput(mActivity, discussionbinding.tvNoteDetail)
    }

    /**
     * Submit starts disabled until content differs from originText. Items are numbered by index
     * when the note has a format, otherwise index+1: with an empty format, three stored items are
     * shown as 1, 2 and 3. An empty topic hides its whole block, and an empty remark is hidden.
     */
    private fun showCheckModeView() {
        changeSubmitStatus(false)
        discussionNote?.let {
            it.discussionNoteItemDetails.forEachIndexed { index, item ->
                addItemView(if (it.format.isNotEmpty()) index else index+1 , item)
            }
            discussionbinding.tvNoteDetail.run {
                setText(it.topic)
                isEnabled = false
                if (TextUtils.isEmpty(it.topic)) {
                    discussionbinding.llNoteDetail.visibility = View.GONE
                }
            }
            discussionbinding.tvNoteRemark.run {
                setText(it.remark)
                isEnabled = false
                visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        }

    }

    private fun registerListener() {
        discussionbinding.run {
            // On touch up the add panel and keyboard are hidden and empty entries are pruned;
            // returning false lets the scroll view keep handling the touch.
            svRoot.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    vAddLayout.visibility  = View.GONE
                    AtworkUtil.hideInput(lifecycleActivity)
                    checkIsContentEmpty()
                }
                false
            }
            // View.setOnScrollChangeListener exists only from API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                svRoot.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX,
                    oldScrollY ->
                    scrollLocationY = scrollY
                }
            }
            ivAddQueue.setOnClickListener {
                changeSubmitStatus(true)
                if (context != null) {
                    // add empty item to edit
                    val num = if (!isCreateMode && discussionNote?.format?.isNotEmpty() != true) {
                        noteQueueArray.size+1
                    } else {
                        noteQueueArray.size
                    }
                    val item = addItemView(num, setUpMyDiscussionNoteItemContent())
                    discussionbinding.viewNoteRemark.visibility = View.GONE
                    // edit focus + keyboard
                    item?.postDelayed({

                        item.getEdItemTextView().run {
                            requestFocus()
                            setSelection(text.length)
                            discussionbinding.svRoot.postDelayed({
                                discussionbinding.svRoot.fullScroll(View.FOCUS_DOWN)
                                requestFocus()
                            }, 200)
                        }
                    }, 200)
                }
            }

            tvSubmit?.setOnClickListener {
                // In create mode, nothing is sent while only the example item exists; a second tap
                // within 2000ms is also ignored.
                if (mode == 0 && noteQueueArray.size<=1) {
                    return@setOnClickListener
                }
                if (CommonUtil.isFastTrigger(2000)) {
                    return@setOnClickListener
                }

                // Passing true prunes empty entries, fills the request and sets isDuplication.
                // Repeated entries are already left out of the request, so the dialog only asks
                // whether to send without them.
                val content = makeNoteContent(true, true)
                if (isDuplication) {
                    vAddLayout.visibility  = View.GONE
                    AtworkUtil.hideInput(mActivity)
                    val dialog = AtworkAlertDialog(context)
                    dialog.setContent(getString(R.string.discussion_note_duplicate))
                    dialog.setBrightBtnText(getString(R.string.go_on_send))
                    dialog.setDeadBtnText(getString(R.string.go_on_edit2))
                    dialog.setClickBrightColorListener {
                        onSubmit(content)
                    }
                    dialog.hideTitle()
                    dialog.show()
                } else {
                    onSubmit(content)
                }
            }
            ivBack?.setOnClickListener {
                vAddLayout.visibility  = View.GONE
                AtworkUtil.hideInput(mActivity)
                onBackPressed()
            }
            tvLocation.setOnClickListener {
                resultApi?.starActivity(ShareLocationActivity.getIntent(mActivity))
            }
            // Hides the keyboard so the picker is not covered; the date is later appended to
            // focusedTextView. The boolean array turns on the first three picker fields and off
            // the last three.
            tvTime.setOnClickListener {
                AtworkUtil.hideInput(mActivity)
                pvTime?.setRangDate(null, Calendar.getInstance())
                    ?.setDate(Calendar.getInstance())
                    ?.setCancelText(getString(R.string.cancel))
                    ?.setSubmitText(getString(R.string.ok))
                    ?.setOutSideCancelable(true)
                    ?.isCyclic(true)
                    ?.setRangDate(startDate, endDate)
                    ?.setType(booleanArrayOf(true, true, true, false, false, false))
                    ?.build()
                    ?.show()
            }

            // Clicking or focusing the topic goes through onEditFocus, and each edit re-checks
            // whether submit should be enabled.
            tvNoteDetail.run {
                setOnClickListener {
                    onEditFocus(discussionbinding.tvNoteDetail, true)
                }
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus -> onEditFocus(discussionbinding.tvNoteDetail, hasFocus) }
                addTextChangedListener(checkContentTextWatcher)
            }

            tvNoteRemark.run {
                setOnClickListener {
                    onEditFocus(discussionbinding.tvNoteRemark, true)
                }
                // Besides the usual focus handling, the remark shows viewNoteRemark only while it
                // has focus.
                onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        discussionbinding.viewNoteRemark.visibility = if (hasFocus) View.VISIBLE else View.GONE
                        onEditFocus(discussionbinding.tvNoteRemark, hasFocus)
                    }
                addTextChangedListener(checkContentTextWatcher)
            }


            // On success the note is expected as <chat files dir><noteId>.xlsx; it is opened for
            // preview only if that file exists, otherwise nothing visible happens.
            tvExport.setOnClickListener {
                if (CommonUtil.isFastTrigger(2000)) {
                    return@setOnClickListener
                }
                DiscussionManager.getInstance()
                    .downloadDiscussionNote(mActivity, discussionId ?: "", discussionNote?.discussionNoteId?.id?:"", object: DiscussionAsyncNetService.OnDiscussionNoteListener{
                        override fun networkFail(errorCode: Int, errorMsg: String?) {
                            ErrorHandleUtil.handleError(errorCode, errorMsg)
                        }

                        override fun onSuccess(mediaId: String) {
                            val chatFiles = AtWorkDirUtils.getInstance().getChatFiles(context)
                            val filePath = chatFiles + discussionNote?.discussionNoteId?.id + ".xlsx"
                            val file = File(filePath)
                            if (file.exists()) {
                                val chat =
                                    FileTransferChatMessage.getFileTransferChatMessageFromPath(filePath)
                                chat.mediaId = mediaId
                                FileOpenRouter.routePreviewLocal(mActivity, OpenFileAction(filePath, null, 0, discussionId, chat))
                            }
                        }

                        override fun onFail() {
                            AtworkToast.showResToast(R.string.discussion_note_export_fail)
                        }

                    })
            }
        }
    }

    /**
     * A new entry belongs to the logged-in user, is stamped with the current time and starts with
     * that user's display name and a space. Each empty field falls back to "".
     */
    private fun setUpMyDiscussionNoteItemContent() = DiscussionNoteItemContent().apply {
        val user = AtworkApplicationLike.getLoginUserSync()

        participant.userName = user?.showName ?: ""
        participant.userId = user?.mUserId ?: ""
        participant.domainId = user?.mDomainId ?: ""

        createTime = TimeUtil.getCurrentTimeInMillis()
        content = "${user?.showName} "
    }


    /**
     * Builds an item view, wires its focus, click and text handling, and appends it to both
     * noteQueueArray and llNoteQueue. num is only the number shown; the view always goes at the
     * end of the list.
     */
    private fun addItemView(num: Int, itemContent: DiscussionNoteItemContent): DiscussionNoteItem? {
        return context?.let {
            DiscussionNoteItem(it, itemContent, num).also {
                it.setOnFocusChanged { _, hasFocus ->
                    onEditFocus(it.getEdItemTextView(), hasFocus)
                }

                val edItemTextView = it.getEdItemTextView()
                it.getEdItemTextView().setOnClickListener {
                    edItemTextView.requestFocus()
                    discussionbinding.vAddLayout.visibility = View.VISIBLE
                    focusedTextView = edItemTextView
                    // Stores the field's height when it is clicked, so the watcher can tell when
                    // typing makes it taller.
                    focusedTextViewHeight = edItemTextView.measuredHeight
                    AtworkUtil.showInput(lifecycleActivity, edItemTextView)
                    // The 1s delay waits for the keyboard, then scrolls 80dp past the last offset
                    // and focuses the field again.
                    discussionbinding.svRoot.postDelayed({
                        discussionbinding.svRoot.scrollTo(0, this@DiscussionNoteFragment.scrollLocationY + DensityUtil.dip2px(80f))
                        edItemTextView.requestFocus()
                    }, 1000)
                }
                edItemTextView.addTextChangedListener(checkContentTextWatcher)
                noteQueueArray.add(it)
            }
        }.also {
            discussionbinding.llNoteQueue.addView(it)
        }
    }

    /**
     * Time of the last content check, used to run checkContent at most once per second.
     */
    private var lastInputCheckTime = 0L

    /**
     * One shared watcher on the topic, the remark and every entry field.
     */
    private val checkContentTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Emptying a field resets the throttle, so the check runs at once and can disable submit.
        // If the focused field grew since it was last measured, the view scrolls 80dp past the
        // last offset to keep the cursor visible.
        override fun afterTextChanged(s: Editable?) {
            if (s?.length==0) {
                lastInputCheckTime = 0L
            }
            checkContent()

            val text = focusedTextView
            if (text != null) {
                val measuredHeight = text.measuredHeight
                if (measuredHeight > this@DiscussionNoteFragment.focusedTextViewHeight) {
                    discussionbinding.svRoot.scrollTo(0, this@DiscussionNoteFragment.scrollLocationY + DensityUtil.dip2px(80f))
                }
                focusedTextViewHeight = measuredHeight
            }
        }

    }

    /**
     * Throttled to one check per 1000ms. With a check at t=0, an edit at 400ms is skipped and one
     * at 1200ms runs, so the submit state can lag until the next edit.
     */
    private fun checkContent() {
        if (System.currentTimeMillis()-lastInputCheckTime < 1000){
            return
        }
        lastInputCheckTime = System.currentTimeMillis()
        checkContentDirectly()
    }

    /**
     * In create mode submit needs at least one entry after the example, and the last entry must
     * not be empty; otherwise submit is enabled whenever the content differs from originText.
     */
    private fun checkContentDirectly() {
        val content = makeNoteContent(false, false)
        changeSubmitStatus( if (isCreateMode) noteQueueArray.size>1 && noteQueueArray.last().getItemContent().isNotEmpty() else originText != content)
    }

    /**
     * Does nothing without a host BaseActivity. Activity results whose data carries
     * CURRENT_LOCATION are passed to onLocationResult.
     */
    private fun setupResultApi() {
        if (mBaseActivity == null) {
            return
        }
        resultApi = ResultApi<BaseActivity>(mBaseActivity).apply {
            initial()
            activityResultData.observe(viewLifecycleOwner) { activityResult ->
                activityResult ?: return@observe
                activityResult.data ?: return@observe
                activityResult.data?.run {
                    if (hasExtra("CURRENT_LOCATION")) {
                        onLocationResult(getParcelableExtra("CURRENT_LOCATION"))
                    }
                }
            }
        }
    }

    private fun setupTimePicker() {
        // Calendar months start at 0, so these are 1 Feb 1900 and 1 Feb 2100, the bounds for the
        // picker range.
        startDate[1900, 1] = 1
        endDate[2100, 1] = 1

        // The chosen date is appended to the focused field as formatted text followed by ";".
        // After 1s the field is focused again, scrolled into view and its cursor moved to the end.
        pvTime = TimePickerBuilder(mActivity) { date, v ->
            discussionbinding.vAddLayout.visibility = View.GONE
            focusedTextView?.let {
                it.requestFocus()
                it.append(TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormatUnite(mActivity)) + ";")
            }
            discussionbinding.svRoot.postDelayed({
                focusedTextView?.let {
                    it.requestFocus()
                    discussionbinding.svRoot.scrollTo(0, scrollLocationY + DensityUtil.dip2px(80f))
                    it.setSelection(it.text.toString().length)
                }
            }, 1000)
        }
    }

    /**
     * Appends "aoiName(address);" to the focused field; nothing is added when there is no result
     * or no focused field.
     */
    private fun onLocationResult(locationInfo: GetLocationInfo?) {
        locationInfo?: return
        discussionbinding.vAddLayout.visibility = View.GONE
        focusedTextView?.let {
            it.append(locationInfo.aoiName)
            it.append("(" + locationInfo.address + ");")
        }

    }

    /**
     * Mode 0 creates a note; other modes append to the existing one. Both use the request objects
     * filled by makeNoteContent(true, ...).
     */
    private fun onSubmit(content: String) {
        if (mode == 0) {
            createDiscussionNote(content)
        } else {
            appendDiscussionNote()
        }
    }

    /**
     * The request gets the current time and the creator from the arguments, with "" when absent. A
     * network failure shows a toast, and onFail leaves the screen open without feedback.
     */
    private fun createDiscussionNote(content: String) {
        createDiscussionNoteReq.createTime = TimeUtil.getCurrentTimeInMillis()
        createDiscussionNoteReq.avatar = user?.mAvatar?:""
        createDiscussionNoteReq.name = user?.showName?:""
        DiscussionManager.getInstance()
            .createDiscussionNote(mActivity, discussionId ?: "", createDiscussionNoteReq, object: DiscussionAsyncNetService.OnDiscussionNoteListener{
                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    AtworkToast.showResToast(R.string.create_discussion_note_fail)
                }

                override fun onSuccess(result: String?) {
                    mActivity?.run {
                        AtworkUtil.hideInput(mActivity)
                        finish()
                    }
                }

                override fun onFail() {
                }

            })
    }

    /**
     * The note id falls back to "" when the stored note has none.
     */
    private fun appendDiscussionNote() {
        appendDiscussionNoteReq.avatar = user?.mAvatar?:""
        appendDiscussionNoteReq.name = user?.showName?:""
        DiscussionManager.getInstance()
            .appendDiscussionNote(mActivity, discussionId ?: "", discussionNote?.discussionNoteId?.id?:"",  appendDiscussionNoteReq, object:
                DiscussionAsyncNetService.OnDiscussionNoteListener {
                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    AtworkToast.showResToast(R.string.append_discussion_note_fail)
                }

                override fun onSuccess(result: String?) {
                    mActivity?.run {
                        AtworkUtil.hideInput(mActivity)
                        finish()
                    }
                }

                override fun onFail() {
                }

            })

    }


    /**
     * Only gaining focus has an effect: it shows the add panel, records the field and opens the
     * keyboard. After 1s the view scrolls, but only if it has scrolled before.
     */
    private fun onEditFocus(editText: EditText, hasFocus: Boolean) {
        if (hasFocus) {
            discussionbinding.vAddLayout.visibility = View.VISIBLE
            focusedTextView = editText
            AtworkUtil.showInput(lifecycleActivity, editText)
            discussionbinding.svRoot.postDelayed({
                if (scrollLocationY > 0) {
                    discussionbinding.svRoot.scrollTo(
                        0,
                        this@DiscussionNoteFragment.scrollLocationY + DensityUtil.dip2px(80f)
                    )
                }
            }, 1000)

        }
    }

    /**
     * Drops every non-example entry with empty content. If any are dropped, the list is rebuilt
     * and renumbered: index+1 when a stored note has an empty format, otherwise index. In create
     * mode there is no note, so index is used and the example keeps slot 0: [example, "a", "",
     * "b"] becomes [example, a=1, b=2].
     */
    private fun checkIsContentEmpty() {
        var isEmpty = false
        val removeElementIndexes = ArrayList<Int>()
        val tempArrayList = LinkedList<DiscussionNoteItem>()
        noteQueueArray.forEachIndexed { index, discussionNoteItem ->
            if (!discussionNoteItem.item.isExampleItem() && discussionNoteItem.getItemContent().isEmpty()) {
                isEmpty = true
                removeElementIndexes.add(index)
            } else {
                tempArrayList.add(discussionNoteItem)
            }

        }
        // Nothing to remove: views and numbers stay untouched.
        if (!isEmpty) return

        discussionbinding.llNoteQueue.removeAllViews()
        noteQueueArray.clear()
        noteQueueArray.addAll(tempArrayList)
        noteQueueArray.forEachIndexed { index, discussionNoteItem ->
            if (!discussionNoteItem.item.isExampleItem()) {
                discussionNoteItem.setItemNum(if (discussionNote?.format?.isEmpty() == true) index+1 else index)
            }
            context?.run { discussionbinding.llNoteQueue.addView(discussionNoteItem) }
        }
        // Create mode needs an entry beyond the example; other modes need any item.
        changeSubmitStatus(if (isCreateMode) noteQueueArray.size>1 else noteQueueArray.size>0)
    }

    private fun changeSubmitStatus(enable: Boolean) {
        tvSubmit?.run {
            isEnabled = enable
            // Disabled submit uses the secondary text colour, so it looks inactive.
            setTextColor(appContext.getColor(if (enable) R.color.skin_primary_text else R.color.skin_secondary_text))
        }
    }

    /**
     * Set by makeNoteContent when removeDuplicate is on and an entry repeats an earlier one.
     */
    private var isDuplication: Boolean = false

    /**
     * Returns the topic, the example line, the numbered distinct entries and the remark as one
     * string. As side effects it sets topic, format and remark and rebuilds both entry lists.
     * isSubmit first prunes empty entries and fills the requests; removeDuplicate leaves out
     * repeats. Entries "a", "b", "a" give "\n1.a\n2.b" and set isDuplication; without
     * removeDuplicate the third becomes "3.a".
     */
    private fun makeNoteContent(isSubmit: Boolean, removeDuplicate: Boolean): String {
        if (isSubmit) checkIsContentEmpty()
        createDiscussionNoteReq.discussionNoteItemContent.clear()
        appendDiscussionNoteReq.contents.clear()

        val result = StringBuilder()
        val text = discussionbinding.tvNoteDetail.text
        if (!TextUtils.isEmpty(text)) {
            createDiscussionNoteReq.topic = text.toString()
        }
        // A topic that is only a newline counts as empty.
        if (TextUtils.isEmpty(text) || text.toString() == "\n") {
            createDiscussionNoteReq.topic = ""
        }
        result.append(text)
        result.append("\n")
        var serial = 1
        val contentMap = HashMap<String, DiscussionNoteItem>()
        isDuplication = false
        noteQueueArray.forEachIndexed { index, item ->
            if (item.item.isExampleItem()) {
                createDiscussionNoteReq.format = item.getItemContent()
                // The example line uses the first item's number and the example's own content, and
                // does not use serial.
                result.append(noteQueueArray[0].getItemNum()).append(" ").append(item.item.content).append("\n")
                return@forEachIndexed
            }
            if (contentMap.containsKey(item.getItemContent()) && removeDuplicate) {
                //skip duplicate note
                isDuplication = true
            } else {
                if (isSubmit) {
                    makeSubmitReq(item, index)
                }
                // serial counts only the entries kept, so the numbers have no gaps where repeats
                // were left out.
                result.append("\n").append(serial++).append(".").append(item.getItemContent())
                contentMap[item.getItemContent()] = item
            }
        }

        val text1 = discussionbinding.tvNoteRemark.text
        if (!TextUtils.isEmpty(text1)) {
            createDiscussionNoteReq.remark = text1.toString()
            result.append(text1).append("\n")
        } else {
            createDiscussionNoteReq.remark = ""
        }

        return result.toString()
    }

    /**
     * In create mode every kept entry is sent with the current time. Otherwise only entries for
     * which isMyPart is true are sent, keeping their own createTime unless it is -1.
     */
    private fun makeSubmitReq(item: DiscussionNoteItem, index: Int) {
        if (isCreateMode) {
            createDiscussionNoteReq.discussionNoteItemContent.add(
                DiscussionNoteContentReq(item.getItemContent(), TimeUtil.getCurrentTimeInMillis())
            )
        } else if (item.isMyPart(item.item.participant)) {
            appendDiscussionNoteReq.contents.add(DiscussionNoteContentReq(item.getItemContent(),
                if (item.item.createTime != -1L) item.item.createTime else TimeUtil.getCurrentTimeInMillis()))
        }
    }


    private val isCreateMode: Boolean
        get() = mode == 0

    /**
     * Any difference from originText shows a confirm dialog and consumes the back press; otherwise
     * the activity is finished straight away.
     */
    override fun onBackPressed(): Boolean {
        val content = makeNoteContent(false, false)
        if (originText != content) {
            val dialog = AtworkAlertDialog(context)
            dialog.setContent(getString(R.string.discussion_note_save_tip))
            dialog.setBrightBtnText(getString(R.string.exit_edit))
            dialog.setDeadBtnText(getString(R.string.cancel))
            dialog.setClickBrightColorListener { mActivity?.finish() }
            dialog.hideTitle()
            dialog.show()
            return true
        }
        mActivity?.finish()
        return super.onBackPressed()
    }

    /**
     * Runs the check without the throttle, so the submit text colour follows the new skin.
     */
    override fun applySkin() {
        super.applySkin()
        checkContentDirectly()
    }
}
