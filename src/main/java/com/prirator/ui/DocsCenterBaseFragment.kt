/*
 * Base for docs-center fragments that inflate the given layout id and hold an optional operations
 * listener, which the host sets after construction.
 */
package com.prirator.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.prirator.ui.inter.IDocOpsListener

abstract class DocsCenterBaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {
    internal var docOpsListener: IDocOpsListener? = null
    val lifecycleActivity: FragmentActivity? get() = activity
    fun setDocOpsListener(docOpsListener: IDocOpsListener) {
        this.docOpsListener = docOpsListener
    }
}
