/*
 * Empty LinearLayout built from the fragment's context, so the fragment must be attached.
 */
package com.velbevan.workplus.module.chat.component

import android.widget.LinearLayout
import androidx.fragment.app.Fragment

class ServiceVideoPager(fragment: Fragment) : LinearLayout(fragment.requireContext()){

}
