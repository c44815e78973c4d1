/*
 * Shows a MyAvatarPortraitFragment for the user whose id comes in the INTENT_EMBLEM_USER extra.
 * The companion launcher fills in that extra.
 */
package com.selnotro.atwork.modules.emblem.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selnotro.atwork.modules.emblem.fragment.MyAvatarPortraitFragment
import com.selnotro.atwork.support.SingleFragmentActivity

class MyAvatarPortraitActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        val userId = intent.getStringExtra(INTENT_EMBLEM_USER)
        // If the extra is missing, the id becomes an empty string, so the fragment always receives
        // a non-null id.
        return MyAvatarPortraitFragment(userId ?: "")
    }

    companion object {
        fun startActivity(context: Context, userId: String) {
            val intent = Intent(context, MyAvatarPortraitActivity::class.java)
            intent.putExtra(INTENT_EMBLEM_USER, userId)
            context.startActivity(intent)
        }
    }
}
