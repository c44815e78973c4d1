/*
 * Base of the app's regular screens. Starting a screen slides it in from the right and finishing
 * slides it out to the right; the Boolean overloads let the animation helpers skip that default
 * and set their own transition. It can also listen to connectivity changes and hands each change
 * to its fragments that listen for it.
 */
package com.selnotro.atwork.support

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.selnotro.atwork.R
import com.selnotro.atwork.broadcast.NetworkBroadcastReceiver
import com.selnotro.atwork.broadcast.NetworkBroadcastReceiver.NetWorkType
import com.selnotro.atwork.broadcast.NetworkBroadcastReceiver.NetworkChangedListener

open class AtworkBaseActivity : BaseActivity(), NetworkChangedListener {

    private var networkBroadcastReceiver: NetworkBroadcastReceiver? = null

    override fun startActivity(intent: Intent) {
        startActivity(intent, true)
    }

    fun startActivity(intent: Intent, needAnimation: Boolean) {
        super.startActivity(intent)
        if (needAnimation) {
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, needAnimation: Boolean) {
        super.startActivityForResult(intent, requestCode)
        if (needAnimation) {
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }
    }

    override fun finish() {
        finish(true)
    }

    fun finish(needAnimation: Boolean) {
        super.finish()
        if (needAnimation) {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
        }
    }

    fun registerNetworkReceiver(listener: NetworkChangedListener) {
        if (null != networkBroadcastReceiver) {
            return
        }
        networkBroadcastReceiver = NetworkBroadcastReceiver(listener).also {
            @Suppress("DEPRECATION")
            registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    fun unRegisterNetworkReceiver() {
        networkBroadcastReceiver?.let { unregisterReceiver(it) }
        networkBroadcastReceiver = null
    }

    override fun networkChanged(networkType: NetWorkType?) {
        for (fragment in supportFragmentManager.fragments) {
            (fragment as? NetworkChangedListener)?.networkChanged(networkType)
        }
    }
}
