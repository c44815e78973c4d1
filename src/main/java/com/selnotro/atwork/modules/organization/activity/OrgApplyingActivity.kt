/*
 * For an admin of several organisations: lists the organisations whose join applications they
 * handle; tapping one opens that organisation's applications page.
 */
package com.selnotro.atwork.modules.organization.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.databinding.FragmentOrgApplyingBinding
import com.selnotro.atwork.databinding.ListItemApplyingOrgBinding
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.support.AtworkBaseActivity

/**
 * Built with only an Intent from getIntent; the list stays empty until queryLoginAdminOrg answers,
 * and a tap only opens the page for an organisation already loaded into the list.
 */
class OrgApplyingActivity : AtworkBaseActivity() {

    private lateinit var binding: FragmentOrgApplyingBinding

    /**
     * The adapter is given this same list, so the query callback refills it in place and then
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    private val organizations = arrayListOf<Organization>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentOrgApplyingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.applyingOrgTitle.titleBarCommonTitle.setText(R.string.apply_organization)
        binding.applyingOrgTitle.titleBarCommonBack.setOnClickListener { finish() }

        // Resource id 0 is passed because getView always supplies its own row from
        // ListItemApplyingOrgBinding and never uses ArrayAdapter's default inflation.
        val adapter = object : ArrayAdapter<Organization>(this, 0, organizations) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is rebound rather than inflated again; this works because every
                // row handed out here is the root of a ListItemApplyingOrgBinding.
                val row = convertView?.let { ListItemApplyingOrgBinding.bind(it) }
                    ?: ListItemApplyingOrgBinding.inflate(layoutInflater, parent, false)
                row.chatItemTitle.text = organizations[position].getNameI18n(context)
                return row.root
            }
        }
        binding.lwApplyingOrg.adapter = adapter
        binding.lwApplyingOrg.setOnItemClickListener { _, _, position, _ ->
            val applyUrl = String.format(UrlConstantManager.getInstance().applyOrgsUrl, organizations[position].mOrgCode, AtworkConfig.DOMAIN_ID)
            startActivity(WebViewActivity.getIntent(this, WebViewControlAction.newAction().setUrl(applyUrl).setNeedShare(false)))
        }

        OrganizationManager.getInstance().queryLoginAdminOrg(this, object : OrganizationManager.OnQueryLoginAdminOrgSyncListener {
            override fun onSuccess(orgCodeList: MutableList<String>) {
                organizations.clear()
                // Codes for which getOrganizationSyncByOrgCode gives null are dropped by
                // mapNotNull, so the list can be shorter than orgCodeList; clearing first makes a
                // repeated callback replace the list rather than append to it.
                organizations.addAll(orgCodeList.mapNotNull { OrganizationManager.getInstance().getOrganizationSyncByOrgCode(this@OrgApplyingActivity, it) })
                adapter.notifyDataSetChanged()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, OrgApplyingActivity::class.java)
    }
}
