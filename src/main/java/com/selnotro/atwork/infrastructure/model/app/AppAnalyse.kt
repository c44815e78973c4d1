/*
 * Holds usage data for an app: app, bundle, org and domain ids plus the last-use time, which is -1
 * until set. Its parcel form is one int, so an unparcelled copy has only the default values.
 */
package com.selnotro.atwork.infrastructure.model.app

import android.os.Parcel
import android.os.Parcelable

/**
 * @package com.selnotro.atwork.infrastructure.model.app
 * @description 应用使用分析
 */
class AppAnalyse :Parcelable{
    var appId:String = ""  //应用id
    var bundleId:String = "" //应用bundleId
    var orgId:String="" //应用所在组织id
    var domainId:String="" //应用所在域id
    var recentUseTime:Long=-1L //最近使用时间

    override fun describeContents(): Int {
       return 0
    }

    //仅写入占位值，字段不参与序列化
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AppAnalyse> {
        override fun createFromParcel(parcel: Parcel): AppAnalyse {
            // Reads the one written int so the parcel position moves past it.
            parcel.readInt()
            return AppAnalyse()
        }

        override fun newArray(size: Int): Array<AppAnalyse?> {
            return arrayOfNulls(size)
        }
    }

}
