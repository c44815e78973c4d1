/*
 * Exposes the federation auto-join setting, which is true when BeeWorks has no federation config.
 */
@file:JvmName("FederationConfig")

package com.selnotro.atwork.modules.federation

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks

val isFederationAutoJoin: Boolean
    get() = BeeWorks.getInstance().beeWorksFederation?.autoJoin ?: true
