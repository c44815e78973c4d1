/*
 * Shows the document transfer list as three tabs (uploading, downloading, done), with a ViewPager
 * bound to a TabLayout. onCreate sets up the views, then the pager and tabs, then the listeners.
 * It then clears the transfer red-dot flag and sends the local broadcast
 * "ACTION_REFRESH_TRANSFER_DOT" so that listeners can refresh the dot. Each tab uses a custom view
 * from the adapter. Its text colour comes from the skin: main colour for the selected tab,
 * secondary colour for the others. lastSelectedIndex, updated by the page listener, lets a skin
 * change recolour the tabs without rebuilding them.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.support.AtworkBaseActivity
import com.google.android.material.tabs.TabLayout
import com.prirator.ui.common.DocsFragmentPagerAdapter
import com.prirator.ui.transfer.DocDownloadingFragment
import com.prirator.ui.transfer.DocTransferDoneFragment
import com.prirator.ui.transfer.DocUploadingFragment

/**
 * 进入传输列表
 */
class DocTransferActivity : AtworkBaseActivity() {

    private lateinit var ivBack : ImageView
    private lateinit var tvTitle : TextView

    private lateinit var vpDocTransfer : ViewPager
    /**
     * Nullable, and every use goes through a safe call, so tab setup and recolouring are skipped
     * when the layout has no tab bar.
     */
    private var tlTransfer : TabLayout? = null
    private lateinit var adapter: DocsFragmentPagerAdapter

    private val titleList : ArrayList<String> = arrayListOf()
    private val fragmentList : ArrayList<Fragment> = arrayListOf()

    /**
     * The page now shown; it starts at 0 and is read by refreshTab to decide which tab gets the
     * main colour.
     */
    private var lastSelectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_docs_transfer)
        initView()
        initDatas()
        initListener()
        //清除传输入口红点
        PersonalShareInfo.getInstance().setDocTransferNotice(this, false)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_REFRESH_TRANSFER_DOT"))
    }

    /**
     * Passes false so the existing custom tab views are kept and only their colours are read again
     * from the new skin.
     */
    override fun applySkin() {
        super.applySkin()
        refreshTab(false)
    }

    private fun initView(){
        ivBack = findViewById(R.id.title_bar_common_back)
        tvTitle = findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.docs_transfer_list)
        vpDocTransfer = findViewById(R.id.vp_doc_transfer)
        tlTransfer = findViewById(R.id.tl_transfer)
    }

    private fun initDatas(){
        // The adapter pairs titles and fragments by position, so the order of this array must
        // match the order of the fragments added below.
        titleList.addAll(resources.getStringArray(R.array.doc_transfer_title))

        fragmentList.add(DocUploadingFragment())
        fragmentList.add(DocDownloadingFragment())
        fragmentList.add(DocTransferDoneFragment())

        adapter = DocsFragmentPagerAdapter(supportFragmentManager, titleList, fragmentList)
        // With three pages this is 2, which keeps every page alive so switching tabs does not
        // recreate the lists.
        vpDocTransfer.offscreenPageLimit = fragmentList.size-1
        vpDocTransfer.adapter = adapter
        // Creates one tab per adapter page; this must happen before refreshTab, which walks
        // tabCount.
        tlTransfer?.setupWithViewPager(vpDocTransfer)

        refreshTab()

    }

    /**
     * When isInNew is true, installs the adapter's custom view on each tab, then colours it. When
     * false, it only recolours. For example, with lastSelectedIndex 1, tab 1 gets skin_secondary
     * and tabs 0 and 2 get skin_secondary_text.
     */
    private fun refreshTab(isInNew : Boolean = true){
        tlTransfer?.apply {
            for ( i in 0 until tabCount ){
                val tab = getTabAt(i)
                if ( tab != null ){
                    if (isInNew) tab.customView = adapter.getTabView(this@DocTransferActivity, i)
                    if (lastSelectedIndex == i) tabSelected(tab) else tabUnselected(tab)
                }
            }
        }
    }

    /**
     * Needs the tab's custom view (with a tv_custom TextView) to be installed already; the
     * non-null assertion throws otherwise.
     */
    private fun tabSelected(tab : TabLayout.Tab){
        tab.customView!!.findViewById<TextView>(R.id.tv_custom).setTextColor(getTabMainContentColor())
    }

    private fun tabUnselected(tab : TabLayout.Tab){
        tab.customView!!.findViewById<TextView>(R.id.tv_custom).setTextColor(getTabSecondaryContentColor())
    }

    /**
     * Colours are resolved through the skin resource on each call, so they follow whichever skin
     * is active.
     */
    private fun getTabMainContentColor() : Int{
        return SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary)
    }

    private fun getTabSecondaryContentColor() : Int{
        return SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text)
    }

    private fun initListener(){
        ivBack.setOnClickListener {
            finish()
        }
        tlTransfer?.apply {
            // Only recolours tabs; page switching itself comes from the ViewPager binding.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (tab != null) tabSelected(tab)

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) tabUnselected(tab)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) tabSelected(tab)
                }

            })
        }

        vpDocTransfer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Recorded so that a later skin change keeps the main colour on the tab now shown.
            override fun onPageSelected(position: Int) {
                lastSelectedIndex = position
            }

        })
    }

    companion object {

        /**
         * Starts the screen with no extras.
         */
        fun startActivity(context: Context){
            val intent = Intent(context, DocTransferActivity::class.java)
            context.startActivity(intent)
        }
    }

}
