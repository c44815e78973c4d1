/*
 * Settings screen whose title bar shows the check-size title, with a back arrow that finishes the
 * host activity. A check-space entry opens the space-check screen through an explicit component
 * built from the app's package name and a fixed class name string. Views are looked up by id in
 * onViewCreated before the listeners that use them are attached.
 */
package com.prirator.ui.setting

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.prirator.R
import com.prirator.databinding.FragmentDocSettingBinding
import com.prirator.ui.DocsCenterBaseFragment

class DocSettingsFragment : DocsCenterBaseFragment(R.layout.fragment_doc_setting) {
    val binding: FragmentDocSettingBinding by binding(FragmentDocSettingBinding::bind)
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvChecSpace: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
    }

    private fun initView(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.setText(getString(R.string.doc_check_size))

        tvChecSpace = view.findViewById(R.id.tv_check_space)
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            // The safe call makes this a no-op when the fragment is no longer attached to an
            // activity.
            lifecycleActivity?.finish()
        }
        tvChecSpace.setOnClickListener {
            val intent = Intent()
            // The target is named only by string, so there is no compile-time check; if no such
            // activity is declared, startActivity throws ActivityNotFoundException.
            val componentName = ComponentName(AppUtil.getPackageName(context), "com.selnotro.atwork.modules.doc_center.DocSettingCheckSpaceActivity")
            intent.component = componentName
            startActivity(intent)
        }
    }
}
