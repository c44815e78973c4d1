/*
 * Adds employee_view_type and filter_chat_senior query parameters to an org picker URL by reading
 * its existing parameters and guessing any missing values. enrichEmployeeViewUrl passes the
 * guessed view type into guessFilterChatSenior, so the view type must be worked out first.
 */
@file:JvmName("EmployeeView")

package com.selnotro.atwork.api.sdk.organization

import com.selnotro.atwork.infrastructure.model.orgization.considerFilterChatSenior
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper

/**
 * 使用场景比较固定, chat => filter_rank == true, rank_view == false
 * 如果明确指定过了 employeeViewType, 则尊重指定值
 */
fun guessEmployeeViewType(employeeViewType: String?, filterRank: Boolean, rankView: Boolean): String? {
    // An empty string counts as unspecified: "" becomes null, and then filterRank true with
    // rankView false gives "chat".
    return employeeViewType?.let {
        if (it.length > 0) {
            it
        } else {
            null
        }
    } ?: if (filterRank && !rankView) {
        "chat"
    } else {
        null
    }
}

/**
 * 如果明确指定过了 filterChatSenior, 则尊重指定值
 */
fun guessFilterChatSenior(filterChatSenior: Boolean?, employeeViewType: String?): Boolean {
    return filterChatSenior ?: considerFilterChatSenior(employeeViewType)
}

/**
 * 对 sdk api 直接传递过来的 orgPickerUrl, 推测补充 employeeViewType 及 filterChatSenior
 * 推测内容不保证一定正确
 */
fun enrichEmployeeViewUrl(url: String): String {
    val filterRankStr = UrlHandleHelper.getValueOrNull(url, "filter_rank")
    val rankViewStr = UrlHandleHelper.getValueOrNull(url, "rank_view")
    val employeeViewType = guessEmployeeViewType(
        UrlHandleHelper.getValueOrNull(url, "employee_view_type"),
        filterRankStr.toBoolean(), rankViewStr.toBoolean()
    )
    val filterChatSenior = guessFilterChatSenior(
        UrlHandleHelper.getValueOrNull(url, "filter_chat_senior")
            ?.lowercase()
            ?.toBooleanStrictOrNull(), employeeViewType
    )
    var newUrl = url
    if (employeeViewType != null) {
        // 只有推测出非空的 employeeViewType, 才替换
        newUrl = UrlHandleHelper.addParam(newUrl, "employee_view_type", employeeViewType)
    }
    newUrl = UrlHandleHelper.addParam(newUrl, "filter_chat_senior", filterChatSenior)
    return newUrl
}
