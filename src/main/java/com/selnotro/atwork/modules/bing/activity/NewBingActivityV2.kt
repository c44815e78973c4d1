/*
 * Hosts the fragment for composing a new bing, which is launched with its source info and a list
 * of preselected members as extras. Activity results reach that fragment only after createFragment
 * has built it.
 */
package com.selnotro.atwork.modules.bing.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo
import com.selnotro.atwork.modules.bing.fragment.NewBingFragmentV2
import com.selnotro.atwork.support.SingleFragmentActivity

class NewBingActivityV2 : SingleFragmentActivity() {

    /**
     * Private and assigned only in createFragment, so its initialization state tells whether
     * results can be forwarded.
     */
    private lateinit var fragmentV2: NewBingFragmentV2

    override fun createFragment(): Fragment {
        fragmentV2 = NewBingFragmentV2().apply { arguments = intent.extras }
        return fragmentV2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Drops results that arrive before createFragment has run, instead of throwing on the
        // uninitialized field.
        if (::fragmentV2.isInitialized) {
            fragmentV2.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun startActivity(context: Context, bingSourceInfo: BingSourceInfo, selectList: ArrayList<out ShowListItem>) {
            val intent = Intent(context, NewBingActivityV2::class.java)
            // Goes through the putExtra overload, so BingSourceInfo must be Parcelable or
            // Serializable for this call to compile.
            intent.putExtra("DATA_BING_SOURCE_INFO", bingSourceInfo)
            // Because the list type is declared with out, a list of any ShowListItem subtype can
            // be passed here as a parcelable list.
            intent.putParcelableArrayListExtra("DATA_BING_SELECT_MEMBERS", selectList)

            context.startActivity(intent)
        }
    }

}
