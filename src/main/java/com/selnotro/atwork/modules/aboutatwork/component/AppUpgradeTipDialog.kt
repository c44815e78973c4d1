/*
 * Shows an upgrade prompt built from the fragment arguments FORCE, CONTENT, VERSION_NAME and
 * BUILDNO. onViewCreated reads FORCE first, because both whether the dialog can be cancelled and
 * whether the dismiss icon shows depend on it. It then finds the views, fills in the text and
 * wires the clicks. The bright button asks for storage permissions and, once they are granted,
 * opens AppUpgradeActivity. The dead icon exits the app on a forced update, and otherwise records
 * the skipped version and dismisses the dialog.
 */
package com.selnotro.atwork.modules.aboutatwork.component

import android.Manifest
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertInterface
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.manager.WorkplusUpdateManager
import com.selnotro.atwork.modules.aboutatwork.activity.AppUpgradeActivity
import com.selnotro.atwork.utils.AtworkUtil
import com.yanzhenjie.permission.AndPermission

class AppUpgradeTipDialog: DialogFragment(), AtworkAlertInterface {

    /**
     * Set from the FORCE argument; when true, back and outside taps cannot dismiss the dialog and
     * the dead icon exits the app.
     */
    private var force = false;

    private lateinit var tvContent: TextView
    private lateinit var tvUpdateVersion: TextView
    private lateinit var tvDeadColor: ImageView
    private lateinit var tvBrightColor: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_app_upgrade, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast to Boolean throws if the argument is missing, so callers must always supply
        // FORCE.
        force = arguments?.get("FORCE") as Boolean

        isCancelable = !force
        initView(view)
        initData()
        initListener()

        // Lets the content text scroll when it is longer than its view.
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initView(view: View) {
        tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvUpdateVersion = view.findViewById<TextView>(R.id.tv_update_version)
        tvDeadColor = view.findViewById<ImageView>(R.id.tv_dead_color)
        tvBrightColor = view.findViewById<TextView>(R.id.tv_bright_color)
    }

    private fun initData() {
        tvContent.text = arguments?.get("CONTENT") as String
        tvUpdateVersion.text = arguments?.get("VERSION_NAME") as String
        // a forced update offers no way to dismiss the tip
        tvDeadColor.visibility = if (force) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        tvBrightColor.setOnClickListener {
            AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted {
                    // BUILDNO must be supplied as an Int, and the force flag is passed on under
                    // intent_force_updated.
                    val intent = AppUpgradeActivity.getIntent(context, arguments?.get("BUILDNO") as Int)
                    intent.putExtra("intent_force_updated", arguments?.get("FORCE") as Boolean)
                    context?.startActivity(intent);
                    dismiss()
                }
                .onDenied {
                    // On denial the dialog stays open and the user is pointed to the permission
                    // settings.
                    AtworkUtil.popAuthSettingAlert(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }.start()
        }

        tvDeadColor.setOnClickListener {
            if (force) {
                AtworkApplicationLike.exitAll(context, false)
            } else {
                // Saves the newest version code as cancelled, then refreshes the floating tip
                // state before closing.
                CommonShareInfo.setCancelUpdateVersionCode(requireContext(), CommonShareInfo.getNewVersionCode(requireContext()))
                WorkplusUpdateManager.setTipFloatStatusAndRefresh(true)
                dismiss()
            }
        }
    }
}
