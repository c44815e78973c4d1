/*
 * Edits one custom reply text for a work status, where the reply can @-mention up to five agents,
 * and hands the result back to the hosting activity. Fragment arguments supply the reply being
 * edited, the status and the list of existing replies. The edit text is the source of truth:
 * picked agents are collected in atAgentList and contactListSelectedData, and are later filtered
 * against the text by looking for "@name" followed by a non-breaking space. Typing "@" or tapping
 * the at icon opens the user picker, and its result is inserted through appendText. The flags
 * isMore, deleteIndex, isBackForAT and isAppendAtMembersDirectly steer that insert, and clearData
 * resets them afterwards. Confirm packs the text and the surviving mentions into a
 * DisplayWorkStatusReply and sets it as the activity result.
 */
package com.selnotro.atwork.modules.workStatus.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.velbevan.ktx.collection.toMutableListOrCreate
import com.velbevan.ktx.view.setTextAndLastSelection
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusReplyData
import com.selnotro.atwork.api.sdk.workStatus.model.toSetWorkStatusRequest
import com.selnotro.atwork.component.gridpasswordview.imebugfixer.ImeDelBugFixedEditText
import com.selnotro.atwork.databinding.FragmentWorkStatusReplyNewOrUpdateBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.contact.route.routeUserSelect
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.workStatus.event.dispatchNewOrUpdateWorkStatusEvent
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.selnotro.atwork.modules.workStatus.ui.WorkStatusReplyInputListener
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatusReply
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.EditTextUtil
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class WorkStatusReplyNewOrUpdateFragment: BackHandledFragment()  {

    private var _binding: FragmentWorkStatusReplyNewOrUpdateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private
    /**
     * Every argument is keyed by its class name string, and lazy means the bundle is read only
     * once.
     */
    val userWorkStatus by lazy {
        arguments?.getParcelable<UserWorkStatus>(UserWorkStatus::class.java.toString())
    }

    private
    val systemWorkStatus by lazy {
        arguments?.getParcelable<SystemWorkStatus>(SystemWorkStatus::class.java.toString())
    }

    private
    /**
     * When both are supplied, the system status wins.
     */
    val workStatus: WorkStatus?
            get() = systemWorkStatus ?: userWorkStatus

    private
    val targetDisplayWorkStatusReply by lazy {
        arguments?.getParcelable<DisplayWorkStatusReply>(DisplayWorkStatusReply::class.java.toString())
    }

    private
    val currentDisplayWorkStatusRelies by lazy {
        arguments?.getParcelableArrayList<DisplayWorkStatusReply>(DisplayWorkStatusReply::class.java.toString())
    }

    private
    /**
     * Seeded from the agents of the reply being edited, then grown by every picker result. It
     * still holds agents whose mention text was later deleted, so resultAgentList does the
     * filtering.
     */
    val atAgentList by lazy {
        targetDisplayWorkStatusReply?.agents?.toMutableSet() ?: mutableSetOf()
    }
    private
    val resultReply: String
        get() = binding.etWorkStatusReply.text.toString()

    private
    val resultAgentList: List<UserHandleInfo>
        get() = buildList {
            atAgentList.forEach { agent ->
                if (binding.etWorkStatusReply.text.toString().contains("@${agent.mShowName}\u00A0")) {
                    add(agent)
                }
            }
        }

    private
    val resultCallback: DisplayWorkStatusReply
        get() {
            // When editing, copy keeps the other fields such as position; a new reply gets
            // position -1.
            return targetDisplayWorkStatusReply?.copy(reply = resultReply, agents = resultAgentList) ?: DisplayWorkStatusReply(
                resultReply,
                resultAgentList,
                position = -1
            )
        }
    /**
     * Set when the picker returns more than one mention, so that appendText removes the typed "@"
     * only on the first insert.
     */
    var isMore = false

    private
    /**
     * Index of the typed "@" to replace. -1 means it was already removed in the current batch, and
     * clearData resets it to 0 so the next insert records it again.
     */
    var deleteIndex = 0

    private
    /**
     * True while picker results are being inserted, so the text changes caused by the insert do
     * not trigger "@" detection again.
     */
    var isBackForAT = false

    /**
     * True when the picker was opened from the at icon; in that case there is no typed "@" to
     * remove.
     */
    var isAppendAtMembersDirectly = false


    private val workStatusReplyInputListener = object : WorkStatusReplyInputListener {
        override fun inputAt() {
            routeUserSelectAtAgents()
        }

        // Clearing the text drops every collected agent, so a later pick starts from an empty set.
        override fun onEditTextEmpty() {
            atAgentList.clear()
        }
    }

    /**
     * Contacts passed to the picker as preselected. afterDelAtList prunes them to the mentions
     * still present in the text.
     */
    var contactListSelectedData = ArrayList<ShowListItem>()

    /**
     * Scratch list that afterDelAtList refills on each call.
     */
    var contactListAfterDelData = ArrayList<ShowListItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkStatusReplyNewOrUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun findViews(view: View) {
    }

    /**
     * Listeners are registered before initViews sets the text, so the watcher and refreshUI also
     * see the prefilled reply. initSelectedContactData runs last because resultAgentList reads
     * that prefilled text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
        initViews()
        initSelectedContactData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun applySkin() {
        super.applySkin()
        refreshUI()
    }

    private fun initViews() {
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.custom_reply_content)

        binding.vTitleBar.titleBarCommonRightText.apply {
            setText(R.string.ok)
            visibility = View.VISIBLE
        }

        binding.etWorkStatusReply.setHint(R.string.please_input_custom_reply_content)

        targetDisplayWorkStatusReply?.also {
            // Prefills the editor with the reply being edited and places the cursor at its end.
            binding.etWorkStatusReply.setTextAndLastSelection(it.getAtSpaceTagReply())
        }

        // The 200 limit matches the word-count ceiling checked before inserting mentions in
        // filterAtTextAndRefreshAtAgentList.
        EditTextUtil.setEditTextMaxCharLengthInput(binding.etWorkStatusReply, 200, true, "")

        refreshUI()
        // The keyboard is shown after a 200 ms delay.
        binding.etWorkStatusReply.postDelayed({
            _binding?.let { AtworkUtil.showInput(mActivity, it.etWorkStatusReply) }

        }, 200)
    }

    /**
     * Runs on every text change and on skin changes. The confirm button is enabled, and drawn in
     * the primary color, only while the text is non-empty.
     */
    private fun refreshUI() {
        val context = binding.vTitleBar.titleBarCommonRightText.context

        binding.vTitleBar.titleBarCommonRightText.apply {
            isEnabled = isSubmitLegal()

            setTextColor(
                if (isSubmitLegal()) {
                    R.color.skin_primary_text.toSkinColor(context)
                } else {
                    R.color.skin_secondary_text.toSkinColor(context)
                }
            )
        }

        binding.etWorkStatusReply.apply {
            setTextColor(R.color.skin_primary_text.toSkinColor(context))
            background = SkinThemeResource.getDrawable(
                ctxApp,
                R.drawable.skin_shape_surface_background1_normal
            )
        }

    }

    private fun isSubmitLegal(): Boolean {
        // Whitespace-only text passes this check; the confirm handler rejects it separately.
        return binding.etWorkStatusReply.text?.isNotEmpty() == true
    }

    private fun registerListener() {
        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }

        binding.vTitleBar.titleBarCommonRightText.setOnClickListener {

            if (binding.etWorkStatusReply.text.toString().isBlank()) {
                return@setOnClickListener
            }

            // More than five mentions still present in the text block confirmation, matching the
            // picker's max of 5.
            if (5 < resultAgentList.size) {
                toast(getStrings(R.string.max_select_at_agents_tip, 5))
                return@setOnClickListener
            }


            // 这里要把状态返回
            val resultCallback = resultCallback
            // The result goes under the same class-name key scheme used for the arguments.
            val intent = Intent().apply {
                putExtra(
                    DisplayWorkStatusReply::class.java.toString(),
                    resultCallback

                )
            }
            mActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.ivAt.setOnClickListener {
            // Marks the icon path so that appendText inserts at the cursor without removing an
            // "@".
            isAppendAtMembersDirectly = true
            routeUserSelectAtAgents()
        }

        binding.etWorkStatusReply.addTextChangedListener(object : TextWatcher {
            // Empty text clears the collected agents before the button state refreshes.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() == "") {
                    workStatusReplyInputListener.onEditTextEmpty()
                }
                refreshUI()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // start and count describe the characters just inserted; handleAtInput reacts only
                // to a single typed "@".
                handleAtInput(s ?: "", start, count)
            }
        })

        binding.etWorkStatusReply.setDelKeyEventListener(object: ImeDelBugFixedEditText.OnDelKeyEventListener{

            override fun onDeleteClick() {
                runCatching {
                    val content = binding.etWorkStatusReply.text.toString()

                    val isDeleteAt = this@WorkStatusReplyNewOrUpdateFragment.isDeleteAtValue(content)
                    if (isDeleteAt) {
                        val cursorPosition = binding.etWorkStatusReply.selectionStart
                        val str = content.substring(0, cursorPosition)
                        val tempDeleteIndex = str.lastIndexOf("@")
                        val beforeAt = content.substring(0, tempDeleteIndex)
                        val sb = StringBuilder()
                        sb.append(beforeAt)
                        val i = content.substring(cursorPosition)
                        sb.append(i)

                        binding.etWorkStatusReply.setText(sb.toString())
                        if (!TextUtils.isEmpty(sb)) {
                            binding.etWorkStatusReply.setSelection(tempDeleteIndex)
                        }
                    }
                }
            }
        })
    }

    private
    /**
     * First prunes the preselection to mentions still in the text and clears the shared
     * SelectedContactList, then opens the picker with a limit of 5. The callback receives the
     * chosen list, or null when nothing comes back.
     */
    fun routeUserSelectAtAgents() {
        afterDelAtList(binding.etWorkStatusReply.text.toString())
        SelectedContactList.clear()
        routeUserSelect({
            UserSelectControlAction().apply {
                selectMode = UserSelectActivity.SelectMode.SELECT
                isLimitUnit = true
                isHasOrgCheckbox = true
                max = 5
                selectedContacts = contactListSelectedData
            }
        }) {
            LogUtil.v("[workStauts] contactListSelected: $it ~")

            if (it == null) {
                clearData()
                return@routeUserSelect
            }

            val contactListSelectedAppendData = ArrayList<ShowListItem>()
            val contactListSelectedDeleteData = ArrayList<ShowListItem>()



            // Splits the picker result by id against the previous selection. For example, previous
            // [A] and result [A, B] put B in the append list and A in the other list.
            for (itAll in it) {
                var inOldList = true
                for (itSeleted in contactListSelectedData) {
                    if (itAll.id == itSeleted.id) {
                        inOldList = false
                    }
                }
                if (inOldList) contactListSelectedAppendData.add(itAll) else contactListSelectedDeleteData.add(itAll)
            }

            // With no previous selection the whole result is used; otherwise only the new contacts
            // are used, so existing mentions are not inserted twice.
            val atAgentsMap = filterAtTextAndRefreshAtAgentList(if (contactListSelectedData.size > 0) contactListSelectedAppendData else it)
            contactListSelectedData.addAll(contactListSelectedAppendData)
            if (atAgentsMap.size > 1) {
                isMore = true
            }
            isBackForAT = true
            var inputPosition = binding.etWorkStatusReply.selectionStart
            for (key in atAgentsMap) {
                inputPosition += key.length
                appendText(SpannableString(key))
            }
            if (isAppendAtMembersDirectly || atAgentsMap.isEmpty()) {
                binding.etWorkStatusReply.setSelection(inputPosition)
            } else {
                binding.etWorkStatusReply.setSelection(inputPosition - 1)
            }

            // Resets the flags so the next "@" or icon tap starts fresh.
            clearData()
        }
    }

    private
    fun filterAtTextAndRefreshAtAgentList(contactListSelected: List<ShowListItem>): List<String> {
        val atTextList = arrayListOf<String>()

        val atStringBuilder = StringBuilder(binding.etWorkStatusReply.text)
        contactListSelected.forEach {
            val atUserText = "@${it.title}\u00A0"

            if (200 >= StringUtils.getWordCount(atStringBuilder.toString() + atUserText)) {
                atStringBuilder.append(atUserText)
                atTextList.add(atUserText)
                atAgentList.add(
                    ContactHelper.toUserHandleInfo(it)
                )
            }
        }

        return atTextList
    }

    /**
     * Rebuilds the whole text with the mention inserted at the cursor, then moves the cursor to
     * just after it. The three branches are: the icon path inserts only; the multi-mention path
     * removes the typed "@" once; the single-mention path always removes it.
     */
    fun appendText(stringText: SpannableString) {
        binding.etWorkStatusReply.text?.also { text ->
            (text as Spannable).also {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(it)

                var cursorPosition = binding.etWorkStatusReply.selectionStart

                // 记录输入的@所在位置, 插入@内容时替换掉该@
                if (deleteIndex != -1) {
                    // The character just before the cursor is the "@" that was just typed, unless
                    // an earlier insert in this batch already removed it.
                    deleteIndex = cursorPosition - 1
                }

                if (isAppendAtMembersDirectly) {
                    spannableStringBuilder.insert(cursorPosition, stringText)

                } else if (isMore) {
                    if (deleteIndex != -1) {
                        spannableStringBuilder.delete(deleteIndex, deleteIndex + 1)
                        deleteIndex = -1
                        cursorPosition--
                    }
                    spannableStringBuilder.insert(cursorPosition, stringText)

                } else {
                    spannableStringBuilder.delete(deleteIndex, deleteIndex + 1)
                    cursorPosition--
                    spannableStringBuilder.insert(cursorPosition, stringText)
                }
                binding.etWorkStatusReply.setText(spannableStringBuilder)
                binding.etWorkStatusReply.setSelection(cursorPosition + stringText.length)
            }
        }
    }

    private
    /**
     * Opens the picker only when exactly one character was inserted, that character is "@", and no
     * picker result is being inserted. The length guard covers change positions at or beyond the
     * end of the text.
     */
    fun handleAtInput(s: CharSequence, start: Int, count: Int) {
        if (s.toString().contains("@") && !isAppendAtMembersDirectly) {
            if (start + 1 > s.toString().length) return
            val inputStr = s.toString().substring(start, start + 1)
            if ("@" == inputStr && !isBackForAT && count == 1) {
                inputAtCallBack(start)
            }
        }
    }

    private
    /**
     * Looks at the character before the new "@", or at the "@" itself when it sits at index 0. The
     * picker opens unless that character is an ASCII digit or letter, so "mail@" does not open it
     * while "hi @" does. Text that is only "@" opens it directly.
     */
    fun inputAtCallBack(cursor: Int) {
        workStatusReplyInputListener ?: return

        val content = binding.etWorkStatusReply.text.toString()
        if (TextUtils.isEmpty(content)) {
            return
        }
        //如果只有一个@，那么直接弹出group选人页面
        if (content.length <= 1) {
            workStatusReplyInputListener.inputAt()
            return
        }
        val beforeStr: String
        beforeStr = if (cursor == 0) {
            content[cursor].toString()
        } else {
            content[cursor - 1].toString()
        }
        if (!isNumeric(beforeStr) && !isChar(beforeStr)) {
            workStatusReplyInputListener.inputAt()
        }
    }


    /**
     * Matches only when the whole string is digits, and the empty string also matches because of
     * the star; isChar follows the same rule for ASCII letters.
     */
    private fun isNumeric(str: String): Boolean {
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(str)
        return isNum.matches()
    }

    private fun isChar(str: String): Boolean {
        val pattern: Pattern = Pattern.compile("[a-zA-Z]*")
        val isChar: Matcher = pattern.matcher(str)
        return isChar.matches()
    }

    /**
     * True when the character just before the cursor is a non-breaking space and the text contains
     * any "@". Returns false for text of length 1 or less, or when the cursor is at 0.
     */
    private fun isDeleteAtValue(value: String?): Boolean {
        if (TextUtils.isEmpty(value) || value!!.length <= 1) {
            return false
        }
        val isAtDelete: Boolean
        val cursorIndex = binding.etWorkStatusReply.selectionStart
        if (cursorIndex == 0) {
            return false
        }
        val subStr = value[cursorIndex - 1].toString()
        isAtDelete = subStr.equals("\u00A0", ignoreCase = true) && value.contains("@")
        return isAtDelete
    }

    private
    /**
     * deleteIndex returns to 0 rather than -1, so the next appendText records the typed "@"
     * position again.
     */
    fun clearData() {
        isMore = false
        deleteIndex = 0
        isBackForAT = false
        isAppendAtMembersDirectly = false
    }

    /**
     * 筛选出文本中仍然有效的@, 并从已选列表中移除不在文本中的@项目
    * */
    private fun afterDelAtList(content: String) {
        if (content.isEmpty()) { //如果内容为空, 那么全部清空
            contactListSelectedData.clear()
        }

        val contentAtList = ArrayList<String>()
        val p = Pattern.compile("[@](.*?)\u00A0", Pattern.CASE_INSENSITIVE) // 匹配所有@内容
        val m = p.matcher(content)
        while (m.find()) {
            val at = m.group()
            val sub = at.substring(1)                  // 取消@
            contentAtList.add(sub.trim())              // 移除空格
        }
        contactListAfterDelData.clear()
        contactListSelectedData.forEach { item ->
            contentAtList.forEach { contentAt ->
                if (item.title.trim() == contentAt) {  // 比较是否选择并在有效范围当中
                    contactListAfterDelData.add(item)
                }
            }
        }
        contactListSelectedData.clear()
        contactListSelectedData.addAll(contactListAfterDelData) // 添加移除后的数据
    }




    /**
     * Builds a work status request and sends it through WorkStatusManager. When editing, the reply
     * with the matching position in the current list gets the new text, system replies are dropped
     * and the rest are converted. If the edited reply is the selected one, statusReplay is also
     * rebuilt from the text and mentions. A new reply is appended to the existing statusReplies.
     * The progress dialog is shown on start and dismissed on completion. On success the event is
     * dispatched and the fragment finishes; errors go to ErrorHandleUtil.
     */
    private fun submitNewOrUpdateReply(context: Context) {

        val progressDialogHelper = ProgressDialogHelper(context)

        suspend {
            val setWorkStatusRequest = targetDisplayWorkStatusReply?.run { // 更新已有回复

                val newDisplayWorkStatusRelies = currentDisplayWorkStatusRelies
                    ?.map {
                        if (it.position == position) {
                            it.copy(reply = binding.etWorkStatusReply.text.toString())  // 更新一下数据
                        } else {
                            it
                        }
                    }
                    ?.filter { it.system.not() }
                    ?.mapNotNull { it.toSetWorkStatusReplayData() }
                // 多条组合提交
                val initSetWorkStatusRequest = workStatus.toSetWorkStatusRequest()
                initSetWorkStatusRequest.copy(
                    statusReplay = if (selected) SetWorkStatusReplyData(
                        resultReply,
                        resultAgentList.map { it.mUsername }
                    ) else initSetWorkStatusRequest.statusReplay,
                    statusReplies = newDisplayWorkStatusRelies
                )
            } ?: run { // 新建一条回复

                val initSetWorkStatusRequest = workStatus.toSetWorkStatusRequest()
                initSetWorkStatusRequest.copy(
                    statusReplies = initSetWorkStatusRequest.statusReplies.toMutableListOrCreate().apply {
                        add(
                            SetWorkStatusReplyData(
                                resultReply, resultAgentList.map { it.mUsername })
                        )
                    }
                )

            }

            WorkStatusManager.setWorkStatusSuspend(context, setWorkStatusRequest)
        }.asFlow()
            .onStart {
                progressDialogHelper.show()
            }.onEach {
                dispatchNewOrUpdateWorkStatusEvent(it)
                finish()
            }.catch {
                    ErrorHandleUtil.handleError(it)
            }.onCompletion {
                progressDialogHelper.dismiss()
            }.launchIn(lifecycleScope)
    }

    /**
     * Rebuilds the picker preselection from the mentions already present in the prefilled text, as
     * bare User objects carrying only a name and an id. Because of this, the picker callback's id
     * comparison treats those agents as already chosen.
     */
    private fun initSelectedContactData() {
        resultAgentList.forEach {
            val user = User()
            user.mName =  it.mShowName
            user.mUserId = it.mUserId
            contactListSelectedData.add(user)
        }
    }
}
