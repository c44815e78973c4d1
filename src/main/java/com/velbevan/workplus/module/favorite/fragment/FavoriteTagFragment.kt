/*
 * Lets the user edit the tags of one Favorite that arrives in the fragment arguments. Once the
 * view exists, a loader fetches every known FavoriteTag, and onLoadFinished builds three things in
 * order: the chips for the Favorite's current labels, the free-text input, and the selectable flow
 * of all tags. Typing (Done, the comma key, or a comma in the text), clicking the all-tags flow
 * and clicking chips all change labelList, the chip views in labelTextViews and the parallel
 * labelStatus flags, and keep the adapter's selection in step. Saving writes the chip texts, plus
 * any pending input, back through FavoriteManager. Leaving with unsaved changes asks for
 * confirmation first.
 */
package com.velbevan.workplus.module.favorite.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.velbevan.workplus.module.favorite.FavoriteTagAdapter
import com.velbevan.workplus.module.favorite.FavoriteTagLoader
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.model.favorite.Favorite
import com.w6s.model.favorite.FavoriteTag
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

class FavoriteTagFragment : BackHandledFragment() {

    companion object {
        /**
         * Argument key holding the Favorite to edit; onLoadFinished casts the stored value to
         * Favorite.
         */
        val ARG_TAGS = "AGR_TAGS"
    }

    /**
     * Assigned in onAttach; initEditTag builds the input on it, so the fragment must be attached
     * before loading finishes.
     */
    lateinit var activity: Activity
    var btnClose :ImageView?=null
    var titleTv: TextView?=null
    var saveTv: TextView?=null

    /**
     * Holds the chips followed by the input EditText; filteIt keeps the input last by calling
     * bringToFront after each chip is added.
     */
    var editTagFlowLayout: FlowLayout? = null      //标签
    var tvTagTitle:TextView? = null
    var allTagsFlowLayout: TagFlowLayout? = null
    var tagAdapter: FavoriteTagAdapter? = null
    /**
     * Shared by the input EditText: wrap content, margins of 10 raw pixels on every side except
     * the bottom, vertically centred.
     */
    var layoutParams: LinearLayout.LayoutParams? = null
    /**
     * The live input field; initData briefly points this at throwaway EditTexts while it replays
     * saved labels, and initEditTag then replaces it with the real input.
     */
    var editTag: EditText? = null

    var favorite: Favorite? = null
    /**
     * Tag names the Favorite currently has; replaced by the Favorite's tags in onLoadFinished and
     * then grown or shrunk by every add or remove.
     */
    var labelList = mutableListOf<String>()
    /**
     * Snapshot of labelList taken at load time; shouldAskClose compares against it to decide
     * whether leaving needs confirmation.
     */
    private val originalLabelList = mutableListOf<String>()
    val allTagList = mutableListOf<String>()
    /**
     * Index i here and in labelStatus refers to the same chip; labelStatus[i] is true while that
     * chip is armed for deletion and shows a trailing " x".
     */
    val labelTextViews = mutableListOf<TextView>()
    val labelStatus = mutableListOf<Boolean>()
    /**
     * Positions last reported by the all-tags select listener; deleteText removes positions from
     * it.
     */
    val selectedSet = mutableSetOf<Int>()

