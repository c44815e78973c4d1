/*
 * Hosts the management screen of a group (member tags, feature entries) (DiscussionManagerFragment) for one group, passed as a Parcelable under Discussion's class name.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.discussion.fragment.DiscussionManagerFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * A single-fragment host. createFragment copies the Discussion extra into the fragment's arguments
 * under the same key, Discussion::class.java.toString(), which is the class name prefixed with
 * "class ".
 */
class DiscussionManagerActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return DiscussionManagerFragment().apply {
            arguments = Bundle().apply {
                // A null discussion passed to startActivity arrives here as a null extra and is
                // put into the arguments as null.
                putParcelable(Discussion::class.java.toString(), intent.getParcelableExtra<Discussion>(Discussion::class.java.toString()))
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, discussion: Discussion?) {
            val intent = Intent(context, DiscussionManagerActivity::class.java).putExtra(Discussion::class.java.toString(), discussion)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // is not an Activity, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
