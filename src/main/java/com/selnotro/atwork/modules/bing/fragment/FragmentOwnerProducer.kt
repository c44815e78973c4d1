/*
 * Supplier that always returns the fragment it was built with.
 */
package com.selnotro.atwork.modules.bing.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
