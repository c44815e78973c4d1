package com.velbevan.workplus.ui.component

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import com.velbevan.workplus.ui.component.databinding.ToastBinding
import com.w6s.ctxApp

/**
 * The app's toast: the text in the toast layout, shown from any thread (it is posted to the main
 * thread when needed).
 */
object AtworkToast {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(text: String?) {
        show(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongToast(text: String?) {
        show(text, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showResToast(@StringRes resId: Int, vararg formatArgs: Any?) {
        showToast(ctxApp.getString(resId, *formatArgs))
    }

    /**
     * For work that may finish after its screen has gone: the toast goes out on the application
     * context, so it shows whichever activity is in front.
     */
    @JvmStatic
    fun sendToastDependOnActivity(@StringRes resId: Int) {
        showResToast(resId)
    }

    private fun show(text: String?, duration: Int) {
        if (text.isNullOrEmpty()) {
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show(text, duration) }
            return
        }
        val binding = ToastBinding.inflate(LayoutInflater.from(ctxApp))
        binding.toastDesc.text = text
        Toast(ctxApp).apply {
            this.duration = duration
            @Suppress("DEPRECATION")
            view = binding.root
        }.show()
    }
}
