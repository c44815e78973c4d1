/*
 * Lets the user unlock by typing a password instead of passing the biometric check, and offers
 * logout when going back is not allowed. onViewCreated builds the views, wires the listeners and
 * reads an optional route class from the arguments, and onActivityCreated then sets the login
 * button's first enabled state. Tapping the button sends the input to LoginAsyncNetService.auth
 * while a progress dialog shows. A true result leads to onUnLockSuccessfully, a false one to a
 * toast and a shake, and network errors may reveal and reload a secure-code row. After an unlock
 * the fragment either opens gestureCodeLockRouteClass or clears and runs
 * BiometricAuthenticationRouter, and it finishes the host activity in both cases.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.databinding.FragmentBiometricAuthenticationFallbackToLoginBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.modules.login.activity.AccountLoginActivity
import com.selnotro.atwork.modules.login.activity.LoginActivity
import com.selnotro.atwork.modules.login.activity.LoginWithAccountActivity
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.IBmwAuth
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.ViewHelper

class BiometricAuthenticationFallbackLoginFragment: BackHandledFragment(R.layout.fragment_biometric_authentication_fallback_to_login), IBmwAuth {

    /**
     * The binding is resolved through the bind function, so it can be used only once the
     * fragment's view exists.
     */
    val binding: FragmentBiometricAuthenticationFallbackToLoginBinding by binding(FragmentBiometricAuthenticationFallbackToLoginBinding::bind)
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvRightest: TextView

    /**
     * Loaded in initUI and replayed on tvTip by shakeErrorTxt, so it must be loaded before any
     * failed auth reply arrives.
     */
    private lateinit var animation: Animation

    /**
     * Holds the activity class to open after a successful unlock. Null means the biometric router
     * path is taken instead. initData fills it from the arguments, and because it is public,
     * callers can also set it directly.
     */
    var gestureCodeLockRouteClass: Class<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        registerListener()
        initData()
    }

    /**
     * While the input is still empty, this puts the login button in its disabled style. After
     * that, onTextChanged keeps the button in sync.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshUI()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById<View>(R.id.title_bar_common_title) as TextView
        ivBack = view.findViewById<View>(R.id.title_bar_common_back) as ImageView
        tvRightest = view.findViewById<View>(R.id.title_bar_common_right_text) as TextView
    }

    /**
     * When going back is allowed, the host activity is finished. The method returns false in both
     * cases.
     */
    public override fun onBackPressed(): Boolean {
        if (canBack()) {
            finish()
        }

        return false
    }

    /**
     * Back navigation depends only on the router's gesture-code flag. When that flag forbids it,
     * the back arrow is hidden and the logout link is shown, so the user can leave only by
     * unlocking or logging out.
     */
    private fun canBack(): Boolean {
        return !BiometricAuthenticationRouter.isGestureCodeForbidden()
    }

    private fun initUI() {
        animation = AnimationUtils.loadAnimation(mActivity, R.anim.text_shake)
        tvTitle.text = getStrings(R.string.valid_password)
        tvRightest.setText(R.string.login_title)
        tvRightest.visibility = View.GONE
        ivBack.visibility = if(canBack()) View.VISIBLE else View.GONE
        binding.tvLogout.visibility = if (canBack()) View.GONE else View.VISIBLE
        binding.etLoginInput.setHint(R.string.please_input_password)
        // Starts the underline in its unfocused style, and the focus listener switches it from
        // then on.
        ViewHelper.focusOnLine(binding.vLinePwdInput, false)
        binding.tvLoginTip.text = getStrings(R.string.please_input_auth_password, AppUtil.getAppName(AtworkApplicationLike.baseContext))

    }

    /**
     * The enabled state and the background always change together, so the button never looks
     * tappable while it is disabled.
     */
    private fun refreshUI() {
        if (StringUtils.isEmpty(binding.etLoginInput.text.toString())) {
            binding.tvBtnLogin.isEnabled = false
            binding.tvBtnLogin.setBackgroundResource(R.drawable.shape_login_rect_input_nothing)
        } else {
            binding.tvBtnLogin.isEnabled = true
            binding.tvBtnLogin.setBackgroundResource(R.drawable.skin_shape_primary_shape_login_rect_input_something)
        }
    }

    /**
     * Shows the icon only while the text has at least one character. INVISIBLE rather than GONE
     * keeps the icon's layout space, so neighbouring views do not shift.
     */
    private fun onCancelViewFocus(cancelView: ImageView, text: Editable?) {
        if (text != null && text.isNotEmpty()) {
            cancelView.visibility = View.VISIBLE
        } else {
            cancelView.visibility = View.INVISIBLE
        }
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }
        // Both helper icons appear only while the field has focus and holds text. Losing focus
        // hides them whatever the content.
        binding.etLoginInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            ViewHelper.focusOnLine(binding.vLinePwdInput, hasFocus)
            if (hasFocus) {
                onCancelViewFocus(binding.ivCancelPwdInput, binding.etLoginInput.text)
                onCancelViewFocus(binding.ivPwdInputShowOrHide, binding.etLoginInput.text)
            } else {
                binding.ivCancelPwdInput.visibility = View.INVISIBLE
                binding.ivPwdInputShowOrHide.visibility = View.INVISIBLE
            }
        }
        binding.tvBtnLogin.setOnClickListener {
            val email = binding.etLoginInput.text.toString()
            val password = binding.etSecureCode.text.toString()
            // A new service and a new progress dialog are built on each tap. Both callbacks
            // dismiss the dialog, so it never stays up after a reply.
            val service = LoginAsyncNetService(lifecycleActivity)
            val helper = ProgressDialogHelper(lifecycleActivity)
            helper.show()
            // The login input holds the typed password, sent with the login user's name and
            // etSecureCode's text. The secure code is empty until its row has been shown and filled in.
            service.auth(mActivity, email, password, object : LoginAsyncNetService.OnAuthListener {
                    override fun onAuth(result: Boolean) {
                        helper.dismiss()
                        // On a false result, the toast and the shake report the rejection, and the
                        // typed text stays in place for another try.
                        if (result) {
                            AtworkUtil.hideInput(mActivity, binding.etLoginInput)
                            onUnLockSuccessfully()

                        } else {
                            AtworkToast.showResToast(R.string.account_password_invalid)
                            shakeErrorTxt()
                        }
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String) {
                        helper.dismiss()
                        // This code reveals the secure-code row and loads its first image. On
                        // later failures the image is reloaded only if the row is already visible,
                        // so each new attempt gets a fresh code.
                        if (201009 == errorCode) {
                            binding.rlSecureCode.visibility = View.VISIBLE
                            LoginHelper.getSecureCodeRemote(binding.ivLoginSecureCode)
                        } else if (201004 == errorCode) {
                            if (binding.rlSecureCode.isShown) {
                                LoginHelper.getSecureCodeRemote(binding.ivLoginSecureCode)
                            }
                            toast(R.string.input_password_wrong)
                        } else {
                            if (binding.rlSecureCode.isShown) {
                                LoginHelper.getSecureCodeRemote(binding.ivLoginSecureCode)
                            }
                            // Any other code goes to the shared login error handler.
                            ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Login, errorCode, errorMsg)
                        }
                    }
                })
        }

        binding.etLoginInput.addTextChangedListener(object : TextWatcher {
            // 在改变文本之後触发
            override fun afterTextChanged(s: Editable) {
                onCancelViewFocus(binding.ivCancelPwdInput, s)
                onCancelViewFocus(binding.ivPwdInputShowOrHide, s)
            }

            // 在改变文本之前触发
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // 在改变文本时觸发
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit re-evaluates the button and clears any earlier error tip.
                refreshUI()
                binding.tvTip.text = ""
            }
        })

        // Logout needs confirmation, and logout runs only from the dialog's bright button.
        binding.tvLogout.setOnClickListener {
            AtworkAlertDialog(mActivity, AtworkAlertDialog.Type.SIMPLE)
                .setContent(R.string.ask_sure_to_log_out)
                .setClickBrightColorListener {
                    logout()
                }
                .show()
        }
        binding.ivLoginSecureCodeRefresh.setOnClickListener {
            LoginHelper.getSecureCodeRemote(binding.ivLoginSecureCode)
        }
        binding.etSecureCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> ViewHelper.focusOnLine(binding.vLineSecureCodeInput, hasFocus) }
        binding.ivCancelPwdInput.setOnClickListener { binding.etLoginInput.setText("") }

        binding.ivPwdInputShowOrHide.setOnClickListener {
            // 129 is the decimal form of 0x00000081, the value set in the else branch, so this
            // check detects that state and switches to 0x00000001. Any other input type is
            // switched to 0x00000081.
            if (129 == binding.etLoginInput.inputType) {
                binding.ivPwdInputShowOrHide.setImageResource(R.mipmap.icon_open_eye)
                binding.etLoginInput.inputType = 0x00000001
                // After the input type changes, the cursor is placed at the end of the text.
                binding.etLoginInput.setSelection(binding.etLoginInput.text.length)
            } else {
                binding.ivPwdInputShowOrHide.setImageResource(R.mipmap.icon_close_eye)
                binding.etLoginInput.inputType = 0x00000081
                binding.etLoginInput.setSelection(binding.etLoginInput.text.length)
            }
        }

        // The safe call skips the wiring when this binding has no guide view. The guide page opens
        // with sharing turned off.
        binding.ivPwdGuide?.setOnClickListener {
            val action = WebViewControlAction.newAction().setUrl("https://www.bing.com").setNeedShare(false)
            startActivity(WebViewActivity.getIntent(mActivity, action))
        }
    }

    /**
     * Local data is cleared first, then one login screen is chosen in order of priority. The face
     * login comes first when BeeWorks enables face bio settings and its config turns faceBioAuth
     * on. The EMA login is next when it is enabled, and otherwise the account login opens through
     * a clear-task intent. Every path finishes the host activity.
     */
    private fun logout() {
        AtworkApplicationLike.clearData()

        val beeWorks = BeeWorks.getInstance();
        if (beeWorks.isBeeWorksFaceBioSettingEnable() && beeWorks.config.beeWorksSetting.faceBioSetting.faceBioAuth) {
            startActivity(AccountLoginActivity.getLoginIntent(mActivity))
            mActivity.finish()
            return

        }

        if (AtworkConfig.emaConfig.isEMAEnable()) {
            startActivity(LoginActivity.getLoginIntent(mActivity, false))
            mActivity.finish()
            return
        }

        startActivity(LoginWithAccountActivity.getClearTaskIntent(mActivity))
        mActivity.finish()
    }


    internal fun shakeErrorTxt() {
        binding.tvTip.startAnimation(animation)
    }

    private fun initData() {
        // Without arguments the route class stays null, so unlocking takes the router path.
        val extras = arguments ?: return

        // Any non-null serializable under this key is cast to Class, and a value of another type
        // would throw ClassCastException here.
        val gestureCodeRoute = extras.getSerializable("action_route_class")
        if(gestureCodeRoute != null) {
            gestureCodeLockRouteClass = gestureCodeRoute as Class<*>
        }
    }


    internal fun onUnLockSuccessfully() {
        // A fragment with no activity returns at once, so nothing is finished or routed.
        val activity = lifecycleActivity ?: return

        // Triggers the finish chain under this tag with RESULT_OK before this screen moves on.
        BaseActivity.triggerFinishChain("TAG_BIO_AUTH_ACTION", Activity.RESULT_OK)
        CommonShareInfo.setKeyHomeBtnStatusForGesture(AtworkApplicationLike.baseContext, false)

        binding.tvTip.text = ""

        if (isGestureCodeLockRouteMode()) {
            val intent = Intent(activity, gestureCodeLockRouteClass)
            // Only GestureCodeInputActivity receives DATA_MODE 0. Any other route class is started
            // with no extras.
            if (GestureCodeInputActivity::class.java == gestureCodeLockRouteClass) {
                intent.putExtra("DATA_MODE", 0)
            }
            startActivity(intent)
            // The slide transition is set right after startActivity and before finish, so it
            // applies to this switch.
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
            activity.finish()
        } else {
            // The router is cleared with the current time in milliseconds before action runs, and
            // then the host activity is finished.
            BiometricAuthenticationRouter.clear(System.currentTimeMillis())
            BiometricAuthenticationRouter.action(activity)
            activity.finish()
        }

    }

    private fun isGestureCodeLockRouteMode(): Boolean {
        return gestureCodeLockRouteClass != null
    }

}
