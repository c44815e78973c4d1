/*
 * One entry in the federation-switch bottom list. refresh binds a federation and shows a label
 * only when it is the current one. A click switches to that federation and then calls
 * dismissHandler, so the sheet that holds the entry can close.
 */
package com.selnotro.atwork.modules.federation.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnotro.atwork.databinding.ItemViewFederationSwitchBottomBinding
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.modules.federation.event.switchFederation

class FederationSwitchBottomItemView : ConstraintLayout {

    private lateinit var binding: ItemViewFederationSwitchBottomBinding

    /**
     * Stays unset until the first refresh call, so a click that comes before it throws.
     */
    private lateinit var federation: Federation

    var dismissHandler : (() -> Unit)? = null

    constructor(context: Context): super(context) {
        binding = ItemViewFederationSwitchBottomBinding.inflate(LayoutInflater.from(context), this, true)

        registerListener()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ItemViewFederationSwitchBottomBinding.inflate(LayoutInflater.from(context), this, true)

        registerListener()
    }

    /**
     * The default value reads this.federation, so the first call must pass a federation. Later
     * calls can pass only the current serial number to update the label.
     */
    fun refresh(federation: Federation = this.federation, currentFederationSerialNo: String) {
        this.federation = federation

        binding.tvFederationName.text = federation.showName

        // Example: when the current serial number is "A", only the entry whose serialNo is "A"
        // shows the label.
        binding.tvLabel.visibility = if (currentFederationSerialNo == federation.serialNo) View.VISIBLE else View.GONE
    }


    private fun registerListener() {
        binding.root.setOnClickListener {
            // The switch is started before the handler runs, so the dismiss happens after the
            // switch request.
            switchFederation(context, federation)

            dismissHandler?.invoke()
        }
    }

}
