/*
 * Shows the given text as a toast.
 */
package com.selnotro.atwork.modules.bing.vm

import com.velbevan.workplus.ui.component.AtworkToast

internal fun showToastMessage(toastMsg: String) {
    AtworkToast.showToast(toastMsg)
}
