/*
 * Turns workflow callback data into user actions: opening detail pages in a web view, showing an
 * alert dialog with up to two buttons and two input fields, and sending the chosen request over
 * HTTP. A dialog button click goes to onAlertAction, which looks up the matching callback action
 * by requestId. For a submit button, isInputRequireNotMatch first checks the required inputs and
 * copies the entered text into that action's params. Only then does submitAction send the request
 * with those params. On success, the workbench data and the open workflow list are refreshed after
 * a delay.
 */
package com.selnotro.atwork.modules.workbench.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.WorkflowAlertInterface
import com.velbevan.workplus.ui.component.dialogFragment.WorkflowDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowAlertButton
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackAction
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackAlert
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackButton
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowDetail
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.google.gson.Gson
import com.w6s.coroutineScope

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

object WorkflowCallbackHelper {

    /**
     * Does nothing when detail is null; otherwise routes its url through UrlRouteHelper, which
     * decides how the page is opened.
     */
    fun toDetail(activity: Activity, detail: WorkflowDetail?) {
        detail ?: return
        WebViewControlAction.newAction()
                .setUrl(detail.url)
                .also {
                    UrlRouteHelper.routeUrl(activity, it)
                }
    }

    fun jumpDetail(activity: Activity, callbackButton: WorkflowCallbackButton) {
        if (ListUtil.isEmpty(callbackButton.actions)) {
            return
        }

        // Only the first action's requestUrl is used; any further actions in the list are ignored.
        val action = callbackButton.actions?.get(0)
        WebViewControlAction.newAction()
                .setUrl(action?.requestUrl)
                .also {
                    UrlRouteHelper.routeUrl(activity, it)
                }
    }

    fun submitAction(context: Context, action: WorkflowCallbackAction?) {
        // Returns early when the action is null or its requestUrl is empty, so no progress dialog
        // appears for such input.
        if (TextUtils.isEmpty(action?.requestUrl)) {
            return
        }

        val helper = ProgressDialogHelper(context)
        // The progress dialog is shown on the main thread while the request runs separately on the
        // IO dispatcher, both launched on the context's coroutine scope.
        context.coroutineScope.launch(Dispatchers.Main) {
            helper.show()
        }

        context.coroutineScope.launch(Dispatchers.IO) {
            // The method is matched case-insensitively: "post" sends the params as a JSON body,
            // "delete" sends no body, and any other value, including null, becomes a GET.
            val result = when (action?.method?.lowercase()) {
                "post" -> {
                    HttpURLConnectionComponent.getInstance().postHttp(action.requestUrl, Gson().toJson(action.params))
                }

                "delete" -> {
                    HttpURLConnectionComponent.getInstance().deleteHttp(action.requestUrl)
                }

                else -> {
                    HttpURLConnectionComponent.getInstance().getHttp(action?.requestUrl)
                }
            }
            Logger.e("action result ", "result = ${result?.httpStatusCode}")

            context.coroutineScope.launch(Dispatchers.Main) {
                helper.dismiss()
                // Success needs all three: status 0, HTTP 200, and a JSON body whose IsSucceed is
                // true; any other outcome shows the failure toast.
                if (result?.status == 0 && result.httpStatusCode == 200 && runCatching { JSONObject(result.result).optBoolean("IsSucceed") }.getOrDefault(false)) {
                    AtworkToast.showResToast(R.string.workflow_process_success)

                    //状态流转有延迟，所以 3 秒后再刷新数据
                    val workbenchFixedExecutor = Executors.newSingleThreadScheduledExecutor()
                    // The scheduled task first reloads workbench data from the remote side, then
                    // sends ACTION_REFRESH_DATA_LOADING as a local broadcast so listening screens
                    // reload.
                    workbenchFixedExecutor.schedule({
                        //刷新聊天列表的工作台数据
                        WorkbenchManager.checkWorkbenchRemote(true)

                        //刷新流程单张
                        val broadcastIntent = Intent("ACTION_REFRESH_DATA_LOADING")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
                    }, 3L, TimeUnit.SECONDS)
                    workbenchFixedExecutor.shutdown()
                } else {
                    AtworkToast.showResToast(R.string.workflow_process_fail)
                }
            }
        }
    }

