/*
 * A dialog fragment that shows a guide overlay: a background with a hole drilled around an anchor,
 * a line hanging below the hole, and a text area whose button dismisses the dialog. Callers must
 * call setGuideContent and drillReferenceCenter before the view is created, because onViewCreated
 * reads those stored fields only once. Layout then runs in order: the hole first, then the line's
 * margins taken from the hole's position, then the guide area once its width is measured.
 */
package com.selnotro.atwork.modules.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.databinding.FragmentGuideDrillInPageBinding
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.extension.dp2px

class GuideDrillInPageDialogFragment : BasicUIDialogFragment() {

    private var _binding: FragmentGuideDrillInPageBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentGuideDrillInPageBinding
        get() = _binding!!

    private var anchorViewX:Float=0f
    private var anchorViewY:Float=0f
    private var anchorViewSize:Float=0f
    private var drillReferenceCenterSize:Float=0f
    private var drillRadius:Float =0f
    private var guideTextRes:Int?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding= FragmentGuideDrillInPageBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
        guideTextRes?.let {
            binding.tvGuide.setText(it)
        }
        // Must run before the line's margins are set, because they read drillX and drillY from
        // this view.
        binding.vDrillHoleBg.drillReferenceCenter(anchorViewX,anchorViewY,anchorViewSize,drillReferenceCenterSize,drillRadius)
        binding.vLine.apply {
            val lp = (layoutParams as ConstraintLayout.LayoutParams)
            // Puts the line just below the hole, for example drillY 200.7 and size 40 give a top
            // margin of 240.
            lp.topMargin = (binding.vDrillHoleBg.drillY.toInt() + this@GuideDrillInPageDialogFragment.anchorViewSize).toInt()
            // Centres the line horizontally on the anchor, for example drillX 100 and size 40 give
            // 120.
            lp.leftMargin =(binding.vDrillHoleBg.drillX + this@GuideDrillInPageDialogFragment.anchorViewSize/2).toInt()
            layoutParams = lp
        }

        binding.clGuideArea.apply {
            // Runs once, just before the first draw, when this area's width has been measured.
            OneShotPreDrawListener.add(this){
                // True when centring the area on the line could run past the right screen edge,
                // for example 900 + 600 / 2 = 1200 > 1080.
                val limitXForRight = ScreenUtils.getScreenWidth(view.context)<((binding.vLine.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let {
                        it.leftMargin
                    }?:0) + (binding.clGuideArea.maxWidth / 2)

                var x = if (limitXForRight) {
                    //右边安全区范围，x以安全区尽量远往左
                    ScreenUtils.getScreenWidth(view.context)-this.width - 13f.dp2px
                } else {
                    ((binding.vLine.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - this.width / 2
                }

                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.leftMargin = x
                }.let {
                    layoutParams = it
                }
                // Shown only after the left margin is set.
                binding.clGuideArea.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding=null
    }


    private fun registerListener(){
        binding.tvIknown.setOnClickListener {
            dismiss()
        }
    }

    fun setGuideContent(@StringRes textRes: Int){
        guideTextRes = textRes
    }

    /**
     * Only stores the values; the default radius is 4dp in pixels.
     */
    fun drillReferenceCenter(drillAnchorX:Float, drillAnchorY:Float, anchorViewSize:Float, drillReferenceCenterSize:Float, drillRadius:Float = 4f.dp2px.toFloat()){
        anchorViewX=drillAnchorX
        anchorViewY=drillAnchorY
        this.anchorViewSize=anchorViewSize
        this.drillReferenceCenterSize=drillReferenceCenterSize
        this.drillRadius = drillRadius
    }
}
