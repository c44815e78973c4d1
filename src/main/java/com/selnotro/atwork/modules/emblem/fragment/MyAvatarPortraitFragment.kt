/*
 * Shows the portrait emblems of the user given by userId, either the logged-in user's own or
 * someone else's, and lets the logged-in user wear or take off a portrait. onViewCreated sets
 * isYou, attaches observers to two view models and then starts their fetches. The view models live
 * in VMStores kept in the shared vmStores map, so other screens using the same keys get the same
 * instances. A fetched list rebuilds the adapter. Taps arrive in onEmblemSelected, and wear
 * changes come back through onEmblemItemChanger, which updates myPortraitList and the login user's
 * emblem info and saves them. emblemRvAdapter is only assigned in refreshUI, so the code that
 * touches it assumes a non-empty list has already arrived.
 */
package com.selnotro.atwork.modules.emblem.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentMyAvatarPortraitBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as vmStores
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.selnotro.atwork.modules.emblem.activity.INTENT_EMBLEM_USER
import com.selnotro.atwork.modules.emblem.activity.MyEmblemActivity
import com.selnotro.atwork.modules.emblem.adapter.EmblemListRvAdapter
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblem
import com.selnotro.atwork.modules.emblem.helper.changePortraitWearStatus
import com.selnotro.atwork.modules.emblem.helper.makePortraitListData
import com.selnotro.atwork.modules.emblem.helper.showUserPortrait
import com.selnotro.atwork.modules.emblem.model.EmblemShowerSource
import com.selnotro.atwork.modules.emblem.vm.EmblemWallVM
import com.selnotro.atwork.modules.emblem.vm.MyEmblemVM
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemShowItem

/**
 * userId is the user whose portraits are listed; it is compared with the login user's id to decide
 * whether editing is allowed. It is read from the arguments (the host screen's extras) when they
 * carry INTENT_EMBLEM_USER, so a fragment the framework recreates with the no-argument constructor
 * still shows the same user.
 */
class MyAvatarPortraitFragment(private val givenUserId: String = "") : EmblemBaseFragment() {
    val userId: String get() = arguments?.getString(INTENT_EMBLEM_USER) ?: givenUserId
    private var _binding: FragmentMyAvatarPortraitBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding: FragmentMyAvatarPortraitBinding
        get() = _binding!!

    override fun getIvAvatar(): ImageView {
        return binding.myAvatar
    }

    override fun getTvName(): TextView {
        return binding.tvMyName
    }

    override fun getIvEmblem(): ImageView {
        return binding.ivEmblem
    }

    override fun getIvPortrait(): ImageView {
        return binding.ivPortrait
    }

    /**
     *   this is MEMBER props
     **/

    // shared store, reused when another screen already created it
    private val emblemWallStore: VMStore =
        if (vmStores.keys.contains("emblemWall")) {
            vmStores["emblemWall"] as VMStore
        } else {
            VMStore().apply {
                vmStores["emblemWall"] = this
            }
        }

    /**
     * Created on first access with the no-argument factory and kept in the shared store's
     * viewModelStore, so later lookups return the same instance.
     */
    private val emblemWallVM: EmblemWallVM by ViewModelLazy(EmblemWallVM::class, { emblemWallStore.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })

    /**
     * Uses the same lookup-or-create pattern under the key "myPortrait", so every holder of that
     * key shares one MyEmblemVM.
     */
    private val myPortraitStore: VMStore =
        if (vmStores.keys.contains("myPortrait")) {
            vmStores["myPortrait"] as VMStore
        } else {
            VMStore().apply {
                vmStores["myPortrait"] = this
            }
        }

    private val myEmblemVM: MyEmblemVM by ViewModelLazy(MyEmblemVM::class, { myPortraitStore.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })

    /**
     * Set in initData; decides whether a tap opens the detail screen or shows the wear controls.
     */
    private var isYou: Boolean = false
    private lateinit var emblemRvAdapter: EmblemListRvAdapter

    /**
     * Stays null until the logged-in user taps one of their own portraits; the detail button does
     * nothing until then.
     */
    private var selectedEmblem: MyEmblem? = null

    /**
     * Refilled on every non-empty fetch; the change observer rewrites its items' portraitWear
     * flags in place.
     */
    private val myPortraitList: MutableList<MyEmblem> = mutableListOf()

    /**
     * Registers with both stores at construction, before either lazily created view model is first
     * touched.
     */
    init {
        emblemWallStore.register(this)
        myPortraitStore.register(this)
    }

