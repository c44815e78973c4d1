/*
 * Hosts DiscussionFeatureEntryListFragment in a transparent single-fragment activity that is
 * opened for a result from a fragment. The launcher passes the discussion under its class name and
 * a list of integers under DATA_LAYOUT. It then hands the calling fragment, the intent and the
 * request code to startActivityForResultByNoAnimation.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.discussion.fragment.DiscussionFeatureEntryListFragment
import com.selnotro.atwork.support.SingleFragmentTransparentActivity
import com.selnotro.atwork.utils.animation.startActivityForResultByNoAnimation

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class DiscussionFeatureEntryListActivity : SingleFragmentTransparentActivity(){

    override fun createFragment(): DiscussionFeatureEntryListFragment {
        return DiscussionFeatureEntryListFragment()
    }

    companion object {

        /**
         * This is a val rather than a const, so Java callers reach it through the companion's
         * getter, not as a static field.
         */
        val DATA_LAYOUT = "DATA_LAYOUT"


        @JvmStatic
        fun startActivityForResult(fragment: Fragment, discussion: Discussion, layout: ArrayList<Int>, requestCode: Int) {
            val intent = Intent(fragment.activity, DiscussionFeatureEntryListActivity::class.java).apply {
                putExtra(Discussion::class.java.toString(), discussion)
                putIntegerArrayListExtra(DATA_LAYOUT, layout)

            }
            fragment.startActivityForResultByNoAnimation(intent, requestCode)
        }
    }
}
