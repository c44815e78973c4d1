/*
 * Runs a voice-assistant screen. It loads voice instructions from RobotRepository into a tips
 * list, records speech through V2TManager with the configured SDK, and matches the recognized text
 * against those instructions. A match opens a feature screen, hands off to RobotRouteAction, or
 * runs a tabbed search. Each search gets a fresh UUID in mSearchKey, and every asynchronous
 * discussion, app, user and employee lookup compares its returned key with mSearchKey, so results
 * from a superseded search are dropped. The inner GlobalSearchRunnable fans out to those lookups
 * and fills RobotSearchResultPagerAdapter, while tipShow and talkingShow switch the layout between
 * the instruction list, live speech text and the result pager.
 */
package com.selnotro.atwork.modules.robot.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.velbevan.db.service.repository.RobotRepository
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.workplus.module.favorite.activity.FavoriteActivity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.robot.RobotAsyncNetService
import com.selnotro.atwork.db.daoService.DiscussionDaoService
import com.selnotro.atwork.db.daoService.UserDaoService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.manager.OrganizationSettingsManager
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType
import com.selnotro.atwork.infrastructure.model.robot.RobotData
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.support.VoiceTypeSdk
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.spare.pinyin.HanziToPinyin
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.manager.OnlineManager
import com.selnotro.atwork.manager.RobotManger
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.app.dao.AppDaoService
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.dropbox.activity.DropboxActivity
import com.selnotro.atwork.modules.robot.adapter.RobotSearchResultPagerAdapter
import com.selnotro.atwork.modules.robot.adapter.RobotTipsListAdapter
import com.selnotro.atwork.modules.robot.route.RobotRouteAction
import com.selnotro.atwork.modules.robot.voiceListener.VoiceListener
import com.selnotro.atwork.modules.route.model.ActivityInfo
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.modules.search.model.SearchContent.SEARCH_APP
import com.selnotro.atwork.modules.search.model.SearchContent.SEARCH_DISCUSSION_W6S
import com.selnotro.atwork.modules.search.model.SearchContent.SEARCH_USER_W6S
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.tabs.TabLayout
import com.w6s.w6s_voice_to_text.V2TManager

import java.util.HashMap
import java.util.UUID


class RobotFragment : BackHandledFragment() {
    /**
     * Null until a background thread has a Glide-loaded copy of robot_talking, stopped at once;
     * registerListener starts it and stopGif stops it.
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * Compared with <= in handleAfterLocalUserSearch: 20 local hits still trigger the remote
     * query, while 21 do not.
     */
    val SEARCH_NEED_MORE_EXACTLY_THRESHOLD: Int = 20 //本地搜索结果不超过该条数时，再调用远端接口查询
    /**
     * Source list for comparisonOrder and the tips adapter; getSqlData replaces it only when the
     * database returns at least one row, so an empty query keeps the previous instructions.
     */
    private var robotInfoDatas: ArrayList<RobotData> = arrayListOf()
    private lateinit var ivRobotAudio: ImageView
    private lateinit var gifRobotAudio: ImageView
    private lateinit var tvRobotTip: TextView
    private lateinit var tvTalking: TextView
    /**
     * Stays null until initUI runs, and the getRobotInstruct callback checks it, so a network
     * reply that arrives before the list exists does not trigger a database reload.
     */
    private var tipsAdapter: RobotTipsListAdapter? = null
    private lateinit var ivClose: ImageView
    private lateinit var lvRobotOrder: RecyclerView
    private lateinit var rlRobotHeader: RelativeLayout
    private lateinit var rlRobotFooter: View
    private lateinit var rlSearchResult: RelativeLayout
    private lateinit var mTabLayout: TabLayout
    private lateinit var mVpResult: ViewPager
    private var mSearchAction: SearchAction = SearchAction.DEFAULT
    internal lateinit var mSearchResultPagerAdapter: RobotSearchResultPagerAdapter
    /**
     * UUID of the newest search; search() replaces it, which invalidates every runnable and
     * database callback still holding the previous value.
     */
    internal var mSearchKey: String? = null
    private var mIsInput: Boolean = false
    /**
     * Holds, per content type, whether a lookup returned anything; search() clears it and
     * notifyAdapterDataSetChanged fills it.
     */
    private val mResultMap: HashMap<SearchContent, Boolean> = hashMapOf()
    /**
     * Created on the thread that constructs the fragment; it posts the delayed
     * GlobalSearchRunnable when search is called with instant set to false.
     */
    private val mHandler: Handler = Handler()
    private var mGlobalSearchRunnable: GlobalSearchRunnable? = null
    /**
     * Content types that get a tab, in tab order; searchContentContains reads it, so a type left
     * out by configuration is never queried.
     */
    private val mSearchDataList: ArrayList<SearchContent> = arrayListOf()
    /**
     * Updated by the pager's page listener and reapplied by refreshTab when custom tab views are
     * installed.
     */
    private var mLastSelectedIndex = 0
    internal var hzDataList = arrayListOf<ShowListItem>()
    internal var pyDataList = arrayListOf<ShowListItem>()
    /**
     * Every item shown for the current search, cleared in search(); the delayed "say again" check
     * in the discussion lookup depends on whether it is still empty.
     */
    internal var resultList = arrayListOf<ShowListItem>()
    private var sendEmailUsersList: ArrayList<ShowListItem> = ArrayList()

