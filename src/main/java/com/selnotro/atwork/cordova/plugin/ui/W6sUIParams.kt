package com.selnotro.atwork.cordova.plugin.ui

import androidx.annotation.Keep

//ui参数实体定义
@Keep
open class W6sUIParams {
}
