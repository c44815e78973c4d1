/*
 * Picks files on the device to send: browses the phone's storage folder by folder (back goes up a
 * folder), ticks files, shows how many and how large, and returns them as FileData under
 * "GET_FILE_LIST_FLAG". A ChooseFilesRequest under "data_choose_files_request" can limit how many
 * may be picked.
 */
package com.selnotro.atwork.modules.file.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.cordova.plugin.model.ChooseFilesRequest
import com.selnotro.atwork.databinding.ActivityFileSelectBinding
import com.selnotro.atwork.databinding.FragmentSdcardFileBinding
import com.selnotro.atwork.databinding.ItemSdcardFileBinding
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.support.AtworkBaseActivity
import com.velbevan.workplus.ui.component.AtworkToast
import java.io.File

/**
 * Lets the user walk the device's external storage, tick files and return them. showDir fills
 * entries with one folder's visible children. onEntryClick either enters a folder or toggles a
 * file in selected. finishWithSelected turns selected into FileData and finishes with RESULT_OK.
 * Back climbs one folder until rootDir, then leaves as usual. maxCount is fixed from the intent in
 * onCreate, and autoSend returns as soon as one file is added. The list adapter reads entries and
 * selected directly, so both change before notifyDataSetChanged.
 */
class FileSelectActivity : AtworkBaseActivity() {

    enum class SelectMode {
        SEND
    }

