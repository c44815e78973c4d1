/*
 * Shows the role views for a document or volume, lets the user add internal or external members
 * and resets a member's role view. On view creation the fragment reads a CheckRole from its
 * arguments, gives a RoleViewsRepository to the RoleViewsVM, starts a fetch, and builds a new
 * adapter each time the view model's roleViews emits. Every request comes from makeRequest using
 * that same CheckRole, so it must be set before any fetch, add or delete. A successful return from
 * the add-member screen fetches again; a delete runs on the IO dispatcher and only shows a toast
 * with the outcome.
 */
package com.prirator.ui.assistant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.REQUEST_CODE_ADD_MEMBER
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.RoleViewsResp
import com.prirator.databinding.FragmentRoleViewsBinding
import com.prirator.model.CheckRole
import com.prirator.repository.RoleViewsRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.DocRoleViewsAdapter
import com.prirator.ui.inter.IDeleteDocRoleViewItemListener
import com.prirator.utli.startActivityForResult
import com.prirator.utli.toastMessage
import com.prirator.viewmodel.RoleViewsVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocRoleViewsFragment:
    DocsCenterBaseFragment(R.layout.fragment_role_views),
    IDeleteDocRoleViewItemListener {
    val binding by binding(FragmentRoleViewsBinding::bind)

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rvRoleViews: RecyclerView
    private lateinit var ivInviteMember: ImageView

    private lateinit var roleViewsVM: RoleViewsVM
    lateinit var repository: RoleViewsRepository

    private lateinit var checkRole: CheckRole
    private lateinit var adapter: DocRoleViewsAdapter

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound first because the roleViews observer registered in initData writes to
        // rvRoleViews, and the listeners need ivBack and ivInviteMember.
        initViews(view)
        initData()
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_CODE_ADD_MEMBER: request code used when starting the add-member screen
        if (requestCode == REQUEST_CODE_ADD_MEMBER && resultCode == Activity.RESULT_OK) {
            val commonReq = makeRequest()
            repository.getRoleViews(commonReq, checkRole.checkRoleType)
        }
    }

    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)

        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.doc_more_item_assist_member)

        rvRoleViews = view.findViewById(R.id.rv_role_views)

        ivInviteMember = view.findViewById(R.id.title_bar_common_right_img)
        ivInviteMember.setImageResource(R.mipmap.icon_doc_add_member)
        ivInviteMember.visibility = View.VISIBLE
    }

    private fun initData() {
        // The fragment must have arguments, or the !! throws; if the params entry is absent,
        // checkRole stays unset and the makeRequest call below throws
        // UninitializedPropertyAccessException.
        val params = arguments!!.get("INTENT_CHECK_ROLE_PARAMS")
        if (null != params) {
            checkRole = params as CheckRole
        }

        roleViewsVM = ViewModelProvider(this).get(RoleViewsVM::class.java)
        this.repository = RoleViewsRepository(executors)

        // The repository is assigned to the view model before the first fetch so both refer to the
        // same instance.
        roleViewsVM.repository = repository

        val commonReq = makeRequest()
        repository.getRoleViews(commonReq, checkRole.checkRoleType)

        // roleViews is nullable, so if it is null nothing is observed; the observer follows the
        // view lifecycle, and each emission replaces the adapter, passing this fragment as the
        // delete listener.
        roleViewsVM.roleViews?.observe(viewLifecycleOwner) { resp ->
            val roles = resp.docRoles
            val nodes = resp.nodes
            val docAcl = checkRole.acl
            adapter = DocRoleViewsAdapter(roles, nodes, true, docAcl, this)
            rvRoleViews.adapter = adapter
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }

        ivInviteMember.setOnClickListener {
            val dialogFragment = WorkplusBottomPopDialog()
            val items = resources.getStringArray(R.array.doc_add_member_pop_array)
            dialogFragment.refreshData(items)
            // The chosen label is compared with the localized strings to pick the member type; any
            // other label just closes the dialog.
            dialogFragment.setItemOnListener { item ->
                // 0: internal member, 1: external member
                if (item == getString(R.string.doc_internal_member)) {
                    addMember(0)
                } else if (item == getString(R.string.doc_external_member)) {
                    addMember(1)
                }

                dialogFragment.dismiss()
            }

            dialogFragment.show(parentFragmentManager, DocRoleViewsFragment::class.simpleName)
        }
    }

    private fun addMember(addMemberType: Int) {
        val intent = Intent()
        intent.putExtra("INTENT_ADD_MEMBER_TYPE", addMemberType)
        // The target activity is started by class name with request code REQUEST_CODE_ADD_MEMBER, which
        // onActivityResult checks before fetching again.
        intent.putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole as Parcelable)

        startActivityForResult(
            this,
            "com.selnotro.atwork.modules.doc_center.DocAddMemberActivity",
            intent,
            REQUEST_CODE_ADD_MEMBER,
        )
    }

    private fun makeRequest(): DocCommonReq {
        val builder =
            DocCommonReq.Builder(lifecycleActivity)
                .volumeId(checkRole.volumeId)
                .volumeType(checkRole.volumeType)
                .ownerCode(checkRole.ownerCode)
                .roleId(checkRole.role.roleId.id)

        // Volume, owner and role IDs are always sent; item and parent IDs are added only when
        // checkRoleType is "CheckDocRole", so any other type gives a volume-level request.
        if (checkRole.checkRoleType == "CheckDocRole") {
            return builder
                .itemId(checkRole.itemId)
                .parentId(checkRole.parentId)
                .build()
        }

        return builder.build()
    }

    override fun onDelete(node: RoleViewsResp.DocRoleNode) {
        // The request is built on the main thread; the reset then runs on IO and the toast on
        // Main, inside lifecycleScope, which cancels the work with the fragment. The list is not
        // reloaded here.
        val commonReq = makeRequest()
        lifecycleScope.launch(Dispatchers.Main) {
            val result =
                withContext(Dispatchers.IO) {
                    repository.resetRoleView(commonReq, node)
                }

            if (result) {
                val message = getString(R.string.doc_ops_success)
                toastMessage(message)
            } else {
                val message = getString(R.string.doc_ops_fail)
                toastMessage(message)
            }
        }
    }
}
