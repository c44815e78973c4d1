/*
 * What a screen holding the app's web view can ask of it: load an address, scale its text, and
 * be told when the view is created and when the page's title, loading or status bar change.
 */
package com.selnotro.atwork.infrastructure.webview

interface AtworkWebView {

    fun loadUrl(url: String)

    fun changeTextSize(textZoom: Int)

    fun setFragmentCreateListener(listener: OnWebViewFragmentCreate)

    fun setOnSetWebTitleListener(listener: OnSetWebUiChangeListener)

    interface OnWebViewFragmentCreate {
        fun onFragmentCreate()
    }
}
