/*
 * A press-and-hold voice search view, whatever recogniser it runs on.
 */
package com.selnotro.atwork.modules.search.component.searchVoice

interface ISearchVoiceView {

    fun setOnSearchVoiceViewHandleListener(listener: OnSearchVoiceViewHandleListener)

    fun handleInit()

    fun noPermissionCallback()

    fun handleDestroy()
}
