/*
 * Shows the face recognition settings as a list of CommonItemView rows. Each holder gets a switch
 * click handler once, at creation, and convert rebinds the switch visibility, checked state and
 * title for its item. Only the face login row shows a switch, checked from loginUser's
 * mCloudAuthEnabled, so loginUser has to be set before the rows bind. Switch clicks are passed to
 * onclickSwitch with the row's adapter position.
 */
package com.selnotro.atwork.modules.biometricAuthentication.adapter

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.biometricAuthentication.model.FaceBioSetting
import com.selnotro.atwork.modules.common.component.CommonItemView

class FaceBioSettingListAdapter(private val bioAuthSettingList: List<FaceBioSetting>)
    : BaseQuickAdapter<FaceBioSetting, FaceBioSettingItemViewHolder>(bioAuthSettingList) {

    /**
     * While this is null, the face login switch shows as unchecked.
     */
    var loginUser: User? = null
    /**
     * Called with the row view and its position when a switch is clicked; while it is null, clicks
     * are ignored.
     */
    var onclickSwitch : ((view: CommonItemView, position: Int) -> Unit)? = null

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): FaceBioSettingItemViewHolder {
        val view: CommonItemView = CommonItemView(mContext)
        val holder: FaceBioSettingItemViewHolder = FaceBioSettingItemViewHolder(view)
        // the switch does not toggle itself on click; the callback handles the change
        view.switchBtn.setOnClickNotPerformToggle {
            // Read at click time so that a recycled holder reports the row it currently shows.
            val realPosition = holder.realPosition

            onclickSwitch?.invoke(view, realPosition)
        }
        return holder

    }

    override fun convert(helper: FaceBioSettingItemViewHolder, item: FaceBioSetting) {
        helper.run {
            when(item){
                FaceBioSetting.FACE_LOGIN -> {
                    bioAuthListItemView.showSwitchButton(true)
                    bioAuthListItemView.switchBtn.setChecked( loginUser?.mCloudAuthEnabled ?: false)
                }
                else -> bioAuthListItemView.showSwitchButton(false)
            }
            refreshItemShowText(helper, item)
        }
    }

    private fun refreshItemShowText(helper: FaceBioSettingItemViewHolder?, item: FaceBioSetting){
        helper?.run {
            when(item){
                FaceBioSetting.FACE_LOGIN -> bioAuthListItemView.setCommonName(mContext.getString(R.string.bio_face_title))
                FaceBioSetting.CHANGE_FACE_NEGATIVE -> bioAuthListItemView.setCommonName(mContext.getString(R.string.change_face_negative))
                FaceBioSetting.EXPERIENCE_FACE -> bioAuthListItemView.setCommonName(mContext.getString(R.string.experience_face))
                else -> {}
            }
        }
    }
}
