/*
 * Binds emblem and portrait state to views, opens the emblem dialogs and runs the button that
 * fetches an emblem, all as top-level helpers called from fragments and list views. Visibility
 * decisions combine domain-wide switches from DomainSettingsManager with where the view is shown
 * (EmblemShowerSource) and whether an icon id is present. Images are loaded by avatar id through
 * AvatarHelper. Wear toggles and dialogs hand work to MyEmblemVM or EmblemManager, which report
 * back asynchronously, so the callbacks here only react to results they receive.
 */
package com.selnotro.atwork.modules.emblem.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.emblem.component.EmblemDetailDialog
import com.selnotro.atwork.modules.emblem.component.EmblemGainDialog
import com.selnotro.atwork.modules.emblem.inter.OnEmblemShowItemCallback
import com.selnotro.atwork.modules.emblem.model.EmblemShowerSource
import com.selnotro.atwork.modules.emblem.vm.MyEmblemVM
import com.selnotro.atwork.modules.ics.utils.openCommonWebView
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.w6s.getCtxApp
import com.w6s.module.emblem.EmblemBtnSettings
import com.w6s.module.emblem.EmblemDetail
import com.w6s.module.emblem.EmblemShowItem

/**
 * Hides the button when emblems are disabled for the whole domain or the profile is not the
 * viewer's own, so nobody can change another user's worn emblem. Otherwise the label, text colour
 * and background all follow item.isEmblemWear: a worn emblem shows the cancel text on the red
 * shape, and an unworn one shows the wear text on the secondary shape.
 */
fun changeEmblemWearStatus(myEmblemVM: MyEmblemVM, item: EmblemShowItem, tvOpsBtn: TextView, isYou: Boolean) {
    if (DomainSettingsManager.getInstance().isEmblemAllDisabled || !isYou) {
        tvOpsBtn.visibility = View.GONE
        return
    }

    tvOpsBtn.text = getAppContext().getString(if (item.isEmblemWear) R.string.emblem_cancel_wear else R.string.emblem_wear)
    tvOpsBtn.setTextColor(ContextCompat.getColor(getAppContext(), if (item.isEmblemWear) R.color.skin_color_ff3535 else R.color.skin_secondary))
    tvOpsBtn.setBackgroundResource(if (item.isEmblemWear) R.drawable.skin_shape_emblem_ff3535 else R.drawable.skin_shape_emblem_secondary)
    // isEmblemWear is read when the click happens rather than when the button is bound, so the
    // request asks for the opposite of the item's current state, removing it if worn and wearing
    // it if not. The "1" argument sets this call apart from the portrait call, which passes "2".
    tvOpsBtn.setOnClickListener {
        val opsType = if (item.isEmblemWear) "emblem_remove" else "emblem_wear"

        myEmblemVM.shouldWearEmblemUrl(item, opsType, "1")
    }
}

/**
 * Works like changeEmblemWearStatus but uses the portrait flags: isPortraitAllDisabled hides the
 * button, isPortraitWear picks the style, and the click sends "portrait_remove" or "portrait_wear"
 * with "2" to the same view-model method.
 */
fun changePortraitWearStatus(myEmblemVM: MyEmblemVM, item: EmblemShowItem, tvOpsBtn: TextView, isYou: Boolean) {
    if (DomainSettingsManager.getInstance().isPortraitAllDisabled || !isYou) {
        tvOpsBtn.visibility = View.GONE
        return
    }

    tvOpsBtn.text = getAppContext().getString(if (item.isPortraitWear) R.string.emblem_cancel_wear else R.string.portrait_wear)
    tvOpsBtn.setTextColor(ContextCompat.getColor(getAppContext(), if (item.isPortraitWear) R.color.skin_color_ff3535 else R.color.white))
    tvOpsBtn.setBackgroundResource(if (item.isPortraitWear) R.drawable.skin_shape_emblem_ff3535 else R.drawable.skin_shape_bing_detail_bg)
    tvOpsBtn.setOnClickListener {
        val opsType = if (item.isPortraitWear) "portrait_remove" else "portrait_wear"

        myEmblemVM.shouldWearEmblemUrl(item, opsType, "2")
    }
}

/**
 * A portrait is shown only when the user has a non-empty emblemPortrait and the per-place setting
 * for this source allows it. For example, ChatList with portraitInChatList false gives GONE even
 * when a portrait id exists. Me and MyAccount both read portraitInMyAccount, and sources not
 * listed here depend only on the id.
 */
