/*
 * Binds the developer settings to CommonItemView rows and sends taps out through two
 * position-based listeners. Toggle settings show a switch whose state is read from
 * DevCommonShareInfo on every bind. Action settings make the whole row clickable. The host decides
 * what each position does, so it must index into the same list it passed in.
 */
package com.selnotro.atwork.modules.dev.adapter

import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.shared.dev.DevCommonShareInfo
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.dev.model.DevSetting

class DevSettingListAdapter(private val devSettingList: List<DevSetting>): BaseQuickAdapter<DevSetting, DevSettingListAdapter.DevSettingItemViewHolder>(devSettingList) {

    /**
     * Called with the row position when a row's switch is tapped; the host sets it, and it may
     * stay null.
     */
    var onClickItemSwitchBtnListener:OnClickItemSwitchBtnListener? = null
    /**
     * Called with the row position when an action row (IM speed log, clear message records, kill
     * process) is tapped.
     */
    var onClickItemCommonBtnListener: OnClickItemCommonBtnListener? = null


    /**
     * The switch listener is attached once per holder, but realPosition is read when the click
     * happens, so a recycled holder reports the row it shows now.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DevSettingItemViewHolder {
        val view = CommonItemView(mContext)
        val adapter = this

        return DevSettingItemViewHolder(view).apply {
            view.switchBtn.setOnClickNotPerformToggle { adapter.onClickItemSwitchBtnListener?.onClick(realPosition) }
        }
    }

    override fun convert(helper: DevSettingItemViewHolder, item: DevSetting) {
        // Only DORAEMON_KIT, LEAK_CANARY, WANGSU_SCE and OFFLINE_MESSAGES_ON_SESSION_STRATEGY show
        // a switch; all other items hide it, so a recycled row never keeps a switch from its last
        // item.
        when(item) {
            DevSetting.DORAEMON_KIT -> helper.devSettingListItemView.showSwitchButton(true)
            DevSetting.LEAK_CANARY -> helper.devSettingListItemView.showSwitchButton(true)
            DevSetting.WANGSU_SCE -> helper.devSettingListItemView.showSwitchButton(true)
            DevSetting.OFFLINE_MESSAGES_ON_SESSION_STRATEGY -> helper.devSettingListItemView.showSwitchButton(true)
            else -> helper.devSettingListItemView.showSwitchButton(false)
        }

        when(item) {
            // The checked state comes from the stored settings, not from the adapter, so after the
            // host changes a setting it must rebind the row to show the new state.
            DevSetting.DORAEMON_KIT -> helper.devSettingListItemView.switchBtn.setChecked(DevCommonShareInfo.isOpenDoraemonKit(AtworkApplicationLike.baseContext))
            DevSetting.LEAK_CANARY -> helper.devSettingListItemView.switchBtn.setChecked(DevCommonShareInfo.isOpenLeakCanary(AtworkApplicationLike.baseContext))
            DevSetting.WANGSU_SCE -> helper.devSettingListItemView.switchBtn.setChecked(DevCommonShareInfo.isOpenWangsuSce(AtworkApplicationLike.baseContext))
            DevSetting.OFFLINE_MESSAGES_ON_SESSION_STRATEGY -> helper.devSettingListItemView.switchBtn.setChecked(DevCommonShareInfo.isOpenOfflineMessageSessionStrategy(AtworkApplicationLike.baseContext))
            else -> {}
        }

        when(item) {
            DevSetting.DORAEMON_KIT -> helper.devSettingListItemView.setCommonName("DoraemonKit")
            DevSetting.LEAK_CANARY -> helper.devSettingListItemView.setCommonName("LeakCanary")
            DevSetting.WANGSU_SCE -> helper.devSettingListItemView.setCommonName("网速 SCE")
            DevSetting.OFFLINE_MESSAGES_ON_SESSION_STRATEGY -> helper.devSettingListItemView.setCommonName("按会话同步消息")
            DevSetting.SEND_MSG_LOG -> helper.devSettingListItemView.setCommonName("IM 速度")
            DevSetting.CLEAN_MESSAGE_RECORDS -> helper.devSettingListItemView.setCommonName("清除Message Records")
            DevSetting.KILL_PROCESS -> helper.devSettingListItemView.setCommonName("Kill Process")
            else -> {}
        }

        when(item) {
            // Clearing the listener for the other items keeps a recycled row from firing the
            // action of the item it showed before.
            DevSetting.SEND_MSG_LOG, DevSetting.CLEAN_MESSAGE_RECORDS, DevSetting.KILL_PROCESS -> {
                helper.devSettingListItemView.setOnClickListener {
                    onClickItemCommonBtnListener?.onClick(helper.realPosition)
                }
            }
            else -> helper.devSettingListItemView.setOnClickListener(null)
        }
    }
    class DevSettingItemViewHolder(view: View): BaseViewHolder(view){
        var devSettingListItemView: CommonItemView = view as CommonItemView
    }

}
