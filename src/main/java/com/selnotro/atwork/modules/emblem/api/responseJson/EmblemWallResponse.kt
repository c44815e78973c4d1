/*
 * Maps the emblem wall reply: the "result" array becomes a list of Emblem, which stays empty when
 * the field is absent.
 */
package com.selnotro.atwork.modules.emblem.api.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.module.emblem.Emblem

class EmblemWallResponse(
    @SerializedName("result")
    val emblemWallList: List<Emblem> = arrayListOf()
) : BasicResponseJSON()
