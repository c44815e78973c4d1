/*
 * Accepts one IPwdModifyProvider through registerLoginFlowProvider for password modification.
 */
package com.velbevan.workplus.api.login

import com.velbevan.workplus.api.login.spi.IPwdModifyProvider

interface IPwdModifyApi {

    /**
     * 注册密码修改提供者
     */
    fun registerLoginFlowProvider(loginFlowProvider: IPwdModifyProvider)
}
