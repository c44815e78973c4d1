/*
 * Base of the fragments shown as main tabs. mId names the tab page: the tab adapter uses it as the
 * page's identity, so a page keeps its place when the tab list changes. Every tab page shows the
 * network state and refreshes it when asked.
 */
package com.selnotro.atwork.support;

import java.util.UUID;

public abstract class NoticeTabAndBackHandledFragment extends BackHandledFragment {

    /**
     * Identity of the tab page; unique per instance until the tab builder sets the tab id.
     */
    public String mId = UUID.randomUUID().toString();

    /**
     * Shows or hides the page's network error banner for the current connectivity.
     */
    public abstract void refreshNetworkStatusUI();
}
