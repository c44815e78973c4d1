/*
 * Shows a custom action popup beside text the user selects in a SystemWebView. Construction
 * registers the bridge, and onPageFinished injects the selectionchange listener. Each report then
 * flows through processTextSelection into updatePopupPosition, which picks a screen position on
 * the view's thread. Placement tries above the selection, then below it, then a fixed spot inside
 * the view's visible rect, and dismisses the popup when none fits. dismiss also finishes the web
 * view's mSentinelActionMode.
 */
package org.apache.cordova.ext

import android.graphics.Rect
import android.util.Log

import com.selnotro.atwork.infrastructure.model.app.AppBundles

import org.apache.cordova.engine.SystemWebView
import org.apache.cordova.ui.W6sWebActionPopup

import kotlin.math.min

class WebViewTextSelectionPopupHelper(
    private val appbundle: AppBundles?,
    private val webView: SystemWebView,
    private val contentPopupView: W6sWebActionPopup
) {

    private var selectionActive = false
    /**
     * Gap in pixels kept between the selection edge and the popup, added in both the above and the
     * below placements.
     */
    private var contentDisplayMargin = 0.0
    /**
     * Lowest screen Y the above placement may use, checked together with the window's visible
     * frame.
     */
    private var defaultTopSize = 0
    private var curTextSelectionParams: WebTextSelectionParams? = null

    init {
        // Only the bridge is registered here; the selectionchange script is injected from
        // onPageFinished.
        webView.addTextSelectionJsInterface(::processTextSelection)
        webView.evaluateJavascript("document.activeElement.tagName === 'INPUT'") {
            Log.e("hello", it)
        }
    }

    /**
     * Must be called after every page load, because a new document no longer has the previous
     * page's listener.
     */
    fun onPageFinished() {
        webView.evaluateJsAddSelectionChangeEvent()
    }

    private fun processTextSelection(params: WebTextSelectionParams) {
        // Collapsed selections and parse failures arrive with empty text and are ignored, so a
        // visible popup is left unchanged.
        if (params.selectedText.isEmpty()) return
        // While webView.isEditPopup is true, nothing is shown or moved.
        if (webView.isEditPopup) return

        if (isShowCustomPopupEnable(appbundle)) {
            selectionActive = true
            // Converts the box in place before positioning, so the placement code below works in
            // pixels.
            params.toSp()
            contentPopupView.value = params.selectedText
            updatePopupPosition(params)
        }
    }

    private fun updatePopupPosition(params: WebTextSelectionParams) {
        curTextSelectionParams = params
        // Deferred with post so that measuring, showing and updating run on the view's thread in a
        // later message-loop turn.
        webView.post {
            try {
                val location = IntArray(2)
                webView.getLocationOnScreen(location) // webView 在屏幕里的位置

                val screenX = location[0]
                val screenY = location[1]

                val scrollX = webView.scrollX

                val scrollY = webView.scrollY

                // Unspecified measure specs (0, 0) let the content view report its natural size
                // before it is shown.
                contentPopupView.contentView.measure(0, 0)

                val popupWidth = contentPopupView.contentView.measuredWidth
                val popupHeight = contentPopupView.contentView.measuredHeight

                //弹窗的位置计算
                val webViewHeight = webView.height
                val webViewWidth = webView.width

                val webViewBottom = screenY + webViewHeight

                // Screen Y that puts the popup's bottom at the selection's top, e.g. screenY 200,
                // top 500, scrollY 100, popupHeight 120 and margin 0 give 480.
                val selectionTopY = screenY + params.top - scrollY - popupHeight - contentDisplayMargin

                val topOfWebView = screenY.toDouble()
                val bottomOfWebView = webViewBottom.toDouble()

                // Centres the popup on the selection, with the selection width capped at the view
                // width, e.g. screenX 0, left 40, scrollX 0, width 200 and popupWidth 160 give 40
                // + 100 - 80 = 60.
                val selectionLeftX = screenX + params.left - scrollX + min(webViewWidth.toDouble(), params.width) / 2 - popupWidth / 2

                val screenPopupFrame = Rect()
                // The visible display frame leaves out system bars and the soft keyboard, so
                // positions they cover are rejected.
                webView.getWindowVisibleDisplayFrame(screenPopupFrame)

                var finalTopY: Double?
                var finalLeftX: Double?

                val canAnchorToTopSelection = selectionTopY >= defaultTopSize
                        && selectionTopY + popupHeight <= webViewBottom && selectionTopY >= screenPopupFrame.top && selectionTopY + popupHeight <= screenPopupFrame.bottom

                // 调整弹窗位置，避免溢出底部
                if (canAnchorToTopSelection) {
                    finalTopY = selectionTopY
                    finalLeftX = selectionLeftX
                } else {
                    // 尝试把弹窗放置在文本选择框底下
                    val up2DownFlipY = screenY.toDouble() + params.top - scrollY + params.height + contentDisplayMargin
                    val canAnchor2DownSelection = up2DownFlipY >= topOfWebView
                            && up2DownFlipY + popupHeight <= bottomOfWebView && up2DownFlipY >= screenPopupFrame.top && up2DownFlipY + popupHeight <= screenPopupFrame.bottom

                    if (canAnchor2DownSelection) {
                        finalTopY = up2DownFlipY
                        finalLeftX = selectionLeftX
                    } else {
                        // 尝试将弹窗放置在webView可见区域的中间
                        val screenGlobalVisibleRect = Rect()
                        webView.getGlobalVisibleRect(screenGlobalVisibleRect)
                        val canAnchor2GlobalSelection = params.top <= screenGlobalVisibleRect.top + webView.scrollY + popupHeight
                                && params.top > screenGlobalVisibleRect.bottom + webView.scrollY - webViewHeight

                        if (canAnchor2GlobalSelection) {
                            // Fallback spot one third down and centred within the visible rect's
                            // size, e.g. height 900 and popupHeight 120 give 260; these are sizes,
                            // so coerceIn then pulls them into the rect's screen bounds.
                            finalTopY = ((screenGlobalVisibleRect.height() - popupHeight) / 3).toDouble()
                            finalLeftX = ((screenGlobalVisibleRect.width() - popupWidth) / 2).toDouble()
                            // coerceIn throws when the rect is smaller than the popup, because the
                            // range is then empty; that case ends in dismissal.
                            try {
                                finalLeftX = finalLeftX.coerceIn(screenGlobalVisibleRect.left.toDouble(), (screenGlobalVisibleRect.right - popupWidth).toDouble())
                                finalTopY = finalTopY.coerceIn(screenGlobalVisibleRect.top.toDouble(), (screenGlobalVisibleRect.bottom - popupHeight).toDouble())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                finalTopY = null
                                finalLeftX = null
                            }
                        } else {
                            finalTopY = null
                            finalLeftX = null
                        }
                    }
                }

                if (finalTopY != null && finalLeftX != null) {
                    // A showing popup is moved and resized in place; otherwise it is opened at
                    // absolute coordinates in the web view's window.
                    if (contentPopupView.isShowing) {
                        contentPopupView.update(finalLeftX.toInt(), finalTopY.toInt(), popupWidth, popupHeight)
                    } else {
                        contentPopupView.showAtLocation(webView, 0, finalLeftX.toInt(), finalTopY.toInt())
                    }
                } else {
                    // No placement fits, so the popup is hidden and the selection state is reset.
                    dismiss()
                }
            } catch (e: Throwable) {
                // positioning failures are ignored
            }
        }

    }


    /**
     * Hides the popup and finishes mSentinelActionMode when it is set; also reached when no
     * placement fits.
     */
    fun dismiss() {
        cancelSelected()
        contentPopupView.dismiss()

        if (webView.mSentinelActionMode != null) {
            webView.mSentinelActionMode.finish()
        }
    }


    /**
     * Only the flag is cleared; the page's own selection is left as it is.
     */
    private fun cancelSelected() {
        selectionActive = false
    }
}
