/*
 * Holds a parcelable list of string choices, the chosen item and an optional title.
 */
package com.selnotro.atwork.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CommonPopSelectWithTitleData(

    var itemList: List<String> = ArrayList(),

    var itemSelect: String? = null,

    var title: String? = null

) : Parcelable
