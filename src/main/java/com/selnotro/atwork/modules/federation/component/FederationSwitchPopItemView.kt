/*
 * Shows one federation in a switch popup: its name, plus a switch button that is visible only
 * while the item is selected. Tapping the switch opens the federation's main screen. If the
 * federation is not yet initialized, a blocking login runs on the IO dispatcher first, and the
 * item is refreshed before the screen opens. The federation must be assigned through
 * refresh(federation) before refresh() or a click reads it.
 */
package com.selnotro.atwork.modules.federation.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnotro.atwork.databinding.ItemViewFederationSwitchPopBinding
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.modules.federation.isInitialized
import com.selnotro.atwork.modules.federation.isNotInitialized
import com.selnotro.atwork.modules.federation.activity.FederationMainActivity
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FederationSwitchPopItemView : ConstraintLayout {

    /**
     * Reading this before refresh(federation) assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var federation: Federation
    private var binding: ItemViewFederationSwitchPopBinding
    var mSerialNo:String
    var mSelectStatus:Boolean = false
    /**
     * Invoked after every navigation, whether direct or after login, so the host can close the
     * popup.
     */
    var dismissHandler: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = ItemViewFederationSwitchPopBinding.inflate(LayoutInflater.from(context), this, true)
        mSerialNo = ""
        registerListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemViewFederationSwitchPopBinding.inflate(LayoutInflater.from(context), this, true)
        mSerialNo = ""
        registerListener()
    }


    /**
     * 刷新 item view
     */
    @SuppressLint("SetTextI18n")
    fun refresh(
        federation: Federation = this.federation,
    ) {
        // With no argument, the default reuses the stored federation, so refresh() after login
        // redraws the same item.
        this.federation = federation
        binding.tvFederationName.text = federation.showName

        if (mSelectStatus) {
            binding.tvSwitch.visibility = View.VISIBLE
        } else {
            binding.tvSwitch.visibility = View.GONE
        }
    }


    /**
     * 注册监听者
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun registerListener() {
        binding.tvSwitch.setOnClickListener {
            // The two checks run in order, and a federation that matches neither makes the click
            // do nothing.
            if (federation.isInitialized(context)) {
                routeFederationMainActivity()
                return@setOnClickListener
            }

            if (federation.isNotInitialized(context)) {
                initializedLoginFederationUser()
                return@setOnClickListener
            }
        }
    }

    /**
     * 直接登录成功, 去官媒体
     */
    private fun initializedLoginFederationUser() {
        {
            // The lambda becomes a single-value flow, and flowOn(Dispatchers.IO) runs this
            // blocking login off the main thread while onEach runs in the collecting scope.
            FederationUserManager.initializedLoginFederationUserSync(context, federation)

        }.asFlow()
            .flowOn(Dispatchers.IO)
            .onStart {

            }
            .onEach {
                // This runs only when the login returned without throwing; a thrown error goes to
                // catch and nothing navigates.
                refresh()
                routeFederationMainActivity()
            }
            .catch { e->
                ErrorHandleUtil.handleError(e)
            }
            .launchIn(getCoroutineScope(context))

    }

    /**
     * 跳转官媒体首页
     */
    private fun routeFederationMainActivity() {
        FederationMainActivity.startActivityByPushAnimation(context, federation);
        dismissHandler?.invoke()
    }

    fun setSerialNo(value:String){
        mSerialNo = value
    }

    fun getSerialNo():String{
        return mSerialNo
    }

    /**
     * Unlike assigning mSelectStatus directly, this updates the switch visibility at once.
     */
    fun setSelect(value:Boolean){
        mSelectStatus = value
        if (mSelectStatus) {
            binding.tvSwitch.visibility = View.VISIBLE
        } else {
            binding.tvSwitch.visibility = View.GONE
        }
    }

}
