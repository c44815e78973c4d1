/*
 * Dialog showing a message, a payment-method icon and two buttons, each of which runs its optional
 * callback and then closes the dialog. Callers configure it through setContent, setPayType,
 * hintDeadColor and the two listener setters before it is shown. onCreateView inflates
 * dialog_uninstalled, applies the stored configuration once in findViews, and then wires the
 * buttons in registerListener.
 */
package com.velrolor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrolor.model.UMS_ALIPAY
import com.velrolor.model.UMS_UNION_PAY
import com.velrolor.model.UMS_WX_PAY
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment

class UninstalledDialog : BasicUIDialogFragment() {

    private var tvContentTips: TextView? = null
    private var tvDeadColor: TextView? = null
    private var tvBrightColor: TextView? = null
    private var ivIcon: ImageView? = null
    private var contentStr: String? = null
    private var payType: String? = null
    private var deadBtnClickListener: UninstalledDialog.OnDeadBtnClickListener? = null
    private var brightBtnClickListener: OnBrightBtnClickListener? = null
    private var llRoot: LinearLayout? = null
    /**
     * When true, findViews sets tvDeadColor to GONE, so only the tvBrightColor button remains.
     */
    private var hintDeadColor: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_uninstalled, null)
        findViews(view!!)
        registerListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Content, pay type and the hide flag are read only here, during onCreateView. Setting them
     * after the view exists does not change what is shown.
     */
    private fun findViews(view: View) {
        tvDeadColor = view.findViewById(R.id.tv_dead_color)
        tvBrightColor = view.findViewById(R.id.tv_bright_color)
        ivIcon = view.findViewById(R.id.iv_icon)
        tvContentTips = view.findViewById(R.id.tv_content_tips)
        // A null or empty contentStr leaves the layout's own text in place.
        if(!TextUtils.isEmpty(contentStr))
        tvContentTips?.text = contentStr
        // A payType that matches none of the three UMS_ constants, or is null, sets no image and
        // keeps the layout's icon.
        when (payType) {
            UMS_WX_PAY -> {
                ivIcon?.setImageResource(R.mipmap.icon_wx_pay)
            }
            UMS_UNION_PAY -> {
                ivIcon?.setImageResource(R.mipmap.icon_union_pay)
            }
            UMS_ALIPAY -> {
                ivIcon?.setImageResource(R.mipmap.icon_alipay)
            }
        }
        if(hintDeadColor)
            tvDeadColor?.visibility = View.GONE
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Each listener field is read when the click happens, so a listener may be set after the
     * dialog is shown. dismiss runs whether or not a listener is set.
     */
    private fun registerListener() {
        tvDeadColor?.setOnClickListener {
            if (deadBtnClickListener != null) {
                deadBtnClickListener!!.onClick()
            }
            dismiss()
        }

        tvBrightColor?.setOnClickListener {
            if (brightBtnClickListener != null) {
                brightBtnClickListener!!.onClick()
            }
            dismiss()
        }
    }

    fun setContent(contentStr: String) {
        this.contentStr = contentStr
    }

    fun setPayType(payType: String) {
        this.payType = payType
    }

    fun hintDeadColor(){
        hintDeadColor = true
    }

    fun setClickDeadColorListener(listener: OnDeadBtnClickListener) {
        deadBtnClickListener = listener
    }

    fun setClickBrightColorListener(listener: OnBrightBtnClickListener) {
        brightBtnClickListener = listener
    }

    /**
     * Called when tvDeadColor is tapped, just before the dialog dismisses itself.
     */
    interface OnDeadBtnClickListener {
        fun onClick()
    }

    /**
     * Called when tvBrightColor is tapped, just before the dialog dismisses itself.
     */
    interface OnBrightBtnClickListener {
        fun onClick()
    }

}
