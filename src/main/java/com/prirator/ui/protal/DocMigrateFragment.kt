/*
 * Lets the user pick an organization and start a document migration for it on the server. The host
 * supplies the organization list and an IEmployeeListListener. Tapping the start button first asks
 * the listener to find the logged-in user's employee record in the chosen organization. The
 * migrate request then goes out on a background network executor, and every toast or finish is
 * posted back to the main-thread executor. The adapter's currentOrg is the shared state: row
 * clicks set it, and the request reads it.
 */
package com.prirator.ui.protal

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.prirator.DocExecutors
import com.prirator.R
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.databinding.FragmentDocMigrateBinding
import com.prirator.ui.DocsCenterBaseFragment
import com.prirator.ui.common.CommonOrgListAdapter
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.utli.showErrorToast
import com.prirator.utli.showNoAuthToast
import com.prirator.utli.toastMessage
import org.json.JSONObject

class DocMigrateFragment(val orgList: ArrayList<Organization>, val listener: IEmployeeListListener)  : DocsCenterBaseFragment(R.layout.fragment_doc_migrate)  {

    val binding: FragmentDocMigrateBinding by binding(FragmentDocMigrateBinding::bind)
    /**
     * The docs center's shared executor set: a screen opened again adds no threads, and work
     * that a reply starts after the screen closed still finds its pool running.
     */
    private val executors = DocExecutors.getInstance()
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView


    private lateinit var rvOrgList : RecyclerView

    private lateinit var tvMigrate: TextView



    private var adapter: CommonOrgListAdapter? = null
    /**
     * The order matters: the views must be bound before initData touches rvOrgList, and the
     * adapter must exist before initListener wires row clicks on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initData()
        initListener()
    }
    private fun initViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack.setImageResource(R.mipmap.icon_back)
        tvTitle.text = getString(R.string.docs_center)

        rvOrgList = view.findViewById(R.id.rv_org_list)
        tvMigrate = view.findViewById(R.id.tv_start_doc_migrate)
    }

    private fun initData(){
        // When this customer check passes, no adapter is created, so the list stays empty and row
        // clicks are never wired.
        if(CustomerHelper.isRfchina(context)){
            return
        }
        adapter = CommonOrgListAdapter(orgList)
        // The first organization is selected by default; with none stored, none is.
        adapter?.currentOrg = orgList.firstOrNull()
        rvOrgList.adapter = adapter
    }

    private fun initListener(){
        ivBack.setOnClickListener {
            lifecycleActivity?.finish()
        }

        // A click only moves the selection. The whole list is refreshed so the old and new
        // selected rows both redraw.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.adapter?.currentOrg = orgList[position]
            this.adapter?.notifyDataSetChanged()
        }

        tvMigrate.setOnClickListener {
            // with no organization there is nowhere to move the docs
            if (null != adapter && null == adapter?.currentOrg) return@setOnClickListener

            val userId = LoginUserInfo.getInstance().getLoginUserId(lifecycleActivity)
            val orgCode = adapter?.currentOrg?.mOrgCode
            // The employee lookup is left to the host's listener, and its callback may arrive on
            // any thread. For that reason every UI step below goes through the executors.
            listener.OnEmployeeQuery(userId!!, getMigrateOrgId(), object : IEmployeeQueryedListener {
                override fun OnEmployeeQueryed(employee: Employee?) {
                    if(employee == null){
                        // A missing employee stops the flow with a toast and sends no request.
                        executors.mainThread().execute {
                            toastMessage("无法找到雇员，请稍后重试")
                        }
                        return
                    }
                    executors.networkIO().execute {

                        val jsonObject = JSONObject()
                        // Certain customer builds send a fixed owner_code, and all others send the
                        // selected organization's mOrgCode.
                        jsonObject.put("owner_code", if (CustomerHelper.isRfChinaRelease(context)) {
                            "1df94799-fd32-49c3-b6d1-f7c9eb6caf49"//生产环境
                        }else if(CustomerHelper.isRfChinaTest(context)){
                            "f3ae8873-49ed-4d21-97f5-cd33d64cc7bd"//test环境
                        }
                        else{
                            orgCode
                        })
                        // The employee id is sent as the volume id, and the JSON travels as the
                        // params string.
                        val params = DocCommonReq.Builder(lifecycleActivity).volumeId(employee.id).params(jsonObject.toString()).build()
                        val result = DocsApiService.getInstance().docMigrate(params)
                        if (result.isNetSuccess) {
                            val status = NetWorkHttpResultHelper.getResultStatus(result.result)
                            // A status of 0 means success: it shows the success toast, closes the
                            // activity, and returns early so the error toast below is skipped.
                            if (status == 0) {
                                executors.mainThread().execute {
                                    val message = context?.getString(R.string.doc_migrate_success) ?: return@execute
                                    toastMessage(message)
                                    lifecycleActivity?.finish()
                                }
                                return@execute
                            }

                            executors.mainThread().execute {
                                showErrorToast(status)
                            }


                        } else {
                            // Any network-level failure is reported as a no-permission toast,
                            // whatever the actual cause.
                            executors.mainThread().execute {
                                showNoAuthToast()
                            }
                        }
                    }
                }

            })
        }
    }

    private fun getMigrateOrgId(): String{
        // This mirrors the owner_code choice, with the test build checked before release. It falls
        // back to the selected organization's code.
        return if (CustomerHelper.isRfChinaTest(context)) {
            "f3ae8873-49ed-4d21-97f5-cd33d64cc7bd"//test环境
        } else if (CustomerHelper.isRfChinaRelease(context)) {
            "1df94799-fd32-49c3-b6d1-f7c9eb6caf49"//生产环境
        }else{
            adapter?.currentOrg!!.mOrgCode
        }
    }

}
