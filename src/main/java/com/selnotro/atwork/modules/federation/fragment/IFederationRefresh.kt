/*
 * A tab of the federation main screen that shows one federation's data and reloads it when the user
 * switches to another federation.
 */
package com.selnotro.atwork.modules.federation.fragment

import com.selnotro.atwork.infrastructure.model.federation.Federation

interface IFederationRefresh {

    fun refreshFederation(federation: Federation)
}
