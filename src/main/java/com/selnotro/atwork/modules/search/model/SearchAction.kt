/*
 * Names the search actions as a Serializable enum, so a value survives Java serialization.
 */
package com.selnotro.atwork.modules.search.model

import java.io.Serializable

enum class SearchAction : Serializable {

    DEFAULT,

    VOIP,

    SELECT

}