    val favoriteTagLoader = FavoriteTagLoaderManager()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_favorite_tags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
        // Loader id 0; forceLoad starts the load straight away, and results arrive in
        // FavoriteTagLoaderManager.onLoadFinished.
        loaderManager.initLoader(0, null, favoriteTagLoader).forceLoad()
    }

    override fun findViews(view: View?) {
        val titleBarLayout = view?.findViewById<View>(R.id.title_bar_favorite_tags)
        btnClose = titleBarLayout?.findViewById(R.id.title_bar_common_back)
        btnClose?.apply {
            setImageResource(R.mipmap.icon_back)
        }

        titleTv = titleBarLayout?.findViewById(R.id.title_bar_common_title)
        titleTv?.apply {
            text = getString(R.string.create_tag)
        }
        saveTv = titleBarLayout?.findViewById(R.id.title_bar_common_right_text)
        saveTv?.apply {
            visibility = View.VISIBLE
            text = getString(R.string.done)
        }

        editTagFlowLayout = view?.findViewById(R.id.edit_tag_layout)
        tvTagTitle = view?.findViewById(R.id.tag_id_title)
        allTagsFlowLayout = view?.findViewById(R.id.all_tags_layout)

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(10, 10, 10, 0)
        }
        layoutParams?.gravity = Gravity.CENTER_VERTICAL

        // At this point editTag is still null, so the nested refreshEditTagSkinUI does nothing;
        // initEditTag calls it again once the input exists.
        refreshSkinUI()
    }

    private fun refreshSkinUI() {
        val displayInfo = DisplayInfo(iconfontRes = R.string.w6s_skin_icf_common_close, iconRes = R.mipmap.icon_remove_back, sizePx = resources.getDimension(R.dimen.w6s_skin_icf_common_close).toInt())
        btnClose?.let {
            ImageDisplayHelper.displayImage(it, displayInfo)
        }

        editTagFlowLayout?.run {
            setBackgroundColor(SkinThemeResource.getColor(appContext, R.color.skin_surface_background1_normal))
        }
        refreshEditTagSkinUI()
    }

    /**
     * Does nothing while editTag is null.
     */
    private fun refreshEditTagSkinUI() {
        editTag?.run {
            setBackgroundColor(SkinThemeResource.getColor(appContext, R.color.skin_surface_background1_normal))
            setTextColor(SkinThemeResource.getColor(appContext, R.color.skin_primary_text))
            setHintTextColor(SkinThemeResource.getColor(appContext, R.color.skin_secondary_text))
        }
    }

    /***
     * 初始化原始标签数据
     */
    fun initData(favoriteTags:MutableList<FavoriteTag>) {
        // Every loaded tag name is appended in load order, duplicates included; positions in the
        // all-tags flow index into this list.
        favoriteTags.forEach {
            allTagList.add(it.tagName)
        }
        // Each saved label goes through addLabel using a throwaway EditText holding its text, so
        // saved labels become chips the same way typed ones do.
        labelList.forEach {
            editTag = EditText (lifecycleActivity).apply {
                setAppTypeFace()
            }
            editTag?.setText(it)
            addLabel(editTag)
        }
    }
    /*** 初始化原始插入输入框 */
    fun initEditTag() {
        editTag = EditText(activity).apply {
            setAppTypeFace()
        }
        editTag?.apply {
            hint = getString(R.string.please_add_tag)
            textSize = 16f
            // Input is capped at 18 characters.
            val filter = InputFilter.LengthFilter(18)
            filters = arrayOf(filter)

            isSingleLine = true
            isFocusable = true
            isFocusableInTouchMode = true
            layoutParams = this@FavoriteTagFragment.layoutParams
        }
        editTagFlowLayout?.addView(editTag)
        refreshEditTagSkinUI()

        editTag?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val editContent = s.toString()
                // The list is non-empty only when the text has a comma. Trace for "a,b":
                // setTagText("a") adds "a", and addLabel splits the whole field into chips a and b
                // and clears it. setTagText("b") then adds "b" but finds the field empty, so
                // labelList ends as [a, b].
                val list = makeCommaList(editContent)
                if (list.isEmpty()){
                    return
                }

                list.forEach {
                    if (TextUtils.isEmpty(it)) {
                        return@forEach
                    }
                    setTagText(it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit disarms chips that were armed for deletion.
                tagNormal()
            }
        })
        editTag?.setOnEditorActionListener { textView, actionId, keyEvent ->
            when (actionId) {
                // Done or an unspecified IME action commits the input as a tag and consumes the
                // event.
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE -> {
                    doEditTagActionDone()
                    true
                }
                else -> {
                    false
                }
            }
        }

        // 输入逗号时也生成标签
        editTag?.setOnKeyListener(View.OnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_COMMA && keyEvent.action == KeyEvent.ACTION_DOWN) {
                 doEditTagActionDone()
            }
           // Returns false, so the comma key event is not consumed and continues to its default
           // handling.
           return@OnKeyListener false
        })

        // The keyboard is shown for the input after a delay of 1000 ms.
        Handler().postDelayed({
            (lifecycleActivity as? Activity)?.let { AtworkUtil.showInput(it, editTag) }
        }, 1000)
    }

    private fun doEditTagActionDone() {
        var tagText = editTag?.text.toString().trim().trimEnd()
        // Empty or whitespace-only input is ignored.
        if (TextUtils.isEmpty(tagText)){
            return
        }
        setTagText(tagText)
    }

    private fun setTagText(tagText: String) {

        // A name already in labelList only clears the input; for example, typing an existing
        // "work" again adds nothing.
        if (labelList.contains(tagText)) {
            editTag?.setText("")
            return
        }
        labelList.add(tagText)
        // addLabel builds the chip from editTag's current text, not from tagText.
        addLabel(editTag)
    }

    /***
     * 初始化label标签
     */
    fun initAllTagsLayout() {
        // Throws if the fragment is no longer attached to an activity.
        tagAdapter = FavoriteTagAdapter(lifecycleActivity!!, layoutInflater, allTagList, allTagsFlowLayout)
        allTagsFlowLayout?.apply {
            adapter = tagAdapter
        }
        // Passes each saved label that also appears in allTagList to setTagSelected, so the flow
        // reflects the loaded labels.
        labelList.forEach {
            allTagList.forEach { tag ->
                if (it == tag) {
                    tagAdapter?.setTagSelected(it)
                }
            }
        }
        refreshTagsUI()

        allTagsFlowLayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                 return handleTagClick(position)
            }
        })

        // Replaces selectedSet with the positions the flow reports.
        allTagsFlowLayout?.setOnSelectListener {
            selectedSet.clear()
            selectedSet.addAll(it)
        }
    }

    /**
     * Any exception, such as a position outside allTagList, is logged and reported as not handled
     * (false).
     */
    private fun handleTagClick(position: Int): Boolean {
        return try {
            doHandleTagClick(position)
        } catch (e: Exception) {
           LogUtil.e(e.localizedMessage)
            false
        }
    }

    /**
     * Always returns false. Armed chips are compared with their trailing " x" dropped, so they
     * still match. A clicked tag that is already a chip is removed; any other tag is added like
     * typed input.
     */
    private fun doHandleTagClick(position: Int): Boolean {
        val tagString = allTagList[position]
        // 当输入框布局有标签的时候，点击"标签"有“选中标签” —> “取消选中标签” 过程，其中都有取消原先选中标签的逻辑；
        // 当输入框布局无标签时，点击“标签”，直接走选中逻辑
        if (labelTextViews.size == 0) {
            // The edit area has no chips, so the tag is placed in the input and addLabel turns it
            // into a chip.
            labelList.add(tagString)
            editTag?.setText(tagString)
            addLabel(editTag)
            return false
        } else {
            // 若输入框存在此布局，则取消选中此节点；
            val labelNameList = arrayListOf<String>()
            labelTextViews.forEachIndexed { i, it ->
                var labelString = it.text.toString()
                if (labelStatus.getOrNull(i) == true) {
                    labelString = labelString.removeSuffix(" x")
                }
                labelNameList.add(labelString)
            }
            if (labelNameList.contains(tagString)) {
                // Assumes labelList and labelTextViews share order. index walks labelList until it
                // finds tagString at a position that also has a chip. Example: labelList [a, b]
                // with chips [a, b]; clicking b skips index 0 and removes chip 1 and "b".
                var index = 0
                var isDeleted = false
                labelNameList.forEach { _ ->
                    for (label in labelList) {
                        if (labelList.getOrNull(index) != tagString || labelTextViews.size <= index) {
                            index++
                            continue
                        }
                        editTagFlowLayout?.removeView(labelTextViews.getOrNull(index))
                        labelTextViews.removeAt(index)
                        labelStatus.removeAt(index)
                        labelList.remove(tagString)
                        tagAdapter?.setTagSelected(tagString)
                        refreshTagsUI()
                        isDeleted = true
                        break
                    }

                    if (isDeleted) {
                        return false
                    }
                }
            } else {
                labelList.add(tagString)
                editTag?.setText(tagString)
                addLabel(editTag)
            }
            return false
        }
    }

    fun registerListener() {
        // Tapping the edit area outside a chip commits the current input.
        editTagFlowLayout?.setOnClickListener {
            doEditTagActionDone()
        }
        //返回键执行
        btnClose?.setOnClickListener {
            onBackPressed()
        }
        //点击保存
        saveTv?.setOnClickListener {
            // An armed chip's text loses its trailing " x" before saving. Example: chips "work x" and "home"
            // with input "new" give [work, home, new]. Input already in labelList is not added
            // twice.
            val tagArr = arrayListOf<String>()
            labelTextViews.forEachIndexed { index, textView ->
                val labelString = textView.text.toString()
                tagArr.add(if (labelStatus.getOrNull(index) == true) labelString.removeSuffix(" x") else labelString)
            }
            val inputTag = editTag?.text.toString()
            if (!TextUtils.isEmpty(inputTag) && !labelList.contains(inputTag)) {
                tagArr.add(inputTag)
            }

            favorite?.tags = tagArr
            // Handler() binds to the current thread's looper; the keyboard is hidden whenever
            // FavoriteManager sends it a message.
            FavoriteManager.getInstance().modifyFavoriteTags(lifecycleActivity as Activity, favorite, object: Handler(){
                override fun handleMessage(msg: Message) {
                    AtworkUtil.hideInput(lifecycleActivity as Activity, editTag)
                }
            })
        }
    }

    /** 将删除"x"的标签还原到原先的tag文字
     */
    fun tagNormal() {
        // Only armed chips change: their " x" is stripped, the flag is cleared and the text colour
        // is reset to black.
        for (i in labelStatus.indices) {
            if (labelStatus[i]) {
                val getTag = labelTextViews.getOrNull(i) ?: continue
                getTag.text = getTag.text.toString().removeSuffix(" x")
                labelStatus[i] = false
                getTag.setTextColor(resources.getColor(R.color.black))
            }
        }
    }

    /**
     * 将输入框的内容加入到标签布局中
     */
    fun addLabel(editTag: EditText?) {
        // Reads the EditText passed in, not labelList. Text with commas is split, and each
        // non-empty piece goes to filteIt untrimmed, so "a, b" gives "a" and " b". Text without
        // commas goes whole.
        val tagName = editTag?.text.toString().trim().trimEnd()

        if (TextUtils.isEmpty(tagName)) {
            return
        }
        val commaList = makeCommaList(tagName)
        if (!ListUtil.isEmpty(commaList)) {
            commaList.forEach {
                if (TextUtils.isEmpty(it)) {
                    return@forEach
                }
                filteIt(it)
            }
        } else {
            filteIt(tagName)
        }
    }

    /**
     * Empty when there is no comma. With both kinds of comma, the text is split on either:
     * "a,b，c" gives [a, b, c].
     */
    private fun makeCommaList(editContent: String) : MutableList<String> {
        val commaList = mutableListOf<String>()

        if (editContent.contains(",")) {
            commaList.addAll(editContent.split(",", "，"))
        } else if (editContent.contains("，")) {//中文的逗号
            commaList.addAll(editContent.split("，"))
        }
        return commaList
    }

    private fun filteIt(content: String) {
        // A chip already showing exactly this text only clears the input and refocuses it.
        labelTextViews.forEach {
            if (it.text == content) {
                editTag?.setText("")
                editTag?.requestFocus()
                return
            }
        }

        // 选中contents内标签所代表的节点
        allTagList.forEachIndexed { index, s ->
            if (s == content) {
                tagAdapter?.setTagSelected(s)
            }
        }
        refreshTagsUI()

        // A new chip is appended to labelTextViews and labelStatus together, keeping both lists
        // the same length.
        val tag = getTag(content)
        labelTextViews.add(tag)
        labelStatus.add(false)
        tag.setOnClickListener {
            // The index is looked up at click time because earlier removals shift the positions of
            // later chips.
            val textViewIndex = labelTextViews.indexOf(tag)
            // The first click arms the chip by appending " x", restyling it and setting its flag.
            // A second click deletes it from the layout and from both parallel lists.
            if (!labelStatus[textViewIndex]) {
                tag.textSize = 14f
                tag.text = tag.text.toString() + " x"
                tag.background = SkinThemeResource.getDrawable(appContext, R.drawable.skin_shape_secondary_radius_4)
                tag.gravity = Gravity.CENTER
                tag.setPadding(14f.dp2px, 5f.dp2px, 14f.dp2px, 5f.dp2px)
                tag.setTextColor(SkinThemeResource.getColor(appContext, R.color.skin_primary_text))
                labelStatus[textViewIndex] = true
            } else {
                deleteText(tag.text.toString())
                editTagFlowLayout?.removeView(tag)
                labelTextViews.removeAt(textViewIndex)
                labelStatus.removeAt(textViewIndex)
            }
        }

        editTagFlowLayout?.addView(tag)
        // bringToFront moves the input to the end of the layout's children, so it stays after the
        // new chip.
        editTag?.bringToFront()
        // Clearing the text fires the TextWatcher again, so tagNormal disarms any armed chips.
        editTag?.setText("")
        editTag?.requestFocus()
    }

    /**
     * Chip margins are raw pixels (top 30, right 10), while padding is 14 by 5 dp.
     */
    fun getTag(label: String): TextView {
        val textView = TextView(lifecycleActivity as Context)
        textView.setAppTypeFace()
        textView.textSize = 14f
        textView.background = SkinThemeResource.getDrawable(appContext, R.drawable.skin_shape_common_background0_second_stroke)
        textView.setTextColor(SkinThemeResource.getColor(appContext, R.color.skin_primary_text))
        textView.text = label
        textView.gravity = Gravity.CENTER
        textView.setPadding(14f.dp2px, 5f.dp2px, 14f.dp2px, 5f.dp2px)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 30, 10, 0)
        }
        textView.layoutParams = params
        return textView
    }

    /**
     * Expects the armed chip text. Example: "work x" matches "work" in allTagList, so its position
     * leaves selectedSet, it goes to setTagSelected and "work" leaves labelList.
     */
    private fun deleteText(deleteText: String) {
        allTagList.forEachIndexed { index, s ->
            if ((s + " x") == deleteText) {
                selectedSet.remove(index)
                tagAdapter?.setTagSelected(s)
                labelList.remove(s)
            }
        }
        labelList.remove(deleteText.removeSuffix(" x"))
        refreshTagsUI()
    }

    /*** 每次改变allTagsFlowLayout内容后，触发该方法进行刷新*/
    private fun refreshTagsUI() {
        // The tag title is hidden when no tags are known.
        tvTagTitle?.visibility = if (allTagList.isEmpty()) View.GONE else View.VISIBLE
        tagAdapter?.notifyDataChanged()
    }

    /**
     * Always consumes back (returns true). It confirms when the input holds text or labelList
     * differs from the load-time snapshot; otherwise it finishes at once.
     */
    override fun onBackPressed(): Boolean {
        AtworkUtil.hideInput(lifecycleActivity as Activity, editTag)

        if (shouldAskClose()) {
            askCloseActivity()

        } else {

            finish()
        }
        return true
    }

    private fun shouldAskClose(): Boolean {
        // The input counts as a change even if its text is not yet a tag.
        return (!StringUtils.isEmpty(editTag?.text.toString())) || !checkEqualsWithSort(originalLabelList, labelList)
    }

    /**
     * 点击返回键，弹出对话框，提示用户是否放弃编辑数据
     */
    private fun askCloseActivity() {
        AtworkUtil.hideInput(lifecycleActivity as Activity, editTag)
        val askCloseDialog = AtworkAlertDialog(lifecycleActivity)
        askCloseDialog.run {
            hideTitle()
            setContent(R.string.giveup_edit)
            setBrightBtnText(R.string.go_on_edit)
            setDeadBtnText(R.string.give_up)
            setDeadBtnTextColor(R.color.skin_accent0.toSkinColor(AtworkApplicationLike.baseContext))
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            // The bright button only dismisses, keeping the user editing. The dead button
            // dismisses, hides the keyboard and finishes the activity with result code 0.
            setClickBrightColorListener {
                dismiss()
            }
            setClickDeadColorListener {
                dismiss()
                AtworkUtil.hideInput(lifecycleActivity as Activity, editTag)
                lifecycleActivity?.setResult(0)
                lifecycleActivity?.finish()
            }

            show()
        }
    }

    override fun onDestroy() {
        AtworkUtil.hideInput(lifecycleActivity as Activity, editTag)
        super.onDestroy()
    }

    override fun applySkin() {
        super.applySkin()
        refreshSkinUI()
    }

    /**
     * Null lists count as empty. Elements are compared position by position, so the same tags in a
     * different order count as different.
     */
    private fun checkEqualsWithSort(sourceList: MutableList<String>?, otherList: MutableList<String>?) : Boolean {
        val compareSource = sourceList ?: arrayListOf()
        val compareOther = otherList ?: arrayListOf()

        if (compareSource.size != compareOther.size) {
            return false
        }

        for (i in 0 until compareSource.size) {
            if (compareSource[i] != compareOther[i]) {
                return false
            }
        }
        return true
    }

    inner class FavoriteTagLoaderManager: LoaderManager.LoaderCallbacks<MutableList<FavoriteTag>> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<MutableList<FavoriteTag>> {
            // Throws if the fragment has no context.
            return FavoriteTagLoader(context!!)
        }

        override fun onLoadFinished(loader: Loader<MutableList<FavoriteTag>>, data: MutableList<FavoriteTag>) {
            // The cast throws if the argument is missing or not a Favorite. The order matters:
            // labels must exist before initData replays them. initEditTag then replaces the
            // throwaway editTag, and initAllTagsLayout creates the adapter and selects saved
            // labels, which the earlier null-adapter calls skipped.
            favorite = arguments?.get(ARG_TAGS) as Favorite
            labelList = favorite?.tags as MutableList<String>
            originalLabelList.addAll(labelList)
            initData(data)
            initEditTag()
            initAllTagsLayout()
        }

        override fun onLoaderReset(loader: Loader<MutableList<FavoriteTag>>) {

        }

    }
}
