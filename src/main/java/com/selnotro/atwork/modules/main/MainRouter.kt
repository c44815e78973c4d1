/*
 * Routes the user back to a main screen. back2Main opens a federation's main activity only when a
 * serial number is given and a matching local federation is found. Otherwise it falls through to
 * the W6s main activity. Both paths start the activity from the caller's context.
 */
package com.selnotro.atwork.modules.main

import android.content.Context

import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.main.activity.MainActivity

object MainRouter {

    // Opens the federation's main screen when the serial number resolves locally, else the W6s main screen
    @JvmStatic
    @JvmOverloads
    fun back2Main(
        context: Context,
        backToFirstTab: Boolean = false,
        federationSerialNo: String? = null
    ){
        // A null serial number and one with no local record both end at the W6s screen, and
        // backToFirstTab matters only on that path.
        if (federationSerialNo != null) {
            val federation = FederationManager.queryLocalFederationOrNull(context, federationSerialNo)
            if (federation != null) {
                back2FederationMain(context, federation)
                return
            }
        }
        back2W6sMain(context, backToFirstTab)
    }

    private fun back2FederationMain(context: Context, federation: Federation) {
        context.startActivity(FederationMainActivity.getIntent(context, federation))
    }

    @JvmStatic
    fun back2W6sMain(context: Context, backToFirstTab: Boolean) {
        context.startActivity(MainActivity.getMainActivityIntent(context, backToFirstTab))
    }


}
