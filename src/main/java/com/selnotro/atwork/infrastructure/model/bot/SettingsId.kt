/*
 * The id of a bot's settings record: an id in a domain, like any other id pair.
 */
package com.selnotro.atwork.infrastructure.model.bot

import com.selnotro.atwork.infrastructure.model.CommonId

typealias SettingsId = CommonId
