/*
 * Builds a chat-detail feature from an app bundle, copying its display fields and packing its
 * launch identifiers into a definition.
 */
package com.selnotro.atwork.infrastructure.model.chatDetail

import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.w6s.ctxApp

/**
 * Only delegates to transfer, so both call styles give the same feature.
 */
fun AppBundles.transferDiscussionFeature(): ChatDetailFeature {
    return transfer(this)
}

fun transfer(appBundles: AppBundles): ChatDetailFeature {
    // Owner is DomainApp or OrgApp, chosen by the bundle's domain flag; tags always hold the
    // single entry "1".
    return ChatDetailFeature(
        key = appBundles.mBundleId,
        name = appBundles.getTitleI18n(ctxApp),
        icon = appBundles.avatar,
        owner = if(appBundles.mIsDomainApp) "DomainApp" else "OrgApp",
        false,
        tags = mutableListOf("1"),
        definition = run {
            val discussionDefinition = ChatDetailDefinition(
                mInitUrl = appBundles.mInitUrl,
                appId = appBundles.appId,
                domainId = appBundles.domainId,
                bundleId = appBundles.mBundleId,
                orgId = appBundles.mOrgId
            )
            discussionDefinition
        },
        -1
    )
}
