/*
 * The search screen of the main screen and its quick-entry menu: it hosts NewSearchFragment with
 * the NewSearchControlAction that says what to look for.
 */
package com.selnotro.atwork.modules.search.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.search.fragment.NewSearchFragment
import com.selnotro.atwork.modules.search.model.NewSearchControlAction
import com.selnotro.atwork.support.SingleFragmentActivity

class NewSearchActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = NewSearchFragment().apply {
        arguments = intent.extras
    }

    companion object {
        const val DATA_NEW_SEARCH_CONTROL_ACTION = "DATA_NEW_SEARCH_CONTROL_ACTION"

        @JvmStatic
        fun getIntent(context: Context, newSearchControlAction: NewSearchControlAction): Intent =
            Intent(context, NewSearchActivity::class.java)
                .putExtra(DATA_NEW_SEARCH_CONTROL_ACTION, newSearchControlAction)
    }
}
