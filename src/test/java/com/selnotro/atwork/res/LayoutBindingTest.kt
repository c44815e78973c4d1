/*
 * Checks, under Robolectric, that every listed generated view-binding class inflates its layout
 * straight into a new parent. For each class it looks up the static inflate(LayoutInflater,
 * ViewGroup, boolean) by reflection and calls it with attachToParent true. It then checks that the
 * returned binding's root now hangs under that same FrameLayout.
 */
package com.selnotro.atwork.res

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Adding a binding class here adds one more check; the loop needs no other change.
     */
    private val bindings = listOf(
        com.selnotro.atwork.databinding.ActivityDocsCenterBinding::class.java,
        com.selnotro.atwork.databinding.ActivityDocOpsBinding::class.java,
        com.prirator.databinding.CustomTabInfoBinding::class.java,
        com.prirator.databinding.FragmentDocAddMemberBinding::class.java,
        org.apache.cordova.databinding.PopupWebActionBinding::class.java,
        org.apache.cordova.databinding.TitleBarWebBinding::class.java,
        com.velbevan.qrcode.api.databinding.ItemOcrTabBinding::class.java,
        com.velbevan.qrcode.api.databinding.MlCaptureLayoutBinding::class.java,
    )

    @Test
    fun eachLayoutInflatesAndBindsThroughItsBindingClass() {
        // A fully set-up AppCompatActivity gives each layout a themed context to inflate against.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        for (type in bindings) {
            val parent = FrameLayout(activity)
            // javaPrimitiveType selects the primitive boolean overload; a boxed Boolean would not
            // match, and getMethod would throw NoSuchMethodException.
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The receiver is null because inflate is static.
            val binding = inflate.invoke(null, LayoutInflater.from(activity), parent, true) as ViewBinding
            // The class's simple name is the failure message, so a failing run names the layout.
            assertSame(type.simpleName, parent, binding.root.parent)
        }
    }
}
