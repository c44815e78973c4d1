package com.velbevan.workplus.api

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.w6s.ctxApp

/**
 * 应用商店相关能力入口
 */
interface IAppstoreApi {

    /**
     * 是否为应用商店测试账号，默认取当前登录用户名
     */
    fun isAppStoreTestAccount(username: String = LoginUserInfo.getInstance().getLoginUserUserName(ctxApp)): Boolean
}
