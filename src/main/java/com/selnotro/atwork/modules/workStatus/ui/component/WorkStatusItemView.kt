/*
 * Renders one tile of a work-status picker from an IDisplayWorkStatus model. refreshUI branches on
 * the model's type. Void tiles are hidden but keep their place, while the "no status" and "new
 * custom status" tiles get fixed text and icons. Real statuses show their icon, title, reply and
 * notification line. Selection then routes to one of the state helpers, which set the tile height,
 * the setting bar and selecting group, and the background and text colors. Each path sets these
 * again, so a reused view does not keep the previous item's look.
 */
package com.selnotro.atwork.modules.workStatus.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.velbevan.ktx.drawable.setCornerRadius
import com.velbevan.ktx.view.checkAndGetHeight
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewWorkStatusBinding
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.workStatus.canModifyMeta
import com.selnotro.atwork.modules.workStatus.getDisplayReplyWithPrefix
import com.selnotro.atwork.modules.workStatus.havingDisplayReply
import com.selnotro.atwork.modules.workStatus.ui.displayWorkStatusIconName
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.NewWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.NoWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.VoidWorkStatus
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.selnotro.atwork.utils.displayImage

/**
 * Tile view that is square by default and grows vertically when a real status is selected.
 */
class WorkStatusItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private var binding: ItemViewWorkStatusBinding = ItemViewWorkStatusBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fixes the tile at 195dp by 195dp in pixels until a selected state changes the height.
        layoutParams = ViewGroup.LayoutParams(itemViewWidth, itemViewHeight)

        setBackgroundResource(R.drawable.skin_shape_common_background0)
    }


    /**
     * Applies one model to the tile; call again whenever the model or its selection changes.
     */
    fun refreshUI(displayWorkStatus: IDisplayWorkStatus) {

        if(displayWorkStatus is VoidWorkStatus) {
            // INVISIBLE rather than GONE keeps the tile's space, so neighbouring tiles do not
            // shift.
            binding.root.isInvisible = true
            return
        }

        binding.root.isVisible = true

        val isNoStatus = displayWorkStatus is NoWorkStatus

        // Only the "no status" tile pins its title to the parent bottom; every other type clears
        // that constraint so reply and setting rows can sit below.
        if(isNoStatus) {
            binding.tvTitleWorkStatus.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {

            if(displayWorkStatus !is DisplayWorkStatus
                || !displayWorkStatus.selected
                || displayWorkStatus.workStatus.havingDisplayReply())
            {
                binding.tvTitleWorkStatus.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomToBottom = NO_ID
                }
            } else {
                binding.tvTitleWorkStatus.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomToBottom = NO_ID
                }
            }
        }

        when {
            isNoStatus -> {
                binding.ivDelete.isVisible = false
                binding.tvMessageNotificationStatus.isVisible = false
                binding.ivIconWorkStatus.isVisible = false
                binding.tvTitleWorkStatus.setText(R.string.no_status)

                // Cast lets the compiler smart-cast for reading selected; it cannot fail because
                // isNoStatus was checked.
                displayWorkStatus as NoWorkStatus
                if(displayWorkStatus.selected) {
                    refreshNoWorkStatusUISelectState()
                } else {
                    refreshUINormalState()
                }
            }

            displayWorkStatus is NewWorkStatus -> {
                binding.ivDelete.isVisible = false
                binding.tvMessageNotificationStatus.isVisible = false
                binding.ivIconWorkStatus.displayImage(DisplayInfo(
                    iconfontRes = R.string.w6s_skin_icf_work_status_custom
                ))
                binding.tvTitleWorkStatus.setText(R.string.custom_work_status)

                binding.ivIconWorkStatus.isVisible = true
                refreshUINormalState()
            }

            displayWorkStatus is DisplayWorkStatus -> {
                // The delete icon appears only on the selected tile and only when canModifyMeta
                // allows edits to this status.
                binding.ivDelete.isVisible = displayWorkStatus.selected && displayWorkStatus.workStatus.canModifyMeta()

                binding.ivIconWorkStatus.displayWorkStatusIconName(displayWorkStatus.workStatus.icon)
                binding.ivIconWorkStatus.isVisible = true

                binding.tvTitleWorkStatus.setText(displayWorkStatus.workStatus.i18nTitle)

                binding.tvReply.setText(displayWorkStatus.workStatus.getDisplayReplyWithPrefix(context))

                binding.tvMessageNotificationStatus.setCompoundDrawablesWithIntrinsicBounds(
                    ImageDisplayHelper.getDrawable(context, DisplayInfo(iconfontRes = R.string.w6s_skin_icf_work_status_silence).apply {
                        tintColorRes = R.color.skin_common_text0
                        sizeDp = 10f
                    }), null, null, null
                )

                // Suggested statuses hide the notification line. This must run before the
                // selection helpers, because the no-reply height below reads this visibility.
                binding.tvMessageNotificationStatus.isVisible = displayWorkStatus.workStatus.suggestion.not()



                // A selected status with a reply gets the taller layout with the selecting group;
                // one without a reply grows only by the rows it shows.
                if(displayWorkStatus.selected) {
                    if (displayWorkStatus.workStatus.havingDisplayReply()) {
                        refreshRealWorkStatusHavingReplayUISelectState()
                    } else {
                        refreshRealWorkStatusNoReplayUISelectState()
                    }
                } else {
                    refreshUINormalState()
                }
            }

        }
    }




    /**
     * Unselected look: a single-height tile with the skin background, rounded corners and primary
     * icon and title colors.
     */
    private fun refreshUINormalState() {
        binding.groupWorkStatusSelecting.isVisible = false
        binding.tvSetting.visibility = View.GONE

        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = itemViewHeight
            }

            // mutate() gives this view its own drawable state, so recoloring does not leak into
            // other views built from the same background resource.
            background?.mutate()?.let { bgDrawable ->
                if (bgDrawable is GradientDrawable) {
                    bgDrawable.setColor(R.color.skin_common_background0.toSkinColor(context))
                    bgDrawable.setCornerRadius(backgroundCornerRadius)
                }
            }
        }

        binding.ivIconWorkStatus.setColorFilter(R.color.skin_icf_primary.toSkinColor(context))
        binding.tvTitleWorkStatus.setTextColor(R.color.skin_primary_text.toSkinColor(context))
    }

    /**
     * The selected "no status" tile keeps single height and hides the setting bar; only the colors
     * change.
     */
    private fun refreshNoWorkStatusUISelectState() {
        binding.groupWorkStatusSelecting.isVisible = false
        binding.tvSetting.visibility = View.GONE

        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = itemViewHeight
            }
        }

        refreshUISelectState()
    }

    private fun refreshRealWorkStatusHavingReplayUISelectState() {
        binding.groupWorkStatusSelecting.isVisible = true
        binding.tvSetting.visibility = View.VISIBLE

        binding.root.apply {
            layoutParams = layoutParams.apply {
                // Fixed double height, e.g. 195dp becomes 390dp, to make room for the reply and
                // the selecting group.
                height = itemViewHeight * 2
            }
        }


        refreshRealWorkStatusUISelectState()
    }

    private fun refreshRealWorkStatusNoReplayUISelectState() {
        // grow by the setting bar and, only when shown, the notification status line
        binding.root.apply {
            layoutParams = layoutParams.apply {
                // Example: with a 40px setting bar and a visible 30px notification line, the
                // height is itemViewHeight + 70; if the line is hidden, only the 40px is added.
                height = itemViewHeight + binding.tvSetting.checkAndGetHeight() + (binding.tvMessageNotificationStatus.takeIf { it.isVisible }?.checkAndGetHeight() ?: 0)
            }
        }

        binding.groupWorkStatusSelecting.isVisible = false
        binding.tvSetting.visibility = View.VISIBLE


        refreshRealWorkStatusUISelectState()
    }

    private fun refreshRealWorkStatusUISelectState() {
        // Only the bottom corners of the setting bar are rounded, so it lines up with the tile's
        // rounded bottom edge.
        binding.tvSetting.background?.mutate()?.let { bgDrawable ->
            if(bgDrawable is GradientDrawable) {
                bgDrawable.setCornerRadius(0f,0f, backgroundCornerRadius, backgroundCornerRadius)
            }
        }

        refreshUISelectState()
    }

    /**
     * Shared selected look: a fixed highlight color instead of a skin color, with icon and title
     * switched to the contrasting text color.
     */
    private fun refreshUISelectState() {
        binding.root.background?.mutate()?.let { bgDrawable ->
            if(bgDrawable is GradientDrawable) {
                // parseColor runs on every selection refresh; the value is a constant literal.
                bgDrawable.setColor(Color.parseColor("#4CA1FF"))
                bgDrawable.setCornerRadius(backgroundCornerRadius)
            }
        }

        binding.ivIconWorkStatus.setColorFilter(R.color.skin_common_text0.toSkinColor(context))
        binding.tvTitleWorkStatus.setTextColor(R.color.skin_common_text0.toSkinColor(context))
    }



    /**
     * Sizes are converted from dp to pixels once, when the companion is first accessed, and stay
     * fixed after that.
     */
    companion object {

        val backgroundCornerRadius = 8f.dp2px.toFloat()

        val itemViewWidth = 195f.dp2px

        val itemViewHeight = 195f.dp2px


        /**
         * Four equal 20dp offsets are exposed for spacing around each tile.
         */
        val itemViewDecorationOffsetTop = 20f.dp2px

        val itemViewDecorationOffsetBottom = 20f.dp2px

        val itemViewDecorationOffsetLeft = 20f.dp2px

        val itemViewDecorationOffsetRight = 20f.dp2px

    }



}
