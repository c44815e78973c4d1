/*
 * Provides a base DialogFragment that shows as a full-screen translucent window and adjusts the
 * status bar, window background and navigation bar once its view exists. onCreate sets the
 * translucent theme. onViewCreated then runs the fake status bar, status bar, background and
 * navigation bar steps in that order, each through an open method that subclasses can replace. The
 * color getters switch on isWindowBgTransparent, and a null color leaves that part of the window
 * unchanged. A single dismiss callback can be registered, and it runs after the standard dismiss
 * handling.
 */
package com.velbevan.workplus.ui.component.dialogFragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velbevan.workplus.ui.component.R
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.infrastructure.utils.extension.toColor
import com.selnotro.atwork.infrastructure.utils.extension.toColorDrawable
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.w6s.ctxApp

abstract class BasicUIDialogFragment: DialogFragment() {

    /**
     * Read by the color getters during onViewCreated, so subclasses must set it before then.
     */
    protected var isWindowBgTransparent = false

    private var onDismissListener: ((DialogInterface)-> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenStyle()
    }

    private fun fullScreenStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.v("[BasicUIDialogFragment] onCreateView")

        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.v("[BasicUIDialogFragment] onViewCreated")

        handleFakeStatusBar()
        changeStatusBar(view)
        changeWindowBackgroundColor()
        changeNavigationBarColor()

    }

    /**
     * Adds the fragment with a plain commit; if the transaction throws IllegalStateException, for
     * example after the host has saved its state, the error is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            Log.d("DialogFragment", "Exception", e)
        }

    }

    /**
     * Subclasses return a placeholder view, which is then sized to the status bar height.
     */
    protected open fun getFakeStatusBar(): View? {
        return null
    }

    protected open fun changeStatusBar(view: View) {

        // Returns without change while no dialog window exists.
        val window = dialog?.window ?: return
        val activity = view.context as? Activity
        val activityWindow = activity?.window
        val decorView = activityWindow?.decorView

        // Prefers the activity's decor view flags so the dialog keeps the host's status bar look,
        // and falls back to its own window's flags.
        val systemUiVisibility = if(activity != null && activityWindow != null && decorView != null) {
            decorView.systemUiVisibility
        } else {
            window.decorView.systemUiVisibility
        }
        StatusBarUtil.setFullScreenTransparent(window, systemUiVisibility)

    }

    protected open fun changeNavigationBarColor() {
        val window = dialog?.window ?: return
        val color = getNavigationBarColor() ?: return

        StatusBarUtil.setNavigationBarColor(window, color)
    }


    protected open fun changeWindowBackgroundColor() {

        val window = dialog?.window ?: return
        val color = getDialogBackgroundColor() ?: return

        window.setBackgroundDrawable(color.toColorDrawable())
    }



    protected open fun getDialogBackgroundColor(): Int? {
        val context = this.context ?: return null

        // Null when not transparent, so the themed background stays.
        return if(isWindowBgTransparent) {
            R.color.transparent.toColor(context)
        } else {
            null
        }
    }

    protected open fun getNavigationBarColor(): Int? {

        val context = this.context?: return null
        return if(isWindowBgTransparent) {
            R.color.transparent.toColor(context)
        } else {
            R.color.transparent_70.toColor(context)
        }

    }

    protected open fun handleFakeStatusBar() {
        val view = getFakeStatusBar() ?: return

        // On devices where StatusBarUtil reports no status bar mode support, the view keeps its
        // layout height and visibility.
        if (!StatusBarUtil.supportStatusBarMode()) {
            return

        }

        ViewUtil.setHeight(view, StatusBarUtil.getStatusBarHeight(ctxApp))
        view.visibility = View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnDismissListener(onDismissListener:(dialog: DialogInterface)-> Unit) {
        this.onDismissListener  = onDismissListener
    }


}
