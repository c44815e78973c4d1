/*
 * Email settings mapped from JSON by Gson.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.google.gson.annotations.SerializedName

class BeeWorksEmail {

    /**
     * Each read passes the stored value through BeeWorksHelper.getString with the application
     * context, so callers see that result rather than the raw JSON text.
     */
    @SerializedName("mailSignature")
    var mailSignature: String = ""
        get() = BeeWorksHelper.getString(BaseApplicationLike.baseContext, field)

}
