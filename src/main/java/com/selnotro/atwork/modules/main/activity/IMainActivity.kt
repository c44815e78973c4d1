/*
 * A main screen with a tab bar: its tab views by BeeWorks tab id.
 */
package com.selnotro.atwork.modules.main.activity

import com.selnotro.atwork.component.ItemHomeTabView

interface IMainActivity {

    fun getTabMapData(): Map<String, ItemHomeTabView>
}
