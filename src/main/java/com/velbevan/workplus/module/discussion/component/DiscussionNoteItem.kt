/*
 * Shows one numbered entry of a discussion note as a label plus an edit field, built from a
 * DiscussionNoteItemContent and its position. The constructor inflates the binding and fills the
 * view at once. An example entry gets a fixed label and hint, while any other entry shows its
 * index. The field is editable only when the entry's participant is the logged-in user, and the
 * host reads the text back through the getters.
 */
package com.velbevan.workplus.module.discussion.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemDiscussionNoteBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.utils.setEditTextMaxCharLengthInput
import com.w6s.model.discussion.DiscussionNoteItemContent
import com.w6s.model.discussion.DiscussionNoteParticipant

class DiscussionNoteItem : LinearLayout {

    val binding : ItemDiscussionNoteBinding

    val item: DiscussionNoteItemContent
    val index: Int

    constructor(context: Context, item: DiscussionNoteItemContent, index: Int) : super(context) {
        this.item = item
        this.index = index
        binding = inflate(ItemDiscussionNoteBinding::inflate)
        initData()
    }

    // 提供外部接口设置Item内部View的OnFocusChanged Listener
    fun setOnFocusChanged(listener: View.OnFocusChangeListener?) {
        binding.edItemContent.onFocusChangeListener = listener
    }
    fun getEdItemTextView(): EditText {
        return binding.edItemContent
    }

    /**
     * Returns whatever label is shown, so for an example entry it is the example string, not a
     * number.
     */
    fun getItemNum(): String = binding.tvItemNum.text.toString()

    fun getItemContent(): String = binding.edItemContent.text.toString()


    fun setItemNum(num: Int) {
        // Example entries keep their label whatever number is passed; for example, setItemNum(3)
        // still shows the example text rather than "3".
        val itemNum = if (item.isExampleItem()) context.getString(R.string.discussion_note_for_example) else num.toString()
        binding.tvItemNum.text = itemNum
    }

    fun isMyPart(part: DiscussionNoteParticipant): Boolean {
        // Compares the participant's user id with the current login user id, and the result
        // decides both editability and text colour.
        return part.userId == LoginUserInfo.getInstance().getLoginUserId(getAppContext())
    }

    private fun initData() {
        // setItemContent runs first to apply editability and colour. The branch then sets the
        // label and a 300-character input limit, setting the same content again.
        setItemContent()
        if (item.isExampleItem()) {
            showExampleItem()
        } else {
            showQueueItem()
        }
    }


    fun setItemContent() {
        binding.edItemContent.setText(item.content)
        binding.edItemContent.isEnabled = isMyPart(item.participant)
        if (!isMyPart(item.participant)) {
            binding.edItemContent.setTextColor(SkinThemeResource.getColor(binding.edItemContent.context, com.velrolor.R.color.skin_secondary_text))
        } else {
            binding.edItemContent.setTextColor(SkinThemeResource.getColor(binding.edItemContent.context, com.velrolor.R.color.skin_primary_text))
        }
    }

    @SuppressLint("CheckResult")
    private fun showExampleItem() {
        binding.tvItemNum.text = context.getString(R.string.discussion_note_for_example)
        binding.edItemContent.setText(item.content)
        binding.edItemContent.setHint(context.getString(R.string.discussion_note_example_tip))
        binding.edItemContent.setEditTextMaxCharLengthInput(300)
    }

    @SuppressLint("CheckResult")
    private fun showQueueItem() {
        binding.tvItemNum.text = index.toString()
        binding.edItemContent.setText(item.content)
        binding.edItemContent.setEditTextMaxCharLengthInput(300)
    }

}
