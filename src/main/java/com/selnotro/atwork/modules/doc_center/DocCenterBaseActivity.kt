/*
 * Provides the shared shell for document-center screens: a title bar with back, transfer-list and
 * more buttons, an organization switcher, and a tab strip bound to a non-swipeable pager whose
 * titles and fragments come from subclasses. onCreate runs a fixed sequence: it inflates the
 * subclass layout, binds the title bar, lets the subclass build its views and fragments, loads
 * organization data and wires the pager, then attaches listeners and registers a local red-dot
 * receiver. The selected organization code is shared state. The picker updates it and calls
 * onOrgSwitch, and the more-menu passes it to the pages it opens. The doc operation callbacks
 * store file metadata as JSON, then open either the AI beacon widget or the message forwarding
 * screen.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.CustomViewPager
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import com.prirator.DocOpsSaveMode
import com.prirator.REQUEST_CODE_TRASH
import com.prirator.SendDocsManager
import com.prirator.api.request.DocIntentParams
import com.prirator.model.DocShower
import com.prirator.repository.RepositoryManager
import com.prirator.ui.common.DocsFragmentPagerAdapter
import com.prirator.ui.inter.IDocOpsListener

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the layout id, tab titles, fragments and the reaction to an org switch. The
 * layout must contain every id looked up in initTitleBarView. Each tab view from the adapter must
 * hold a tv_custom TextView, because tab colouring asserts the custom view is non-null.
 */
abstract class DocCenterBaseActivity : AtworkBaseActivity(), IDocOpsListener {
    private var tabLayout: TabLayout? = null
    private var titleLayout: View? = null
    private var viewPager: CustomViewPager?=null
    /**
     * Assigned in initCommonData, and refreshTab reads it, so nothing that refreshes tabs may run
     * before that point in onCreate.
     */
    private lateinit var adapter: DocsFragmentPagerAdapter
    internal var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    internal var ivTransferList: ImageView? = null
    internal var ivMore: ImageView? = null
    private var tvOrgTitleView: TextView? = null
    internal var ivOrgTitleView: ImageView? = null

    /**
     * Bound in initTitleBarView before registerLocalReceiver runs, so onReceive can always touch
     * them.
     */
    private lateinit var ivTransferRedDoc: ImageView
    private lateinit var ivMoreRedDoc:ImageView

    var maxSelectCount = -1
    /**
     * In the current-org callback, values above 1 hide the org title text and its icon, while 0 or
     * 1 show both; for example, 2 hides both.
     */
    internal var moveMode:Int=0

    /**
     * Recomputed on every read, because it is a getter with no backing field; true when
     * WidgetManager returns a non-empty entry for "aibeacon".
     */
    val isAiBeaconEnable get() = !TextUtils.isEmpty( WidgetManager.getWidgetEntry("aibeacon",null,null))

    /**
     * Empty until the organization lookup calls back; while it holds one entry or none, tapping
     * the title does nothing.
     */
    private var organizations: List<Organization> = ArrayList()
    internal var currentSelectedOrgCode = ""

    /**
     * Pager index of the last selected page; refreshTab uses it to choose which tab gets the
     * highlight colour.
     */
    private var lastSelectedIndex = 0

