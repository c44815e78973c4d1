/*
 * Shows a floating menu beside a text selection inside a TextView, with menu items and optionally
 * reaction emoji, and places it above or below the selected lines. Call setItems first: it fills
 * the inner SelectDialogRecyclerView and calls roughParams to set an estimated size, and show then
 * opens the PopupWindow at getShowParams' position. The popup starts fully transparent. When the
 * list reports its real width, or expands while holding six or fewer items, notifyPopUpShow
 * recomputes the position with the new size, moves the window and the arrow, and fades the popup
 * in after 300 ms. Picking an item or an emoji dismisses the popup before the outer listener is
 * told.
 */
package com.selnotro.atwork.modules.chat.component.recyclerView

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.chat.data.AnchorInfo
import com.selnotro.atwork.utils.selecttext.SelectionInfo

class TextSelectPopUpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    private val mAnchorView: TextView,
                                                    private val mSelectionInfo: SelectionInfo,
                                                    private val showReactionEmoji: Boolean,
                                                    private val showReactionEmojiDirectly: Boolean,
                                                    private val session: Session?) : LinearLayout(context, attrs) {

    private val mContext: Context = context

    private lateinit var mSelectDialogRecyclerView: SelectDialogRecyclerView
    /**
     * Current popup size in pixels; getShowParams reads it for placement, and notifyPopUpShow
     * passes it to PopupWindow.update.
     */
    private var mPopUpViewWidth: Int = 0
    private var mPopUpViewHeight: Int = 0
    private var mOnRecyclerItemClickListener: OnRecyclerItemClickListener? = null
    private var mItemsList: ArrayList<String> = ArrayList()
    private lateinit var popUpWindow: PopupWindow
    private lateinit var ivArrow: ImageView
    private lateinit var ivArrowUp: ImageView
    /**
     * Gap kept between the selected text and the popup, and the extra margin kept below the status
     * bar.
     */
    private var mCursorHeight: Int = getDp2px(20)

    /**
     * initView must run before initPopView because the PopupWindow wraps this view. The list
     * callbacks that use popUpWindow only fire after both have finished.
     */
    init {
        initView()
        initPopView()
    }

    /**
     * 根据item数量粗略估算pop的宽高, 用于首次定位
     */
    fun roughParams() {
        // Six or fewer items with no emoji panel gets half the screen width and 100dp of height.
        // Anything else gets the full width and 300dp.
        if (mItemsList.size <= 6 && !showReactionEmojiDirectly) {
            this.mPopUpViewWidth = getDisplayWidth() / 2
            this.mPopUpViewHeight = getDp2px(100)
        } else {
            this.mPopUpViewWidth = getDisplayWidth()
            this.mPopUpViewHeight = getDp2px(300)
        }

    }

    /**
     * pop先以透明方式显示, 待宽高及位置确定后再设置为不透明
     */
    fun alphaChange(alpha: Float) {
        this.alpha = alpha
    }

    fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.select_text_pop_layout, this, true)
        mSelectDialogRecyclerView = SelectDialogRecyclerView(
            mContext,
            showReactionEmoji,
            showReactionEmojiDirectly,
            object: SelectDialogRecyclerView.onExpandListener{
                // With six or fewer items, expanding or collapsing switches to the full 300dp
                // height and repositions the popup. Larger lists already use that height.
                override fun onExpand(expand: Boolean) {
                    //item count>6时, 无论是否展开都是最终高度
                    if(mItemsList.size > 6) {
                        return
                    }
                    mPopUpViewHeight = getDp2px(300)
                    notifyPopUpShow()
                }
            }
        )
        mSelectDialogRecyclerView.setOnDialogItemClickListener(object : SelectDialogRecyclerView.OnDialogItemClickListener {

            override fun onItemSelect(item: ConversationMenuEntity) {
                // The popup is dismissed first, so the outer listener is free to open new UI
                // without this popup on top.
                dismiss()
                mOnRecyclerItemClickListener?.onItemClick(item)
            }

            override fun onEmojiSelected(reactionEmoji: String) {
                dismiss()
                mOnRecyclerItemClickListener?.onEmojiSelected(reactionEmoji)
            }
        })
        // The width comes from the list's reported pair. The height is this view's own current
        // height, not the pair's second value.
        mSelectDialogRecyclerView.setViewInfoListener {
            //真实长度
            val pair: Pair<Int, Int> = it
            mPopUpViewWidth = pair.first
            mPopUpViewHeight = height
            notifyPopUpShow()
        }
        findViewById<RelativeLayout>(R.id.rl_select_text_pop_container).addView(mSelectDialogRecyclerView)
        // Hidden until notifyPopUpShow has placed the popup with its real size, so the jump from
        // the rough position is not visible.
        alphaChange(0f)
        ivArrow = findViewById(R.id.iv_arrow)
        ivArrowUp = findViewById(R.id.iv_arrow_up)
    }

    /**
     * Runs each time the size changes. It must come after show, because update only moves a window
     * that is already showing.
     */
    fun notifyPopUpShow() {
        //重新计算位置
        val params = getShowParams()
        //真实高度更新
        popUpWindow.update(params.showX, params.showY, mPopUpViewWidth, mPopUpViewHeight)
        //箭头方向更新
        if (params.topUi) {
            ivArrow.visibility = View.VISIBLE
            ivArrowUp.visibility = View.GONE
            ivArrow
        } else {
            ivArrowUp.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
            ivArrowUp
        }.translationX = params.arrowX.toFloat()
        //位置更新后, 将pop显示出来
        postDelayed({ alphaChange(1f) }, 300)
    }

    fun getShowParams(): ShowParams {
        val popupWidth = mPopUpViewWidth
        val popupHeight = mPopUpViewHeight
        val screenWidth = getDisplayWidth()
        val screenHeight = getDisplayHeight()
        val statusBarHeight = getStatusHeight()
        val anchorInfo = AnchorInfo.getAnchorInfo(mAnchorView)
        val layout = mAnchorView.layout
        //计算首行选择的起始点, 用于anchor居中等使用
        //首行
        val firstLineStart =
            (layout.getPrimaryHorizontal(mSelectionInfo.mStart)).toInt() + anchorInfo.anchorWidth
        val lineStartTop =
            layout.getLineTop(layout.getLineForOffset(mSelectionInfo.mStart))
        //尾行
        val lastLineStart =
            (layout.getPrimaryHorizontal(mSelectionInfo.mEnd)).toInt() + anchorInfo.anchorWidth
        val lastLineStartTop =
            layout.getLineTop(layout.getLineForOffset(mSelectionInfo.mEnd))
        //尾行底部
        val bottomTop = layout.getLineBottom(layout.getLineForOffset(mSelectionInfo.mEnd))

        // Single line: centre over the selection. For example, start 100 and end 300 with width
        // 400 gives 200 - 200 = 0. Multi-line: centre between the first-line start and the chat
        // view's right edge.
        val xOffset = if (lineStartTop == lastLineStartTop) {
            (firstLineStart + lastLineStart) / 2 - popupWidth / 2
        } else {
            //多行时以首行开始点与chatView右边的中点居中
            ((firstLineStart + anchorInfo.anchorWidth + anchorInfo.chatViewWidth) / 2 - popupWidth / 2)
        }
        var showX: Int
        //0意味着x居中, 正数意味着偏移, 负数意味着展示左侧
        var offsetCenter = xOffset
        //在屏幕中展示的信息
        when {
            // Clamp into the screen while keeping the unclamped offset for the arrow. xOffset -50
            // gives showX 0 and offsetCenter -50. With a 1080 screen, width 540 and xOffset 700,
            // showX becomes 540 and offsetCenter stays 700.
            xOffset <= 0 -> showX = 0
            xOffset + popupWidth > screenWidth -> showX = screenWidth - popupWidth
            else -> {
                showX = xOffset
                offsetCenter = 0
            }
        }
        //anchor上方出现pop
        val anchorUp = (lineStartTop + anchorInfo.anchorHeight) > (popupHeight + statusBarHeight)
        var showY = when (anchorUp) {
            //首行顶部位置 - pop高度
            true -> (lineStartTop + (anchorInfo.anchorHeight) - popupHeight)
            false -> bottomTop + anchorInfo.anchorHeight + mCursorHeight
        }
        //Y轴不能超出屏幕底部
        if (showY > screenHeight - popupHeight) {
            showY = screenHeight - popupHeight
        }
        //y不能小于statusHeight + mCursorHeight, 否则会被通知栏占用
        if (showY < statusBarHeight + mCursorHeight) {
            showY = statusBarHeight + mCursorHeight
        }

        //偏移情况下,需要改变箭头位置保证指向选中内容
        var arrowShowX = when {
            //居中
            offsetCenter == 0 -> {
                popupWidth / 2
            }
            //在左侧, 相对一半左移
            offsetCenter < 0 -> {
                popupWidth / 2 + offsetCenter
            }
            else -> {
                popupWidth / 2 + offsetCenter - showX
            }
        }
        // Keeps the arrow at least 4dp inside either edge of the popup.
        if(arrowShowX < getDp2px(4)) {
            arrowShowX = getDp2px(4)
        } else if(arrowShowX > popupWidth - getDp2px(4)) {
            arrowShowX = popupWidth - getDp2px(4)
        }
        return ShowParams(showX, showY, anchorUp, arrowShowX)
    }

    fun initPopView() {
        // Passing false makes the window non-focusable, so the TextView keeps focus and its
        // selection.
        popUpWindow = PopupWindow(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false)
        popUpWindow.animationStyle = R.style.Base_Animation_AppCompat_Dialog
        // Lets the window be positioned partly outside the screen bounds instead of being pushed
        // back inside.
        popUpWindow.isClippingEnabled = false
    }

    fun dismiss() {
        popUpWindow.dismiss()
    }

    fun setItems(items: List<String>) {
        val data = ArrayList<ConversationMenuEntity>()
        // The list is copied, so later changes to the caller's list do not change the stored
        // items.
        this.mItemsList = items.toCollection(ArrayList())
        for (s in mItemsList) {
            data.add(ConversationMenuEntity().apply {
                content = s
            })
        }
        mSelectDialogRecyclerView.refreshView(data)
        // Sets the estimated size that show and the first getShowParams call depend on. Before
        // this runs, the width and height are 0.
        roughParams()
    }

    fun setItemClickListener(listener: OnRecyclerItemClickListener?) {
        this.mOnRecyclerItemClickListener = listener
    }

    fun show() {
        val params = getShowParams()
        // The coordinates are screen positions because NO_GRAVITY is used. The arrow is set the
        // same way notifyPopUpShow sets it.
        popUpWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, params.showX, params.showY)

        if (params.topUi) {
            ivArrow.visibility = View.VISIBLE
            ivArrowUp.visibility = View.GONE
            ivArrow
        } else {
            ivArrowUp.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
            ivArrowUp
        }.translationX = params.arrowX.toFloat()
    }

    //获取手机状态栏高度
    fun getStatusHeight(): Int {
        var statusHeight = 0
        // Reads the platform's status_bar_height dimension and returns 0 when the resource is not
        // found.
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return statusHeight
    }

    /**
     * 获取屏幕宽度
     */
    fun getDisplayWidth(): Int {
        // Uses the system display metrics, not this view's context, for the screen width and
        // height.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * 获取屏幕高度
     */
    fun getDisplayHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }


    interface OnRecyclerItemClickListener {
        fun onItemClick(item: ConversationMenuEntity)

        fun onEmojiSelected(reactionEmoji: String)
    }

    /**
     * showX and showY are the window position. topUi is true when the popup sits above the text,
     * which shows iv_arrow instead of iv_arrow_up. arrowX is the arrow's translation inside the
     * popup.
     */
    data class ShowParams(var showX: Int,
                          var showY: Int,
                          var topUi: Boolean,
                          var arrowX: Int)

}
