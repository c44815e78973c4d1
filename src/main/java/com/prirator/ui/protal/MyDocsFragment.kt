/*
 * Shows the logged-in user's own document volume inside the docs center portal, building on the
 * base portal fragment for list, sort, selection and move behaviour. Once the view exists it looks
 * up the current employee, builds the shared docCommonReq, wraps it in a MyDocsRepository and
 * attaches that to a DocListVM, also registering it under "MyDocsRepositoryTag". Two LiveData
 * streams drive the screen: the doc list, which is filtered, sorted and handed to the adapter, and
 * the current doc result, whose ACL decides which buttons appear. Organization switches and
 * returning activities reuse the same repository, either reloading it or re-requesting from the
 * API.
 */
package com.prirator.ui.protal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mikepenz.iconics.utils.colorInt
import com.prirator.DocOpsMoveMode
import com.prirator.DocOpsSaveMode
import com.prirator.R
import com.prirator.REQUEST_CODE_DOC_DIR
import com.prirator.REQUEST_CODE_TRASH
import com.prirator.databinding.FragmentDocsListBinding
import com.prirator.model.CheckRole
import com.prirator.model.Doc
import com.prirator.model.Volume
import com.prirator.repository.DocListRepository
import com.prirator.repository.MyDocsRepository
import com.prirator.repository.RepositoryManager
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.utli.canInviteUser
import com.prirator.utli.canManagerUser
import com.prirator.utli.canVolumeSettings
import com.prirator.utli.startActivity
import com.prirator.utli.startActivityForResult
import com.prirator.viewmodel.DocListVM
import kotlin.comparisons.compareBy
import kotlin.comparisons.thenByDescending

/**
 * A moveMode value from 1 to 3 is treated as move mode by the list observer, which then drops one
 * entry from each loaded list.
 */