    /**
     * initViews and initFragments run before initCommonData, so subclass state is ready when
     * getTabTitleList and getFragmentList feed the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getActivityLayout())
        initTitleBarView()
        initViews()
        initFragments()
        initCommonData()
        initTitleBarListener()
        initListener()
        registerLocalReceiver()

    }

    private fun initTitleBarView() {
        tabLayout = findViewById(R.id.tl_docs)
        viewPager = findViewById(R.id.vp_docs)
        ivBack = findViewById<ImageView>(R.id.iv_back)
        ivTransferList = findViewById<ImageView>(R.id.iv_transfer_list)
        ivMore = findViewById(R.id.iv_docs_more)
        // Hidden by default; subclasses can show it through the internal ivMore.
        ivMore?.visibility = View.GONE
        tvTitle = findViewById(R.id.tv_title)
        tvOrgTitleView = findViewById(R.id.tv_sub_title)
        ivOrgTitleView = findViewById(R.id.iv_sub_title)
        ivBack?.setImageResource(R.mipmap.icon_back)
        titleLayout = findViewById(R.id.title_layout)

        ivTransferRedDoc = findViewById(R.id.view_red_dot)
        ivMoreRedDoc = findViewById(R.id.view_more_red_dot)
    }

    private fun initTitleBarListener() {
        //返回
        ivBack?.setOnClickListener {
            // Clears pending SendDocsManager state and hides the keyboard before finishing.
            SendDocsManager.getInstance().clear()
            AtworkUtil.hideInput(this)
            finish()
        }
        //iv_transfer_list
        ivTransferList?.setOnClickListener {
            DocTransferActivity.startActivity(this)
        }
        //右侧more信息
        ivMore?.setOnClickListener {
            val popUpView = W6sPopUpView(this)
            // Each item passes the position of its branch in the when below.
            popUpView.addPopItem(-1,R.string.docs_my_share,0)
            popUpView.addPopItem(-1,R.string.doc_trash,1)
            popUpView.addPopItem(-1,R.string.docs_expiring,2)
            popUpView.addPopItem(-1,R.string.setting,3)
            popUpView.setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener {
                override fun click(title: String, pos: Int) {
                    val intent = DocIntentParams()
                    // Every page launched from this menu receives the current organization code as
                    // its owner code.
                    intent.ownerCode = currentSelectedOrgCode
                    when(pos){
                        0->{
                            //分享
                            DocShareListActivity.startActivity(this@DocCenterBaseActivity,intent)
                        }
                        1->{
                            //回收站
                            DocTrashActivity.startActivity(this@DocCenterBaseActivity,intent)
                        }
                        2->{
                            //即将过期
                            DocExpiringActivity.startActivity(this@DocCenterBaseActivity,intent)
                        }
                        3->{
                            DocSettingsActivity.startActivity(this@DocCenterBaseActivity)
                        }
                    }

                }
            })
            popUpView.pop(ivMore!!)
        }
        titleLayout?.setOnClickListener {
            // 无需做切换操作
            if (organizations.size <= 1) return@setOnClickListener
            val contentArray = mutableListOf<String>()
            val indexList = mutableListOf<Int>()
            var selectedOrgIndex = 0
            // Builds display names in org order and remembers which one matches the current code
            // for highlighting; if none matches, the first stays highlighted.
            organizations.forEachIndexed { index, organization ->
                if (organization.mOrgCode == this.currentSelectedOrgCode) selectedOrgIndex = index
                contentArray.add(organization.getNameI18n(this))
                indexList.add(index)
            }
            val contentStringArray = contentArray.toTypedArray()
            val bottomDialogFragment = WorkplusBottomPopDialog()
            bottomDialogFragment.refreshData(contentStringArray)
            bottomDialogFragment.setItemTextColor(selectedOrgIndex, ContextCompat.getColor(this, R.color.skin_secondary))
            bottomDialogFragment.setItemOnListener { content ->
                bottomDialogFragment.dismiss()
                // The dialog reports only the chosen text, so the org is found by name and the
                // first match wins; with names A, B, A, tapping the last A selects index 0.
                contentArray.forEachIndexed { index, s ->
                    if (s == content) {
                        this.currentSelectedOrgCode = organizations[index].mOrgCode
                        tvOrgTitleView?.text = content
                        // Runs after the code and title are updated, so the subclass reads the new
                        // organization.
                        this.onOrgSwitch()
                        return@setItemOnListener
                    }
                }
            }
            bottomDialogFragment.show(supportFragmentManager, DocsCenterActivity::class.simpleName)
        }
    }

    override fun onSendDocMessage(message: ChatPostMessage) {
        val ctx=BaseApplicationLike.baseContext
        val transferControlAction= TransferMessageControlAction()
        // Forwards exactly this one message, with a cap of 500 passed to the transfer screen.
        transferControlAction.sendMessageList= mutableListOf(message)
        transferControlAction.max = 500

        startActivity(TransferMessageActivity.getIntent(ctx, transferControlAction))

    }

    override fun routeUrl(message: ChatPostMessage, appId:String) {
        // Only file transfer messages are routed; any other message returns without effect.
        if(message !is FileTransferChatMessage)return
        val jsonObject = JSONObject()
        try {
            jsonObject.put("message_id", message.deliveryId)
            jsonObject.put("file_name", message.name)
            jsonObject.put("media_id", message.mediaId)
            jsonObject.put("file_size", message.size)
        } catch (e: JSONException) {
            // A JSON failure is rethrown unchecked, so the call fails instead of sending partial
            // metadata.
            throw RuntimeException(e)
        }
        // Stores the metadata under the media id so the widget opened next can find it; onDestroy
        // clears it.
        PersonalShareInfo.getInstance().setMediaInfoString(ctxApp,message.mediaId,jsonObject.toString())
        WidgetManager.entryAIBeaconByParams(this,"","file",0,message.mediaId,appId)
    }

    abstract fun getActivityLayout():Int


    abstract fun initViews()

    abstract fun initListener()

    abstract fun initFragments()

    abstract fun onOrgSwitch()

    abstract fun getTabTitleList(): ArrayList<String>

    abstract fun getFragmentList(): MutableList<Fragment>

    private fun initCommonData() {
        // Two independent lookups both set title visibility, so whichever callback runs last
        // decides it.
        OrganizationManager.getInstance().getLocalCurrentOrg(this@DocCenterBaseActivity) {
            tvOrgTitleView?.text = it.mName
            tvOrgTitleView?.visibility = if(moveMode>DocOpsSaveMode) View.GONE else View.VISIBLE
            ivOrgTitleView?.visibility = if(moveMode<=DocOpsSaveMode) View.VISIBLE else View.GONE
            currentSelectedOrgCode = it.mOrgCode
        }

        OrganizationManager.getInstance().getLocalOrganizations(this) { objects ->
            tvOrgTitleView?.visibility = View.VISIBLE
            ivOrgTitleView?.visibility = View.VISIBLE
            // A null result hides the switcher; otherwise the first element is taken as the
            // organization list.
            if (objects == null) {
                tvOrgTitleView?.setCompoundDrawables(null, null, null, null)
                tvOrgTitleView?.visibility = View.GONE
                ivOrgTitleView?.visibility = View.GONE
                return@getLocalOrganizations
            }
            this.organizations = objects[0] as List<Organization>
            if (this.organizations.size <= 1) {
                tvOrgTitleView?.setCompoundDrawables(null, null, null, null)
                tvOrgTitleView?.visibility = View.GONE
                ivOrgTitleView?.visibility = View.GONE
            }
        }

        // getFragmentList is called again for the page limit and in onActivityResult, so it must
        // keep returning the same fragment instances.
        adapter = DocsFragmentPagerAdapter(supportFragmentManager, getTabTitleList(), getFragmentList())
        viewPager?.setCanScroll(false)
        // Keeps every page alive; with 3 fragments the limit is 2.
        viewPager?.offscreenPageLimit = getFragmentList().size - 1
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)

        // Must follow setupWithViewPager, which creates the tabs that receive custom views and
        // colours here.
        refreshTab()

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabSelected(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabUnselected(it)
                }
            }

            // Reselecting applies the selected colour again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabSelected(it)
                }
            }

        })
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Recorded so a later refreshTab from applySkin highlights the page actually
                // shown.
                lastSelectedIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) = Unit


        })
    }
    /**
     * With the default true, it installs custom tab views from the adapter; with false (the skin
     * path), it keeps the existing views and only recolours them.
     */
    private fun refreshTab(isInNew:Boolean=true) {
        val tabCount = tabLayout?.tabCount
                ?: return
        for (i in 0 until tabCount) {
            val tab = tabLayout?.getTabAt(i)
            tab.run {
                // Skips a null tab while the loop goes on to the remaining indices.
                tab ?: return@run
                if(isInNew){
                    val tabview = adapter.getTabView(this@DocCenterBaseActivity, i)
                    tab.customView = tabview
                }

                if (lastSelectedIndex == i) {
                    tabSelected(tab)
                } else {
                    tabUnselected(tab)

                }

            }
        }
    }

