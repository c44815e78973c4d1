/*
 * Shows a user's badge list and their portrait total. When the user is the logged-in user, they
 * can also wear or take off a badge. On view creation the fragment first works out whether userId
 * is the logged-in user. It then adjusts the title, attaches LiveData observers, starts both
 * fetches and wires the clicks. Each list emission from myEmblemVM either shows the empty view or
 * rebuilds the adapter. Selecting an item opens its detail page for another user, or shows the
 * wear controls for the logged-in user. Wear events from myEmblemVM update every item's worn flag
 * and the login user's emblem info, which is then persisted.
 */
package com.selnotro.atwork.modules.emblem.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentMyEmblemBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.vm.shareViewModels
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.selnotro.atwork.modules.emblem.activity.INTENT_EMBLEM_USER
import com.selnotro.atwork.modules.emblem.activity.MyAvatarPortraitActivity
import com.selnotro.atwork.modules.emblem.adapter.EmblemListRvAdapter
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblem
import com.selnotro.atwork.modules.emblem.helper.changeEmblemWearStatus
import com.selnotro.atwork.modules.emblem.helper.makeEmblemListData
import com.selnotro.atwork.modules.emblem.inter.OnEmblemSelectedListener
import com.selnotro.atwork.modules.emblem.vm.EmblemWallVM
import com.selnotro.atwork.modules.emblem.vm.MyEmblemVM
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemShowItem

/**
 * userId is read from the arguments (the host screen's extras) when they carry INTENT_EMBLEM_USER,
 * so a fragment the framework recreates with the no-argument constructor still shows the same user.
 */
