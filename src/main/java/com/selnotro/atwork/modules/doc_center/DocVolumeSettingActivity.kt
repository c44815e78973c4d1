/*
 * Hosts the volume-setting fragment and passes the launch extras to it as arguments. It keeps a
 * reference to the fragment so that a back press tells the fragment first, before the default back
 * handling runs.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.setting.VolumeSettingFragment

class DocVolumeSettingActivity : SingleFragmentActivity() {
    private var bundle: Bundle? = null
    /**
     * Assigned only in createFragment; onBackPressed needs it to be set already.
     */
    private lateinit var fragment: VolumeSettingFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        fragment = VolumeSettingFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onBackPressed() {
        // Called before super so the fragment can act while the activity is still open.
        fragment.onBackPress()
        super.onBackPressed()
    }
}
