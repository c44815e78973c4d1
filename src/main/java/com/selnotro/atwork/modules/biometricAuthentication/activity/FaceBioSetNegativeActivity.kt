/*
 * Runs a face-capture step used to set or update a face photo. onCreate reads the Mode and starts
 * the capture at once. onActivityResult uploads a successful capture as the face photo; any
 * other outcome is passed straight back to the caller and the activity finishes. The two finish
 * helpers report to the caller: success returns RESULT_OK with a "mediaId" extra, failure returns
 * RESULT_SET_FACE_CLOUD_NEGATIVE_FAIL, and Mode picks the toast or the retry dialog. Callers start
 * it through the companion helpers, which always supply the Mode extra the activity needs.
 */
package com.selnotro.atwork.modules.biometricAuthentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.api.sdk.faceBio.aliyun.FaceBioSyncNetService
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.request.FaceBioFilmRequest
import com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response.FaceBioFileResponse
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.utils.IntentUtil

import java.io.File
import java.io.Serializable

import kotlin.jvm.JvmStatic

class FaceBioSetNegativeActivity : BaseActivity() {
    private lateinit var mode: Mode
    private lateinit var photoPath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if DATA_MODE is missing, so the activity must be started with a Mode
        // extra, as both companion starters do.
        mode = intent.getSerializableExtra(DATA_MODE) as Mode
        // The returned string is kept in photoPath, and the capture result comes back to
        // onActivityResult under REQUEST_GET_CAMERA. A recreated activity keeps its saved path.
        val savedPath = savedInstanceState?.getString(DATA_PHOTO_PATH)
        photoPath = savedPath ?: IntentUtil.camera(this, REQUEST_GET_CAMERA)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(DATA_PHOTO_PATH, photoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the capture request uploads the photo. Anything else, such as a
        // cancelled capture returning RESULT_CANCELED, is forwarded unchanged to the caller.
        if (requestCode == REQUEST_GET_CAMERA && Activity.RESULT_OK == resultCode) {
            val progress = ProgressDialogHelper(this).apply { show(false) }
            lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) {
                    FaceBioSyncNetService.setFaceBioFilm(this@FaceBioSetNegativeActivity, FaceBioFilmRequest(Base64Util.encode(File(photoPath).readBytes()),
                        Mode.NEW == mode || true == AtworkApplicationLike.getLoginUserSync()?.mCloudAuthEnabled))
                }
                progress.dismiss()
                val mediaId = (result.resultResponse as? FaceBioFileResponse)?.mediaId
                if (result.isRequestSuccess && !mediaId.isNullOrEmpty()) handleFinishOnSuccess(mediaId) else handleFinishOnError()
            }
        } else {
            setResult(resultCode)
            finish()
        }
    }

    override fun changeStatusBar() {

        StatusBarUtil.setFullScreenTransparent(this)
    }

    private fun handleFinishOnError() {
        when(mode) {
            Mode.NEW,
            Mode.UPDATE -> {
                // In both modes the user can retry, which restarts the capture and replaces
                // photoPath. The dialog ignores outside touches and the back key, so the user must
                // either retry or give up.
                AtworkAlertDialog(this, AtworkAlertDialog.Type.SIMPLE)
                        .setContent(R.string.change_face_negative_failed)
                        .setBrightBtnText(R.string.open_camera)
                        .setClickBrightColorListener {
                            photoPath = IntentUtil.camera(this, REQUEST_GET_CAMERA)
                        }.setClickDeadColorListener {
                            setResult(RESULT_SET_FACE_CLOUD_NEGATIVE_FAIL)
                            finish()
                        }.setAlertCanceledOnTouchOutside(false)
                        .setForbiddenBack()
                        .show()
            }
            else -> {
                setResult(RESULT_SET_FACE_CLOUD_NEGATIVE_FAIL)
                finish()
            }
        }
    }

    private fun handleFinishOnSuccess(mediaId: String) {
        when(mode) {
            Mode.NEW -> {
                AtworkToast.showResToast(R.string.set_face_negative_successful)
            }
            Mode.UPDATE -> {
                AtworkToast.showResToast(R.string.update_face_negative_successful)
            }
            else -> { }
        }

        // The media id is returned under the "mediaId" key, and the caller must read it with the
        // same string.
        val data = Intent()
        data.putExtra("mediaId", mediaId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun afterAgreement() {
    }

    /**
     * Serializable lets the value travel as an Intent extra through putExtra and be read back with
     * getSerializableExtra.
     */
    enum class Mode: Serializable {
        NEW,
        UPDATE
    }

    companion object {
        /**
         * Private request code for the capture step, kept apart from the public codes 1 and 2.
         */
        private const val REQUEST_GET_CAMERA = 3

        private const val DATA_PHOTO_PATH = "DATA_PHOTO_PATH"

        const val REQUEST_SET_NEGATIVE_NEW = 1
        const val REQUEST_SET_NEGATIVE_UPDATE = 2

        const val DATA_MODE = "DATA_MODE"
        /**
         * Result code returned on failure. The value -10 matches neither RESULT_OK (-1) nor
         * RESULT_CANCELED (0), so a caller can tell a failure from a cancel.
         */
        const val RESULT_SET_FACE_CLOUD_NEGATIVE_FAIL = -10


        @JvmStatic
        fun startActivity(context: Context, mode: Mode) {
            val intent = Intent(context, FaceBioSetNegativeActivity::class.java)
            intent.putExtra(DATA_MODE, mode)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, mode: Mode, request: Int) {
            with(fragment) {
                val intent = Intent(activity, FaceBioSetNegativeActivity::class.java)
                intent.putExtra(DATA_MODE, mode)
                startActivityForResult(intent, request)
            }
        }

    }

}
