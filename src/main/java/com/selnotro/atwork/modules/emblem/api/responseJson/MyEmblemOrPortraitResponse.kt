/*
 * Maps the my-emblem list reply: its "result" array becomes MyEmblem items, which stay empty when
 * the field is absent.
 */
package com.selnotro.atwork.modules.emblem.api.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class MyEmblemOrPortraitResponse(
    @SerializedName("result")
    var myEmblemList: List<MyEmblem> = arrayListOf()
) : BasicResponseJSON()
