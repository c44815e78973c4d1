/*
 * Decides whether the logged-in user falls within a scope string. The words all and none give
 * fixed answers in any letter case. The prefixes include and exclude are followed by a JSON array
 * of user names, which is matched against the login user name.
 */
package com.selnotro.atwork.infrastructure.manager

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.w6s.ctxApp

import org.json.JSONArray

/**
 * [包含] include: include["userA","userB"]
 * [排除] exclude: exclude["userA","userB"]
 * [其他] all, none
 */
object ScopeSyntax {


    @JvmStatic
    fun inScope(scopeRaw: String): Boolean {
        // 如果为all, 则直接可以
        if (scopeRaw.equals("all", true)) {
            return true
        }

        // 如果为none, 则直接不行
        if (scopeRaw.equals("none", true)) {
            return false
        }

        val loginUserId = LoginUserInfo.getInstance().getLoginUserUserName(ctxApp)

        // 处理 白名单
        if (scopeRaw.startsWith("include", true)) {
            // If the text is not a valid JSON array, this yields null, and the include rule then
            // grants nothing.
            val array: JSONArray? = try {
                JSONArray(scopeRaw.substring("include".length))
            } catch (e: Throwable) {
                null
            }

            array?.let {

                // Entries that are not strings are dropped, so ["a",1] matches only a.
                val userIds = (0 until it.length()).mapNotNull { index ->
                    val item = it.opt(index)
                    if (item is String) item else null
                }


                if (userIds.contains(loginUserId)) {
                    return true
                }

            }
        }

        // 处理 黑名单
        if (scopeRaw.startsWith("exclude", true)) {
            val array: JSONArray? = try {
                JSONArray(scopeRaw.substring("exclude".length))
            } catch (e: Throwable) {
                null
            }

            array?.let {

                val userIds = (0 until it.length()).mapNotNull { index ->
                    val item = it.opt(index)
                    if (item is String) item else null
                }

                // For example, exclude["userA"] returns true for userB, while userA falls through
                // to false.
                if (!userIds.contains(loginUserId)) {
                    return true
                }

            }
        }

        // Reached for an unknown prefix, an unparsable list, or a user who is not on the include
        // list.
        return false
    }

}
