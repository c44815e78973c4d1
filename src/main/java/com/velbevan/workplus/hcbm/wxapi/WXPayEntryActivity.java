/*
 * Also adds nothing to WXEntryBasicActivity, so all behavior here is inherited unchanged.
 */
package com.velbevan.workplus.hcbm.wxapi;

import com.selnotro.atwork.wxapi.WXEntryBasicActivity;

public class WXPayEntryActivity extends WXEntryBasicActivity {
}
