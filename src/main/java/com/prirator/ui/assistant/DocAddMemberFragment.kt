/*
 * Lets the user pick members and a document role, then sends an "add" authorization request for
 * them. Contacts come from an external picker (request 10055) through the shared
 * SelectedContactList, and each one becomes an AddMemberInternalItem row; convertShowItem also
 * records each contact's path in selectedScopePath. The role comes from a second picker (request
 * 10056) and is kept in selectedDocRole. Confirm runs checkValid, then the role check, then
 * addMemberAction, which builds a DocCommonReq and calls the repository off the main thread. Each
 * row gets this fragment as its delete listener, so onInternalItemDelete keeps the lists, the rows
 * and SelectedContactList in step.
 */
package com.prirator.ui.assistant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.employee.Position
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.model.orgization.Scope
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.REQUEST_CODE_SELECT_AUTH
import com.prirator.REQUEST_CODE_USER_SELECT
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.RoleViewsResp
import com.prirator.databinding.FragmentDocAddMemberBinding
import com.prirator.model.CheckRole
import com.prirator.model.DocRole
import com.prirator.repository.EditRoleViewsRepository
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.assistant.component.AddMemberExternalItem
import com.prirator.ui.assistant.component.AddMemberInternalItem
import com.prirator.ui.inter.IRoleItemDeleteListener
import com.prirator.utli.startActivityForResult
import com.prirator.utli.toastMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class DocAddMemberFragment : DocsCenterBaseFragment(R.layout.fragment_doc_add_member), IRoleItemDeleteListener {

    private val binding by binding(FragmentDocAddMemberBinding::bind)

    private lateinit var ivBack: ImageView

    private lateinit var tvTitle: TextView

    private lateinit var viewAddMemberLayout: LinearLayout

    private lateinit var tvAddMember: TextView

    /**
     * 0 means internal contacts are picked. Any other value only appends external rows, and
     * checkValid never lets such a type send a request.
     */
    private var addMemberType: Int = 0

    private var selectedScope: ArrayList<Scope> = arrayListOf()

    /**
     * Holds the strings sent as "scopes". For an organization the path comes from its mPath, and
     * for an employee from the scope's path.
     */
    private var selectedScopePath: ArrayList<String> = arrayListOf()

    /**
     * Maps each scope id to its row view, so the delete callback can remove the right row.
     */
    private var viewsMap: HashMap<String, View> = hashMapOf()

    private var selectedDocRole: DocRole? = null

    /**
     * Assigned anew on every addMemberAction call, which only runs after confirm passes its
     * checks.
     */
    lateinit var repository: EditRoleViewsRepository

    private val executors = DocExecutors.getInstance()

    /**
     * Set only from the INTENT_CHECK_ROLE_PARAMS argument. If that argument is missing, tapping
     * the role picker or confirm throws UninitializedPropertyAccessException.
     */
    private lateinit var checkRole: CheckRole

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initViews(view)
        this.initData()
        this.initListener()
    }

    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        tvTitle.text = getString(R.string.doc_add_associate_member)
        viewAddMemberLayout = view.findViewById(R.id.view_add_member)
        tvAddMember = view.findViewById(R.id.tv_add_member)
    }

    private fun initData() {
        // Without arguments, addMemberType stays 0 and checkRole stays uninitialized.
        if (arguments == null) return
        if (requireArguments().get("INTENT_ADD_MEMBER_TYPE") != null) {
            addMemberType = requireArguments().get("INTENT_ADD_MEMBER_TYPE") as Int
        }
        if (requireArguments().get("INTENT_CHECK_ROLE_PARAMS") != null) {
            checkRole = requireArguments().get("INTENT_CHECK_ROLE_PARAMS") as CheckRole
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        ivBack.setOnClickListener {
            // Clears the shared selection before leaving, so a later picker session does not start
            // with these contacts.
            SelectedContactList.clear()
            lifecycleActivity?.finish()
        }
        tvAddMember.setOnClickListener {
            // For type 0 this opens the picker by class name, and the result arrives in
            // onActivityResult under REQUEST_CODE_USER_SELECT. Otherwise each tap adds one more empty external row.
            if (addMemberType == 0) {
                startActivityForResult(
                    this,
                    "com.selnotro.atwork.modules.group.activity.UserSelectActivity",
                    Intent(),
                    REQUEST_CODE_USER_SELECT
                )
            } else {
                viewAddMemberLayout.addView(AddMemberExternalItem(requireContext()))
            }
        }
        binding.viewStartGetAuth.setOnClickListener {
            val intent = Intent().apply {
                // Passes the current role, if any, to the role picker, whose result returns under
                // REQUEST_CODE_SELECT_AUTH.
                putExtra("INTENT_CHECK_ROLE_PARAMS", checkRole)
                putExtra("INTENT_SELECTED_DOC_ROLE", selectedDocRole)
            }
            startActivityForResult(this, "com.selnotro.atwork.modules.doc_center.DocEditMemberAclActivity", intent, REQUEST_CODE_SELECT_AUTH)
        }
        binding.tvConfirm.setOnClickListener {
            // Members are checked before the role. With no members and no role, only the
            // empty-members toast appears.
            if (!checkValid()) return@setOnClickListener
            if (selectedDocRole == null) {
                toastMessage(getString(R.string.doc_add_member_no_auth))
                return@setOnClickListener
            }
            this.addMemberAction()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked contacts are read from SelectedContactList, not from data. selectedScope is
        // replaced before the emptiness check, so an empty pick leaves it empty while the old rows
        // and paths stay.
        if (requestCode == REQUEST_CODE_USER_SELECT && resultCode == Activity.RESULT_OK) {
            val selectedContacts = arrayListOf<Scope>().apply {
                addAll(SelectedContactList.getScopeList())
            }
            selectedScope = selectedContacts
            if (ListUtil.isEmpty(selectedScope)) return
            viewAddMemberLayout.removeAllViews()
            // Cleared because convertShowItem below appends one path per scope. Skipping this
            // would duplicate paths on every re-pick.
            selectedScopePath.clear()
            selectedScope.forEach {
                val item = AddMemberInternalItem(requireContext(), this).apply {
                    setData(convertShowItem(it))
                }
                viewsMap[it.id] = item
                viewAddMemberLayout.addView(item)
            }
        } else if (requestCode == REQUEST_CODE_SELECT_AUTH && resultCode == Activity.RESULT_OK && data != null) {
            // The role changes only when the picker returned one, and tvSelectAuth then shows its
            // name.
            val docRole = data.getParcelableExtra<DocRole>("INTENT_SELECTED_DOC_ROLE")
            if (docRole != null) {
                selectedDocRole = docRole
                binding.tvSelectAuth.text = selectedDocRole?.name
            }
        }
    }

    /**
     * Builds the display node and, as a side effect, appends to selectedScopePath. If a scope
     * passes both checks, both blocks run: two paths are added and the employee fields overwrite
     * the organization's. A scope that passes neither check yields a default node and adds no
     * path.
     */
    private fun convertShowItem(scope: Scope): RoleViewsResp.DocRoleNode {
        return RoleViewsResp.DocRoleNode().apply {
            if (scope.isOrg && scope.getOrganization() != null) {
                val org = (scope.getOrganization() as Organization)
                id = scope.id ?: ""
                logo = org.avatar ?: ""
                name = org.title ?: ""
                fullNamePath = org.info ?: ""
                type = "org"
                selectedScopePath.add(org.mPath)
            }
            if (scope.getEmployee() != null) {
                val employee = (scope.getEmployee() as Employee)
                id = scope.id ?: ""
                avatar = employee.avatar ?: ""
                name = employee.title ?: ""
                fullNamePath = employee.info ?: ""
                // An employee with positions [P1, P2] shows P1's fullNamePath. With no positions,
                // info is kept.
                if (!ListUtil.isEmpty(employee.positions)) {
                    fullNamePath = employee.positions[0].fullNamePath
                }
                type = "employee"
                positions = arrayListOf<Position>().apply {
                    addAll(employee.positions)
                }
                selectedScopePath.add(scope.path)
            }
        }
    }

    /**
     * True only for type 0 with at least one path. Every other type returns false, so confirm does
     * nothing for it.
     */
    private fun checkValid(): Boolean {
        if (addMemberType == 0) {
            if (ListUtil.isEmpty(selectedScopePath)) {
                toastMessage(getString(R.string.doc_add_member_no_allow_empty_tip))
                return false
            }
            return true
        }
        return false
    }

    /**
     * 添加成员
     */
    private fun addMemberAction() {
        // The request is built and filled on the main thread, and only the repository call runs on
        // Dispatchers.IO.
        this.repository = EditRoleViewsRepository(executors)
        val req = this.makeRequest()
        this.setParams(req)
        // lifecycleScope cancels this coroutine when the fragment's lifecycle ends. A result of 0
        // means success: it clears the shared selection, sets RESULT_OK and finishes the host
        // activity.
        lifecycleScope.launch(Dispatchers.Main) {
            if (addMemberType == 0) {
                val result = withContext(Dispatchers.IO) {
                    repository.authorizationToMember(req)
                }
                if (result == 0) {
                    toastMessage(getString(R.string.doc_auth_success))
                    SelectedContactList.clear()
                    lifecycleActivity?.setResult(Activity.RESULT_OK)
                    lifecycleActivity?.finish()
                } else {
                    toastMessage(getString(R.string.doc_ops_fail))
                }
            }
        }
    }

    private fun setParams(req: DocCommonReq) {
        // Params is a JSON string, for example {"role_id":"r1","scopes":["p1","p2"]}. role_id
        // comes from selectedDocRole, which confirm has already checked is not null.
        req.ops = "add"
        if (addMemberType == 0) {
            req.params = JSONObject().apply {
                put("role_id", selectedDocRole?.roleId?.id)
                put("scopes", JSONArray().apply {
                    selectedScopePath.forEach {
                        put(it)
                    }
                })
            }.toString()
        }
    }

    /**
     * The volume, owner and role fields always come from checkRole. itemId and parentId are added
     * only when checkRoleType is "CheckDocRole".
     */
    private fun makeRequest(): DocCommonReq {
        val builder = DocCommonReq.Builder(lifecycleActivity)
            .volumeId(checkRole.volumeId)
            .volumeType(checkRole.volumeType)
            .ownerCode(checkRole.ownerCode)
            .roleId(checkRole.role.roleId.id)
        if (checkRole.checkRoleType == "CheckDocRole") {
            return builder.itemId(checkRole.itemId).parentId(checkRole.parentId).build()
        }
        return builder.build()
    }

    /**
     * If no scope has this id, deleteScope is null, no path is removed and selectedScope is
     * unchanged. remove(path) drops only the first equal entry.
     */
    override fun onInternalItemDelete(id: String) {
        val deleteScope = selectedScope.find {
            it.id == id
        }
        if (selectedScopePath.contains(deleteScope?.path)) {
            selectedScopePath.remove(deleteScope?.path)
        }
        deleteScope?.let {
            selectedScope.remove(it)
        }
        viewAddMemberLayout.removeView(viewsMap[id])
        // The contact list drops the first entry with this id, while the scope list below drops
        // the last one.
        val selectedContact = SelectedContactList.getContactList()
        selectedContact.find {
            it.id == id
        }?.let {
            selectedContact.remove(it)
        }
        val selectedScope = SelectedContactList.getScopeList()
        selectedScope.findLast {
            it.id == id
        }?.let {
            selectedScope.remove(it)
        }
    }
}
