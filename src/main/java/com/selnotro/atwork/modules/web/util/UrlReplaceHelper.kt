/*
 * Holds one top-level compile-time string constant shared across this package, and fills the
 * {{key}} placeholders of an app's web address (login user, domain, access token and
 * organization) on the calling thread, for requests made in the background.
 */
package com.selnotro.atwork.modules.web.util

import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.w6s.ctxApp

const val REPLACE_CONSTANT = "[steps]"

object UrlReplaceHelper {

    /** The address with its placeholders filled; null when the address was null. */
    class ReplaceResult(val url: String?)

    @JvmStatic
    fun replaceKeyParamsSync(url: String?): ReplaceResult {
        return ReplaceResult(UrlHandleHelper.replaceBasicKeyParams(ctxApp, url))
    }
}
