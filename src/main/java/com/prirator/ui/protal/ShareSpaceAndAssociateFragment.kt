/*
 * Lists the document volumes of the current user's organization and lets the user open, configure
 * or delete them. On view creation, initData looks up the logged-in employee and builds a
 * local-volume query. It then creates the volume repository, registers it with RepositoryManager
 * under a string tag, and gives it to ShareSpaceAndAssociatesVM, whose LiveData refills the
 * adapter. Item clicks build an Intent that the OnStartActivity listener launches. The more action
 * reads the user's ACL from VolumeRolesRepository and leads through a menu and two dialogs to a
 * password-confirmed delete, which fetches the same repository again by its tag.
 */
package com.prirator.ui.protal

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirator.R
import com.prirator.REQUEST_CODE_DOC_DIR
import com.prirator.api.request.DocCommonReq
import com.prirator.api.request.DocIntentParams
import com.prirator.databinding.FragmentShareSpaceAndRelativeBinding
import com.prirator.model.Volume
import com.prirator.repository.RepositoryManager
import com.prirator.repository.VolumeCompatRepository
import com.prirator.repository.VolumeRolesRepository
import com.prirator.ui.common.CommonVolumeAdapter
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.ui.inter.IVolumeItemListener
import com.prirator.ui.inter.OnStartActivity
import com.prirator.utli.canDeleteVolume
import com.prirator.utli.canVolumeSettings
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.ShareSpaceAndAssociatesVM

/**
 * fab, moveMode and isSupportAi go to the base fragment along with the layout. The fragment is its
 * own IVolumeItemListener, and startListener decides how the next screen is launched.
 */
