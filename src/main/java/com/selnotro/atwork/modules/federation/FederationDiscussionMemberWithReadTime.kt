/*
 * Extends a federation discussion member with a mutable read time, defaulting to -1, which the
 * getReadTime override returns.
 */
package com.selnotro.atwork.modules.federation

import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussionMember

class FederationDiscussionMemberWithReadTime(
    federationId: String,
    federationUserId: String,
    name: String,
    avatarMedia: String? = null,
    pinyin: String?,
    initial: String?,
    sourceDomainId: String,
    sourceUserId: String,
    var _readTime: Long = -1
): FederationDiscussionMember(federationId, federationUserId, name, avatarMedia, pinyin, initial, sourceDomainId, sourceUserId) {
    /**
     * Returns the value held in _readTime, so callers can change it after construction.
     */
    override fun getReadTime(): Long {
        return _readTime
    }
}
