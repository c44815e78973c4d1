/*
 * The network error banner (layout_network_error) of a main tab page: shown while the network is
 * not available.
 */
package com.selnotro.atwork.modules.main.helper

import android.view.View
import com.selnotro.atwork.R

class NetworkErrorViewManager(rootView: View?) {

    private val networkErrorView: View? = rootView?.findViewById(R.id.layout_network_error)

    fun refreshNetworkStatusUI(networkAvailable: Boolean) {
        networkErrorView?.visibility = if (networkAvailable) View.GONE else View.VISIBLE
    }
}
