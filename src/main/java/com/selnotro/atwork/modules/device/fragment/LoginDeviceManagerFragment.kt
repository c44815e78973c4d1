/*
 * Lists the devices the login user has logged in from, fetched anew each time the screen shows; a
 * tap opens the device's detail.
 */
package com.selnotro.atwork.modules.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.device.model.response.QueryLoginDevicesInfoResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.databinding.FragmentLoginDeviceManagerBinding
import com.selnotro.atwork.infrastructure.model.device.LoginDeviceInfo
import com.selnotro.atwork.modules.device.activity.LoginDeviceDetailActivity
import com.selnotro.atwork.modules.device.adapter.LoginDeviceAdapter
import com.selnotro.atwork.modules.device.service.LoginDeviceService
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list on screen is the devices field itself. The adapter holds that list by reference, and
 * refreshDevices refills it in place before notifying. Because of this, the field is never
 * reassigned: a new list would be invisible to the adapter.
 */
class LoginDeviceManagerFragment : BackHandledFragment() {

    /**
     * Binds the layout inflated in onCreateView, so it is only read once the view exists, from
     * onViewCreated on.
     */
    val binding by binding(FragmentLoginDeviceManagerBinding::bind)

    internal val devices = ArrayList<LoginDeviceInfo>()

    private lateinit var adapter: LoginDeviceAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_device_manager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.login_device_manager)
        binding.vTitleBar.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The adapter gets the same devices list. The tap callback receives the tapped
        // LoginDeviceInfo and opens its detail screen.
        adapter = LoginDeviceAdapter(devices) {
            startActivity(LoginDeviceDetailActivity.getIntent(requireContext(), it))
        }
        binding.rvDeviceList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDeviceList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every resume, so changes made on the detail screen, such as
        // a rename or a removal, show when the user comes back.
        refreshDevices()
    }

    private fun refreshDevices() {
        // The blocking call runs with the application context, not the fragment's own context.
        val context = requireContext().applicationContext
        // Tied to the view's lifecycle, so the coroutine is cancelled with the view and never
        // writes into a destroyed binding or adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            val httpResult = withContext(ioDispatcher) { LoginDeviceService.queryLoginDevices(context) }
            // On failure the list keeps what it showed before, and the error code and message go
            // to ErrorHandleUtil.
            if (!httpResult.isRequestSuccess) {
                val e = NetworkHttpResultErrorHandler.toException(httpResult)
                ErrorHandleUtil.handleError(e.errorCode, e.errorMsg)
                return@launch
            }
            // Clearing first makes a refetch replace the rows instead of appending them. A null
            // devices field in the response leaves the list empty.
            devices.clear()
            (httpResult.resultResponse as QueryLoginDevicesInfoResponse).devices?.let { devices.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The title-bar back button and this override both close the host with finish().
     */
    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
