/*
 * Reply to an install or remove request for app entries: the common envelope only.
 */
package com.selnotro.atwork.api.sdk.app.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class InstallOrRemoveAppResponseJson : BasicResponseJSON()
