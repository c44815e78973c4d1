/*
 * Hosts GestureCodeInputFragment, where the user sets a gesture code. DATA_MODE tells a first
 * setting (MODE_NEW) from a change of an existing code (MODE_MODIFY).
 */
package com.selnotro.atwork.modules.gesturecode.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.gesturecode.fragment.GestureCodeInputFragment
import com.selnotro.atwork.support.NoFilterSingleFragmentActivity

class GestureCodeInputActivity : NoFilterSingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return GestureCodeInputFragment().apply { arguments = intent.extras }
    }

    companion object {
        const val DATA_MODE = "DATA_MODE"
        const val MODE_NEW = 0
        const val MODE_MODIFY = 1

        @JvmStatic
        fun getIntent(context: Context?, mode: Int): Intent {
            return Intent(context, GestureCodeInputActivity::class.java).putExtra(DATA_MODE, mode)
        }
    }
}
