/*
 * Single-fragment screen hosting TakePhotoFragment: the launch intent's extras, which carry
 * TakePhotoParams, become the fragment's arguments, and activity results are relayed to that
 * fragment.
 */
package com.velbevan.workplus.module.plugin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velbevan.workplus.module.plugin.TakePhotoParams
import com.velbevan.workplus.module.plugin.fragment.TakePhotoFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class TakePhotoActivity : SingleFragmentActivity() {

    private var bundle: Bundle? = null

    /**
     * Assigned only in createFragment; onActivityResult throws if that has not run yet.
     */
    private lateinit var fragment: TakePhotoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the launch extras so createFragment can hand them on unchanged.
        bundle = intent.extras
    }

    override fun createFragment(): Fragment =
        TakePhotoFragment().also {
            it.arguments = bundle

            fragment = it
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Relays every result, without filtering on request code, so the fragment sees results of
        // activities it started through this host.
        fragment.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        fun getIntent(activity: Activity, takePhotoParams: TakePhotoParams) =
            Intent(activity, TakePhotoActivity::class.java).also {
                // Stored as a Parcelable under the key the fragment reads from its arguments.
                it.putExtra(INTENT_TAKE_PHOTO_PARAMS, takePhotoParams)
            }


    }
}
