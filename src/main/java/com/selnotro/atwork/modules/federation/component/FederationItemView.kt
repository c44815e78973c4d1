/*
 * Row view for the federation list, drawn with a view binding that is inflated when the object is
 * created.
 */
package com.selnotro.atwork.modules.federation.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewFederationBinding
import com.selnotro.atwork.infrastructure.model.federation.Federation

/**
 * 联盟列表 Item View
 *
 * */
class FederationItemView : ConstraintLayout {

    /**
     * This initializer runs before either constructor body.
     */
    val binding: ItemViewFederationBinding = inflate(ItemViewFederationBinding::inflate)

    constructor(context: Context) : super(context) {
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        findViews()
    }

    /**
     * The federation argument is not read here. Every row shows the same logo, sized 48 by 48, and
     * the same fixed name.
     */
    fun refreshItemUI(federation: Federation) {
        binding.ivFederationIcon.setIcon(R.mipmap.icon_logo)
        binding.ivFederationIcon.setIconSize(48, 48)

        binding.tvFederationName.text = "workplus"
    }

    private fun findViews() {

    }
}
