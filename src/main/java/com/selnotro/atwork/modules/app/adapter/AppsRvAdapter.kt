/*
 * Binds a grouped app list where a GroupAppItem of type 1 becomes an AppGroupItemView and any
 * other type becomes an AppGroupTitleView. The shared map mGroupAppItemStatus keeps, per title,
 * whether a group is expanded. refreshGroupAppList seeds that map, title rows set their arrow from
 * it, and item rows show or hide by it. A title row marked showSwitch also gets a switch that
 * flips the stored my-apps preference and triggers an app refresh.
 */
package com.selnotro.atwork.modules.app.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher
import com.selnotro.atwork.infrastructure.model.app.GroupAppItem
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.modules.app.component.AppGroupItemView
import com.selnotro.atwork.modules.app.component.AppGroupTitleView
import com.selnotro.atwork.modules.app.inter.AppRemoveListener
import com.w6s.analyticslib.AnalyticsManager

class AppsRvAdapter(
        val activity: Activity,
        val datas: ArrayList<GroupAppItem>
) : BaseQuickAdapter<GroupAppItem, BaseViewHolder>(-1, datas) {

    /**
     * Passed to every item row in convert. Changing it does not alter rows already bound until
     * they are bound again, since no refresh is issued here.
     */
    private var removeAble: Boolean = false

    //item展开/隐藏状态记录
    var mGroupAppItemStatus = HashMap<String, Boolean>()

    private var appRemoveListener: AppRemoveListener? = null


    override fun getItemId(position: Int): Long {
        // Ids come from the title's hash, so a group keeps its id when the list is rebuilt. Rows
        // with equal titles share an id, and a position with no item, such as a header, falls back
        // to its position.
        return getItemOrNull(position - headerLayoutCount)?.title?.hashCode()?.toLong()
                ?: position.toLong()
    }

    override fun getDefItemViewType(position: Int): Int {
        val item: GroupAppItem = getItem(position - headerLayoutCount)
        return item.type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // No layout is inflated here. The view type, taken from item.type, picks a view built in
        // code: 1 gives an item row and any other value gives a title row.
        val view = if (viewType == 1) AppGroupItemView(activity) else AppGroupTitleView(activity)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: GroupAppItem) {
        val itemView: View = holder.itemView
        if (itemView is AppGroupTitleView) {
            itemView.refreshTitle(item.title)
            itemView.handleTvEditVisible(View.GONE)

            // The arrow is set only when the title already has an entry. An unknown title leaves
            // the recycled view's arrow as it was.
            mGroupAppItemStatus[itemView.title]?.run { itemView.setAppArrowImg(this) }
            if (item.showSwitch) {
                itemView.vSwitcher.visibility = View.VISIBLE
                itemView.mScIndex.visibility = View.VISIBLE
                PersonalShareInfo.getInstance().isShowMyApps(activity).run {
                    itemView.refreshTitle(activity.getString(if (this) R.string.common_apps else R.string.admin_add_card_name_app_common))
                    itemView.mScIndex.isChecked = this
                    itemView.vNoData.visibility = if (item.showNoData) View.VISIBLE else View.GONE

                    itemView.mScIndex.setOnClickNotPerformToggle {
                        PersonalShareInfo.getInstance().run {
                            val showMyApps = isShowMyApps(activity)
                            setShowMyApps(activity, !showMyApps)
                            AnalyticsManager.INSTANCE.traceScreen("app", if (showMyApps) "switchToMyApp" else "switchToCommonApp")
                            (itemView as AppGroupTitleView).mScIndex.isChecked = showMyApps
                        }
                        AppEventDispatcher.dispatchAndRefreshAppHeavily()
                    }
                }
            } else {
                itemView.hideSwitcher()
            }
        }
        if (itemView is AppGroupItemView) {
            itemView.setAppRemoveListener(appRemoveListener)
            itemView.refreshView(item, removeAble, true, true)
            // A missing entry counts as collapsed. For example, a newly refreshed group titled
            // "Office" is seeded as true, so item rows with that title show.
            itemView.handleDisplay(mGroupAppItemStatus[item.title] == true)
        }
    }

    fun setAppRemoveListener(appRemoveListener: AppRemoveListener?) {
        this.appRemoveListener = appRemoveListener
    }

    fun setRemoveAble(removeAble: Boolean) {
        this.removeAble = removeAble
    }

    /**
     * 更新数据源
     * @param groupAppItems datas
     */
    fun refreshGroupAppList(groupAppItems: ArrayList<GroupAppItem>) {
        // datas is the list the base adapter holds, so it is refilled in place. The status map is
        // seeded before the notify so that the first bind already sees it.
        datas.clear()
        datas.addAll(groupAppItems)
        checkGroupAppItemStatus(datas)
        notifyDataSetChanged()
    }


    private fun getPaddingLength(): Int {
        val width = ScreenUtils.getScreenWidth(AtworkApplicationLike.baseContext) - DensityUtil.dip2px(82f) * 4

        return width / 5
    }

    /**
     * 检查item状态
     */
    private fun checkGroupAppItemStatus(groupAppItems: List<GroupAppItem>) {
        if (groupAppItems.isEmpty()) {
            return
        }
        for (i in groupAppItems.indices) {
            // Only group titles (type 0) not yet in the map are marked expanded, so an expand or
            // collapse state already set survives later refreshes.
            if (groupAppItems[i].type == 0
                    && !mGroupAppItemStatus.containsKey(groupAppItems[i].title)) {
                mGroupAppItemStatus[groupAppItems[i].title] = true
            }
        }
    }
}
