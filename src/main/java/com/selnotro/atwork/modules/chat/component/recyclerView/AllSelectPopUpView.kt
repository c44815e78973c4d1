/*
 * A floating message-action menu that wraps a SelectDialogRecyclerView in a PopupWindow placed
 * beside an anchor chat view. setItems turns strings into menu entries and picks a rough size,
 * then show places the popup and starts listening for undo broadcasts. When the recycler view
 * reports its real height or expands, notifyPopUpShow moves and resizes the popup and fades it in.
 * Every dismissal path clears the message mask, reports the delivery id and unregisters the
 * receiver.
 */
package com.selnotro.atwork.modules.chat.component.recyclerView

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.chat.component.chat.BasicChatItemView
import com.selnotro.atwork.modules.chat.data.AnchorInfo
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.w6s.ctxApp

/**
 * mAnchorView is used both for positioning and as the parent view for showAtLocation; the two
 * reaction flags are passed straight to the recycler view.
 */
@SuppressLint("ViewConstructor", "WrongConstant")
class AllSelectPopUpView(
        context: Context,
        attrs: AttributeSet? = null,
        private val mAnchorView: View,private val showReactionEmoji:Boolean,private val showReactionEmojiDirectly:Boolean
) : RelativeLayout(context, attrs) {

    /**
     * Created in initView during construction, so it is ready before any public setter runs.
     */
    private lateinit var mSelectDialogRecyclerView: SelectDialogRecyclerView


    constructor(context: Context, anchorView: View,showReactionEmoji: Boolean,showReactionEmojiDirectly: Boolean):
        this(context, null,anchorView,showReactionEmoji,showReactionEmojiDirectly)

    private val mContext = context

    private lateinit var popUpWindow: PopupWindow

    /**
     * Its size decides the height: more than 6 items means the tall 300dp layout.
     */
    private var mItemsList: ArrayList<String> = arrayListOf()

    /**
     * Stays empty unless setDeliveryId is called, and while empty no undo broadcast can dismiss
     * the popup.
     */
    private var showDeliveryId: String = ""

    /**
     * A rough guess from roughParams until the recycler view reports its measured height.
     */
    private var mPopUpViewHeight = 0

    private var mPopUpViewWidth = 0

    /**
     * Switches notifyPopUpView between the passive text mode and the focusable, touch-outside
     * mode.
     */
    private var isPopUpViewForText = false

    private var mOnDismissingListener: OnDismissingListener? = null

    private var mOnRecyclerItemClickListener: OnRecyclerItemClickListener? = null

    /**
     * Width is always the full display width; height is 300dp when there are more than 6 items or
     * emojis are shown directly, otherwise 100dp. For example, 4 items with no direct emojis give
     * 100dp, and 7 items give 300dp.
     */
    fun roughParams() {
        if (mItemsList.size > 6 || showReactionEmojiDirectly == true) {
            mPopUpViewWidth = getDisplayWidth()
            mPopUpViewHeight = getDp2px(300)
        } else {
            mPopUpViewWidth = getDisplayWidth()
            mPopUpViewHeight = getDp2px(100)
        }
    }

    fun alphaChange(alpha: Float) {
        setAlpha(alpha)
    }

    fun initView(){

        // The list is already at 300dp when it has more than 6 items, so the expand callback only
        // grows shorter menus.
        mSelectDialogRecyclerView = SelectDialogRecyclerView(mContext,showReactionEmoji,showReactionEmojiDirectly, object : SelectDialogRecyclerView.onExpandListener {
            override fun onExpand(expand: Boolean) {
                if (mItemsList.size > 6) return
                mPopUpViewHeight = getDp2px(300)
                notifyPopUpShow()
            }
        })

        // Each choice closes the popup and clears the mask before the outer listener is called, so
        // the listener runs after dismissal.
        mSelectDialogRecyclerView.setOnDialogItemClickListener(object : SelectDialogRecyclerView.OnDialogItemClickListener{
            override fun onItemSelect(item: ConversationMenuEntity?) {
                dismiss()
                BasicChatItemView.clearMsgIdNeedMask()
                mOnRecyclerItemClickListener?.onItemClick(item)
            }

            override fun onEmojiSelected(reactionEmoji: String?) {
                dismiss()
                BasicChatItemView.clearMsgIdNeedMask()
                mOnRecyclerItemClickListener?.onEmojiSelected(reactionEmoji)
            }

        })
        // Width comes from this view's own current width; only the second value of the reported
        // pair is used, as the height.
        mSelectDialogRecyclerView.setViewInfoListener {
            mPopUpViewWidth = width
            mPopUpViewHeight = it.second
            notifyPopUpShow()
        }

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        addView(mSelectDialogRecyclerView, params)
        // Starts fully transparent so the roughly sized popup is not seen before notifyPopUpShow
        // resizes it and fades it in.
        alphaChange(0f)

    }

    /**
     * Recomputes the position from the current size; PopupWindow.update does nothing unless the
     * popup is showing. The view becomes opaque 300ms later.
     */
    fun notifyPopUpShow(){
        val (x, y) = getShowXY()
        popUpWindow.update(x, y, mPopUpViewWidth, mPopUpViewHeight)
        postDelayed({
            alphaChange(1.0f)
        },300)
    }

    /**
     * The popup is centred horizontally, and anchorHeight is treated as the anchor's top edge.
     * Example: a 2340px display, 80px status bar and 300px popup with anchorHeight 1000 gives y =
     * 700, above the anchor. With anchorHeight 200 and chatViewHeight 2200, y = 2400 is clamped to
     * 2040.
     */
    fun getShowXY(): Pair<Int, Int> {
        val statusHeight = getStatusHeight()
        val displayHeight = getDisplayHeight()
        val displayWidth = getDisplayWidth()

        val anchorInfo = AnchorInfo.getAnchorInfo(mAnchorView)

        val is_anchor_high = anchorInfo.anchorHeight > (mPopUpViewHeight + this.getStatusHeight())

        var x = (displayWidth - mPopUpViewWidth) / 2
        var y = if (is_anchor_high) { // enough room above the anchor: show the list above it
            anchorInfo.anchorHeight - mPopUpViewHeight
        } else {
            anchorInfo.anchorHeight + anchorInfo.chatViewHeight
        }

        //ensure the list does not reach below the bottom of the display
        if (y > (displayHeight - mPopUpViewHeight)) {
            y = displayHeight - mPopUpViewHeight
        }

        // This clamp runs last, so the status bar wins when the popup is taller than the space
        // left below it.
        if (y < statusHeight) {
            y = statusHeight
        }

        return Pair(x, y)
    }


    /**
     * Fields declared above this block, such as mContext and mItemsList, are already set when it
     * runs, and initView depends on them.
     */
    init {
        initView()
        initPopView()
    }

    fun initPopView(){
        // Wrap-content at first; the real size is applied later through update.
        popUpWindow = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        popUpWindow.animationStyle = R.style.Base_Animation_AppCompat_Dialog

        // Runs for every kind of dismissal (item pick, outside touch or undo broadcast), so
        // cleanup lives here and not in dismiss.
        popUpWindow.setOnDismissListener {
            BasicChatItemView.clearMsgIdNeedMask()
            this@AllSelectPopUpView.dismissCallBack()
        }

    }

    /**
     * Text mode gives a non-focusable popup that ignores outside touches and has no background.
     * Otherwise it is focusable and outside-touchable with an empty BitmapDrawable background, so
     * a touch outside can close it.
     */
    fun notifyPopUpView(){
        if(isPopUpViewForText){
            popUpWindow.isClippingEnabled = false
            popUpWindow.isFocusable = false
            popUpWindow.isOutsideTouchable = false
            popUpWindow.setBackgroundDrawable(null)

        }else{
            popUpWindow.isClippingEnabled = false
            popUpWindow.isFocusable = true
            popUpWindow.isOutsideTouchable = true
            popUpWindow.setBackgroundDrawable(BitmapDrawable())
        }
    }

    fun dismiss() {
        popUpWindow.dismiss()

    }

    fun dismissCallBack(){
        mOnDismissingListener?.dismissing(showDeliveryId)
        unRegisterReceiver()
    }

    /**
     * Each string becomes the content of a new ConversationMenuEntity. roughParams runs last, so
     * call this before show to get a sensible first size.
     */
    fun setItems(items: List<String>,session: Session) {
        val menuList: ArrayList<ConversationMenuEntity> = arrayListOf()
        mItemsList = items.toCollection(ArrayList())

        mItemsList.forEach {
            val item = ConversationMenuEntity().apply {
                content = it
            }
            menuList.add(item)
        }
        mSelectDialogRecyclerView.refreshView(menuList)
        roughParams()

    }

    fun setDeliveryId(deliveryId: String){
        showDeliveryId = deliveryId
    }

    fun setItemClickListener(listener: OnRecyclerItemClickListener?){
        mOnRecyclerItemClickListener = listener
    }

    fun setDismissListener(listener: OnDismissingListener?){
        mOnDismissingListener = listener
    }

    fun setPopUpForText(forText: Boolean){
        this.isPopUpViewForText = forText
        notifyPopUpView()
    }

    /**
     * The receiver is registered only after the popup is on screen, and the dismiss listener
     * unregisters it.
     */
    fun show() {

        val (x, y) = getShowXY()

        popUpWindow.showAtLocation(
                mAnchorView, Gravity.NO_GRAVITY,
                x,
                y
        )
        registerReceiver()
    }

    /**
     * Closes the popup when any undone envelope id equals the non-empty delivery id set for this
     * popup.
     */
    private val mUndoMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("UNDO_MESSAGE_RECEIVED" == intent.action) {
                val undoEventMessage = intent.getSerializableExtra(ChatDetailFragment.DATA_NEW_MESSAGE) as UndoEventMessage
                val envIdsList = undoEventMessage.mEnvIds
                for (deliveryId in envIdsList) {
                    if (showDeliveryId.isNotEmpty() && showDeliveryId == deliveryId) {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun unRegisterReceiver() {
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(mUndoMessageReceiver)
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("UNDO_MESSAGE_RECEIVED")
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(mUndoMessageReceiver, filter)
    }


    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度(px)
     */
    fun getStatusHeight(): Int {
        // Looks up the framework's status bar dimension and falls back to 0 when the resource id
        // is not found.
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            Resources.getSystem().getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * System resources give whole-display metrics regardless of the view's own context.
     */
    fun getDisplayWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getDisplayHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }


    /**
     * Receives the delivery id (possibly empty) once the popup has closed.
     */
    interface OnDismissingListener{
        fun dismissing(deliveryId: String)
    }

    /**
     * Gets either a chosen menu entry or a chosen reaction emoji, always after the popup has been
     * dismissed.
     */
    interface OnRecyclerItemClickListener{
        fun onItemClick(item: ConversationMenuEntity?)
        fun onEmojiSelected(reactionEmoji: String?)
    }
}
