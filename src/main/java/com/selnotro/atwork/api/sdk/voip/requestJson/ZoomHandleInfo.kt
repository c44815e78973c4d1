/*
 * Holds an optional bizconf hold duration and a Zoom SDK that defaults to
 * AtworkConfig.ZOOM_CONFIG.sdk.
 */
package com.selnotro.atwork.api.sdk.voip.requestJson

import com.selnotro.atwork.infrastructure.model.zoom.ZoomSdk
import com.selnotro.atwork.infrastructure.support.AtworkConfig

class ZoomHandleInfo(val bizconfHoldDuration:Int?=null
                     , val zoomSdk: ZoomSdk? = AtworkConfig.ZOOM_CONFIG.sdk)
