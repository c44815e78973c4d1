/*
 * Hides loading, finishes with a needLogout flag, and exposes a nullable ctx.
 */
package com.velbevan.workplus.api.login

import android.content.Context

interface IPwdModifyPresenter {

    fun dismissLoading()

    val ctx: Context?

    fun actionFinish(needLogout: Boolean)
}
