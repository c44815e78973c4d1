/*
 * Shows a full-screen translucent dialog for an app upgrade, with a title, a progress bar and a
 * cancel text view. The constructor inflates the layout, looks up the views and sets up the
 * window, and onCreate then writes the title into the tip view. Callers push progress through
 * setProgress and attach their own handling to the view returned by getCancelBtn.
 */
package com.velbevan.workplus.ui.component.dialogFragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbevan.workplus.ui.component.R
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil

class AppUpgradingDialog (context: Context, val title: String): Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    private val tvTip: TextView
    private val tvCancel: TextView
    private val pbPorgress: ProgressBar

    init {
        val view:View = View.inflate(context, R.layout.dialog_app_upgrading, null)

        tvTip = view.findViewById(R.id.tv_updating_tip)
        tvCancel = view.findViewById(R.id.tv_cancel)
        pbPorgress = view.findViewById(R.id.pb_loading)
        setContentView(view)
        
        // The window is pinned to the top, given an empty ColorDrawable as background and
        // stretched to match its parent in both directions.
        window!!.setGravity(Gravity.TOP)
        window!!.setBackgroundDrawable(ColorDrawable())
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        changeStatusBar(view)
        changeNavigationBarColor()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTip.text = title
    }

    fun setProgress(progress: Int) {
        pbPorgress.progress = progress
    }

    fun getCancelBtn(): TextView{
        return tvCancel
    }

    private fun changeStatusBar(view: View) {
        // Uses the hosting activity's system UI flags when the inflated view's context is an
        // Activity, and otherwise the dialog window's own flags.
        val systemUiVisibility = if (view.context is Activity) {
            (view.context as Activity).window.decorView.systemUiVisibility
        } else {
            window!!.decorView.systemUiVisibility
        }
        StatusBarUtil.setFullScreenTransparent(window, systemUiVisibility)
    }

    private fun changeNavigationBarColor() {
        StatusBarUtil.setNavigationBarColor(window, ContextCompat.getColor(context, R.color.transparent_70))
    }
}