class MyEmblemFragment(private val givenUserId: String = ""):EmblemBaseFragment(), OnEmblemSelectedListener{
    val userId: String get() = arguments?.getString(INTENT_EMBLEM_USER) ?: givenUserId
    private var _binding: FragmentMyEmblemBinding? = null
    /**
     * Local copy of the last non-empty list from myEmblemVM; the wear handler changes emblemWear
     * on these objects, so it only has effect once refreshUI has filled it.
     */
    private val myEmblemList = mutableListOf<MyEmblem>()
    /**
     * Only valid after onCreateView assigns _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    // view models shared with other pages through the named stores
    private val emblemWallVM: EmblemWallVM by shareViewModels("emblemWall")
    private val myEmblemVM: MyEmblemVM by shareViewModels("myEmblem")
    private var emblemRvAdapter: EmblemListRvAdapter? = null
    private var selectedEmblem: MyEmblem? = null
    /**
     * Stays true until initData compares the ids.
     */
    private var isYou = true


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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyEmblemBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Items that are not MyEmblem are ignored. For another user the detail page opens and the wear
     * controls stay hidden. For the logged-in user the selection is highlighted by id and the
     * whole list is redrawn.
     */
    override fun onEmblemSelected(item: EmblemShowItem) {
        if (item is MyEmblem) {
            selectedEmblem = item
            if (!isYou) {
                EmblemDetailActivity.startActivity(requireContext(), item.emblemId, userId)
                return
            }
            binding.llEmblemOps.visibility = View.VISIBLE
            changeEmblemWearStatus(myEmblemVM, item, binding.tvEmblemOps, isYou)
            emblemRvAdapter?.selectedId = item.id
            emblemRvAdapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData has to run before initView and the observers, since both branch on isYou.
        initData()
        initView()
        observeVm()
        startFetchData()
        registerListener()
    }

    private fun initData() {
        // The comparison ignores case, so a login id "AbC" and userId "abc" give isYou true.
        isYou = LoginUserInfo.getInstance().getLoginUserId(ctxApp).equals(userId, true)
    }

    private fun initView() {
        if (!isYou) {
            binding.tvTitle.text = getString(R.string.ta_emblem)
            binding.tvTaPortrait.visibility = View.VISIBLE
        }
    }

    private fun observeVm() {
        emblemWallVM.emblemAndPortraitCount.observe(viewLifecycleOwner) {
            // Only the second value of the pair is shown here, as the portrait total.
            binding.tvAvatarPortraitTotal.text = it.second.toString()
        }
        myEmblemVM.myEmblemList.observe(viewLifecycleOwner) {
            // The empty view is shown, but any earlier adapter stays attached.
            if (ListUtil.isEmpty(it)) {
                showEmptyUI()
            } else {
                refreshUI(it)
            }
        }
        myEmblemVM.onEmblemItemChanger.observe(viewLifecycleOwner) {
            when (it.second) {
                "portrait_wear" -> return@observe
                "portrait_remove" -> return@observe
                else -> {
                    // For an event on item B with "emblem_wear", B is marked worn and every other
                    // item unworn. Any other non-portrait value marks all items unworn, so at most
                    // one item is ever worn.
                    myEmblemList.forEach { emblem ->
                        if (emblem.id == it.first.id) {
                            val isOperatingWear = it.second == "emblem_wear"
                            emblemWallVM.updateListAfterWear(it.first, isOperatingWear)
                            emblem.isEmblemWear = isOperatingWear
                            it.first.isEmblemWear = isOperatingWear
                            // The login user's emblem id and gained small icon are set, or cleared
                            // to empty strings on removal, then saved by updateLoginUserData.
                            val emblemInfo = loginUser.getOrCreateUserEmblemInfo()
                            emblemInfo.emblemId = if (isOperatingWear) emblem.emblemId else ""
                            emblemInfo.emblemIcon = if (isOperatingWear) emblem.emblemIcon.emblemSmallIconStatus.gainedStatus ?: "" else ""
                        } else {
                            emblem.isEmblemWear = false
                        }
                    }
                    AtworkApplicationLike.updateLoginUserData(loginUser)
                    emblemRvAdapter?.notifyDataSetChanged()
                    changeEmblemWearStatus(myEmblemVM, it.first, binding.tvEmblemOps, isYou)
                }
            }
        }
    }

    private fun startFetchData() {
        // The list and the counts are requested separately; their results arrive through the two
        // observers.
        myEmblemVM.fetchMyEmblemOrPortraitList("badge", userId)
        emblemWallVM.fetchEmblemAndPortraitCount(userId)
    }

    private fun registerListener() {
        binding.rlBackToEmblemWall.setOnClickListener {
            onBackPressed()
        }
        binding.llAvatarPortraitTotal.setOnClickListener {
            MyAvatarPortraitActivity.startActivity(requireContext(), userId)
            // Unlike tvTaPortrait, this also finishes the host after opening the portrait screen.
            finish()
        }
        binding.tvEmblemDetail.setOnClickListener {
            if (selectedEmblem != null) {
                // Does nothing until an item has been selected; the last selection is kept.
                EmblemDetailActivity.startActivity(requireContext(), selectedEmblem!!.emblemId, userId)
            }
        }
        binding.tvTaPortrait.setOnClickListener {
            MyAvatarPortraitActivity.startActivity(requireContext(), userId)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showEmptyUI() {
        binding.rlEmblemEmpty.visibility = View.VISIBLE
    }

    private fun refreshUI(remoteMyEmblemList: List<MyEmblem>) {
        myEmblemList.clear()
        myEmblemList.addAll(remoteMyEmblemList)
        binding.rlEmblemEmpty.visibility = View.GONE
        val list = makeEmblemListData(myEmblemList)
        // A new adapter is built on every emission, so any earlier selection highlight is not
        // carried over.
        emblemRvAdapter = EmblemListRvAdapter(requireActivity(), list.toMutableList(), false, this)
        binding.rvMyEmblem.adapter = emblemRvAdapter
    }

    /**
     * Login user changes are deliberately ignored by this screen.
     */
    override fun onLoginUserChanged() {
        return
    }
}