    fun executeAlertAction(context: Context, alert: WorkflowCallbackAlert?) {
        // A null alert still shows a dialog, just with no title, content, buttons or inputs set
        // here.
        WorkflowDialog(context).apply {
            this.setTitleText(alert?.title)
            this.setContent(alert?.message)

            // Only the first two buttons are used: index 0 becomes the dead button and index 1 the
            // bright button, and any further buttons are dropped. Both buttons end in
            // onAlertAction with the dialog's two input texts.
            alert?.buttons?.forEachIndexed { index, workflowAlertButton ->
                when (index) {
                    0 -> {
                        this.setDeadBtnText(workflowAlertButton.name)
                        this.setClickDeadColorListener(object : WorkflowAlertInterface.OnDeadBtnClickListener {
                            override fun onClick(dialog: WorkflowAlertInterface, input1: String, input2: String) {
                                onAlertAction(context, workflowAlertButton, alert, input1, input2)
                            }
                        })
                        if (!TextUtils.isEmpty(workflowAlertButton.color)) {
                            // An invalid color string makes Color.parseColor throw; runCatching
                            // swallows that, so the button keeps its default color.
                            runCatching {
                                this@apply.setDeadBtnTextColor(Color.parseColor(workflowAlertButton.color))
                            }

                        }
                    }

                    1 -> {
                        this.setBrightBtnText(workflowAlertButton.name)
                        this.setClickBrightColorListener(object : WorkflowAlertInterface.OnBrightBtnClickListener {
                            override fun onClick(dialog: WorkflowAlertInterface, input1: String, input2: String) {
                                onAlertAction(context, workflowAlertButton, alert, input1, input2)
                            }

                        })
                        if (!TextUtils.isEmpty(workflowAlertButton.color)) {
                            runCatching {
                                this@apply.setBrightBtnTextColor(Color.parseColor(workflowAlertButton.color))
                            }

                        }
                    }
                }
            }

            // Only the first two input fields are shown, mapped in order to input1 and input2,
            // which are the texts the click listeners receive.
            alert?.inputFields?.forEachIndexed { index, workflowInput ->
                when (index) {
                    0 -> {
                        this.showInput1()
                        this.setInputHint1(workflowInput.hint)
                    }

                    1 -> {
                        this.showInput2()
                        this.setInputHint2(workflowInput.hint)
                    }
                }
            }
        }.show()
    }

    internal fun onAlertAction(context: Context, workflowAlertButton: WorkflowAlertButton, alert: WorkflowCallbackAlert, input1: String, input2: String) {
        // A button without a requestId, or whose requestId matches no entry, gets a null action. A
        // submit with a null action then returns without a request, and a jump opens a web view
        // with a null url.
        val action = if (!TextUtils.isEmpty(workflowAlertButton.requestId)) {
            alert.workflowCallbackAction?.firstOrNull { it.requestId == workflowAlertButton.requestId }
        } else null
        // Action types other than submit and jump do nothing.
        when (workflowAlertButton.actionType.lowercase()) {
            "submit" -> {
                // This check must run before submitAction because it writes the entered inputs
                // into action.params, which submitAction serialises for a POST.
                if (isInputRequireNotMatch(alert, action, input1, input2)) {
                    AtworkToast.showResToast(R.string.please_input_nessary_field)
                    return
                }
                submitAction(context, action)
            }

            "jump" -> {
                // Opens WebViewActivity directly instead of routing through UrlRouteHelper as
                // toDetail does.
                context.startActivity(WebViewActivity.getIntent(context, WebViewControlAction.newAction().setUrl(action?.requestUrl)))
            }
        }
    }

    /**
     * Returns true as soon as a required field, checked in index order, is empty; non-empty inputs
     * are put into params under the field's inputKey. Example: with fields [a required, b
     * optional], input1 "x" and input2 "" give false and params gains a = "x". With input1 "" it
     * returns true before anything is written. Inputs written before a later required check fails
     * stay in params.
     */
    private fun isInputRequireNotMatch(alert: WorkflowCallbackAlert, action: WorkflowCallbackAction?, input1: String, input2: String): Boolean {
        if (ListUtil.isEmpty(alert.inputFields)) {
            return false
        }
        alert.inputFields.forEachIndexed { index, workflowInput ->
            when (index) {
                0 -> {
                    if (workflowInput.require && TextUtils.isEmpty(input1)) {
                        return true
                    } else {
                        if (!TextUtils.isEmpty(input1)) {
                            action?.params?.put(workflowInput.inputKey, input1)
                        }
                    }
                }

                1 -> {
                    if (workflowInput.require && TextUtils.isEmpty(input2)) {
                        return true
                    } else {
                        if (!TextUtils.isEmpty(input2)) {
                            action?.params?.put(workflowInput.inputKey, input2)
                        }
                    }
                }
            }
        }
        // Fields past the second are neither checked nor copied into params.
        return false
    }
}
