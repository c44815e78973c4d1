package com.selnotro.atwork.modules.group.module

import android.os.Parcelable
import com.selnotro.atwork.modules.route.action.RouteAction

/**
 * 标准 选择联系人 路由, 负责设定 最大限制 和 自定义行为
 */
abstract class SelectToHandleAction(
    /**
     * 最大限制
     */
    var max: Int = -1,

    /**
     * 外界自行做控制
     */
    var hideLoading: Boolean = false
): RouteAction(), Parcelable
