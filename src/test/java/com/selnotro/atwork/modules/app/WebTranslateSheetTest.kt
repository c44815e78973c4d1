package com.selnotro.atwork.modules.app

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.modules.app.activity.WebTranslateActionBottomSheetActivity
import com.selnotro.atwork.modules.app.component.WebTranslateBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 135: the text picked on a web page opens in the translate sheet. */
@RunWith(RobolectricTestRunner::class)
class WebTranslateSheetTest {

    @Test
    fun thePickedTextOpensInTheTranslateSheet() {
        BaseApplicationLike.baseContext = RuntimeEnvironment.getApplication()
        val web = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebTranslateActionBottomSheetActivity.startActivity(web, "Good morning", false)
        val intent = shadowOf(web).nextStartedActivity

        val activity = Robolectric.buildActivity(WebTranslateActionBottomSheetActivity::class.java, intent).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<WebTranslateBottomSheet>().single()
        assertEquals("Good morning", sheet.binding.tvOriginalText.text.toString())
    }
}
