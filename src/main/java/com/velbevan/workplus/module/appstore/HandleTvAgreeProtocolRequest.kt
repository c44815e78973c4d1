package com.velbevan.workplus.module.appstore

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes

import com.selnotro.atwork.R

/**
 * @param vTvParent parent of tv
 * @param tv tv
 * @param ivCheckOnClick ()-> 勾选事件
 *
 */
data class HandleTvAgreeProtocolRequest @JvmOverloads constructor(
        val vTvParent: ViewGroup,
        val tv: TextView,
        val ivCheck: ImageView,
        val ivCheckOnClick: (Boolean) -> Unit,
        @StringRes val protocolTip: Int,
        val policyServiceTip: Int = R.string.policy_service,
        val policyPrivacyTip: Int = R.string.policy_protocol,
)
