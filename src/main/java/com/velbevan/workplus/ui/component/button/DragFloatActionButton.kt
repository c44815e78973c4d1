/*
 * Implements an image button that the user drags inside its parent, which snaps to the nearest
 * side edge on release and, two seconds later, slides half of itself past that edge. onTouchEvent
 * tracks raw pointer coordinates, moves and clamps the view, and on release does two things: it
 * saves the side and offset through PersonalShareInfo, and it starts a thread that posts a message
 * to the handler, which does the half-hide. showIt reads the saved side and offset back to slide
 * the button out again. The touch code, the handler and isNotDrag all share isDrag and the parent
 * size captured on ACTION_DOWN.
 */
package com.velbevan.workplus.ui.component.button

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.w6s.ctxApp

class DragFloatActionButton(context: Context, attributeSet: AttributeSet) : ImageView(context, attributeSet) {

    private var isDrag = false

    private var mTouchSlop = 0
    /**
     * Raw screen coordinates of the last point at which the view was moved; they change only while
     * dragging, so movement below the slop adds up across events.
     */
    private var lastX = 0
    private var lastY = 0

    private var parentHeight = 0 //父容器高度
    private var parentWidth = 0 //父容器

    /**
     * Set true by the handler once the half-hide starts, and cleared by showIt and by any move
     * event.
     */
    var isHide = false

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * view; messages come from the sleeping thread started on ACTION_UP, and a drag begun in the
     * meantime cancels the hide.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (isDrag) return
            when (msg.what) {
                // Example: with parent width 1000, width 100 and x at the right edge 900, xBy is
                // 1000 - 100 - 900 + 50 = 50, so half the button moves past the right edge.
                0 //->右
                -> animate().setInterpolator(DecelerateInterpolator()).setDuration(200).xBy((parentWidth - width - x + width * 0.5).toFloat())
                        .start()

                // At the left edge x is 0, so xBy is -50 for a 100-pixel button, hiding its left
                // half.
                1 //->左
                -> animate().setInterpolator(DecelerateInterpolator()).setDuration(200).xBy((-x - width * 0.5).toFloat())
                        .start()
                else -> {
                }
            }
            // Also set for unknown message codes, where nothing moves.
            isHide = true
        }
    }

    fun showIt() {
        isHide = false
        // Expects a side marker and a number separated by a colon; a missing or colon-less value
        // leaves the button where it is.
        val webviewFloatActionPos = PersonalShareInfo.getInstance().getWebviewFloatActionPos(ctxApp)
        if (TextUtils.isEmpty(webviewFloatActionPos)) return
        if (!webviewFloatActionPos!!.contains(":")) return
        val target = webviewFloatActionPos.split(":")
        // Any side other than R is treated as left.
        val isRight = target[0] == "R"
        // A number that fails to parse throws inside runCatching and is dropped, so no animation
        // runs.
        runCatching {
            val xBy = target[1].toFloat()
            // On the right the button slides back to the right edge; on the left the number is the
            // start x of an animation to 0.
            if(isRight){
                animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                    .xBy(parentWidth - width - x).start()
            }else{
                ObjectAnimator.ofFloat(this, "x", xBy, 0F).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 500
                    start()
                }
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        // Touch slop is read once and cached, with 0 meaning not yet read.
        if (mTouchSlop == 0) {
            val configuration = ViewConfiguration.get(context)
            mTouchSlop = configuration.scaledTouchSlop
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isDrag = false
                parent.requestDisallowInterceptTouchEvent(true) //请求父容器不要拦截我的touch事件
                lastX = x
                lastY = y
                // Parent size is captured here, so the move clamps and the release snapping use
                // the size from the start of the gesture.
                if (parent != null) {
                    val tmpParent = parent as ViewGroup
                    parentHeight = tmpParent.height
                    parentWidth = tmpParent.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                isHide = false
                val dx = x - lastX
                val dy = y - lastY
                // Example: with a slop of 8, a move of 5,5 gives 7.07 and is not a drag, while 6,6
                // gives 8.49 and is.
                isDrag = Math.sqrt((dx * dx + dy * dy).toDouble()) > mTouchSlop
                if (isDrag) {
                    var destX = this.x + dx //x轴距离和 左上方0点的位置
                    var destY = this.y + dy
                    // Keeps x within 0 to parentWidth - width.
                    if (destX < 0) { //不能超出左边和顶边
                        destX = 0F
                    } else if (destX > parentWidth - width) {
                        destX = (parentWidth - width).toFloat()
                    }
                    // The vertical limit is chosen from the new y, after this move is
                    // added.
                    if (destY < 0) {
                        destY = 0F
                    } else if (destY + height > parentHeight) {
                        destY = parentHeight - height.toFloat()
                    }
                    this.x = destX
                    this.y = destY
                    lastX = x
                    lastY = y
                }
            }
            MotionEvent.ACTION_UP -> {
                // Runs unless the gesture was not a drag and the button already sits exactly on an
                // edge.
                if(!isNotDrag){
                    isPressed = false
                    var delay = 0
                    // The raw screen x of the finger is compared with half the parent width to
                    // pick the side; the saved value is the gap to the chosen edge plus the
                    // current y.
                    if (x >= parentWidth / 2) {
                        PersonalShareInfo.getInstance().setWebviewFloatActionPos(
                            ctxApp,
                            "R",
                            parentWidth - width - this.x,
                            this.y
                        )
                        animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                            .xBy(parentWidth - width - this.x).start()
                    } else { // 移动到左侧
                        PersonalShareInfo.getInstance()
                            .setWebviewFloatActionPos(ctxApp, "L", this.x, this.y)
                        ObjectAnimator.ofFloat(this, "x", this.x, 0F).apply {
                            interpolator = DecelerateInterpolator()
                            duration = 500
                            start()
                        }
                        // The message code tells the handler which way to slide: 0 right, 1 left.
                        delay = 1
                    }

                    // Each release starts its own thread and 2-second wait, so several quick
                    // releases each post a hide message.
                    Thread{
                        runCatching {
                            Thread.sleep(2000)
                            handler.sendEmptyMessage(delay)
                        }
                    }.start()
                }
            }
            // Only a cancel hands touch interception back to the parent.
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isPressed = false
            }
        }
        // Consumes the event unless the button was not dragged, rests on an edge and the
        // ImageView's own handling returns false.
        return !(isNotDrag && !super.onTouchEvent(event))
    }

    /**
     * True only when no drag happened and x equals exactly 0 or the right limit.
     */
    private val isNotDrag: Boolean
        get() = !isDrag && (x == 0F || x == (parentWidth - width).toFloat())
}
