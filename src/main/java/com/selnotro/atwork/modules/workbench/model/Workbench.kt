/*
 * The workbench an org designs for its members: its cards in their order. The server sends each
 * card with its type; parseCards makes the card class of that type so the card views get the
 * fields they read (list count...).
 */
package com.selnotro.atwork.modules.workbench.model

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchAdminCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchListTypeCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchWorkflowCard

class Workbench(
    val id: Long,
    val name: String,
    val orgCode: String,
    val cards: List<WorkbenchCard>
) {
    companion object {
        fun parse(orgCode: String, json: JsonObject): Workbench {
            val cards = parseCards(json.getAsJsonArray("cards") ?: JsonArray())
            return Workbench(json.get("id")?.asLong ?: 0L, json.get("name")?.asString.orEmpty(), orgCode, cards)
        }

        fun parseCards(array: JsonArray): List<WorkbenchCard> {
            val gson = Gson()
            return array.map { element ->
                val type = element.asJsonObject.get("type")?.asString.orEmpty()
                val cardClass = when (type) {
                    WorkbenchCardType.LIST_0.name -> WorkbenchListTypeCard::class.java
                    WorkbenchCardType.BUSINESS_1.name -> WorkbenchWorkflowCard::class.java
                    WorkbenchCardType.ADMIN.name -> WorkbenchAdminCard::class.java
                    else -> WorkbenchCard::class.java
                }
                gson.fromJson(element, cardClass).apply { if (null == this.type) this.type = WorkbenchCardType.UNKNOWN }
            }.sortedBy { it.sortOrder }
        }
    }
}
