/*
 * Shows the contents of one document-volume folder, with a title bar, a transfer entry that has a
 * red dot, a settings header and a sortable document list. onViewCreated reads the fragment
 * arguments in initData, then wires the clicks and registers the red-dot broadcast receiver.
 * initData uses views that initView assigns, so initView must have run first. initData builds the
 * common request and registers a DocDirRepository under the folder's parentId, or its volumeId
 * when parentId is empty. It then observes two DocDirVM streams: the document list, which is
 * filtered, sorted and handed to the adapter, and the ACL result, which decides which header
 * entries and file operations are visible.
 */
package com.prirator.ui.protal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.mikepenz.iconics.utils.colorInt
import com.prirator.DocOpsMoveMode
import com.prirator.DocOpsNormalMode
import com.prirator.DocOpsSaveMode
import com.prirator.R
import com.prirator.api.request.DocIntentParams
import com.prirator.databinding.FragmentDocDirBinding
import com.prirator.model.CheckRole
import com.prirator.model.Doc
import com.prirator.model.Volume
import com.prirator.repository.CommonRepository
import com.prirator.repository.DocDirRepository
import com.prirator.repository.RepositoryManager
import com.prirator.utli.canInviteUser
import com.prirator.utli.canManagerUser
import com.prirator.utli.canVolumeSettings
import com.prirator.utli.startActivity
import com.prirator.utli.startActivityForResult
import com.prirator.viewmodel.DocDirVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor passes the layout, a null second argument, moveMode and isAiSupport straight to
 * the base fragment. A moveMode above zero hides the transfer icon and the fab. The list filter
 * applies to moveMode values 1 to 3.
 */