class MyDocsFragment(
    fab:FloatingActionButton?,
    val listener: IEmployeeListListener?,
    override  var moveMode: Int,
    isAiSupport: Boolean
) : DocsCenterPortalBaseFragment(R.layout.fragment_docs_list, fab, moveMode, isAiSupport) {

    /**
     * Assigned only in initData after the employee lookup succeeds; if that lookup returns null,
     * neither the view model nor any observer is set up.
     */
    private lateinit var myDocsVM: DocListVM
    val binding: FragmentDocsListBinding by binding(FragmentDocsListBinding::bind)
    /**
     * Rebuilt from every current doc result and replaced by the settings screen's reply for
     * request 111; it is what the settings screen receives.
     */
    private var volume: Volume = Volume()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData attaches its observers to viewLifecycleOwner, which exists only once the view
        // is created, so it must run after the base setup; registerListener still runs if initData
        // returns early.
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    override fun initView(v: View) {
        binding.viewSwitchLayout.ivAssistantMemberNum.text = getString(R.string.doc_more_item_assist_member)
        rvDocList = v.findViewById(R.id.rv_my_doc)
        // At this point currentDocResult has not yet been replaced by a server result, so the same
        // rule is applied again in the result observer: the button is hidden only when the user
        // can neither invite nor manage and the customer check is true.
        binding.viewSwitchLayout.ivAssistantMemberNum.visibility =
            if(!canInviteUser(currentDocResult.acl) && !canManagerUser(currentDocResult.acl) && CustomerHelper.isRfchina(lifecycleActivity)) View.GONE else View.VISIBLE

        // Each ops icon is a 16dp iconfont drawable tinted with a skin colour and placed on the
        // left; the ?. calls skip a missing drawable or text view instead of failing.
        val voidIcon = SkinThemeResource.getIconfontDrawableBySizeDp(requireContext(), "w6s_skin_icf_dc_mkdir", 16)
        voidIcon?.colorInt = SkinThemeResource.getColor(requireContext(), R.color.skin_secondary)
        tvOpsNewFolder?.setCompoundDrawables(voidIcon,null,null,null)
        val copyIcon = SkinThemeResource.getIconfontDrawableBySizeDp(requireContext(), "w6s_skin_icf_dc_copy_to_dir", 16)
        copyIcon?.colorInt = SkinThemeResource.getColor(requireContext(), R.color.skin_secondary)
        tvDocCopyToFolder?.setCompoundDrawables(copyIcon,null,null,null)
        val deleteIcon = SkinThemeResource.getIconfontDrawableBySizeDp(requireContext(), "w6s_skin_c_accent0_icf_chat_item_menu_delete", 16)
        deleteIcon?.colorInt = SkinThemeResource.getColor(requireContext(), R.color.skin_accent0)
        tvDeleteItem?.setCompoundDrawables(deleteIcon,null,null,null)
    }

    private fun initData() {
        context ?: return
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(context)
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)
        // userId and orgCode are forced non-null, so a missing login or org throws here.
        val employee = EmployeeManager.getInstance().queryEmpInSync(requireContext(), userId!!, orgCode!!) ?: return

        makeDocCommonRequest(employee.id, "employee", orgCode, "", "", moveMode)
        setSelectedSendData()

        myDocsVM =  ViewModelProvider(this).get(DocListVM::class.java)
        repository = MyDocsRepository(docCommonReq,executors, daoManager)
        // The tag is the same string returned by transferTag.
        RepositoryManager.getInstance().setRepository("MyDocsRepositoryTag", repository)
        myDocsVM.setRepository(repository as MyDocsRepository)

        myDocsVM.getMyDocs(adapter).observe(viewLifecycleOwner) {
            if(!isSelectMode) fab?.show()
            // In move mode, drop the first doc that is not shown without the add-file entry
            if(moveMode in DocOpsSaveMode..DocOpsMoveMode)
                it.data?.let { data ->
                    data.firstOrNull { doc ->
                        !doc.showWithoutAddFile
                    }?.let{firstData ->
                        data.remove(firstData)
                    }
                }
            if(it.data == null || ListUtil.isEmpty(it.data)){
                showNoDocs(true)
            }else {
                showNoDocs(false)

                // A boolean key sorts false before true, so files come before directories and the
                // reversal below puts directories first. Example with time sort: file A (1), dir B
                // (5), file C (3) sorts to A, C, B and then reverses to B, C, A. With name sort,
                // pinyin is sorted descending, so after the reversal each group reads in ascending
                // pinyin order.
                if(isSortByTime) it.data!!.sortWith(compareBy<Doc>({ it.docType == "directory" },  { it.modifyTime }))
                else it.data!!.sortWith(compareBy<Doc> { it.docType == "directory" }.thenByDescending { it.pinYin })

                // reversed() returns a new list, so docList is a separate copy and not the
                // LiveData's own list.
                docList = it.data!!.reversed()
                adapter?.selectMode = isSelectMode
                adapter?.setNewData(docList)
            }
        }
        myDocsVM.getCurrentDocResult().observe(viewLifecycleOwner) {
            // The result is forced non-null, and each emission resets volume, overwriting any
            // value returned earlier by the settings screen.
            currentDocResult = it!!
            showFabView()
            showMoveModeFunction(currentDocResult.acl)
            volume = Volume().apply {
                volumeId = docCommonReq.volumeId
                volumeType = docCommonReq.volumeType
                ownerCode = docCommonReq.ownerCode
                shareable = currentDocResult.shareable
                watermark = currentDocResult.watermark
                readonly = currentDocResult.readOnly
                maxSize = currentDocResult.maxSize
                totalSize = currentDocResult.totalSize
                name = getString(R.string.my_docs)
            }
            binding.viewSwitchLayout.ivAssistantMemberNum.visibility =
                if(!canInviteUser(currentDocResult.acl) && !canManagerUser(currentDocResult.acl) && CustomerHelper.isRfchina(lifecycleActivity)) View.GONE else View.VISIBLE

            // The settings entry appears only when the ACL allows volume settings; the screen is
            // opened by class name with request code 111, whose reply is read in onActivityResult.
            if(canVolumeSettings(currentDocResult.acl)){
                binding.viewSwitchLayout.tvSwitcherTitle.visibility = View.VISIBLE
                if(canVolumeSettings(currentDocResult.acl))
                    binding.viewSwitchLayout.tvSwitcherTitle.setOnClickListener {
                        val intent = Intent().apply {
                            putExtra("INTENT_VOLUME_PARAMS", volume)
                            putExtra("INTENT_VOLUME_ACL", currentDocResult.acl)
                        }
                        startActivityForResult(this,"com.selnotro.atwork.modules.doc_center.DocVolumeSettingActivity",intent, 111)
                }
            } else {
                binding.viewSwitchLayout.tvSwitcherTitle.visibility = View.GONE
            }
        }
    }

    /**
     * The employee for the new org is resolved through listener, and nothing happens when listener
     * is null. When no employee is found, the empty state is shown; otherwise the request is
     * rebuilt, the repository reloads its data from it, and the API is called again.
     */
    override fun onOrganizationSwitched(orgCode: String) {
        val userId = LoginUserInfo.getInstance().getLoginUserId(context)
         listener?.OnEmployeeQuery(userId!!, orgCode, object :IEmployeeQueryedListener{
            override fun OnEmployeeQueryed(result: Employee?) {
                result ?: let {
                    showNoDocs(true)
                    return
                }
                showNoDocs(false)
                makeDocCommonRequest(result.id, "employee", orgCode, "", "", moveMode)
                setSelectedSendData()
                (repository as DocListRepository).reloadData(docCommonReq)
                (repository as DocListRepository).recallApi(docCommonReq)

            }

        })
    }
    private fun registerListener() {
        // CheckRole is filled from docCommonReq and currentDocResult when the click happens, so it
        // reflects the latest volume and role and not the values at registration time.
        binding.viewSwitchLayout.ivAssistantMemberNum.setOnClickListener {
            val intent = Intent().apply {
                val checkRole = CheckRole().apply {
                    volumeId = docCommonReq.volumeId
                    volumeType = docCommonReq.volumeType
                    ownerCode = docCommonReq.ownerCode
                    checkRoleType = "CheckVolumeRole"
                    role = currentDocResult.role
                    acl = currentDocResult.acl
                }
                putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole)
                putExtra("INTENT_SHOW_EXPAND",false)
            }
            startActivity(context,"com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity",intent)
        }
    }
    /**
     * These map the base fragment's abstract views onto this layout's binding; returning null for
     * ivSearch means this tab has no search icon.
     */
    override fun getTvSort(): TextView = binding.viewDocSort.tvSort
    override fun getCbFilterMode(): W6sIconicImageView = binding.viewDocSort.cbFilterMode
    override fun getCbSelectMode(): W6sIconicImageView = binding.viewDocSort.cbSelectMode
    override fun getDocOpsLayout(): View = binding.viewMoreFunction.docOpsLayout
    override fun getIvSearch(): ImageView? = null

    override fun getTabId(): String = "TAB_ID_MY"
    override fun getTransferTag(): String = "MyDocsRepositoryTag"
    /**
     * Request 111 stores the volume sent back by the settings screen. Request REQUEST_CODE_TRASH reloads the
     * list whatever the result code. Request REQUEST_CODE_DOC_DIR, when it returns OK with the dismiss flag,
     * passes its data on to the host activity and closes that activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // Both data and the parcelable extra are forced non-null, so an OK reply without the
            // volume extra throws.
            volume = data!!.getParcelableExtra("INTENT_VOLUME_INFO")!!
        }
        if (requestCode == REQUEST_CODE_TRASH){
            (repository as DocListRepository).reloadData(docCommonReq)
        }
        // 关闭自己
        if (requestCode == REQUEST_CODE_DOC_DIR && resultCode == Activity.RESULT_OK && data != null) {
            val dismiss = data.getBooleanExtra("INTENT_DISMISS_ACTIVITY",false)
            if (dismiss){
                lifecycleActivity?.setResult(Activity.RESULT_OK, data)
                lifecycleActivity?.finish()
            }
        }
    }
}
