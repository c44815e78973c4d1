/*
 * Supplies vote page URLs. Each getter asks DomainSettingsManager for a vote base URL and, when it
 * is non-empty, appends a fixed path segment to it; otherwise it returns the value stored by parse
 * or assignment.
 */
package com.selnotro.atwork.infrastructure.support

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksVote
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper

class VoteConfig : BaseConfig() {

    var creatorUrl: String? = null
        get() {
            // The base URL always wins, so a value stored by parse is returned only while the base
            // URL is empty.
            if (!StringUtils.isEmpty(DomainSettingsManager.getInstance().getVoteBasicApiUrl())) {
                return UrlHandleHelper.addPathInfo(DomainSettingsManager.getInstance().getVoteBasicApiUrl(), "creator")
            }
            return field
        }

    var myVoteUrl: String? = null
        get() {
            if (!StringUtils.isEmpty(DomainSettingsManager.getInstance().getVoteBasicApiUrl())) {
                return UrlHandleHelper.addPathInfo(DomainSettingsManager.getInstance().getVoteBasicApiUrl(), "myvote")
            }
            return field
        }

    /**
     * parse never sets joinUrl, so without a base URL it returns null unless assigned.
     */
    var joinUrl: String? = null
        get() {
            if (!StringUtils.isEmpty(DomainSettingsManager.getInstance().getVoteBasicApiUrl())) {
                return UrlHandleHelper.addPathInfo(DomainSettingsManager.getInstance().getVoteBasicApiUrl(), "joinVote")
            }
            return field
        }

    override fun parse() {
        var beeWorksVote: BeeWorksVote? = BeeWorks.getInstance().config.beeWorksVote
        if (beeWorksVote != null) {
            creatorUrl = beeWorksVote.creatorUrl
            myVoteUrl = beeWorksVote.myvoteUrl
        }
    }
}
