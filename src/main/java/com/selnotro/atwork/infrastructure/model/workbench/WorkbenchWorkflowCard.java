/*
 * A workbench card that shows the user's pending workflow items.
 */
package com.selnotro.atwork.infrastructure.model.workbench;

public class WorkbenchWorkflowCard extends WorkbenchCard {

    public WorkbenchWorkflowCard() {
        type = WorkbenchCardType.BUSINESS_1;
    }
}
