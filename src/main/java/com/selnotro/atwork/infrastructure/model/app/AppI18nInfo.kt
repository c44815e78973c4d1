package com.selnotro.atwork.infrastructure.model.app

import com.selnotro.atwork.infrastructure.model.i18n.CommonI18nInfoData
import com.google.gson.annotations.SerializedName

//应用多语言信息
class AppI18nInfo(
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("category_en_name")
    var categoryEnName: String? = null,
    @SerializedName("category_tw_name")
    var categoryTwName: String? = null): CommonI18nInfoData() {

}
