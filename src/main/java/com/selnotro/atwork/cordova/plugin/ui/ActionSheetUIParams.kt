/*
 * Action sheet options: the item labels, read from the JSON key item_list.
 */
package com.selnotro.atwork.cordova.plugin.ui

import com.google.gson.annotations.SerializedName

data class ActionSheetUIParams(
    @SerializedName("item_list")
    var itemList:ArrayList<String> = arrayListOf()
) : W6sUIParams()
