/*
 * Hosts DiscussionFeatureSelectAppFragment in a transparent activity that is opened for a result
 * from a fragment. The launcher stores the discussion under its class name and orgCodeContext
 * under the literal key "org_code_context". It adds the ChatDetailFeature only when that is
 * non-null, then starts without animation using the caller's request code.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.discussion.fragment.DiscussionFeatureSelectAppFragment
import com.selnotro.atwork.support.SingleFragmentTransparentActivity
import com.selnotro.atwork.utils.animation.startActivityForResultByNoAnimation

import kotlin.jvm.JvmStatic

class DiscussionFeatureSelectAppActivity : SingleFragmentTransparentActivity() {
    override fun createFragment(): Fragment {
        return DiscussionFeatureSelectAppFragment()
    }

    companion object {

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, discussion: Discussion,chatDetailFeature:ChatDetailFeature? = null, orgCodeContext: String , requestCode: Int) {
            val intent = Intent(fragment.activity, DiscussionFeatureSelectAppActivity::class.java)
            intent.putExtra(Discussion::class.java.toString(), discussion)
            intent.putExtra("org_code_context", orgCodeContext)

            if(null != chatDetailFeature) {
                intent.putExtra(ChatDetailFeature::class.java.toString(), chatDetailFeature)
            }
            fragment.startActivityForResultByNoAnimation(intent, requestCode)

        }
    }
}
