/*
 * Shows one department of an org: the path to it, its employees and the departments under it.
 * The department comes in the arguments under KEY_DEPARTMENT; tapping a department below opens it
 * the same way.
 */
package com.velbevan.workplus.module.contact.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.databinding.FragmentDepartmentBinding
import com.selnotro.atwork.infrastructure.model.orgization.NodePath
import com.selnotro.atwork.infrastructure.model.orgization.Department
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.velbevan.workplus.module.contact.activity.ShowDepartmentActivity
import com.velbevan.workplus.module.contact.adapter.DepartmentEmployeeAdapter
import com.velbevan.workplus.module.contact.adapter.DepartmentNodeAdapter
import com.velbevan.workplus.module.contact.component.NodePathAdapter
import com.velbevan.workplus.module.contact.repository.EmployeeTreeRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ShowDepartmentFragment : BackHandledFragment() {

    private var _binding: FragmentDepartmentBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroyView; reading it outside that span
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Both lists are handed to their adapters and refilled in place.
     */
    private val employees = arrayListOf<EmployeeResult>()
    private val nodes = arrayListOf<OrganizationResult>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDepartmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a department in the arguments, the screen closes instead of showing.
        val department = arguments?.getParcelable<Department>("KEY_DEPARTMENT") ?: return finish()

        binding.lvDepartmentPath.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The path row shows just this department as a single node, not its ancestors.
        binding.lvDepartmentPath.adapter = NodePathAdapter(requireContext(), listOf(NodePath().apply {
            mNodePathId = department.id
            mNodePathName = department.name
        }))
        val employeeAdapter = DepartmentEmployeeAdapter(employees)
        binding.rvDepartmentEmployeeList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDepartmentEmployeeList.adapter = employeeAdapter
        val nodeAdapter = DepartmentNodeAdapter(nodes)
        // A tapped sub-department opens in its own new ShowDepartmentActivity, which keeps this
        // department's orgCode and uses the node's orgId as the department id.
        nodeAdapter.setOnItemClickListener { _, _, position ->
            val node = nodes[position]
            ShowDepartmentActivity.startActivity(requireActivity(), Department(node.orgId, department.orgCode, node.name))
        }
        binding.rvDepartmentNextNodeList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDepartmentNextNodeList.adapter = nodeAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Errors go to ErrorHandleUtil and end the flow; the lists keep what they last held,
            // which is empty if nothing came.
            EmployeeTreeRepository().queryUserOrgAndEmployeeCompat(department.orgCode, department.id, 0, OrganizationViewRangeAction())
                .catch { ErrorHandleUtil.handleError(it) }
                .collect { (_, organizations) ->
                    employees.clear()
                    // Each emission clears both lists first, so repeated emissions replace rather
                    // than append; only the second part of the pair, the organizations, is read.
                    nodes.clear()
                    // The contact models of all returned organizations are merged; employees and
                    // sub-organizations are split into the two lists, and any other type is
                    // dropped.
                    organizations.flatMap { it.contactModels }.forEach {
                        when (it) {
                            is EmployeeResult -> employees.add(it)
                            is OrganizationResult -> nodes.add(it)
                        }
                    }
                    employeeAdapter.notifyDataSetChanged()
                    nodeAdapter.notifyDataSetChanged()
                }
        }
    }

    /**
     * The binding is dropped with the view; the collecting coroutine is cancelled by the view's
     * lifecycle scope.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
