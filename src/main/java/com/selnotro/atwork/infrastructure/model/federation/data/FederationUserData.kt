/*
 * A federation user as the federation server returns it and the client stores it (a row's JSON),
 * and the conversions between it, the flat user data of discussion members, and the FederationUser
 * the screens use.
 */
package com.selnotro.atwork.infrastructure.model.federation.data

import com.selnotro.atwork.infrastructure.model.federation.FederationBaseUser
import com.selnotro.atwork.infrastructure.model.federation.FederationUser

class FederationUserData(
    federalId: String,
    federalUserId: String,
    sourceDomainId: String,
    sourceUserId: String,
    name: String,
    avatar: String?,
    pinyin: String?,
    initial: String?,
    companies: List<FederationCompanyData>? = null
) : FederationFlatUserData(federalId, federalUserId, sourceDomainId, sourceUserId, name, avatar, pinyin, initial, companies) {

    /**
     * A user the server really found: it has its federation and user ids.
     */
    fun isLegal(): Boolean = !federalId.isNullOrEmpty() && !federalUserId.isNullOrEmpty()
}

fun FederationFlatUserData.toFederationUser(): FederationUser = FederationUser(
    federationId = federalId,
    federationUserId = federalUserId,
    name = name ?: "",
    pinyin = pinyin,
    initial = initial,
    avatarMedia = avatar,
    sourceDomainId = sourceDomainId ?: "",
    sourceUserId = sourceUserId ?: "",
    companies = companies?.map { it.toFederationCompany() }
)

fun FederationUser.toFederationUserData(): FederationUserData = FederationUserData(
    federalId = federationId,
    federalUserId = federationUserId,
    sourceDomainId = sourceDomainId,
    sourceUserId = sourceUserId,
    name = name,
    avatar = avatarMedia,
    pinyin = pinyin,
    initial = initial,
    companies = companies?.map { it.toFederationCompanyData() }
)

fun FederationBaseUser.toFederationFlatUserData(): FederationFlatUserData = FederationFlatUserData(
    federalId = federationId,
    federalUserId = federationUserId,
    sourceDomainId = sourceDomainId,
    sourceUserId = sourceUserId,
    name = name,
    avatar = avatarMedia,
    pinyin = pinyin,
    initial = initial,
    companies = (this as? FederationUser)?.companies?.map { it.toFederationCompanyData() }
)