class ShareSpaceAndAssociateFragment(
    fab: FloatingActionButton?,
    val listener: IEmployeeListListener?,
    override var moveMode: Int,
    val isSupportAi: Boolean,
    var startListener: OnStartActivity
) : DocsCenterPortalBaseFragment(
    R.layout.fragment_share_space_and_relative,
    fab, moveMode, isSupportAi
), IVolumeItemListener {

    /**
     * Looked up in initView and given the adapter in onViewCreated.
     */
    private lateinit var rvExpandableView: RecyclerView

    //服务端获取企业下用户空间(云盘等)内容
    private lateinit var volumeCompatRepository: VolumeCompatRepository
    /**
     * Query for cached volumes, rebuilt in initData and on every organization switch.
     */
    private lateinit var volumeCompatReq: DocCommonReq
    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives configuration changes; its
     * repository is assigned by hand in initData.
     */
    private lateinit var shareSpaceAndAssociatesVM: ShareSpaceAndAssociatesVM
    /**
     * Supplies the current user's role on a volume, whose acl decides which entries the more menu
     * offers.
     */
    private lateinit var volumeRolesRepository: VolumeRolesRepository

    /**
     * Replaced by each list the observer receives; the click listener indexes into it by adapter
     * position, so it has to match what the adapter shows.
     */
    private var volumeList = arrayListOf<Volume>()
    /**
     * Built with the initial empty list and this fragment as item listener; later data arrives
     * through setNewData.
     */
    private var volumeAdapter = CommonVolumeAdapter(volumeList, this, moveMode)

    val binding: FragmentShareSpaceAndRelativeBinding by binding(FragmentShareSpaceAndRelativeBinding::bind)


    override fun initView(view: View) {
        rvExpandableView = view.findViewById(R.id.rv_expandable_list)
    }

    /**
     * The adapter is attached before initData so the observer registered there has something to
     * fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvExpandableView.adapter = volumeAdapter
        initData()
        registerListener()
    }

    /**
     * Returns early without a context, or when the logged-in user has no employee record in the
     * current organization; in either case nothing below runs.
     */
    fun initData() {

        if (context == null) {
            return
        }

        // 获取所选的组织code
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(context)
        // The !! operators below throw if the user id or the current organization is null.
        val oneSelf = LoginUserInfo.getInstance().getLoginUserId(context)

        // 根据组织code 和 用户id同步 查询自身的账号信息
        val closeSelf = EmployeeManager.getInstance()
            .queryEmpInSync(context!!, oneSelf!!, orgCode!!) ?: return

        // 根据userId、ownerCode构造仓库请求参数
        makeDocCommonRequest(closeSelf.id, "employee", orgCode, "", "", moveMode)

        //请求VolumeCompat
        //构造服务端获取企业下用户空间(云盘等)内容
        volumeCompatReq = makeThisRequest(
            PersonalShareInfo.getInstance().getCurrentOrg(context),
            "",
            PersonalShareInfo.getInstance().getCurrentOrg(context),
            "",
            ""
        )

        // Built from a request that carries only the activity; the organization-specific query is
        // passed separately to loadLocalCompat.
        volumeCompatRepository = VolumeCompatRepository(
            DocCommonReq.Builder(lifecycleActivity).build(),
            executors,
            daoManager
        )
        // Registered under this tag so showPasswordDialog can retrieve the same instance for
        // deletion.
        RepositoryManager.getInstance()
            .setRepository("VolumeCompatRepositoryTag", volumeCompatRepository)
        volumeRolesRepository = VolumeRolesRepository(executors)
        shareSpaceAndAssociatesVM =
            ViewModelProvider(this)[ShareSpaceAndAssociatesVM::class.java]
        // Assigned before getVolumeCompat is called below.
        shareSpaceAndAssociatesVM.volumeCompatRepository = volumeCompatRepository

        // Its return value is not used here; the list changes only through the observer below.
        volumeCompatRepository.loadLocalCompat(volumeCompatReq, true)

        // Bound to viewLifecycleOwner so updates stop with the view; if getVolumeCompat returns
        // null, no observer is registered.
        shareSpaceAndAssociatesVM.getVolumeCompat()?.observe(viewLifecycleOwner) {
            volumeList = it
            volumeAdapter.setNewData(it)
        }


        showFabView()
    }

    /**
     * Resolves the volume by position and sends it to the same handler as the IVolumeItemListener
     * callback.
     */
    fun registerListener() {
        volumeAdapter.setOnItemClickListener { _, _, position ->
            val volume = volumeList[position]
            onVolumeItemClick(volume)
        }
    }

    /**
     * The employee lookup goes through the listener, and the reload at the end does not depend on
     * its callback. A null employee only skips makeDocCommonRequest.
     */
    override fun onOrganizationSwitched(orgCode: String) {
        val oneSelf = LoginUserInfo.getInstance().getLoginUserId(context)

        listener?.OnEmployeeQuery(oneSelf!!, orgCode, object : IEmployeeQueryedListener {
            override fun OnEmployeeQueryed(employee: Employee?) {
                if (employee == null) {
                    return
                }
                // 根据userId、ownerCode构造仓库请求参数
                makeDocCommonRequest(
                    employee.id,
                    "employee", orgCode, "", "", moveMode
                )
            }
        })

        // Only ownerCode carries the new organization code; the other parameters are empty.
        volumeCompatReq = makeThisRequest("", "", orgCode, "", "")
        if (::volumeCompatRepository.isInitialized) {
            volumeCompatRepository.loadLocalCompat(volumeCompatReq, true)
        }
    }
    /**
     * Thin wrapper over DocCommonReq.Builder whose arguments are positional, so callers must keep
     * the order volumeId, volumeType, ownerCode, parentId, collectionType.
     */
    private fun makeThisRequest(volumeId: String,
                                volumeType: String,
                                ownerCode: String,
                                parentId: String,
                                collectionType: String,): DocCommonReq {

        return DocCommonReq.Builder(lifecycleActivity)
            .volumeId(volumeId)
            .volumeType(volumeType)
            .ownerCode(ownerCode)
            .parentId(parentId)
            .collectionType(collectionType)
            .build()
    }

    /**
     * A null volume and an acl that grants nothing both end in the same no-permission toast.
     */
    override fun onVolumeMoreClick(volume: Volume?) {

        if (volume == null) {
            toastMessage(getString(R.string.doc_ops_no_auth))
            return
        }

        val dialog = WorkplusBottomPopDialog()

        // 当前用户在仓库具有的权限
        val thisReq = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(volume.volumeId)
            .volumeType(volume.volumeType).ownerCode(volume.ownerCode).build()
        lifecycleScope.launchWhenResumed {
            // The same acl filters the menu and is passed on to the settings screen.
            val currentVolRole = volumeRolesRepository.getCurrentVolumeRole(thisReq)
            val popUpDialogList = makePopupDialogList(currentVolRole.acl)

            if (ListUtil.isEmpty(popUpDialogList)) {
                toastMessage(getString(R.string.doc_ops_no_auth))
                return@launchWhenResumed
            }


            // Each item click returns the displayed label string, which the when block below matches.
            dialog.refreshData(popUpDialogList.toTypedArray())

            dialog.setItemOnListener { item ->
                dialog.dismiss()
                // Matches on localized label text, so these strings must equal the ones added in
                // makePopupDialogList.
                when (item) {
                    getString(R.string.docs_setting) -> {
                        // 跳转设置页
                        val intent = Intent()
                        // The settings activity is referenced by class name inside this app's package
                        // rather than by class literal.
                        intent.component = ComponentName(
                            AppUtil.getPackageName(context),
                            "com.selnotro.atwork.modules.doc_center.DocVolumeSettingActivity"
                        )
                        intent.putExtra("INTENT_VOLUME_PARAMS", volume)
                        intent.putExtra("INTENT_VOLUME_ACL", currentVolRole.acl)
                        startActivity(intent)
                    }

                    // Opens a confirmation first; nothing is deleted yet.
                    getString(R.string.docs_delete) -> {
                        showDeleteVolumeAlertDialog(volume)
                    }
                }
            }

            // Colours the delete label red within the menu.
            val deleteStr = getString(com.prirator.R.string.docs_delete)
            dialog.setItemTextValueColor(
                deleteStr,
                ContextCompat.getColor(context!!, com.prirator.R.color.doc_red_F12525)
            )

            // Shown with the parent fragment manager under a fixed tag.
            dialog.show(parentFragmentManager, "delete_volume")
        }
    }

    /**
     * 构造更多弹框列表
     */
    private fun makePopupDialogList(acl: Int): ArrayList<String> {
        // For an acl that allows both actions the list is [setting, delete] in that order; with
        // neither it stays empty.
        val res = arrayListOf<String>()
        if (canVolumeSettings(acl)) {
            res.add(getString(R.string.docs_setting))
        }
        if (canDeleteVolume(acl)) {
            res.add(getString(R.string.docs_delete))
        }
        return res
    }

    /**
     * 显示删除仓库弹框
     */
    private fun showDeleteVolumeAlertDialog(volume: Volume) {
        // Classic confirmation dialog whose bright button leads to the password prompt instead of
        // deleting.
        val mMenuDialog =
            AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.CLASSIC)
        mMenuDialog.setTitle(R.string.doc_delete_volume)
        mMenuDialog.setContent(R.string.doc_delete_volume_tip)
        mMenuDialog.setCancelable(true)
        // Cancelling only closes the dialog.
        mMenuDialog.setOnCancelListener { }
        mMenuDialog.setBrightBtnTextColor(
            ContextCompat.getColor(
                mMenuDialog.context,
                com.prirator.R.color.doc_red_F12525
            )
        )
        mMenuDialog.setClickBrightColorListener {
            // 确认框
            showPasswordDialog(volume)
        }
        mMenuDialog.show()
    }

    /**
     * The delete request is sent only after a non-empty password is entered, using the volume's
     * id, type and owner code.
     */
    private fun showPasswordDialog(volume: Volume) {
        val passwordDialog =
            AtworkAlertDialog(lifecycleActivity, AtworkAlertDialog.Type.INPUT)
        passwordDialog.setTitleText(R.string.doc_please_input_password)
        passwordDialog.setInputHint(R.string.doc_please_input_password)
        // Masks the typed characters as a password.
        passwordDialog.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        passwordDialog.setCancelable(true)
        // Empty input returns without deleting and without any message.
        passwordDialog.setOnEditInputListener { inputStr ->
            if (TextUtils.isEmpty(inputStr)) {
                // 密码不能为空
                return@setOnEditInputListener
            }
            val req = DocCommonReq.Builder(lifecycleActivity)
                .volumeId(volume.volumeId).volumeType(volume.volumeType)
                .ownerCode(volume.ownerCode).build()
            (RepositoryManager.getInstance()
                .getRepository("VolumeCompatRepositoryTag") as VolumeCompatRepository)
                .deleteVolume(req, inputStr, lifecycleActivity!!)
        }
        // The bright button only hides the soft keyboard.
        passwordDialog.setClickBrightColorListener {
            ScreenUtils.hideInput(lifecycleActivity)
        }
        passwordDialog.show()
    }

    /**
     * A null volume does nothing. Otherwise the intent carries the volume's id, type, owner code
     * and name, plus moveMode and singleSelect.
     */
    override fun onVolumeItemClick(volume: Volume?) {

        if (volume == null) {
            return
        }
        val intent = Intent()
        intent.putExtra("INTENT_PARAMS",
            DocIntentParams(volume.volumeId,
                "",
                volume.volumeType,
                volume.ownerCode,
                "",
                volume.name,
                "" ))

        intent.putExtra("INTENT_MOVE_MODE", moveMode)
        // The chat message and the doc ops params are added only when they are non-null.
        chatPostMessage?.apply {
            intent.putExtra("INTENT_DOC_SAVE_MESSAGE", this)
        }

        docOpsParams?.apply {
            intent.putExtra("INTENT_DOC_OPS_PARAMS", this)
        }

        intent.putExtra("INTENT_SINGLE_SELECT",singleSelect)

        // Launching is delegated to the listener supplied at construction.
        startListener.onStartActivity(intent)

    }


    /**
     * Handles only request code REQUEST_CODE_DOC_DIR. When the result is OK and the data asks to dismiss, that
     * data is forwarded as the host activity's result and the activity finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_DOC_DIR) {
            lifecycleActivity?.apply {
                if (Activity.RESULT_OK != resultCode || data == null) return
                val b = data.getBooleanExtra("INTENT_DISMISS_ACTIVITY", false)
                if (b) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }

        }
    }

    /**
     * Fixed identifier for this tab.
     */
    override fun getTabId(): String {
        return "TAB_ID_SHARE_SPACE_AND_RELATIVE"
    }

    /**
     * Fixed tag string handed to the base fragment.
     */
    override fun getTransferTag(): String {
        return "MyDocsRepositoryTag"
    }

    /**
     * This tab has no search icon, ops layout, select toggle, sort label or filter toggle, so each
     * of these getters returns null to the base class.
     */
    override fun getIvSearch(): ImageView? {
        return null
    }

    override fun getDocOpsLayout(): View? {
        return null
    }

    override fun getCbSelectMode(): W6sIconicImageView? {
        return null
    }

    override fun getTvSort(): TextView? {
        return null
    }
    override fun getCbFilterMode(): W6sIconicImageView? {
        return null
    }

}
