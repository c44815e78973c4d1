/*
 * Shows two tabs for checking document spaces, one DocSettingCheckSpaceFragment per type string,
 * "employee" and "custom and org". It uses the same tab-title resource as the document-ops screen
 * and hides the transfer-list and more icons. An organization switch is sent to both tabs.
 */
package com.selnotro.atwork.modules.doc_center

import android.view.View

import androidx.fragment.app.Fragment

import com.selnotro.atwork.R
import com.prirator.ui.setting.DocSettingCheckSpaceFragment

import java.util.ArrayList

class DocSettingCheckSpaceActivity : DocCenterBaseActivity() {
    private val fragmentList = arrayListOf<DocSettingCheckSpaceFragment>()

    override fun initViews() {
        ivTransferList?.visibility = View.INVISIBLE
        ivMore?.visibility = View.INVISIBLE
    }

    override fun initListener() {

    }

    override fun getActivityLayout() = R.layout.activity_doc_setting_check_space

    override fun getTabTitleList(): ArrayList<String> {
        val titleList = arrayListOf<String>()
        resources.getStringArray(R.array.name_doc_check_space_tab_title).map {
            titleList.add(it)
        }
        return titleList
    }

    override fun initFragments() {
        // The type string picks which spaces a tab shows, and list order gives tab order.
        fragmentList.add(DocSettingCheckSpaceFragment(checkType = "employee"))
        fragmentList.add(DocSettingCheckSpaceFragment(checkType = "custom and org"))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFragmentList(): MutableList<Fragment> {
        // Returns the same list instance, not a copy.
        return fragmentList as MutableList<Fragment>
    }

    override fun onOrgSwitch() {
        // Each tab reloads for currentSelectedOrgCode.
        fragmentList.forEach {
            it.onOrganizationSwitched(currentSelectedOrgCode)
        }
    }


}
