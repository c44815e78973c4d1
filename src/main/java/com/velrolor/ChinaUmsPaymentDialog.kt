/*
 * Shows a full-screen order payment dialog that fills in the amount, merchant, payment deadline,
 * goods list and allowed pay types from a SelectToPayRequest set before display. The user picks a
 * pay type, and every outcome goes to PaymentSelectListener.onSuccess with a result code: 0000 on
 * the pay click, 1000 on a confirmed cancel, 9999 on timeout or the return-problem dialog, or the
 * caller's own code from showWarningPay. Two CountDownTimers run side by side: timer drives the
 * visible deadline and records the remaining time in timerTick, while loadingTimer limits how long
 * the progress spinner stays up. While a payment is in progress the host calls setIsPay,
 * showWarningPay, dismissProgressDialog and uninstalledAction, and isPay and isShowError decide
 * whether onResume raises the problem dialog. Every alert is shown through the host fragment's
 * childFragmentManager, so those paths need the Fragment constructor; only the cancel prompt falls
 * back to the fragment manager this dialog is in when no host fragment was given.
 */
package com.velrolor

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velrolor.listener.PaymentSelectListener
import com.velrolor.model.PayGoodsInfo
import com.velrolor.model.PayResponse
import com.velrolor.model.PayResultInfo
import com.velrolor.model.SelectToPayRequest
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.velbevan.workplus.ui.component.dialogFragment.WarningAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.statusbar.WorkplusStatusBarHelper
import java.util.regex.Pattern

/**
 * Has a no-argument constructor (used when the system recreates it), one taking a Context and one
 * taking a Fragment. Only the Fragment one sets mFragment. Without it onBackPressed shows its alert
 * through the fragment manager this dialog is in, while showWarningPay and onResume show nothing.
 */
class ChinaUmsPaymentDialog : BasicUIDialogFragment {

    private var tvPaymentTime: TextView? = null
    private var ivBack: ImageView? = null
    private var tvTotalAmount: TextView? = null
    private var tvMerchantName: TextView? = null
    private var btPay: TextView? = null
    /**
     * Counts down the payment deadline. getCountDownTime replaces it, and it is cancelled on
     * error, cancel, return and onDestroyView.
     */
    private var timer: CountDownTimer? = null
    private var paymentListener: PaymentSelectListener? = null
    private var selectTopayData: SelectToPayRequest? = null
    private var warningAlertDialog: WarningAlertDialog? = null
    /**
     * Dismisses the progress dialog after loadingTimeNum milliseconds (30,000, so 30 seconds) if
     * the host has not already dismissed it.
     */
    private var loadingTimer: CountDownTimer? = null
    private var loadingTimeNum = 30_000L
    private var progressDialogHelper: ProgressDialogHelper? = null
    private var llPack: LinearLayout? = null
    private var rvGoodInfo: RecyclerView? = null
    private var adapter: GoodInfoAdapter? = null

    private var mVFakeStatusBar: View? = null

    /**
     * Holds the rows the adapter actually shows: either the first two goods or all of them,
     * depending on isPackUp.
     */
    private var goodsInfo: ArrayList<PayGoodsInfo> = ArrayList()
    /**
     * Holds the full goods list from the request, which the pack toggle copies from when it
     * expands or collapses.
     */
    private var shouGoodsInfo: ArrayList<PayGoodsInfo> = ArrayList()

    private var paySelectType = "" //选择支付的方式

    private var tvTitle: TextView? = null

    /**
     * True means collapsed, so only the first two goods are shown. It starts true to match the
     * "expand" label initData sets.
     */
    private var  isPackUp = true

    private var mContext: Context? = null

    private var rlPayInfo: RelativeLayout? = null
    private var rlGoodsInfoTips: RelativeLayout? = null

    private var rlWechat: RelativeLayout? = null
    private var rlAliapy: RelativeLayout? = null
    private var rlUnionPay: RelativeLayout? = null

    /**
     * Set from outside through setIsPay. When it is true, the next onResume treats the return to
     * this screen as a problem unless an error dialog is already up.
     */
    private var isPay = false

