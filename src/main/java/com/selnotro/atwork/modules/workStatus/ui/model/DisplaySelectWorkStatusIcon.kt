/*
 * Wraps one WorkStatusIcon so it can sit among other IDisplaySelectWorkStatusIcon entries.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

import com.selnotro.atwork.modules.workStatus.model.WorkStatusIcon

class DisplaySelectWorkStatusIcon(val icon: WorkStatusIcon): IDisplaySelectWorkStatusIcon
