/*
 * Hosts a single fragment in an activity whose fragment container stays transparent and whose
 * status bar is full screen. The container is looked up after super.onCreate, so the layout
 * already exists. Its transparent background is set again after every skin refresh, so the skin
 * pass cannot leave a visible background behind the fragment.
 */
package com.selnotro.atwork.support

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R

abstract class SingleFragmentTransparentActivity : SingleFragmentActivity() {

    /**
     * 因背景透明, 需调整 contrast 的 fragment 或 window 背景色, 达到预期效果
     */
    private var fragmentContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentContainer = findViewById(R.id.fragmentContainer)

        refreshFragmentContainerBgColor()
    }

    private fun refreshFragmentContainerBgColor() {
        fragmentContainer?.run {
            setBackgroundColor(ContextCompat.getColor(AtworkApplicationLike.baseContext, R.color.transparent))
        }
    }

    override fun changeStatusBar() {
        WorkplusStatusBarHelper.setCommonFullScreenStatusBar(this, true)
    }

    override fun applySkin() {
        super.applySkin()
        refreshFragmentContainerBgColor()
    }
}
