/*
 * A card of the workbench (the app home page an org designs): its id, kind, name, place in the
 * order, whether the admin sees it in edit mode, and the content last loaded for it.
 */
package com.selnotro.atwork.infrastructure.model.workbench;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.workbench.content.IWorkbenchCardContent;

public class WorkbenchCard {

    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public WorkbenchCardType type = WorkbenchCardType.UNKNOWN;

    @SerializedName("name")
    public String name = "";

    @SerializedName("sort_order")
    public int sortOrder;

    /**
     * Shown with its remove controls, while the admin arranges the workbench.
     */
    public transient boolean adminDisplay;

    public transient IWorkbenchCardContent workbenchCardContent;

    public IWorkbenchCardContent getCardContent() {
        return workbenchCardContent;
    }

    /**
     * Nothing loaded yet, or the loaded content is empty.
     */
    public boolean isContentDataEmpty() {
        return null == workbenchCardContent || workbenchCardContent.isContentDataEmpty();
    }
}