    /**
     * Set by showWarningPay so that onResume does not stack the generic problem dialog on top of
     * the specific error dialog.
     */
    private var isShowError = false

    private var ivPackArrow: ImageView? = null
    private var tvPack: TextView? = null

    private var ivWechatBtn: ImageView? = null
    private var ivAlipayBtn: ImageView? = null
    private var ivUnionPayBtn: ImageView? = null

    private var viewWechat: View? = null
    private var viewAlipay: View? = null

    private var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog a full-screen light theme with no title bar instead of the default
        // floating dialog window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only looks up views here. Values are filled in later, from onViewCreated, once every
        // reference is set.
        val view = inflater.inflate(R.layout.dialog_china_ums_payment, container, false)

        val titleHeadView = view.findViewById<View>(R.id.title_header)
        tvTitle = titleHeadView.findViewById(R.id.title_bar_common_title)
        ivBack = titleHeadView.findViewById(R.id.title_bar_common_back)
        mVFakeStatusBar = titleHeadView.findViewById(R.id.v_fake_statusbar)

        tvPaymentTime = view.findViewById(R.id.tv_payment_time)
        tvTotalAmount = view.findViewById(R.id.tv_total_amount)
        tvMerchantName = view.findViewById(R.id.tv_merchant_name)
        rlAliapy = view.findViewById(R.id.rl_alipay)
        rlUnionPay = view.findViewById(R.id.rl_union_pay)
        rlWechat = view.findViewById(R.id.rl_wx_pay)
        btPay = view.findViewById(R.id.tv_pay)
        llPack = view.findViewById(R.id.ll_pack)
        rvGoodInfo = view.findViewById(R.id.rv_goods_list)
        rlGoodsInfoTips = view.findViewById(R.id.rl_goods_info_tips)
        ivPackArrow = view.findViewById(R.id.iv_pick_arrow)
        tvPack = view.findViewById(R.id.tv_pick)

        ivWechatBtn = view.findViewById(R.id.bt_wx)
        ivAlipayBtn = view.findViewById(R.id.bt_alipay)
        ivUnionPayBtn = view.findViewById(R.id.bt_union)
        viewWechat = view.findViewById(R.id.view_wx)
        viewAlipay = view.findViewById(R.id.view_alipay)
        rlPayInfo = view.findViewById(R.id.rl_goods_info)

