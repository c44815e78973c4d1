/*
 * Holds the optional app bundle behind one app container item.
 */
package com.selnotro.atwork.modules.workbench.model

import com.selnotro.atwork.infrastructure.model.app.AppBundles

class WorkbenchAppContainerItemDataWrapper(
    var appBundle: AppBundles? = null
)