    companion object {
        private const val DATA_SELECT_MODE = "DATA_SELECT_MODE"
        private const val DATA_SINGLE_SELECT = "DATA_SINGLE_SELECT"
        private const val DATA_AUTO_SEND = "DATA_AUTO_SEND"
        /**
         * onCreate reads this extra, but getIntent never writes it. A caller wanting a file limit
         * adds it to the intent itself.
         */
        private const val DATA_CHOOSE_FILES_REQUEST = "data_choose_files_request"
        private const val RESULT_FILE_LIST = "GET_FILE_LIST_FLAG"

        /**
         * @param singleSelect at most one file
         * @param autoSend the first file picked is returned at once
         */
        @JvmStatic
        fun getIntent(context: Context, selectMode: SelectMode, singleSelect: Boolean, autoSend: Boolean): Intent {
            val intent = Intent(context, FileSelectActivity::class.java)
            intent.putExtra(DATA_SELECT_MODE, selectMode)
            intent.putExtra(DATA_SINGLE_SELECT, singleSelect)
            intent.putExtra(DATA_AUTO_SEND, autoSend)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    private lateinit var binding: ActivityFileSelectBinding
    private lateinit var listBinding: FragmentSdcardFileBinding

    /**
     * Fixed when the activity is created: back never climbs above this folder.
     */
    private val rootDir: File = Environment.getExternalStorageDirectory()
    private var currentDir: File = rootDir
    private val entries = ArrayList<File>()
    /**
     * Keyed by absolute path, so a file is ticked at most once. The LinkedHashMap keeps ticking
     * order, which becomes the order of the result. A file unticked and ticked again moves to the
     * end.
     */
    private val selected = LinkedHashMap<String, File>()
    /**
     * Int.MAX_VALUE means no limit. onCreate may lower it.
     */
    private var maxCount = Int.MAX_VALUE
    private var autoSend = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list layout is inflated straight into the fragmentFiles container with attach true,
        // so no fragment is involved.
        listBinding = FragmentSdcardFileBinding.inflate(layoutInflater, binding.fragmentFiles, true)

        autoSend = intent.getBooleanExtra(DATA_AUTO_SEND, false)
        // Settings apply in order, later ones winning. Single select sets 1. A request's
        // mMaxSelectCount above zero then replaces it. A request with mMultiple false sets 1
        // again. Example: singleSelect true plus a request with limit 5 and mMultiple true ends at
        // 5. A limit of zero or less keeps the earlier value.
        if (intent.getBooleanExtra(DATA_SINGLE_SELECT, false)) {
            maxCount = 1
        }
        (intent.getSerializableExtra(DATA_CHOOSE_FILES_REQUEST) as? ChooseFilesRequest)?.let { request ->
            request.mFileLimit?.let { if (it.mMaxSelectCount > 0) maxCount = it.mMaxSelectCount }
            if (!request.mMultiple) maxCount = 1
        }

        binding.titleBar.titleBarCommonTitle.setText(R.string.file_select_title)
        binding.titleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.tvSend.setOnClickListener { finishWithSelected() }
        listBinding.sdcardFileListView.adapter = adapter
        // The position indexes entries, the list the adapter shows, so the two line up.
        listBinding.sdcardFileListView.setOnItemClickListener { _, _, position, _ -> onEntryClick(entries[position]) }
        showDir(rootDir)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Climbs one folder while below rootDir. At rootDir, back finishes the screen the usual
        // way.
        val parent = currentDir.parentFile
        if (currentDir != rootDir && null != parent) {
            showDir(parent)
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    private fun showDir(dir: File) {
        currentDir = dir
        entries.clear()
        // listFiles gives null for an unreadable folder, which leaves entries empty and shows the
        // empty view. Hidden entries are dropped. Folders come first (false sorts before true),
        // then each group by case-insensitive name. Example: b.txt, Docs, a.pdf become Docs,
        // a.pdf, b.txt.
        dir.listFiles()?.filter { !it.isHidden }
            ?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            ?.let { entries.addAll(it) }
        listBinding.directoryPath.text = dir.absolutePath
        listBinding.empty.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    private fun onEntryClick(file: File) {
        if (file.isDirectory) {
            showDir(file)
            return
        }
        // remove doubles as the test: a ticked file is unticked and the method goes on to redraw.
        // Only an unticked file meets the limit check. Example with maxCount 1: ticking a second
        // file shows the toast and changes nothing, and unticking the first frees the slot.
        if (selected.remove(file.absolutePath) == null) {
            if (selected.size >= maxCount) {
                AtworkToast.showToast(getString(R.string.file_select_max, maxCount))
                return
            }
            selected[file.absolutePath] = file
            // With autoSend the screen returns right after the first file is added, without
            // redrawing the statistics.
            if (autoSend) {
                finishWithSelected()
                return
            }
        }
        refreshStatistics()
        adapter.notifyDataSetChanged()
    }

    private fun refreshStatistics() {
        // The size is the sum of the ticked files' lengths, read when this runs.
        binding.fileSelectedSize.text = getString(R.string.file_select_statistics, selected.size, FileUtil.formatFromSize(selected.values.sumOf { it.length() }))
        binding.tvSend.isEnabled = selected.isNotEmpty()
    }

    private fun finishWithSelected() {
        // refreshStatistics has not run before the first tick, so the send button's first state
        // comes from the layout. This check keeps an empty result from being returned.
        if (selected.isEmpty()) {
            return
        }
        val files = ArrayList(selected.values.map { FileData.fromPath(it.absolutePath) })
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_FILE_LIST, files))
        finish()
    }

    /**
     * As a property initializer, it is built when the activity object is constructed, before
     * onCreate uses it.
     */
    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = entries.size

        override fun getItem(position: Int): Any = entries[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are reused through the binding kept in the root view's tag. The checkbox takes
            // no clicks, so a tap reaches the list's item click and toggles through onEntryClick.
            val item = convertView?.tag as? ItemSdcardFileBinding ?: ItemSdcardFileBinding.inflate(layoutInflater, parent, false).also {
                it.root.tag = it
                it.itemFileSelectCheckbox.isClickable = false
                it.itemFileSelectCheckbox.isFocusable = false
            }
            val file = entries[position]
            val isDir = file.isDirectory
            item.itemDirIcon.visibility = if (isDir) View.VISIBLE else View.GONE
            item.itemDirName.visibility = if (isDir) View.VISIBLE else View.GONE
            item.itemFileIcon.visibility = if (isDir) View.GONE else View.VISIBLE
            item.itemFileName.visibility = if (isDir) View.GONE else View.VISIBLE
            item.itemFileSize.visibility = if (isDir) View.GONE else View.VISIBLE
            item.itemFileSelectCheckbox.visibility = if (isDir) View.GONE else View.VISIBLE
            if (isDir) {
                item.itemDirName.text = file.name
            } else {
                item.itemFileName.text = file.name
                item.itemFileSize.text = FileUtil.formatFromSize(file.length())
                item.itemFileIcon.setImageResource(FileMediaTypeUtil.getFileTypeIcon(FileData.getFileType(file.name)))
                // Ticks follow selected on each redraw, which is why onEntryClick notifies the
                // adapter.
                item.itemFileSelectCheckbox.isChecked = selected.containsKey(file.absolutePath)
            }
            return item.root
        }
    }
}
