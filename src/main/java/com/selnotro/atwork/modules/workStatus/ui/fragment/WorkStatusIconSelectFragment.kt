/*
 * A screen that lets the user pick a work-status icon from a four-column grid and hands the choice
 * back to the host activity. onViewCreated sets up the views, then starts an asynchronous load
 * that fills dataList with a title row, the commonly used icons, a divider and the remaining
 * icons. The adapter, the span lookup and the click handler all read this one list by position.
 * Tapping an icon puts it in a result intent and closes the screen, while the back button or the
 * root container closes it with no result.
 */
package com.selnotro.atwork.modules.workStatus.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentWorkStatusIconSelectBinding
import com.selnotro.atwork.modules.workStatus.model.WorkStatusIcon
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.selnotro.atwork.modules.workStatus.ui.adapter.WorkStatusIconSelectAdapter
import com.selnotro.atwork.modules.workStatus.ui.model.DisplaySelectWorkStatusIcon
import com.selnotro.atwork.modules.workStatus.ui.model.DisplaySelectWorkStatusIconDivider
import com.selnotro.atwork.modules.workStatus.ui.model.DisplaySelectWorkStatusIconTitle
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplaySelectWorkStatusIcon
import com.selnotro.atwork.support.BackHandledPushOrPullFragment
import kotlinx.coroutines.launch

class WorkStatusIconSelectFragment : BackHandledPushOrPullFragment(R.layout.fragment_work_status_icon_select) {

    private var _binding: FragmentWorkStatusIconSelectBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; any access outside that window
     * throws through the !! check.
     */
    private val binding: FragmentWorkStatusIconSelectBinding
        get() = _binding!!

    /**
     * The adapter holds this same list instance, so changes made here are what it shows after a
     * notify.
     */
    private val dataList: ArrayList<IDisplaySelectWorkStatusIcon> = arrayListOf()
    private val adapter = WorkStatusIconSelectAdapter(dataList)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWorkStatusIconSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initDataList()
        adapter.notifyDataSetChanged()
        registerListener()
    }

    override val animationRoot: View
        get() = binding.clContent

    private fun initViews() {
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.select_status)

        binding.rvWorkStatusSelect.apply {
            // Four columns; this must match the 4 that getSpanSize returns for full-width rows.
            val gridLayoutManager = GridLayoutManager(this@WorkStatusIconSelectFragment.context, 4)
            // title and divider rows take the full width of the grid
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Example: the list [Title, A, B, Divider, C] gives spans 4, 1, 1, 4, 1. The
                    // title and the divider each fill a whole row, and the icons flow four to a
                    // row.
                    return if (dataList[position] is DisplaySelectWorkStatusIconTitle || dataList[position] is DisplaySelectWorkStatusIconDivider) {
                        4
                    } else {
                        1
                    }
                }
            })
            layoutManager = gridLayoutManager
            adapter = this@WorkStatusIconSelectFragment.adapter
        }

    }

    private fun registerListener() {

        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }

        // A tap on the root container also closes the screen, the same as back.
        binding.rlRoot.setOnClickListener {
            onBackPressed()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val selectedIcon = dataList[position]
            // Taps on the title or divider rows, and on entries with no icon, do nothing.
            if (selectedIcon is DisplaySelectWorkStatusIcon && selectedIcon.icon != null) {
                val intent = Intent()
                // The key is the class's toString() text, so the receiving side must build the key
                // with the same expression to read the icon.
                intent.putExtra(WorkStatusIcon::class.java.toString(), selectedIcon.icon as Parcelable)
                // The result is set before the screen closes, so the activity has it when control
                // returns.
                mActivity.setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    private fun initDataList() {
        // The load runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            val workStatusIconCanSelect = WorkStatusManager.getWorkStatusIconCanSelect()
            // Clearing first keeps a repeated load from adding every entry twice.
            dataList.clear()
            dataList.add(DisplaySelectWorkStatusIconTitle())
            dataList.addAll(workStatusIconCanSelect.commonUsedItems.map { DisplaySelectWorkStatusIcon(it) })
            dataList.add(DisplaySelectWorkStatusIconDivider())
            dataList.addAll(workStatusIconCanSelect.items.map { DisplaySelectWorkStatusIcon(it) })
            adapter.notifyDataSetChanged()
        }
    }
}