    //离开页面时释放语音识别资源
    override fun onDestroyView() {
        super.onDestroyView()
        V2TManager.getInstance().release()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_robot, container, false)
    }

    //阿里云、微软语音识别需要预先初始化
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The SDK is initialized once the fragment has a context, only for ALIYUN and MICROSOFT.
        when (AtworkConfig.VOICE_CONFIG.sdk) {
            VoiceTypeSdk.ALIYUN,
            VoiceTypeSdk.MICROSOFT ->
                this.context?.let {
                    V2TManager.getInstance().init(it)
                }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getRobotInstruct starts the network query before initUI creates tipsAdapter, so a very
        // early reply skips its reload; onResume then calls getSqlData anyway. initUI must run
        // before registerListener, because the listeners attach to the pager and tabs that it
        // configures.
        getRobotInstruct()
        initUI()
        registerListener()
    }

    @SuppressLint("CheckResult")
    override fun findViews(view: View) {
        ivRobotAudio = view.findViewById(R.id.ivRobotAudio)
        gifRobotAudio = view.findViewById(R.id.gifRobotAudio)
        tvRobotTip = view.findViewById(R.id.tvRobotTip)
        tvTalking = view.findViewById(R.id.tvTalking)
        ivClose = view.findViewById(R.id.ivClose)
        lvRobotOrder = view.findViewById(R.id.lvRobotOrder)
        mTabLayout = view.findViewById(R.id.tabLayout_search)
        mVpResult = view.findViewById(R.id.vp_search_result)
        rlSearchResult = view.findViewById(R.id.rl_search_result)
        rlRobotHeader = view.findViewById(R.id.rlRobotHeader)
        rlRobotFooter = view.findViewById(R.id.rlRobotFooter)
        // Glide's submit().get() blocks until the GIF is decoded, so the load runs on the executor
        // rather than the main thread. The loaded drawable is stopped so that it animates only
        // after the microphone is tapped.
        HighPriorityCachedTreadPoolExecutor.getInstance().submit {
            gifDrawable = Glide.with(mActivity).asGif().load(R.drawable.robot_talking).submit().get()
            gifDrawable?.stop()
            AtworkApplicationLike.runOnMainThread {
                gifRobotAudio.setImageDrawable(gifDrawable)
            }
        }
    }

    /**
     * The close button also routes here, so both paths end the host through finish().
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    /**
     * Each time the screen returns, it resets the tip to the help text, hides the result pager
     * because hasData is false, and reloads instructions from the database.
     */
    override fun onResume() {
        super.onResume()
        tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_help), false)
        getSqlData()
    }

    fun initUI() {
        //初始化气泡指令
        lvRobotOrder.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        lvRobotOrder.isFocusableInTouchMode = false
        // The adapter receives the list object that exists at this point; getSqlData later assigns
        // a new list to robotInfoDatas and passes it through refreshResultData, so the adapter has
        // to be refreshed explicitly.
        tipsAdapter = RobotTipsListAdapter(robotInfoDatas, requireContext())
        lvRobotOrder.adapter = tipsAdapter
        searchAdapter()

        refreshTab()
    }

    /**
     * 查询语音助手的指令，成功且本地列表为空时从数据库加载
     */
    private fun getRobotInstruct() {
        // When the domain disables the voice assistant, the personal "open robot" flag is stored
        // as false and no instructions are queried.
        if (!DomainSettingsManager.getInstance().voiceAssistantEnabledEnable()) {
            PersonalShareInfo.getInstance().setOpenRobot(context, false)
            return
        }

        // The callback reloads from the database only when the query succeeded, the adapter exists
        // and no instructions are loaded yet, so a list that is already showing is not reloaded.
        RobotManger.sInstance.queryInstruct(requireContext(), 0, 20, object : RobotAsyncNetService.OnSqlListener {
            override fun onCallback(isSuccess: Boolean) {
                if (isSuccess && tipsAdapter != null && robotInfoDatas.isEmpty()) {
                    getSqlData()
                }
            }
        })
    }

    /**
     * 设置搜索页面
     */
    private fun searchAdapter() {
        // Users always take tab 0, followed by discussions and apps when their config flags are
        // on. With both flags on there are three tabs in the order user, discussion, app, and
        // search() falls back to index 0 on empty input.
        mSearchDataList.clear()
        mSearchDataList.add(SearchContent.SEARCH_USER_W6S)

        if (AtworkConfig.DISSCUSSION_CONFIG.isNeedEntry) {
            mSearchDataList.add(SearchContent.SEARCH_DISCUSSION_W6S)
        }

        if (AtworkConfig.APP_CONFIG.isNeedAppInSearch) {
            mSearchDataList.add(SearchContent.SEARCH_APP)
        }

        mSearchResultPagerAdapter = RobotSearchResultPagerAdapter(this@RobotFragment, true)
        mSearchResultPagerAdapter.initResultData(*mSearchDataList.toTypedArray())
        mSearchResultPagerAdapter.setSearchAction(mSearchAction)
        mVpResult.adapter = mSearchResultPagerAdapter
        // setupWithViewPager creates one tab per adapter page; refreshTab then replaces each tab's
        // view with the adapter's custom view.
        mTabLayout.setupWithViewPager(mVpResult)

        mTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Unselected tabs use the secondary text color and the selected tab uses white; the tab
        // listener in registerListener repaints the tv_custom text inside the custom views with
        // the same two colors.
        mTabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.skin_secondary_text), ContextCompat.getColor(requireContext(), R.color.white))
    }

    @SuppressLint("InflateParams")
    private fun refreshTab() {
        // Installs the adapter's custom view on every tab and selects the tab at
        // mLastSelectedIndex, so the previously chosen page stays selected.
        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)
            tab?.let {
                it.customView = mSearchResultPagerAdapter.getTabView(requireActivity(), i)
                if (mLastSelectedIndex == i) {
                    it.select()
                }
            }
        }
    }

    fun registerListener() {
        // Puts the screen into its listening state first (listening tip, instruction list hidden,
        // animation running, microphone icon swapped for the GIF), then starts recognition. ALIYUN
        // and MICROSOFT share the same V2TManager path.
        ivRobotAudio.setOnClickListener {
            tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_listening), false)
            lvRobotOrder.visibility = View.GONE
            gifDrawable?.start()
            gifRobotAudio.visibility = View.VISIBLE
            ivRobotAudio.visibility = View.GONE
            //按配置的语音sdk开始识别
            when (AtworkConfig.VOICE_CONFIG.sdk) {
                VoiceTypeSdk.ALIYUN, VoiceTypeSdk.MICROSOFT -> startTalkingRecognizeAliyun(RobotVoiceCallBackFirst(this))
                VoiceTypeSdk.XUNFEI -> startTalkingRecognizeXunfei(RobotVoiceCallBackSecond(this))
                else -> {
                }
            }
        }

        gifRobotAudio.setOnClickListener {
            // tvRobotTip is shown only when talkingShow has not replaced it, so the instruction
            // list comes back only if no speech text is on screen.
            if (tvRobotTip.isShown) {
                lvRobotOrder.visibility = View.VISIBLE
            }
            stopGif()
            //手动停止语音识别
            V2TManager.getInstance().stopRecognizing()
        }

        ivClose.setOnClickListener {
            onBackPressed()
        }

        mVpResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Remembered so that refreshTab can reselect the page after the tab views are
                // rebuilt.
                mLastSelectedIndex = position
            }
        })

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_custom)
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_custom)
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.skin_secondary_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.customView != null) {
                    val textView = tab.customView!!.findViewById<TextView>(R.id.tv_custom)
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                }
            }
        })
    }

    /**
     * Starts a new search generation. The fresh UUID invalidates pending runnables and in-flight
     * callbacks, and resultList and mResultMap are reset before the empty-value check, so even an
     * empty value clears earlier results.
     */
    private fun search(robotData: RobotData, value: String, instant: Boolean) {
        resultList.clear()
        mSearchKey = UUID.randomUUID().toString()

        mIsInput = true
        mResultMap.clear()

        if (StringUtils.isEmpty(value)) {
            mVpResult.currentItem = 0
            return
        }
        // Removes the instruction's prefix and suffix from the spoken text. For example, with
        // prefix "find " and suffix " please", "find sales team please" is split on the prefix to
        // give "sales team please", then on the suffix to give "sales team".
        var sourceKey = value
        var prefix = robotData.prefix
        var suffix = robotData.suffix
        if (!TextUtils.isEmpty(prefix)) {
            sourceKey = sourceKey.split(prefix!!).getOrElse(1) { sourceKey }
        }
        if (!TextUtils.isEmpty(suffix)) {
            sourceKey = sourceKey.split(suffix!!)[0]
        }

        // The runnable captures the current key. With instant set it runs synchronously; otherwise
        // it runs 800 ms later, and only if no newer search has replaced the key by then.
        // robotOrderAction always passes true.
        mGlobalSearchRunnable = GlobalSearchRunnable(mSearchKey!!, sourceKey)
        if (instant) {
            mGlobalSearchRunnable!!.run()
            return
        }
        mHandler.postDelayed(mGlobalSearchRunnable!!, 800)
    }

    /**
     * 页面tip显示
     */
    internal fun tipShow(showStr: String, hasData: Boolean) {
        tvRobotTip.visibility = View.VISIBLE
        tvTalking.visibility = View.GONE
        tvRobotTip.text = showStr

        if (hasData) {
            rlRobotHeader.setBackgroundResource(R.mipmap.robot_search_header)
            rlRobotFooter.setBackgroundResource(R.mipmap.robot_search_footer)
            rlSearchResult.visibility = View.VISIBLE
            lvRobotOrder.visibility = View.GONE
        } else {
            rlRobotHeader.setBackgroundResource(R.color.black)
            rlRobotFooter.setBackgroundResource(R.color.black)
            rlSearchResult.visibility = View.GONE
        }

    }

    /**
     * 语音转文字时显示
     */
    internal fun talkingShow(showStr: String) {
        tvRobotTip.visibility = View.GONE
        tvTalking.visibility = View.VISIBLE
        tvTalking.text = showStr

        rlRobotHeader.setBackgroundResource(R.color.black)
        rlRobotFooter.setBackgroundResource(R.color.black)
        rlSearchResult.visibility = View.GONE
        lvRobotOrder.visibility = View.GONE
    }

    /**
     * 停止gif工作
     */
    internal fun stopGif() {
        gifRobotAudio.visibility = View.GONE
        ivRobotAudio.visibility = View.VISIBLE
        gifDrawable?.stop()
    }

    /**
     * comparisonOrder finds the instruction, and its instruction field is parsed as a URI whose
     * host picks the action. "favour" opens favorites if they are enabled, "colleaugeCircle" opens
     * the colleague circle, "search" and "chat" both run an immediate search on the full spoken
     * string, and any other host goes to RobotRouteAction.
     */
    internal fun robotOrderAction(voidStr: String) {
        val data = comparisonOrder(voidStr)
        if (data == null || TextUtils.isEmpty(data.instruction)) {
            tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
            return
        }
        val uri = Uri.parse(data.instruction)
        when (uri?.host) {
            "favour" -> {
                if (!AtworkConfig.FAVORITE_CONFIG.isEnable) {
                    tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_not_open_collect), false)
                    return
                }
                startActivity(FavoriteActivity.getIntent(mActivity))
            }
            "colleaugeCircle" -> {
                // The colleague circle is offered only when the current organization's settings
                // enable it; otherwise a tip explains this and nothing opens.
                if (!OrganizationSettingsManager.getInstance().handleMyCircleFeature(PersonalShareInfo.getInstance().getCurrentOrg(context))) {
                    tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_not_open_associates), false)
                    return
                }
                val url: String = UrlConstantManager.getInstance().getColleagueCircleUrl(PersonalShareInfo.getInstance().getCurrentOrg(mActivity))
                val actionBuilder = WebViewControlAction.newAction()
                        .setUrl(url)
                        .setNeedClose(false)
                        .setNeedShare(false)
                        .setFrom(3)
                // Under the V2 colleague circle the web page hides its own title bar.
                if (AtworkConfig.USE_V2_COLLEAGUE_CIRCLE) { //使用v2版本同事圈
                    actionBuilder.setHideTitle(true)
                }

                //需要生物识别验证
                val biometricAuthenticationActivityInfo = ActivityInfo(null, DropboxActivity::class.java.name,
                        ListUtil.makeSingleList(BiometricAuthenticationProtectItemType.CIRCLE.transferToActivityTag()))
                // The WebView intent is not started directly. It is wrapped with an ActivityInfo
                // that carries the CIRCLE protect tag and handed to BiometricAuthenticationRouter.
                val routeAction = BiometricAuthenticationRouteAction(
                        biometricAuthenticationActivityInfo,
                        WebViewActivity.getIntent(mActivity, actionBuilder))
                BiometricAuthenticationRouter.route(mActivity, true, routeAction)
            }
            "search" -> search(data, voidStr, true)
            "chat" -> search(data, voidStr, true)
            else -> RobotRouteAction(data, voidStr).action(mActivity)
        }
    }

    /**
     * 阿里语音调用sdk
     */
    fun startTalkingRecognizeAliyun(callback: VoiceListener.VoiceCallBack) {
        // Asks for RECORD_AUDIO before recording. Granting starts recognition, and denial shows
        // the alert that points the user to the permission settings. This path is used for both
        // ALIYUN and MICROSOFT.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getLifecycleActivity() as Activity, arrayOf(Manifest.permission.RECORD_AUDIO), object : PermissionsResultAction() {
            override fun onGranted() {
                doStartTalkingRecognizeAliyun(callback)
            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(getLifecycleActivity(), permission)
            }
        })
    }

    private fun doStartTalkingRecognizeAliyun(callback: VoiceListener.VoiceCallBack) {
        context?.let {
            // Starts recognition with an empty parameter map. Results are passed to onTalking, and
            // errors are posted to the main thread and reported only when both the code and the
            // message are non-null.
            val ret = V2TManager.getInstance().startRecognizing(it, hashMapOf<String, String>(), object : V2TRecognizeListener {
                override fun onBeginOfRecognizing() {

                }

                override fun onEndOfRecognizing() {

                }

                override fun onRecognizeResult(results: String, isLast: Boolean) {
                    this@RobotFragment.onTalking(callback, results, isLast)
                }

                override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {
                    AtworkApplicationLike.runOnMainThread {
                        errorMsg?.run {
                            errorCode?.run {
                                callback.onFail(errorMsg, errorCode)
                            }
                        }
                    }
                }
            })

            // A non-zero return from startRecognizing means recording did not start, and the
            // callback gets that code with a fixed message.
            if (ret != 0) {
                callback.onFail("start failed", ret)
            }
        }
    }

    /**
     * The recognizer hands on the text it heard (the payload's result). For example, "open
     * favorites" with isLast true calls onFinish("open favorites") on the main thread, while the
     * same text with isLast false calls onResult. Empty texts are ignored.
     */
    private fun onTalking(callback: VoiceListener.VoiceCallBack, message: String, isLast: Boolean) {
        if (!StringUtils.isEmpty(message)) {
            val result = message
            AtworkApplicationLike.runOnMainThread {
                if (isLast) {
                    callback.onFinish(result)
                } else {
                    callback.onResult(result)
                }
            }
        }
    }

    fun startTalkingRecognizeXunfei(callback: VoiceListener.VoiceCallBack) {
        // Uses the same RECORD_AUDIO permission flow as the ALIYUN path, but recognition starts
        // with XunfeiRecognizeListener.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getLifecycleActivity() as Activity, arrayOf(Manifest.permission.RECORD_AUDIO), object : PermissionsResultAction() {
            override fun onGranted() {
                doStartTalkingRecognizeXunfei(callback)
            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(getLifecycleActivity(), permission)
            }
        })
    }

    private fun doStartTalkingRecognizeXunfei(callback: VoiceListener.VoiceCallBack) {
        context?.let {
            val ret = V2TManager.getInstance().startRecognizing(it, hashMapOf<String, String>(), XunfeiRecognizeListener(callback))
            // Failure is reported with code -1 whatever non-zero value startRecognizing returned.
            if (ret != 0) {
                callback.onFail("获取音频失败", -1)
            }
        }
    }

    /**
     * 获取本地语音指令，有数据时刷新指令列表
     */
    private fun getSqlData() {
        // The query runs on AsyncTaskThreadPool, and onPostExecute applies the result on the main
        // thread. A null or empty result leaves both robotInfoDatas and the adapter unchanged.
        object : AsyncTask<Void, Void, ArrayList<RobotData>>() {
            override fun doInBackground(vararg params: Void?): ArrayList<RobotData>? {
                return RobotRepository.sInstance.queryAllRobotData()
            }

            override fun onPostExecute(dataList: ArrayList<RobotData>?) {
                if (!dataList.isNullOrEmpty()) {
                    robotInfoDatas = dataList
                    tipsAdapter?.refreshResultData(robotInfoDatas)
                }
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }

    /**
     * 解析语音指令
     * @return 返回语音指令对应数据库的值
     */
    private fun comparisonOrder(order: String): RobotData? {
        // Collects search and chat matches, but the method returns as soon as the first
        // prefix/suffix match is found.
        val robotDataSearchList = arrayListOf<RobotData>()
        //第一遍先直接遍历对比
        for (i in robotInfoDatas.indices) {
            // The first pass returns the first entry whose key equals the spoken text exactly, so
            // an exact match always beats a prefix/suffix match.
            val key = robotInfoDatas[i].key
            if (order == key) {
                return robotInfoDatas[i]
            }
        }
        //第二遍按前缀、后缀对比，用来解析形如：查找某人 这种指令
        //如果匹配到搜索及聊天，另外存储起来
        for (i in robotInfoDatas.indices) {
            // The second pass considers only entries that have both a prefix and a suffix, and
            // returns the first one, in list order, whose prefix starts the text and whose suffix
            // ends it. Entries without a prefix or suffix can match only exactly in the first
            // pass.
            if (robotInfoDatas[i].prefix == null) {
                continue
            }
            val prefix = robotInfoDatas[i].prefix
            if (order.startsWith(prefix!!) && robotInfoDatas[i].suffix != null) {
                val suffix = robotInfoDatas[i].suffix
                if (order.endsWith(suffix!!)) {
                    val uri = Uri.parse(robotInfoDatas[i].instruction)
                    if (uri.host == "search" || uri.host == "chat") {
                        robotDataSearchList.add(robotInfoDatas[i])
                    }
                    return robotInfoDatas[i]
                }
            }
        }
        // No match in either pass makes robotOrderAction show the "say again" tip.
        return null
    }

    /**
     * Carries the search generation key and the stripped search value. Every lookup it starts
     * passes searchKey along, and each callback compares the returned key with mSearchKey.
     */
    inner class GlobalSearchRunnable(private val searchKey: String, private val searchValue: String) : Runnable {
        override fun run() {
            // A delayed run whose key has been superseded does nothing, so only the newest search
            // touches the adapter.
            if (searchKey != mSearchKey) {
                return
            }

            // Clears all tab data and sets the displayed keyword before any lookup starts, so
            // results from different searches are never mixed.
            mSearchResultPagerAdapter.clearData()
            mSearchResultPagerAdapter.setKey(searchValue)

            //SEARCH_DISCUSSION 讨论组搜索
            if (this.searchContentContains(SEARCH_DISCUSSION_W6S) && !TextUtils.isEmpty(searchValue)) {
                // Discussions are matched on the pinyin form of the value, while apps use the raw
                // text.
                val pinyinValue = HanziToPinyin.getPinyinRobot(searchValue)

                DiscussionDaoService.getInstance().searchDiscussion(searchKey, pinyinValue) { searchedKey, discussions ->
                    if (searchedKey != mSearchKey) {
                        return@searchDiscussion
                    }

                    val haveDiscussions = !discussions.isNullOrEmpty()
                    if (haveDiscussions) {
                        mSearchResultPagerAdapter.addResultData(SEARCH_DISCUSSION_W6S)
                        this.refreshResultData(SEARCH_DISCUSSION_W6S, discussions, true)
                        tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_find), true)
                    } else {
                        // After an empty discussion result, it waits 300 ms to let the other
                        // lookups add to resultList, and shows the "say again" tip only if nothing
                        // was found by then.
                        Handler().postDelayed({
                            if (resultList.isEmpty()){
                                tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_say_again), false)
                            }
                        }, 300)
                        mSearchResultPagerAdapter.clearTargetData(SEARCH_DISCUSSION_W6S)
                    }
                }
            }

            //SEARCH_APP 应用搜索
            if (searchContentContains(SEARCH_APP) && !TextUtils.isEmpty(searchValue)) {
                // The app lookup passes null as its third argument and matches the raw search
                // value.
                AppDaoService.getInstance().searchApps(searchKey, searchValue, null) { searchedKey, apps ->
                    if (searchedKey != mSearchKey) {
                        return@searchApps
                    }

                    val haveApps = !apps.isEmpty()
                    if (haveApps) {
                        mSearchResultPagerAdapter.addResultData(SEARCH_APP)
                        this.refreshResultData(SEARCH_APP, apps, true)
                        tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_find), true)
                    } else {
                        mSearchResultPagerAdapter.clearTargetData(SEARCH_APP)
                        Handler().postDelayed({
                            resultList.isEmpty()
                        }, 300)

                    }
                }
            }

            //SEARCH_USER 用户搜索
            if (searchContentContains(SEARCH_USER_W6S) && !TextUtils.isEmpty(searchValue)) {
                // With local-first enabled, the local employee search runs first. Otherwise, if
                // the friends feature is on, friends are searched with no extra ids to check for
                // online status. Otherwise handleAfterLocalUserSearch gets an empty list, and
                // since 0 is within the threshold this goes straight to the remote pinyin search.
                if (AtworkConfig.SEARCH_CONFIG.isSearchUsersLocalFirst) { //本地优先
                    val organizationViewRangeRequest = OrganizationViewRangeAction().apply { viewAcl = AtworkConfig.SEARCH_CONFIG.isEmployeeViewAcl }
                    searchEmployeeLocal(organizationViewRangeRequest)

                } else if (DomainSettingsManager.getInstance().handleFriendsRelationshipsFeature()) {
                    searchFriends(ArrayList<String>())
                } else {
                    handleAfterLocalUserSearch(arrayListOf())
                }
            }
        }

        /**
         * A linear scan of mSearchDataList, which holds at most three entries.
         */
        fun searchContentContains(searchContent: SearchContent): Boolean {
            for (content in mSearchDataList) {
                if (content == searchContent) {
                    return true
                }
            }
            return false
        }

        /**
         * Replaces one tab's list in the adapter, appends the items to resultList and switches to
         * the "found" view whenever anything has accumulated.
         */
        fun refreshResultData(searchContent: SearchContent, dataList: List<ShowListItem>, handleResultView: Boolean) {
            mSearchResultPagerAdapter.refreshResultData(searchContent, dataList)
            resultList.addAll(dataList)
            if (resultList.isNotEmpty()) {
                tipShow(BaseApplicationLike.baseContext.getString(R.string.robot_find), true)
            }
        }

        /**
         * Records whether the type produced results. It then notifies the pager after 300 ms, but
         * only if mSearchKey is still the key captured at call time.
         */
        private fun <V> notifyAdapterDataSetChanged(type: SearchContent, sourceList: List<V>, shouldHandleUiAfterSearch: Boolean) {
            if (shouldHandleUiAfterSearch) {
                mResultMap.put(type, !ListUtil.isEmpty(sourceList))
            }
            val searchKey = mSearchKey

            mVpResult.postDelayed({
                if (mSearchKey != searchKey) {
                    return@postDelayed
                }
                mSearchResultPagerAdapter.notifyDataSetChanged()

            }, 300)
        }


        /**
         * Does nothing when the friends feature is off. For the current key it merges the found
         * users into the user tab, runs the remote threshold check on the merged adapter list, and
         * then checks online status for those users plus needCheckEmpIdList.
         */
        fun searchFriends(needCheckEmpIdList: List<String>) {
            if (!DomainSettingsManager.getInstance().handleFriendsRelationshipsFeature()) {
                return
            }
            val pinyinValue = HanziToPinyin.getPinyinRobot(searchValue)
            UserDaoService.getInstance().searchUsers(searchKey, pinyinValue, 1) { returnedSearchKey, users ->
                if (mSearchKey == returnedSearchKey) {
                    val userSearchItem: MutableList<ShowListItem> = ArrayList()
                    userSearchItem.addAll(users)
                    mSearchResultPagerAdapter.addResultData(SEARCH_USER_W6S)
                    addUserSearchResultData(userSearchItem)
                    if (mSearchResultPagerAdapter.getResultMap(SEARCH_USER_W6S) != null) {
                        val resultList = mSearchResultPagerAdapter.getResultMap(SEARCH_USER_W6S)
                        handleAfterLocalUserSearch(resultList!!)
                    }
                    checkLocalContactOnlineStatus(needCheckEmpIdList, users)
                }
            }
        }

        /**
         * Merges by id into the adapter's existing user list, in place. For example, existing ids
         * [a, b] and new ids [b, c] append only c, and only c is passed to refreshResultData. If
         * the adapter has no user list yet, nothing is added.
         */
        fun addUserSearchResultData(friendUserSearchItem: List<ShowListItem>) {
            val addData: MutableList<ShowListItem> = ArrayList()
            val listItems = mSearchResultPagerAdapter.getResultMap(SEARCH_USER_W6S)
            if (listItems != null) {
                for (newData in friendUserSearchItem) {
                    var found = false
                    for (oldData in listItems) {
                        if (newData.id == oldData.id) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        addData.add(newData)
                    }
                }
                listItems.addAll(addData)
                if (addData.size > 0) {
                    refreshResultData(SEARCH_USER_W6S, addData, true)
                }
            }
        }

        /**
         * 检查搜索到的用户在线状态, 完成后刷新列表
         */
        fun checkLocalContactOnlineStatus(needCheckEmpIdList: List<String>?, userList: List<User>) {
            if (!ListUtil.isEmpty(userList)) {
                val checkList: MutableList<String> = ArrayList()
                checkList.addAll(User.toUserIdList(userList))
                if (!ListUtil.isEmpty(needCheckEmpIdList)) {
                    checkList.addAll(needCheckEmpIdList!!)
                }
                OnlineManager.getInstance().checkOnlineList(getLifecycleActivity(), checkList) { mSearchResultPagerAdapter.notifyDataSetChanged() }
            }
        }

        /**
         * 远程搜索员工
         *
         * pySearch 为 true 时, 以搜索内容的拼音进行搜索
         */
        fun searchEmployeesRemote(localResultList: List<ShowListItem>, pySearch: Boolean) {
            val organizationViewRangeRequest = OrganizationViewRangeAction().apply {
                viewAcl = AtworkConfig.SEARCH_CONFIG.isEmployeeViewAcl
            }
            val pinyinValue = if (pySearch) HanziToPinyin.getPinyinRobot(searchValue) else searchValue

            EmployeeManager.getInstance().searchEmployeesRemote(BaseApplicationLike.baseContext, searchKey, pinyinValue, organizationViewRangeRequest, false, SearchEmployeesRemoteListener(localResultList, this@RobotFragment, pySearch, this))
        }

        /**
         * Removes duplicates through ContactHelper, then rewrites the same list instance so that
         * callers holding the reference see the filtered contents.
         */
        internal fun filterResult(contactList: MutableList<ShowListItem>) {
            val filteredList = ContactHelper.filterDuplicated(contactList)
            contactList.clear()
            contactList.addAll(filteredList)
        }

        /**
         * Searches local employees with the raw value. LocalSearchEmployeeListener gets this
         * runnable so that it can continue the flow, for example through
         * handleAfterLocalUserSearch.
         */
        private fun searchEmployeeLocal(rangeAction: OrganizationViewRangeAction) {
            EmployeeManager.getInstance().searchEmployeesLocal(
                    BaseApplicationLike.baseContext,
                    searchKey, searchValue, rangeAction, false,
                    SearchEmployeeLocalListener(this@RobotFragment, this@GlobalSearchRunnable))
        }


        /**
         * 本地结果不超过阈值时再去服务器查询
         */
        internal fun handleAfterLocalUserSearch(sourceList: List<ShowListItem>) {
            // For example, 5 local hits lead to a remote pinyin search that receives those 5 items
            // for merging, while 25 hits skip the remote query entirely.
            if (sourceList.size <= SEARCH_NEED_MORE_EXACTLY_THRESHOLD) {
                searchEmployeesRemote(sourceList, true)
            }
        }
    }
}
