/*
 * Lets a provider take over password changes, while still driving the presenter's callbacks and UI
 * updates itself.
 */
package com.velbevan.workplus.api.login.spi

import com.velbevan.workplus.api.login.IPwdModifyPresenter

interface IPwdModifyProvider {

    /**
     * 自行实现密码修改, 但需要调用 presenter 的回调及 UI 更改
     */
    fun modifyPwd(presenter: IPwdModifyPresenter, oldPwd: String, newPwd: String)
}
