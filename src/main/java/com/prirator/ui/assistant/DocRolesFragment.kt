/*
 * Shows the roles of a volume or document item and opens a role detail screen when one is tapped.
 * initData reads the CheckRole and expand flag from the arguments, links a RolesVM to a
 * DocRolesRepository, requests the roles and observes rolesVM.roles to fill the adapter and
 * roleList. initListener must run after initData, because the click handler goes on the adapter
 * created there.
 */
package com.prirator.ui.assistant

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.request.DocCommonReq
import com.prirator.databinding.FragmentDocAssistantMemberBinding
import com.prirator.model.CheckRole
import com.prirator.model.DocRole
import com.prirator.repository.DocRolesRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.DocItemRolesAdapter
import com.prirator.utli.canInviteUser
import com.prirator.utli.canManagerUser
import com.prirator.viewmodel.RolesVM

import java.util.ArrayList

class DocRolesFragment : DocsCenterBaseFragment(R.layout.fragment_doc_assistant_member) {
    val binding by binding(FragmentDocAssistantMemberBinding::bind)
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var rvRoles: RecyclerView

    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()
    private var adapter: DocItemRolesAdapter? = null

    private lateinit var checkRole: CheckRole

    //保存角色列表
    private var roleList = ArrayList<DocRole>()

    /**
     * Passed unchanged to the detail screen; stays false when the argument is absent.
     */
    private var showExpand = false

    private lateinit var rolesVM: RolesVM

    private lateinit var repositoryDoc: DocRolesRepository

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
        tvTitle.text = getString(R.string.doc_more_item_assist_member)
        rvRoles = view.findViewById(R.id.rv_roles)
    }

    private fun initData() {
        // Both keys are optional here, but arguments itself must be non-null, and checkRole must
        // end up set because makeRequest and the adapter read it below.
        if (null != arguments!!.get("INTENT_CHECK_ROLE_PARAMS")) {
            checkRole = arguments!!.get("INTENT_CHECK_ROLE_PARAMS") as CheckRole
        }

        if (null != arguments!!.get("INTENT_SHOW_EXPAND")) {
            showExpand = arguments!!.get("INTENT_SHOW_EXPAND") as Boolean
        }

        rolesVM = ViewModelProvider(this).get(RolesVM::class.java)
        repositoryDoc = DocRolesRepository(executors)
        rolesVM.setRepository(repositoryDoc)

        //加载角色列表数据
        val req = makeRequest()
        // The roles are requested before the observer is attached; the list is filled only through
        // rolesVM.roles.
        repositoryDoc.getRoles(req, checkRole.checkRoleType)

        adapter = DocItemRolesAdapter(checkDocRole = checkRole.role)
        rvRoles.adapter = adapter

        //roles改变直接刷新roleList
        rolesVM.roles?.observe(viewLifecycleOwner, Observer {
            // roleList is replaced rather than changed, so click positions index the same list the
            // adapter last received.
            roleList = it
            adapter?.setNewData(it)
        })

    }

    private fun initListener() {
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }

        adapter?.setOnItemClickListener { _, _, position ->
            if (!canManagerUser(checkRole.acl) && !canInviteUser(checkRole.acl)) {
                return@setOnItemClickListener
            }

            // This changes the fragment's own checkRole, so role keeps the last tapped value.
            checkRole.role = roleList[position]

            val intent = Intent()
            // The target activity is named by its class name within the app's package, not by a
            // class reference.
            intent.component = ComponentName(
                AppUtil.getPackageName(context),
                "com.selnotro.atwork.modules.doc_center.DocRoleViewsActivity"
            )
            intent.putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole)
            intent.putExtra("INTENT_SHOW_EXPAND", showExpand)
            startActivity(intent)
        }
    }

    private fun makeRequest(): DocCommonReq {
        val model = DocCommonReq.Builder(lifecycleActivity).volumeId(checkRole.volumeId)
            .volumeType(checkRole.volumeType)
            .ownerCode(checkRole.ownerCode)
        // Only a "CheckDocRole" check adds itemId and parentId; any other type builds a request
        // with volumeId, volumeType and ownerCode only.
        return if (checkRole.checkRoleType == "CheckDocRole")
            model.itemId(checkRole.itemId)
                .parentId(checkRole.parentId)
                .build()
        else model.build()
    }


}
