/*
 * Shows a dialog listing every displayable federation as a row, keeps one row selected, saves that
 * choice, and on confirm opens the chosen federation's main screen. onCreateView inflates the
 * binding and registers a local broadcast receiver. onDestroyView unregisters the receiver and
 * clears the binding, so the binding is only usable between those two calls. initUI builds the
 * rows into itemViewMap, keyed by serialNo. The confirm handler walks that map to find the
 * selected row, first initialising the federation user on the IO dispatcher if needed.
 */
package com.selnotro.atwork.modules.federation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDialogFederationSwitchPopBinding
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.federation.isInitialized
import com.selnotro.atwork.modules.federation.isNotInitialized
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.component.FederationSwitchPopItemView
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.getCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FederationSwitchPopDialogFragment : BasicUIDialogFragment() {
    private var _binding: FragmentDialogFederationSwitchPopBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Keyed by serialNo, so the receiver and the confirm handler only see the last row added for
     * any given number.
     */
    private val itemViewMap = mutableMapOf<String, FederationSwitchPopItemView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogFederationSwitchPopBinding.inflate(inflater, container, false)
        // Registration is paired with the unregister call in onDestroyView, so no refresh reaches
        // rows after their view is gone.
        LocalBroadcastManager.getInstance(appContext)
            .registerReceiver(messageRefreshBroadcastReceiver, IntentFilter().apply {
                addAction("EVENT_CHAT_MESSAGE_REFRESH")
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        registerListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(appContext)
            .unregisterReceiver(messageRefreshBroadcastReceiver)
        _binding = null
    }

    private val messageRefreshBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(
                    "EVENT_CHAT_MESSAGE_REFRESH", ignoreCase = true
                )
            ) {
                // Each row re-reads its own data, since the broadcast carries nothing
                // row-specific.
                itemViewMap.values.forEach {
                    it.refresh()
                }
            }
        }
    }

    private fun initUI(view: View) {
        binding.tvTitle.setText(R.string.cross_enterprise_chat_channels)

        val context = view!!.context
        // A null result adds no rows, and confirm then does nothing. The index is only used to
        // pick a default selection.
        FederationManager.queryDisplayAllFederationsOrNull(context)?.forEachIndexed { index, federation ->
            val itemView = FederationSwitchPopItemView(context)
            itemView.setSerialNo(federation.serialNo)

            val federationSelectSerialNo =
                PersonalShareInfo.getInstance().getFederationSelectSerialNo(context)

            // With no stored choice, the row at index 0 is selected. If "B" was stored, only the
            // row whose serialNo is "B" is selected, and no row is selected when nothing matches.
            if(federationSelectSerialNo.isEmpty()) {
                // 当联邦组织选择信息为空时，选择第一个
                if(index == 0) {
                    itemView.setSelect(true)
                }
            } else {
                // 当已选择过联邦组织时，选择与联邦组织选择信息相同的联邦组织
                if(itemView.getSerialNo() == PersonalShareInfo.getInstance().getFederationSelectSerialNo(context)) {
                    itemView.setSelect(true)
                }
            }

            itemView.refresh(federation)
            // Lets a row close the dialog by itself, without going through confirm.
            itemView.dismissHandler = {
                dismiss()
            }

            itemViewMap[federation.serialNo] = itemView
            binding.llItemList.addView(itemView)

            // Clearing every row before selecting this one keeps exactly one row selected. The
            // choice is saved at once, so it sticks even if the dialog is closed without
            // confirming.
            itemView.setOnClickListener {
                itemView.let { (it as FederationSwitchPopItemView) }.run {
                    itemViewMap.forEach { (_, item) ->
                        item.setSelect(false)
                    }
                    setSelect(true)
                    PersonalShareInfo.getInstance()
                        .setFederationSelectSerialNo(
                            context,
                            getSerialNo()
                        )
                }
            }
        }
    }

    private fun registerListener() {
        binding.tvConfirm.setOnClickListener {
            // Every row whose mSelectStatus is true is routed; under the single-selection rule
            // above that is at most one.
            dismiss()

            itemViewMap.forEach { (_, item) ->
                if(item.mSelectStatus) {
                    val federation = item.federation
                    // An initialised federation opens directly, an uninitialised one is
                    // initialised first, and one matching neither check is ignored.
                    if (isInitialized(federation, requireContext())) {
                        routeFederationMainActivity(federation)
                    } else if (isNotInitialized(federation, requireContext())) {
                        initializedLoginFederationUser(federation)
                    }
                }
            }
        }
        // Tapping outside the dialog body closes the dialog.
        binding.llRoot.setOnClickListener {
            dismiss()
        }
        // This empty listener consumes taps inside the dialog body, so they do not reach llRoot
        // and close the dialog.
        binding.llDialog.setOnClickListener {
        }
    }

    /**
     * Wraps the blocking initialisation as a one-value flow that runs on IO. Navigation in onEach
     * happens only after it succeeds. Any error goes to ErrorHandleUtil, and no screen is opened.
     */
    private fun initializedLoginFederationUser(federation: Federation) {
        val context = requireContext();
        {
            FederationUserManager.initializedLoginFederationUserSync(context, federation)
        }.asFlow().flowOn(Dispatchers.IO).onStart {}.onEach {
            routeFederationMainActivity(federation, context)
        }.catch {
            ErrorHandleUtil.handleError(it)
        }.launchIn(context.getCoroutineScope())
    }

    private fun routeFederationMainActivity(federation: Federation, context: Context = requireContext()) {
        FederationMainActivity.startActivityByPushAnimation(context, federation)
    }
}
