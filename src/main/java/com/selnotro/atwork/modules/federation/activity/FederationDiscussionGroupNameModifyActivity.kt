/*
 * Hosts the renaming of a federation group (FederationDiscussionModifyGroupNameFragment).
 */
package com.selnotro.atwork.modules.federation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.modules.federation.fragment.FederationDiscussionModifyGroupNameFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class FederationDiscussionGroupNameModifyActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        // All the intent's extras become the fragment's arguments, so DISCUSSION_INFO reaches it.
        // With no extras the fragment gets an empty bundle, so its arguments are never null.
        return FederationDiscussionModifyGroupNameFragment().apply { arguments = intent.extras ?: Bundle() }
    }

    companion object {
        /**
         * The discussion may be null, and it is put under the fragment's own key so the fragment
         * can read it straight from its arguments.
         */
        @JvmStatic
        fun getIntent(context: Context, federationDiscussion: FederationDiscussion?): Intent =
            Intent(context, FederationDiscussionGroupNameModifyActivity::class.java)
                .putExtra(FederationDiscussionModifyGroupNameFragment.DISCUSSION_INFO, federationDiscussion)
    }
}
