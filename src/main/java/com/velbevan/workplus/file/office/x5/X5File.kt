/*
 * Opens files with the X5 reader in two ways. openFileReaderWithLayout places a reader view,
 * wrapped in a callback proxy, into a given layout and stops it when the owner is destroyed. It
 * then returns the view for the caller to control. openFileReaderWithDialog uses the mini-browser
 * preview mode and maps its string events to the callback. On open, it inspects the topmost window
 * by reflection to hand the dialog's controls to the caller.
 */
package com.velbevan.workplus.file.office.x5

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velbevan.workplus.file.office.x5.model.IX5ReaderView
import com.velbevan.workplus.file.office.x5.model.OpenFileReaderWithDialogEventCallback
import com.velbevan.workplus.file.office.x5.model.X5ReaderCallback
import com.velbevan.workplus.file.office.x5.sdk.RealX5ReaderCallbackProxy
import com.velbevan.workplus.file.office.x5.sdk.createX5ReaderView
import com.velbevan.workplus.file.office.x5.sdk.previewByX5TbsMiniQBMode
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.reflect.Reflect

/**
 * 打开文件阅读
 */
fun openFileReaderWithLayout(
    flReaderView: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    filePath: String,
    tempPath: String,
    x5ReaderCallback: X5ReaderCallback
): IX5ReaderView {
    val context = flReaderView.context
    val x5ReaderView = createX5ReaderView(context, RealX5ReaderCallbackProxy(x5ReaderCallback))

    // Index 0 puts the reader beneath any children the layout already holds, filling the layout in
    // both directions.
    flReaderView.addView(
        x5ReaderView.view,
        0,
        RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    )
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        private var isDestroyed = false

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    if ((context as? Activity)?.isFinishing == true) {
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    destroy()
                }

                else -> {}
            }
        }

        private fun destroy() {
            // The flag keeps onStop to at most one call for this observer.
            if (isDestroyed) return

            x5ReaderView.onStop()
            isDestroyed = true
        }
    })
    x5ReaderView.openFile(filePath, tempPath)
    return x5ReaderView
}


/**
 * 打开文件阅读
 *
 */
fun openFileReaderWithDialog(
    context: Context,
    filePath: String,
    eventCallback: OpenFileReaderWithDialogEventCallback
) {
    previewByX5TbsMiniQBMode(context, filePath) {
        // Event names are compared case-insensitively; any other event string is ignored.
        if (it.equals("fileReaderClosed", true)) {
            eventCallback.onFileReaderClosed()
        }

        if (it.equals("fileReaderOpened", true)) {
            hookDialog(eventCallback)
        }
    }
}

private fun hookDialog(eventCallback: OpenFileReaderWithDialogEventCallback) {
    try {
        // 通过反射取最上层窗口，查找文件阅读弹窗中的控件
        val wmg = Reflect.on("android.view.WindowManagerGlobal").call("getInstance")
        // mViews lists the root views of all windows in the order they were added, so the last
        // entry is taken as the reader dialog that was just shown.
        val mViews = wmg.get<Any>("mViews") as List<*>
        val decorView = mViews.lastOrNull() as View?
        var tv: TextView? = null
        var contentView: ViewGroup? = null
        var tvBack: View? = null
        if (decorView != null) {
            val ret = arrayListOf<View>()
            decorView.findViewsWithText(ret, "QQ浏览器", TextView.FIND_VIEWS_WITH_TEXT)
            // singleOrNull gives null when zero or several TextViews match, so an ambiguous match
            // yields no label.
            tv = ret.filterIsInstance<TextView>().singleOrNull()
            // The grandparent of the matched label is used as the dialog content in which the back
            // control is searched.
            contentView = tv?.parent?.parent?.let {
                it as? ViewGroup
            }

            contentView?.let {
                val backViews = arrayListOf<View>()
                it.findViewsWithText(
                    backViews,
                    "返回",
                    TextView.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
                )

                tvBack = backViews.singleOrNull()
            }
        }

        // If the decor view, the content view or the label was not found, this call throws and the
        // exception is caught below. In that case fileReaderOpened is skipped and only a log entry
        // is written.
        eventCallback.fileReaderOpened(decorView!!, contentView!!, tv!!, tvBack)
    } catch (t: Throwable) {
        Logger.e("[x5]", "hook exception", t)
    }
}
