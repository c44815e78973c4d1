/*
 * Shows one company page of a federation user's contact card as a vertical stack of
 * ContactInfoItemView rows. refreshData saves the user and company, clears old rows and rebuilds
 * them in a fixed order: name, job title, mobile, email. Rows whose value is missing are skipped.
 * The page title comes from the company last passed to refreshData.
 */
package com.selnotro.atwork.modules.federation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.selnotro.atwork.databinding.ItemPagerviewFederationCompanyInfoBinding
import com.selnotro.atwork.infrastructure.model.federation.FederationCompany
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.modules.contact.component.ContactInfoItemView
import com.selnotro.atwork.utils.AtworkUtil

class FederationCompanyInfoPagerView : LinearLayout {
    /**
     * Both fields stay null until refreshData runs.
     */
    private var federationUser: FederationUser? = null
    private var federationCompany: FederationCompany? = null

    private lateinit var binding: ItemPagerviewFederationCompanyInfoBinding

    constructor(context: Context): super(context) {
        binding = ItemPagerviewFederationCompanyInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ItemPagerviewFederationCompanyInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun refreshData(federationUser: FederationUser, federationCompany: FederationCompany) {
        this.federationUser = federationUser
        this.federationCompany = federationCompany
        // Clears the rows first, so calling refreshData again replaces the rows instead of adding
        // them a second time.
        binding.tabItemLayout.removeAllViews()

        // The order of these calls sets the order of the rows on screen.
        checkNameItemView()

        checkJobTitleItemView(federationCompany)

        checkMobileItemView(federationCompany)
        checkEmailItemView(federationCompany)
    }

    private fun checkJobTitleItemView(federationCompany: FederationCompany) {
        // The job-title row appears only when completeJobTitles is not empty.
        if (federationCompany.completeJobTitles.isNotEmpty()) {
            ContactInfoItemView(context).apply {
                setInfoData(AtworkUtil.getAliasI18n("职位"), federationCompany.completeJobTitles.joinToString("\n"))
                revertTvInfoValueUI()

                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                binding.tabItemLayout.addView(this, params)
            }
        }
    }

    private fun checkNameItemView() {
        // This reads the field set at the start of refreshData, so after a refresh the name row is
        // always added, even when showName is empty.
        federationUser?.let {
            ContactInfoItemView(context).apply {
                setInfoData(AtworkUtil.getAliasI18n("姓名"), it.showName)
                revertTvInfoValueUI()

                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                binding.tabItemLayout.addView(this, params)
            }
        }
    }

    private fun checkEmailItemView(federationCompany: FederationCompany) {
        // A null or empty email gives no row. When an email exists, its row also gets the email
        // listener.
        federationCompany.email?.takeIf { it.isNotEmpty() }?.let {
            ContactInfoItemView(context).apply {
                setInfoData(AtworkUtil.getAliasI18n("邮箱"), it)
                registerEmailListenerRefreshUI(it)

                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                binding.tabItemLayout.addView(this, params)
            }
        }
    }

    private fun checkMobileItemView(federationCompany: FederationCompany) {
        // Works like the email row: a null or empty mobile adds nothing, and a real number gets
        // the mobile listener.
        federationCompany.mobile?.takeIf { it.isNotEmpty() }?.let {
            ContactInfoItemView(context).apply {
                setInfoData(AtworkUtil.getAliasI18n("手机"), it)
                registerMobileListenerAndRefreshUI(it)

                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                binding.tabItemLayout.addView(this, params)
            }
        }
    }

    fun getViewTitle(): String {
        // Returns an empty string until refreshData has given the view a company.
        return federationCompany?.showName ?: ""
    }

}
