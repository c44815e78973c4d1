/*
 * The task recycle bin: the tasks marked recycled in the local database, a row's swipe action
 * restoring one (on the server, then in the database, and it leaves the list) and a tap opening
 * its detail. An empty bin shows the no-data layout.
 */
package com.selnotro.atwork.modules.task.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.db.service.repository.TaskDbRepository
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.api.sdk.task.responseJson.TaskParticipantsResult
import com.selnotro.atwork.databinding.FragmentTaskRecycleBinding
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.adapter.ItemRecycleClick
import com.selnotro.atwork.modules.task.adapter.TaskRecycleRvAdapter
import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.selnotro.atwork.support.BackHandledFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the tasks the local database marks as recycled and lets the user restore one or open it.
 * The list is loaded from the repository as a flow and copied into recycleList, which the adapter
 * shares. A restore first asks the server through TaskCommonVM, then clears the task's recycled
 * mark in the database and reloads the list, so the task leaves the list after the reload.
 * Collections run in the view's lifecycle scope and stop when the view is destroyed.
 */
class TaskRecycleFragment : BackHandledFragment() {

    private var _binding: FragmentTaskRecycleBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val taskCommonVM: TaskCommonVM by viewModels()

    private val repository = TaskDbRepository()

    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place,
     * followed by notifyDataSetChanged.
     */
    private val recycleList = arrayListOf<Task>()

    private var adapter: TaskRecycleRvAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTaskRecycleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTaskRecycleTitle.titleBarCommonTitle.text = getString(R.string.task_recycle_bin)
        binding.vTaskRecycleTitle.titleBarCommonBack.setOnClickListener { finish() }

        adapter = TaskRecycleRvAdapter(requireContext(), recycleList)
        adapter?.setItemTaskRecycleListener(object : ItemRecycleClick {
            override fun recoverTask(position: Int) {
                // getOrNull ignores a position that no longer exists in the list, for example
                // after a reload.
                recycleList.getOrNull(position)?.let { recover(it) }
            }

            override fun onItemClick(position: Int) {
                recycleList.getOrNull(position)?.todo_id?.id?.let { TaskDetailActivity.startActivity(requireContext(), it) }
            }
        })
        binding.rvTaskRecycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTaskRecycleView.adapter = adapter

        loadRecycleTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadRecycleTasks() {
        // The query and the building of the task list run on the IO dispatcher through flowOn,
        // while onEach runs in the lifecycle scope of the view.
        repository.queryRecyclerTaskData()
            .flatMapConcat { repository.generateTaskList(it) }
            .flowOn(Dispatchers.IO)
            .onEach { tasks ->
                recycleList.clear()
                recycleList.addAll(tasks)
                adapter?.notifyDataSetChanged()
                // Shows the no-data layout when the list is empty, for example with nothing
                // recycled. The safe call skips this if the view is already gone.
                _binding?.layoutNoData?.root?.visibility = if (recycleList.isEmpty()) View.VISIBLE else View.GONE
            }
            .catch { }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun recover(task: Task) {
        val todoId = task.todo_id?.id ?: return
        val progress = ProgressDialogHelper(requireActivity())
        progress.show()
        // The request carries a single id. The loading dialog is handed to the view model along
        // with the callback.
        taskCommonVM.unRecycleTask(requireActivity(), PostTaskRecycleRequest(arrayOf(todoId)), progress, object : TaskCommonVM.OnUnRecycleTaskListener {
            override fun unRecycleTask(result: TaskParticipantsResult?) {
                // Runs only after the server accepts the restore, and sets the task's recycled
                // mark in the database to "0".
                repository.updateRecycle(requireContext(), todoId, "0")
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        AtworkToast.showToast(getString(R.string.task_recover_success))
                        // Reloads the whole list from the database, from which the restored task
                        // no longer comes back as recycled.
                        loadRecycleTasks()
                    }
                    .catch { }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        })
    }
}
