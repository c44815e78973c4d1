/*
 * Shows the text recognised in an image: the image above, each recognised line as a tag below.
 * Tags are selected by tapping, dragging or "select all"; the selected text (lines joined by line
 * breaks) is copied to the clipboard, forwarded to a chat as a text message or kept as a favourite.
 * The image path and the results come in the screen's intent (DATA_IMG_PATH, DATA_RESPONSE).
 */
package com.selnotro.atwork.modules.textrecognition.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentTextRecognitionBinding
import com.selnotro.atwork.infrastructure.model.richtext.TextRecognitionEntity
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.textrecognition.adpater.TextGroupRecognitionAdapter
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Selection state lives in each TextRecognitionEntity's isSelected flag. The adapter works on the
 * same rows list, so flags changed by a tap in the adapter or by selectAll here are seen by both.
 */
class TextRecognitionFragment : BackHandledFragment() {

    private lateinit var binding: FragmentTextRecognitionBinding
    /**
     * Each recognised line becomes its own one-item row. getSelectedText joins the items of a row
     * with no separator and joins rows with line breaks.
     */
    private val rows = ArrayList<ArrayList<TextRecognitionEntity>>()
    private lateinit var adapter: TextGroupRecognitionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextRecognitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image path and the results are read from the host activity's intent, not from the
        // fragment's arguments.
        val intent = requireActivity().intent
        // If the path is missing or decodeFile cannot read the file (it returns null), the preview
        // is left empty and the rest of the screen still loads.
        intent.getStringExtra("DATA_IMG_PATH")?.let { path ->
            BitmapFactory.decodeFile(path)?.let { binding.ivPreview.setImageBitmap(it) }
        }
        // For example, results A, B, C give rows [[A], [B], [C]]. If the extra is missing, rows
        // stays empty.
        intent.getParcelableArrayListExtra<TextRecognitionEntity>("DATA_RESPONSE")?.forEach { rows.add(arrayListOf(it)) }

        adapter = TextGroupRecognitionAdapter(requireContext(), rows)
        // Both callbacks only update the select-all label. The position and select values are not
        // used here, and a tap on the space between items does nothing.
        adapter.setTextCognitionListener(object : TextGroupRecognitionAdapter.TextRecognitionListener {
            override fun onClick(position: Int, select: Boolean) = refreshSelectAll()
            override fun onLongClick(position: Int, select: Boolean) = refreshSelectAll()
            override fun onItemSpaceClick() {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Sets the label once before any tap. For empty rows it shows select all, because
        // isAllSelected is false.
        refreshSelectAll()

        binding.ivBack.setOnClickListener { finish() }
        // This toggles the whole list. When every tag is selected it clears them all. Otherwise,
        // even if only some are selected, it selects them all.
        binding.llSelectAll.setOnClickListener { selectAll(!isAllSelected()) }
        binding.llCopy.setOnClickListener { withSelectedText(::copy) }
        binding.llTransfer.setOnClickListener { withSelectedText(::transfer) }
        binding.llFavorite.setOnClickListener { withSelectedText(::favorite) }
    }

    /**
     * The isNotEmpty check is needed because all() on an empty list is true. Without it an empty
     * result would show cancel select all.
     */
    private fun isAllSelected(): Boolean = rows.isNotEmpty() && rows.all { row -> row.all { it.isSelected } }

    private fun selectAll(select: Boolean) {
        rows.forEach { row -> row.forEach { it.isSelected = select } }
        // Every row's flags changed, so the whole list is redrawn before the label is refreshed.
        adapter.notifyDataSetChanged()
        refreshSelectAll()
    }

    private fun refreshSelectAll() {
        binding.tvAllSelect.setText(if (isAllSelected()) R.string.cancel_select_all else R.string.select_all)
    }

    /**
     * The selected text, one line per row with a selected tag.
     */
    private fun getSelectedText(): String =
        rows.map { row -> row.filter { it.isSelected }.joinToString("") { it.text } }
            .filter { it.isNotEmpty() }
            .joinToString("\n")

    /**
     * For example, rows [[A selected], [B], [C selected]] give "A\nC". When nothing is selected
     * the text is empty and the action is skipped with no message to the user.
     */
    private fun withSelectedText(action: (String) -> Unit) {
        val text = getSelectedText()
        if (text.isNotEmpty()) {
            action(text)
        }
    }

    private fun copy(text: String) {
        // The text is placed on the clipboard as plain text under the label text_recognition, then
        // a success toast is shown.
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text_recognition", text))
        AtworkToast.showResToast(R.string.copy_success)
    }

    private fun transfer(text: String) {
        val action = TransferMessageControlAction()
        // The text is wrapped as one TextChatMessage in a single-item list.
        // TransferMessageActivity is then started with that list and lets the user pick where to
        // send it.
        action.sendMessageList = ListUtil.makeSingleList(TextChatMessage.newBuilder().setText(text).build())
        startActivity(TransferMessageActivity.getIntent(requireContext(), action))
    }

    private fun favorite(text: String) {
        // The same kind of text message is built as for transfer and handed to FavoriteManager,
        // with null for the other two arguments.
        FavoriteManager.getInstance().addFavorite(requireActivity(), null, TextChatMessage.newBuilder().setText(text).build(), null)
    }
}
