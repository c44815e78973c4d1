/*
 * Builds, but does not start, the intent for a screen listing bing messages that match a contact
 * search, and hosts the list fragment. The public constants name the extras that carry the search
 * id, the contact title and the search key.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.bing.BingWithContactSearch
import com.selnotro.atwork.modules.bing.fragment.BingMessageListFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class BingMessageListActivity : SingleFragmentActivity(){

    override fun createFragment(): Fragment {
        return BingMessageListFragment()
    }

    companion object {

        /**
         * These key names must match on both the writing and the reading side of the intent.
         */
        const val BING_CONTACT_SEARCH_ID = "BING_CONTACT_SEARCH_ID"
        const val BING_CONTACT_SEARCH_NAME = "BING_CONTACT_SEARCH_NAME"
        const val BING_CONTACT_SEARCH_KEY = "BING_CONTACT_SEARCH_KEY"

        /**
         * Callers start the returned intent themselves, for example through startActivity.
         */
        fun getIntent(context: Context, bingWithContactSearch: BingWithContactSearch, key: String): Intent {
            val intent = Intent()
            intent.setClass(context, BingMessageListActivity::class.java)
            intent.putExtra(BING_CONTACT_SEARCH_ID, bingWithContactSearch.id)
            // Stores the contact's title, not its id, under the name key.
            intent.putExtra(BING_CONTACT_SEARCH_NAME, bingWithContactSearch.mContact.title)
            intent.putExtra(BING_CONTACT_SEARCH_KEY, key)

            // New-task allows launching from a context that is not an activity, and clear-top
            // closes screens stacked above an existing instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

            return intent
        }
    }

}