        return view
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are reset each time the view is created, so a rebuilt view does not inherit
        // an earlier payment attempt's state.
        isPay = false
        isShowError = false
        initData()
        initLiener()

    }

    override fun onResume() {
        super.onResume()
        // Runs only after setIsPay(true), when no error dialog is showing and a host fragment is
        // set, for example when the user comes back to this screen while a payment is pending.
        if (!isPay || isShowError || mFragment == null) return
        // Stops both timers and closes any spinner or alert first, so the deadline's timeout
        // dialog cannot fire on top of this one.
        timer?.cancel()
        loadingTimer?.cancel()
        progressDialogHelper?.dismiss()
        warningAlertDialog?.dismiss()
        warningAlertDialog = WarningAlertDialog()
        warningAlertDialog?.setContent(getString(R.string.payment_some_problems))
        warningAlertDialog?.hintDeadColor()
        warningAlertDialog?.setBrightContent(getString(R.string.back_action))
        warningAlertDialog?.setClickBrightColorListener(object :WarningAlertDialog.OnBrightBtnClickListener{
            override fun onClick() {
                val paymentResultInfo = PayResultInfo()
                // The single button reports result code 9999 and then closes the payment dialog.
                paymentResultInfo.resultCode = "9999"
                val paymentResponse = PayResponse()
                paymentResponse.payResponse = paymentResultInfo
                paymentListener?.onSuccess(paymentResponse)
                dismiss()
            }
        })
        warningAlertDialog?.show(mFragment!!.childFragmentManager,"WarningAlertDialog")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingTimer?.cancel()
        timer?.cancel()
    }

    override fun changeStatusBar(view: View) {
        // The cast assumes the root view passed in is a ViewGroup.
        WorkplusStatusBarHelper.setDialogFragmentStatusBar(view as ViewGroup,dialog?.window)
    }

    /**
     * Adds thousands separators by reversing the text, putting a comma after every three digits
     * that are followed by another digit, and reversing back. For example, "1234567" becomes
     * "7654321", then "765,432,1", then "1,234,567", and "1234.50" becomes "1,234.50".
     */
    private fun payNumStr(num: String):String{   //金额加千分位
        val sb = StringBuffer();
        sb.append(num).reverse();
        val p = Pattern.compile("(\\d{3})(?=\\d)")
        val matcher = p.matcher(sb.toString())
        val s = matcher.replaceAll("$1,")
        val result = StringBuffer().append(s).reverse().toString()
        return result;
    }

    private fun initData(){

        tvTitle?.text = getString(R.string.order_payment)

        // If no request was set, nothing is filled in and the goods adapter is never created.
        selectTopayData?.apply {
            tvTotalAmount?.text = this.totalAmount

            if (!TextUtils.isEmpty(this.merchantName)){
                tvMerchantName?.visibility = View.VISIBLE
                tvMerchantName?.text = String.format(getString(R.string.payment_name),this.merchantName)
            }else{
                tvMerchantName?.visibility = View.GONE
            }
            if (this.paymentTime != null){
                tvPaymentTime?.visibility = View.VISIBLE
                // paymentTime is taken as seconds and converted to milliseconds for the countdown.
                // For example, 900 gives 900,000 ms.
                getCountDownTime((this.paymentTime!! * 1000).toLong())
            }

            initSelectPayType()

            // With no goods, the function returns early: the goods tips and pack toggle stay
            // hidden, and the info block is hidden entirely unless a merchant name exists.
            if (this.goods.isNullOrEmpty()){
                if (TextUtils.isEmpty(this.merchantName)){
                    rlPayInfo?.visibility = View.GONE
                }else{
                    rvGoodInfo?.visibility = View.VISIBLE
                }
                rlGoodsInfoTips?.visibility = View.GONE
                llPack?.visibility = View.GONE
                return
            }else{
                rlGoodsInfoTips?.visibility = View.VISIBLE
                rlPayInfo?.visibility = View.VISIBLE
            }

            shouGoodsInfo = this.goods!!

            // More than two goods starts collapsed, with only indices 0 and 1 in goodsInfo and the
            // toggle visible. For example, 5 goods show 2 rows with an "expand" label.
            if (shouGoodsInfo.size > 2){
                llPack?.visibility = View.VISIBLE
                ivPackArrow?.setImageResource(R.mipmap.icon_pack_down)
                tvPack?.text = getString(R.string.expand)
                shouGoodsInfo.forEachIndexed { index, goodInfo ->
                    if (index <= 1){
                        goodsInfo.add(goodInfo)
                    }
                }
            }else{
                goodsInfo.addAll(shouGoodsInfo)
                llPack?.visibility = View.GONE
            }

            // The adapter is given goodsInfo itself, and the pack toggle later mutates that list
            // and passes it back through updateData.
            adapter = GoodInfoAdapter(goodsInfo,requireContext())
            rvGoodInfo?.adapter = adapter
        }
    }


    private fun initSelectPayType(){
        val payTypeList = this.selectTopayData?.payType //支付方式
        if (payTypeList.isNullOrEmpty()){
            // With no pay types given, all three rows and both dividers are shown and wxPay is the
            // default selection.
            paySelectType = "wxPay"
            rlWechat?.visibility = View.VISIBLE
            rlAliapy?.visibility = View.VISIBLE
            rlUnionPay?.visibility = View.VISIBLE
            viewWechat?.visibility = View.VISIBLE
            viewAlipay?.visibility = View.VISIBLE
        }else{
            // The default goes to the first match in the fixed order wxPay, aliPay, unionPay. Each
            // later type only claims the default if paySelectType is still empty.
            if (payTypeList.contains("wxPay")){
                paySelectType = "wxPay"
                // The divider under the wxPay row appears only when another type follows it. For
                // example, ["wxPay"] alone shows no divider.
                if (payTypeList.size >1){
                    viewWechat?.visibility = View.VISIBLE
                }
                rlWechat?.visibility = View.VISIBLE

            }
            if (payTypeList.contains("aliPay")){
                if (TextUtils.isEmpty(paySelectType)){
                    paySelectType = "aliPay"
                }
                // The divider under the aliPay row appears only when unionPay is also listed,
                // since that is the only row that can follow it.
                if (payTypeList.contains("unionPay")){
                    viewAlipay?.visibility = View.VISIBLE
                }
                rlAliapy?.visibility = View.VISIBLE
            }
            if (payTypeList.contains("unionPay")){
                if (TextUtils.isEmpty(paySelectType)){
                    paySelectType = "unionPay"
                }
                rlUnionPay?.visibility = View.VISIBLE
            }
        }
    }


    private fun getCountDownTime(timeStemp: Long){

        // Ticks once a second. onTick saves the remaining milliseconds in timerTick so
        // uninstalledAction can restart the countdown from that point.
        timer?.cancel()
        timer = object : CountDownTimer(timeStemp,1000L){
            override fun onTick(millisUntilFinished: Long) {
                timerTick = millisUntilFinished
                // Despite their names, these values are whole days, then hours, minutes and
                // seconds of the remainder. Only the last three are shown, each padded to two
                // digits. For example, 5,400,000 ms gives 0, 1, 30 and 0 and displays "01:30:00".
                val hours = millisUntilFinished / (1000 * 60 * 60 * 24)
                val minutes = (millisUntilFinished - hours * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val minutesStr = if (minutes < 10L){
                    "0$minutes"
                }else{
                    minutes.toString()
                }
                val second = (millisUntilFinished - hours * (1000 * 60 * 60 * 24) - minutes * (1000 * 60 * 60)) / (60 * 1000)
                val secondStr = if (second < 10L){
                    "0$second"
                }else{
                    second.toString()
                }
                val millsecond = (millisUntilFinished - hours * (1000 * 60 * 60 * 24) - minutes * (1000 * 60 * 60) - second * (60 * 1000)) / 1000
                val millsecondStr = if (millsecond < 10L){
                    "0$millsecond"
                }else{
                    millsecond.toString()
                }
                tvPaymentTime?.text = "$minutesStr:$secondStr:$millsecondStr"

            }

            override fun onFinish() {
                // Without a host fragment no alert can be shown, so the payment dialog just
                // closes.
                if (mFragment == null){
                    dismiss()
                    return
                }
                // If the host is no longer attached, nothing happens, because showing through its
                // childFragmentManager would fail.
                if (mFragment?.isAdded != true) return
                warningAlertDialog?.let {
                    it.dismiss()
                }
                warningAlertDialog = WarningAlertDialog()
                warningAlertDialog?.setContent(getString(R.string.payment_failed))
                warningAlertDialog?.setSubContent(getString(R.string.reason)+ getString(R.string.payment_timeout))
                warningAlertDialog?.hintDeadColor()
                // Both buttons of the timeout dialog report result code 9999 and close the payment
                // dialog.
                warningAlertDialog?.setClickBrightColorListener(object : WarningAlertDialog.OnBrightBtnClickListener {
                    override fun onClick() {
                        val paymentResultInfo = PayResultInfo()
                        paymentResultInfo.resultCode = "9999"
                        val paymentResponse = PayResponse()
                        paymentResponse.payResponse = paymentResultInfo
                        paymentListener?.onSuccess(paymentResponse)
                        dismiss()
                    }
                })
                warningAlertDialog?.setClickDeadColorListener(object :WarningAlertDialog.OnDeadBtnClickListener{
                    override fun onClick() {
                        val paymentResultInfo = PayResultInfo()
                        paymentResultInfo.resultCode = "9999"
                        val paymentResponse = PayResponse()
                        paymentResponse.payResponse = paymentResultInfo
                        paymentListener?.onSuccess(paymentResponse)
                        dismiss()
                    }
                })
                if (mFragment != null){
                    warningAlertDialog?.show(mFragment!!.childFragmentManager,"WarningAlertDialog")
                }
            }
        }
        timer?.start()
    }

    fun showWarningPay(errCode: String?, errMsg: String?){
        // Without an attached host fragment the error is not shown.
        if (mFragment?.isAdded != true) return
        // An empty code or message leaves the screen unchanged, and the timers keep running.
        if (TextUtils.isEmpty(errCode) || TextUtils.isEmpty(errMsg)){//错误码或提示语为空时不弹提醒
            return
        }

        // Stops the deadline and spinner timers so neither can raise its own dialog over this
        // error.
        timer?.cancel()
        loadingTimer?.cancel()
        warningAlertDialog?.dismiss()
        warningAlertDialog = WarningAlertDialog()
        warningAlertDialog?.setContent(getString(R.string.payment_failed))
        warningAlertDialog?.setSubContent(getString(R.string.reason) + errMsg)
        warningAlertDialog?.hintDeadColor()
        warningAlertDialog?.setClickBrightColorListener(object : WarningAlertDialog.OnBrightBtnClickListener {
            override fun onClick() {
                val paymentResultInfo = PayResultInfo()
                // Passes the caller's own code and message back unchanged, so the listener sees
                // the same error it reported.
                paymentResultInfo.resultCode = errCode
                paymentResultInfo.resultInfo = errMsg
                val paymentResponse = PayResponse()
                paymentResponse.payResponse = paymentResultInfo
                paymentListener?.onSuccess(paymentResponse)
                dismiss()
            }
        })
        if (mFragment == null) return
        // Setting this flag keeps onResume from replacing this error dialog with the generic
        // problem dialog.
        isShowError = true
        warningAlertDialog?.show(mFragment!!.childFragmentManager,"WarningAlertDialog")
    }


    /**
     * Remaining countdown time in milliseconds as of the last tick. It stays 0 if no deadline
     * countdown has ticked.
     */
    private var timerTick = 0L

    private fun initLiener(){
        btPay?.setOnClickListener {
            // The spinner needs a Context, so a click before one is available does nothing.
            if (mContext == null) return@setOnClickListener
            progressDialogHelper = ProgressDialogHelper(mContext)
            progressDialogHelper?.show()

             // Recreated on each click. On finish it only dismisses the spinner, and only while
             // the host fragment is still attached.
             loadingTimer = object :CountDownTimer(loadingTimeNum,1000L){
                 override fun onTick(millisUntilFinished: Long) {
                 }

                 override fun onFinish() {
                     if (mFragment == null) return
                     if (mFragment?.isAdded != true) return
                     progressDialogHelper?.dismiss()
                 }
             }
            loadingTimer?.start()


            val paymentResultInfo = PayResultInfo()
            // The click itself is reported as result code 0000 together with the currently
            // selected payType, and the dialog stays open.
            paymentResultInfo.resultCode = "0000"
            val paymentResponse = PayResponse()
            paymentResponse.payType = paySelectType
            paymentResponse.payResponse = paymentResultInfo
            paymentListener?.onSuccess(paymentResponse)
        }
        ivBack?.setOnClickListener {
            onBackPressed()
        }

        // Returning true consumes the back key, so the dialog is not closed directly and the
        // cancel confirmation is shown instead.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK){
                if (event.action == KeyEvent.ACTION_UP){
                    onBackPressed()
                }
                true
            }else{
                false
            }
        }
        // Each row click sets paySelectType and updates all three selection icons, so exactly one
        // icon shows as selected.
        rlWechat?.setOnClickListener {
            paySelectType = "wxPay"
            ivWechatBtn?.setImageResource(R.mipmap.icon_pay_type_select)
            ivAlipayBtn?.setImageResource(R.mipmap.icon_pay_type_unselect)
            ivUnionPayBtn?.setImageResource(R.mipmap.icon_pay_type_unselect)
        }
        rlAliapy?.setOnClickListener {
            paySelectType = "aliPay"
            ivWechatBtn?.setImageResource(R.mipmap.icon_pay_type_unselect)
            ivAlipayBtn?.setImageResource(R.mipmap.icon_pay_type_select)
            ivUnionPayBtn?.setImageResource(R.mipmap.icon_pay_type_unselect)
        }
        rlUnionPay?.setOnClickListener {
            paySelectType = "unionPay"
            ivWechatBtn?.setImageResource(R.mipmap.icon_pay_type_unselect)
            ivAlipayBtn?.setImageResource(R.mipmap.icon_pay_type_unselect)
            ivUnionPayBtn?.setImageResource(R.mipmap.icon_pay_type_select)
        }

        llPack?.setOnClickListener {
            // Expanding copies every item from shouGoodsInfo. Collapsing rebuilds the list from
            // indices 0 and 1 only. The toggle is visible only when there are more than two goods.
            if (isPackUp){
                isPackUp = false
                ivPackArrow?.setImageResource(R.mipmap.icon_pack_up)
                tvPack?.text = getString(R.string.collapse)
                goodsInfo.clear()
                goodsInfo.addAll(shouGoodsInfo)
                adapter?.updateData(goodsInfo)
            }else{
                isPackUp = true
                tvPack?.text = getString(R.string.expand)
                ivPackArrow?.setImageResource(R.mipmap.icon_pack_down)
                goodsInfo.clear()
                shouGoodsInfo.forEachIndexed { index, goodInfo ->
                    if (index <= 1){
                        goodsInfo.add(goodInfo)
                    }
                }
                adapter?.updateData(goodsInfo)
            }
        }

    }

    /**
     * Asks the user to confirm cancelling. Only the bright button acts: it stops both timers,
     * reports result code 1000 and closes the dialog. The other button's listener does nothing.
     */
    private fun onBackPressed() {
        warningAlertDialog?.dismiss()
        warningAlertDialog = WarningAlertDialog()
        warningAlertDialog?.setContent(getString(R.string.cancel_payment))
        warningAlertDialog?.setClickBrightColorListener(object : WarningAlertDialog.OnBrightBtnClickListener {
            override fun onClick() {
                timer?.cancel()
                loadingTimer?.cancel()
                val paymentResultInfo = PayResultInfo()
                paymentResultInfo.resultCode = "1000"
                val paymentResponse = PayResponse()
                paymentResponse.payResponse = paymentResultInfo
                paymentListener?.onSuccess(paymentResponse)
                dismiss()
            }
        })
        warningAlertDialog?.setClickDeadColorListener(object :WarningAlertDialog.OnDeadBtnClickListener{
            override fun onClick() {
            }

        })
        // Without a host fragment (Context or no-argument constructor, e.g. after recreation) the
        // prompt goes to the fragment manager this dialog is in.
        warningAlertDialog?.show(mFragment?.childFragmentManager ?: parentFragmentManager,"WarningAlertDialog")
    }

    fun setIsPay(isPay: Boolean){
        this.isPay = isPay
    }

    constructor()

    constructor(context: Context){
        this.mContext = context
    }

    fun setSelectToPay(selectToPayRequest: SelectToPayRequest){
        this.selectTopayData = selectToPayRequest
    }

    fun setPaymentListener(listener: PaymentSelectListener){
        this.paymentListener = listener
    }

    fun dismissProgressDialog(){
        progressDialogHelper?.dismiss()
    }

    /**
     * Always dismisses the spinner. When cancelInstalled is true, it starts a new deadline
     * countdown from timerTick. If timerTick is still 0, that countdown finishes at once and goes
     * straight to the timeout dialog in onFinish.
     */
    fun uninstalledAction(cancelInstalled:Boolean){
        progressDialogHelper?.dismiss()
        if (cancelInstalled){
            getCountDownTime(timerTick)
            loadingTimer?.cancel()
        }
    }

     constructor(fragment: Fragment){
         // The context comes from the fragment at construction time, so it is null if the fragment
         // is not yet attached.
         mContext = fragment.context
        mFragment = fragment
    }
}