fun showUserPortrait(source: EmblemShowerSource, user: User, ivPortrait: ImageView?) {
    val showPortrait = user.emblemPortrait.isNotEmpty()

    ivPortrait?.visibility = when(source) {
        EmblemShowerSource.Me -> {
            if (DomainSettingsManager.getInstance().emblemSettings.portraitInMyAccount && showPortrait) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.ChatList -> {
            if (DomainSettingsManager.getInstance().emblemSettings.portraitInChatList && showPortrait) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.DiscussionChat -> {
            if (DomainSettingsManager.getInstance().emblemSettings.portraitInDiscussion && showPortrait) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.MyAccount -> {
            if (DomainSettingsManager.getInstance().emblemSettings.portraitInMyAccount && showPortrait) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.TitleBar -> {
            if (DomainSettingsManager.getInstance().emblemSettings.portraitInTitleBar && showPortrait) View.VISIBLE else View.GONE
        }
        else -> {
            if (showPortrait) View.VISIBLE else View.GONE
        }
    }

    // The image is loaded only when an id exists, so a view hidden for lack of a portrait gets no
    // load call. A view hidden by a setting while an id exists is still loaded.
    if (showPortrait) {
        AvatarHelper.setAppAvatarByAvaId(ivPortrait, user.emblemPortrait, false, false)
    }
}

/**
 * Visibility follows only the id (GONE for null or empty). The load call runs in both cases.
 */
fun showPortraitById(portraitId: String?, ivPortrait: ImageView?) {
    ivPortrait?.visibility = if (portraitId.isNullOrEmpty()) View.GONE else View.VISIBLE

    AvatarHelper.setAppAvatarByAvaId(ivPortrait, portraitId, false, false)
}

/**
 * Loads the image without changing visibility, so the caller decides whether the view is shown.
 */
fun showPreviewPortrait(portraitId: String?, ivPortrait: ImageView?) {
    AvatarHelper.setAppAvatarByAvaId(ivPortrait, portraitId, false, false)
}

/**
 * No source setting applies to the large emblem: it shows whenever an id is present and loads only
 * in that case.
 */
fun showLargeEmblem(largeEmblemIconId: String?, ivEmblem: ImageView?) {
    ivEmblem?.visibility = if (largeEmblemIconId.isNullOrEmpty()) View.GONE else View.VISIBLE

    if (!largeEmblemIconId.isNullOrEmpty()) {
        AvatarHelper.setAppAvatarByAvaId(ivEmblem, largeEmblemIconId, false, false)
    }
}

/**
 * The same gating as showUserPortrait, using the emblemIn* settings and a non-empty small icon id;
 * Me and MyAccount share emblemInMyAccount.
 */
fun showSmallEmblem(source: EmblemShowerSource, smallEmblemIconId: String?, ivEmblem: ImageView?) {
    val showEmblem = !smallEmblemIconId.isNullOrEmpty()

    ivEmblem?.visibility = when(source) {
        EmblemShowerSource.Me -> {
            if (DomainSettingsManager.getInstance().emblemSettings.emblemInMyAccount && showEmblem) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.ChatList -> {
            if (DomainSettingsManager.getInstance().emblemSettings.emblemInChatList && showEmblem) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.DiscussionChat -> {
            if (DomainSettingsManager.getInstance().emblemSettings.emblemInDiscussion && showEmblem) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.MyAccount -> {
            if (DomainSettingsManager.getInstance().emblemSettings.emblemInMyAccount && showEmblem) View.VISIBLE else View.GONE
        }
        EmblemShowerSource.TitleBar -> {
            if (DomainSettingsManager.getInstance().emblemSettings.emblemInTitleBar && showEmblem) View.VISIBLE else View.GONE
        }
        else -> {
            if (showEmblem) View.VISIBLE else View.GONE
        }
    }

    if (showEmblem) {
        AvatarHelper.setAppAvatarByAvaId(ivEmblem, smallEmblemIconId, false, false)
    }
}

/**
 * A repeat call inside the throttle window passed as 2000 returns at once, so quick double taps
 * cannot stack two detail dialogs.
 */
fun showEmblemDetailDialog(fragment: Fragment, emblemId: String, userId: String?) {
    if (CommonUtil.isFastTrigger(2000)) {
        return
    }

    AtworkUtil.hideInput(fragment.activity)

    // When userId is null the detail is fetched for the logged-in user, but the dialog still
    // receives the original userId, which may be null. Passing viewLifecycleOwner ties the request
    // to the fragment's view.
    EmblemManager.instance.getEmblemDetail(fragment.viewLifecycleOwner, userId?: LoginUserInfo.getInstance().getLoginUserId(getCtxApp()), emblemId, object : OnEmblemShowItemCallback {
        override fun onShowItemCallback(showItem: EmblemShowItem) {
            // The dialog opens only when the result is an EmblemDetail; a null or other
            // EmblemShowItem is ignored without any message.
            if (showItem is EmblemDetail) {
                val emblemDetailDialog = EmblemDetailDialog(userId, showItem)
                emblemDetailDialog.isCancelable = true
                emblemDetailDialog.show(fragment.childFragmentManager, "EMBLEM_DETAIL")
            }
        }
    })
}

/**
 * Unlike the detail dialog, this has no fast-trigger guard and always fetches for the logged-in
 * user.
 */
fun showEmblemGainDialog(fragment: Fragment, emblemId: String) {
    AtworkUtil.hideInput(fragment.activity)

    EmblemManager.instance.getEmblemDetail(fragment.viewLifecycleOwner, LoginUserInfo.getInstance().getLoginUserId(getCtxApp()), emblemId, object : OnEmblemShowItemCallback {
        override fun onShowItemCallback(showItem: EmblemShowItem) {
            if (showItem is EmblemDetail) {
                val emblemGainDialog = EmblemGainDialog(showItem)
                emblemGainDialog.isCancelable = true
                emblemGainDialog.show(fragment.childFragmentManager, "EMBLEM_GAIN")
            }
        }
    })
}

/**
 * Styles one tab of the emblem/portrait switch. The active tab gets the secondary colour and an
 * accent bottom line. The inactive one gets grey text and a transparent line, so its height stays
 * the same as the active tab's.
 */
fun changeEmblemPortraitSwitch(isShowEmblem: Boolean, tvSwitch: TextView) {
    tvSwitch.setTextColor(ContextCompat.getColor(getAppContext(), if (isShowEmblem) R.color.skin_secondary else R.color.color_666B71))

    tvSwitch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, if (isShowEmblem) ContextCompat.getDrawable(getAppContext(), R.drawable.line_indicator_accent0) else ContextCompat.getDrawable(getAppContext(), R.drawable.line_indicator_transparent))
}

/**
 * Shown only when the settings enable the button, with the label text taken from them. On click,
 * the app path is checked before the link path, and when neither flag is set a click does nothing.
 */
fun showFetchEmblemBtnStatus(fragmentActivity: FragmentActivity, emblemBtnSettings: EmblemBtnSettings, tvOpsBtn: TextView) {
    tvOpsBtn.visibility = if (emblemBtnSettings.enable) View.VISIBLE else View.GONE
    tvOpsBtn.text = emblemBtnSettings.getShowBtnText()
    tvOpsBtn.setTextColor(ContextCompat.getColor(getAppContext(), R.color.white))
    tvOpsBtn.setBackgroundResource(R.drawable.skin_shape_bing_detail_bg)
    tvOpsBtn.setOnClickListener {
        if (emblemBtnSettings.isFetchFromApp()) {

            AppManager.getInstance().queryApp(getAppContext(), emblemBtnSettings.appId, emblemBtnSettings.orgId, object : AppManager.GetAppFromMultiListener {
                override fun onSuccess(app: App) {
                    // An app returned with no bundles cannot be opened, so an alert with a single
                    // button is shown that only closes itself. Otherwise the main bundle is opened
                    // through the same handler that search results use.
                    if (app.mBundles.isEmpty()) {
                        val dialog = AtworkAlertDialog(fragmentActivity)
                        dialog.hideTitle()
                        dialog.hideDeadBtn()
                            .setContent(getCtxApp().getString(R.string.App_205111, ""))
                            .setClickBrightColorListener {
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        SearchHelper.handleSearchResultCommonClick(fragmentActivity, "", app.mainBundle,
                                SearchAction.DEFAULT, null)
                    }
                }

                // Two specific error codes each show a toast with their matching string and stop
                // there. Every other code goes to ErrorHandleUtil.
                override fun networkFail(errorCode: Int, errorMsg: String) {
                    if (errorCode == 205111) {
                        AtworkToast.showToast(getCtxApp().getString(R.string.App_205111, " "))
                        return
                    }
                    if (errorCode == 202102) {
                        AtworkToast.showToast(getCtxApp().getString(R.string.App_202102, " "))
                        return
                    }

                    ErrorHandleUtil.handleError(errorCode, errorMsg)
                    AtworkAlertDialog(fragmentActivity).hideDeadBtn().setContent(R.string.not_install_any_apps).show()
                }

            })
        } else if (emblemBtnSettings.isFetchFromLink()) {
            // The link is opened with the application context, not the activity passed in.
            openCommonWebView(getAppContext(), emblemBtnSettings.link)
        }
    }
}
