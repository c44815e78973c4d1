/*
 * Base for the bing fragments that adds a watermark to the host activity while the fragment is
 * being created, if the domain setting allows it.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.app.Activity
import android.os.Bundle

import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.support.BackHandledFragment

abstract class BingBaseFragment : BackHandledFragment() {

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)

          // The check ignores case, so "SHOW" also matches, and any other value or null skips the
          // watermark.
          if ("show".equals(DomainSettingsManager.getInstance().handleBingWatermarkFeature(), ignoreCase = true)) {
               addWatermark(requireActivity() as Activity)
          }
     }
}
