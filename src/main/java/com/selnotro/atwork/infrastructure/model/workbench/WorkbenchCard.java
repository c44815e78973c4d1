/*
 * A card of the workbench (the app home page an org designs): its id, kind, name, place in the
 * order, whether the admin sees it in edit mode, and the content last loaded for it.
 */
package com.selnotro.atwork.infrastructure.model.workbench;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.i18n.I18nData;
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo;
import com.selnotro.atwork.infrastructure.model.workbench.content.IWorkbenchCardContent;

public class WorkbenchCard implements I18nData {

    @SerializedName("id")
    public long id;

    @SerializedName("type")
    public WorkbenchCardType type = WorkbenchCardType.UNKNOWN;

    @SerializedName("name")
    public String name = "";

    @SerializedName("en_name")
    public String enName = "";

    @SerializedName("tw_name")
    public String twName = "";

    @SerializedName("sort_order")
    public int sortOrder;

    /**
     * Whether the admin may take the card off the workbench.
     */
    @SerializedName("deletable")
    public boolean deletable = true;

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

    public String getNameI18n(Context context) {
        return I18nInfo.getNameI18n(context, this);
    }

    @Override
    public String getStringName() {
        return name;
    }

    @Override
    public String getStringTwName() {
        return twName;
    }

    @Override
    public String getStringEnName() {
        return enName;
    }
}
