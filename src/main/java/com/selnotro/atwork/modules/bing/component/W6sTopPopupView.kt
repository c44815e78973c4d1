/*
 * Builds and shows a top popup from a TopPopupShower. onShow inflates a fresh layout, stores its
 * views in lateinit fields, and opens it through W6sTopPopupDialog. It then fills in the icon,
 * title, content, summaries, button texts and the sender's name and avatar. An app-type shower
 * takes its sender from the local app found by shower.id. Any other shower uses its own username
 * and avatar. setOnFloatBtnListener must come after onShow, because the button fields are assigned
 * only there.
 */
package com.selnotro.atwork.modules.bing.component

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.workplus.ui.component.dialog.W6sTopPopupDialog
import com.velbevan.workplus.ui.component.dialog.inter.OnTopFlowBtnClickListener
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.utils.AppIconHelper
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp
import com.w6s.module.interModel.TopPopupShower

class W6sTopPopupView(val context: Context) {


    //提示类型
    private lateinit var ivFloatIcon: ImageView
    private lateinit var tvTitleLabel: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvSummary1: TextView
    private lateinit var tvSummary2: TextView
    private lateinit var tvFloatLeftBtn: TextView
    private lateinit var tvFloatRightBtn: TextView


    //用户头像
    private lateinit var ivUserAvatar: ImageView
    private lateinit var tvUserName: TextView

    /**
     * Assigned only in onShow; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
        private set

    fun onShow(shower: TopPopupShower) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.view_top_float, null)
        ivFloatIcon = view.findViewById(R.id.ivFloatIcon)

        tvTitleLabel = view.findViewById(R.id.tvTitleLabel)
        tvContent = view.findViewById(R.id.tvContent)
        tvSummary1 = view.findViewById(R.id.tvSummary1)
        tvSummary2 = view.findViewById(R.id.tvSummary2)

        tvFloatLeftBtn = view.findViewById(R.id.tvFloatLeftBtn)
        tvFloatRightBtn = view.findViewById(R.id.tvFloatRightBtn)

        tvUserName = view.findViewById(R.id.tvUsername)
        ivUserAvatar = view.findViewById(R.id.ivUserAvatar)

        //初始化dialog
        dialog = W6sTopPopupDialog.showTopDialog(context, view)
        // Neither the back key nor a touch outside closes the popup, so it stays until code
        // dismisses the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        //设置内容信息
        ivFloatIcon.setImageResource(shower.showerIconRes)
        tvTitleLabel.text = shower.showerTitle
        // Empty content hides the line. A new view is inflated on every onShow, so hiding it once
        // does not carry over to later calls.
        if (shower.showerContent.isEmpty()) {
            tvContent.visibility = View.GONE
        }

        tvContent.text = shower.showerContent
        tvSummary1.visibility = View.GONE
        // Both summary lines share one test and show if either summary has text. With summary1 "a"
        // and summary2 "", both are visible and the second is blank.
        tvSummary1.visibility = if (!isSummaryEmpty(shower)) View.VISIBLE else View.GONE
        tvSummary1.text = shower.showerSummary1
        tvSummary2.visibility = View.GONE
        tvSummary2.visibility = if (!isSummaryEmpty(shower)) View.VISIBLE else View.GONE
        tvSummary2.text = shower.showerSummary2
        tvFloatLeftBtn.text = shower.showerLeftBtnText
        tvFloatRightBtn.text = shower.showerRightBtnText

        //设置用户头像
        if (shower.isAppType) {
            // If no local app matches shower.id, the block is skipped and the name and avatar keep
            // their layout defaults.
            AppManager.getInstance().queryAppLocalSync(shower.id)?.let {
                // The icon and localized title come from mainBundle when it is present, otherwise
                // from the app itself.
                if (it.mainBundle != null) {
                    AppIconHelper.setAppIcon(ctxApp, it.mainBundle, ivUserAvatar, true)
                    tvUserName.text = it.mainBundle?.getTitleI18n(ctxApp)
                } else {
                    AppIconHelper.setAppIcon(ctxApp, it, ivUserAvatar, true)
                    tvUserName.text = it.getTitleI18n(ctxApp)
                }
            }
        } else {
            tvUserName.text = shower.username
            AvatarHelper.setUserAvatarById(
                ivUserAvatar,
                shower.userAvatar,
                shower.domainId,
                false,
                false
            )
        }

    }

    /**
     * Throws if called before onShow, since the button fields are still unassigned. A null
     * listener leaves both buttons with handlers that do nothing. The buttons do not close the
     * dialog.
     */
    fun setOnFloatBtnListener(listener: OnTopFlowBtnClickListener?) {
        tvFloatLeftBtn.setOnClickListener { listener?.onLeftBtnClicked() }
        tvFloatRightBtn.setOnClickListener { listener?.onRightBtnClicked() }
    }

    /**
     * True only when both summaries are null or empty.
     */
    private fun isSummaryEmpty(shower: TopPopupShower): Boolean {
        return TextUtils.isEmpty(shower.showerSummary1) && TextUtils.isEmpty(shower.showerSummary2)
    }

}
