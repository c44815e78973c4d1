/*
 * A RelativeLayout that shows an explanation card for the first permission of a requested list,
 * using title and body from the intro-content functions. Instances come only from build, which
 * returns null unless the list is non-empty and that permission has both texts. The init block
 * relies on that when it calls first() and slides the card in.
 */
package com.selnotro.atwork.modules.androidPermission.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewAndroidPermissionIntroBinding
import com.selnotro.atwork.modules.androidPermission.getIntroContent
import com.selnotro.atwork.modules.androidPermission.getIntroTitle

class W6sAndroidPermissionIntroView private constructor(context: Context, attributeSet: AttributeSet? = null, val permissions: List<String>): RelativeLayout(context, attributeSet) {

    private val binding: ViewAndroidPermissionIntroBinding = inflate(ViewAndroidPermissionIntroBinding::inflate)


    init {
        expandAnimation()
        getIntroTitle(context, permissions.first())?.let {
            binding.tvTitle.text = it
        }
        getIntroContent(context, permissions.first())?.let {
            binding.tvContent.text = it
        }
    }

    private fun expandAnimation() {
        // Moves the card from one full card height above its place (Y from -1 relative to itself)
        // down to its laid-out position.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f,
            Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            duration = 300
            // Keeps the card at its final position once the 300 ms animation ends.
            fillAfter = true
        }
        binding.llCardRoot.startAnimation(animation)
    }


    companion object {

        /**
         * Checking both texts here means callers get either a fully filled view or null, never a
         * card with empty fields.
         */
        fun build(context: Context, permissions: List<String>): W6sAndroidPermissionIntroView? {
            val permission = permissions.firstOrNull() ?: return null

            getIntroTitle(context, permission) ?: return null
            getIntroContent(context, permission) ?: return null

            return W6sAndroidPermissionIntroView(context, permissions = permissions)
        }

    }
}
