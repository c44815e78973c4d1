/*
 * Shows one emblem's details for a given user. It reads the emblem and user ids from the fragment
 * arguments, asks EmblemDetailVM to fetch the detail remotely, and redraws the screen each time
 * that detail arrives. Two tabs switch between the emblem and its portrait, tracked by
 * isShowEmblem, and the one ops button acts on whichever tab is showing. Wear changes come back
 * through MyEmblemVM, which lives in a named VMStore other screens can share. Each change updates
 * the cached login user, both emblem lists and the status label together.
 */
package com.selnotro.atwork.modules.emblem.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentEmblemDetailBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.emblem.helper.changeEmblemPortraitSwitch
import com.selnotro.atwork.modules.emblem.helper.changeEmblemWearStatus
import com.selnotro.atwork.modules.emblem.helper.changePortraitWearStatus
import com.selnotro.atwork.modules.emblem.helper.showFetchEmblemBtnStatus
import com.selnotro.atwork.modules.emblem.helper.showPreviewPortrait
import com.selnotro.atwork.modules.emblem.vm.EmblemDetailVM
import com.selnotro.atwork.modules.emblem.vm.EmblemWallVM
import com.selnotro.atwork.modules.emblem.vm.MyEmblemVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemDetail

class EmblemDetailFragment: BackHandledFragment() {

    private var _binding: FragmentEmblemDetailBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; reading it while _binding is
     * null throws.
     */
    private val binding: FragmentEmblemDetailBinding get() = _binding!!

    /**
     * Assigned only when the login user data emits. The wear handlers and showPortrait read it, so
     * they throw if they run before that first emission.
     */
    private lateinit var loginUser: User
    private lateinit var dialog: ProgressDialogHelper

    /**
     * Scoped to this fragment. The two below come from named shared stores, so any screen using
     * the same scope name gets the same instance.
     */
    private val emblemDetailVM: EmblemDetailVM by viewModels()
    private val myEmblemVM: MyEmblemVM by vmStoreViewModels("myEmblem")
    private val emblemWallVM: EmblemWallVM by vmStoreViewModels("emblemWall")

    /**
     * Latest detail from the fetch or from a wear change. It is null until the first result
     * arrives, and every redraw does nothing while it is null.
     */
    private var emblemDetail: EmblemDetail? = null

    private var emblemId: String = ""

    private lateinit var userId: String
    /**
     * True for the emblem tab and false for the portrait tab. It decides which wear handler a
     * change goes to and which flag drives the status label.
     */
    private var isShowEmblem: Boolean = true
    /**
     * True when the viewed user is the logged-in user. It is passed to the button helpers and
     * chooses the avatar source in showPortrait.
     */
    private var isYou: Boolean = true

