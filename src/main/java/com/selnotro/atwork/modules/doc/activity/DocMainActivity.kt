/*
 * Opens the docs center by returning a new DocMainFragment whenever the base activity asks for
 * one.
 */
package com.selnotro.atwork.modules.doc.activity

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.doc.fragment.DocMainFragment

class DocMainActivity : BaseDocActivity() {
    override fun createFragment(): Fragment {
        return DocMainFragment()
    }
}
