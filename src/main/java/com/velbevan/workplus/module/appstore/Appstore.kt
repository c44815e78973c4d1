/*
 * Provides privacy-agreement helpers for app-store mode, exposed to Java as Appstore. The status
 * checks combine the signed flag in CommonShareInfo with the enabled flag in the BeeWorks appstore
 * config. handleTvAgreeProtocol shows the agreement text built by getProtocolSpannableString and a
 * checkbox whose state lives in the ImageView's tag, read and written through isIvChecked and
 * setIvChecked.
 */
@file:JvmName("Appstore")

package com.velbevan.workplus.module.appstore

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.w6s.ctxApp


fun needSignPrivacyProtocol(context: Context): Boolean {
    return !haveSignPrivacyProtocol(context)
}

fun haveSignPrivacyProtocol(context: Context): Boolean {
    return CommonShareInfo.haveSignPrivacyProtocol(context)
}

/**
 * A null appstore config or flag compares unequal to true and gives false, and this variant also
 * accepts a null BeeWorks instance.
 */
fun isEnabled(): Boolean {
    return true == BeeWorks.getInstance()?.appstore?.enabled
}


/**
 * <p>AppStore 模式是否开启</p>
 */
fun isAppStoreModeEnable(): Boolean {
    return  true == BeeWorks.getInstance().appstore?.enabled
}

/**
 * <p>AppStore模式开启 并且 没有点击隐私同意</p>
 **/
fun shouldSignAppStoreAgreementAndPrivacy(): Boolean {

    // With the mode off, no agreement is required, whatever the signed flag says.
    if (!isAppStoreModeEnable()) {
        return false
    }

    return !CommonShareInfo.haveSignPrivacyProtocol(ctxApp)
}

/**
 * <p>显示协议文本及勾选框, 点击勾选框切换勾选状态<p/>
 * */
fun handleTvAgreeProtocol(request: HandleTvAgreeProtocolRequest) {

    request.apply {
        tv.visibility = View.VISIBLE
        ivCheck.visibility = View.VISIBLE
        vTvParent.visibility = View.VISIBLE

        val context = tv.context!!

        val spannableString = getProtocolSpannableString(context, protocolTip, policyServiceTip, policyPrivacyTip)

        tv.text = spannableString
        tv.movementMethod = LinkMovementMethod.getInstance()
        // Each tap inverts the tag-based state, updates the icon and then passes the new state to
        // the caller's callback.
        ivCheck.setOnClickListener {
            val isChecked = !isIvChecked(ivCheck)
            setIvChecked(ivCheck, isChecked)

            ivCheckOnClick(isChecked)

        }
    }
}

fun isIvChecked(ivCheck: ImageView): Boolean {
    // A null tag reads as unchecked, and a tag that is not a String makes the cast throw.
    return "checked" == ivCheck.tag as String?
}

fun setIvChecked(ivCheck: ImageView, isChecked: Boolean) {
    // Tag and icon are set together, so the image always matches the state that isIvChecked reads.
    if (isChecked)
        ivCheck.tag = "checked"
    else
        ivCheck.tag = null

    if (isChecked) {
        ivCheck.setImageResource(R.mipmap.icon_protocol_selected)
    }
    else {
        ivCheck.setImageResource(R.mipmap.icon_protocol_unselected)
    }
}

fun getProtocolSpannableString(context: Context, protocolTip: Int, policyServiceTip: Int, policyPrivacyTip: Int): SpannableString {

    val policyService = context.getString(policyServiceTip)
    val policyPrivacy = context.getString(policyPrivacyTip)
    // The template takes the service and privacy titles as its two format arguments, and each
    // title is then located in the formatted text to place spans.
    val text = context.getString(protocolTip, policyService, policyPrivacy)
    val spannableString = SpannableString(text)
    // Only the first occurrence of each title gets the link and the colour.
    val start1 = text.indexOf(policyService)
    // Each title gets a click span with its own string id, plus a colour span over the same range.
    spannableString.setSpan(
        PolicyProtocolClickable(R.string.policy_service),
        start1,
        start1 + policyService.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(ctxApp, com.velrolor.R.color.skin_secondary)),
        start1,
        start1 + policyService.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )


    val start2 = text.indexOf(policyPrivacy)
    spannableString.setSpan(
        PolicyProtocolClickable(R.string.policy_protocol),
        start2,
        start2 + policyPrivacy.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(ctxApp, com.velrolor.R.color.skin_secondary)),
        start2,
        start2 + policyPrivacy.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}