    private fun tabSelected(tab: TabLayout.Tab) {
        // Throws if the tab has no custom view yet, so it depends on refreshTab(true) having run.
        val customView = tab.customView!!
        val tvCustom = customView.findViewById<TextView>(R.id.tv_custom)
        tvCustom.setTextColor(getTabMainContentColor())
    }

    private fun tabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView!!
        val tvCustom = customView.findViewById<TextView>(R.id.tv_custom)
        tvCustom.setTextColor(getTabSecondaryContentColor())
    }


    /**
     * Colours are resolved through skin resources, so they follow the current theme.
     */
    private fun getTabMainContentColor(): Int =
        SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary)

    private fun getTabSecondaryContentColor(): Int =
        SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text)

    /**
     * Listens for two local actions: the transfer dot follows a persisted flag, and the more dot
     * follows a count carried in the intent.
     */
    private val redDotReceiver:BroadcastReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent?.action=="ACTION_REFRESH_TRANSFER_DOT"){
                ivTransferRedDoc.visibility = if (PersonalShareInfo.getInstance().getDocTransferNotice(context)) View.VISIBLE else View.GONE
            }


            if(intent?.action=="ACTION_REFRESH_MORE_DOT"){
                // A missing extra counts as 0 and hides the dot; any other value, negatives
                // included, shows it.
                newMessageCount = intent?.getIntExtra("INTENT_REFRESH_MORE_RED_DOT_COUNT", 0) ?: 0
                ivMoreRedDoc.visibility = if (newMessageCount != 0)  View.VISIBLE else View.GONE
            }

        }

    }

    private fun registerLocalReceiver(){
        // LocalBroadcastManager only delivers in-process broadcasts; onDestroy unregisters the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(redDotReceiver, IntentFilter().also {
            it.addAction("ACTION_REFRESH_TRANSFER_DOT")
            it.addAction("ACTION_REFRESH_MORE_DOT")
        })
    }


    private var newMessageCount = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code REQUEST_CODE_TRASH is relayed, and it goes to every fragment from getFragmentList,
        // whichever one started the request.
        if(requestCode == REQUEST_CODE_TRASH){
            getFragmentList().forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(redDotReceiver)
        // Drops repository data and all stored media info when the screen goes away.
        RepositoryManager.getInstance().clear()
        PersonalShareInfo.getInstance().clearMediaInfoString()
        super.onDestroy()
    }

    override fun applySkin() {
        super.applySkin()
        // Recolours tabs after a skin change without rebuilding their views.
        refreshTab(false)
    }

    /**
     * Same JSON shape as routeUrl, built from the document, with its item id as message_id; it
     * opens the widget with 112 and "summary".
     */
    override fun summaryDoc(doc: DocShower, mediaId:String) {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("message_id", doc.itemId)
            jsonObject.put("file_name", doc.title)
            jsonObject.put("media_id", mediaId)
            jsonObject.put("file_size", doc.fileSize())
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        PersonalShareInfo.getInstance().setMediaInfoString(ctxApp,mediaId,jsonObject.toString())
        WidgetManager.entryAIBeaconByParams(
            this,
            "",
            "file",
            112,
            mediaId,
            "summary"
        )

    }

    /**
     * Identical to summaryDoc except for the widget arguments 114 and "translation".
     */
    override fun translateDoc(doc: DocShower, mediaId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("message_id", doc.itemId)
            jsonObject.put("file_name", doc.title)
            jsonObject.put("media_id", mediaId)
            jsonObject.put("file_size", doc.fileSize())
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        PersonalShareInfo.getInstance().setMediaInfoString(ctxApp,mediaId,jsonObject.toString())
        WidgetManager.entryAIBeaconByParams(
            this,
            "",
            "file",
            114,
            mediaId,
            "translation"
        )


    }


}
