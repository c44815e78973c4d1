/*
 * Runs a task search screen. The user types a keyword, or dictates one by voice, and the search
 * starts either on the keyboard's search action or 800 ms after voice input ends. TaskSearchVM
 * returns the matches through a callback into searchList, which TaskSearchAdapter displays. The
 * adapter, the item click handler and the search callback all share searchList, so it is cleared
 * and refilled in place rather than replaced. The welcome area, top tab, result list and no-data
 * label are shown and hidden by hand in startSearch, resetStatus and the text watcher, so these
 * three must keep the panels consistent with each other.
 */
package com.selnotro.atwork.modules.task.fragment

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSearchTaskBinding
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.search.component.searchVoice.OnSearchVoiceViewHandleListener
import com.selnotro.atwork.modules.search.model.TalkingRecognizeResult
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.adapter.TaskSearchAdapter
import com.selnotro.atwork.modules.task.vm.TaskSearchVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil

class TaskSearchFragment : BackHandledFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private var _binding: FragmentSearchTaskBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroy, which sets _binding back to null;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val taskSearchVm by viewModels<TaskSearchVM>()

    /**
     * The adapter holds this same list from initData onward, so results reach the screen by
     * changing this list and then calling notifyDataSetChanged.
     */
    private val searchList = arrayListOf<TaskDBData>()
    private lateinit var adapter: TaskSearchAdapter

    private val mHandler = Handler()
    /**
     * A single shared runnable lets voice onCancel schedule startSearch on mHandler after a delay;
     * each postDelayed call adds another run and does not replace one already waiting.
     */
    private val runnbale = Runnable { startSearch() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        registerListener()
        // Asks for the keyboard again 500 ms later, once the view is attached, on top of the
        // immediate request in initData.
        mHandler.postDelayed({ AtworkUtil.showInput(mActivity, binding.vSearchBar.etSearchContent) }, 500)
    }

    private fun initView() {
        binding.vSearchBar.etSearchContent.hint = getString(R.string.search_label)
        binding.vNoData.tvNoData.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(mActivity, R.mipmap.icon_common_nothing), null, null)
        binding.vNoData.tvNoData.text = getString(R.string.no_data_temp)
    }

    private fun initData() {
        AtworkUtil.showInput(mActivity, binding.vSearchBar.etSearchContent)

        adapter = TaskSearchAdapter(mActivity, searchList)
        adapter.setOnLoadMoreListener(this, binding.rvSearchResults)
        binding.rvSearchResults.adapter = adapter
    }

    private fun registerListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val taskDbData = searchList[position]
            TaskDetailActivity.startActivity(mActivity, taskDbData.id!!)
        }

        binding.vSearchBar.tvCancel.setOnClickListener {
            onBackPressed()
        }
        binding.vSearchBar.ivIconClear.setOnClickListener {
            resetStatus()
        }

        binding.vSearchBar.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the previous results and the no-data label, so old matches never
                // stay on screen under a changed keyword until a new search runs.
                binding.vSearchBar.ivIconClear.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                binding.vNoData.root.visibility = View.GONE
                binding.rvSearchResults.visibility = View.GONE

                // Clearing the field goes back to the welcome state without running a search.
                if (s.toString().isEmpty()) {
                    binding.rlSearchWelcome.visibility = View.VISIBLE
                    binding.rlTopTab.visibility = View.GONE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.vSearchBar.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }

        // keyboard state codes reported by KeyboardRelativeLayout
        binding.rlSearchWelcome.setOnKeyboardChangeListener {
            // On -3 the voice float view appears only when voice is enabled in AtworkConfig; on -2
            // it is hidden whatever the setting.
            if (-3 == it) {
                if (AtworkConfig.VOICE_CONFIG.isEnabled) {
                    binding.vSearchVoiceFloatView.visibility = View.VISIBLE
                }
            } else if (-2 == it) {
                binding.vSearchVoiceFloatView.visibility = View.GONE
            }
        }

        binding.vSearchVoiceFloatView.setOnSearchVoiceViewHandleListener(object : OnSearchVoiceViewHandleListener {

            override fun onStart() {
                //do nothing
            }

            override fun onTalking(result: TalkingRecognizeResult) {
                // A replaced result carries the whole text; otherwise the message is appended,
                // e.g. field "abc" plus message "de" gives "abcde".
                val showContent = if (result.replaced) result.message else binding.vSearchBar.etSearchContent.text.toString() + result.message

                // The EditText is updated through runOnUiThread, so it changes on the main thread
                // whatever thread the callback arrives on.
                mActivity.runOnUiThread {
                    binding.vSearchBar.etSearchContent.setText(showContent)
                    binding.vSearchBar.etSearchContent.hint = ""

                    // Puts the cursor at the end, e.g. after the fifth character for "abcde".
                    binding.vSearchBar.etSearchContent.setSelection(showContent.length)
                }

                if (StringUtils.isEmpty(showContent)) {
                    return
                }
            }

            override fun onCancel() {
                if (StringUtils.isEmpty(binding.vSearchBar.etSearchContent.text.toString())) {
                    binding.vSearchBar.ivIconClear.visibility = View.GONE
                } else {
                    binding.vSearchBar.ivIconClear.visibility = View.VISIBLE
                }

                // The search runs 800 ms after voice input ends, through the shared runnable.
                mHandler.postDelayed(runnbale, 800)
            }

            override fun noPermission() {
                AtworkUtil.hideInput(mActivity, binding.vSearchBar.etSearchContent)
            }
        })
    }

    override fun onLoadMoreRequested() {
        // 没有更多功能, 占位
    }

    private fun startSearch() {
        // An empty keyword resets the screen instead of querying.
        if (binding.vSearchBar.etSearchContent.text.toString().length == 0) {
            resetStatus()
            return
        }

        // Cleared before the request so the callback appends only this search's matches.
        searchList.clear()

        binding.rlSearchWelcome.visibility = View.GONE
        binding.rvSearchResults.visibility = View.GONE
        binding.rlTopTab.visibility = View.GONE
        // The no-data label doubles as a "searching" indicator until the callback replaces its
        // text.
        binding.vNoData.root.visibility = View.VISIBLE
        binding.vNoData.root.text = getString(R.string.searching)

        AtworkUtil.hideInput(lifecycleActivity, binding.vSearchBar.etSearchContent)

        taskSearchVm.searchTask(mActivity, binding.vSearchBar.etSearchContent.text.toString(),
                object : TaskSearchVM.OnSearchTaskDbListener {
                    override fun result(dataList: ArrayList<TaskDBData>) {
                        // The keyword is read again when the callback runs, so the adapter gets
                        // whatever the field holds at that moment.
                        adapter.kw = binding.vSearchBar.etSearchContent.text.toString()

                        searchList.addAll(dataList)

                        // With zero matches the no-data text shows and the list and top tab hide;
                        // with one or more it is the other way round.
                        binding.vNoData.root.visibility = if (searchList.isEmpty()) View.VISIBLE else View.GONE
                        binding.vNoData.root.text = if (searchList.isEmpty()) getString(R.string.no_data_label) else ""
                        binding.rvSearchResults.visibility = if (searchList.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.rlTopTab.visibility = if (searchList.isEmpty()) View.GONE else View.VISIBLE

                        // There is no paging, so load-more is ended on every result set.
                        adapter.loadMoreEnd(true)
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    private fun resetStatus() {
        searchList.clear()

        // setText("") also fires the text watcher, which hides results and shows the welcome area
        // as well.
        binding.vSearchBar.etSearchContent.setText("")
        binding.vSearchBar.ivIconClear.visibility = View.GONE
        binding.rvSearchResults.visibility = View.GONE
        binding.rlTopTab.visibility = View.GONE
        binding.vNoData.root.visibility = View.GONE
        binding.rlSearchWelcome.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Hides the keyboard before _binding is cleared, because it reads the field through
        // binding.
        AtworkUtil.hideInput(lifecycleActivity, binding.vSearchBar.etSearchContent)
        mHandler.removeCallbacksAndMessages(null)
        _binding = null
        super.onDestroy()
    }
}
