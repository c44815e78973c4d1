/*
 * The face recognition settings: the switch of face login (the login user's cloud face auth), a row
 * to take a new face photo, and a row to try the face camera. The switch asks the server first and
 * shows the new state only once it has agreed.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.faceBio.aliyun.FaceBioSyncNetService
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentFaceBioSettingsBinding
import com.selnotro.atwork.infrastructure.model.face.aliyun.request.FaceBioAuthToggleRequest
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricCameraActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioSetNegativeActivity
import com.selnotro.atwork.modules.biometricAuthentication.adapter.FaceBioSettingListAdapter
import com.selnotro.atwork.modules.biometricAuthentication.model.FaceBioSetting
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen's rows are fixed at construction, and the view is rebuilt from the same fields each
 * time onCreateView runs, so the adapter and row list outlive any one view.
 */
class FaceBioSettingFragment : BackHandledFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so late callbacks must test _binding instead.
     */
    private var _binding: FragmentFaceBioSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * The adapter shows the rows in this order, and both click handlers map a position back
     * through settings[position]. Reordering this list therefore moves what each row does along
     * with its place.
     */
    private val settings = listOf(FaceBioSetting.FACE_LOGIN, FaceBioSetting.CHANGE_FACE_NEGATIVE, FaceBioSetting.EXPERIENCE_FACE)

    private val adapter = FaceBioSettingListAdapter(settings)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFaceBioSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBiometricAuthentication.titleBarCommonTitle.setText(R.string.bio_face_title)
        binding.titleBiometricAuthentication.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.rvSettingList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSettingList.adapter = adapter

        // Only the FACE_LOGIN row acts on its switch. Until the login user has loaded,
        // adapter.loginUser is null and the click does nothing.
        adapter.onclickSwitch = { _, position ->
            if (FaceBioSetting.FACE_LOGIN == settings[position]) {
                adapter.loginUser?.let { toggleFaceLogin(it) }
            }
        }
        // Rows other than the two that open a screen, FACE_LOGIN among them, ignore body clicks.
        // The face login row is driven by its switch alone.
        adapter.setOnItemClickListener { _, _, position ->
            when (settings[position]) {
                FaceBioSetting.CHANGE_FACE_NEGATIVE -> FaceBioSetNegativeActivity.startActivityForResult(this, FaceBioSetNegativeActivity.Mode.UPDATE, REQUEST_FACE_NEGATIVE)
                FaceBioSetting.EXPERIENCE_FACE -> BiometricCameraActivity.startActivityForResult(this, REQUEST_EXPERIENCE_FACE, 1)
                else -> {}
            }
        }

        // The user arrives asynchronously and may come after the view is gone, hence the _binding
        // check below. Once set, the adapter has the user to render the switch state from.
        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                if (null == _binding) {
                    return
                }
                adapter.loginUser = user
                adapter.notifyDataSetChanged()
            }

            // On failure loginUser stays null, so the face login switch stays inert.
            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleError(errorCode, errorMsg)
            }
        })
    }

    /**
     * The request asks for the opposite of the user's current flag. The local flag changes only
     * after the server agrees, so the switch never shows an unconfirmed state. For example, with
     * mCloudAuthEnabled false the request carries true; on success the flag becomes true and the
     * rows redraw, and on failure both stay as they were.
     */
    private fun toggleFaceLogin(user: User) {
        val enabled = !user.mCloudAuthEnabled
        // Tied to the view's lifecycle, so the coroutine is cancelled with the view and does not
        // touch the adapter afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                FaceBioSyncNetService.faceBioAuthToggle(requireContext(), FaceBioAuthToggleRequest(enabled))
            }
            if (result.isRequestSuccess) {
                user.mCloudAuthEnabled = enabled
                adapter.notifyDataSetChanged()
            } else {
                // Prefers the status and message from the response body, falling back to the HTTP
                // status code and the transport error when there is no body.
                ErrorHandleUtil.handleError(result.resultResponse?.status ?: result.httpStatusCode, result.resultResponse?.message ?: result.error)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Distinct request codes tell the two started screens' results apart.
         */
        private const val REQUEST_FACE_NEGATIVE = 1
        private const val REQUEST_EXPERIENCE_FACE = 2
    }
}
