package com.selnotro.atwork.modules.task.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.utils.ServiceCompat
import com.selnotro.atwork.modules.task.component.TaskNoticeFloatWindow
import com.selnotro.atwork.utils.FloatWinHelper
import com.w6s.ctxApp
import java.util.TreeMap

class TaskNoticeFloatPopService : Service() {

    companion object {
        /**
         * Broadcast action whose DATA_TASK extra is the Task to pop a window for.
         */
        const val ACTION_SHOW_TASK_FLOAT_VIEW = "action_show_task_float_view"
        const val ACTION_KILL_TASK_FLOAT_VIEW = "action_kill_task_float_view"

        const val ACTION_KILL_ALL_TASK_FLOAT_VIEW = "action_kill_all_task_float_view"

        const val DATA_TASK = "DATA_TASK"

        fun init() {
            ServiceCompat.startServiceCompat(ctxApp, TaskNoticeFloatPopService::class.java)
        }
    }

    private var wm: WindowManager? = null

    private val bingFloatMap = TreeMap<String, TaskNoticeFloatWindow>()

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        // wm is only set here and is dereferenced with !! later, so windows can be added or
        // removed only after onCreate has run.
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_SHOW_TASK_FLOAT_VIEW)
        intentFilter.addAction(ACTION_KILL_TASK_FLOAT_VIEW)
        intentFilter.addAction(ACTION_KILL_ALL_TASK_FLOAT_VIEW)

        // A local broadcast reaches this receiver only from inside the same app process.
        LocalBroadcastManager.getInstance(context).registerReceiver(mFloatViewBroadcastReceiver, intentFilter)
    }

    override fun onDestroy() {
        for (v in bingFloatMap.values) {
            try {
                this.wm?.removeView(v)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bingFloatMap.clear()
        super.onDestroy()

        LocalBroadcastManager.getInstance(AtworkApplicationLike.baseContext).unregisterReceiver(mFloatViewBroadcastReceiver)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // is ignored because all work arrives by broadcast.
        return START_STICKY
    }

    private val mFloatViewBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Read for every action, so it may be null for actions that carry no task.
            val data = intent.getParcelableExtra<Task>(DATA_TASK)

            if (ACTION_SHOW_TASK_FLOAT_VIEW == action) {
                // A show broadcast is dropped when FloatWinHelper refuses floating windows for
                // this service or when no task was sent.
                if (FloatWinHelper.canPopFloatWin(this@TaskNoticeFloatPopService) && (data != null)) {
                    (this@TaskNoticeFloatPopService).createFloatingWindow(data)
                }

                // Returning here keeps the kill checks below from running for a show broadcast.
                return
            }

            if (ACTION_KILL_TASK_FLOAT_VIEW == action) {
                this@TaskNoticeFloatPopService.removeFloatView(data?.todo_id?.id!!)

            }

            if (ACTION_KILL_ALL_TASK_FLOAT_VIEW.equals(action, ignoreCase = true)) {
                removeAllTaskFloatView()

            }
        }
    }

    /**
     * Builds a full-width, content-high window pinned to the top-left corner at 0,0. It takes no
     * key focus, and touches outside it pass through to the windows beneath.
     */
    private fun createFloatingWindow(task: Task) {
        val param = WindowManager.LayoutParams()
        val v = this.createFloatView(task)
        v.refresh(task)

        //设置window type
        FloatWinHelper.setFloatType(param)

        //设置像素格式
        param.format = 1
        //设置不获取焦点，不拦截窗口外的触摸
        param.flags = (
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )

        //设置左上对齐
        param.gravity = (Gravity.LEFT or Gravity.TOP)
        //设置坐标
        param.x = 0
        param.y = 0
        //设置元素的宽高
        param.width = MATCH_PARENT
        param.height = WRAP_CONTENT

        // The view gets its params before it is attached, so it holds the same object the window
        // manager uses.
        v.setParams(param)
        this.wm!!.addView(v, param)
    }


    private fun createFloatView(task: Task): TaskNoticeFloatWindow {
        val v = TaskNoticeFloatWindow(this)

        removeFloatView(task.todo_id?.id!!)
        bingFloatMap[task.todo_id?.id!!] = v
        return v
    }

    private fun removeFloatView(taskId: String) {
        // If removeView throws, the error is only printed, and because the map entry is removed
        // after removeView, the entry then stays.
        try {
            if (bingFloatMap.containsKey(taskId)) {
                val v = bingFloatMap[taskId]
                this.wm!!.removeView(v)
                bingFloatMap.remove(taskId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * True while a window for this id is recorded in the map, that is, between show and a
     * successful kill.
     */
    fun isPopFloating(bingId: String): Boolean {
        return bingFloatMap.containsKey(bingId)
    }

    private fun removeAllTaskFloatView() {
    }
}
