/*
 * The messages of a chat a web app has the user pick (MessagePlugin.selectMessages): the session,
 * the picked media messages and the picked messages, by delivery id. The page sends the ones to
 * show as picked already; it gets the picked ones back.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class SelectMessageData(
    @SerializedName("session_id")
    var sessionId: String = "",

    @SerializedName("media_delivery_ids")
    var mediaDeliveryIds: ArrayList<String> = arrayListOf(),

    @SerializedName("delivery_ids")
    var deliveryIds: ArrayList<String> = arrayListOf()
)
