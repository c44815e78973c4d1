/*
 * Builds the docs center screen as a tabbed activity whose tabs are three portal fragments. All
 * three share one floating action button, one employee lookup callback and the AI beacon flag. The
 * activity also relays organization switches to every fragment and forwards returned activity
 * results to the share space fragment. The fab has to be looked up in initViews before
 * initFragments runs, because the fragments receive it at construction and reading an unset
 * lateinit property throws.
 */
package com.selnotro.atwork.modules.doc_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.Employee.EmployeeAsyncNetService
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.manager.EmployeeManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirator.REQUEST_CODE_DOC_DIR
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.ui.inter.OnStartActivity
import com.prirator.ui.protal.DocRecentAndFavoriteFragment
import com.prirator.ui.protal.DocsCenterPortalBaseFragment
import com.prirator.ui.protal.MyDocsFragment
import com.prirator.ui.protal.ShareSpaceAndAssociateFragment

class DocsCenterActivity : DocCenterBaseActivity() {

    companion object {

        /**
         * Launches with no extras, so the screen starts from its own defaults.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DocsCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var fab: FloatingActionButton

    private lateinit var shareSpaceAndAssociateFragment: ShareSpaceAndAssociateFragment

    /**
     * Order of insertion is the order getFragmentList hands back: recent/favorite, my docs, then
     * share space.
     */
    private val fragmentList = ArrayList<DocsCenterPortalBaseFragment>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun initViews() {
        fab = findViewById<FloatingActionButton>(R.id.fab_doc)
        ivMore?.visibility = View.VISIBLE
    }

    override fun initListener() {

    }

    private fun initDatas() {

    }

    override fun getTabTitleList(): ArrayList<String> {
        // Titles come from the string array in resource order, one entry per tab.
        val titles = resources.getStringArray(R.array.docs_tab_arrays)
        return arrayListOf<String>().apply {
            addAll(titles)
        }
    }

    override fun initFragments() {

        // A single callback object is passed to all three fragments, so every employee lookup goes
        // through EmployeeManager with this activity as context.
        val employeeListener = object : IEmployeeListListener{
            override fun OnEmployeeQuery(
                userId: String,
                orgCode: String,
                listener: IEmployeeQueryedListener?
            ) {

                EmployeeManager.getInstance().queryEmp(this@DocsCenterActivity, userId, orgCode, object : EmployeeAsyncNetService.QueryEmployeeInfoListener {
                    override fun onSuccess(employee: Employee) {
                      // Only a successful lookup reaches the caller, and the caller's listener may
                      // be null.
                      listener?.OnEmployeeQueryed(employee)
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String?) {
                    }
                })
            }
        }

        shareSpaceAndAssociateFragment =
            ShareSpaceAndAssociateFragment(fab, employeeListener, 0, isAiBeaconEnable, object : OnStartActivity{
                override fun onStartActivity(intent: Intent) {
                    // setClass replaces whatever target the fragment put on the intent, while
                    // keeping its extras.
                    intent.setClass(this@DocsCenterActivity.baseContext,DocDirActivity::class.java)
                    // the result is handed on to the share space fragment in onActivityResult
                    startActivityForResult(intent, REQUEST_CODE_DOC_DIR)
                }
            })


        DocRecentAndFavoriteFragment(fab, isAiBeaconEnable, employeeListener)
            .apply {
                this.setDocOpsListener(this@DocsCenterActivity)
                fragmentList.add(this)
            }

        MyDocsFragment(fab, employeeListener, 0, isAiBeaconEnable)
            .apply {
                this.setDocOpsListener(this@DocsCenterActivity)
                fragmentList.add(this)
            }

        // The share space fragment is built first because the result forwarding needs the field,
        // but it is added last, so it becomes the third entry.
        fragmentList.add(shareSpaceAndAssociateFragment)
    }



    @Suppress("UNCHECKED_CAST")
    override fun getFragmentList(): MutableList<Fragment> {
        return fragmentList as MutableList<Fragment>
    }



    override fun onOrgSwitch() {
        fragmentList.forEach {
            // Each fragment gets the same current org code, in list order.
            it.onOrganizationSwitched(currentSelectedOrgCode)
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_docs_center
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is passed on, not only the one used for DocDirActivity.
        shareSpaceAndAssociateFragment.onActivityResult(requestCode, resultCode, data)
    }
}
