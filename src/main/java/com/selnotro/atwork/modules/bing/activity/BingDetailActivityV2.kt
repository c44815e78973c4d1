/*
 * Hosts the detail fragment for one bing, whose id arrives as an extra, and forwards activity
 * results and root height queries to that fragment. createFragment must run before either of
 * those, because it sets the lateinit field they read.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.component.IRootViewListener
import com.selnotro.atwork.modules.bing.fragment.BingDetailFragmentV2
import com.selnotro.atwork.support.SingleFragmentActivity

class BingDetailActivityV2 : SingleFragmentActivity(), IRootViewListener {

    /**
     * Assigned only in createFragment; reading it before then throws an uninitialized property
     * exception.
     */
    lateinit var bingDetailFragmentV2: BingDetailFragmentV2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        bingDetailFragmentV2.onActivityResult(requestCode, resultCode, data)
    }

    override fun createFragment(): Fragment {
        bingDetailFragmentV2 = BingDetailFragmentV2()

        return bingDetailFragmentV2
    }

    override fun getRootHeight(): Int {
        return bingDetailFragmentV2.rootHeight
    }

    companion object {
        fun startActivity(context: Context, bingId: String) {
            val intent = Intent(context, BingDetailActivityV2::class.java)
            intent.putExtra("DATA_BING_ROOM_ID", bingId)

            // Clear-top closes any activities stacked above an existing instance in the task, and
            // new-task lets a context that is not an activity start it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }
}
