/*
 * Hosts the editing of a federation group's detail (FederationDiscussionModifyFragment), of the
 * kind given.
 */
package com.selnotro.atwork.modules.federation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.modules.federation.fragment.FederationDiscussionModifyFragment
import com.selnotro.atwork.support.SingleFragmentActivity

/**
 * Starts the group editing fragment with the intent's extras as its arguments. getIntent stores
 * the group, which may be null, and the modify type under the fragment's own keys, so nothing is
 * copied by name here.
 */
class FederationDiscussionModifyActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // Every extra is handed over as is. With no extras the fragment gets an empty Bundle
        // rather than null arguments.
        return FederationDiscussionModifyFragment().apply { arguments = intent.extras ?: Bundle() }
    }

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added here, so the intent suits being started from an
         * Activity.
         */
        @JvmStatic
        fun getIntent(context: Context, federationDiscussion: FederationDiscussion?, modifyType: FederationDiscussionModifyFragment.DiscussionModifyType): Intent =
            Intent(context, FederationDiscussionModifyActivity::class.java)
                .putExtra(FederationDiscussionModifyFragment.DISCUSSION_INFO, federationDiscussion)
                .putExtra(FederationDiscussionModifyFragment.MODIFY_TYPE, modifyType)
    }
}
