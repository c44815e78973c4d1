/*
 * Shows NewsSummarySearchFragment as a single-fragment screen and builds the Intent that opens it.
 * The intent puts a search control action as a Parcelable extra under a private key. That key and
 * a second key for a selected search result are reached through getter functions.
 */
package com.selnotro.atwork.modules.newsSummary.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.newsSummary.fragment.NewsSummarySearchFragment
import com.selnotro.atwork.modules.search.model.NewSearchControlAction
import com.selnotro.atwork.support.SingleFragmentActivity

class NewsSummarySearchActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return NewsSummarySearchFragment()
    }

    companion object {
        private const val DATA_NEW_SEARCH_CONTROL_ACTION = "DATA_NEW_SEARCH_CONTROL_ACTION"
        private const val DATA_SEARCH_SELECT_RESULT = "DATA_SEARCH_SELECT_RESULT"

        /**
         * These getters give other code the extra key strings while the constants themselves stay
         * private.
         */
        fun getDATA_NEW_SEARCH_CONTROL_ACTION(): String {
            return DATA_NEW_SEARCH_CONTROL_ACTION
        }

        fun getDATA_SEARCH_SELECT_RESULT(): String {
            return DATA_SEARCH_SELECT_RESULT
        }

        /**
         * context and searchControlAction may both be null, and a null action is still stored
         * under the key.
         */
        fun getIntent(context: Context?, searchControlAction: NewSearchControlAction?): Intent {
            val intent = Intent(context, NewsSummarySearchActivity::class.java)
            // The cast picks the Parcelable overload of putExtra, and it fails at runtime if the
            // action is not Parcelable.
            intent.putExtra(getDATA_NEW_SEARCH_CONTROL_ACTION(), searchControlAction as Parcelable?)

            return intent
        }
    }
}
