/*
 * Hosts ElectronicWorkCardFragment in a single-fragment activity and sets FLAG_SECURE on the
 * window while the card is shown. With that flag the system blocks screenshots and hides the
 * window content in the recents preview.
 */
package com.velbevan.workplus.module.ewc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.selnotro.atwork.support.SingleFragmentActivity

class ElectronicWorkCardActivity: SingleFragmentActivity() {
    companion object{
        fun startActivity(context: Context){
            context.startActivity(Intent(context, ElectronicWorkCardActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun createFragment(): Fragment = ElectronicWorkCardFragment()

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()

    }
}
