/*
 * Shows the recently used documents in a RecentDocsFragment. AI-beacon features are turned on only
 * when the "aibeacon" widget entry is non-empty; TextUtils.isEmpty counts null as empty.
 */
package com.selnotro.atwork.modules.doc_center

import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.protal.RecentDocsFragment

/**
 * 最近使用
 */
class DocRecentUseActivity: SingleFragmentActivity() {

    override fun createFragment(): Fragment = RecentDocsFragment(0, isAiSupport = !TextUtils.isEmpty(WidgetManager.getWidgetEntry("aibeacon", null, null)))

}
