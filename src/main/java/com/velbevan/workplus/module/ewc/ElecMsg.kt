/*
 * Gson model that pairs the zh_cn and en messages, each defaulting to a new Msg.
 */
package com.velbevan.workplus.module.ewc

import com.google.gson.annotations.SerializedName

class ElecMsg(@SerializedName("zh_cn") var zhMsg: Msg = Msg(), @SerializedName("en") var enMsg: Msg = Msg())