internal class DocDirFragment(override var moveMode: Int,
                              isAiSupport: Boolean
) : DocsCenterPortalBaseFragment(R.layout.fragment_doc_dir, null, moveMode, isAiSupport) {

    val binding: FragmentDocDirBinding by binding(FragmentDocDirBinding::bind)

    // 标题栏控件
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    /**
     * Assigned only in initView. initListener relies on it for the transfer click, so initView
     * must come first.
     */
    private lateinit var ivTransfer: ImageView
    private lateinit var ivRedDot: ImageView

    /**
     * Filled either directly from the INTENT_VOLUME_PARAMS argument or later by a background
     * fetch. While it is null, the member-icon and settings clicks do nothing.
     */
    private var volume: Volume? = null
    private var showSettingHeader = true //控制标题栏显示的样式
    private var isDirPath = false //设置了 INTENT_DOC_IS_DIR_PATH 才有值，默认是 false
    /**
     * Created in initData. It is bound to the repository that is registered in RepositoryManager
     * there.
     */
    private lateinit var myDocsVM: DocDirVM

    /**
     * Shows the red dot only while PersonalShareInfo reports a pending transfer notice. It ignores
     * any other action, although registerLocalReceiver subscribes it to this single action only.
     */
    private val redDotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "ACTION_REFRESH_TRANSFER_DOT") {
                ivRedDot.visibility = if (PersonalShareInfo.getInstance().getDocTransferNotice(context)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Uses the same key rule as the repository registration in initData. For example, an empty
     * parentId with volumeId "v1" gives "v1", while parentId "p9" gives "p9" whatever the volume
     * is.
     */
    override fun getTransferTag(): String = if (!TextUtils.isEmpty(docCommonReq.parentId)) docCommonReq.parentId else docCommonReq.volumeId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
        registerLocalReceiver()
    }

    override fun initView(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById<TextView>(R.id.title_bar_common_title).apply { setAppTypeFace()}
        ivBack.setImageResource(R.mipmap.icon_back)
        fab = view.findViewById(R.id.fab_doc)
        fab?.setOnClickListener { onFabClick() }
        rvDocList = view.findViewById(R.id.rv_my_doc)
        view.findViewById<View>(R.id.right_compat_view).also {
            it.visibility = View.VISIBLE  //显示右侧图标区域
            ivTransfer = it.findViewById(R.id.iv_compat_right_icon)
            if(moveMode > DocOpsNormalMode){
                ivTransfer.visibility = View.GONE
            }
            ivTransfer.setImageResource(R.mipmap.icon_docs_transfer)
            ivRedDot = it.findViewById(R.id.view_red_dot)
        }

        // The member icon shows when the ACL allows inviting or managing users, or when
        // CustomerHelper.isRfchina is false. The ACL observer in initData re-evaluates this once
        // real permissions arrive.
        binding.viewSettingHeader.apply {
            ivAssistantMemberNum.visibility = if(canInviteUser(currentDocResult.acl) || canManagerUser(currentDocResult.acl)
                || !CustomerHelper.isRfchina(lifecycleActivity)) View.VISIBLE else View.GONE
        }

        //菜单项图标使用 secondary 颜色，大小 16dp
        val iconSize = 16
        val secondary = SkinThemeResource.getColor(requireContext(), R.color.skin_secondary)
        // If no drawable is found, the also block still runs with null, and setCompoundDrawables
        // then clears any left drawable.
        SkinThemeResource.getIconfontDrawableBySizeDp(requireContext(), "w6s_skin_icf_dc_mkdir", iconSize)?.apply {
            colorInt = secondary
        }.also {
            tvOpsNewFolder?.setCompoundDrawables(it, null, null, null)
        }

        //复制到文件夹菜单图标
        SkinThemeResource.getIconfontDrawableBySizeDp(requireContext(), "w6s_skin_icf_dc_copy_to_dir", iconSize)?.apply {
            colorInt = secondary
        }.also {
            tvDocCopyToFolder?.setCompoundDrawables(it, null, null, null)
        }
    }

    private fun registerLocalReceiver() {
        // With no host activity nothing is registered. The matching unregister in onDestroy is
        // guarded the same way.
        val activity = lifecycleActivity ?: return
        val manager = LocalBroadcastManager.getInstance(activity)

        manager.registerReceiver(redDotReceiver, IntentFilter().apply {
            addAction("ACTION_REFRESH_TRANSFER_DOT")
        })
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initData() {
        // Returning here skips all setup, including the title, the view model and the observers.
        if (context == null || arguments == null) return
        // The INTENT_PARAMS argument must be present and must be a DocIntentParams, otherwise the
        // cast throws.
        val docParams = arguments?.get("INTENT_PARAMS") as DocIntentParams

        // Each optional flag keeps its field default when its argument key is absent.
        if (arguments?.get("INTENT_DOC_DIR_SHOW_SET_HEADER") != null) {
            showSettingHeader = arguments?.get("INTENT_DOC_DIR_SHOW_SET_HEADER") as Boolean
        }

        if (arguments?.get("INTENT_DOC_IS_DIR_PATH") != null) {
            isDirPath = arguments?.get("INTENT_DOC_IS_DIR_PATH") as Boolean
        }

        if (arguments?.get("INTENT_IS_GLOBAL_SEARCH") != null) {
            val isGlobalSearch = arguments?.get("INTENT_IS_GLOBAL_SEARCH") as Boolean
            this.isGlobalSearch = isGlobalSearch
        }

        // This must precede the repository creation below, because DocDirRepository and
        // transferTag both read docCommonReq.
        makeDocCommonRequest(docParams.volumeId, docParams.volumeType, docParams.ownerCode, docParams.parentId, docParams.collectionType,moveMode)
        setSelectedSendData()

        if (arguments?.get("INTENT_VOLUME_PARAMS") != null) {
            volume = arguments?.get("INTENT_VOLUME_PARAMS") as Volume
        } else {
            // The volume lookup runs on the IO dispatcher, and the Volume copy is built back on
            // Main. Until that finishes, volume stays null.
            lifecycleScope.launch(Dispatchers.Main) {
                val volumeInfo = withContext(Dispatchers.IO) {
                    RepositoryManager.getInstance().getRepository("CommonRepositoryTag")
                        .let { (it as CommonRepository).getCurrentVolumeInfo(docCommonReq) }
                }
                volume = Volume().apply {
                    volumeId = volumeInfo.volumeId
                    volumeType = volumeInfo.volumeType
                    ownerCode = volumeInfo.ownerCode
                    shareable = volumeInfo.shareable
                    readonly = volumeInfo.readonly
                    name = volumeInfo.name
                    maxSize = volumeInfo.maxSize
                    totalSize = volumeInfo.totalSize
                    watermark = volumeInfo.watermark
                }
            }
        }

        if(showSettingHeader && moveMode == DocOpsNormalMode){
        }else{
        }

        tvTitle.text = docParams.displayName
        myDocsVM = ViewModelProvider(this).get(DocDirVM::class.java)
        // The repository is stored in the base class field, then registered globally and handed to
        // the view model. As a result, the fragment and the view model share one instance.
        repository = DocDirRepository(docCommonReq, executors, daoManager)
        // An empty parentId means the volume root, so the volumeId becomes the key.
        val repoTag = if (TextUtils.isEmpty(docParams.parentId)) docParams.volumeId else docParams.parentId
        RepositoryManager.getInstance().setRepository(repoTag, repository)
        myDocsVM.setRepository(repository as DocDirRepository)

        //获取docDir 列表
        myDocsVM.getDocDirList(adapter).observe(viewLifecycleOwner, Observer {

            //非选择模式且非移动模式时显示fab,否则隐藏
            if (!isSelectMode && moveMode == DocOpsNormalMode) showFabView() else fab?.hide()

            //移动文件/复制文件/选择文件,移动/复制时,不展示AddDocView
            if (moveMode in DocOpsSaveMode..DocOpsMoveMode) it.data?.find { !it.showWithoutAddFile }?.let { remove ->
                it.data?.remove(remove)
            }

            // The empty view is hidden first and shown again only if the list is empty after the
            // add-file entries have been filtered out in move modes DocOpsSaveMode to DocOpsMoveMode. Each filter pass
            // removes only the first entry whose showWithoutAddFile is false.
            showNoDocs(false)
            //移动文件/复制文件/选择文件,移动/复制时,不展示AddDocView
            if (moveMode in DocOpsSaveMode..DocOpsMoveMode) it.data?.find { !it.showWithoutAddFile }?.let { remove ->
                it.data?.remove(remove)
            }

            if (ListUtil.isEmpty(it.data)) {
                showNoDocs(true)
                return@Observer
            }

            //根据要求进行顺序处理
            if (isSortByTime) {
                // The sort is ascending with false before true, so files come first and
                // directories last, each ordered by modifyTime. For example, file a at time 1,
                // file b at time 3 and directory d at time 2 sort to a, b, d.
                it.data?.sortWith(compareBy({ it.docType == "directory" }, { it.modifyTime }))
            } else {
                // In name mode, files come before directories, and each group runs from the
                // highest pinYin to the lowest.
                it.data?.sortWith(compareBy<Doc> { it.docType == "directory" }.thenByDescending { it.pinYin })
            }
            // Reversing puts directories first. In time mode, a, b, d becomes d, b, a, which lists
            // newest first. In name mode, each group ends up in ascending pinYin order.
            docList = it.data!!.reversed()
            // The select mode is set before the new data, so the adapter renders the rows in the
            // current mode.
            adapter?.selectMode = isSelectMode
            adapter?.setNewData(docList)

        })

        //获取docDir 权限
        myDocsVM.getCurrentDocResult().observe(viewLifecycleOwner) {
            // Stores the latest ACL result, which the member-icon click later copies into
            // CheckRole.
            currentDocResult = it!!
            showFabView()
            binding.viewSettingHeader.ivAssistantMemberNum.visibility = if (canInviteUser(currentDocResult.acl) || canManagerUser(currentDocResult.acl)
                    || !CustomerHelper.isRfchina(lifecycleActivity)
            ) View.VISIBLE else View.GONE
            //根据权限显示处理文件操作菜单
            showMoveModeFunction(currentDocResult.acl)
            // The settings entry appears only with volume-settings permission and only when the
            // screen was not opened as a directory path.
            if (canVolumeSettings(currentDocResult.acl) && !isDirPath) {
                binding.viewSettingHeader.tvSwitcherTitle.visibility = View.VISIBLE
                if (canVolumeSettings(currentDocResult.acl)) {
                    binding.viewSettingHeader.tvSwitcherTitle.setOnClickListener {
                        // The settings screen needs the volume, so it waits for it like the member icon.
                        volume ?: return@setOnClickListener
                        val intent = Intent()
                        intent.putExtra("INTENT_VOLUME_PARAMS", volume)
                        intent.putExtra("INTENT_VOLUME_ACL", currentDocResult.acl)
                        // Request code 111 is the one that onActivityResult handles.
                        startActivityForResult(this, "com.selnotro.atwork.modules.doc_center.DocVolumeSettingActivity",
                            intent, 111)
                    }
                }
            } else {
                binding.viewSettingHeader.tvSwitcherTitle.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener { lifecycleActivity?.finish() } // 标题栏点击返回键

        binding.viewSettingHeader.ivAssistantMemberNum.setOnClickListener {
            // Waits for the volume to be known, whether from the arguments or from the background
            // fetch.
            volume ?: return@setOnClickListener
            val intent = Intent()
            val checkRole = CheckRole()
            checkRole.itemId = docCommonReq.parentId
            checkRole.volumeId = docCommonReq.volumeId
            checkRole.volumeType = docCommonReq.volumeType
            checkRole.ownerCode = docCommonReq.ownerCode
            checkRole.parentId = docCommonReq.parentId
            // An empty parentId means the user is viewing the volume root, so the volume role is
            // checked. Otherwise the role of the folder document is checked.
            checkRole.checkRoleType = if (TextUtils.isEmpty(docCommonReq.parentId)) "CheckVolumeRole" else "CheckDocRole"
            checkRole.acl = currentDocResult.acl
            checkRole.role = currentDocResult.role
            intent.putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole)
            intent.putExtra("INTENT_SHOW_EXPAND", false)
            startActivity(context, "com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity", intent)

        }

        // Opens the transfer list with an empty intent.
        ivTransfer.setOnClickListener {
            val intent = Intent()
            startActivity(context, "com.selnotro.atwork.modules.doc_center.DocTransferActivity", intent)
        }

    }

    override fun getTabId(): String {
        return "TAB_ID_DIR"
    }

    /**
     * The base fragment reads its search icon from the settings header.
     */
    override fun getIvSearch(): ImageView? = binding.viewSettingHeader.ivSearch

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy.
        lifecycleActivity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(redDotReceiver) }
        super.onDestroy()
        RepositoryManager.getInstance().removeRepository(getTransferTag())
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful settings result with no data finishes the host activity. Because of the
        // safe call, volume is then also set to null.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                lifecycleActivity?.finish()
            }
            volume = data?.getParcelableExtra("INTENT_VOLUME_INFO")
        }
    }

    /**
     * These getters give the base fragment the sort, filter, select and operations views from this
     * layout's bindings.
     */
    override fun getTvSort(): TextView? {
        return binding.viewDocSort.tvSort
    }

    override fun getCbFilterMode(): W6sIconicImageView? {
        return binding.viewDocSort.cbFilterMode
    }

    override fun getCbSelectMode(): W6sIconicImageView? {
        return binding.viewDocSort.cbSelectMode
    }

    override fun getDocOpsLayout(): View? {
        return binding.viewMoreFunction.docOpsLayout
    }

    /**
     * Switching organization has no effect on this screen.
     */
    override fun onOrganizationSwitched(orgCode: String) {
    }

}
