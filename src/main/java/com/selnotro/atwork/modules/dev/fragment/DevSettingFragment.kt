/*
 * Shows a developer options screen. A fixed list of settings goes to a list adapter, and two click
 * listeners on that adapter map the tapped row index back to the same list to decide what to do.
 * Switch rows flip a stored on/off flag and redraw the list. Button rows open dialogs, end the
 * process, clear message records or open a web page. findViews assigns the title bar views, then
 * onViewCreated sets up the title, the adapter and the listeners in that order.
 */
package com.selnotro.atwork.modules.dev.fragment

import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.apm.W6sAPM
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDevSettingBinding
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.dev.DevCommonShareInfo
import com.selnotro.atwork.infrastructure.shared.dev.LogCommonShareInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.manager.im.OfflineMessagesReplayStrategyTimeWatcher
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.dev.adapter.DevSettingListAdapter
import com.selnotro.atwork.modules.dev.adapter.OnClickItemCommonBtnListener
import com.selnotro.atwork.modules.dev.adapter.OnClickItemSwitchBtnListener
import com.selnotro.atwork.modules.dev.model.DevSetting
import com.selnotro.atwork.support.BackHandledFragment

class DevSettingFragment : BackHandledFragment() {

    private lateinit var adapter: DevSettingListAdapter

    private val binding: FragmentDevSettingBinding by binding(FragmentDevSettingBinding::bind)

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView

    /**
     * Order matters: the adapter shows rows in this order, and both click handlers index this same
     * list with the row position. So position 4 means OFFLINE_MESSAGES_ON_SESSION_STRATEGY and
     * position 5 means KILL_PROCESS.
     */
    private val devSettingList = arrayListOf(

        DevSetting.DORAEMON_KIT,
        DevSetting.LEAK_CANARY,
        DevSetting.WANGSU_SCE,
        DevSetting.SEND_MSG_LOG,
        DevSetting.OFFLINE_MESSAGES_ON_SESSION_STRATEGY,
        DevSetting.KILL_PROCESS,
        DevSetting.CLEAN_MESSAGE_RECORDS,

    )

    /**
     * initData must run before registerListener, because the listeners are set on the adapter that
     * initData creates. tvTitle and ivBack must already have been assigned by findViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initData()
        registerListener()
    }

    private fun initUI() {
        tvTitle.text = "测试选项"
    }

    private fun initData() {
        adapter = DevSettingListAdapter(devSettingList)
        binding.rvSettingList.adapter = adapter
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        adapter.onClickItemSwitchBtnListener = (object : OnClickItemSwitchBtnListener {
            override fun onClick(pos: Int) {
                // Each toggle reads the current stored value and writes its negation, so a tap on
                // an enabled DORAEMON_KIT row stores false. Rows with no case here fall to the
                // empty else branch and only trigger a redraw.
                when(devSettingList[pos]) {

                    DevSetting.DORAEMON_KIT -> {
                        val curIsOpen = DevCommonShareInfo.isOpenDoraemonKit(AtworkApplicationLike.baseContext)
                        DevCommonShareInfo.setOpenDoraemonKit(AtworkApplicationLike.baseContext, !curIsOpen)

                        // The flag is only saved here. The toast tells the user that the process
                        // must be restarted before the change takes effect.
                        toast("ps: 需要 kill 进程重进才生效!!!")
                    }

                    DevSetting.LEAK_CANARY -> {
                        val curIsOpen = DevCommonShareInfo.isOpenLeakCanary(AtworkApplicationLike.baseContext)
                        DevCommonShareInfo.setOpenLeakCanary(AtworkApplicationLike.baseContext, !curIsOpen)

                        toast("ps: 需要 kill 进程重进才生效!!!")
                    }

                    DevSetting.WANGSU_SCE -> {
                        val curIsOpen = DevCommonShareInfo.isOpenWangsuSce(AtworkApplicationLike.baseContext)
                        DevCommonShareInfo.setOpenWangsuSce(AtworkApplicationLike.baseContext, !curIsOpen)

                        toast("ps: 需要 kill 进程重进才生效!!!")
                    }


                    DevSetting.OFFLINE_MESSAGES_ON_SESSION_STRATEGY -> {
                        // Switching strategy while offline messages are being pulled is refused.
                        // The return leaves onClick before notifyDataSetChanged, so the flag stays
                        // unchanged and the list is not redrawn.
                        if (LoginUserInfo.getInstance().isOfflinePulling()) {
                            toast("正在拉取消息中, 请稍后切换")
                            return
                        }

                        val curIsOpen = DevCommonShareInfo.isOpenOfflineMessageSessionStrategy(AtworkApplicationLike.baseContext)

                        DevCommonShareInfo.setOpenOfflineMessageSessionStrategy(AtworkApplicationLike.baseContext, !curIsOpen)
                    }

                    else -> {

                    }
                }

                // Redraws every row so the switches show the flags just written.
                adapter.notifyDataSetChanged()
            }
        })

        adapter.onClickItemCommonBtnListener = (object : OnClickItemCommonBtnListener {
            override fun onClick(pos: Int) {
                when(devSettingList[pos]) {
                    DevSetting.SEND_MSG_LOG -> {
                        // All stored sent-message logs are converted to JSON, formatted by
                        // LogUtil.jsonFormat and shown as the content of a simple alert dialog.
                        val allSentMsgLogs = LogCommonShareInfo.getAllSentMsgLogs(AtworkApplicationLike.baseContext)
                        AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                            .setContent(LogUtil.jsonFormat(JsonUtil.toJson(allSentMsgLogs)))
                            .hideDeadBtn()
                            .show()
                    }

                    DevSetting.KILL_PROCESS -> {
                        AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.SIMPLE)
                            .setContent("确定 kill 进程重启吗?")
                            .setClickBrightColorListener {
                                // This runs only after the user confirms in the dialog. It kills
                                // the current process, and System.exit follows it.
                                Process.killProcess(Process.myPid())
                                System.exit(0)
                            }.show()
                    }

                    DevSetting.CLEAN_MESSAGE_RECORDS -> {
                        // The progress dialog stays visible until removeMessageRecordsAll invokes
                        // its callback, which dismisses it.
                        val dialog = ProgressDialogHelper(lifecycleActivity)
                        dialog.show()

                        OfflineMessagesReplayStrategyTimeWatcher.removeMessageRecordsAll {
                            dialog.dismiss()
                        }
                    }

                    DevSetting.CRASH_TEST_NATIVE -> {
                        W6sAPM.getInstance().testNativeCrash(true)
                    }

                    DevSetting.CRASH_TEST_JAVA -> {
                        W6sAPM.getInstance().testJavaCrash(true)
                    }

                    DevSetting.DEBUG_HTML_URL -> {
                        // The web view opens on a fixed URL set here, passed to WebViewActivity
                        // through the control action.
                        val controlAction = WebViewControlAction
                            .newAction()
                            .setUrl("http://203.0.113.1:8080")

                        startActivity(WebViewActivity.getIntent(context, controlAction))
                    }

                    else -> {

                    }
                }
            }
        })
    }


    /**
     * Assigns the lateinit title bar views that initUI and registerListener use. Reading them
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
    }



    /**
     * Both the title bar back button and this override close the screen through finish.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false

    }


}
