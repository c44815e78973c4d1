/*
 * Response wrapping a list of ServiceColumn under the result key, defaulting to an empty list when
 * nothing is supplied.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.model.app.ServiceColumn
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class ServiceColumnsResp(@SerializedName("result") val result: List<ServiceColumn> = arrayListOf()) : BasicResponseJSON()
