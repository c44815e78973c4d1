/*
 * Shows a list of roles loaded for a volume or document item and lets the user pick one, then
 * hands that pick back to the host activity. On view creation it binds the title bar and the list,
 * and reads the check parameters and any earlier selection from its arguments. It then builds a
 * request from them and loads the roles off the main thread before setting up the adapter. Taps on
 * a row change selectedDocRole, and the back button puts that value into the activity result
 * before finishing.
 */
package com.prirator.ui.assistant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.databinding.FragmentDocEditMemberAclBinding
import com.prirator.model.CheckRole
import com.prirator.model.DocRole
import com.prirator.repository.EditRoleViewsRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonRolesAdapter
import com.prirator.viewmodel.EditRolesVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocEditMemberAclFragment : DocsCenterBaseFragment(R.layout.fragment_doc_edit_member_acl) {
    val binding by binding(FragmentDocEditMemberAclBinding::bind)

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rvRolesList: RecyclerView

    private lateinit var editRolesVM: EditRolesVM
    private lateinit var checkRole: CheckRole
    lateinit var repository: EditRoleViewsRepository
    private var selectedDocRole: DocRole? = null

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()

    /**
     * The order matters: views must be bound before initData sets the adapter on rvRolesList and
     * before initListener attaches to ivBack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
        initData()
        initListener()
    }

    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.doc_has_auth)
        rvRolesList = view.findViewById(R.id.rv_role_list)
    }

    private fun initData() {
        // get Params
        arguments ?: return
        if (arguments!!.get("INTENT_CHECK_ROLE_PARAMS") != null) {
            checkRole = arguments!!.get("INTENT_CHECK_ROLE_PARAMS") as CheckRole
        }
        // The earlier selection is optional; when it is absent, selectedDocRole stays null and no
        // row starts out selected.
        if(arguments!!.get("INTENT_SELECTED_DOC_ROLE") != null) {
            selectedDocRole = arguments!!.get("INTENT_SELECTED_DOC_ROLE") as DocRole
        }

        editRolesVM = ViewModelProvider(this).get(EditRolesVM::class.java)
        repository = EditRoleViewsRepository(executors)
        editRolesVM.setRepository(repository)

        // The request is built from checkRole before the coroutine starts; roles are fetched on
        // IO, then the adapter is created back on Main because it touches the RecyclerView.
        val req = makeRequest()
        lifecycleScope.launch(Dispatchers.Main) {
            val allRoles = withContext(Dispatchers.IO) { repository.getAllRoles(req) }
            val adapter = CommonRolesAdapter(allRoles)
            if (selectedDocRole != null) {
                adapter.selectedRoleId = selectedDocRole!!.roleId.id
            }
            rvRolesList.adapter = adapter
            // Selection is tracked by role id, and notifyDataSetChanged redraws every row so the
            // old highlight clears.
            adapter.setOnItemClickListener { _, _, position ->
                val selectedRole = allRoles[position]
                selectedDocRole = selectedRole.docRole
                adapter.selectedRoleId = selectedRole.docRole.roleId.id
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initListener() {
        // The result is set even if the user never tapped a row, so the returned extra is either
        // the incoming role or null.
        ivBack.setOnClickListener {
            lifecycleActivity?.let {
                val intent = Intent()
                intent.putExtra("INTENT_SELECTED_DOC_ROLE", selectedDocRole)
                it.setResult(Activity.RESULT_OK, intent)
            }
            lifecycleActivity?.finish()
        }
    }

    /**
     * Every request carries the volume, owner and role id; only the "CheckDocRole" type also adds
     * the item and parent ids, which narrows the query to one document item.
     */
    private fun makeRequest(): DocCommonReq {
        val builder: DocCommonReq.Builder = DocCommonReq.Builder(lifecycleActivity)
                .volumeId(checkRole.volumeId)
                .volumeType(checkRole.volumeType)
                .ownerCode(checkRole.ownerCode)
                .roleId(checkRole.role.roleId.id)
        if (checkRole.checkRoleType == "CheckDocRole") {
            return builder.itemId(checkRole.itemId)
                    .parentId(checkRole.parentId)
                    .build()
        }
        return builder.build()
    }

}
