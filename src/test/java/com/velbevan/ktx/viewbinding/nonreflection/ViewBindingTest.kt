/*
 * Tests the non-reflection view-binding helpers on the schedule item layout. One test covers the
 * ViewGroup inflate extension and checks that the bound root is attached to its parent. The other
 * covers the fragment delegate, which caches one binding while the view lives and makes a new one
 * once detach and attach recreate the view.
 */
package com.velbevan.ktx.viewbinding.nonreflection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.fenbenex.schedule.R
import com.fenbenex.schedule.databinding.LayoutScheduleItemBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBindingTest {

    @Test
    fun inflateAttachesTheBoundLayoutToTheViewGroup() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The generated binding's inflate function is passed as a reference. The asserts show the
        // root was added to parent and the ids resolve through it.
        val binding = parent.inflate(LayoutScheduleItemBinding::inflate)

        assertSame(parent, binding.root.parent)
        assertSame(binding.tvContent, parent.findViewById(R.id.tv_content))
    }

    /**
     * onCreateView inflates the layout itself, so the delegate only binds the existing view
     * through bind.
     */
    class ItemFragment : Fragment() {
        val binding by binding(LayoutScheduleItemBinding::bind)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.layout_schedule_item, container, false)
    }

    @Test
    fun bindingFollowsTheFragmentsViewWhenItIsMadeAnew() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ItemFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        // A second read gives the same instance, so the binding is cached for the current view.
        assertSame(first, fragment.binding)
        assertSame(fragment.requireView(), first.root)

        // Detaching destroys the fragment's view and attaching calls onCreateView again, so the
        // first binding's root is no longer the fragment's view.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        assertNotSame(first, fragment.binding)
        assertSame(fragment.requireView(), fragment.binding.root)
    }
}
