/*
 * Opens the document settings screen as a single DocSettingsFragment; the launch intent carries no
 * extras.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.setting.DocSettingsFragment

/**
 * 文档设置
 */
class DocSettingsActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = DocSettingsFragment()

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, DocSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
