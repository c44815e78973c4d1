/*
 * Holds one Gson-parsed response with card, lock and count fields, plus a messages block with
 * Chinese and English texts. The getters below check the app context's locale on every read, so a
 * locale change shows on the next access.
 */
package com.velbevan.workplus.module.ewc

import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.google.gson.annotations.SerializedName
import com.w6s.ctxApp

class ElectronicWorkData(
        @SerializedName("bar_code")
        val barCode :String ="",
        @SerializedName("card_no")
        var cardNo :String = "",
        @SerializedName("max_lock")
        var maxLock :String ="",
        @SerializedName("duration")
        var duration :Long = 0L,
        @SerializedName("total_num")
        var totalNum :Int = 0,
        @SerializedName("residue_num")
        var residueNum:Int = 0,
        @SerializedName("operate_num")
        var operateNum : Int = 0,
        @SerializedName("messages")
        var messages : ElecMsg = ElecMsg(),
        var errorCode :Int = 0,
        var errorMsg :String = ""
){
        /**
         * Reads from zhMsg when the app locale is Chinese and from enMsg otherwise; the two
         * getters below follow the same rule.
         */
        val title : String
                get() = if (LanguageUtil.isZhLocal(ctxApp)) messages.zhMsg.title else messages.enMsg.title

        val operateMsg: String
                get() = if (LanguageUtil.isZhLocal(ctxApp)) messages.zhMsg.operateMsg else messages.enMsg.operateMsg

        val residueMsg: String
                get() = if (LanguageUtil.isZhLocal(ctxApp)) messages.zhMsg.residueMsg else messages.enMsg.residueMsg
}
