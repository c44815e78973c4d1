/*
 * Hosts DiscussionListFragment and plays a slide from the left toward the right when the user
 * backs out.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.R
import com.selnotro.atwork.modules.discussion.fragment.DiscussionListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

import kotlin.jvm.JvmStatic

class DiscussionListActivity : SingleFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return DiscussionListFragment()
    }

    companion object {

        @JvmStatic
        fun getIntent(context: Context?): Intent {
            val intent = Intent()
            intent.setClass(context!!, DiscussionListActivity::class.java)
            return intent
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed, so the custom transition replaces the default one
        // for the finishing activity.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

}
