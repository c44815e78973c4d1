/*
 * Shows how much storage each document volume of the current organization uses, limited to the
 * volume types chosen by checkType. On view creation, the fragment builds its own DAO manager,
 * takes the shared executors and creates a request carrying the current org code. It gives that request to a
 * CheckSpaceSizeRepository, hands the repository to the ViewModel, and asks the repository for a
 * local load. Each list the ViewModel's volumeList publishes is filtered and passed to the
 * adapter. Switching organization reuses the same repository with a new request, so the observer
 * picks up the reloaded list.
 */
package com.prirator.ui.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.data.DocCollectionDao
import com.prirator.data.DocConfigDao
import com.prirator.data.DocDaoManager
import com.prirator.data.DocRoleDao
import com.prirator.data.DocTransferDao
import com.prirator.data.DocsDao
import com.prirator.data.VolumeDao
import com.prirator.databinding.FragmentDocSettingCheckSpaceBinding
import com.prirator.model.Volume
import com.prirator.repository.CheckSpaceSizeRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.VolumeSpaceAdapter
import com.prirator.viewmodel.CheckSpaceSizeVM
import java.util.ArrayList

class DocSettingCheckSpaceFragment(checkType: String = "") : DocsCenterBaseFragment(R.layout.fragment_doc_setting_check_space) {
    /** Kept in the arguments, which a fragment the framework recreates with the no-argument constructor gets back. */
    val checkType: String get() = arguments?.getString("checkType") ?: ""
    init { arguments = Bundle().apply { putString("checkType", checkType) } }
    val binding: FragmentDocSettingCheckSpaceBinding by binding(FragmentDocSettingCheckSpaceBinding::bind)
    internal val daoManager = DocDaoManager(DocsDao(), DocConfigDao(), DocRoleDao(), DocTransferDao(), DocCollectionDao(), VolumeDao())
    /**
     * The shared executor set: a screen opened again adds no threads, and the network call that
     * the local load starts after the screen closes still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()
    private lateinit var rvSpaceSizeListView :RecyclerView
    private val adapter = VolumeSpaceAdapter()
    private lateinit var checkSpaceSizeVM: CheckSpaceSizeVM
    private lateinit var repository: CheckSpaceSizeRepository
    private lateinit var ownerCode: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    private fun initView(view: View) {
        rvSpaceSizeListView = view.findViewById(R.id.rv_space_used_list)
        rvSpaceSizeListView.adapter = adapter
    }
    private fun initData(){
        // If the fragment is detached, nothing is initialized, and the lateinit repository is then
        // unusable by onOrganizationSwitched.
        if(context == null){
            return
        }
        ownerCode = PersonalShareInfo.getInstance().getCurrentOrg(context)
        checkSpaceSizeVM = ViewModelProvider(this).get(CheckSpaceSizeVM::class.java)
        val req = DocCommonReq.Builder(lifecycleActivity).ownerCode(ownerCode).build()
        repository = CheckSpaceSizeRepository(req, executors, daoManager)
        checkSpaceSizeVM.setRepository(repository)
        // The same request both configures the repository and drives this first load.
        repository.loadLocalShareSpace(req)


        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; the safe call
        // attaches no observer at all when volumeList is null.
        checkSpaceSizeVM.volumeList?.observe(viewLifecycleOwner) { volumes->
            val filterData = filterDataByCheckType(volumes)
            adapter.setNewData(filterData)
        }
    }

    // Keeps only the volumes that belong to checkType; the personal volume is shown under the "my docs" title
    private fun filterDataByCheckType(newVolumes: ArrayList<Volume>):ArrayList<Volume>{
        // Builds a new list in source order. An unrecognised checkType yields an empty list; with
        // "custom and org", volumes of types employee, org and custom keep only org and custom.
        val list = arrayListOf<Volume>()
        newVolumes.forEach {volume->
            when(checkType){
                "employee" -> {
                    if(volume.volumeType== "employee"){
                        val title = getString(R.string.my_docs)
                        // The rename mutates the Volume object itself, not a copy held by this
                        // list.
                        volume.name = title
                        list.add(volume)
                    }
                }
                "custom and org" ->{
                    if(volume.volumeType == "custom" || volume.volumeType== "org"){
                        list.add(volume)
                    }
                }
                else -> {}
            }
        }
        return list
    }

    /**
     * Must run after initData, since it reuses the lateinit repository; only the owner code in the
     * request changes.
     */
    fun onOrganizationSwitched(orgCode: String) {
        this.ownerCode = orgCode
        val req = DocCommonReq.Builder(lifecycleActivity).ownerCode(ownerCode).build()
        repository.loadLocalShareSpace(req)
    }
}
