/*
 * Adds nothing to WXEntryBasicActivity, so every behavior of this activity is inherited.
 */
package com.velbevan.workplus.hcbm.wxapi;

import com.selnotro.atwork.wxapi.WXEntryBasicActivity;

public class WXEntryActivity extends WXEntryBasicActivity {
}