    /**
     * initView is reached only from here, so avatar, emblem and portrait are drawn from loginUser
     * whenever the base class reports a change.
     */
    override fun onLoginUserChanged() {
        initView()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyAvatarPortraitBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Items that are not MyEmblem are ignored. For another user's portrait the tap only opens the
     * detail screen; for your own it selects the item and fills the controls below the list.
     */
    override fun onEmblemSelected(item: EmblemShowItem) {
        if (item is MyEmblem) {
            if (!this@MyAvatarPortraitFragment.isYou) {
                EmblemDetailActivity.startActivity(requireContext(), item.id, userId)
                return
            }

            this@MyAvatarPortraitFragment.selectedEmblem = item
            this@MyAvatarPortraitFragment.binding.llPortraitOps.visibility = View.VISIBLE
            changePortraitWearStatus(myEmblemVM, item, binding.tvEmblemOps, isYou)


            binding.tvPortraitStatement.text = item.getShowAvatarDescTitle()

            AvatarHelper.setAppAvatarByAvaId(
                binding.ivEmblemFetch,
                item.emblemIcon.emblemSmallIconStatus.gainedStatus,
                false,
                false
            )

            binding.tvPortraitFetch1.text = if (LanguageUtil.isZhLocal(requireContext())) {
                getString(R.string.emblem_fetch1_label).format(TimeUtil.getStringForMillis(item.gainedTime, TimeUtil.getTimeFormat10(appContext)))
            } else {
                getString(R.string.emblem_fetch2_label).format(item.showName)
            }

            binding.tvPortraitFetch2.text = if (LanguageUtil.isZhLocal(requireContext())) {
                getString(R.string.emblem_fetch2_label).format(item.showName)
            } else {
                getString(R.string.emblem_fetch1_label).format(TimeUtil.getStringForMillis(item.gainedTime, TimeUtil.getTimeFormat10(appContext)))
            }

            // Sets the selected id and then redraws the whole list, so the highlight moves from
            // the old item to the new one.
            emblemRvAdapter.selectedId = item.id
            emblemRvAdapter.notifyDataSetChanged()
        }
    }

    /**
     * initData runs first because the observers and handlers read isYou; observers are attached
     * before startFetchData so they receive its results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        observeVm()
        startFetchData()
        registerListener()
    }

    private fun initData() {
        // The ids are compared ignoring case.
        isYou = LoginUserInfo.getInstance().getLoginUserId(ctxApp).equals(userId, ignoreCase = true)

        if (!isYou) {
            binding.tvTitle.text = getString(R.string.ta_portrait)
        }

    }

    private fun initView() {
        // Lets a long statement scroll inside its TextView.
        binding.tvPortraitStatement.movementMethod = ScrollingMovementMethod.getInstance()

        // The emblem icon is drawn only when the login user has emblem info with a non-empty
        // emblemId; otherwise ivEmblem is left unchanged.
        if (loginUser.mUserEmblemInfo != null && !TextUtils.isEmpty(loginUser.mUserEmblemInfo.emblemId)) {
            AvatarHelper.setAppAvatarByAvaId(binding.ivEmblem, loginUser.mUserEmblemInfo.emblemIcon, false, false)
        }

        showUserPortrait(EmblemShowerSource.Normal, loginUser, binding.ivPortrait)
    }

    private fun observeVm() {
        emblemWallVM.apply {
            emblemAndPortraitCount.observe(viewLifecycleOwner) {
                // Only the first value of the count pair is shown.
                this@MyAvatarPortraitFragment.binding.tvEmblemTotal.text = it.first.toString()
            }
        }


        myEmblemVM.apply {
            // An empty result only shows the empty layout and leaves the previous list and adapter
            // in place.
            myEmblemList.observe(viewLifecycleOwner) { myPortraitRemoteList ->
                if (myPortraitRemoteList.isEmpty()) {
                    showEmptyUI()
                } else {
                    refreshUI(myPortraitRemoteList)
                }
            }


            // Wear and remove events for plain emblems are skipped here. For any other operator,
            // "portrait_wear" means wear and everything else means take off.
            onEmblemItemChanger.observe(viewLifecycleOwner) { emblemWithOperator ->
                if ("emblem_wear" == emblemWithOperator.second || "emblem_remove" == emblemWithOperator.second) {
                    return@observe
                }

                // Example: A is worn and (B, "portrait_wear") arrives. B becomes true, A and C
                // false, and the login info takes B's emblemId and avatar. Any other operator on B
                // clears all flags and sets both fields to "". If no id matches, every flag is
                // cleared but the login info is kept.
                myPortraitList.forEach {
                    if (it.id == emblemWithOperator.first.id) {
                        val portraitWear = "portrait_wear" == emblemWithOperator.second
                        it.isPortraitWear = portraitWear

                        val emblemInfo = loginUser.getOrCreateUserEmblemInfo()
                        emblemInfo.emblemId = if (portraitWear) it.emblemId else ""
                        emblemInfo.portraitAvatar = if (portraitWear) it.avatar else ""
                    } else {
                        it.isPortraitWear = false
                    }
                }

                // Saves the changed login user once, after the loop.
                AtworkApplicationLike.updateLoginUserData(loginUser)

                emblemRvAdapter.notifyDataSetChanged()

                changePortraitWearStatus(myEmblemVM, emblemWithOperator.first, binding.tvEmblemOps, isYou)
            }
        }
    }

    private fun startFetchData() {
        // Asks for the "avatar" list and the emblem count of the shown user, not necessarily the
        // logged-in one.
        myEmblemVM.fetchMyEmblemOrPortraitList("avatar", userId)
        emblemWallVM.fetchEmblemAndPortraitCount(userId)
    }

    private fun registerListener() {
        binding.rlBackToEmblemWall.setOnClickListener {
            onBackPressed()
        }

        binding.llEmblemTotal.setOnClickListener {
            MyEmblemActivity.startActivity(requireContext(), userId)
            // Opens the emblem list for the same user and then closes this screen.
            finish()
        }

        binding.tvEmblemDetail.setOnClickListener {
            selectedEmblem?.run {
                EmblemDetailActivity.startActivity(requireContext(), this.id, userId)
            }
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showEmptyUI() {
        binding.rlEmblemEmpty.visibility = View.VISIBLE
    }

    private fun refreshUI(myPortraitRemoteList: List<MyEmblem>) {
        myPortraitList.clear()
        myPortraitList.addAll(myPortraitRemoteList)

        binding.rlEmblemEmpty.visibility = View.GONE

        // A new adapter replaces the old one on each non-empty result, so a selectedId set earlier
        // on the previous adapter does not carry over.
        emblemRvAdapter = EmblemListRvAdapter(requireActivity(), makePortraitListData(myPortraitList).toMutableList(), true, this)
        binding.rvMyPortrait.adapter = emblemRvAdapter
    }

}
