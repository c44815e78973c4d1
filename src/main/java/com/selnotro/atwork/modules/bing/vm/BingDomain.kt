/*
 * The operations on a bing that BingManagerV2 records in its cache for the login user.
 */
package com.selnotro.atwork.modules.bing.vm

object BingDomain {

    /** the login user confirmed the bing */
    const val OPts_CONFIRM = "confirm"

    /** the login user read the bing */
    const val OPs_HAD_READ = "read"
}
