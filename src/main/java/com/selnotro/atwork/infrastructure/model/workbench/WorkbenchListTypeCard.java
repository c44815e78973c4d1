/*
 * A workbench card that lists items (news, notices...), showing at most listCount of them.
 */
package com.selnotro.atwork.infrastructure.model.workbench;

import com.google.gson.annotations.SerializedName;

public class WorkbenchListTypeCard extends WorkbenchCard {

    @SerializedName("list_count")
    public int listCount = 5;

    public WorkbenchListTypeCard() {
        type = WorkbenchCardType.LIST_0;
    }
}
