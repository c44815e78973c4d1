/*
 * Marker ids and the per-row chip limit shared by the reaction views.
 */
package com.selnotro.atwork.modules.chat.component

const val IconMorePopup = "IconMorePopup"
const val FlowItemExpand = "FlowItemExpand"
const val MaxFlowItems = 11
