/*
 * A suspending wrapper that shows the fragment's personal function dialog.
 */
package com.selnotro.atwork.modules.federation.fragment

suspend fun FederationPersonalInfoFragment.popPersonalFuncDialogOnce() {

    popPersonalFuncDialog()

}