    // View model shared through the store registered under the given scope name
    private inline fun <reified VM : ViewModel> vmStoreViewModels(scopeName: String): Lazy<VM> {
        val store: VMStore
        // Reuses the store already registered under scopeName, or creates and records a new one,
        // so the first caller for a name creates it.
        if (vMStores.keys.contains(scopeName)) {
            store = vMStores[scopeName]!!
        } else {
            store = VMStore()
            vMStores[scopeName] = store
        }
        // Registers this fragment with the store each time the delegate is built.
        store.register(this)
        // The view model is created lazily on first access through NewInstanceFactory, so VM must
        // have a no-argument constructor.
        return ViewModelLazy(VM::class, { store.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEmblemDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog  = ProgressDialogHelper(requireContext())
        initView()
        // The fetch starts before the observers are attached. LiveData hands its latest value to a
        // new observer, so a result posted early still reaches refreshView.
        initData()
        observeVM()
        registerListener()
    }

    private fun initView() {
        // Lets long descriptions scroll inside their fixed-size text views.
        binding.tvEmblemDesc.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvAdditionalDesc.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initData() {
        // A missing argument falls back to an empty string instead of null.
        emblemId = arguments?.getString("INTENT_EMBLEM_ID") ?: ""
        userId = arguments?.getString("INTENT_EMBLEM_USER") ?: ""

        isYou = LoginUserInfo.getInstance().getLoginUserId(ctxApp) == userId

        loadEmblemDetail()
    }

    private fun observeVM() {
        AtworkApplicationLike.getLoginUserData().observe(viewLifecycleOwner) {
            loginUser = it
        }
        emblemDetailVM.emblemDetail.observe(viewLifecycleOwner) {
            emblemDetail = it
            refreshView()
        }
        // Only EmblemDetail items are handled. The key marks the change as a wear, and any other
        // key means removal. For example, on the portrait tab the key "portrait_wear" leads to
        // onPortraitStatusChange(true), while "emblem_wear" leads to false.
        myEmblemVM.onEmblemItemChanger.observe(viewLifecycleOwner) { (item, singleKey) ->
            item.let {
                if (it is EmblemDetail) {
                    emblemDetail = it
                    if (isShowEmblem) {
                        onEmblemStatusChange(singleKey == "emblem_wear")
                    } else {
                        onPortraitStatusChange(singleKey == "portrait_wear")
                    }
                    changeSwitchStatus()
                    // Publishes loginUser after either handler has edited its emblem info, which
                    // matters for the portrait path because it does not publish on its own.
                    AtworkApplicationLike.updateLoginUserData(loginUser)
                }
            }
        }
        emblemDetailVM.progress.observe(viewLifecycleOwner) {
            // With progress 3, a reachValue of 10 and a unit of "days", the text shows "3/10 days"
            // inside the emblem_progress template. The bar uses the raw count against the max set
            // in showEmblemFetchProgress.
            binding.tvEmblemProgress.text = String.format(getString(R.string.emblem_progress), "$it/${emblemDetail?.emblemConditionSettings?.reachValue} ${emblemDetail?.emblemConditionSettings?.showUnit}")
            binding.pbEmblemProgress.progress = it
        }
    }

    private fun onEmblemStatusChange(isWear: Boolean) {
        // Does nothing while no detail is loaded. Otherwise it edits the detail, the login user
        // and the UI in one pass.
        emblemDetail?.let { detail ->
            detail.isEmblemWear = isWear

            loginUser.getOrCreateUserEmblemInfo().run {
                emblemId =  if (isWear) this@EmblemDetailFragment.emblemId else ""
                emblemIcon = if (isWear) {
                    detail.emblemIcon.emblemSmallIconStatus.gainedStatus ?: ""
                } else {
                    ""
                }
            }
            AtworkApplicationLike.updateLoginUserData(loginUser)

            // The label follows detail.isWore, read after the wear flag was set above.
            binding.tvEmblemStatus.visibility = if (detail.isWore) View.VISIBLE else View.GONE

            changeEmblemWearStatus(myEmblemVM, detail, binding.tvEmblemOpsBtn, isYou)
            // Keeps the my-emblems list and the emblem wall in step with this change.
            updateEmblemList(detail, isWear)
        }
    }

    private fun updateEmblemList(detail: EmblemDetail, isWear: Boolean) {
        myEmblemVM.updateListAfterWear(detail, isWear)
        emblemWallVM.updateListAfterWear(detail, isWear)
    }

    /**
     * Same flow for the portrait, except that it does not refresh the lists or publish the login
     * user itself.
     */
    private fun onPortraitStatusChange(isWear: Boolean) {
        emblemDetail?.let { detail ->
            detail.isPortraitWore = isWear

            loginUser.getOrCreateUserEmblemInfo().run {
                portraitAvatar = if (isWear) {
                    detail.avatarPortrait
                } else {
                    ""
                }
            }

            changePortraitWearStatus(myEmblemVM, detail, binding.tvEmblemOpsBtn, isYou)
        }
    }

    private fun registerListener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Each tab click sets the mode first, because changeSwitchStatus and the button helpers
        // read isShowEmblem.
        binding.tvEmblemSwitch.setOnClickListener {
            isShowEmblem = true
            changeEmblemPortraitSwitch(true, binding.tvEmblemSwitch)
            changeEmblemPortraitSwitch(false, binding.tvPortraitSwitch)
            emblemDetail?.let {
                if (it.isGained) {
                    changeEmblemWearStatus(myEmblemVM, it, binding.tvEmblemOpsBtn, isYou)
                } else {
                    showFetchEmblemBtnStatus(requireActivity(), it.emblemBtnSettings, binding.tvEmblemOpsBtn)
                }
            }
            changeSwitchStatus()
            showEmblem()
        }
        binding.tvPortraitSwitch.setOnClickListener {
            isShowEmblem = false
            changeEmblemPortraitSwitch(false, binding.tvEmblemSwitch)
            changeEmblemPortraitSwitch(true, binding.tvPortraitSwitch)
            emblemDetail?.let {
                if (it.isGained) {
                    changePortraitWearStatus(myEmblemVM, it, binding.tvEmblemOpsBtn, isYou)
                } else {
                    showFetchEmblemBtnStatus(requireActivity(), it.emblemBtnSettings, binding.tvEmblemOpsBtn)
                }
            }
            changeSwitchStatus()
            showPortrait()
        }
    }

    /**
     * The result comes back through emblemDetailVM.emblemDetail, which triggers refreshView.
     */
    private fun loadEmblemDetail() = emblemDetailVM.fetchEmblemDetailRemote(emblemId, userId)

    private fun refreshView() {
        emblemDetail?.let {
            AvatarHelper.setAppAvatarByAvaId(binding.ivEmblem, it.showAvatar, false, false)
            binding.tvEmblemName.text = it.showName
            binding.tvEmblemDesc.text = it.showDesc
            // A gained emblem shows its gain time. An ungained one without logical judging shows a
            // progress bar. Any other case shows the not-gained text.
            when {
                it.isGained -> showGainStatus(it)
                it.isLogicalJudge().not() -> showEmblemFetchProgress(it)
                else -> {
                    binding.tvEmblemGainedTime.run {
                        visibility = View.VISIBLE
                        text = getString(R.string.emblem_not_gain)
                    }
                }
            }
            // The emblem/portrait tab row appears only when the emblem supports a portrait.
            binding.llEmblemPortraitSwitch.visibility = if (it.enablePortrait) View.VISIBLE else View.GONE
            binding.tvEmblemStatus.visibility = if (it.isWore) View.VISIBLE else View.GONE
            showBtnStatus()
            showAdditionalDesc()
        }
    }

    private fun showGainStatus(emblemDetail:EmblemDetail) {
        binding.tvEmblemGainedTime.run {
            visibility = View.VISIBLE
            // gainedTime is in milliseconds and is formatted with the app-wide time format.
            val time = TimeUtil.getStringForMillis(emblemDetail.gainedTime, TimeUtil.getTimeFormatUnite(appContext))
            text = String.format(getString(R.string.emblem_gain), time)
        }
    }

    private fun showEmblemFetchProgress(emblemDetail: EmblemDetail) {
        // The value comes back through emblemDetailVM.progress, which observeVM writes into the
        // bar and label.
        emblemDetailVM.fetchEmblemCallbackProgress(emblemDetail.emblemConditionSettings)
        binding.llEmblemProgress.visibility = View.VISIBLE
        // If reachValue is null or cannot be converted, the error is dropped and the bar keeps its
        // previous max.
        runCatching {
            binding.pbEmblemProgress.max = emblemDetail.emblemConditionSettings.reachValue!!.toInt()
        }
    }

    private fun showBtnStatus () {
        emblemDetail?.let {
            binding.tvEmblemOpsBtn.run {
                // A gained emblem gets the wear or remove button for the current tab. Otherwise
                // the button shows the fetch settings.
                if (it.gained) {
                    if (isShowEmblem)
                        changeEmblemWearStatus(myEmblemVM, it, this, isYou)
                    else
                        changePortraitWearStatus(myEmblemVM, it, this, isYou)
                } else {
                    showFetchEmblemBtnStatus(requireActivity(), it.emblemBtnSettings, this)
                }
            }
        }
    }

    private fun showAdditionalDesc() {
        emblemDetail?.let {
            binding.tvAdditionalDesc.run {
                // The text is set even when the view is hidden.
                visibility = if (it.emblemAdditionalSettings.enable) View.VISIBLE else View.GONE
                text = it.emblemAdditionalSettings.showInfo
            }
        }
    }

    private fun changeSwitchStatus() {
        // The emblem tab checks isWore and the portrait tab checks isPortraitWore. A null detail
        // counts as not worn, so the label is hidden.
        binding.tvEmblemStatus.visibility = if (if (isShowEmblem) emblemDetail?.isWore == true else emblemDetail?.isPortraitWore == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showEmblem() {
        AvatarHelper.setAppAvatarByAvaId(binding.ivEmblem, emblemDetail?.showAvatar, false, false)
        // Hides the portrait overlay that showPortrait turns on.
        binding.ivPortrait.visibility = View.GONE
        binding.tvEmblemDesc.text = emblemDetail?.showDesc
    }

    private fun showPortrait() {
        // For your own profile the avatar comes from loginUser, otherwise from the local record
        // for userId.
        val user = loginUser.let { if (isYou) it else UserManager.getInstance().queryLocalUser(userId) }
        ImageCacheHelper.displayImageByMediaId(user?.mAvatar, binding.ivEmblem, ImageCacheHelper.getMyAccountAvatarOptions())
        binding.ivPortrait.visibility = View.VISIBLE
        // Draws the portrait over the avatar that was just placed in ivEmblem.
        showPreviewPortrait(emblemDetail?.avatarPortrait, binding.ivPortrait)
        binding.tvEmblemDesc.text = emblemDetail?.showAvatarPortraitDesc
    }

}
