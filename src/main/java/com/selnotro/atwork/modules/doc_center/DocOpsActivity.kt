/*
 * Hosts the two document-space tabs, "my docs" and "share space and associate", which are used to
 * pick or move documents, and passes the launch extras to both. onCreate reads the move mode,
 * selection limit and extras first; the base activity then asks initFragments and getFragmentList
 * for the tab pages. Both fragments share one employee-lookup listener that sends queries to
 * EmployeeManager. Navigation into a directory goes out to DocDirActivity with request 10051.
 * Every activity result is forwarded to the share-space fragment.
 */
package com.selnotro.atwork.modules.doc_center

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.Employee.EmployeeAsyncNetService
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.manager.EmployeeManager
import com.prirator.REQUEST_CODE_DOC_DIR
import com.prirator.ui.inter.IEmployeeListListener
import com.prirator.ui.inter.IEmployeeQueryedListener
import com.prirator.ui.inter.OnStartActivity
import com.prirator.ui.protal.DocsCenterPortalBaseFragment
import com.prirator.ui.protal.MyDocsFragment
import com.prirator.ui.protal.ShareSpaceAndAssociateFragment

class DocOpsActivity : DocCenterBaseActivity() {
    /**
     * Tab pages in display order. onOrgSwitch walks this same list to tell each page about an
     * organization change.
     */
    private val fragmentList = arrayListOf<DocsCenterPortalBaseFragment>()

    /**
     * Kept in a field, not just in the list, so onActivityResult can forward results straight to
     * this page.
     */
    private lateinit var shareSpaceAndAssociateFragment: ShareSpaceAndAssociateFragment

    private var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // moveMode, maxSelectCount and bundle are all read by initFragments, so they are taken
        // from the intent before super.onCreate runs.
        bundle = intent.extras
        moveMode = intent.getIntExtra("INTENT_MOVE_MODE", 0)
        // The default of 9 applies only when the extra is absent. Launching through the companion
        // startActivity gives 9, while startActivityForResult without a maxCount writes -1, so
        // maxSelectCount becomes -1.
        maxSelectCount = intent.getIntExtra("INTENT_SELECT_MAX", 9)
        LogUtil.e("maxSelectCount $maxSelectCount")
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        ivTransferList?.visibility = View.INVISIBLE
        ivMore?.visibility = View.INVISIBLE
    }

    override fun initListener() {

    }

    override fun getActivityLayout() = R.layout.activity_doc_ops

    override fun getTabTitleList(): ArrayList<String> {
        val titleList = arrayListOf<String>()
        // Copies the string-array resource into a mutable ArrayList; map is used only for its side
        // effect.
        resources.getStringArray(R.array.name_doc_check_space_tab_title).map {
            titleList.add(it)
        }
        return titleList
    }

    override fun initFragments() {
        // A fragment asks for an employee by userId and orgCode, and the answer reaches its
        // IEmployeeQueryedListener only on success. If that listener is null, the result is
        // dropped.
        val listener = object : IEmployeeListListener {
            override fun OnEmployeeQuery(userId: String, orgCode: String, listener: IEmployeeQueryedListener?) {
                EmployeeManager.getInstance().queryEmp(this@DocOpsActivity, userId, orgCode, object : EmployeeAsyncNetService.QueryEmployeeInfoListener {
                    override fun onSuccess(employee: Employee) {
                        listener?.OnEmployeeQueryed(employee)
                    }

                    // A network failure delivers nothing back to the fragment.
                    override fun networkFail(errorCode: Int, errorMsg: String?) {

                    }
                })
            }
        }

        // Each navigation intent from this page is redirected to DocDirActivity and carries the
        // current selection limit. Its result comes back with request code REQUEST_CODE_DOC_DIR through
        // onActivityResult.
        shareSpaceAndAssociateFragment = ShareSpaceAndAssociateFragment(null, listener = listener, moveMode = moveMode, isSupportAi = isAiBeaconEnable, startListener = object : OnStartActivity {
            override fun onStartActivity(intent: Intent) {
                intent.setClass(baseContext, DocDirActivity::class.java)
                intent.putExtra("INTENT_SELECT_MAX", maxSelectCount)
                startActivityForResult(intent, REQUEST_CODE_DOC_DIR)
            }
        })
        // Both fragments get the same Bundle instance from the launch intent, including
        // INTENT_DOC_SAVE_MESSAGE when present.
        shareSpaceAndAssociateFragment.arguments = bundle

        val myDocsFragment = MyDocsFragment(null, listener = listener, moveMode = moveMode, isAiSupport = isAiBeaconEnable)
        myDocsFragment.arguments = bundle
        // My-docs is added first, so it is the first page.
        fragmentList.add(myDocsFragment)
        fragmentList.add(shareSpaceAndAssociateFragment)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFragmentList(): MutableList<Fragment> {
        // The unchecked cast returns the same list instance, so any change the caller makes also
        // changes fragmentList.
        return fragmentList as MutableList<Fragment>
    }

    /**
     * Sends currentSelectedOrgCode to every page so each can reload for that organization.
     */
    override fun onOrgSwitch() {
        fragmentList.forEach {
            it.onOrganizationSwitched(currentSelectedOrgCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is sent to the share-space page only.
        shareSpaceAndAssociateFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {
        /**
         * Does not set INTENT_SELECT_MAX, so the activity uses 9. The chat message is put in the
         * extras only when it is non-null.
         */
        fun startActivity(context: Context, chatPostMessage: ChatPostMessage?, moveMode: Int) {
            val intent = Intent(context, DocOpsActivity::class.java)
            intent.putExtra("INTENT_MOVE_MODE", moveMode)
            chatPostMessage?.let {
                intent.putExtra("INTENT_DOC_SAVE_MESSAGE", chatPostMessage)
            }
            context.startActivity(intent)
        }

        @JvmOverloads
        fun startActivityForResult(activity: Activity, requestCode: Int, moveMode: Int, maxCount: Int = -1) {
            val intent = Intent(activity, DocOpsActivity::class.java)
            intent.putExtra("INTENT_MOVE_MODE", moveMode)
            intent.putExtra("INTENT_SELECT_MAX", maxCount)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmOverloads
        fun startActivityForResult(fragment: Fragment, requestCode: Int, moveMode: Int, maxCount: Int = -1) {
            val intent = Intent(fragment.context, DocOpsActivity::class.java)
            intent.putExtra("INTENT_MOVE_MODE", moveMode)
            intent.putExtra("INTENT_SELECT_MAX", maxCount)
            fragment.startActivityForResult(intent, requestCode)
        }

    }
}
