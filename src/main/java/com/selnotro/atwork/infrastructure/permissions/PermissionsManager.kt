/*
 * Asks for runtime permissions only when some are not held yet, and reports the outcome to a
 * PermissionsResultAction. The request goes through a headless fragment added to the screen, so
 * the screen itself need not pass the results on.
 */
package com.selnotro.atwork.infrastructure.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Singleton with a private constructor, so getInstance is the only way in. It keeps no per-request
 * state: each request's permissions and action live in their own PermissionRequestFragment.
 */
class PermissionsManager private constructor() {

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * A null activity drops the request, and action is never called. When nothing is missing,
     * onGranted runs at once on the calling thread and no dialog appears.
     */
    fun requestPermissionsIfNecessaryForResult(activity: Activity?, permissions: Array<String>, action: PermissionsResultAction?) {
        activity ?: return
        // Only permissions not yet held are asked for. For example, asking for CAMERA and
        // RECORD_AUDIO while CAMERA is held sends only RECORD_AUDIO.
        val missing = permissions.filterNot { hasPermission(activity, it) }
        if (missing.isEmpty()) {
            action?.onGranted()
            return
        }
        if (activity is FragmentActivity) {
            request(activity.supportFragmentManager, missing, action)
        } else {
            // A plain Activity gets no request fragment, so the result goes to the activity's own
            // onRequestPermissionsResult and action is not called from this class.
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    fun requestPermissionsIfNecessaryForResult(fragment: Fragment?, permissions: Array<String>, action: PermissionsResultAction?) {
        // A fragment without a context is not attached, so the request is dropped without calling
        // action.
        val context = fragment?.context ?: return
        val missing = permissions.filterNot { hasPermission(context, it) }
        if (missing.isEmpty()) {
            action?.onGranted()
            return
        }
        // Using childFragmentManager ties the request fragment to this fragment's lifecycle rather
        // than the activity's.
        request(fragment.childFragmentManager, missing, action)
    }

    private fun request(fragmentManager: FragmentManager, permissions: List<String>, action: PermissionsResultAction?) {
        val requestFragment = PermissionRequestFragment()
        requestFragment.permissions = permissions.toTypedArray()
        requestFragment.action = action
        // The fragment has no view and no tag. commitAllowingStateLoss lets the add go through
        // even after the host has saved its state, and the request is sent once the fragment
        // reaches onStart.
        fragmentManager.beginTransaction().add(requestFragment, null).commitAllowingStateLoss()
    }

    /**
     * Asks once it is attached, reports, and removes itself.
     */
    class PermissionRequestFragment : Fragment() {

        internal var permissions: Array<String> = emptyArray()
        internal var action: PermissionsResultAction? = null
        /**
         * Holds what was actually sent, so an empty result can still name a permission to
         * onDenied.
         */
        private var requested: Array<String> = emptyArray()

        override fun onStart() {
            super.onStart()
            // Empty when nothing was handed in or an earlier onStart already sent the request;
            // either way the fragment only removes itself.
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
            requested = permissions
            // Cleared so that a later onStart does not ask a second time.
            permissions = emptyArray()
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Results for other request codes are ignored, and the fragment stays attached.
            if (requestCode != REQUEST_CODE) {
                return
            }
            // Finds the index of the first permission not granted. For example, results [GRANTED,
            // DENIED] give 1, so onDenied receives the second name.
            val denied = permissions.indices.firstOrNull { grantResults.getOrNull(it) != PackageManager.PERMISSION_GRANTED }
            // An empty result array counts as a refusal and reports the first requested
            // permission, so action always hears back.
            if (grantResults.isEmpty()) {
                requested.firstOrNull()?.let { action?.onDenied(it) }
            } else if (denied == null) {
                action?.onGranted()
            } else {
                action?.onDenied(permissions[denied])
            }
            // The action is released before removal, so the detached fragment no longer refers to
            // it.
            action = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x5150

        private val sInstance = PermissionsManager()

        @JvmStatic
        fun getInstance(): PermissionsManager = sInstance
    }
}
