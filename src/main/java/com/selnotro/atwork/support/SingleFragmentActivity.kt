/*
 * A screen that hosts exactly one fragment, made by createFragment, in fragmentContainer. The
 * fragment is added only when the container is empty, so a fragment the FragmentManager restored
 * is kept; a fragment made without arguments gets the screen's intent extras as its arguments.
 * Back and skin changes go to the fragment when it is a BackHandledFragment.
 */
package com.selnotro.atwork.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ActivityFragmentBinding

abstract class SingleFragmentActivity : AtworkBaseActivity() {

    protected abstract fun createFragment(): Fragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityFragmentBinding.inflate(layoutInflater).root)

        if (null == supportFragmentManager.findFragmentById(R.id.fragmentContainer)) {
            val fragment = createFragment() ?: return
            fragment.arguments = fragment.arguments ?: intent.extras
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    private fun getHostedFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    override fun onBackPressed() {
        val fragment = getHostedFragment()
        if (fragment is BackHandledFragment) {
            fragment.onBackPressed()
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    override fun applySkin() {
        super.applySkin()
        (getHostedFragment() as? BackHandledFragment)?.applySkin()
    }
}
